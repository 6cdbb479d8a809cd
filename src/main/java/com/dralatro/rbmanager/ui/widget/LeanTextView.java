/*
 * Rotation is applied only at draw time, so layout, measuring and touch areas stay unrotated;
 * mDegrees starts at 0, and setmDegrees redraws with the new angle.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is drawn turned by mDegrees around the view's centre, as on a corner tag.
 */
public class LeanTextView extends AppCompatTextView {
    private int mDegrees;

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setmDegrees(int degrees) {
        mDegrees = degrees;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The pivot is the view's centre, and positive degrees turn clockwise.
        canvas.rotate(mDegrees, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        // Restoring limits the rotation to this view's own drawing.
        canvas.restore();
    }
}
