/*
 * Starts a report as a Runnable. Running it fetches a server timestamp and hands the activity and
 * report type to TimeStampReportCallback, which reports on success or counts the failure and
 * retries on the main thread.
 */
package app.startup.callbacks;

import android.app.Activity;

import com.raldator.zh.bafenyilib.request.BFYRequest;

public final class TimeStampFetchRunnable implements Runnable {
    public final Activity activity;
    public final String reportType;

    public TimeStampFetchRunnable(Activity activity, String reportType) {
        this.activity = activity;
        this.reportType = reportType;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        String reportType = this.reportType;
        // 获取时间戳后进行上报
        BFYRequest.getTimeStamp(new TimeStampReportCallback(activity, reportType));
    }
}
