/*
 * Lets the user pick a date and time from today through 30 days ahead on three wheels (day, hour,
 * minute) and returns it as epoch seconds. The constructor stores a starting time in seconds,
 * where 0 means now. onCreate sets the title and confirm button, then fills the wheels and moves
 * them to that starting time. On confirm, calcTimeSecond rebuilds seconds from the selected day
 * string and the hour and minute indexes and passes them to OnListener.onSuccess before
 * dismissing.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.HourItem;
import com.dralatro.rbmanager.mode.entity.MinuteItem;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;
import com.dralatro.rbmanager.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HwDatePopupWindow extends BottomPopupView {
    private static final String TAG = "HwDatePopupWindow";
    private WheelView mWheelViewDay;
    private WheelView mWheelViewHour;
    private WheelView mWheelViewMin;
    private OnListener mOnListener;
    /**
     * Seconds since the epoch, not milliseconds; it is multiplied by 1000 wherever DateUtil
     * formats it.
     */
    private long mCurTime;
    /**
     * Day labels in "yyyy年MM月dd日" form, today first; list index equals day-wheel item index, which
     * calcTimeSecond relies on.
     */
    private ArrayList<String> days = new ArrayList<>();
    private String mTitle;

    public HwDatePopupWindow(Context context, String title,long curTime, OnListener listener) {
        super(context);
        mOnListener = listener;
        // A curTime of 0 is read as "now", and dividing by 1000 turns the millisecond clock into
        // seconds to match the stored unit.
        if (curTime ==0 ){
            mCurTime = System.currentTimeMillis()/1000;
        }else {
            mCurTime = curTime;
        }
        Log.i(TAG, "HwDatePopupWindow: " + mCurTime);
        mTitle =  title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_sure_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentSec = calcTimeSecond();
                Log.i(TAG, "onClick: " + currentSec);
                if (mOnListener != null) {
                    mOnListener.onSuccess(currentSec);
                }
                dismiss();
            }
        });
        TextView titleTV = findViewById(R.id.tv_date_title);
        titleTV.setText(mTitle);

        initTimePicker();
    }


    /**
     * Turns the selected day label back into seconds with DateUtil.getTimeStamp (divided by 1000),
     * adds hour times 3600 and minute times 60, then adds 50. For example, hour item 9 and minute
     * item 30 add 32400 + 1800 + 50 = 34250 seconds to the day value.
     */
    private long calcTimeSecond() {
        long currentSec = 0;
        String day = days.get(mWheelViewDay.getCurrentItem());
        Log.i(TAG, "day: " + day);
        long daySec = DateUtil.getTimeStamp("yyyy年MM月dd日", day) / 1000;
        Log.i(TAG, "daySec: " + daySec);
        // The hour wheel holds 0 to 23 in order, so its item index is the hour itself; the same
        // holds for minutes 0 to 59.
        int hourSec = mWheelViewHour.getCurrentItem() * (60 * 60);
        Log.i(TAG, "hourSec: " + hourSec);
        int minSec = mWheelViewMin.getCurrentItem() * (60);
        Log.i(TAG, "minSec: " + minSec);
        currentSec = daySec + hourSec + minSec + 50;
        Log.i(TAG, "currentSec: " + currentSec);
        return currentSec;
    }

    /**
     * Fills 31 day labels (i from 0 to 30) from the current calendar day and selects the label
     * matching mCurTime's date. If mCurTime falls outside that range, no item is set here.
     */
    private void initDayPicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        String date;
        for (int i = 0; i <= 30; i++) {
            date = sdf.format(calendar.getTime());
            days.add(date);
            calendar.add(Calendar.DATE, 1);
        }
        mWheelViewDay = findViewById(R.id.day);
        mWheelViewDay.setCyclic(false);
        mWheelViewDay.setAdapter(new ArrayWheelAdapter(days));
        mWheelViewDay.setTextSize(20);
        mWheelViewDay.setLineSpacingMultiplier(2.2f);
        String curTimeString = DateUtil.getDateStr("yyyy年MM月dd日", mCurTime * 1000);
        Log.i(TAG, "curTimeString: " + curTimeString);
        // Labels are unique days, so the first match is the only one and the loop can stop.
        for (int i = 0; i < days.size(); i++) {
            if (curTimeString.equalsIgnoreCase(days.get(i))) {
                mWheelViewDay.setCurrentItem(i);
                break;
            }
        }
    }

    private void initHourPicker() {
        mWheelViewHour = findViewById(R.id.hour);
        mWheelViewHour.setCyclic(false);
        List<HourItem> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            HourItem item = new HourItem();
            item.setHour(i);
            hours.add(item);
        }
        mWheelViewHour.setAdapter(new ArrayWheelAdapter<HourItem>(hours));
        mWheelViewHour.setTextSize(20);
        mWheelViewHour.setLineSpacingMultiplier(2.2f);
    }

    /**
     * Besides building the minute wheel, this sets the hour wheel's selection too, so it must run
     * after initHourPicker has assigned mWheelViewHour.
     */
    private void initMinPicker() {
        mWheelViewMin = findViewById(R.id.min);
        mWheelViewMin.setCyclic(false);
        List<MinuteItem> mins = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            MinuteItem item = new MinuteItem();
            item.setMinute(i);
            mins.add(item);
        }
        mWheelViewMin.setAdapter(new ArrayWheelAdapter<MinuteItem>(mins));
        mWheelViewMin.setTextSize(20);
        mWheelViewMin.setLineSpacingMultiplier(2.2f);
        // "HH:mm" is 24-hour, so "08:05" splits into "08" and "05", and Integer.valueOf turns them
        // into hour item 8 and minute item 5.
        String hourMin = DateUtil.getDateStr("HH:mm", mCurTime * 1000);
        Log.i(TAG, "hourMin: " + hourMin);
        String[] s = hourMin.split(":");
        mWheelViewHour.setCurrentItem(Integer.valueOf(s[0]));
        mWheelViewMin.setCurrentItem(Integer.valueOf(s[1]));
    }

    private void initTimePicker() {
        // The order matters: days must be filled before calcTimeSecond reads them, and the hour
        // wheel must exist before initMinPicker selects its item.
        initDayPicker();
        initHourPicker();
        initMinPicker();
    }


    public interface OnListener {
        void onSuccess(long date);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.hw_date_popup_layout;
    }
}
