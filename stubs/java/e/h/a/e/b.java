// Stand-in for ParticleSmasher's explosion particle (shrunk to e.h.a.e.b): flies out from the view's centre.
package e.h.a.e;

import android.graphics.Rect;

import java.util.Random;

public class b extends d_2 {
    public b(int color, int radius, Rect bound, float endValue, Random random, float horizontalMultiple, float verticalMultiple) {
        super(color, radius, endValue);
        x = bound.centerX();
        y = bound.centerY();
        dx = (random.nextFloat() - 0.5F) * bound.width() * horizontalMultiple;
        dy = (random.nextFloat() - 0.5F) * bound.height() * verticalMultiple;
    }
}
