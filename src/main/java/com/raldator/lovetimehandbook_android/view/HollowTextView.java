/*
 * Draws its text as see-through cut-outs in a solid fill rather than as coloured glyphs. The fill
 * colour and corner radius come from layout attributes, and the paints are built from them. Every
 * size change rebuilds two offscreen bitmaps. onDraw renders the normal text into one bitmap and
 * the fill into the other, then composites them so the text punches holes in the fill.
 */
package com.raldator.lovetimehandbook_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raldator.lovetimehandbook_android.R;

public class HollowTextView extends AppCompatTextView {
    public Paint erasePaint;
    public Paint fillPaint;
    public float cornerRadius;
    public Canvas textCanvas;
    public Canvas fillCanvas;
    public Bitmap textBitmap;
    public Bitmap fillBitmap;
    public RectF bounds;

    public int fillColor;

    public HollowTextView(Context context) {
        this(context, null);
    }


    public HollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
        initPaints();
    }

    public HollowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs, defStyle);
        initPaints();
    }

    public final void readAttributes(AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HollowTextView, defStyle, 0);
        // Index 0 of the styleable array is read as the fill colour, transparent by default, and
        // index 1 as the corner radius, 0 by default. Without attributes, both stay at 0.
        fillColor = ta.getColor(0, Color.TRANSPARENT);
        cornerRadius = ta.getDimension(1, 0);
        ta.recycle();
    }

    public final void initPaints() {
        erasePaint = new Paint();
        // DST_OUT keeps the destination only where the source is transparent, so opaque text
        // pixels drawn with this paint erase the fill beneath them.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        erasePaint.setAntiAlias(true);
        fillPaint = new Paint();
        // This runs after readAttributes, so fillColor is already known; in the reverse order the
        // paint would keep colour 0 and the fill would be invisible.
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The offscreen bitmaps match the view size (at least 1 px, as a bitmap cannot be empty) and
        // are rebuilt on every size change; drawing before the first size change would hit null
        // canvases.
        fillBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_4444);
        fillCanvas = new Canvas(fillBitmap);
        textBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_4444);
        textCanvas = new Canvas(textBitmap);
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制文字 (on a cleared bitmap, so no earlier text stays cut out)
        textBitmap.eraseColor(Color.TRANSPARENT);
        super.onDraw(textCanvas);
        //绘制填充
        if (0 < cornerRadius) {
            fillCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            fillCanvas.drawColor(fillColor);
        }
        // The separate layer holds only the fill, so the erasing text removes fill pixels and not
        // what was already drawn beneath the view.
        int totalClip = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);
        canvas.drawBitmap(fillBitmap, 0, 0, null);
        canvas.drawBitmap(textBitmap, 0, 0, erasePaint);
        canvas.restoreToCount(totalClip);
    }
}
