// Stand-in for ParticleSmasher's FloatParticle (com.fadai.particlesmasher.particle): drifts from its sample point to one side (1 left, 2 top, 3 right, 4 bottom).
package com.fadai.particlesmasher.particle;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

public class FloatParticle extends Particle {
    public FloatParticle(int orientation, Point point, int color, int radius, Rect bound, float endValue, Random random, float horizontalMultiple, float verticalMultiple) {
        super(color, radius, endValue);
        x = point.x;
        y = point.y;
        float distanceX = random.nextFloat() * bound.width() * horizontalMultiple;
        float distanceY = random.nextFloat() * bound.height() * verticalMultiple;
        dx = orientation == 1 ? -distanceX : orientation == 3 ? distanceX : 0F;
        dy = orientation == 2 ? -distanceY : orientation == 4 ? distanceY : 0F;
    }
}
