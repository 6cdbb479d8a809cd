// Stand-in for AndroidPicker WheelView (com.github.gzu-liyujiang.AndroidPicker:WheelView:4.1.x): not served by the registry; only the members this project calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items (shown by toString()): the current item in the middle with two
 * neighbours each side. Dragging moves one item per row; on release the listener gets the new
 * position.
 */
public class WheelView extends View {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int VISIBLE_EACH_SIDE = 2;

    private final List<Object> data = new ArrayList<>();
    private int currentPosition;
    private OnWheelChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        currentPosition = Math.max(0, Math.min(currentPosition, data.size() - 1));
        invalidate();
    }

    public void setDefaultPosition(int position) {
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * (VISIBLE_EACH_SIDE * 2 + 1)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        for (int offset = -VISIBLE_EACH_SIDE; offset <= VISIBLE_EACH_SIDE; offset++) {
            int index = currentPosition + offset;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? 0xFF333333 : 0xFFAAAAAA);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f,
                    centerY + offset * rowHeight - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                dragged += dy;
                lastY = event.getY();
                // Each full row height of finger travel moves the selection one item, clamped at
                // both ends, and there is no fling or settling animation. The library's WheelView
                // flings on release and then snaps to an item.
                while (Math.abs(dragged) >= rowHeight) {
                    int step = dragged > 0 ? 1 : -1;
                    currentPosition = Math.max(0, Math.min(data.size() - 1, currentPosition + step));
                    dragged -= step * rowHeight;
                }
                if (listener != null) {
                    listener.onWheelScrolled(this, (int) dy);
                }
                invalidate();
                return true;
            // Releasing or cancelling always reports the current position, even when the drag did
            // not move it. onWheelLoopFinished is never called in this stub.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                    listener.onWheelSelected(this, currentPosition);
                }
                return true;
            default:
                return true;
        }
    }
}
