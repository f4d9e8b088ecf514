// Stand-in for Leonids' animator update listener (com.plattysoft.leonids): moves the particle system to the animator's millisecond.
package com.plattysoft.leonids;

import android.animation.ValueAnimator;

public class ParticleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ParticleSystem system;

    public ParticleUpdateListener(ParticleSystem system) {
        this.system = system;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        system.onUpdate((Integer) animation.getAnimatedValue());
    }
}
