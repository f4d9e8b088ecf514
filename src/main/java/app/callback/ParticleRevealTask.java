/*
 * Smashes the tips card into particles once it is showing: it registers a SmashAnimator on the
 * activity's ParticleSmasher, samples the card's bitmap on a grid to build one particle per cell
 * and frees the bitmap. It then starts a short shake, a shrink-and-fade of the real view and the
 * particle run together, and asks the smasher to redraw. Nothing happens if the overlay is null or
 * hidden, or if no smasher exists.
 */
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

public final class ParticleRevealTask implements Runnable {
    public final AnimEndListener host;

    public ParticleRevealTask(AnimEndListener animEndListener) {
        this.host = animEndListener;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.host.activity.cl_show_ad_over_tips;
        // Exits when the overlay is null or not visible, and again below when no smasher is set.
        if (viewGroup != null && viewGroup.getVisibility() == View.VISIBLE) {
            MainActivity mainActivity = this.host.activity;
            ParticleSmasher particleSmasher = mainActivity.particleSmasher;
            if (particleSmasher != null) {
                LinearLayout llTips = mainActivity.ll_tips;
                // Break the tips view up into particles
                SmashAnimator smashAnimator = new SmashAnimator(particleSmasher, llTips);
                particleSmasher.animators.add(smashAnimator);
                // style = 1 selects the first case in the particle switch below. Cases 2 to 6 are not
                // reached with this setting.
                smashAnimator.style = 1;
                // Both multiples are passed unchanged into every particle constructor below.
                smashAnimator.horizontalMultiple = 1.3F;
                smashAnimator.verticalMultiple = 6.0F;
                // The particle run lasts 1000 ms after a 150 ms delay, the same delay the view's
                // own fade uses, so the particles appear as the card starts to vanish.
                smashAnimator.valueAnimator.setDuration(1000L);
                smashAnimator.valueAnimator.setStartDelay(150L);
                smashAnimator.valueAnimator.addListener(new RemoveOnEndListener(smashAnimator));
                Bitmap bitmap = smashAnimator.bitmap;
                // The grid is sampled every 2 * radius pixels, and integer division drops any partial
                // cell. With width 205 and radius 5, columns = 205/10 = 20.
                int columns = bitmap.getWidth() / (smashAnimator.radius * 2);
                // Rows work the same way: height 48 with radius 5 gives 48/10 = 4 rows. A radius
                // of 0 would divide by zero and throw ArithmeticException, and a bitmap smaller
                // than one cell gives zero rows or columns and an empty particle array.
                int rows = bitmap.getHeight() / (smashAnimator.radius * 2);
                // Seeded from the clock, so each run scatters differently.
                Random random = new Random(System.currentTimeMillis());
                smashAnimator.particles = new Particle[rows][columns];
                for (int row = 0; row < rows; row++) {
                    for (int column = 0; column < columns; column++) {
                        int radius = smashAnimator.radius;
                        // Samples the center of each 2 * radius cell. With radius 5 and column 3, x =
                        // 3*10+5 = 35. The point is offset by the rect's top-left corner.
                        int x = column * radius * 2 + radius;
                        // Because rows * 2r is at most the height, the largest y is rows*2r - r,
                        // which stays inside the bitmap, so getPixel stays in bounds; the same
                        // holds for x. With height 48, radius 5 and last row 3, y = 35 < 48.
                        int y = row * radius * 2 + radius;
                        // Each particle takes the colour of its cell's center pixel.
                        int pixel = bitmap.getPixel(x, y);
                        Rect rect = smashAnimator.rect;
                        Point point = new Point(rect.left + x, rect.top + y);
                        switch (smashAnimator.style) {
                            case 1:
                                // This case is built from the pixel, radius and rect only; the
                                // other cases also take the offset point.
                                smashAnimator.particles[row][column] = new ExplosionParticle(pixel, smashAnimator.radius, smashAnimator.rect, 1.5F, random, smashAnimator.horizontalMultiple, smashAnimator.verticalMultiple);
                                break;
                            case 2:
                                smashAnimator.particles[row][column] = new DropParticle(point, pixel, smashAnimator.radius, smashAnimator.rect, 1.5F, random, smashAnimator.horizontalMultiple, smashAnimator.verticalMultiple);
                                break;
                            case 3:
                                smashAnimator.particles[row][column] = new FloatParticle(1, point, pixel, smashAnimator.radius, smashAnimator.rect, 1.5F, random, smashAnimator.horizontalMultiple, smashAnimator.verticalMultiple);
                                break;
                            case 4:
                                smashAnimator.particles[row][column] = new FloatParticle(2, point, pixel, smashAnimator.radius, smashAnimator.rect, 1.5F, random, smashAnimator.horizontalMultiple, smashAnimator.verticalMultiple);
                                break;
                            case 5:
                                smashAnimator.particles[row][column] = new FloatParticle(3, point, pixel, smashAnimator.radius, smashAnimator.rect, 1.5F, random, smashAnimator.horizontalMultiple, smashAnimator.verticalMultiple);
                                break;
                            case 6:
                                smashAnimator.particles[row][column] = new FloatParticle(4, point, pixel, smashAnimator.radius, smashAnimator.rect, 1.5F, random, smashAnimator.horizontalMultiple, smashAnimator.verticalMultiple);
                                break;
                            // Any other value of style leaves that cell null in particles.
                            default:
                                break;
                        }
                    }
                }
                // Sampling is finished, so the bitmap is recycled and the field cleared; later
                // code must not read it.
                smashAnimator.bitmap.recycle();
                smashAnimator.bitmap = null;
                View view = smashAnimator.animatorView;
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setDuration(200L).setFloatValues(0.0F, 1.0F);
                // The shake runs for 200 ms from 0 to 1 on the real view, starting at once, before
                // the 150 ms delayed shrink.
                valueAnimator.addUpdateListener(new ShakeListener(smashAnimator, view));
                valueAnimator.start();
                // Over 260 ms the view scales to zero on both axes and fades out, leaving only the
                // particles visible.
                view.animate().setDuration(260L).setStartDelay(150L).scaleX(0.0F).scaleY(0.0F).alpha(0.0F).start();
                smashAnimator.valueAnimator.start();
                // Schedules a redraw of the smasher view so the particles start drawing.
                smashAnimator.smasher.invalidate();
            }
        }
    }
}
