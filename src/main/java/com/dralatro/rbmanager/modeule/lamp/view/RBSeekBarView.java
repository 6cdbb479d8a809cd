/*
 * Draws a horizontal slider as a rounded background with a colored fill growing from the left,
 * plus an optional icon, and turns horizontal drags into a value from 0 to 1. It stores the
 * unfilled fraction, so setBrightness, the touch handler and onDraw all work through 1 minus that
 * fraction, and the listener receives the filled share. In drag mode the fill follows the finger
 * on every move, and the value is reported on release or cancel. In step mode the fill only jumps
 * by a third on release.
 */
package com.dralatro.rbmanager.modeule.lamp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.LogCat;

public class RBSeekBarView extends View {

    private Context mContext;

    private final static String TAG = RBSeekBarView.class.getName();

    private boolean isMeAdjustVolume = true;

    /**
     * Share of the width left unfilled, clamped to 0..1 by the touch math; 0.1 means the listener
     * gets 0.9.
     */
    private double mCurrentDrawLoudRate = 0.1;

    /**
     * Last touch x; in drag mode it is reset after every move, so each move adds only the distance
     * since the previous event.
     */
    private float mDownX;
    private float mMoveDistance;

    private int mMaxLoud = 100;

    private String mTextLoud = "";

    private int layerId = 0;

    private Paint mPaint;

    private RectF mRectVolumeArc = new RectF();
    private RectF mRectF;
    private Rect mRectVolumeDrawable = new Rect();

    private float mRXY = 30;
    private int mColorLoud = Color.parseColor("#fcedda");
    private int mColorBackground = Color.parseColor("#ffffff");
    private boolean mIsDrawTextVolume = true;
    private float mTextSize = 15;
    private int mTextColor = android.graphics.Color.BLACK;
    private int mTextHeight = -1;
    private Drawable mColorDrawable = null;

    /**
     * When true, a release moves the fill by one third instead of following the finger.
     */
    private boolean isStep = false;

    public interface ValueChangeListener {
        void onChangeValue(double value);
    }

    private ValueChangeListener listener;

    public void setListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    public RBSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = sp2px(context, 15);

