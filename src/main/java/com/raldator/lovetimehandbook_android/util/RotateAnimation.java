package com.raldator.lovetimehandbook_android.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Flips a view half a turn about its horizontal axis through (centerX, centerY), like a flip-clock
 * digit: the view turns edge-on at the half and comes back facing front. Every frame reports its
 * interpolated time to the listener, so the caller can swap the text while the view is edge-on.
 */
public class RotateAnimation extends Animation {
    /**
     * Milliseconds for the whole half-turn; at 400 ms the view is edge-on.
     */
    public static final long DURATION = 800L;

    public final float centerX;
    public final float centerY;
    /** Direction of the turn: false turns the other way round. */
    public final boolean forward;
    public Camera camera;
    public InterpolatedTimeListener listener;

    public RotateAnimation(float centerX, float centerY, boolean forward) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.forward = forward;
        setDuration(DURATION);
    }

    public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Called on every frame before the transform, with the same 0 to 1 value.
        if (listener != null) {
            listener.interpolatedTime(interpolatedTime);
        }
        // 0 to 90 degrees in the first half, then -90 back to 0, so the view never shows its back.
        float degrees = interpolatedTime * 180f;
        // At 0.75 the angle is 135 - 180 = -45 degrees, so the view comes back toward the front.
        if (interpolatedTime > 0.5f) {
            degrees -= 180f;
        }
        if (!forward) {
            degrees = -degrees;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // This rotates about (centerX, centerY): the pivot is moved to the origin, rotated, then
        // moved back.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    public interface InterpolatedTimeListener {
        void interpolatedTime(float percent);
    }
}
