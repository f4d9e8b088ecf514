// Stand-in for ParticleSmasher's Particle (com.fadai.particlesmasher.particle): a dot that moves by its velocity and fades as the smash runs.
package com.fadai.particlesmasher.particle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class Particle {
    final int color;
    final float radius;
    final float endValue;
    float x;
    float y;
    /** Distance moved over the whole smash. */
    float dx;
    float dy;

    Particle(int color, int radius, float endValue) {
        this.color = color;
        this.radius = radius;
        this.endValue = endValue;
    }

    public void draw(Canvas canvas, Paint paint, float fraction) {
        paint.setColor(color);
        paint.setAlpha((int) (Color.alpha(color) * Math.max(0F, 1F - fraction / endValue)));
        canvas.drawCircle(x + dx * fraction / endValue, y + dy * fraction / endValue, radius, paint);
    }
}
