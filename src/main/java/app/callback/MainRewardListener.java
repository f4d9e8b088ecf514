/*
 * Runs after a rewarded video has been watched from the main screen. Unless the activity is
 * already destroyed, it marks the user as pro through CommonUtil.setPro() and posts message 2
 * through the activity.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;

import app.callback2.RewardSuccessCallback;

import java.util.Objects;

public final class MainRewardListener implements RewardSuccessCallback {
    public final MainActivity activity;

    public MainRewardListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // app.callback2.RewardSuccessCallback
    public final void onRewardSuccessShow() {
        BaseActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // If the activity was destroyed while the video played, the pro flag is not set at all.
        if (!CommonUtil.isActivityDestroy(mainActivity)) {
            CommonUtil.setPro();
            mainActivity.postMessage(2);
        }
    }
}
