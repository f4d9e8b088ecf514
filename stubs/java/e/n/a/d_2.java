// Stand-in for Leonids' animator update listener (shrunk to e.n.a.d_2): moves the particle system to the animator's millisecond.
package e.n.a;

import android.animation.ValueAnimator;

public class d_2 implements ValueAnimator.AnimatorUpdateListener {
    private final f_2 system;

    public d_2(f_2 system) {
        this.system = system;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        system.onUpdate((Integer) animation.getAnimatedValue());
    }
}
