// Stand-in for Leonids' animator end listener (com.plattysoft.leonids): takes the particle view away when the run ends.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ParticleCleanupListener extends AnimatorListenerAdapter {
    private final ParticleSystem system;

    public ParticleCleanupListener(ParticleSystem system) {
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
