/*
 * Ends a loading phase on the main screen by hiding the loading layer and showing a rewarded
 * video, and the success of that video goes to MainRewardListener.
 */
package app.callback;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.DialogUtil;

import java.util.Objects;

public final class MainRewardRunnable implements Runnable {
    public final MainActivity activity;

    public MainRewardRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // If this runs after the activity is destroyed, the loading layer is not hidden and no
        // video is shown.
        if (!CommonUtil.isActivityDestroy(mainActivity)) {
            DialogUtil.hideLoadingAnyLayer();
            DialogUtil.showRewardVideoAd(mainActivity, new MainRewardListener(mainActivity));
        }
    }
}
