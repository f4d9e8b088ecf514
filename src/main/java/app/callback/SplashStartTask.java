/*
 * Picks the first splash step from the stored "version" preference: a stored 1 goes straight to
 * statistics reporting with the ad init and splash callbacks. Any other value, including the
 * default 0 when nothing is stored, first shows the notice dialog with a SplashPermissionListener.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.SplashActivity;
import com.raldator.lovetimehandbook_android.util.NoticeUtil;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public final class SplashStartTask implements Runnable {
    public final SplashActivity activity;

    public SplashStartTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashPermissionListener listener;
        if (PreferenceUtil.getInt("version", 0) == 0) {
            listener = new SplashPermissionListener(this.activity);
        } else if (PreferenceUtil.getInt("version", 0) == 1) {
            BFYMethod.splashReportStatistical(this.activity, new AdInitCallback(this.activity), new SplashAdCallback(this.activity));
            return;
        } else {
            listener = new SplashPermissionListener(this.activity);
        }
        NoticeUtil.showNoticeDialog(this.activity, listener);
    }
}
