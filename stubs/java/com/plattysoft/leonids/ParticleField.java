// Stand-in for Leonids' ParticleField (com.plattysoft.leonids): the view the active particles are drawn in.
package com.plattysoft.leonids;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

public class ParticleField extends View {
    /** The active particles. */
    public List<Particle> particles;

    public ParticleField(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (particles == null) {
            return;
        }
        for (Particle particle : particles) {
            particle.draw(canvas);
        }
    }
}
