// Stand-in for Leonids' SpeedModuleAndRangeInitializer (com.plattysoft.leonids.initializers): a speed (px/ms) in a range, in a direction in an angle range (degrees).
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class SpeedModuleAndRangeInitializer implements ParticleInitializer {
    private final float speedMin;
    private final float speedMax;
    private final int minAngle;
    private final int maxAngle;

    public SpeedModuleAndRangeInitializer(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        // Leonids first orders the angles; here minAngle above maxAngle throws.
        int angle = minAngle == maxAngle ? minAngle : minAngle + random.nextInt(maxAngle - minAngle);
        double radians = Math.toRadians(angle);
        particle.speedX = (float) (speed * Math.cos(radians));
        particle.speedY = (float) (speed * Math.sin(radians));
    }
}
