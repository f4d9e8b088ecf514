/*
 * Handles the outcome of the params request started by ParamsUpdateCallback. A failure adds one to
 * the stored "updateParamsNum" and calls updateParams again with the same params. A success posts
 * InitCallbackNotifier to the main thread and resets the counter.
 */
package app.startup.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public final class GetParamsCallback implements BFYRequestListener.GetParamsResult {
    public final String params;

    public GetParamsCallback(String params) {
        this.params = params;
    }

    @Override
    public final void onResult(boolean result) {
        String param = this.params;
        if (!result) {
            // Example: a stored count of 2 becomes 3. A missing key reads as 0, so the first
            // failure stores 1.
            PreferenceUtil.put("updateParamsNum", 1 + PreferenceUtil.getInt("updateParamsNum", 0));
            BFYMethod.updateParams(param);
        } else {
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new InitCallbackNotifier(param));
            // The reset follows every success, so the counter only grows across back-to-back
            // failures.
            PreferenceUtil.put("updateParamsNum", 0);
        }
    }
}
