// Stand-in for Leonids' AccelerationInitializer (com.plattysoft.leonids.initializers): an acceleration (px/ms²) in a range, in a direction in an angle range (degrees).
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class AccelerationInitializer implements ParticleInitializer {
    private final float minValue;
    private final float maxValue;
    private final int minAngle;
    private final int maxAngle;

    public AccelerationInitializer(float minValue, float maxValue, int minAngle, int maxAngle) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        float value = minValue + random.nextFloat() * (maxValue - minValue);
        int angle = minAngle == maxAngle ? minAngle : minAngle + random.nextInt(maxAngle - minAngle);
        double radians = Math.toRadians(angle);
        particle.accelerationX = (float) (value * Math.cos(radians));
        particle.accelerationY = (float) (value * Math.sin(radians));
    }
}
