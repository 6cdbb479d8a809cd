/*
 * A seek bar that paints its value text over the thumb and forwards touch start and stop to its
 * own listener. The value and an indicator offset are not reported from the platform progress
 * callback. They are reported from onDraw, so the listener hears them on each redraw, not only
 * when the user drags.
 */
package com.dralatro.rbmanager.modeule.DNListener.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dralatro.rbmanager.R;

/**
 * 带滑块的progressBar
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    private OnIndicatorSeekBarChangeListener mIndicatorSeekBarChangeListener;
    // 画笔
    private Paint mPaint;

    // 文字的宽和高
    private Rect mProgressTextRect = new Rect();

    /**
     * Thumb width in pixels, also used as the horizontal padding and as the span the value text is
     * centred in.
     */
    private int mThumbWidth = dp2px(50);
    /**
     * Equal to mThumbWidth, so the (indicaotrWidth - mThumbWidth)/2 term in onDraw is currently
     * zero.
     */
    private int indicaotrWidth=dp2px(50);
    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 画笔
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        int textColor = Color.parseColor("#ffffff");
        mPaint.setColor(textColor);
        mPaint.setTextSize(sp2px(16));
        // 设置左右padding
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);
        // 监听事件
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            // 手指触摸
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            // 手指离开
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) {
                    mIndicatorSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }

            // 进度监听
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 进度文字
        String text = ((getProgress()+5)) + "";
        // 获取文字宽高
        mPaint.getTextBounds(text, 0, text.length(), mProgressTextRect);
        // 当前百分比
        float scale = getProgress() / (float) getMax();
        // 文字偏移量
        float dx = (mThumbWidth -mProgressTextRect.width())/2 -(mThumbWidth* scale);
        float x = getWidth() * scale + dx;
        // Baseline half the text height below centre, which roughly centres the text vertically.
        float y = getHeight() / 2f + mProgressTextRect.height() / 2f;
        canvas.drawText(text, x, y, mPaint);
        if (mIndicatorSeekBarChangeListener != null){
            // Left edge for an external indicator tracking the thumb, s·(W−T): with W=1000, T=150
            // and s=0.5 it is 425.
            float v = getWidth() * scale -(indicaotrWidth-mThumbWidth)/2 -(mThumbWidth* scale);
            mIndicatorSeekBarChangeListener.onProgressChanged(this,getProgress()+5,v);
        }

    }

    /**
     * Overload that sets the custom listener; passing null stops all three callbacks.
     */
    public void setOnSeekBarChangeListener(OnIndicatorSeekBarChangeListener listener) {
        mIndicatorSeekBarChangeListener = listener;
    }

    public interface OnIndicatorSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, float dx);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    /**
     * dp转px
     */
    public int dp2px(float dpVal) {
        // The int cast truncates the fractional pixel.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    /**
     * sp转px
     */
    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getResources().getDisplayMetrics());
    }
}
