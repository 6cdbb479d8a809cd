// Stand-in for EasySwipeMenuLayout (com.github.anzaizai:EasySwipeMenuLayout:1.1.4): not served by the registry; only the members this project calls.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose content slides sideways to show a menu: the child with id "right" (or the second
 * child) lies past the right edge, the child with id "left" before the left edge, and the child
 * with id "content" (or the first child) fills the row. One row at a time stays open; the open
 * state is cached for the whole app.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private static State mStateCache = State.CLOSE;
    private static EasySwipeMenuLayout mViewCache;

    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static State getStateCache() {
        return mStateCache;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }

    /** Closes the menu. */
    public void resetStatus() {
        scrollTo(0, 0);
        if (mViewCache == this) {
            mViewCache = null;
            mStateCache = State.CLOSE;
        }
    }

    /**
     * Children are found here by the id names content, right and left; the library takes them from
     * its contentView, rightMenuView and leftMenuView layout attributes instead.
     */
    private View child(String idName, int fallbackIndex) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view != null && view.getParent() == this) {
            return view;
        }
        return fallbackIndex < getChildCount() ? getChildAt(fallbackIndex) : null;
    }

    private View content() {
        return child("content", 0);
    }

    private View rightMenu() {
        View right = child("right", 1);
        return right == content() ? null : right;
    }

    private View leftMenu() {
        int id = getResources().getIdentifier("left", "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return view != null && view.getParent() == this ? view : null;
    }

    private int width(View view) {
        return view == null || view.getVisibility() == GONE ? 0 : view.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (child == content) {
                width = child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        View right = rightMenu();
        View left = leftMenu();
        int height = b - t;
        if (content != null) {
            content.layout(0, 0, r - l, height);
        }
        if (right != null && right != content) {
            right.layout(r - l, 0, r - l + right.getMeasuredWidth(), height);
        }
        if (left != null) {
            left.layout(-left.getMeasuredWidth(), 0, 0, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                if (mViewCache != null && mViewCache != this) {
                    mViewCache.resetStatus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int max = canLeftSwipe ? width(rightMenu()) : 0;
                int min = canRightSwipe ? -width(leftMenu()) : 0;
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(min, Math.min(max, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        int rightWidth = width(rightMenu());
        int leftWidth = width(leftMenu());
        // A row past half a menu's width snaps fully open, otherwise closed, in one scrollTo jump;
        // the library slides the row there with an animation.
        if (rightWidth > 0 && getScrollX() > rightWidth / 2) {
            scrollTo(rightWidth, 0);
            mStateCache = State.RIGHTOPEN;
            mViewCache = this;
        } else if (leftWidth > 0 && getScrollX() < -leftWidth / 2) {
            scrollTo(-leftWidth, 0);
            mStateCache = State.LEFTOPEN;
            mViewCache = this;
        } else {
            resetStatus();
        }
    }
}
