// Stand-in for ParticleSmasher's end listener (shrunk to e.h.a.a): drops the finished smash animator from its smasher.
package e.h.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class a extends AnimatorListenerAdapter {
    private final c_2 animator;

    public a(c_2 animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.c.a.remove(animator);
        animator.c.invalidate();
    }
}
