/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0): not served by the registry; only the members this project calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart on x and y axes: grid, axis lines and labels (left axis and x axis), then the series.
 * The y range runs from the smaller of 0 and the data's minimum to the maximum plus the left
 * axis's space on top, unless the left axis fixes either end. Dragging and zooming by hand are
 * not done; setScaleMinima widens the x axis from its left end.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is kept only for its getter and is never drawn. The library draws a right
     * axis by default.
     */
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float scaleX = 1f;
    private int maxVisibleValueCount = 100;
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;
    protected RectF plot = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * The drag, scale and pinch flags are only stored and read back. No gesture pans or zooms the
     * chart here, unlike the library, which acts on them.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /** Shows the x axis at least scaleX times wider than the view, from its left end. */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored and the x axis is only stretched from its left end. Nothing lets the
        // user scroll to the rest of it. The library sets a minimum zoom on both axes and lets the
        // user pan.
        this.scaleX = Math.max(1f, scaleX);
        invalidate();
    }

    /** Value texts are drawn only while the chart has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Half the room each x end needs beyond its entry (a bar's half width). */
    protected float xPadding() {
        return 0;
    }

    protected float toPxX(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width() * scaleX;
    }

    protected float toPxY(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    protected boolean drawValuesOf(IDataSet<?> set) {
        return mData.isDrawValuesEnabled() && set.isDrawValuesEnabled() && mData.getEntryCount() < maxVisibleValueCount;
    }

    protected abstract void drawSeries(Canvas canvas);

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        xMin = xAxis.resolveMin(mData.getXMin()) - xPadding();
        xMax = xAxis.resolveMax(mData.getXMax(), 0) + xPadding();
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        // The y range always takes in zero and has no bottom space. The library's YAxis starts
        // from the data minimum less its space-bottom percentage.
        float dataMin = Math.min(0, mData.getYMin());
        yMin = axisLeft.resolveMin(dataMin);
        float range = mData.getYMax() - yMin;
        yMax = axisLeft.resolveMax(mData.getYMax(), range * axisLeft.getSpaceTop() / 100f);
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float left = content.left;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            float widest = 0;
            for (String label : yLabels()) {
                widest = Math.max(widest, paint.measureText(label));
            }
            left += widest + dp(4);
        }
        float bottom = content.bottom;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom -= dp(xAxis.getTextSize()) + dp(4);
        }
        plot = new RectF(left, content.top, content.right, bottom);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        drawAxes(canvas);
        int save = canvas.save();
        canvas.clipRect(plot.left - dp(4), plot.top - dp(4), plot.right + dp(4), plot.bottom + dp(4));
        drawSeries(canvas);
        canvas.restoreToCount(save);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(plot, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private List<String> yLabels() {
        List<String> labels = new ArrayList<>();
        int n = axisLeft.getLabelCount();
        for (int i = 0; i < n; i++) {
            // Labels split the range evenly, so they can be uneven decimals. The library rounds
            // its axis labels to tidy intervals.
            labels.add(axisLeft.getValueFormatter().getFormattedValue(yMin + (yMax - yMin) * i / (n - 1)));
        }
        return labels;
    }

    private void drawAxes(Canvas canvas) {
        paint.setStrokeWidth(dp(1));
        if (axisLeft.isEnabled()) {
            List<String> labels = yLabels();
            int n = labels.size();
            for (int i = 0; i < n; i++) {
                float y = plot.bottom - plot.height() * i / (n - 1);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(plot.left, y, plot.right, y, paint);
                }
                if (axisLeft.isDrawLabelsEnabled()) {
                    paint.setColor(axisLeft.getTextColor());
                    paint.setTextSize(dp(axisLeft.getTextSize()));
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(labels.get(i), plot.left - dp(4), y + paint.getTextSize() / 3, paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
            drawAxisLine(canvas, axisLeft, plot.left, plot.top, plot.left, plot.bottom);
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            // One x label and grid line are drawn at every whole number in range. The library
            // spaces x labels by label count and granularity.
            for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
                float px = toPxX(x);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(px, plot.top, px, plot.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px, plot.bottom + dp(xAxis.getTextSize()) + dp(2), paint);
                }
            }
            paint.setTextAlign(Paint.Align.LEFT);
            drawAxisLine(canvas, xAxis, plot.left, plot.bottom, plot.right, plot.bottom);
        }
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x0, y0, x1, y1, paint);
        }
    }

    protected void drawValue(Canvas canvas, float value, float x, float y) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mData.getValueTextColor());
        paint.setTextSize(dp(mData.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mData.getValueFormatter().getFormattedValue(value), x, y, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected List<LegendItem> legendEntries() {
        List<LegendItem> items = new ArrayList<>();
        if (mData != null) {
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IDataSet<?> set = mData.getDataSetByIndex(i);
                float form = set instanceof com.github.mikephil.charting.data.DataSet
                        ? ((com.github.mikephil.charting.data.DataSet<?>) set).getFormSize() : Float.NaN;
                items.add(new LegendItem(set.getColor(0), set.getLabel(), form));
            }
        }
        return items;
    }

    @Override
    protected Highlight findHighlight(float x, float y, RectF content) {
        Highlight best = null;
        // Taps farther than 40dp from every point select nothing. The library's default maximum
        // highlight distance is 500dp.
        float bestDistance = dp(40);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<?> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = toPxX(e.getX());
                float py = toPxY(e.getY());
                float d = (float) Math.hypot(px - x, py - y);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s, px, py);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        IDataSet<?> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }
}
