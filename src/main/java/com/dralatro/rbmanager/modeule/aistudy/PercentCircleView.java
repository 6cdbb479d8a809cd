/*
 * Draws a percent ring. setProgress and setTextCircleColor each store a value and call invalidate,
 * and onDraw paints a background circle, then an arc and the centred label, with the arc and the
 * label in the one chosen colour.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A percentage ring with the number in its middle; the ring and the number share one colour.
 */
public class PercentCircleView extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int color = 0xFFFF9303;
    private int progress;

    public PercentCircleView(Context context) {
        this(context, null);
    }

    public PercentCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(6 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(16 * density);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTextCircleColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ring.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // The background ring colour is fixed; only the arc and text colour can be set.
        ring.setColor(0xFFF2F8FC);
        canvas.drawArc(oval, 0, 360, false, ring);
        ring.setColor(color);
        // Progress is clamped to 0..100 for the arc only: 25 sweeps 90 degrees, -5 draws nothing
        // and 150 draws a full ring, while the label below still shows the raw value, such as
        // 150%.
        canvas.drawArc(oval, -90, 360f * Math.max(0, Math.min(progress, 100)) / 100, false, ring);
        text.setColor(color);
        Paint.FontMetrics fm = text.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their half-sum lowers the
        // baseline until the text's middle sits on the view centre. With ascent -30 and descent 8,
        // the baseline lands 11 pixels below centre.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, text);
    }
}
