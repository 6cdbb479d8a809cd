/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, so a
 * horizontally scrolling child gets the drag instead of the pull-to-refresh. ACTION_DOWN records
 * the start point and clears the flag, and ACTION_MOVE decides. ACTION_UP or ACTION_CANCEL resets
 * the flag, and every other case falls through to the base class.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/* *
 * 功能描述:解决下拉刷新和ViewPager滑动冲突
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    //判断是否正在拖拽ViewPager
    private boolean mIsVpDragger;
    /**
     * Minimum movement in pixels, scaled for the device, before a drag can count as horizontal.
     */
    private final int mTouchSlop;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //一旦判断我们是在拖拽ViewPager，则不走当前控件的onInterceptTouchEvent方法
                if (mIsVpDragger) {
                    return false;
                }
                //横向移动超过最小距离且大于纵向移动时，认为是在拖拽ViewPager，不拦截事件
                float endY = event.getY();
                float distanceX = Math.abs(event.getX() - startX);
                float distanceY = Math.abs(endY - startY);
                // With a slop of 16, moving 20 px sideways and 5 px down sets the flag, and every
                // later move in the same gesture returns false without recomputing.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }

        // Downs, undecided moves and gesture ends still reach the base class so its refresh
        // handling sees them.
        return super.onInterceptTouchEvent(event);
    }

}
