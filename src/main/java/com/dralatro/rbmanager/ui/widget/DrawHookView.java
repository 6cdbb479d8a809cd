/*
 * Draws an animated check mark: an outer ring sweeps counter-clockwise from 235 degrees, a filled
 * inner circle grows, and the two strokes of the hook lengthen, each by a fixed step per onDraw
 * call. All animation state lives in the fields and advances inside onDraw, so each frame builds
 * on the previous ones. setStartAnimation resets the ring's progress and starts self-scheduled
 * redraws every 10 ms. Without it, the circle and hook still advance on each redraw the system
 * makes, but the ring keeps a zero sweep.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dralatro.rbmanager.R;

/**
 * 画对勾的动画
 */
public class DrawHookView extends View {
    private float innerRadius;
    private float currentRadius;
    private int progress = 0;
    private int line1_x = 0;
    private int line1_y = 0;
    private int line2_x = 0;
    private int line2_y = 0;
    /**
     * Ring progress added per animated frame. It also sets the inner circle's growth to
     * innerRadius / (100 / 6), which is innerRadius / 16 in integer division.
     */
    private int PER_ADD = 6;
    private boolean isStartAnimation = false;

    private Paint paint = new Paint();
    private Paint outCirclePaint;
    private Paint innerCirclePaint;

    public DrawHookView(Context context) {
        this(context, null);
    }

    public DrawHookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(getResources().getColor(R.color.score_draw_hook_view_color));
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        outCirclePaint = new Paint();
        outCirclePaint.setColor(Color.parseColor("#ffce99"));
        outCirclePaint.setStyle(Paint.Style.STROKE);
        outCirclePaint.setStrokeWidth(5);
        outCirclePaint.setAntiAlias(true);

        innerCirclePaint = new Paint();
        innerCirclePaint.setColor(Color.parseColor("#ffe7cc"));
        innerCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        innerCirclePaint.setStrokeWidth(5);
        innerCirclePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isStartAnimation) {
            progress += PER_ADD;
        }

        int leftDistance = getWidth() / 2;
        int startX = leftDistance - getWidth() / 5;     //起始点x坐标
        int rightDis = getWidth() / 2 - 5;

        // For a 200 px wide view, leftDistance is 100, startX 60 and rightDis 95, so the ring's
        // box runs from 4 to 196. The same value is used on both axes, so the ring is centred at
        // (cx, cx).
        float left = leftDistance - rightDis - 1;           //左侧起始绘制x坐标
        float right = leftDistance + rightDis + 1;          //右侧起始绘制x坐标
        //外环圆弧
        canvas.drawArc(new RectF(left, left, right, right), 235,
                progress * -360 / 100, false, outCirclePaint);

        //画内环圆
        innerRadius = rightDis - rightDis / 4;
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        // Grows by innerRadius / 16 per draw until it exceeds innerRadius. With rightDis 95, the
        // target is 95 - 23 = 72 and the step is 4.5.
        if (currentRadius <= innerRadius) {
            currentRadius = currentRadius + innerRadius / (100 / PER_ADD);
        }
        canvas.drawCircle(cx, cy, currentRadius, innerCirclePaint);

        //画第一根直线
        final int size = rightDis / 3;
        // The first stroke grows one pixel right and one pixel down per draw from (startX,
        // leftDistance) until it reaches size, which is 31 px for rightDis 95. Its vertical origin
        // is half the width, not cy.
        if (line1_x < size) {
            line1_x += 1;
            line1_y += 1;
        }
        canvas.drawLine(startX, leftDistance, line1_x + startX, line1_y + leftDistance, paint);
        //画第二根线
        if (line1_x == size) {
            line2_x = line1_x;
            line2_y = line1_y;
            line1_x += 1;
            line1_y += 1;
        }
        // The second stroke then moves one pixel right and one pixel up per draw until line2_x
        // passes rightDis.
        if (line1_x >= size && line2_x <= rightDis) {
            line2_x += 1;
            line2_y -= 1;
        }

        // The -1 undoes the x bump made when the second stroke began, so its start sits on the
        // first stroke's end.
        canvas.drawLine(line1_x + startX - 1, line1_y + leftDistance,
                line2_x + startX, line2_y + leftDistance, paint);


        // Progress is clamped after drawing, so that frame's arc can pass a full turn. Because the
        // step is added again on the next frame, redraws keep being posted every 10 ms for as long
        // as the flag stays true.
        if (isStartAnimation) {
            if (progress > 100) progress = 100;
            postInvalidateDelayed(10);
        }
    }

    /**
     * Restarts only the ring sweep. currentRadius and the stroke coordinates keep their values, so
     * a finished circle and hook stay at full size.
     */
    public void setStartAnimation(boolean isStartAnimation) {
        progress = 0;
        this.isStartAnimation = isStartAnimation;
    }
}
