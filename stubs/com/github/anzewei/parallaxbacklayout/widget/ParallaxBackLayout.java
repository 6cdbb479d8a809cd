// Stand-in for ParallaxBackLayout (com.github.anzewei:parallaxbacklayout:1.1.9): not served by the registry; only the members this project calls.
package com.github.anzewei.parallaxbacklayout.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content so that dragging it sideways from the left edge (or anywhere, in
 * full edge mode) slides it away; released past a third of the width, the activity finishes.
 */
public class ParallaxBackLayout extends FrameLayout {

    public static final int EDGE_MODE_FULL = 0;
    public static final int EDGE_LEFT = 1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    private final Activity activity;
    private final int touchSlop;
    private final int edgeSize;
    private int edgeMode = EDGE_MODE_FULL;
    private int edgeFlag = EDGE_LEFT;
    private int layoutType;
    private ParallaxSlideCallback slideCallback;
    private float downX;
    private float downY;
    private boolean dragging;

    public ParallaxBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        edgeSize = (int) (24 * activity.getResources().getDisplayMetrics().density);
    }

    /** EDGE_MODE_FULL: a drag may start anywhere; otherwise only at the edge. */
    public void setEdgeMode(int edgeMode) {
        this.edgeMode = edgeMode;
    }

    public void setEdgeFlag(int edgeFlag) {
        this.edgeFlag = edgeFlag;
    }

    /** How the window below moves while sliding; this stand-in moves only the content. */
    public void setLayoutType(int layoutType, ITransform transform) {
        this.layoutType = layoutType;
    }

    public void setSlideCallback(ParallaxSlideCallback slideCallback) {
        this.slideCallback = slideCallback;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean fromEdge = edgeMode == EDGE_MODE_FULL || downX <= edgeSize;
                float dx = ev.getX() - downX;
                if (fromEdge && dx > touchSlop * 2 && dx > Math.abs(ev.getY() - downY) * 2) {
                    dragging = true;
                    state(STATE_DRAGGING);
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
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float x = Math.max(0, ev.getX() - downX);
                    content.setTranslationX(x);
                    if (slideCallback != null && getWidth() > 0) {
                        slideCallback.onPositionChanged(x / getWidth());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The content jumps straight to its end place, and STATE_SETTLING gives way to
                // STATE_IDLE at once, where the library's layout animates the slide to its end
                // before it reports idle.
                if (dragging) {
                    dragging = false;
                    state(STATE_SETTLING);
                    if (content.getTranslationX() > getWidth() / 3f) {
                        content.setTranslationX(getWidth());
                        if (slideCallback != null) {
                            slideCallback.onPositionChanged(1.0f);
                        }
                        activity.finish();
                    } else {
                        content.setTranslationX(0);
                        if (slideCallback != null) {
                            slideCallback.onPositionChanged(0f);
                        }
                    }
                    state(STATE_IDLE);
                }
                return true;
            default:
                return true;
        }
    }

    private void state(int state) {
        if (slideCallback != null) {
            slideCallback.onStateChanged(state);
        }
    }

    public interface ParallaxSlideCallback {
        void onStateChanged(int state);

        void onPositionChanged(float percent);
    }

    /** Moves the window below while sliding. */
    public interface ITransform {
        void transform(View view, float percent);
    }
}
