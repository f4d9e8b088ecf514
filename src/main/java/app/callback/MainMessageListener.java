/*
 * Updates the main screen for bus messages while the activity is alive: point hides both dot
 * icons, love and importance updates or deletions refresh their sections, and UpdatePro plays the
 * tips animation and hides the remove-ad entry.
 */
package app.callback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.base.BaseActivity;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.MessageEvent;

public final class MainMessageListener implements BaseActivity.OnMessageListener {
    public final MainActivity activity;

    public MainMessageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onMessage(MessageEvent messageEvent) {
        MainActivity mainActivity = this.activity;
        if (!CommonUtil.isActivityDestroy(mainActivity)) {
            if (messageEvent.getMessage() == MessageEvent.point) {
                mainActivity.iv_point.setVisibility(View.GONE);
                mainActivity.iv_point_setting.setVisibility(View.GONE);
            } else if (messageEvent.getMessage() == MessageEvent.LoveEventDelete || messageEvent.getMessage() == MessageEvent.UpdateLoveData) {
                mainActivity.updateLoveTitle();
            } else if (messageEvent.getMessage() == MessageEvent.importanceEventDelete || messageEvent.getMessage() == MessageEvent.UpdateData) {
                mainActivity.updateImportantDate();
            } else if (messageEvent.getMessage() == MessageEvent.UpdatePro) {
                mainActivity.cl_show_ad_over_tips.setVisibility(View.VISIBLE);
                // ll_tips grows from 30% to full size on both axes together over 500 ms.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mainActivity.ll_tips, "scaleX", new float[]{0.3f, 1.0f});
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mainActivity.ll_tips, "scaleY", new float[]{0.3f, 1.0f});
                scaleXAnimator.setDuration(500);
                scaleYAnimator.setDuration(500);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                animatorSet.start();
                // Both Handlers bind to the calling thread's Looper, so this path must run on a
                // thread that has one, such as the main thread. RevealAnimRunnable fires 100 ms in
                // and TipsAnimRunnable 300 ms in, both while the 500 ms scale is still running.
                new Handler().postDelayed(new RevealAnimRunnable(mainActivity), 100);
                // The listener is added after start, but the set's end is still 500 ms away, so it
                // is called when the set finishes.
                animatorSet.addListener(new AnimEndListener(mainActivity));
                new Handler().postDelayed(new TipsAnimRunnable(mainActivity), 300);
                mainActivity.rtl_remove_ad.setVisibility(View.GONE);
            }
        }
    }
}
