/*
 * Bottom dialog that lets the user pick a lamp on time and off time, each held as seconds after
 * midnight. Two tabs in a horizontal list choose which of the two times the hour and minute wheels
 * edit. Scrolling either wheel combines both wheels into a new total for the selected tab and
 * refreshes that tab's label. The times come from the creation arguments or from saved state, and
 * are written back on save. Confirming passes the pair to the listener only when the end is later
 * than the start, then closes the dialog.
 */
package com.dralatro.rbmanager.modeule.lamp.view;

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
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LampUseTimeDialog extends AbsBaseCircleDialog {
    /**
     * Bundle keys shared by the creation arguments and the saved instance state.
     */
    private static final String START_TIME = "start_time";
    private static final String END_TIME = "end_time";
    private TextView mBtnConfirm;
    private WheelView mWheelViewHour;
    private WheelView mWheelViewMin;
    private RecyclerView mRecyclerView;
    private TimeAdapter mTimeAdapter;
    /**
     * Always two tabs: index 0 is the start (on) time and index 1 the end (off) time, with one of
     * them selected at a time.
     */
    private List<Item> mItemList;

    /**
     * Row model for one tab: whether it is the active tab, its label and its formatted time text.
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

    /**
     * May be null; confirming still closes the dialog without reporting.
     */
    private TimeRangeListener myListener = null;
    /**
     * Seconds after midnight, e.g. 07:30 is 7*3600 + 30*60 = 27000.
     */
    private int mStartTime;
    private int mEndTime;

    /**
     * Only the two times go into the arguments bundle; the listener is kept in a plain field.
     */
    public static LampUseTimeDialog newInstance(TimeRangeListener listener, int startTime, int endTime) {
        LampUseTimeDialog dialog = new LampUseTimeDialog();
        dialog.setTimeRangeListener(listener);
        Bundle bundle = new Bundle();
        bundle.putInt(START_TIME, startTime);
        bundle.putInt(END_TIME, endTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so edits made before re-creation are kept; a
        // missing key reads as 0 (midnight).
        if (savedInstanceState != null) {
            mStartTime = savedInstanceState.getInt(START_TIME, 0);
            mEndTime = savedInstanceState.getInt(END_TIME, 0);
        } else {
            mStartTime = getArguments().getInt(START_TIME, 0);
            mEndTime = getArguments().getInt(END_TIME, 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(START_TIME, mStartTime);
        outState.putInt(END_TIME, mEndTime);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.lamp_use_time_dialog_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bottom sheet styling: full width, at most 80% of the screen height, square corners,
        // dimmed backdrop, closed by back or an outside touch.
        setDimEnabled(true);
        setGravity(Gravity.BOTTOM);
        setCanceledBack(true);
        setCanceledOnTouchOutside(true);
        setWidth(1.0f);
        setMaxHeight(0.8f);
        setRadius(0);
        setY(0);
        setAnimations(R.style.dialogWindowAnim);
        // init looks its views up through getView(), so it runs here, once the view from
        // createView exists.
        init(getView());
    }

    private void init(View view) {
        mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Equal or inverted ranges are refused and the dialog stays open, e.g. 08:00 to
                // 08:00, or 22:00 to 06:00 (79200 to 21600).
                if (mEndTime <= mStartTime) {
                    UIUtils.showToast(R.string.set_time_time_ver_dialog_error_1);
                    return;
                }
                if (myListener != null) {
                    myListener.onConfirm(mStartTime, mEndTime);
                }
                // Allowing state loss lets the confirm button close the dialog even after its
                // state has been saved.
                dismissAllowingStateLoss();
            }
        });

        mWheelViewHour = (WheelView) view.findViewById(R.id.hour);
        // Cyclic wheel whose index is the hour, 0 to 23.
        mWheelViewHour.setCyclic(true);
        List<com.dralatro.rbmanager.mode.entity.HourItem> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            com.dralatro.rbmanager.mode.entity.HourItem hourItem = new com.dralatro.rbmanager.mode.entity.HourItem();
            hourItem.setHour(i);
            hourList.add(hourItem);
        }
        mWheelViewHour.setAdapter(new ArrayWheelAdapter(hourList));
        mWheelViewHour.setTextSize(23f);
        mWheelViewHour.setLineSpacingMultiplier(2.2f);
        mWheelViewHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Item 0 selected means the wheels are editing the start time. Hour index 7 with
                // the minute wheel on 30 gives 7*3600 + 30*60 = 27000, and only that tab's row is
                // redrawn.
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

        mWheelViewMin = (WheelView) view.findViewById(R.id.min);
        mWheelViewMin.setCyclic(true);
        List<com.dralatro.rbmanager.mode.entity.MinuteItem> minList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            com.dralatro.rbmanager.mode.entity.MinuteItem minItem = new com.dralatro.rbmanager.mode.entity.MinuteItem();
            minItem.setMinute(i);
            minList.add(minItem);
        }
        mWheelViewMin.setAdapter(new ArrayWheelAdapter(minList));
        mWheelViewMin.setTextSize(23f);
        mWheelViewMin.setLineSpacingMultiplier(2.2f);
        mWheelViewMin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mTimeAdapter.getData().get(0).getSelect()) {
                    // Same sum with the minute as the changed index, so each wheel always writes a
                    // full time combined with the other wheel's current value.
                    mStartTime = index * 60 + mWheelViewHour.getCurrentItem() * 3600;
                    mTimeAdapter.getData().get(0).setTimeString(Util.getTimeFormat(mStartTime));
                    mTimeAdapter.notifyItemChanged(0);
                } else {
                    mEndTime = index * 60 + mWheelViewHour.getCurrentItem() * 3600;
                    mTimeAdapter.getData().get(1).setTimeString(Util.getTimeFormat(mEndTime));
                    mTimeAdapter.notifyItemChanged(1);
                }
            }
        });

        // The wheels open on the start time because tab 0 starts out selected.
        mWheelViewHour.setCurrentItem(Util.getHour(mStartTime));
        mWheelViewMin.setCurrentItem(Util.getMinute(mStartTime));
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Labels for the on-time and off-time tabs; the loop marks only the first as selected.
        String titles[] = {"开灯时间", "关灯时间"};
        mItemList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Item item = new Item();
            if (i == 0) {//默认开灯时间
                item.setSelect(true);
                item.setTimeString(Util.getTimeFormat(mStartTime));
            } else if (i == 1) {//默认关灯时间
                item.setSelect(false);
                item.setTimeString(Util.getTimeFormat(mEndTime));
            }
            item.setTitle(titles[i]);
            mItemList.add(item);
        }

        // The adapter holds these same Item objects, and the wheel listeners edit them through
        // getData().
        mTimeAdapter = new TimeAdapter(mItemList);
        mTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Item item = (Item) adapter.getItem(position);
                // Tapping the already active tab does nothing. Otherwise the tapped tab becomes
                // selected and every other tab is set to the opposite, which keeps exactly one tab
                // active.
                if (item.getSelect()) {
                    return;
                }
                item.setSelect(!item.getSelect());

                List<LampUseTimeDialog.Item> itemList = adapter.getData();
                for (int i = 0; i < itemList.size(); i++) {
                    if (i != position) {
                        itemList.get(i).setSelect(!item.getSelect());
                    }
                }
                adapter.notifyDataSetChanged();
                // Move the wheels to the newly active tab's stored time, so further scrolling
                // edits from that value and not from the other tab's.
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
     * The selected tab shows its underline and the select color. The other tab hides the line with
     * INVISIBLE, which keeps its space, and uses the unselect color.
     */
    public class TimeAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

        public TimeAdapter(List<Item> data) {
            super(R.layout.list_item_set_time_dialog_time_range_list_layout, data);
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

    /**
     * Receives the confirmed range in seconds after midnight, with endTime always greater than
     * startTime.
     */
    public interface TimeRangeListener {
        void onConfirm(int startTime, int endTime);
    }

    public void setTimeRangeListener(TimeRangeListener listener) {
        this.myListener = listener;
    }
}
