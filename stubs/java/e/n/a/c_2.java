// Stand-in for Leonids' ParticleField (shrunk to e.n.a.c_2): the view the active particles are drawn in.
package e.n.a;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

public class c_2 extends View {
    /** The active particles. */
    public List<b> a;

    public c_2(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (a == null) {
            return;
        }
        for (b particle : a) {
            particle.draw(canvas);
        }
    }
}
