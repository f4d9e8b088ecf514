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
    public final ViewGroup a;
    /** Most particles at once. */
    public final int b;
    public ParticleField d;
    /** The active particles. */
    public final List<Particle> f = new ArrayList<>();
    /** A particle's time to live, in ms. */
    public final long g;
    /** Particles activated so far. */
    public int i;
    /** How long particles are emitted, in ms. */
    public long j;
    public final List<ParticleModifier> k = new ArrayList<>();
    public final List<ParticleInitializer> l = new ArrayList<>();
    public ValueAnimator m;
    /** dp to px. */
    public final float n;
    /** The parent's location in the window. */
    public final int[] o = new int[2];
    /** The emitter's x range (p to q) and y range (r to s) in the parent. */
    public int p;
    public int q;
    public int r;
    public int s;
    private final List<Particle> pool = new ArrayList<>();
    private final Random random = new Random();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        a = activity.findViewById(android.R.id.content);
        b = maxParticles;
        g = timeToLive;
        a.getLocationInWindow(o);
        n = activity.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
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
    public boolean e(int gravity, int flag) {
        return (gravity & flag) == flag;
    }

    /** Activates one particle at delay ms of the run. */
    public void c(long delay) {
        Particle particle = pool.remove(0);
        particle.init();
        for (ParticleInitializer initializer : l) {
            initializer.initParticle(particle, random);
        }
        particle.activate(g, range(p, q), range(r, s), delay, k);
        f.add(particle);
        i++;
    }

    void onUpdate(long millis) {
        for (int index = 0; index < f.size(); index++) {
            if (!f.get(index).update(millis)) {
                pool.add(f.remove(index));
                index--;
            }
        }
        if (d != null) {
            d.postInvalidate();
        }
    }

    void cleanup() {
        a.removeView(d);
        d = null;
        a.postInvalidate();
        pool.addAll(f);
        f.clear();
    }

    private int range(int min, int max) {
        return min == max ? min : min + random.nextInt(max - min);
    }
}
