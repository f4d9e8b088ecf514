// Stand-in for ParticleSmasher's SmashAnimator (com.fadai.particlesmasher): the state of one view's smash, fields as ParticleRevealTask sets them.
package com.fadai.particlesmasher;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.fadai.particlesmasher.particle.Particle;

public class SmashAnimator {
    /** Particle style: 1 explosion, 2 float, 3 to 6 a drift in one direction. */
    public int a = 1;
    /** Drives the particles from 0 to END_VALUE. */
    public final ValueAnimator b = new ValueAnimator();
    public final ParticleSmasher c;
    /** The smashed view. */
    public final View d;
    /** A snapshot of the view, sampled for the particles' colours. */
    public Bitmap e_3;
    /** The view's bounds in the smasher. */
    public final Rect f = new Rect();
    public Particle[][] h;
    /** Horizontal and vertical spread multiples. */
    public float i = 1F;
    public float j = 1F;
    /** Particle radius in px; the view is sampled every 2k px. */
    public int k;

    static final float END_VALUE = 1.5F;

    public SmashAnimator(ParticleSmasher smasher, View view) {
        this.c = smasher;
        this.d = view;
        e_3 = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(e_3));
        view.getGlobalVisibleRect(f);
        int[] location = new int[2];
        smasher.getLocationInWindow(location);
        f.offset(-location[0], -location[1]);
        k = Math.max(1, Math.round(2 * view.getResources().getDisplayMetrics().density));
        b.setFloatValues(0F, END_VALUE);
        b.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                c.invalidate();
            }
        });
    }

    public void draw(Canvas canvas, Paint paint) {
        if (h == null) {
            return;
        }
        float fraction = b.getAnimatedFraction() * END_VALUE;
        for (Particle[] row : h) {
            for (Particle particle : row) {
                if (particle != null) {
                    particle.draw(canvas, paint, fraction);
                }
            }
        }
    }
}
