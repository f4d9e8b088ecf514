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

/**
 * Builds a particle burst centred on iv_tips, runs for 450 ms, and fades out over its last 200 ms.
 */
public final class RevealAnimRunnable implements Runnable {
    public final MainActivity activity;

    public RevealAnimRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.cl_show_ad_over_tips != null) {
            // Constructor values as given: 130 and 450L. With a duration of 450, the fade below
            // covers 250–450 ms.
            ParticleSystem rvpPro2 = new ParticleSystem(activity,
                    130, R.drawable.circle_white_8, 450L);
            float scale = rvpPro2.n;
            rvpPro2.l.add(new SpeedModuleAndRangeInitializer(0.2f * scale, scale * 0.35f, 0, 360));
            rvpPro2.l.add(new ScaleInitializer(0.8f, 1.3f));
            rvpPro2.l.add(new AccelerationInitializer(0.0001f, 0.0001f, 90, 90));
            rvpPro2.l.add(new RotationSpeedInitializer(90f, 180f));

            AccelerateInterpolator REVEAL_INTERPOLATOR = new AccelerateInterpolator();
            // 最后 200 毫秒内数值从 255 降到 0
            rvpPro2.k.add(new AlphaModifier(255, 0, rvpPro2.g - 200, rvpPro2.g, REVEAL_INTERPOLATOR));

            final View v = activity.iv_tips;
            LinearInterpolator mPlayListInterpolator = new LinearInterpolator();
            int[] mParticleGenerateRegion = new int[2];
            // Window coordinates, reduced below by o, become the offset inside the particle
            // parent.
            v.getLocationInWindow(mParticleGenerateRegion);
            // 按居中方式计算 iv_tips 处的粒子生成区域
            int gravity = Gravity.CENTER;

            // Each horizontal branch sets p and q; an equal pair means a single x line. With
            // CENTER, the third branch applies: x = left + width/2 − o[0], e.g. 100 + 80/2 − 20 =
            // 120.
            if (rvpPro2.e(gravity, Gravity.LEFT)) {
                rvpPro2.p = mParticleGenerateRegion[0] - rvpPro2.o[0];
                rvpPro2.q = rvpPro2.p;
            } else if (rvpPro2.e(gravity, Gravity.RIGHT)) {
                rvpPro2.p = mParticleGenerateRegion[0] + v.getWidth() - rvpPro2.o[0];
                rvpPro2.q = rvpPro2.p;
            } else if (rvpPro2.e(gravity, Gravity.CENTER_HORIZONTAL)) {
                rvpPro2.p = mParticleGenerateRegion[0] + v.getWidth() / 2 - rvpPro2.o[0];
                rvpPro2.q = rvpPro2.p;
            } else {
                rvpPro2.p = mParticleGenerateRegion[0] - rvpPro2.o[0];
                rvpPro2.q = mParticleGenerateRegion[0] + v.getWidth() - rvpPro2.o[0];
            }

            // The vertical branches work the same way on r and s, using y and height.
            if (rvpPro2.e(gravity, Gravity.TOP)) {
                rvpPro2.r = mParticleGenerateRegion[1] - rvpPro2.o[1];
                rvpPro2.s = rvpPro2.r;
            } else if (rvpPro2.e(gravity, Gravity.BOTTOM)) {
                rvpPro2.r = mParticleGenerateRegion[1] + v.getHeight() - rvpPro2.o[1];
                rvpPro2.s = rvpPro2.r;
            } else if (rvpPro2.e(gravity, Gravity.CENTER_VERTICAL)) {
                rvpPro2.r = mParticleGenerateRegion[1] + v.getHeight() / 2 - rvpPro2.o[1];
                rvpPro2.s = rvpPro2.r;
            } else {
                rvpPro2.r = mParticleGenerateRegion[1] - rvpPro2.o[1];
                rvpPro2.s = mParticleGenerateRegion[1] + v.getHeight() - rvpPro2.o[1];
            }

            rvpPro2.i = 0;
            rvpPro2.j = rvpPro2.g;
            // Pre-spawns up to 100 particles, capped by b, so the burst is already full on its
            // first frame.
            for (int i = 0; i < 100 && i < rvpPro2.b; i++) {
                rvpPro2.c(0L);
            }

            // 将粒子视图加入父布局并启动动画
            rvpPro2.d = new ParticleField(rvpPro2.a.getContext());
            // The particle view must be in the parent before the animator starts drawing into it.
            rvpPro2.a.addView(rvpPro2.d);
            rvpPro2.d.a = rvpPro2.f;
            long duration = rvpPro2.g;
            // The animator counts 0→g ms linearly, and listeners turn this into elapsed time.
            rvpPro2.m = ValueAnimator.ofInt(0, (int) duration);
            rvpPro2.m.setDuration(duration);
            rvpPro2.m.addUpdateListener(new ParticleUpdateListener(rvpPro2));
            rvpPro2.m.addListener(new ParticleCleanupListener(rvpPro2));
            rvpPro2.m.setInterpolator(mPlayListInterpolator);
            rvpPro2.m.start();
        }
    }
}
