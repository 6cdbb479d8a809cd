/*
 * Draws a fixed three-quarter ring. The paint is set up once in the constructor, onMeasure asks
 * for a 40dp square, and onDraw fits the arc inside whatever size the view actually gets.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A loading mark (an open circle) shown while an image loads; it is hidden once the image is there. */
public class CirView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CirView(Context context) {
        this(context, null);
    }

    public CirView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#3D9BFF"));
        // The 4dp stroke is converted to pixels, e.g. 12px at density 3.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        // resolveSize keeps the 40dp wish unless the parent's spec is exact or smaller; at density
        // 2.5 that wish is 100px.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth();
        // The stroke is centred on the oval's edge, so insetting by a full stroke width keeps the
        // ring inside the view with half a stroke to spare.
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Starts at 12 o'clock (-90) and sweeps 270 degrees clockwise, leaving a quarter gap.
        canvas.drawArc(mOval, -90, 270, false, mPaint);
    }
}
