// Stand-in for Leonids' ParticleSystem (com.plattysoft.leonids): fields as RevealAnimRunnable sets them for a one-shot burst.
package com.plattysoft.leonids;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.plattysoft.leonids.initializers.ParticleInitializer;
import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    /** The parent the particle view goes into (the activity's content). */
    public final ViewGroup parentView;
    /** Most particles at once. */
    public final int maxParticles;
    public ParticleField drawingView;
    /** The active particles. */
    public final List<Particle> activeParticles = new ArrayList<>();
    /** A particle's time to live, in ms. */
    public final long timeToLive;
    /** Particles activated so far. */
    public int activatedParticles;
    /** How long particles are emitted, in ms. */
    public long emittingTime;
    public final List<ParticleModifier> modifiers = new ArrayList<>();
    public final List<ParticleInitializer> initializers = new ArrayList<>();
    public ValueAnimator animator;
    /** dp to px. */
    public final float dpToPxScale;
    /** The parent's location in the window. */
    public final int[] parentLocation = new int[2];
    /** The emitter's x range and y range in the parent. */
    public int emitterXMin;
    public int emitterXMax;
    public int emitterYMin;
    public int emitterYMax;
    private final List<Particle> pool = new ArrayList<>();
    private final Random random = new Random();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        parentView = activity.findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        this.timeToLive = timeToLive;
        parentView.getLocationInWindow(parentLocation);
        dpToPxScale = activity.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        Drawable drawable = activity.getResources().getDrawable(drawableRes);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        for (int index = 0; index < maxParticles; index++) {
            pool.add(new Particle(bitmap));
        }
    }

    /** Whether gravity holds the flag. */
    public boolean hasGravity(int gravity, int flag) {
        return (gravity & flag) == flag;
    }

    /** Activates one particle at delay ms of the run. */
    public void activateParticle(long delay) {
        Particle particle = pool.remove(0);
        particle.init();
        for (ParticleInitializer initializer : initializers) {
            initializer.initParticle(particle, random);
        }
        particle.activate(timeToLive, range(emitterXMin, emitterXMax), range(emitterYMin, emitterYMax), delay, modifiers);
        activeParticles.add(particle);
        activatedParticles++;
    }

    /**
     * Unlike Leonids, this never activates new particles while emittingTime runs; it only ages the
     * active ones and returns the expired ones to the pool.
     */
    void onUpdate(long millis) {
        for (int index = 0; index < activeParticles.size(); index++) {
            if (!activeParticles.get(index).update(millis)) {
                pool.add(activeParticles.remove(index));
                index--;
            }
        }
        if (drawingView != null) {
            drawingView.postInvalidate();
        }
    }

    void cleanup() {
        parentView.removeView(drawingView);
        drawingView = null;
        parentView.postInvalidate();
        pool.addAll(activeParticles);
        activeParticles.clear();
    }

    private int range(int min, int max) {
        return min == max ? min : min + random.nextInt(max - min);
    }
}
