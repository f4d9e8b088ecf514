/*
 * First step of the params update: it receives the server timestamp. On success it requests params
 * with that timestamp and the last update time, passing a GetParamsCallback that carries the same
 * params. On failure it bumps "updateParamsNum" and restarts updateParams.
 */
package app.startup.callbacks;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public final class ParamsUpdateCallback implements BFYRequestListener.TimeStampResult {
    public final String params;

    public ParamsUpdateCallback(String params) {
        this.params = params;
    }

    @Override
    public final void onResult(boolean success, String timeStamp) {
        String param = this.params;
        if (!success) {
            // GetParamsCallback bumps and resets this same counter, so failures at either step add
            // to one count.
            PreferenceUtil.put("updateParamsNum", 1 + PreferenceUtil.getInt("updateParamsNum", 0));
            BFYMethod.updateParams(param);
        } else {
            // 请求接口获取参数
            BFYRequest.getParams(timeStamp, BFYConfig.getLastUpdateTime(), new GetParamsCallback(param));
        }
    }
}
