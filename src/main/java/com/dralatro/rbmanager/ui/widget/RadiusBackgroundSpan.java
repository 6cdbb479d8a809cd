/*
 * Replacement span that paints its text range over a rounded rectangle in a background color, then
 * draws the text again in its own color and size. getSize returns the measured text width minus a
 * fixed dimension. draw uses that value both for the rectangle width and for centering the resized
 * text. The constructor's start and end indexes feed a second measurement after resizing, so they
 * should cover the span's range in the text it is set on.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.dralatro.rbmanager.R;

/**
 * @Description 自定义Span，达到背景圆角效果
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    /**
     * 背景颜色
     */
    private int mColor;
    /**
     * 圆角
     */
    private int mRadius;
    /**
     * draw measures text.subSequence(0, mEndIndex), so mEndIndex must not exceed the drawn text's
     * length or subSequence throws.
     */
    private int mStartIndex;
    private int mEndIndex;
    private int mTvSize;
    private int mTvColor;
    private Context mContext;

    /**
     * 自定义Span，达到背景圆角效果
     *
     * @param color   背景颜色
     * @param radius  圆角
     */
    public RadiusBackgroundSpan(Context context, int color,int TvColor, int TvSize, int radius,int startIndex,int endIndex) {
        mContext = context;
        mColor = color;
        mTvColor = TvColor;
        mTvSize = TvSize;
        mRadius = radius;
        mStartIndex = startIndex;
        mEndIndex = endIndex;
    }
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is not changed, so the line height comes from the paint's own metrics. Only the width
        // is narrowed, by the dimension value.
        return (int) (paint.measureText(text, start, end) - mContext.getResources().getDimension(R.dimen.artical_type_bg_length));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //canvas：用于画矩形
        paint.setColor(mColor);//设置背景颜色
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        int height = Math.round(fontMetrics.descent - fontMetrics.ascent);
        int width = getSize(paint, text.subSequence(start, end), start, end,
                paint.getFontMetricsInt());
        // The rectangle runs from the ascent above the baseline y down to half the descent below
        // it.
        canvas.drawRoundRect(new RectF(x, y + paint.ascent(), x + width, y + paint.descent() / 2),
                mRadius, mRadius, paint);//画一个带圆角的矩形
        //画完背景颜色之后设置文字颜色和大小，否则文字会变成背景的颜色
        paint.setColor(mTvColor);
        // setTextSize takes pixels, so mTvSize is read as a pixel size.
        paint.setTextSize(mTvSize);

        Paint.FontMetrics fontMetrics1 = paint.getFontMetrics();
        int height1 = Math.round(fontMetrics1.descent - fontMetrics1.ascent);

        // width1 is measured with the new size. (width - width1)/2 then centers the text
        // horizontally: for example, a width of 100 and a width1 of 80 shift it 10 pixels right,
        // before the half-length dimension is subtracted.
        int width1 = getSize(paint, text.subSequence(0, mEndIndex), mStartIndex, mEndIndex,
                paint.getFontMetricsInt());

        canvas.drawText(text, start, end, x + (width - width1)/2 - mContext.getResources().getDimension(R.dimen.artical_type_bg_half_length), y - (height - height1)/2 + (height - y)/2, paint);
    }

}
