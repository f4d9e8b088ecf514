// Stand-in for ParticleSmasher (com.fadai.particlesmasher): a full-window view over the activity's content that draws its smash animators' particles.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

public class ParticleSmasher extends View {
    /** The running smash animators. */
    public final List<SmashAnimator> animators = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ParticleSmasher(Activity activity) {
        super(activity);
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (SmashAnimator animator : animators) {
            animator.draw(canvas, paint);
        }
    }
}
