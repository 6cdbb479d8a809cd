/*
 * Draws a completed check mark in one pass: a full outer ring, a filled inner circle at its final
 * radius, and both hook strokes at full length, all sized from the view width. progress starts at
 * 100 and the start flag starts false, so nothing advances and no redraw is scheduled unless that
 * flag becomes true.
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
public class DrawStaticHookView extends View {
    private float innerRadius;
    private float currentRadius;
    /**
     * Starting at 100 makes the sweep 100 * -360 / 100 = -360, a full ring.
     */
    private int progress = 100;

    private int line1_x = 0;
    private int line1_y = 0;
    private int line2_x = 0;
    private int line2_y = 0;
    private int PER_ADD = 6;
    private boolean isStartAnimation = false;

    private Paint paint = new Paint();
    private Paint outCirclePaint;
    private Paint innerCirclePaint;

    public DrawStaticHookView(Context context) {
        this(context, null);
    }

    public DrawStaticHookView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawStaticHookView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        int lineWidth = getWidth() / 5;
        int rightDis = getWidth() / 2 - 5;

        // The box uses one value for both x and y, so the ring is centred at (cx, cx). It lines up
        // with the inner circle at (cx, cy) only when the view is square.
        float left = leftDistance - rightDis - 1;           //左侧起始绘制x坐标
        float right = leftDistance + rightDis + 1;          //右侧起始绘制x坐标
        //外环圆弧
        canvas.drawArc(new RectF(left, left, right, right), 235,
                progress * -360 / 100, false, outCirclePaint);
        //画内环圆
        innerRadius = rightDis - rightDis / 4;
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        canvas.drawCircle(cx, cy, innerRadius, innerCirclePaint);
        //画勾
        int disHook = rightDis / 5;
        int disHeight = rightDis / 3;
        canvas.drawLine(cx - disHook - disHeight, cy, cx - disHook, cy + disHeight, paint);
        // Starting half a stroke width left of the short stroke's end makes the two strokes
        // overlap at the joint.
        canvas.drawLine(cx - paint.getStrokeWidth() / 2 - disHook, cy + disHeight,
                cx + rightDis * 2 / 3 - disHook, cy - disHeight, paint);

        // Reschedules only while the flag is set and the sweep has not passed a full turn.
        if (isStartAnimation && progress <= 100) {
            postInvalidateDelayed(10);
        }
    }

}
