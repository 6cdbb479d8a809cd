/*
 * Lets the user edit one device's time-limit setting: which weekdays it applies to, an optional
 * total time, and an optional list of at most ten start/end periods, then saves it through the
 * presenter. Its inputs are a data bean (null when no existing setting is passed in), a list of
 * day indexes and an imei, taken from the saved bundle or the intent. initView binds views and the
 * two switches, initData sets their states from the bean's period_status and total time, and
 * initListener builds the day and period adapters and snapshots the original periods. Saving
 * validates the choices, shows a progress dialog and sends a parameter map; onSetTimeSuccess or
 * onError close the dialog. Leaving the screen compares current values with the opening snapshots
 * and offers to save if anything changed.
 */
package com.dralatro.rbmanager.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.SetTimeDayInfo;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.presenter.TimeSettingPresenter;
import com.dralatro.rbmanager.presenter.view.ITimeSettingView;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.adapter.SetTimeDayAdapter;
import com.dralatro.rbmanager.ui.adapter.SetTimeVerAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.TimeRangeDialog;
import com.dralatro.rbmanager.ui.widget.TimeTotalDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the view callbacks it implements, only onSetTimeSuccess and onError act; the other callback
 * bodies are empty.
 */
public class SetTimeActivity extends BaseActivity<TimeSettingPresenter>
        implements ITimeSettingView, View.OnClickListener {

    private static final String TAG = "SetTimeActivity";

    private TextView mBtnReturn;
    private TextView mBtnSave;

    private RecyclerView mRecyclerView;
    private SetTimeDayAdapter mSetTimeDayAdapter;
    private List<SetTimeDayInfo> mSetTimeDayInfoList;

    private LinearLayout mTotalTimeLayout;
    private TextView mTotalTimeTV;

    private RecyclerView mRecyclerView1;
    private SetTimeVerAdapter mSetTimeVerAdapter;
    private SwitchButton mSwitchButton;
    private SwitchButton mSwitchButton1;

    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Upper bound on rows in the period list: the add button and footer refuse to open the range
     * dialog once the adapter holds this many entries.
     */
    private int maxTimeCount = 10;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Total time shown in the total-time row; it starts from the bean, changes through
     * TimeTotalDialog, and is sent as total_time only while the first switch is on.
     */
    private int mTotalTime;

    @Override
    protected TimeSettingPresenter createPresenter() {
        return new TimeSettingPresenter(this);
    }

    /**
     * Existing setting being edited; when null, no tid is sent, no back-press prompt is shown and
     * both switches start off.
     */
    private TimeSettingResponse.DataBean mDataBean;
    private String mImei;
    /**
     * Snapshots taken when the screen opens, compared by isShowBackPressDialog to detect unsaved
     * edits. mTotalTimeCopy is only assigned when the bean's period_status is 0, otherwise it
     * stays 0.
     */
    private List<TimeSettingResponse.DataBean.PeriodsBean> mPeriodBeanListCopy;
    private int mPeriodStatusCopy;
    private int mTotalTimeCopy;

    /**
     * Day indexes passed in as "group"; a day in this list that the user turns back on needs
     * confirmation, and an empty or missing list allows the all-days default.
     */
    private ArrayList<Integer> mIntegerArrayList;

    /**
     * Saves the three inputs so a recreated activity rebuilds from the same data; edits to
     * switches, days and periods since opening are not stored here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("dataBean", mDataBean);
        outState.putIntegerArrayList("group", mIntegerArrayList);
        outState.putString("imei", mImei);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // A saved bundle takes priority over the intent extras, so after recreation the restored
        // values are used rather than the launch values.
        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("dataBean");
            mIntegerArrayList = savedInstanceState.getIntegerArrayList("group");
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mDataBean = getIntent().getParcelableExtra("dataBean");
            mIntegerArrayList = getIntent().getIntegerArrayListExtra("group");
            mImei = getIntent().getStringExtra("imei");
        }
        Log.i(TAG, "initView: mDataBean" + mDataBean);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnSave = (TextView) findViewById(R.id.btn_save);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView1 = (RecyclerView) findViewById(R.id.recyclerview1);
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView1.setHasFixedSize(true);
        // Vertical list for the periods; nested scrolling is switched off above so it scrolls with
        // its parent instead of on its own.
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        mTotalTimeLayout = (LinearLayout) findViewById(R.id.total_time_layout);
        mTotalTimeTV = (TextView) findViewById(R.id.total_time);

        mSwitchButton = (SwitchButton) findViewById(R.id.switch_button);
        mSwitchButton1 = (SwitchButton) findViewById(R.id.switch_button1);

        // Each switch only shows or hides its own section and does not clear the other, so both
        // can be on at once; getPeriodStatus then reports 1 and setTime also sends total_time.
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    mTotalTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    mTotalTimeLayout.setVisibility(View.GONE);
                }
            }
        });
        mSwitchButton1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    mRecyclerView1.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView1.setVisibility(View.GONE);
                }
            }
        });

        // One progress dialog instance is reused for every save; setTime removes it before adding
        // it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));

    }

    @Override
    public void initData() {
        // relogin is started when no registration data exists, but the method keeps going so the
        // views are still set up; setTime later returns early while this is null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        mPeriodBeanListCopy = new ArrayList<>();

        if (mDataBean != null) {
            // Remembers the mode at opening, for the back-press comparison.
            mPeriodStatusCopy = mDataBean.getPeriod_status();
            mTotalTime = mDataBean.getTotal_time();

            // Mode 0 shows only the total-time row. Mode 1 always shows the period list and turns
            // on the total-time row too if total time is above 0, e.g. total 0 gives the period
            // list alone.
            if (mDataBean.getPeriod_status() == 0) {
                mSwitchButton.setChecked(true);
                mSwitchButton1.setChecked(false);
                mTotalTimeCopy = mTotalTime;
                mTotalTimeLayout.setVisibility(View.VISIBLE);
                mRecyclerView1.setVisibility(View.GONE);
            } else if (mDataBean.getPeriod_status() == 1) {
                if (mTotalTime > 0) {
                    mSwitchButton.setChecked(true);
                    mTotalTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    mSwitchButton.setChecked(false);
                    mTotalTimeLayout.setVisibility(View.GONE);
                }

                mSwitchButton1.setChecked(true);
                mRecyclerView1.setVisibility(View.VISIBLE);
            }

        } else {
            // No bean: both sections start hidden and unchecked, so isValidSetTime fails until the
            // user turns one on and fills it.
            mSwitchButton.setChecked(false);
            mSwitchButton1.setChecked(false);
            mTotalTimeLayout.setVisibility(View.GONE);
            mRecyclerView1.setVisibility(View.GONE);
        }

        // Runs after mTotalTime has been read from the bean, so the row shows the loaded value, or
        // the value for 0 with no bean.
        initTimeTotalText();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
        mTotalTimeLayout.setOnClickListener(this);

        // Both adapters are built here; they depend on the recycler views and switches bound in
        // initView and on mDataBean and the copy list set up in initData.
        initSetTimeDayAdpater();
        initSetTimeVerAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_set_time;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // btn_add and footer_root both belong to the footer view from getFooterView, which
            // passes this activity as their click listener.
            case R.id.btn_add:
            case R.id.footer_root:

                if (mSetTimeVerAdapter.getData().size() >= maxTimeCount) {
                    UIUtils.showToast(R.string.set_time_timer_ver_max_text);
                    return;
                }

                // Zeros and isEdit false mean a new period; the position argument is not used to
                // place the new row, which is appended at the end.
                showTimeRangeDialog(0, 0, 0, false);

                break;

            case R.id.btn_return:

                // With unsaved valid changes the user is asked whether to save first; otherwise
                // the screen closes at once, the same rule as onBackPressed.
                if (isShowBackPressDialog()) {
                    showBackPressDialog();
                } else {
                    finish();
                }

                break;
            case R.id.btn_save:
                setTime();
                break;
            case R.id.total_time_layout:
                showTimeTotalDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetTimeSettingListSuccess(TimeSettingResponse timeSettingResponse) {

    }

    @Override
    public void onSetTimeSwitchSuccess(SetTimeResponse setTimeResponse, int timeSettingId, int period_status) {

    }

    @Override
    public void onDeleteTimeSettingSuccess(SetTimeResponse setTimeResponse) {

    }

    @Override
    public void onSetTimeSuccess(SetTimeResponse setTimeResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();

        // Any non-zero errno keeps the screen open: 8002 starts relogin, 7004 shows the
        // parameter-error text, and any other code shows the server's errmsg.
        if (setTimeResponse.getErrno() != 0) {
            if (setTimeResponse.getErrno() == 8002) {
                relogin();
            } else if (setTimeResponse.getErrno() == 7004) {
                UIUtils.showToast(R.string.set_time_save_time_setting_fail_parameter_error_text);
            } else {
                UIUtils.showToast(setTimeResponse.getErrmsg());
            }
            return;
        }

        UIUtils.showToast(R.string.set_time_save_time_setting_success_text);
        // On success, subscribers to UpdateTimeSettingEvent are told to refresh before this screen
        // finishes.
        EventBus.getDefault().post(new UpdateTimeSettingEvent());
        finish();
    }

    @Override
    public void onError(Throwable e, int status) {
        // Only status 2 closes the progress dialog and reports a failed save; for every status,
        // unknown-host and SSL handshake errors also get their own toast.
        if (status == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.set_time_save_time_setting_fail_text);
        }

        if (e instanceof UnknownHostException) {//no internet
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void setElementVisibility(boolean isVisible) {
        if (isVisible) {
            mTotalTimeLayout.setVisibility(View.VISIBLE);
            mRecyclerView1.setVisibility(View.GONE);
            if (mSwitchButton1.isChecked()) {
                mSwitchButton1.setChecked(false);
            }
        } else {
            mTotalTimeLayout.setVisibility(View.GONE);
            mRecyclerView1.setVisibility(View.VISIBLE);
            if (mSwitchButton.isChecked()) {
                mSwitchButton.setChecked(false);
            }
        }
    }

    /**
     * Splits mTotalTime into hours and minutes through the Util helpers and shows them as "H
     * hour-word M minute-word", spaces between each part.
     */
    private void initTimeTotalText() {
        String stringBuilder = Util.getHour(mTotalTime) +
                " " + "小时" + " " +
                Util.getMinute(mTotalTime) +
                " " + "分钟";
        mTotalTimeTV.setText(stringBuilder);
    }

    /**
     * Builds seven day rows in display order with indexes 1, 2, 3, 4, 5, 6, 0, so index 0 comes
     * last. A day starts selected if its index appears in the bean's comma-separated group.
     */
    private void initSetTimeDayAdpater() {
        String[] split = null;
        if (mDataBean != null) {
            split = mDataBean.getGroup().split(",");
        }
        mSetTimeDayInfoList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SetTimeDayInfo setTimeDayInfo = new SetTimeDayInfo();
            String day;
            // The seventh row (i == 6) wraps to DayArray[0] and index 0; the other rows use i + 1,
            // e.g. i = 2 gives index 3.
            if (i == 6) {
                day = Constant.DayArray[0];
                setTimeDayInfo.setIndex(0);
            } else {
                day = Constant.DayArray[i + 1];
                setTimeDayInfo.setIndex(i + 1);
            }
            setTimeDayInfo.setDay(day);
            setTimeDayInfo.setSelect(false);
            if (split != null && split.length > 0) {
                for (int i1 = 0; i1 < split.length; i1++) {
                    // Each group entry is parsed as an integer and matched against the row's
                    // index, e.g. group "1,3,0" selects the first, third and last rows.
                    int dayIndex = Integer.valueOf(split[i1]).intValue();
                    if (dayIndex == setTimeDayInfo.getIndex()) {
                        setTimeDayInfo.setSelect(true);
                        break;
                    }
                }
            }
            mSetTimeDayInfoList.add(setTimeDayInfo);
        }

        // With no passed-in day list and no group from the bean, every day starts selected.
        if ((mIntegerArrayList == null || mIntegerArrayList.size() <= 0) &&
                (split == null || (split != null && split.length == 0))) {
            for (SetTimeDayInfo setTimeDayInfo : mSetTimeDayInfoList) {
                setTimeDayInfo.setSelect(true);
            }
        }

        mSetTimeDayAdapter = new SetTimeDayAdapter(mSetTimeDayInfoList);
        mSetTimeDayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SetTimeDayInfo setTimeDayInfo =
                        (SetTimeDayInfo) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.icon:

                        boolean result = false;
                        // result is true when the tapped day's index is in mIntegerArrayList.
                        if (mIntegerArrayList != null && mIntegerArrayList.size() > 0) {
                            for (int i = 0; i < mIntegerArrayList.size(); i++) {
                                if (mIntegerArrayList.get(i).intValue() == setTimeDayInfo.getIndex()) {
                                    result = true;
                                    break;
                                }
                            }
                        }

                        // Turning on a day from the passed-in list goes through a confirmation
                        // dialog and flips only on confirm; every other tap flips the selection at
                        // once, and notifyItemChanged redraws just that row.
                        if (result && !setTimeDayInfo.getSelect()) {
                            String title = mContext.getResources().getString(R.string.confirm_dialog_unbind_device_title);
                            String body = mContext.getResources().getString(R.string.set_time_dialog_type_0_body_text);
                            String okBtnDes = mContext.getResources().getString(R.string.set_time_dialog_type_0_confirm_btn_text);
                            showDialog(title, body, okBtnDes, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setTimeDayInfo.setSelect(!setTimeDayInfo.getSelect());
                                    adapter.notifyItemChanged(position);
                                }
                            }, null);

                        } else {
                            setTimeDayInfo.setSelect(!setTimeDayInfo.getSelect());
                            adapter.notifyItemChanged(position);
                        }

                        break;
                }

            }
        });
        mRecyclerView.setAdapter(mSetTimeDayAdapter);
    }

    private void initSetTimeVerAdapter() {
        mSetTimeVerAdapter = new SetTimeVerAdapter();
        mSetTimeVerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TimeSettingResponse.DataBean.PeriodsBean periodsBean =
                        (TimeSettingResponse.DataBean.PeriodsBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.btn_delete:
                        // notifyDataSetChanged redraws every row, so the positions handed to later
                        // click callbacks match the list after the removal.
                        mSetTimeVerAdapter.getData().remove(position);
                        mSetTimeVerAdapter.notifyDataSetChanged();
                        break;

                    case R.id.root:
                        // Tapping a row opens the range dialog prefilled with that period and
                        // isEdit true, so onConfirm overwrites that same position.
                        showTimeRangeDialog(
                                periodsBean.getStart(),
                                periodsBean.getEnd(),
                                position,
                                true);
                        break;
                }

            }
        });
        mRecyclerView1.setAdapter(mSetTimeVerAdapter);
        // The footer holds the add controls and appears below the last period.
        mSetTimeVerAdapter.addFooterView(getFooterView(this));

        Log.i(TAG, "initSetTimeVerAdapter: mDataBean" + mDataBean);
        // Existing periods are loaded only when the bean's mode is 1; in mode 0 the list starts
        // empty, as does the copy list.
        if (mDataBean != null) {
            if (mDataBean.getPeriod_status() == 1) {
                if (mDataBean.getPeriods() != null && mDataBean.getPeriods().size() > 0) {
                    // The copy holds copies of the periods as at opening. Adds, deletes and edits
                    // in the adapter do not change it, so isShowBackPressDialog can see them.
                    for (TimeSettingResponse.DataBean.PeriodsBean periodsBean : mDataBean.getPeriods()) {
                        TimeSettingResponse.DataBean.PeriodsBean beanCopy = new TimeSettingResponse.DataBean.PeriodsBean();
                        beanCopy.setStart(periodsBean.getStart());
                        beanCopy.setEnd(periodsBean.getEnd());
                        mPeriodBeanListCopy.add(beanCopy);
                    }
                    // The adapter shows the bean's own period beans, so edits change those objects
                    // while the copies above keep the opening values.
                    mSetTimeVerAdapter.setNewData(mDataBean.getPeriods());
                }
            }
        }
    }

    private View getFooterView(View.OnClickListener onClickListener) {
        // Inflated with the recycler view's parent for layout params but not attached (false); the
        // adapter attaches it as a footer.
        View view = getLayoutInflater().inflate(R.layout.set_time_ver_footer_view_layout,
                (ViewGroup) mRecyclerView1.getParent(), false);
        View btn_add = view.findViewById(R.id.btn_add);
        View footer_root = view.findViewById(R.id.footer_root);

        btn_add.setOnClickListener(onClickListener);
        footer_root.setOnClickListener(onClickListener);

        return view;
    }

    private void showTimeRangeDialog(int start, int end, int position, boolean isEdit) {
        // The dialog gets a new list holding the current period beans, so adding or removing rows
        // later does not change the list it received.
        ArrayList<TimeSettingResponse.DataBean.PeriodsBean> periodsBeans = new ArrayList<>();
        periodsBeans.addAll(mSetTimeVerAdapter.getData());

        TimeRangeDialog timeRangeDialog = TimeRangeDialog.newInstance(new TimeRangeDialog.TimeRangeListener() {
            @Override
            public void onConfirm(boolean isEdit, int start, int end) {
                // position comes from the enclosing call: in edit mode the bean at that position
                // gets the new start and end; otherwise a new bean is appended.
                if (isEdit) {
                    mSetTimeVerAdapter.getData().get(position).setStart(start);
                    mSetTimeVerAdapter.getData().get(position).setEnd(end);
                    mSetTimeVerAdapter.notifyItemChanged(position);
                } else {
                    TimeSettingResponse.DataBean.PeriodsBean periodsBean =
                            new TimeSettingResponse.DataBean.PeriodsBean();
                    periodsBean.setStart(start);
                    periodsBean.setEnd(end);
                    mSetTimeVerAdapter.getData().add(periodsBean);
                    mSetTimeVerAdapter.notifyDataSetChanged();
                }
            }
        }, start, end, periodsBeans, position, isEdit);
        // commitNowAllowingStateLoss adds the dialog synchronously and does not throw if the
        // activity state was already saved.
        getSupportFragmentManager().beginTransaction().add(timeRangeDialog, "time_range_dialog")
                .commitNowAllowingStateLoss();
    }

    private void showTimeTotalDialog() {
        TimeTotalDialog timeTotalDialog = TimeTotalDialog.newInstance(new TimeTotalDialog.TimeTotalListener() {
            @Override
            public void onConfirm(int sumTime) {
                // The chosen value replaces mTotalTime and the row text is rebuilt; mTotalTimeCopy
                // stays unchanged so the back check can see the edit.
                mTotalTime = sumTime;
                initTimeTotalText();
            }
        }, mTotalTime);
        getSupportFragmentManager().beginTransaction().add(timeTotalDialog, "time_total_dialog")
                .commitNowAllowingStateLoss();
    }

    /*
     * 返回false点击保存时弹出提示窗口
     * 1、未选中任何星期
     * 2、默认设置、分段设置都未选中
     * */
    private boolean isValidSetTime() {
        boolean chooseWeek = false;
        List<SetTimeDayInfo> setTimeDayInfoList = mSetTimeDayAdapter.getData();
        for (SetTimeDayInfo info : setTimeDayInfoList) {
            if (info.getSelect()) {
                chooseWeek = true;
                break;
            }
        }

        // A switch counts only when its section has content: the first needs mTotalTime above 0,
        // the second needs at least one period.
        boolean chooseDefault = mSwitchButton.isChecked() && mTotalTime > 0;
        boolean chooseSmall = mSwitchButton1.isChecked() && mSetTimeVerAdapter.getData().size() > 0;

        // Equals chooseWeek && (chooseDefault || chooseSmall). E.g. Monday selected, first switch
        // on with total 0, second switch on with two periods: true && (false || true) = true.
        return chooseWeek && !(!chooseDefault && !chooseSmall);
    }

    private boolean isShowBackPressDialog() {
        // A screen opened without a bean never prompts on exit.
        if (mDataBean == null) {
            return false;
        }

        // Invalid choices close without a prompt, since the save would be rejected by setTime
        // anyway.
        if (!isValidSetTime()) {
            return false;
        }

        boolean chooseDefault = mSwitchButton.isChecked() && mTotalTime > 0;
        boolean chooseSmall = mSwitchButton1.isChecked() && mSetTimeVerAdapter.getData().size() > 0;

        // The mode is 1 only if the period switch is on and has rows; otherwise it counts as 0,
        // even with both switches off.
        int periodStatus = 0;
        if (chooseSmall) {
            periodStatus = 1;
        } else {
            periodStatus = 0;
        }

        // A mode change counts as unsaved. With the same mode, mode 0 compares total time, and
        // mode 1 compares the period list by size, then start and end at each index.
        if (mPeriodStatusCopy != periodStatus) {
            return true;
        } else {
            /*
             * 1、模式没有改变，但是总时长改变
             *
             * 2、模式没有改变，但是分段时间改变
             * */
            if (periodStatus == 0 && mTotalTime != mTotalTimeCopy) {
                return true;
            } else if (periodStatus == 1) {
                List<TimeSettingResponse.DataBean.PeriodsBean> periodsBeanList =
                        mSetTimeVerAdapter.getData();

                // E.g. opened with two periods and one deleted: sizes 1 and 2 differ, so the
                // prompt shows.
                if (periodsBeanList.size() != mPeriodBeanListCopy.size()) {
                    return true;
                } else if (periodsBeanList.size() == mPeriodBeanListCopy.size()) {
                    for (int i = 0; i < periodsBeanList.size(); i++) {
                        TimeSettingResponse.DataBean.PeriodsBean periodsBean =
                                periodsBeanList.get(i);
                        TimeSettingResponse.DataBean.PeriodsBean periodsBeanCopy =
                                mPeriodBeanListCopy.get(i);

                        // Order matters: the same periods in a different order count as changed.
                        if (periodsBean.getStart() != periodsBeanCopy.getStart() ||
                                periodsBean.getEnd() != periodsBeanCopy.getEnd()) {
                            return true;
                        }

                    }
                }

            }
        }

        return false;
    }

    @Override
    public void onBackPressed() {

        // Same exit rule as the return button: prompt when isShowBackPressDialog is true, else
        // default back handling.
        if (isShowBackPressDialog()) {
            showBackPressDialog();
        } else {
            super.onBackPressed();
        }

    }

    private void showBackPressDialog() {
        String title = mContext.getResources().getString(R.string.confirm_dialog_unbind_device_title);
        String body = mContext.getResources().getString(R.string.set_time_dialog_type_1_body_text);
        String okBtnDes = mContext.getResources().getString(R.string.set_time_dialog_type_1_confirm_btn_text);

        // Confirming runs setTime, which may still stay open on invalid input or a failed save;
        // the negative button closes without saving.
        showDialog(title, body, okBtnDes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTime();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showDialog(String title,
                            String body,
                            String okBtnDes,
                            View.OnClickListener onClickListener,
                            View.OnClickListener onCancelListener) {
        // Builds a confirmation dialog that touches outside and the back key cannot dismiss; the
        // user must pick the positive or negative button, whose labels come from resources.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources()
                                .getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })

                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources()
                                .getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
                    }
                })

                .setWidth(0.7f)

                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources()
                                .getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_body_textview_textsize);

                        params.padding = new int[]{
                                (int) mContext.getResources()
                                        .getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources()
                                        .getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources()
                                        .getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources()
                                        .getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = mContext.getResources()
                                .getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })

                .setPositive("", onClickListener)
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources()
                                .getDimension(R.dimen.confirm_dialog_button_height);

                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_button_textsize);

                        params.textColor = mContext.getResources()
                                .getColor(R.color.confirm_dialog_button_text_color);

                        params.backgroundColor = mContext.getResources()
                                .getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources()
                                .getColor(R.color.confirm_dialog_button_press_color);

                        params.text = mContext.getResources()
                                .getString(R.string.confirm_dialog_button_postive_text);
                    }
                })

                .setNegative("", onCancelListener)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources()
                                .getDimension(R.dimen.confirm_dialog_button_height);

                        params.textSize = mContext.getResources()
                                .getInteger(R.integer.confirm_dialog_button_textsize);

                        params.textColor = mContext.getResources()
                                .getColor(R.color.confirm_dialog_button_text_color);

                        params.backgroundColor = mContext.getResources()
                                .getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources()
                                .getColor(R.color.confirm_dialog_button_press_color);

                        params.text = mContext.getResources()
                                .getString(R.string.confirm_dialog_button_negative_text);
                    }
                })

                .show(getSupportFragmentManager());
    }

    /**
     * Joins the indexes of selected days in display order with commas, e.g. Monday, Wednesday and
     * the index-0 day give "1,3,0"; with no day selected it returns an empty string.
     */
    private String getGroup() {
        List<SetTimeDayInfo> setTimeDayInfoList = mSetTimeDayAdapter.getData();
        String group = "";
        for (int i = 0; i < setTimeDayInfoList.size(); i++) {
            SetTimeDayInfo info = setTimeDayInfoList.get(i);
            if (info.getSelect()) {
                group += String.valueOf(info.getIndex()) + ",";
            }
        }

        // Drops the trailing comma left by the loop.
        if (group.endsWith(",")) {
            group = group.substring(0, group.length() - 1);
        }

        return group;
    }

    /**
     * The period switch wins: both switches on gives 1, only the total switch or neither gives 0.
     */
    private int getPeriodStatus() {
        int period_status = 0;

        if (mSwitchButton.isChecked()) {
            period_status = 0;
        }

        if (mSwitchButton1.isChecked()) {
            period_status = 1;
        }

        return period_status;
    }

    private String getPeriodString() {
        List<TimeSettingResponse.DataBean.PeriodsBean> periodsBeanList =
                mSetTimeVerAdapter.getData();

        // Serialises periods as a JSON array of {"start", "end"} objects in list order; on a
        // JSONException the objects added so far are returned.
        JSONArray array = new JSONArray();

        try {
            for (TimeSettingResponse.DataBean.PeriodsBean periodsBean
                    : periodsBeanList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("start", periodsBean.getStart());
                jsonObject.put("end", periodsBean.getEnd());

                array.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            KLog.e(e.getLocalizedMessage());
        }

        return array.toString();
    }

    private void setTime() {
        // Validation runs first, so no request or progress dialog appears for invalid choices.
        if (!isValidSetTime()) {
            UIUtils.showToast(R.string.set_time_first_set_time_text);
            return;
        }

        // Without registration data there is no uid or token to sign with, so the save is skipped.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // The reused dialog fragment is removed first if it is still added, because adding the
        // same fragment instance again while attached throws.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        // sn is built from the 8-form of the numeric uid, a timestamp and the MD5 of that same uid
        // form; Integer.valueOf throws if the uid is not numeric.
        String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("sn", sn);
        objectMap.put("token", access_token);
        objectMap.put("imei", mImei);

        // tid is sent only when editing an existing setting.
        if (mDataBean != null) {
            objectMap.put("tid", mDataBean.getTid());
        }

        objectMap.put("group", getGroup());

        int period_status = getPeriodStatus();
        objectMap.put("period_status", period_status);

        // periods goes out only in mode 1, and total_time whenever the first switch is on, so both
        // can be sent together.
        if (period_status == 1) {
            objectMap.put("periods", getPeriodString());
        }

        if (mSwitchButton.isChecked()) {
            objectMap.put("total_time", mTotalTime);
        }

        // The presenter's reply arrives in onSetTimeSuccess or onError, which close the progress
        // dialog.
        mPresenter.setTime(objectMap);
    }

    @Override
    public boolean enableSlideClose() {
        // Turns off slide-to-close, so leaving goes through the return button or back key and
        // their unsaved-change prompt.
        return false;
    }

    @Override
    public void onGetDisableMode(GetPadModeResponse getPadModeResponse) {

    }

    @Override
    public void onSetDisableModeSuccess(SetTimeResponse setTimeResponse, int timeSettingStatus, String timeSettingStart, boolean isNeedSetTimeSwitch, int flag) {

    }

    @Override
    public void onDeleteAntiSuccess(SetTimeResponse setTimeResponse) {

    }
}
