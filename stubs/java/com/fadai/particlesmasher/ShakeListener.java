// Stand-in for ParticleSmasher's shake listener (com.fadai.particlesmasher): shakes the view about to be smashed.
package com.fadai.particlesmasher;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

public class ShakeListener implements ValueAnimator.AnimatorUpdateListener {
    private final SmashAnimator animator;
    private final View view;
    private final Random random = new Random();

    public ShakeListener(SmashAnimator animator, View view) {
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setTranslationX((random.nextFloat() - 0.5F) * view.getWidth() * 0.05F);
        view.setTranslationY((random.nextFloat() - 0.5F) * view.getHeight() * 0.05F);
    }
}
