/*
 * Counterpart of ReportRewardAdCallback for splash-ad reports. A fetched timestamp leads to a
 * statistical report with the boolean pair true, false and a BFYMethod.SplashAdReportResult. A
 * failed fetch is only logged under "report_error" and is not retried.
 */
package app.startup.callbacks;

import android.app.Activity;
import android.util.Log;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;

public final class ReportSplashAdCallback implements BFYRequestListener.TimeStampResult {
    public final Activity activity;

    public ReportSplashAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, String timeStamp) {
        Activity activity = this.activity;
        if (success) {
            // 上报开屏广告
            BFYRequest.reportStatistical(activity, timeStamp, true, false,
                    new BFYMethod.SplashAdReportResult(success));
        } else {
            Log.i("report_error", "reportSplashAd: 开屏广告上报获取时间戳失败");
        }
    }
}
