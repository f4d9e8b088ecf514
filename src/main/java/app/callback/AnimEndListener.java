/*
 * Links an animator to a delayed particle reveal: when the watched animation ends, a
 * ParticleRevealTask built around this listener is posted to run 500 ms later. Start, cancel and
 * repeat events are ignored.
 */
package app.callback;

import android.animation.Animator;
import android.os.Handler;

import com.raldator.lovetimehandbook_android.activity.MainActivity;

public class AnimEndListener implements Animator.AnimatorListener{

    public final MainActivity activity;

    public AnimEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // new Handler() binds to the looper of the calling thread, so the task runs on the thread
        // that delivered the end callback.
        Handler handler = new Handler();
        ParticleRevealTask particleRevealTask = new ParticleRevealTask(this);
        handler.postDelayed(particleRevealTask,500);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
