// Stand-in for ParticleSmasher's Particle (shrunk to e.h.a.e.d_2): a dot that moves by its velocity and fades as the smash runs.
package e.h.a.e;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class d_2 {
    final int color;
    final float radius;
    final float endValue;
    float x;
    float y;
    /** Distance moved over the whole smash. */
    float dx;
    float dy;

    d_2(int color, int radius, float endValue) {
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
