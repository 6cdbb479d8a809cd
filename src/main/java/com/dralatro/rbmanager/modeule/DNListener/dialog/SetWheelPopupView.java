/*
 * Shows a bottom popup with one or two cyclic wheels whose content depends on the type: type 1
 * gives an hour wheel (0 to 23) and a minute wheel (0 to 59), type 2 gives two page wheels (1 to
 * 29), and any other type gives a single wheel of minutes from 5 to 90 in steps of 5. Lists passed
 * by the caller replace these defaults when they are non-empty. The constructor converts the
 * initial hour and min values into wheel positions, getImplLayoutId picks the layout for the type,
 * and onCreate places the wheels at those positions. Confirming reads the current wheel items,
 * calls the two-value or one-value onSure, and then dismisses.
 */
package com.dralatro.rbmanager.modeule.DNListener.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.PickerItem;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class SetWheelPopupView extends BottomPopupView {
    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Selects the layout, the default item lists and whether one or two values are reported; 1 and
     * 2 are the only values with special handling.
     */
    private int mType;
    private WheelView mWheelViewHour, mWheelViewMin;
    private List<PickerItem> mHourTotalItemList;
    private List<PickerItem> mMinTotalItemList;

    /**
     * These are wheel positions, not values, and they stay 0 when no item matches the requested
     * hour or min.
     */
    private int mFirstItem = 0;
    private int mSecondItem = 0;

    public SetWheelPopupView(@NonNull Context context) {
        super(context);
        mCtx = context;
    }

    public SetWheelPopupView(@NonNull Context context, int type, List<PickerItem> hourTotalItemList, List<PickerItem> minTotalItemList
                             , OnItemClickListener onItemClickListener, int hour, int min) {
        super(context);
        mCtx = context;
        mOnItemClickListener = onItemClickListener;
        mType = type;
        // Type 1 defaults have one PickerItem per hour 0 to 23 and per minute 0 to 59, so a
        // value's position equals the value itself, e.g. hour 8 and min 30 land at positions 8 and
        // 30.
        if (mType == 1) {
            if (hourTotalItemList != null && hourTotalItemList.size() != 0) {
                mHourTotalItemList = hourTotalItemList;
            } else {
                mHourTotalItemList = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    mHourTotalItemList.add(new PickerItem(i, "时"));
                }
            }
            if (minTotalItemList != null && minTotalItemList.size() != 0) {
                mMinTotalItemList = minTotalItemList;
            } else {
                mMinTotalItemList = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    mMinTotalItemList.add(new PickerItem(i, "分钟"));
                }
            }
        }else if(mType == 2){
            //页数
            if (hourTotalItemList != null && hourTotalItemList.size() != 0) {
                mHourTotalItemList = hourTotalItemList;
            } else {
                mHourTotalItemList = new ArrayList<>();
                // Starting at 1 and stopping before 30 yields 29 items, 1 to 29, so the value 5
                // sits at position 4.
                for (int i = 1; i < 30; i++) {
                    mHourTotalItemList.add(new PickerItem(i, "页"));
                }
            }
            //页数
            if (minTotalItemList != null && minTotalItemList.size() != 0) {
                mMinTotalItemList = minTotalItemList;
            } else {
                mMinTotalItemList = new ArrayList<>();
                for (int i = 1; i < 30; i++) {
                    mMinTotalItemList.add(new PickerItem(i, "页"));
                }
            }
        } else {
            if (hourTotalItemList != null && hourTotalItemList.size() != 0) {
                mHourTotalItemList = hourTotalItemList;
            } else {
                mHourTotalItemList = new ArrayList<>();
                // Eighteen multiples of 5, so for an hour argument of 30 the search below finds
                // position 5.
                int arr[] = new int[]{5,10,15,20,25,30,35,40,45,50,55,60,65,70,75,80,85,90};
                for (int i = 0; i < 18; i++) {
                    mHourTotalItemList.add(new PickerItem(arr[i], " 分"));
                }
            }
        }

        // Linear search for the first item whose data equals hour; it stores an index because the
        // wheel is positioned by index.
        for(int i=0; i<mHourTotalItemList.size(); i++){
            PickerItem item = mHourTotalItemList.get(i);
            if(item.getData() == hour){
                mFirstItem = i;
                break;
            }
        }
        // Only types 1 and 2 have a second wheel; otherwise min is ignored.
        if(mMinTotalItemList != null){
            for(int i=0; i<mMinTotalItemList.size(); i++){
                PickerItem item = mMinTotalItemList.get(i);
                if(item.getData() == min){
                    mSecondItem = i;
                    break;
                }
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        // onCreate looks up R.id.hour for every type and R.id.min only when the minute list
        // exists, which happens for types 1 and 2.
        if(mType == 1){
            return R.layout.setwheel1_bottom_popup;
        }else if(mType == 2){
            return R.layout.setwheel2_bottom_popup;
        }else{
            return R.layout.setwheel0_bottom_popup;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_sure_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reads values through each wheel's current index into the same lists the
                    // adapters were built from, so wheel order and list order must match.
                    if(mType == 1 || mType == 2) {
                        PickerItem hour = mHourTotalItemList.get(mWheelViewHour.getCurrentItem());
                        PickerItem min = mMinTotalItemList.get(mWheelViewMin.getCurrentItem());
                        mOnItemClickListener.onSure(mType, hour.getData(), min.getData());
                    } else {
                        PickerItem item = mHourTotalItemList.get(mWheelViewHour.getCurrentItem());
                        mOnItemClickListener.onSure(mType, item.getData());
                    }
                }
                dismiss();
            }
        });
        if(mHourTotalItemList != null) {
            mWheelViewHour = findViewById(R.id.hour);
            // Cyclic wheels wrap past the ends; with the type 1 defaults, scrolling up from minute
            // 0 reaches 59.
            mWheelViewHour.setCyclic(true);
            mWheelViewHour.setDividerColor(mCtx.getResources().getColor(R.color.underline_color));
            mWheelViewHour.setAdapter(new ArrayWheelAdapter<PickerItem>(mHourTotalItemList));
            mWheelViewHour.setTextSize(23);
            mWheelViewHour.setLineSpacingMultiplier(2.2f);
            mWheelViewHour.setOnItemSelectedListener(new OnItemSelectedListener(){

                @Override
                public void onItemSelected(int index) {

                }
            });
            // The position is applied after the adapter is set, so that mFirstItem indexes the
            // list that was just loaded.
            mWheelViewHour.setCurrentItem(mFirstItem);
        }
        if(mMinTotalItemList != null) {
            mWheelViewMin = findViewById(R.id.min);
            mWheelViewMin.setCyclic(true);
            mWheelViewMin.setDividerColor(mCtx.getResources().getColor(R.color.underline_color));
            mWheelViewMin.setAdapter(new ArrayWheelAdapter<PickerItem>(mMinTotalItemList));
            mWheelViewMin.setTextSize(23);
            mWheelViewMin.setLineSpacingMultiplier(2.2f);
            mWheelViewMin.setOnItemSelectedListener(new OnItemSelectedListener(){

                @Override
                public void onItemSelected(int index) {

                }
            });
            mWheelViewMin.setCurrentItem(mSecondItem);
        }
    }
    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Limits the popup to 60% of the window height.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.6f);
    }

    @Override
    protected void onDismiss() {

    }

    public interface OnItemClickListener {
        void onSure(int type, int hour, int min);
        void onSure(int type, int value);
        void onItemClick(int pos);
    }

}
