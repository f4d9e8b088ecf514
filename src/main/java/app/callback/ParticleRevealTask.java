package app.callback;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.fadai.particlesmasher.ParticleSmasher;
import com.fadai.particlesmasher.RemoveOnEndListener;
import com.fadai.particlesmasher.ShakeListener;
import com.fadai.particlesmasher.SmashAnimator;
import com.fadai.particlesmasher.particle.DropParticle;
import com.fadai.particlesmasher.particle.ExplosionParticle;
import com.fadai.particlesmasher.particle.FloatParticle;
import com.fadai.particlesmasher.particle.Particle;

import java.util.Random;

/**
 * Smashes ll_tips into particles, only while the ad-over tips container is visible and a
 * ParticleSmasher exists.
 */
public final class ParticleRevealTask implements Runnable {
    public final AnimEndListener host;

    public ParticleRevealTask(AnimEndListener animEndListener) {
        this.host = animEndListener;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.host.activity.cl_show_ad_over_tips;
        if (viewGroup != null && viewGroup.getVisibility() == 0) {
            MainActivity mainActivity = this.host.activity;
            ParticleSmasher particleSmasher = mainActivity.particleSmasher;
            if (particleSmasher != null) {
                LinearLayout llTips = mainActivity.ll_tips;
                // Break the tips view up into particles
                SmashAnimator smashAnimator = new SmashAnimator(particleSmasher, llTips);
                // The animator is registered with the smasher before it is configured and started.
                particleSmasher.a.add(smashAnimator);
                // a = 1 selects the first case in the particle switch below. Cases 2 to 6 are not
                // reached with this setting.
                smashAnimator.a = 1;
                smashAnimator.i = 1.3F;
                smashAnimator.j = 6.0F;
                // Runs for 1000 ms after a 150 ms delay, the same delay as the view shrink below,
                // so both start together.
                smashAnimator.b.setDuration(1000L);
                smashAnimator.b.setStartDelay(150L);
                smashAnimator.b.addListener(new RemoveOnEndListener(smashAnimator));
                Bitmap bitmap = smashAnimator.e_3;
                // The grid is sampled every 2k pixels, and integer division drops any partial
                // cell. With width 205 and k 5, columns = 205/10 = 20.
                int columns = bitmap.getWidth() / (smashAnimator.k * 2);
                int rows = bitmap.getHeight() / (smashAnimator.k * 2);
                // Seeded by the current time, so the scatter differs on every run.
                Random random = new Random(System.currentTimeMillis());
                smashAnimator.h = new Particle[rows][columns];
                for (int row = 0; row < rows; row++) {
                    for (int column = 0; column < columns; column++) {
                        int k = smashAnimator.k;
                        // Samples the center of each 2k cell. With k 5 and column 3, x = 3*10+5 =
                        // 35. The point is offset by the rect's top-left corner.
                        int x = column * k * 2 + k;
                        int y = row * k * 2 + k;
                        int pixel = bitmap.getPixel(x, y);
                        Rect rect = smashAnimator.f;
                        Point point = new Point(rect.left + x, rect.top + y);
                        switch (smashAnimator.a) {
                            case 1:
                                smashAnimator.h[row][column] = new ExplosionParticle(pixel, smashAnimator.k, smashAnimator.f, 1.5F, random, smashAnimator.i, smashAnimator.j);
                                break;
                            case 2:
                                smashAnimator.h[row][column] = new DropParticle(point, pixel, smashAnimator.k, smashAnimator.f, 1.5F, random, smashAnimator.i, smashAnimator.j);
                                break;
                            case 3:
                                smashAnimator.h[row][column] = new FloatParticle(1, point, pixel, smashAnimator.k, smashAnimator.f, 1.5F, random, smashAnimator.i, smashAnimator.j);
                                break;
                            case 4:
                                smashAnimator.h[row][column] = new FloatParticle(2, point, pixel, smashAnimator.k, smashAnimator.f, 1.5F, random, smashAnimator.i, smashAnimator.j);
                                break;
                            case 5:
                                smashAnimator.h[row][column] = new FloatParticle(3, point, pixel, smashAnimator.k, smashAnimator.f, 1.5F, random, smashAnimator.i, smashAnimator.j);
                                break;
                            case 6:
                                smashAnimator.h[row][column] = new FloatParticle(4, point, pixel, smashAnimator.k, smashAnimator.f, 1.5F, random, smashAnimator.i, smashAnimator.j);
                                break;
                            // Any other value of a leaves that cell null in h.
                            default:
                                break;
                        }
                    }
                }
                // The bitmap is recycled and cleared only after all pixels are read. Reading it
                // after this point would fail.
                smashAnimator.e_3.recycle();
                smashAnimator.e_3 = null;
                View view = smashAnimator.d;
                ValueAnimator valueAnimator = new ValueAnimator();
                // A 200 ms 0-to-1 animation drives updates for the source view.
                valueAnimator.setDuration(200L).setFloatValues(0.0F, 1.0F);
                valueAnimator.addUpdateListener(new ShakeListener(smashAnimator, view));
                valueAnimator.start();
                // The view shrinks and fades over 260 ms after 150 ms, while the particles take
                // over.
                view.animate().setDuration(260L).setStartDelay(150L).scaleX(0.0F).scaleY(0.0F).alpha(0.0F).start();
                smashAnimator.b.start();
                // invalidate() makes the smasher redraw with the new particles.
                smashAnimator.c.invalidate();
            }
        }
    }
}
