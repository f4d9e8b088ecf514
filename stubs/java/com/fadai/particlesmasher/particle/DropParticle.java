// Stand-in for ParticleSmasher's DropParticle (com.fadai.particlesmasher.particle): floats up from its sample point.
package com.fadai.particlesmasher.particle;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

public class DropParticle extends Particle {
    public DropParticle(Point point, int color, int radius, Rect bound, float endValue, Random random, float horizontalMultiple, float verticalMultiple) {
        super(color, radius, endValue);
        x = point.x;
        y = point.y;
        dx = (random.nextFloat() - 0.5F) * bound.width() * 0.3F * horizontalMultiple;
        dy = -random.nextFloat() * bound.height() * verticalMultiple;
    }
}
