/*
 * Gives every player overlay the same setup: each constructor inflates the subclass's layout into
 * this RelativeLayout and then lets the subclass find its child views. A single flag can block
 * touches to all child views by intercepting the whole touch stream.
 */
package com.dralatro.aliyunplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 播放器View基类，提供通用的设置接口
 */
public abstract class PlayerViewBase extends RelativeLayout {

    /**
     * When false, onInterceptTouchEvent always returns true, so child views never receive touches.
     */
    private boolean mChildViewsCanTouch = true; // 子View是否可点击，如果禁止点击，那么onInterceptTouchEvent返回true；


    public PlayerViewBase(Context context) {
        super(context);
        init();
    }

    public PlayerViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's views become children of this view. initViews must
        // follow so that findViewById can find them. Both are virtual calls made during
        // construction, before any subclass field initialisers have run.
        LayoutInflater.from(getContext()).inflate(getLayoutXml(), this, true);
        initViews();
    }

    protected abstract int getLayoutXml();

    protected abstract void initViews();

    /**
     * 设置子View是否可点击，如果禁止点击，那么onInterceptTouchEvent返回true；
     */
    public void setChildViewsCanTouch(boolean canTouch) {
        mChildViewsCanTouch = canTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If touch is blocked, this view claims every event before the children see it. Otherwise
        // RelativeLayout's default decision applies.
        return !mChildViewsCanTouch || super.onInterceptTouchEvent(ev);
    }
}
