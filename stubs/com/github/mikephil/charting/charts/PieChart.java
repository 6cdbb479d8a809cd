/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0): not served by the registry; only the members this project calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Slices in proportion to their values, clockwise from the rotation angle, with a white hole of
 * holeRadius percent in the middle; the touched slice is pushed out by the selection shift.
 */
public class PieChart extends Chart<PieData> {
    private boolean drawEntryLabels = true;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float rotationAngle = 270f;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Alpha of the ring just outside the hole; 0 leaves it out. */
    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** The hole's radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** The angle, in degrees clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    private float total() {
        float sum = 0;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return sum;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                && mData.isDrawValuesEnabled() && set.isDrawValuesEnabled();
        float radius = Math.min(content.width(), content.height()) / 2f - dp(set.getSelectionShift());
        if (outside) {
            radius /= 1f + set.getValueLinePart1Length() + set.getValueLinePart2Length() / 2f;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = total();
        Highlight h = getHighlighted();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phaseX;
            float gap = sweep > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0;
            float mid = (float) Math.toRadians(angle + sweep / 2);
            float shift = h != null && (int) h.getX() == i ? dp(set.getSelectionShift()) : 0;
            RectF r = new RectF(circle);
            r.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            paint.setColor(set.getColor(i));
            canvas.drawArc(r, angle + gap / 2, Math.max(0, sweep - gap), true, paint);
            angle += sweep;
        }
        if (transparentCircleAlpha > 0 && holeRadius > 0) {
            paint.setColor(Color.argb(transparentCircleAlpha, 255, 255, 255));
            // The ring's radius follows the hole: holeRadius plus 5 percent of the pie's radius,
            // capped at the whole radius, so a 50 percent hole gives a 55 percent ring. In
            // MPAndroidChart the ring has its own radius setting, 55 percent by default, so the
            // two agree only while the hole stays at 50.
            canvas.drawCircle(cx, cy, radius * Math.min(1f, holeRadius / 100f + 0.05f), paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        drawTexts(canvas, set, cx, cy, radius, total, outside);
    }

    private void drawTexts(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float total, boolean outside) {
        boolean values = mData.isDrawValuesEnabled() && set.isDrawValuesEnabled();
        if ((!values && !drawEntryLabels) || total == 0) {
            return;
        }
        paint.setTextSize(dp(mData.getValueTextSize()));
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String value = values ? mData.getValueFormatter().getFormattedValue(e.getValue()) : null;
            float tx;
            float ty;
            paint.setColor(mData.getValueTextColor());
            if (outside && value != null) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius * (1f + set.getValueLinePart1Length());
                float end = radius * set.getValueLinePart2Length() * (cos >= 0 ? 1 : -1);
                paint.setStrokeWidth(dp(1));
                canvas.drawLine(cx + cos * r1, cy + sin * r1, cx + cos * r2, cy + sin * r2, paint);
                canvas.drawLine(cx + cos * r2, cy + sin * r2, cx + cos * r2 + end, cy + sin * r2, paint);
                tx = cx + cos * r2 + end;
                ty = cy + sin * r2;
                paint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            } else {
                float r = radius * (1f + holeRadius / 100f) / 2f;
                tx = cx + cos * r;
                ty = cy + sin * r;
                paint.setTextAlign(Paint.Align.CENTER);
            }
            if (value != null) {
                canvas.drawText(value, tx, ty, paint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                paint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), tx, ty + paint.getTextSize(), paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected List<LegendItem> legendEntries() {
        List<LegendItem> items = new ArrayList<>();
        if (mData != null) {
            PieDataSet set = mData.getDataSet();
            for (int i = 0; i < set.getEntryCount(); i++) {
                items.add(new LegendItem(set.getColor(i), set.getEntryForIndex(i).getLabel(), set.getFormSize()));
            }
        }
        return items;
    }

    @Override
    protected Highlight findHighlight(float x, float y, RectF content) {
        float radius = circle.width() / 2f;
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float total = total();
        PieDataSet set = mData.getDataSet();
        if (distance > radius || distance < radius * holeRadius / 100f || total == 0 || !set.isHighlightEnabled()) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float offset = ((touch - rotationAngle) % 360 + 360) % 360;
        float angle = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (offset < angle + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0, x, y);
            }
            angle += sweep;
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        return mData.getDataSet().getEntryForIndex((int) h.getX());
    }
}
