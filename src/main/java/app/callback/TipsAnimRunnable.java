/*
 * When run, waits 3000 ms and then resets MainActivity's tips. If the smasher and view exist,
 * ll_tips animates back to normal scale, position and full opacity over 100 ms. If
 * cl_show_ad_over_tips is present, it is hidden.
 */
package app.callback;

import android.os.Handler;
import android.view.View;

import com.raldator.lovetimehandbook_android.activity.MainActivity;

public class TipsAnimRunnable implements Runnable {

    public final MainActivity activity;

    public TipsAnimRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.particleSmasher != null && activity.ll_tips != null){
                    // 恢复提示视图的缩放、位移和透明度
                    activity.ll_tips.animate().setDuration(100).setStartDelay(0).scaleX(1f).scaleY(1f)
                            .translationX(0f).translationY(0f).alpha(1f).start();
                }
                // INVISIBLE rather than GONE keeps the container's space in the layout.
                if (activity.cl_show_ad_over_tips != null){
                    activity.cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                    activity.ll_tips.clearAnimation();
                }
            }
        },3000);
    }
}
