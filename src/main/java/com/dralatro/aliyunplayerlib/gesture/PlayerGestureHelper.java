/*
 * Turns GestureDetector callbacks into player gestures. Each press resets the mode. The first
 * scroll step that passes the touch slop picks progress, or brightness or volume by which half was
 * pressed, and every later scroll of that press goes to the listener under that mode. Single and
 * double taps go straight to the listener. The owner must give the player size before scrolls and
 * may read the mode on release.
 */
package com.dralatro.aliyunplayerlib.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PlayerGestureHelper extends GestureDetector.SimpleOnGestureListener {

    private OnPlayerGestureListener mListener;
    private GestureMode mGestureMode = GestureMode.NONE;
    private float mPlayerWidth;
    private float mPlayerHeight;
    /**
     * Touch slop in pixels, compared with each single scroll step when choosing a mode.
     */
    private int mTouchSlop;


    public PlayerGestureHelper(Context context, OnPlayerGestureListener listener) {
        mListener = listener;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();
    }

    /**
     * Only the width is used, to split the view into left and right halves.
     */
    public void setPlayerSize(float playerWidth, float playerHeight) {
        mPlayerWidth = playerWidth;
        mPlayerHeight = playerHeight;
    }

    public GestureMode getGestureMode() {
        return mGestureMode;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true is needed, or the detector would not report the scroll and tap events
        // that follow.
        mGestureMode = GestureMode.NONE;
        if (mListener != null) {
            mListener.onDown(e);
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return super.onSingleTapUp(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        super.onShowPress(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    /**
     * *注意：*这里和系统定义的不大一样，不管什么状态了，大量走了*mGestureMode*类型判断
     * @param e1    初次点击的点
     * @param e2    最终滑到的点
     * @param distanceX X偏移
     * @param distanceY Y偏移
     * @return  boolean
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The scroll that picks the mode is not forwarded. Here distanceX and distanceY are the
        // step since the previous scroll call, so a slow drag can stay NONE. The horizontal test
        // comes first: with slop 24, a step of dx 30 and dy 30 picks PROGRESS.
        if (mGestureMode == GestureMode.NONE) {
            // 要开始了
            if (Math.abs(distanceX) > mTouchSlop) {
                // 向左或者右滑动了
                mGestureMode = GestureMode.PROGRESS;
            } else if (Math.abs(distanceY) > mTouchSlop) {
                // 向上或者下滑动了
                if (e1.getX() < mPlayerWidth / 2) {
                    // Split by where the press began: with width 1080, a press at x 400 (< 540)
                    // controls brightness.
                    mGestureMode = GestureMode.BRIGHTNESS;
                } else {
                    mGestureMode = GestureMode.VOLUME;
                }
            }
        } else if (mGestureMode == GestureMode.PROGRESS) {
            // 进度改变
            if (mListener != null) {
                mListener.onGestureProgress(e1, e2, distanceX, distanceY);
            }
        } else if (mGestureMode == GestureMode.BRIGHTNESS) {
            // 亮度改变
            if (mListener != null) {
                mListener.onGestureBrightness(e1, e2, distanceX, distanceY);
            }
        } else if (mGestureMode == GestureMode.VOLUME) {
            // 音量改变
            if (mListener != null) {
                mListener.onGestureVolume(e1, e2, distanceX, distanceY);
            }
        }
        // Always reports the scroll as handled, whatever the mode.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // 双击事件
        if (mListener != null) {
            mListener.onGestureDoubleTap(e);
        }
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return super.onDoubleTapEvent(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        //单击事件
        if (mListener != null) {
            // Fires only after the double-tap timeout has passed without a second tap.
            mListener.onGestureSingleTap(e);
        }
        return super.onSingleTapConfirmed(e);
    }

    public enum GestureMode{
        NONE,
        BRIGHTNESS,
        VOLUME,
        PROGRESS
    }

    /**
     * In each scroll callback the first event is the press point and the second is the current
     * point.
     */
    public interface OnPlayerGestureListener {

        /**
         * 亮度手势
         * @param e             初始按压的点
         * @param e1            当前的点
         * @param distanceX     横向偏移
         * @param distanceY     纵向偏移
         */
        void onGestureBrightness(MotionEvent e, MotionEvent e1, float distanceX, float distanceY);
        void onGestureVolume(MotionEvent e, MotionEvent e1, float distanceX, float distanceY);
        void onGestureProgress(MotionEvent e, MotionEvent e1, float distanceX, float distanceY);

        void onGestureSingleTap(MotionEvent e);

        void onGestureDoubleTap(MotionEvent e);

        void onDown(MotionEvent e);

    }
}
