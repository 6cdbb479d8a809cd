/*
 * Shows a bottom-anchored dialog where the user picks a start and an end time of day with two
 * cyclic wheels (hour 0–23, minute 0–59) and returns them through TimeRangeListener.onConfirm. A
 * horizontal two-entry list chooses which bound the wheels edit. Entry 0 holds mStartTime and
 * entry 1 holds mEndTime, both in seconds since midnight. Each wheel change recomputes the
 * selected bound and refreshes that entry's text. State comes from the arguments set by
 * newInstance, or from the saved bundle after recreation, and init runs from onActivityCreated
 * once the view exists.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.HourItem;
import com.dralatro.rbmanager.mode.entity.MinuteItem;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TimeRangeDialog extends AbsBaseCircleDialog {

    /**
     * Start and end of the range in seconds since midnight; the wheel listeners rewrite whichever
     * one is selected in the list.
     */
    private int mStartTime;
    private int mEndTime;
    /**
     * When true the range replaces the period at mPeriodListIndex, and that period is then left
     * out of the overlap check.
     */
    private boolean isEdit;
    private int mPeriodListIndex;
    /**
     * Existing periods the new range is checked against; when null the overlap check is skipped
     * entirely.
     */
    private ArrayList<TimeSettingResponse.DataBean.PeriodsBean> mPeriodBeanArrayList;

    private WheelView mWheelViewHour;
    private WheelView mWheelViewMin;
    private RecyclerView mRecyclerView;
    private TextView mBtnConfirm;
    private List<Item> mItemList;
    private TimeAdapter mTimeAdapter;
    private TimeRangeListener myListener = null;

    /**
     * Keys shared by the arguments bundle and the saved-instance bundle, so onCreate reads both
     * sources the same way.
     */
    private final static String START_TIME = "start_time";
    private final static String END_TIME = "end_time";
    private final static String IS_EDIT = "is_edit";
    private final static String PERIOD_TIME_LIST = "period_time_list";
    private final static String PERIOD_LIST_INDEX = "period_list_index";

    public interface TimeRangeListener {
        void onConfirm(boolean isEdit, int startTime, int endTime);
    }

    /**
     * Puts every input except the listener into the arguments bundle so it survives recreation;
     * the listener is held only in a field.
     */
    public static TimeRangeDialog newInstance(TimeRangeListener listener, int startTime, int endTime,
                                              ArrayList<TimeSettingResponse.DataBean.PeriodsBean> dataBeanList,
                                              int periodListIndex, boolean isEdit) {

        TimeRangeDialog dialog = new TimeRangeDialog();
        dialog.setTimeRangeListener(listener);

        Bundle args = new Bundle();
        args.putInt(START_TIME,startTime);
        args.putInt(END_TIME,endTime);
        args.putParcelableArrayList(PERIOD_TIME_LIST,dataBeanList);
        args.putInt(PERIOD_LIST_INDEX,periodListIndex);
        args.putBoolean(IS_EDIT,isEdit);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved bundle takes precedence over the arguments, so edits made before recreation are
        // kept; the arguments path assumes the dialog came from newInstance, since getArguments()
        // is used without a null check.
        if (savedInstanceState != null){
            mStartTime = savedInstanceState.getInt(START_TIME,0);
            mEndTime = savedInstanceState.getInt(END_TIME,0);
            isEdit = savedInstanceState.getBoolean(IS_EDIT,false);

            mPeriodBeanArrayList = savedInstanceState.getParcelableArrayList(PERIOD_TIME_LIST);
            mPeriodListIndex = savedInstanceState.getInt(PERIOD_LIST_INDEX);
        }else {
            mStartTime = getArguments().getInt(START_TIME,0);
            mEndTime = getArguments().getInt(END_TIME,0);
            mPeriodBeanArrayList = getArguments().getParcelableArrayList(PERIOD_TIME_LIST);
            mPeriodListIndex = getArguments().getInt(PERIOD_LIST_INDEX);
            isEdit = getArguments().getBoolean(IS_EDIT,false);

        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current, possibly edited, bounds under the same keys onCreate reads back.
        outState.putInt(START_TIME,mStartTime);
        outState.putInt(END_TIME,mEndTime);
        outState.putBoolean(IS_EDIT,isEdit);

        outState.putParcelableArrayList(PERIOD_TIME_LIST,mPeriodBeanArrayList);
        outState.putInt(PERIOD_LIST_INDEX,mPeriodListIndex);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.time_range_dialog_layout, container, false);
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
        // init needs the inflated view, which exists here because createView has already run.
        init(getView());
    }

    private void init(View view) {

        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: the end must be strictly after the start, so 09:00–09:00
                // (32400 and 32400) is rejected before the overlap test runs.
                if (mEndTime <= mStartTime) {
                    UIUtils.showToast(R.string.set_time_time_ver_dialog_error_1);
                    return;
                }

                if (isInvalidTime()){
                    UIUtils.showToast(R.string.set_time_time_ver_dialog_error_2);
                    return;
                }

                // Without a listener the click does nothing and the dialog stays open; with one,
                // the values are delivered before dismissal.
                if (myListener != null) {
                    myListener.onConfirm(isEdit,mStartTime, mEndTime);
                    dismissAllowingStateLoss();
                }

            }
        });

        mWheelViewHour = view.findViewById(R.id.hour);
        mWheelViewHour.setCyclic(true);
        List<HourItem> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            HourItem item = new HourItem();
            item.setHour(i);
            hourList.add(item);
        }
        mWheelViewHour.setAdapter(new ArrayWheelAdapter<HourItem>(hourList));
        mWheelViewHour.setTextSize(23f);
        mWheelViewHour.setLineSpacingMultiplier(2.2f);
        mWheelViewHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Entry 0 being selected means the wheels edit the start, otherwise they edit the
                // end; hour 8 with minute 30 gives 8*3600 + 30*60 = 30600 seconds.
                if (mTimeAdapter.getData().get(0).getSelect()) {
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

        mWheelViewMin = view.findViewById(R.id.min);
        mWheelViewMin.setCyclic(true);
        List<MinuteItem> minList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            MinuteItem item = new MinuteItem();
            item.setMinute(i);
            minList.add(item);
        }
        mWheelViewMin.setAdapter(new ArrayWheelAdapter<MinuteItem>(minList));
        mWheelViewMin.setTextSize(23f);
        mWheelViewMin.setLineSpacingMultiplier(2.2f);
        mWheelViewMin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Same mapping as the hour wheel, with the minute taken from index and the hour
                // read from the other wheel.
                if (mTimeAdapter.getData().get(0).getSelect()) {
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

        // The wheels open on the start time because entry 0 is the one selected at first.
        mWheelViewHour.setCurrentItem(Util.getHour(mStartTime));
        mWheelViewMin.setCurrentItem(Util.getMinute(mStartTime));


        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        String[] titles = {"开始时间", "结束时间"};
        mItemList = new ArrayList<>();
        // Builds exactly two entries: index 0 starts selected with the start text, index 1
        // unselected with the end text; the position checks in the listeners depend on this order.
        for (int i = 0; i < titles.length; i++) {
            Item item = new Item();
            if (i == 0) {
                item.setSelect(true);
                item.setTimeString(Util.getTimeFormat(mStartTime));
            } else if (i == 1) {
                item.setSelect(false);
                item.setTimeString(Util.getTimeFormat(mEndTime));
            }
            item.setTitle(titles[i]);
            mItemList.add(item);
        }
        mTimeAdapter = new TimeAdapter(mItemList);
        mTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Item item = (Item) adapter.getItem(position);
                // Tapping the entry that is already selected changes nothing, including the wheel
                // positions.
                if (item.getSelect()) {
                    return;
                }
                // The tapped entry becomes selected and every other entry gets the opposite value,
                // so exactly one entry is selected after each tap.
                item.setSelect(!item.getSelect());
                List<Item> list = adapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setSelect(!item.getSelect());
                    }
                }
                adapter.notifyDataSetChanged();
                // Moves the wheels to the stored time of the newly selected bound, so the next
                // wheel change starts from that value.
                if (position == 0) {
                    mWheelViewHour.setCurrentItem(Util.getHour(mStartTime));
                    mWheelViewMin.setCurrentItem(Util.getMinute(mStartTime));
                } else if (position == 1) {

                    mWheelViewHour.setCurrentItem(Util.getHour(mEndTime));
                    mWheelViewMin.setCurrentItem(Util.getMinute(mEndTime));
                }
            }
        });
        mRecyclerView.setAdapter(mTimeAdapter);

    }

    /**
     * Returns true when the range collides with a listed period: either the start lies within a
     * period, both ends inclusive, or the range encloses a whole period. With a period of
     * 3600–7200, a start of 7200 collides through the inclusive end, and 0–9000 collides by
     * enclosing it.
     */
    private boolean isInvalidTime(){
        boolean isInvalid = false;

        // Add mode compares against every listed period.
        if (mPeriodBeanArrayList !=null && !isEdit){

            for (TimeSettingResponse.DataBean.PeriodsBean periodsBean : mPeriodBeanArrayList) {
                if ((mStartTime >= periodsBean.getStart() && mStartTime <= periodsBean.getEnd())
                        || (mStartTime <= periodsBean.getStart() && mEndTime >= periodsBean.getEnd())){
                    return true;
                }
            }
        }

        // In edit mode, the period at mPeriodListIndex is skipped when comparing, so the range is
        // not checked against its own old value. The size check skips
        // this step when the index is out of range.
        if (mPeriodBeanArrayList != null && isEdit && mPeriodListIndex < mPeriodBeanArrayList.size()){
            for (int i = 0; i < mPeriodBeanArrayList.size(); i++) {
                if (i == mPeriodListIndex) {
                    continue;
                }
                TimeSettingResponse.DataBean.PeriodsBean periodsBean = mPeriodBeanArrayList.get(i);
                if ((mStartTime >= periodsBean.getStart() && mStartTime <= periodsBean.getEnd())
                        || (mStartTime <= periodsBean.getStart() && mEndTime >= periodsBean.getEnd())){
                    return true;
                }
            }
        }

        // Reached only when no period matched, so the result here is false.
        return isInvalid;
    }

    /**
     * The selected entry shows its underline and the select colour on both texts; the other hides
     * the line with INVISIBLE, so the row keeps its size.
     */
    public class TimeAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

        public TimeAdapter(List<Item> dataList) {
            super(R.layout.list_item_set_time_dialog_time_range_list_layout, dataList);
        }

        @Override
        protected void convert(BaseViewHolder helper, Item item) {
            helper.setText(R.id.time, item.getTimeString());
            helper.setText(R.id.title, item.getTitle());
            if (item.getSelect()) {
                helper.getView(R.id.line).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.title, UIUtils.getColor(R.color.time_dialog_title_select_color));
                helper.setTextColor(R.id.time, UIUtils.getColor(R.color.time_dialog_title_select_color));
            } else {
                helper.getView(R.id.line).setVisibility(View.INVISIBLE);
                helper.setTextColor(R.id.title, UIUtils.getColor(R.color.time_dialog_title_unselect_color));
                helper.setTextColor(R.id.time, UIUtils.getColor(R.color.time_dialog_title_unselect_color));
            }
        }
    }

    public void setTimeRangeListener(TimeRangeListener listener) {
        this.myListener = listener;
    }

    /**
     * Row model for the two bound entries: a selection flag, a title and the formatted time text
     * that TimeAdapter binds.
     */
    public static class Item {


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
}
