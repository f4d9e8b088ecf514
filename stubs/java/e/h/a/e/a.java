// Stand-in for ParticleSmasher's float particle (shrunk to e.h.a.e.a): floats up from its sample point.
package e.h.a.e;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Random;

public class a extends d_2 {
    public a(Point point, int color, int radius, Rect bound, float endValue, Random random, float horizontalMultiple, float verticalMultiple) {
        super(color, radius, endValue);
        x = point.x;
        y = point.y;
        dx = (random.nextFloat() - 0.5F) * bound.width() * 0.3F * horizontalMultiple;
        dy = -random.nextFloat() * bound.height() * verticalMultiple;
    }
}
