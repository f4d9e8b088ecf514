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
    /** Particle style: 1 explosion, 2 drop, 3 to 6 a float to one side. */
    public int style = 1;
    /** Drives the particles from 0 to END_VALUE. */
    public final ValueAnimator valueAnimator = new ValueAnimator();
    public final ParticleSmasher smasher;
    /** The smashed view. */
    public final View animatorView;
    /** A snapshot of the view, sampled for the particles' colours. */
    public Bitmap bitmap;
    /** The view's bounds in the smasher. */
    public final Rect rect = new Rect();
    public Particle[][] particles;
    /** Horizontal and vertical spread multiples. */
    public float horizontalMultiple = 1F;
    public float verticalMultiple = 1F;
    /** Particle radius in px; the view is sampled every 2 * radius px. */
    public int radius;

    static final float END_VALUE = 1.5F;

    public SmashAnimator(ParticleSmasher smasher, View view) {
        this.smasher = smasher;
        this.animatorView = view;
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        view.getGlobalVisibleRect(rect);
        int[] location = new int[2];
        smasher.getLocationInWindow(location);
        rect.offset(-location[0], -location[1]);
        radius = Math.max(1, Math.round(2 * view.getResources().getDisplayMetrics().density));
        valueAnimator.setFloatValues(0F, END_VALUE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                smasher.invalidate();
            }
        });
    }

    public void draw(Canvas canvas, Paint paint) {
        if (particles == null) {
            return;
        }
        float fraction = valueAnimator.getAnimatedFraction() * END_VALUE;
        for (Particle[] row : particles) {
            for (Particle particle : row) {
                if (particle != null) {
                    particle.draw(canvas, paint, fraction);
                }
            }
        }
    }
}