        // attribute indices: 0 background color, 1 loud color, 2 icon drawable
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RBSeekBar);
        mColorBackground = ta.getColor(0, mColorBackground);
        mColorLoud = ta.getColor(1, mColorLoud);
        mColorDrawable = ta.getDrawable(2);
        ta.recycle();
        initial(context);
    }

    public RBSeekBarView(Context context) {
        super(context);
        initial(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    private void initial(Context context) {
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        //盛放音量背景的 矩形
        mRectF = new RectF();
        // A View skips onDraw by default, so this flag is needed for the fill to appear; the
        // rounded background resource set below replaces the transparent color.
        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);
        setBackgroundResource(R.drawable.lamp_seekbar_4round);
        mPaint.setTextSize(mTextSize);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mMoveDistance = 0;
                isMeAdjustVolume = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which enlarges the unfilled share and so
                // lowers the reported value.
                mMoveDistance = mDownX - event.getX();
                if (!isStep) {
                    calculateLoudRate();
                    mDownX = event.getX();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isMeAdjustVolume = false;
                // A cancelled gesture in drag mode still reports the value reached so far.
                if (!isStep && listener != null) {
                    listener.onChangeValue(1.0 - mCurrentDrawLoudRate);
                }
                break;
            case MotionEvent.ACTION_UP:
                isMeAdjustVolume = false;
                if (isStep) {
                    calculateStepLoudRate();
                    mDownX = event.getX();
                    refreshAll();
                }
                if (listener != null) {
                    LogCat.debug("onChangeValue", "mCurrentDrawLoudRate = " + mCurrentDrawLoudRate);
                    listener.onChangeValue(1.0 - mCurrentDrawLoudRate);
                }
                break;
        }
        // Drag mode redraws on every event; step mode redraws only in its release branch.
        if (!isStep) {
            refreshAll();
        }

        // Returning true claims the whole gesture, so move and up events keep arriving.
        return true;
    }

    private void refreshAll() {
        refreshUI();
    }


    public void refreshUI() {
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An offscreen layer lets the SRC_ATOP fill paint only where the rounded background
        // already has pixels, so the fill takes on its rounded corners.
        layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        onDrawBackground(canvas);
        onDrawLoud(canvas);
        onDrawVolumeDrawable(canvas);
        canvas.restoreToCount(layerId);
    }

    /**
     * 设置亮度。
     *
     * @param brightness
     */
    public void setBrightness(int brightness) {
        LogCat.debug("setBrightness", "brightness = " + brightness);
        // Brightness 0 to 100 becomes the unfilled share, e.g. 70 gives 0.3, so the fill covers
        // 70% of the width.
        mCurrentDrawLoudRate = 1.0 - brightness / 100D;
        LogCat.debug("setBrightness", "mCurrentDrawLoudRate = " + mCurrentDrawLoudRate);
        refreshAll();
    }

    private void calculateLoudRate() {
        // Width 300 and rate 0.5, dragged 30 px right: (150 - 30) / 300 = 0.4, so the fill grows
        // to 60% and the listener gets 0.6.
        mCurrentDrawLoudRate = (mCurrentDrawLoudRate * getWidth() + mMoveDistance) / getWidth();
        if (mCurrentDrawLoudRate >= 1) {
            mCurrentDrawLoudRate = 1;
        }
        if (mCurrentDrawLoudRate <= 0) {
            mCurrentDrawLoudRate = 0;

        }
    }

    private void calculateStepLoudRate() {
        // A tap without movement leaves mMoveDistance at 0 and takes the else branch, e.g. 0.333
        // drops to 0, which is full fill.
        if (mMoveDistance > 0) {
            mCurrentDrawLoudRate += 0.333;
        } else {
            mCurrentDrawLoudRate -= 0.333;
        }
        if (mCurrentDrawLoudRate >= 1) {
            mCurrentDrawLoudRate = 1;
        }
        if (mCurrentDrawLoudRate <= 0) {
            mCurrentDrawLoudRate = 0;

        }
    }

    private void onDrawBackground(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorBackground);
        mRectF.left = 1;
        mRectF.top = 1;
        mRectF.right = canvas.getWidth() - 1;
        mRectF.bottom = canvas.getHeight() - 1;
        canvas.drawRoundRect(mRectF, mRXY, mRXY, mPaint);
    }

    private void onDrawLoud(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        mPaint.setColor(mColorLoud);
        mRectF.left = 0;
        mRectF.top = 0;
        // Fill width is the filled share: width 300 and rate 0.4 give 300 - 120 = 180 px from the
        // left edge.
        mRectF.right = canvas.getWidth() - (int) (canvas.getWidth() * mCurrentDrawLoudRate);
        mRectF.bottom = canvas.getHeight();
        canvas.drawRect(mRectF, mPaint);
        // Clear the transfer mode so later draws with the shared paint blend normally.
        mPaint.setXfermode(null);
    }

    private void onDrawText(Canvas canvas) {
        if (mIsDrawTextVolume) {
            mPaint.setStyle(Paint.Style.FILL);
            mTextLoud = "" + (int) (mCurrentDrawLoudRate * mMaxLoud);
            mPaint.setColor(mTextColor);
            canvas.drawText(
                    mTextLoud,
                    canvas.getWidth() / 2 - mPaint.measureText(mTextLoud) / 2,
                    mTextHeight < 0 ? getHeight() / 6 : mTextHeight,
                    mPaint);
        }
    }

    private void onDrawVolumeDrawable(Canvas canvas) {
        onDrawVolumeMutedDrawable(canvas);
    }

    /**
     * The icon sits in a fixed box from 16 to 49 across and 11 to 44 down, scaled by the font
     * scale and independent of view size; with no icon attribute nothing is drawn.
     */
    private void onDrawVolumeMutedDrawable(Canvas canvas) {
        mRectVolumeDrawable.left = sp2px(mContext, 16);
        mRectVolumeDrawable.right = sp2px(mContext, 49);
        mRectVolumeDrawable.bottom = sp2px(mContext, 44);
        mRectVolumeDrawable.top = sp2px(mContext, 11);
        if (mColorDrawable == null) {
            return;
        }
        mColorDrawable.setBounds(mRectVolumeDrawable);
        mColorDrawable.draw(canvas);

    }


    /**
     * Rounds to the nearest pixel, e.g. 15 sp at scale 1.5 gives 22.5 + 0.5 = 23.
     */
    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Same rounding, but it uses density, so the user's font size setting has no effect.
     */
    public static int dp2px(Context context, float dpValue) {
        final float fontScale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * fontScale + 0.5f);

    }
}
