// Stand-in for ParticleSmasher's ExplosionParticle (com.fadai.particlesmasher.particle): flies out from the view's centre.
package com.fadai.particlesmasher.particle;

import android.graphics.Rect;

import java.util.Random;

public class ExplosionParticle extends Particle {
    public ExplosionParticle(int color, int radius, Rect bound, float endValue, Random random, float horizontalMultiple, float verticalMultiple) {
        super(color, radius, endValue);
        x = bound.centerX();
        y = bound.centerY();
        dx = (random.nextFloat() - 0.5F) * bound.width() * horizontalMultiple;
        dy = (random.nextFloat() - 0.5F) * bound.height() * verticalMultiple;
    }
}
