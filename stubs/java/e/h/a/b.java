// Stand-in for ParticleSmasher's shake listener (shrunk to e.h.a.b): shakes the view about to be smashed.
package e.h.a;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

public class b implements ValueAnimator.AnimatorUpdateListener {
    private final c_2 animator;
    private final View view;
    private final Random random = new Random();

    public b(c_2 animator, View view) {
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setTranslationX((random.nextFloat() - 0.5F) * view.getWidth() * 0.05F);
        view.setTranslationY((random.nextFloat() - 0.5F) * view.getHeight() * 0.05F);
    }
}
