/*
 * Draws a progress ring. Each setter stores one value and calls invalidate, and onDraw then paints
 * a full background circle and, over it, an arc whose sweep is progress over maxProgress. Both are
 * drawn with the one shared Paint, whose colour is switched between the two draws.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top: progress out of maxProgress in the progress colour over
 * a ring in the background colour.
 */
public class AiStudyCircleBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int bgColor = 0xFFF2F8FC;
    private int progressColor = 0xFF01B2FF;
    private int maxProgress = 100;
    private int progress;

    public AiStudyCircleBar(Context context) {
        this(context, null);
    }

    public AiStudyCircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 6 density-independent pixels, so at a density of 2 it is 12 pixels wide;
        // round caps round off both ends of the arc.
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setMaxProgress(int max) {
        maxProgress = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke because the stroke is centred on the path; without
        // the inset its outer half would be clipped at the view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(bgColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        // When maxProgress is zero or less the division is skipped, and when progress is zero or
        // less only the background ring shows.
        if (maxProgress > 0 && progress > 0) {
            paint.setColor(progressColor);
            // Progress is capped at maxProgress: 30 of 120 sweeps 360 * 30 / 120 = 90 degrees, and
            // 150 of 120 sweeps the full 360. The float 360f keeps the fraction from being
            // truncated by integer division, and -90 starts the arc at the top.
            canvas.drawArc(oval, -90, 360f * Math.min(progress, maxProgress) / maxProgress, false, paint);
        }
    }
}
