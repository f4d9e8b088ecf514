/*
 * Receives a server timestamp for a rewarded-ad report. On success it sends the statistical report
 * with the boolean pair false, true and hands the result to BFYMethod.RewardAdReportResult. On
 * failure it only logs, with no retry, unlike TimeStampReportCallback.
 */
package app.startup.callbacks;

import android.app.Activity;
import android.util.Log;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;

public final class ReportRewardAdCallback implements BFYRequestListener.TimeStampResult {
    public final Activity activity;

    public ReportRewardAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, String timeStamp) {
        // success表示是否成功
        Activity activity = this.activity;
        if (success) {
            // 上报激励广告
            BFYRequest.reportStatistical(activity, timeStamp, false, true,
                    new BFYMethod.RewardAdReportResult(success));
        } else {
            Log.i("report_error", "reportSplashAd: 激励广告上报获取时间戳失败");
        }
    }
}
