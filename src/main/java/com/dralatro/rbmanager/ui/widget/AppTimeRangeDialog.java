/*
 * Bottom sheet dialog for picking a start and end time of day, each held as seconds from midnight,
 * and checking the range against existing periods before reporting it. newInstance packs the
 * initial times, the period list, the edited index and the edit flag into arguments. onCreate
 * reads them back from saved state or from the arguments, and onSaveInstanceState writes them out
 * again. init wires two cyclic wheels for hour and minute and a two-tab list, and the selected tab
 * decides whether wheel changes rewrite mStartTime or mEndTime. Confirm checks order, then
 * overlap, and then calls TimeRangeListener.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.HourItem;
import com.dralatro.rbmanager.mode.entity.MinuteItem;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AppTimeRangeDialog extends AbsBaseCircleDialog {

    /**
     * These keys are shared by the arguments bundle and the saved-state bundle, so both paths in
     * onCreate read the same names.
     */
    private static final String PERIOD_TIME_LIST = "period_time_list";
    private static final String PERIOD_LIST_INDEX = "period_list_index";
    private static final String START_TIME = "start_time";
    private static final String END_TIME = "end_time";
    private static final String IS_EDIT = "is_edit";

    private TextView mBtnConfirm;
    private WheelView mWheelViewHour;
    private WheelView mWheelViewMin;
    private RecyclerView mRecyclerView;
    private TimeAdapter mTimeAdapter;
    private List<Item> mItemList;
    /**
     * Seconds from midnight, built as hour * 3600 + minute * 60 by the wheel listeners, so 08:30
     * is 30600.
     */
    private int mStartTime;
    private int mEndTime;
    /**
     * Set only through setTimeRangeListener and not kept in any bundle. Without it, confirm passes
     * validation but neither reports nor dismisses.
     */
    private TimeRangeListener myListener = null;
    private ArrayList<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> mPeriodBeanArrayList;
    /**
     * Position of the period being edited in mPeriodBeanArrayList; it is only read when isEdit is
     * true.
     */
    private int mPeriodListIndex;
    private boolean isEdit;

    /**
     * A public no-argument constructor lets the framework recreate the fragment; its state then
     * comes from the arguments or saved state.
     */
    public AppTimeRangeDialog() {

    }

    /**
     * The listener is set on the instance directly, while every other value travels in the
     * arguments bundle.
     */
    public static AppTimeRangeDialog newInstance(TimeRangeListener myListener, int start, int end,
                              ArrayList<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periodsBeans,
                              int periodListIndex, boolean isEdit) {
        AppTimeRangeDialog fragment = new AppTimeRangeDialog();
        fragment.setTimeRangeListener(myListener);
        Bundle args = new Bundle();
        args.putInt(START_TIME, start);
        args.putInt(END_TIME, end);
        args.putParcelableArrayList(PERIOD_TIME_LIST, periodsBeans);
        args.putInt(PERIOD_LIST_INDEX, periodListIndex);
        args.putBoolean(IS_EDIT, isEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence so wheel edits made before recreation survive it; the
        // arguments only seed a fresh dialog.
        if (savedInstanceState != null) {
            mStartTime = savedInstanceState.getInt(START_TIME, 0);
            mEndTime = savedInstanceState.getInt(END_TIME, 0);
            isEdit = savedInstanceState.getBoolean(IS_EDIT, false);
            mPeriodBeanArrayList = savedInstanceState.getParcelableArrayList(PERIOD_TIME_LIST);
            mPeriodListIndex = savedInstanceState.getInt(PERIOD_LIST_INDEX);
        } else {
            // Assumes the dialog came from newInstance, because getArguments() is dereferenced
            // without a null check.
            mStartTime = getArguments().getInt(START_TIME, 0);
            mEndTime = getArguments().getInt(END_TIME, 0);
            mPeriodBeanArrayList = getArguments().getParcelableArrayList(PERIOD_TIME_LIST);
            mPeriodListIndex = getArguments().getInt(PERIOD_LIST_INDEX);
            isEdit = getArguments().getBoolean(IS_EDIT, false);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(START_TIME, mStartTime);
        outState.putInt(END_TIME, mEndTime);
        outState.putBoolean(IS_EDIT, isEdit);
        outState.putParcelableArrayList(PERIOD_TIME_LIST, mPeriodBeanArrayList);
        outState.putInt(PERIOD_LIST_INDEX, mPeriodListIndex);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.time_range_dialog_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The window is configured here, after the view exists, so getView() returns the layout
        // inflated in createView.
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(true);
        setGravity(Gravity.BOTTOM);
        setCanceledBack(true);
        setCanceledOnTouchOutside(true);
        setWidth(1.0f);
        setMaxHeight(0.80f);
        setRadius(0);
        setY(0);
        setAnimations(R.style.dialogWindowAnim);

        View view = getView();

        init(view);
    }

    private void init(View view) {
        mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // End must be strictly after start, so equal times are rejected before the overlap
                // check runs.
                if (mEndTime <= mStartTime) {
                    UIUtils.showToast(R.string.set_time_time_ver_dialog_error_1);
                } else if (isInvalidTime()) {
                    UIUtils.showToast(R.string.set_time_time_ver_dialog_error_2);
                } else {
                    if (myListener != null) {
                        myListener.onConfirm(isEdit, mStartTime, mEndTime);
                        dismissAllowingStateLoss();
                    }
                }
            }
        });
        // 24 entries, so a wheel index equals the hour.
        mWheelViewHour = (WheelView) view.findViewById(R.id.hour);
        mWheelViewHour.setCyclic(true);
        List<HourItem> itemListHour = new ArrayList<HourItem>();
        for (int i = 0; i < 24; i++) {
            HourItem item = new HourItem();
            item.setHour(i);
            itemListHour.add(item);
        }
        mWheelViewHour.setAdapter(new ArrayWheelAdapter(itemListHour));
        mWheelViewHour.setTextSize(23);
        mWheelViewHour.setLineSpacingMultiplier(2.2f);
        mWheelViewHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The adapter's first item decides which bound this wheel edits. mTimeAdapter and
                // mWheelViewMin are assigned later in init and are read only when the callback
                // fires.
                if(mTimeAdapter.getData().get(0).getSelect()){
                    // For example, hour index 8 with minute 30 gives 8 * 3600 + 30 * 60 = 30600.
                    mStartTime = index * 3600 + mWheelViewMin.getCurrentItem() * 60;
                    mTimeAdapter.getData().get(0).setTimeString(Util.getTimeFormat(mStartTime));
                    mTimeAdapter.notifyItemChanged(0);
                } else {
                    mEndTime = index * 3600 + mWheelViewMin.getCurrentItem() * 60;
                    mTimeAdapter.getData().get(1).setTimeString(Util.getTimeFormat(mEndTime));
                    mTimeAdapter.notifyItemChanged(1);
                }
            }
        });

        // 60 entries, so the index equals the minute. This listener mirrors the hour one with the
        // roles of the two wheels swapped.
        mWheelViewMin = (WheelView) view.findViewById(R.id.min);
        mWheelViewMin.setCyclic(true);
        List<MinuteItem> itemListMin = new ArrayList<MinuteItem>();
        for (int i = 0; i < 60; i++) {
            MinuteItem item = new MinuteItem();
            item.setMinute(i);
            itemListMin.add(item);
        }
        mWheelViewMin.setAdapter(new ArrayWheelAdapter(itemListMin));
        mWheelViewMin.setTextSize(23);
        mWheelViewMin.setLineSpacingMultiplier(2.2f);
        mWheelViewMin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(mTimeAdapter.getData().get(0).getSelect()){
                    mStartTime = mWheelViewHour.getCurrentItem() * 3600 + index * 60;
                    mTimeAdapter.getData().get(0).setTimeString(Util.getTimeFormat(mStartTime));
                    mTimeAdapter.notifyItemChanged(0);
                } else {
                    mEndTime = mWheelViewHour.getCurrentItem() * 3600 + index * 60;
                    mTimeAdapter.getData().get(1).setTimeString(Util.getTimeFormat(mEndTime));
                    mTimeAdapter.notifyItemChanged(1);
                }
            }
        });

        // The start tab is selected first, so the wheels open on the start time.
        mWheelViewHour.setCurrentItem(Util.getHour(mStartTime));
        mWheelViewMin.setCurrentItem(Util.getMinute(mStartTime));

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Exactly two tabs: position 0 for start and position 1 for end. The wheel listeners and
        // the click handler address them by these positions.
        final String[] arraySets = {"开始时间", "结束时间"};
        mItemList = new ArrayList<>();
        for(int i = 0; i < 2; i++){
            Item item = new Item();
            if(i == 0){
                item.setSelect(true);
                item.setTimeString(Util.getTimeFormat(mStartTime));
            } else {
                if(i == 1){
                    item.setSelect(false);
                    item.setTimeString(Util.getTimeFormat(mEndTime));
                }
            }
            item.setTitle(arraySets[i]);

            mItemList.add(item);
        }
        mTimeAdapter = new TimeAdapter(mItemList);

        mTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Item item = (Item) adapter.getItem(position);
                // Tapping the tab that is already selected changes nothing.
                if(item.getSelect()){
                    return;
                }

                //select status change
                item.setSelect(!item.getSelect());
                // The tapped item was just set to selected, so every other item gets the opposite
                // value, which keeps exactly one tab selected.
                List<Item> itemList = adapter.getData();
                for(int i = 0; i < itemList.size(); i++){
                    if(i != position){
                        itemList.get(i).setSelect(!item.getSelect());
                    }
                }
                adapter.notifyDataSetChanged();

                //change time
                if(position == 0){
                    // Moving the wheels to the stored time of the newly selected tab makes later
                    // scrolls start from that bound.
                    mWheelViewHour.setCurrentItem(Util.getHour(mStartTime));
                    mWheelViewMin.setCurrentItem(Util.getMinute(mStartTime));
                } else if(position == 1) {
                    mWheelViewHour.setCurrentItem(Util.getHour(mEndTime));
                    mWheelViewMin.setCurrentItem(Util.getMinute(mEndTime));
                }
            }
        });

        mRecyclerView.setAdapter(mTimeAdapter);
    }

    /**
     * Reports a clash when the start lies inside an existing period or the range covers a period's
     * start, with inclusive bounds. With an existing 32400–36000 (09:00–10:00), both 28800–32400
     * and 36000–39600 clash because they touch at an end.
     */
    private boolean isInvalidTime() {

        boolean flag = false;
        //add new time range
        if (mPeriodBeanArrayList != null && !isEdit) {

            for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean : mPeriodBeanArrayList) {
                if ((mStartTime >= periodsBean.getStart() && mStartTime <= periodsBean.getEnd())
                        || (mStartTime <= periodsBean.getStart()
                        && mEndTime >= periodsBean.getStart())) {
                    flag = true;
                    break;
                }
            }
        }

        //edit time range
        if (mPeriodBeanArrayList != null && isEdit && mPeriodListIndex < mPeriodBeanArrayList.size()) {
            // The period being edited is skipped so it is not compared with
            // itself. An out-of-range index skips the check entirely.
            for (int i = 0; i < mPeriodBeanArrayList.size(); i++) {
                if (i == mPeriodListIndex) {
                    continue;
                }
                AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean = mPeriodBeanArrayList.get(i);
                // Same test as the add branch, applied to every period except the one being
                // edited.
                if ((mStartTime >= periodsBean.getStart() && mStartTime <= periodsBean.getEnd())
                        || (mStartTime <= periodsBean.getStart()
                        && mEndTime >= periodsBean.getStart())) {
                    flag = true;
                    break;
                }
            }
        }

        return flag;
    }

    /**
     * Renders each Item. The selected tab shows its underline and the select color, while the
     * other hides the line with INVISIBLE so the row keeps its height.
     */
    public class TimeAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

        public TimeAdapter(List<Item> data) {
            super(R.layout.list_item_set_time_dialog_time_range_list_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Item item) {
            helper.setText(R.id.time, item.getTimeString());
            helper.setText(R.id.title, item.getTitle());
            if(item.getSelect()){
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.title,
                        UIUtils.getColor(R.color.time_dialog_title_select_color));
                helper.setTextColor(R.id.time,
                        UIUtils.getColor(R.color.time_dialog_title_select_color));

            } else {
                helper.getView(R.id.line).setVisibility(View.INVISIBLE);
                helper.setTextColor(R.id.title,
                        UIUtils.getColor(R.color.time_dialog_title_unselect_color));
                helper.setTextColor(R.id.time,
                        UIUtils.getColor(R.color.time_dialog_title_unselect_color));
            }
        }
    }

    /**
     * Holds the state of one tab: the selected flag, the title and the time text already formatted
     * for display.
     */
    public static class Item{
        private boolean select;
        private String title;
        private String timeString;

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean getSelect() {
            return select;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        public String getTimeString() {
            return timeString;
        }
    }



    public void setTimeRangeListener(TimeRangeListener timeRangeListener){
        this.myListener = timeRangeListener;
    }
    /**
     * Called with isEdit and a start and end already checked so that end is after start and no
     * stored period overlaps.
     */
    public interface TimeRangeListener {
        void onConfirm(boolean isEdit, int start, int end);
    }
}
