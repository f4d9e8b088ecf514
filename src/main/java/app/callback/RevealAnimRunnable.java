/*
 * Builds and starts a one-off particle burst centred on MainActivity's iv_tips by setting
 * ParticleSystem's fields directly. It configures speed, scale, acceleration, rotation and a
 * closing fade, works out the emitter area from the view's position, and pre-spawns the particles.
 * It then adds a ParticleField to the parent and drives it with a ValueAnimator whose update and
 * cleanup listeners step through the effect. Nothing happens when cl_show_ad_over_tips is null.
 */
package app.callback;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.plattysoft.leonids.ParticleCleanupListener;
import com.plattysoft.leonids.ParticleField;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.ParticleUpdateListener;
import com.plattysoft.leonids.initializers.AccelerationInitializer;
import com.plattysoft.leonids.initializers.RotationSpeedInitializer;
import com.plattysoft.leonids.initializers.ScaleInitializer;
import com.plattysoft.leonids.initializers.SpeedModuleAndRangeInitializer;
import com.plattysoft.leonids.modifiers.AlphaModifier;
import com.raldator.lovetimehandbook_android.activity.MainActivity;
import com.raldator.lovetimehandbook_android.R;

public final class RevealAnimRunnable implements Runnable {
    public final MainActivity activity;

    public RevealAnimRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.cl_show_ad_over_tips != null) {
            // Constructor values: 130 and 450L. With a duration of 450, the fade below
            // covers 250–450 ms.
            ParticleSystem particleSystem = new ParticleSystem(activity,
                    130, R.drawable.circle_white_8, 450L);
            // dpToPxScale multiplies the speed bounds below, so the speeds scale with screen
            // density.
            float scale = particleSystem.dpToPxScale;
            // Speeds range from 0.2 to 0.35 times the scale, over angles 0 to 360, so particles
            // spread out in every direction.
            particleSystem.initializers.add(new SpeedModuleAndRangeInitializer(0.2f * scale, scale * 0.35f, 0, 360));
            particleSystem.initializers.add(new ScaleInitializer(0.8f, 1.3f));
            // Both bounds share the same value and angle, so every particle gets an identical
            // small pull.
            particleSystem.initializers.add(new AccelerationInitializer(0.0001f, 0.0001f, 90, 90));
            // Each particle spins at a rate picked between 90 and 180.
            particleSystem.initializers.add(new RotationSpeedInitializer(90f, 180f));

            // Accelerate easing keeps particles near full opacity early in the fade window and
            // drops them fastest at its end.
            AccelerateInterpolator fadeInterpolator = new AccelerateInterpolator();
            // 最后 200 毫秒内数值从 255 降到 0
            particleSystem.modifiers.add(new AlphaModifier(255, 0, particleSystem.timeToLive - 200, particleSystem.timeToLive, fadeInterpolator));

            final View tipsView = activity.iv_tips;
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            int[] tipsLocation = new int[2];
            // Window coordinates, reduced below by parentLocation, become the offset inside the particle
            // parent.
            tipsView.getLocationInWindow(tipsLocation);
            // 按居中方式计算 iv_tips 处的粒子生成区域
            int gravity = Gravity.CENTER;

            // Each horizontal branch sets emitterXMin and emitterXMax; an equal pair means a single x
            // line. With CENTER, the third branch applies: x = left + width/2 − parentLocation[0],
            // e.g. 100 + 80/2 − 20 = 120.
            if (particleSystem.hasGravity(gravity, Gravity.LEFT)) {
                particleSystem.emitterXMin = tipsLocation[0] - particleSystem.parentLocation[0];
                particleSystem.emitterXMax = particleSystem.emitterXMin;
            } else if (particleSystem.hasGravity(gravity, Gravity.RIGHT)) {
                particleSystem.emitterXMin = tipsLocation[0] + tipsView.getWidth() - particleSystem.parentLocation[0];
                particleSystem.emitterXMax = particleSystem.emitterXMin;
            } else if (particleSystem.hasGravity(gravity, Gravity.CENTER_HORIZONTAL)) {
                particleSystem.emitterXMin = tipsLocation[0] + tipsView.getWidth() / 2 - particleSystem.parentLocation[0];
                particleSystem.emitterXMax = particleSystem.emitterXMin;
            } else {
                // This branch is reached only for a gravity without horizontal bits, and the
                // emitter then spans the view's full width.
                particleSystem.emitterXMin = tipsLocation[0] - particleSystem.parentLocation[0];
                particleSystem.emitterXMax = tipsLocation[0] + tipsView.getWidth() - particleSystem.parentLocation[0];
            }

            // The vertical branches work the same way on emitterYMin and emitterYMax, using y and height.
            if (particleSystem.hasGravity(gravity, Gravity.TOP)) {
                particleSystem.emitterYMin = tipsLocation[1] - particleSystem.parentLocation[1];
                particleSystem.emitterYMax = particleSystem.emitterYMin;
            } else if (particleSystem.hasGravity(gravity, Gravity.BOTTOM)) {
                particleSystem.emitterYMin = tipsLocation[1] + tipsView.getHeight() - particleSystem.parentLocation[1];
                particleSystem.emitterYMax = particleSystem.emitterYMin;
            } else if (particleSystem.hasGravity(gravity, Gravity.CENTER_VERTICAL)) {
                // With CENTER this branch runs. For example, top 300, height 60 and parent top 50
                // give 300 + 30 − 50 = 280 for both bounds.
                particleSystem.emitterYMin = tipsLocation[1] + tipsView.getHeight() / 2 - particleSystem.parentLocation[1];
                particleSystem.emitterYMax = particleSystem.emitterYMin;
            } else {
                particleSystem.emitterYMin = tipsLocation[1] - particleSystem.parentLocation[1];
                particleSystem.emitterYMax = tipsLocation[1] + tipsView.getHeight() - particleSystem.parentLocation[1];
            }

            // Both fields are set before the spawn loop, so each activateParticle(0L) call sees a
            // zero count and an emitting time of timeToLive, which is 450 ms here.
            particleSystem.activatedParticles = 0;
            particleSystem.emittingTime = particleSystem.timeToLive;
            // Pre-spawns up to 100 particles, capped by maxParticles, so the burst is already full on its
            // first frame.
            for (int i = 0; i < 100 && i < particleSystem.maxParticles; i++) {
                // Each particle is started at time 0, so all of them begin together.
                particleSystem.activateParticle(0L);
            }

            // 将粒子视图加入父布局并启动动画
            particleSystem.drawingView = new ParticleField(particleSystem.parentView.getContext());
            particleSystem.parentView.addView(particleSystem.drawingView);
            // This assigns the list reference, so the field draws whatever the system changes in
            // activeParticles.
            particleSystem.drawingView.particles = particleSystem.activeParticles;
            long duration = particleSystem.timeToLive;
            // The animator counts 0→timeToLive ms linearly, and listeners turn this into elapsed time.
            particleSystem.animator = ValueAnimator.ofInt(0, (int) duration);
            particleSystem.animator.setDuration(duration);
            particleSystem.animator.addUpdateListener(new ParticleUpdateListener(particleSystem));
            particleSystem.animator.addListener(new ParticleCleanupListener(particleSystem));
            particleSystem.animator.setInterpolator(linearInterpolator);
            particleSystem.animator.start();
        }
    }
}
