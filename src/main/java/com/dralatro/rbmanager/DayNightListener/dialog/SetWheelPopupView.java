/*
 * Bottom popup with one or two cyclic wheel pickers; mType decides the layout and the default
 * values. The constructor fills the item lists, using defaults when a list is null or empty, and
 * turns the wanted values select1 and select2 into wheel indices. onCreate then binds the wheels
 * found in the chosen layout and moves them to those indices. Confirm reads each wheel's current
 * position, calls the three-argument onSure for types 1 and 2 or the two-argument one for any
 * other type, and then closes the popup.
 */
package com.dralatro.rbmanager.DayNightListener.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.dralatro.rbmanager.DayNightListener.model.PickerItem;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetWheelPopupView extends BottomPopupView {

    public interface OnItemClickListener {
        void onItemClick(int pos);
        void onSure(int type, int sel);
        void onSure(int type, int hour, int min);
    }

    /**
     * Types 1 and 2 use two wheels; any other value uses a single wheel.
     */
    private int mType = 0;
    /**
     * These are wheel indices, not item values. Each stays 0 when its wanted value is not found.
     */
    private int mFirstItem = 0;
    private int mSecondItem = 0;
    private WheelView mWheelViewHour = null;
    private WheelView mWheelViewMin = null;

    private Context mCtx;
    private OnItemClickListener mOnItemClickListener;

    private List<PickerItem> mHourTotalItemList;
    private List<PickerItem> mMinTotalItemList;

    public SetWheelPopupView(@NonNull Context context) {
        super(context);
        this.mCtx = context;
    }

    public SetWheelPopupView(@NonNull Context context, int type, List<PickerItem> hourList, List<PickerItem> minList,
                             OnItemClickListener listener, int select1, int select2) {
        super(context);
        this.mCtx = context;
        this.mOnItemClickListener = listener;
        this.mType = type;

        // Type 1 defaults: 24 first-wheel items with values 0 to 23, and 60 second-wheel items
        // with values 0 to 59.
        if( mType == 1 ){
            if( hourList == null || hourList.size() == 0 ){
                mHourTotalItemList = new ArrayList<>();
                for(int i=0; i<24; i++)
                    mHourTotalItemList.add( new PickerItem(i,"小时") );
            }else{
                mHourTotalItemList = hourList;
            }
            if( minList == null || minList.size() == 0 ){
                mMinTotalItemList = new ArrayList<>();
                for(int i=0; i<60; i++)
                    mMinTotalItemList.add( new PickerItem(i,"分钟") );
            }else{
                mMinTotalItemList = minList;
            }
        }else if( mType == 2 ) {
            if( hourList == null || hourList.size() == 0 ){
                mHourTotalItemList = new ArrayList<>();
                // Type 2 defaults run from 1 to 29 on both wheels, 29 items each.
                for(int i=1; i<30; i++)
                    mHourTotalItemList.add( new PickerItem(i,"页") );
            }else{
                mHourTotalItemList = hourList;
            }
            if( minList == null || minList.size() == 0 ){
                mMinTotalItemList = new ArrayList<>();
                for(int i=1; i<30; i++)
                    mMinTotalItemList.add( new PickerItem(i,"页") );
            }else{
                mMinTotalItemList = minList;
            }
        }else {
            // single wheel: only the first list is used
            if( hourList == null || hourList.size() == 0 ){
                // Single-wheel default: 18 items with values 5 to 90 in steps of 5.
                // mMinTotalItemList stays null on this branch, and the later null checks depend on
                // that.
                mHourTotalItemList = new ArrayList<>();
                int min[];
                min = new int[] { 5,10,15,20,25,30,35,40,45,50,55,60,
                                  65,70,75,80,85,90};
                for(int i=0; i<min.length; i++)
                    mHourTotalItemList.add( new PickerItem(min[i],  " 分") );
            }else{
                mHourTotalItemList = hourList;
            }
        }

        // Finds the first item whose value equals select1. For example, with the single-wheel
        // defaults, select1 of 15 gives index 2, while 17 matches nothing and leaves index 0.
        for(int i=0; i<mHourTotalItemList.size(); i++){
            if( mHourTotalItemList.get(i).getData() == select1 ){
                mFirstItem = i;
                break;
            }
        }

        // Skipped for the single-wheel type, where the second list is null.
        if( mMinTotalItemList != null ){
            for(int i=0; i<mMinTotalItemList.size(); i++){
                if( mMinTotalItemList.get(i).getData() == select2 ){
                    mSecondItem = i;
                    break;
                }
            }
        }
    }

    /**
     * Picks the layout by type. The type-1 and type-2 layouts need wheels with the ids hour and
     * min; the other layout needs at least hour.
     */
    @Override
    protected int getImplLayoutId() {
        if( mType == 1 ){
            return R.layout.setwheel1_bottom_popup;
        }else if( mType == 2 ){
            return R.layout.setwheel2_bottom_popup;
        }else{
            return R.layout.setwheel0_bottom_popup;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_sure_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Item values, not indices, go to the listener. getCurrentItem gives a
                    // position, which is looked up in the same list the wheel's adapter shows.
                    if( mType == 1 || mType == 2){
                        PickerItem item1 = mHourTotalItemList.get(mWheelViewHour.getCurrentItem());
                        PickerItem item2 = mMinTotalItemList.get(mWheelViewMin.getCurrentItem());
                        mOnItemClickListener.onSure( mType, item1.getData(), item2.getData() );
                    }else{
                        PickerItem item1 = mHourTotalItemList.get(mWheelViewHour.getCurrentItem());
                        mOnItemClickListener.onSure( mType, item1.getData() );
                    }
                }
                dismiss();
            }

        });

        // A wheel is set up only when its list exists, so the single-wheel type never looks up the
        // min wheel.
        if( mHourTotalItemList != null ){
            mWheelViewHour = (WheelView) findViewById(R.id.hour);
            // A cyclic wheel wraps from the last item back to the first.
            mWheelViewHour.setCyclic(true);
            mWheelViewHour.setDividerColor(mCtx.getResources().getColor(R.color.underline_color) );
            mWheelViewHour.setAdapter(new ArrayWheelAdapter<>(mHourTotalItemList));
            mWheelViewHour.setTextSize(23);
            mWheelViewHour.setLineSpacingMultiplier(2.2f);
            mWheelViewHour.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });
            // Starts the wheel at the index found in the constructor.
            mWheelViewHour.setCurrentItem( mFirstItem );
        }

        if( mMinTotalItemList != null ){
            mWheelViewMin = (WheelView) findViewById(R.id.min);
            mWheelViewMin.setCyclic(true);
            mWheelViewMin.setDividerColor(mCtx.getResources().getColor(R.color.underline_color) );
            mWheelViewMin.setAdapter(new ArrayWheelAdapter<>(mMinTotalItemList));
            mWheelViewMin.setTextSize(23);
            mWheelViewMin.setLineSpacingMultiplier(2.2f);
            mWheelViewMin.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                }
            });
            mWheelViewMin.setCurrentItem( mSecondItem );
        }

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
    }

    /**
     * Height is capped at 60% of the window height.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .6f);
    }

}
