// Stand-in for Leonids' AlphaModifier (com.plattysoft.leonids.modifiers): fades a particle's alpha between two of its times (ms).
package com.plattysoft.leonids.modifiers;

import android.view.animation.Interpolator;

import com.plattysoft.leonids.Particle;

public class AlphaModifier implements ParticleModifier {
    private final int initialValue;
    private final int finalValue;
    private final long startMillis;
    private final long endMillis;
    private final Interpolator interpolator;

    public AlphaModifier(int initialValue, int finalValue, long startMillis, long endMillis, Interpolator interpolator) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.interpolator = interpolator;
    }

    @Override
    public void apply(Particle particle, long millis) {
        if (millis < startMillis) {
            particle.alpha = initialValue;
        } else if (millis > endMillis) {
            particle.alpha = finalValue;
        } else {
            float interpolated = interpolator.getInterpolation((millis - startMillis) * 1F / (endMillis - startMillis));
            particle.alpha = (int) (initialValue + (finalValue - initialValue) * interpolated);
        }
    }
}
