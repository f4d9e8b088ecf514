// Stand-in for Leonids' animator end listener (shrunk to e.n.a.e_2): takes the particle view away when the run ends.
package e.n.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class e_2 extends AnimatorListenerAdapter {
    private final f_2 system;

    public e_2(f_2 system) {
        this.system = system;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        system.cleanup();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        system.cleanup();
    }
}
