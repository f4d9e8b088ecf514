package app.startup.callbacks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

/**
 * Reports once a timestamp is obtained. On failure it counts the attempt and reports again.
 */
public final class TimeStampReportCallback implements BFYRequestListener.TimeStampResult {
    public final Activity activity;
    public final String reportType;

    public TimeStampReportCallback(Activity activity, String reportType) {
        this.activity = activity;
        this.reportType = reportType;
    }

    @Override
    public final void onResult(boolean success, String timeStamp) {
        Activity activity = this.activity;
        String type = this.reportType;
        if (success) {
            // 获取时间戳成功，进行上报
            BFYRequest.reportStatistical(activity, timeStamp,
                    new BFYMethod.ReportResult(activity, type));
        } else {
            // 获取时间戳失败，计数后再次尝试上报
            PreferenceUtil.put("report_num", 1 + PreferenceUtil.getInt("report_num", 0));
            // The retry runs on the main thread, whose looper a Handler can use, so this callback's
            // thread gets no looper of its own and is not blocked.
            new Handler(Looper.getMainLooper()).post(() -> BFYMethod.report(activity, type));
        }
    }
}
