/*
 * Shifts the whole drawing right by half the free width when a left drawable is present, so the
 * icon and text move together; without a left drawable it draws as a plain TextView.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that centres its left drawable and its text together as one block, instead of keeping the drawable at
 * the left edge.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // The text is measured as a single line, so multi-line text counts at its full
            // unwrapped width.
            float textWidth = getPaint().measureText(getText().toString());
            float blockWidth = textWidth + getCompoundDrawablePadding() + left.getIntrinsicWidth();
            // For example, width 300, paddings 10 and 10, text 100, drawable padding 8 and a 24px
            // icon give a block of 132, free space of 148, and a shift of 74.
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - blockWidth;
            canvas.save();
            // When the block is wider than the space, free is negative and clamps to 0, so nothing
            // is shifted.
            canvas.translate(Math.max(0, free) / 2, 0);
            super.onDraw(canvas);
            // Restoring undoes the translate so it does not affect any later drawing on this
            // canvas.
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
