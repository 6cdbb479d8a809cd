/*
 * Lets the user pick one day from today through seven days ahead on a single wheel of "yyyy-MM-dd"
 * labels. The wheel starts on the entry equal to the date given to the constructor. Confirm
 * reports the selected label to the listener and dismisses, and cancel dismisses without a
 * callback.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.content.Context;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class HwDayPopupWindow extends BottomPopupView {
    private WheelView mWheelViewDay;
    private OnListener mOnListener;
    private ArrayList<String> days = new ArrayList<>();
    /**
     * Must use the "yyyy-MM-dd" form to match a label; a null value would make equalsIgnoreCase in
     * initDayPicker throw.
     */
    private String curDate;

    public HwDayPopupWindow(Context context, String date, OnListener listener) {
        super(context);
        curDate = date;
        mOnListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_sure_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListener != null) {
                    // Item index maps straight into days, which is filled in wheel order.
                    String date = days.get(mWheelViewDay.getCurrentItem());
                    mOnListener.onSuccess(date);
                }
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        initDayPicker();
    }

    private void initDayPicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String date;
        // The loop runs for i from 0 to 7, giving eight days: today plus the next seven.
        for (int i = 0; i <= 7; i++) {
            date = sdf.format(calendar.getTime());
            days.add(date);
            calendar.add(Calendar.DATE, 1);
        }
        mWheelViewDay = findViewById(R.id.day);
        mWheelViewDay.setCyclic(false);
        mWheelViewDay.setAdapter(new ArrayWheelAdapter(days));
        mWheelViewDay.setTextSize(20);
        mWheelViewDay.setLineSpacingMultiplier(2.2f);
        // If curDate matches no label, no item is set here.
        for (int i = 0; i < days.size(); i++) {
            if (curDate.equalsIgnoreCase(days.get(i))) {
                mWheelViewDay.setCurrentItem(i);
                break;
            }
        }
    }


    public interface OnListener {
        void onSuccess(String day);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hw_day_popup_layout;
    }
}
