/*
 * Custom view that draws one filled circle centred in its bounds. All constructors chain to the
 * three-argument one, which builds the three paints once. onDraw uses innerCirclePaint only.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dralatro.rbmanager.R;

public class UnsignedView extends View {
    private Paint paint;//画笔
    private Paint innerCirclePaint;//内部圆画笔
    private Paint outCirclePaint;//外部圆画笔

    private int progress = 100;//保存进度
    private float radius0;//半径

    private int line1_x=0;
    private int line1_y=0;
    private int line2_x=0;
    private int line2_y=0;//两根直线的坐标
    private int PER_ADD=6;//每次改变坐标的数值

    private boolean isStartAnimation=false;
    private float innerRadius;

    public UnsignedView(Context context) {
        this(context,null);
    }

    public UnsignedView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UnsignedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();//创建画笔
        paint.setColor(getResources().getColor(R.color.score_draw_hook_view_color));//设置圆环的颜色
        paint.setStrokeWidth(5);//设置圆环的宽度
        paint.setStyle(Paint.Style.STROKE);//设置空心
        paint.setAntiAlias(true);//消除锯齿

        outCirclePaint = new Paint();
        outCirclePaint.setColor(Color.parseColor("#ffce99"));
        outCirclePaint.setStyle(Paint.Style.STROKE);//设置空心
        outCirclePaint.setStrokeWidth(5);
        outCirclePaint.setAntiAlias(true);

        innerCirclePaint = new Paint();
        innerCirclePaint.setColor(Color.parseColor("#eb6f0a"));
        innerCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);//设置实心
        innerCirclePaint.setStrokeWidth(5);
        innerCirclePaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画内部圆
        int widthCanvas=getWidth()/2-5;
        canvas.drawCircle(getWidth()/2,getHeight()/2,widthCanvas,innerCirclePaint);
    }



}
