/*
 * Shows a bottom popup for choosing a duration with an hour wheel (0–23) and a minute wheel
 * (0–59), and reports it to a callback as total minutes. onCreate wires the buttons and then
 * builds both wheels. Confirm turns the two wheel positions into minutes through calcTime, calls
 * back, and dismisses; cancel only dismisses.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.HourItem;
import com.dralatro.rbmanager.mode.entity.MinuteItem;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class MomOrderDurationPopup extends BottomPopupView {

    private static final String TAG = "MomOrderDurationPopup";

    private WheelView mWheelViewHour;
    private WheelView mWheelViewMin;


    private final OnDurationSelectedLisener mOnDurationSelectedLisener;

    private ArrayList<String> hours = new ArrayList<String>();
    private ArrayList<String> mins = new ArrayList<String>();

    public MomOrderDurationPopup(@NonNull Context context,
            OnDurationSelectedLisener onDurationSelectedLisener) {
        super(context);
        this.mOnDurationSelectedLisener = onDurationSelectedLisener;
    }

    private void initTimePicker() {
        initHourPicker();
        initMinPicker();
    }

    private void initMinPicker() {
        mWheelViewMin = findViewById(R.id.min);
        mWheelViewMin.setCyclic(false);
        List<MinuteItem> list = new ArrayList<>();
        // Sixty items starting at 0 with step 1, so each wheel position equals its minute value,
        // which calcTime relies on.
        for (int i = 0; i < 60; i++) {
            MinuteItem minuteItem = new MinuteItem();
            minuteItem.setMinute(i);
            list.add(minuteItem);
        }
        mWheelViewMin.setAdapter(new ArrayWheelAdapter<>(list));
        mWheelViewMin.setTextSize(23);
        mWheelViewMin.setLineSpacingMultiplier(2.2f);
    }

    private void initHourPicker() {
        mWheelViewHour = findViewById(R.id.hour);
        mWheelViewHour.setCyclic(false);
        List<HourItem> list = new ArrayList<>();
        // Twenty-four items starting at 0, so each wheel position equals its hour value.
        for (int i = 0; i < 24; i++) {
            HourItem hourItem = new HourItem();
            hourItem.setHour(i);
            list.add(hourItem);
        }
        mWheelViewHour.setAdapter(new ArrayWheelAdapter<>(list));
        mWheelViewHour.setTextSize(23);
        mWheelViewHour.setLineSpacingMultiplier(2.2f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_sure_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int minutes = calcTime();
                Log.i(TAG, "onClick: "+minutes);
                // A null callback is allowed, and the popup still dismisses.
                if (mOnDurationSelectedLisener != null) {
                    mOnDurationSelectedLisener.onSelected(minutes);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initTimePicker();
    }

    /**
     * 获取时间
     * @return 分钟
     */
    private int calcTime() {
        // Wheel indexes are used directly as values: hour index 2 and minute index 30 give 2*60+30
        // = 150. The largest result is 23*60+59 = 1439.
        int hour = mWheelViewHour.getCurrentItem();
        int min = mWheelViewMin.getCurrentItem();
        return hour * 60 + min;
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain the hour, min, tv_sure_id and tv_cancel_id views that onCreate
        // looks up.
        return R.layout.view_popup_mom_order_duration;
    }

    public interface OnDurationSelectedLisener {
        void onSelected(int duration);
    }

}
