// Stand-in for ParticleSmasher's end listener (com.fadai.particlesmasher): drops the finished smash animator from its smasher.
package com.fadai.particlesmasher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RemoveOnEndListener extends AnimatorListenerAdapter {
    private final SmashAnimator animator;

    public RemoveOnEndListener(SmashAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.smasher.animators.remove(animator);
        animator.smasher.invalidate();
    }
}
