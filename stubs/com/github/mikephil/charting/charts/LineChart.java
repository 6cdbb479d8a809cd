/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart:v3.1.0): not served by the registry; only the members this project calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Each data set as a line through its points, each point a circle; the touched point gets cross lines. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        Highlight h = getHighlighted();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(toPxX(e.getX()), toPxY(e.getY()));
                } else {
                    path.lineTo(toPxX(e.getX()), toPxY(e.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // Every point gets a solid circle with no hole, and there is no check for whether
            // circles are enabled, unlike the library's line data sets.
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(toPxX(e.getX()), toPxY(e.getY()), dp(set.getCircleRadius()), paint);
                if (drawValuesOf(set)) {
                    drawValue(canvas, e.getY(), toPxX(e.getX()), toPxY(e.getY()) - dp(set.getCircleRadius() + 3));
                }
            }
            if (h != null && h.getDataSetIndex() == s) {
                paint.setStrokeWidth(dp(1));
                paint.setColor(set.getHighLightColor());
                canvas.drawLine(h.getDrawX(), plot.top, h.getDrawX(), plot.bottom, paint);
                canvas.drawLine(plot.left, h.getDrawY(), plot.right, h.getDrawY(), paint);
            }
        }
    }
}
