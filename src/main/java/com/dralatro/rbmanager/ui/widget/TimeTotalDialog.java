/*
 * Shows a bottom-anchored dialog where the user picks a duration with an hour wheel (0–23) and a
 * minute wheel (0–59) and returns it in seconds through TimeTotalListener.onConfirm. mTotalTime
 * starts from the arguments set by newInstance, or from the saved bundle after recreation. Each
 * wheel change recomputes it from both wheels. isAppTime switches the two header texts and lets a
 * zero duration be confirmed.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.HourTotalItem;
import com.dralatro.rbmanager.mode.entity.MinuteTotalItem;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TimeTotalDialog extends AbsBaseCircleDialog {

    private WheelView mWheelViewHour;
    private WheelView mWheelViewMin;
    /**
     * Duration in seconds; the wheels can produce at most 23*3600 + 59*60 = 86340.
     */
    private int mTotalTime;//累计时长
    private boolean isAppTime;
    private TextView mBtnConfirm;
    private TimeTotalListener myListener = null;

    private final static String TOTAL_TIME = "total_time";
    private final static String IS_APP_TIME = "is_app_time";

    public interface TimeTotalListener {
        void onConfirm(int totalTime);
    }

    /**
     * Leaves IS_APP_TIME unset, which onCreate reads as false through getBoolean's default.
     */
    public static TimeTotalDialog newInstance(TimeTotalListener listener, int totalTime){

        TimeTotalDialog dialog = new TimeTotalDialog();
        dialog.setTimeTotalListener(listener);

        Bundle args = new Bundle();
        args.putInt(TOTAL_TIME,totalTime);
        dialog.setArguments(args);
        return dialog;
    }

    public static TimeTotalDialog newInstance(TimeTotalListener listener, int totalTime, boolean isAppTime){

        TimeTotalDialog dialog = new TimeTotalDialog();
        dialog.setTimeTotalListener(listener);

        Bundle args = new Bundle();
        args.putInt(TOTAL_TIME,totalTime);
        args.putBoolean(IS_APP_TIME,isAppTime);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved values take precedence over the arguments, so a pick made before recreation is
        // kept.
        if (savedInstanceState != null){
            mTotalTime = savedInstanceState.getInt(TOTAL_TIME,0);
            isAppTime = savedInstanceState.getBoolean(IS_APP_TIME);
        }else {
            mTotalTime = getArguments().getInt(TOTAL_TIME,0);
            isAppTime = getArguments().getBoolean(IS_APP_TIME);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TOTAL_TIME,mTotalTime);
        outState.putBoolean(IS_APP_TIME, isAppTime);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.time_total_dialog_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setDimEnabled(true);                  //背景透明度
        setGravity(Gravity.BOTTOM);          //设置gravity
        setCanceledBack(true);                //按返回键取消
        setCanceledOnTouchOutside(true);      //点击触摸区域取消
        setWidth(1f);                          //对话框宽度，也可以是像素
        setMaxHeight(0.8f);                       //对话框高度，也可以是像素
        setRadius(0);                          //圆角
        setY(0);                        //对话框Y轴位置，单位：像素
        setAnimations(R.style.dialogWindowAnim);   //动画
        // init runs here because it needs the view that createView inflated.
        init(getView());
    }

    private void init(View view) {
        TextView title1 = view.findViewById(R.id.title1);
        TextView title2 = view.findViewById(R.id.title2);
        // Only app-time mode replaces the header texts; otherwise the layout's own texts stay.
        if (isAppTime){
            title1.setText("可用时长：");
            title2.setText("可用时段内，应用每日可使用的时长");
        }

        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A duration of zero is refused unless isAppTime is set, in which case 0 is
                // delivered as is.
                if (mTotalTime <= 0 && !isAppTime){
                    UIUtils.showToast(R.string.set_time_time_total_dialog_error);
                    return;
                }

                //callback
                if (myListener != null) {
                    myListener.onConfirm(mTotalTime);
                    dismissAllowingStateLoss();
                }
            }
        });

        mWheelViewHour = view.findViewById(R.id.hour);
        mWheelViewHour.setCyclic(true);
        List<HourTotalItem> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            HourTotalItem item = new HourTotalItem();
            item.setHour(i);
            hourList.add(item);
        }
        mWheelViewHour.setAdapter(new ArrayWheelAdapter<HourTotalItem>(hourList));
        mWheelViewHour.setTextSize(23f);
        mWheelViewHour.setLineSpacingMultiplier(2.2f);
        mWheelViewHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Hour 1 with minute 15 gives 1*3600 + 15*60 = 4500 seconds.
                mTotalTime = index * 3600 + mWheelViewMin.getCurrentItem() * 60;

            }
        });

        mWheelViewMin = view.findViewById(R.id.min);
        mWheelViewMin.setCyclic(true);
        List<MinuteTotalItem> minList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            MinuteTotalItem item = new MinuteTotalItem();
            item.setMinute(i);
            minList.add(item);
        }
        mWheelViewMin.setAdapter(new ArrayWheelAdapter<MinuteTotalItem>(minList));
        mWheelViewMin.setTextSize(23f);
        mWheelViewMin.setLineSpacingMultiplier(2.2f);
        mWheelViewMin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                mTotalTime = mWheelViewHour.getCurrentItem() * 3600 + index * 60;


            }
        });
        // Positions both wheels on the starting duration, so confirming without touching them
        // returns mTotalTime unchanged.
        mWheelViewHour.setCurrentItem(Util.getHour(mTotalTime));
        mWheelViewMin.setCurrentItem(Util.getMinute(mTotalTime));



    }

    public void setTimeTotalListener(TimeTotalListener listener) {
        this.myListener = listener;
    }
}
