/*
 * Bottom dialog for choosing a duration in seconds: three preset durations plus a last "other" row
 * that reveals hour and minute wheels. The flag given to newInstance picks the preset set and
 * title: 1 and 2 each have their own set, and any other value uses the default set. The flag and
 * the custom total are kept across recreation through the arguments and saved state.
 * onActivityCreated styles the dialog and calls init, which builds the preset list, the confirm
 * button and the wheels. Confirm sends the chosen preset's seconds, or the wheel total for the
 * last row, to the TimeTotalListener and then dismisses.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.HourTotalItem;
import com.dralatro.rbmanager.mode.entity.MinuteTotalItem;
import com.dralatro.rbmanager.ui.adapter.ArrayWheelAdapter;
import com.dralatro.rbmanager.ui.adapter.TempUnlockTimeAdapter;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TempUnlockTimeDialog extends AbsBaseCircleDialog {

    private static final String TOTAL_TIME = "total_time";
    /**
     * Each title array pairs by index with the seconds array of the same suffix. The last title
     * has no seconds entry because that row uses the wheel total instead.
     */
    private static final String titleArray[] = new String[]{"10分钟", "20分钟", "30分钟", "其他时长"};
    private static final String titleArray1[] = new String[]{"15分钟", "30分钟", "45分钟", "其他时长"};
    private static final String titleArray2[] = new String[]{"1小时", "2小时", "3小时", "其他时长"};
    /**
     * For example, the first default preset is 10 * 60 = 600 seconds.
     */
    private static final int timeSecondsArray[] = new int[]{10 * 60, 20 * 60, 30 * 60};
    private static final int timeSecondsArray1[] = new int[]{15 * 60, 30 * 60, 45 * 60};
    private static final int timeSecondsArray2[] = new int[]{60 * 60, 2 * 60 * 60, 3 * 60 * 60};
    private RecyclerView mRecyclerView;
    private TempUnlockTimeAdapter mTempUnlockTimeAdapter;
    /**
     * Custom duration in seconds. It is seeded from the arguments or saved state, and the wheel
     * listeners keep it in sync with the wheels.
     */
    private int mTotalTime;
    private TextView mBtnConfirm;
    private RelativeLayout mTimeLayout;
    private WheelView mWheelViewMin;
    private WheelView mWheelViewHour;
    /**
     * The listener is held only in this field and is not written to the saved state, so a dialog
     * recreated from saved state has none unless setTimeTotalListener is called again.
     */
    private TimeTotalListener myListener = null;
    private TextView mTitle;
    private int mFlag = 0;
    /**
     * Same as the three-argument form with flag 0, which selects the default presets.
     */
    public static TempUnlockTimeDialog newInstance(TimeTotalListener listener, int totalTime) {
        TempUnlockTimeDialog frag = new TempUnlockTimeDialog();
        frag.setTimeTotalListener(listener);
        Bundle args = new Bundle();
        args.putInt(TOTAL_TIME, totalTime);
        args.putInt("flag", 0);
        frag.setArguments(args);
        return frag;
    }

    public static TempUnlockTimeDialog newInstance(TimeTotalListener listener, int totalTime, int flag) {
        TempUnlockTimeDialog frag = new TempUnlockTimeDialog();
        frag.setTimeTotalListener(listener);
        Bundle args = new Bundle();
        args.putInt(TOTAL_TIME, totalTime);
        args.putInt("flag", flag);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments. A missing "flag" key reads as 0.
        if (savedInstanceState != null) {
            mTotalTime = savedInstanceState.getInt(TOTAL_TIME, 0);
            mFlag = savedInstanceState.getInt("flag");
        } else {
            mTotalTime = getArguments().getInt(TOTAL_TIME, 0);
            mFlag = getArguments().getInt("flag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TOTAL_TIME, mTotalTime);
        outState.putInt("flag", mFlag);
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.temp_unlock_time_dialog_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setDimEnabled(true);
        setGravity(Gravity.BOTTOM);
        setCanceledBack(true);
        setCanceledOnTouchOutside(true);
        setWidth(1.f);
        setMaxHeight(0.8f);
        setRadius(0);
        setY(0);
        setAnimations(R.style.dialogWindowAnim);
        // init runs here rather than in createView because it needs getView() to return the
        // inflated layout.
        init(getView());
    }

    private void init(View view) {
        mTimeLayout = view.findViewById(R.id.time_layout);
        // The wheels stay hidden until the last row is chosen.
        mTimeLayout.setVisibility(View.GONE);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTitle = view.findViewById(R.id.mtitle);
        initAdapter();
        // Only flags 1 and 2 replace the title; any other flag keeps the layout's own text.
        if(mFlag == 1) {
            mTitle.setText("设置使用时长");
        }else if(mFlag == 2){
            mTitle.setText("设置休息时长");
        }
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position falls back to 0 if no row is selected. In practice one always is,
                // because initAdapter selects the first row and the click handler keeps exactly
                // one selected.
                int position = 0;
                for (int i = 0; i < mTempUnlockTimeAdapter.getData().size(); i++) {
                    if (((ItemInfo) mTempUnlockTimeAdapter.getData().get(i)).isSelect) {
                        position = i;
                        break;
                    }
                }
                // Rows before the last map by the same index into the flag's seconds array. For
                // example, flag 2 with row 1 selected sends 2 * 60 * 60 = 7200.
                if (position < mTempUnlockTimeAdapter.getData().size() - 1) {
                    if (myListener != null) {
                        if(mFlag == 1) {
                            myListener.onConfirm(timeSecondsArray1[position]);
                        } else if(mFlag == 2){
                            myListener.onConfirm(timeSecondsArray2[position]);
                        }else{
                            myListener.onConfirm(timeSecondsArray[position]);
                        }
                    }
                    dismissAllowingStateLoss();
                } else if (position == mTempUnlockTimeAdapter.getData().size() - 1) {
                    if (mTotalTime <= 0) {
                        if(mFlag == 1) {
                            UIUtils.showToast("设置的单次使用时长必须大于0");
                        } else if(mFlag == 2){
                            UIUtils.showToast("设置的休息时长必须大于0");
                        }else{
                            UIUtils.showToast("设置的临时时长必须大于0");
                        }
                        return;
                    }
                    if (myListener != null) {
                        myListener.onConfirm(mTotalTime);
                    }
                    dismissAllowingStateLoss();
                }
            }
        });


        mWheelViewHour = (WheelView) view.findViewById(R.id.hour);
        mWheelViewHour.setCyclic(true);
        List<HourTotalItem> hourTotalGroupList = new ArrayList<>();
        // The hour wheel offers 0 to 2 for flag 0 and 0 to 5 otherwise. So the largest custom
        // value for flag 0 is 2 * 3600 + 59 * 60 = 10740 seconds.
        int size = mFlag == 0 ? 3 : 6;
        for (int i = 0; i < size; i++) {
            HourTotalItem group = new HourTotalItem();
            group.setHour(i);
            hourTotalGroupList.add(group);
        }
        mWheelViewHour.setAdapter(new ArrayWheelAdapter(hourTotalGroupList));
        mWheelViewHour.setTextSize(23);
        mWheelViewHour.setLineSpacingMultiplier(2.2f);
        mWheelViewHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // This reads mWheelViewMin, which is assigned further down. It must be set before
                // any selection reaches this callback. Example: hour 1 with minute 30 gives 3600 +
                // 1800 = 5400.
                mTotalTime = index * 3600 + mWheelViewMin.getCurrentItem() * 60;
            }
        });

        mWheelViewMin = (WheelView) view.findViewById(R.id.min);
        mWheelViewMin.setCyclic(true);
        List<MinuteTotalItem> minuteTotalGroupList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            MinuteTotalItem group=new MinuteTotalItem();
            group.setMinute(i);
            minuteTotalGroupList.add(group);
        }
        mWheelViewMin.setAdapter(new ArrayWheelAdapter(minuteTotalGroupList));
        mWheelViewMin.setTextSize(23);
        mWheelViewMin.setLineSpacingMultiplier(2.2f);
        mWheelViewMin.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Recomputes the total from both wheels, so changing either wheel alone keeps the
                // other's part.
                mTotalTime = mWheelViewHour.getCurrentItem() * 3600 + index * 60;
            }
        });

        // Positions both wheels from the stored total. For example, 5400 gives hour 5400 / 3600 =
        // 1 and minute 5400 % 3600 / 60 = 30.
        mWheelViewHour.setCurrentItem(mTotalTime / 3600);
        mWheelViewMin.setCurrentItem(mTotalTime % 3600 / 60);
    }

    /**
     * Builds one row per title for the current flag, with only the first row selected. Confirm
     * depends on that starting state.
     */
    private void initAdapter() {
        ArrayList<ItemInfo> itemInfoList = new ArrayList<ItemInfo>();
        String[] titleArrays = titleArray;
        if(mFlag == 1) {
            titleArrays = titleArray1;
        }else if(mFlag == 2){
            titleArrays = titleArray2;
        }
        int index = 0;
        for (String title : titleArrays) {
            ItemInfo itemInfo = new ItemInfo();
            if (index == 0) {
                itemInfo.isSelect = true;
            } else {
                itemInfo.isSelect = false;
            }
            itemInfo.title = title;
            itemInfoList.add(itemInfo);
            index++;
        }
        mTempUnlockTimeAdapter = new TempUnlockTimeAdapter(itemInfoList);
        mTempUnlockTimeAdapter.setEnableLoadMore(false);
        mTempUnlockTimeAdapter.openLoadAnimation();
        mTempUnlockTimeAdapter.setNotDoAnimationCount(0);
        mTempUnlockTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemInfo itemInfo = (ItemInfo) adapter.getData().get(position);
                // Tapping the row that is already selected changes nothing, including wheel
                // visibility.
                if (itemInfo.isSelect) {
                    return;
                }
                for (ItemInfo info : (List<ItemInfo>) adapter.getData()) {
                    // Rows are matched by title. The titles in each array are distinct, so exactly
                    // one row ends up selected.
                    if (info.title.equals(itemInfo.title)) {
                        info.isSelect = true;
                    } else {
                        info.isSelect = false;
                    }
                }
                adapter.notifyDataSetChanged();

                // Only the last, custom row shows the wheels; choosing a preset hides them again.
                if (position == adapter.getData().size() - 1) {
                    mTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    mTimeLayout.setVisibility(View.GONE);
                }
            }
        });
        mRecyclerView.setAdapter(mTempUnlockTimeAdapter);
    }

    public void setTimeTotalListener(TimeTotalListener listener) {
        myListener = listener;
    }

    public interface TimeTotalListener {
        void onConfirm(int time);
    }

    /**
     * Row state for the preset list. The isSelect flags are what confirm scans to find the chosen
     * row.
     */
    public class ItemInfo {
        public boolean isSelect;
        public String title;
    }
}
