// Stand-in for Leonids' Particle (com.plattysoft.leonids): one image moved by speed and acceleration, turned, scaled and faded.
package com.plattysoft.leonids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.List;

public class Particle {
    private final Bitmap image;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint();
    public float scale = 1F;
    public int alpha = 255;
    public float initialRotation;
    public float rotationSpeed;
    public float speedX;
    public float speedY;
    public float accelerationX;
    public float accelerationY;
    private float initialX;
    private float initialY;
    private float currentX;
    private float currentY;
    private float rotation;
    private long timeToLive;
    private long startingMillis;
    private List<ParticleModifier> modifiers;

    public Particle(Bitmap image) {
        this.image = image;
    }

    /** Back to its defaults before the initializers run. */
    public void init() {
        scale = 1F;
        alpha = 255;
    }

    /** Starts at (emitterX, emitterY), centred, at startingMillis of the system's run. */
    public void activate(long timeToLive, float emitterX, float emitterY, long startingMillis, List<ParticleModifier> modifiers) {
        this.timeToLive = timeToLive;
        initialX = emitterX - image.getWidth() / 2F;
        initialY = emitterY - image.getHeight() / 2F;
        currentX = initialX;
        currentY = initialY;
        rotation = initialRotation;
        this.startingMillis = startingMillis;
        this.modifiers = modifiers;
    }

    /** False once its time to live is over. */
    public boolean update(long millis) {
        long realMillis = millis - startingMillis;
        if (realMillis > timeToLive) {
            return false;
        }
        currentX = initialX + speedX * realMillis + accelerationX * realMillis * realMillis;
        currentY = initialY + speedY * realMillis + accelerationY * realMillis * realMillis;
        rotation = initialRotation + rotationSpeed * realMillis / 1000;
        for (ParticleModifier modifier : modifiers) {
            modifier.apply(this, realMillis);
        }
        return true;
    }

    public void draw(Canvas canvas) {
        matrix.reset();
        matrix.postRotate(rotation, image.getWidth() / 2F, image.getHeight() / 2F);
        matrix.postScale(scale, scale, image.getWidth() / 2F, image.getHeight() / 2F);
        matrix.postTranslate(currentX, currentY);
        paint.setAlpha(alpha);
        canvas.drawBitmap(image, matrix, paint);
    }
}
