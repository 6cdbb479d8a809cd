/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0): not served by the registry; only the members this project calls. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * A view that holds chart data and draws it plainly: the data (by the subclass), a legend along
 * the bottom, and the marker at the entry last touched. A tap picks the nearest entry and tells
 * the listener; a tap that hits none clears it.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The description is stored but never drawn. The library draws its text in the bottom-right
     * corner by default.
     */
    private Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true;
    private Highlight highlight;
    private Entry highlightedEntry;
    protected float phaseX = 1f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Draws the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** One legend entry: its colour, label and form size in dp (NaN for the legend's). */
    protected static final class LegendItem {
        final int color;
        final String label;
        final float formSize;

        protected LegendItem(int color, String label, float formSize) {
            this.color = color;
            this.label = label;
            this.formSize = formSize;
        }
    }

    /** The legend's entries, in order. */
    protected abstract List<LegendItem> legendEntries();

    /** Draws the data inside the given area. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** The entry nearest to a tap, or null. */
    protected abstract Highlight findHighlight(float x, float y, RectF content);

    protected abstract Entry entryFor(Highlight h);

    private RectF contentRect() {
        float legendHeight = legend.isEnabled() && mData != null ? legendHeight() : 0;
        return new RectF(getPaddingLeft() + dp(8), getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - dp(8), getHeight() - getPaddingBottom() - dp(8) - legendHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        RectF content = contentRect();
        int save = canvas.save();
        // The animation clip also hides the axes, grid and labels. The library's animateX animates
        // only the data.
        canvas.clipRect(0, 0, content.left + (getWidth() - content.left) * phaseX, getHeight());
        drawData(canvas, content);
        canvas.restoreToCount(save);
        if (legend.isEnabled()) {
            drawLegend(canvas, content.bottom + dp(8));
        }
        if (marker != null && highlight != null && highlightedEntry != null) {
            marker.refreshContent(highlightedEntry, highlight);
            MPPointF offset = marker.getOffset();
            float x = Math.max(0, Math.min(highlight.getDrawX() + offset.x, getWidth() - marker.getWidth()));
            float y = Math.max(0, Math.min(highlight.getDrawY() + offset.y, getHeight() - marker.getHeight()));
            marker.draw(canvas, x, y);
        }
    }

    private float legendHeight() {
        return (dp(Math.max(legend.getTextSize(), legend.getFormSize())) + dp(legend.getYEntrySpace())) * legendLines();
    }

    private int legendLines() {
        int lines = 1;
        float x = 0;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        paint.setTextSize(dp(legend.getTextSize()));
        for (LegendItem item : legendEntries()) {
            float w = itemWidth(item);
            if (legend.isWordWrapEnabled() && x > 0 && x + w > available) {
                lines++;
                x = 0;
            }
            x += w + dp(legend.getXEntrySpace());
        }
        return lines;
    }

    private float itemWidth(LegendItem item) {
        float form = Float.isNaN(item.formSize) ? legend.getFormSize() : item.formSize;
        return dp(form) + dp(legend.getFormToTextSpace()) + paint.measureText(String.valueOf(item.label));
    }

    private void drawLegend(Canvas canvas, float top) {
        paint.setTextSize(dp(legend.getTextSize()));
        float lineHeight = dp(Math.max(legend.getTextSize(), legend.getFormSize())) + dp(legend.getYEntrySpace());
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = 0;
        float y = top;
        float startX = getPaddingLeft();
        // The legend is always drawn along the bottom. Any alignment other than CENTER starts at
        // the left, and centring happens only on one line. The library also supports right
        // alignment and other legend positions.
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER && legendLines() == 1) {
            float total = 0;
            for (LegendItem item : legendEntries()) {
                total += itemWidth(item) + dp(legend.getXEntrySpace());
            }
            startX += Math.max(0, (available - total + dp(legend.getXEntrySpace())) / 2);
        }
        for (LegendItem item : legendEntries()) {
            float w = itemWidth(item);
            if (legend.isWordWrapEnabled() && x > 0 && x + w > available) {
                x = 0;
                y += lineHeight;
            }
            float form = dp(Float.isNaN(item.formSize) ? legend.getFormSize() : item.formSize);
            float cy = y + lineHeight / 2;
            paint.setColor(item.color);
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(startX + x + form / 2, cy, form / 2, paint);
            } else {
                canvas.drawRect(startX + x, cy - form / 2, startX + x + form, cy + form / 2, paint);
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(String.valueOf(item.label), startX + x + form + dp(legend.getFormToTextSpace()),
                    cy + paint.getTextSize() / 3, paint);
            x += w + dp(legend.getXEntrySpace());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlight = findHighlight(event.getX(), event.getY(), contentRect());
            highlightedEntry = highlight == null ? null : entryFor(highlight);
            if (selectionListener != null) {
                if (highlightedEntry != null) {
                    selectionListener.onValueSelected(highlightedEntry, highlight);
                } else {
                    selectionListener.onNothingSelected();
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected Highlight getHighlighted() {
        return highlight;
    }
}
