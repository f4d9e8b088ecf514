// Stand-in for Leonids' RotationSpeedInitializer (com.plattysoft.leonids.initializers): a start rotation in a range (degrees).
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class RotationSpeedInitializer implements ParticleInitializer {
    private final float minAngle;
    private final float maxAngle;

    public RotationSpeedInitializer(float minAngle, float maxAngle) {
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        // This stub puts the random value into the start rotation and leaves rotationSpeed unset,
        // unlike Leonids, where this initializer sets the rotation speed in degrees per second, so
        // particles here are turned but do not spin.
        particle.initialRotation = minAngle + random.nextFloat() * (maxAngle - minAngle);
    }
}
