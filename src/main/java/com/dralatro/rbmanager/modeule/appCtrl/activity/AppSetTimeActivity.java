/*
 * Edits one app time rule for a set of apps on one device: the weekdays it covers, plus either a
 * daily total or a list of up to ten start/end periods. Its inputs are the rule being edited (null
 * for a new one), every rule of the device, a weekday group, the imei and the selected apps, read
 * from the saved state or the intent. Two switches pick total-time or period mode, and their
 * listeners keep at most one checked; the day adapter holds the weekday choice and the period
 * adapter holds the periods. save() rewrites the rule list locally and posts it over EventBus.
 * controlApps(), reached from the back-press dialog, sends every rule as JSON through the
 * presenter, whose answer arrives in onControlAppsSuccess or onError. Copies of the loaded status,
 * total and periods let isShowBackPressDialog spot unsaved edits.
 */
package com.dralatro.rbmanager.modeule.appCtrl.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.SetTimeDayInfo;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.AppTimePresenter;
import com.dralatro.rbmanager.presenter.view.IAppTimeView;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.adapter.AppSetTimeVerAdapter;
import com.dralatro.rbmanager.ui.adapter.SetTimeDayAdapter;
import com.dralatro.rbmanager.ui.widget.AppTimeRangeDialog;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.TimeTotalDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用设置页面
 */

public class AppSetTimeActivity extends BaseActivity<AppTimePresenter>
        implements IAppTimeView, View.OnClickListener {

    /**
     * Bundle keys used by onSaveInstanceState and read back in initView; the intent extras use the
     * same strings written out literally.
     */
    private static final String SAVE_APP_TIME_BEAN = "appTimeBean";
    private static final String SAVE_GROUP = "group";
    private static final String SAVE_IMEI = "imei";
    private static final String SAVE_APP_TIME_BEAN_ARRAY_LIST = "appTimeBeanArrayList";
    private static final String SAVE_LIST_BEAN_ARRAY_LIST = "listBeanArrayList";

    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView1;
    private RelativeLayout mBtnTotalTime;
    private LinearLayout mTotalTimeLayout;
    private TextView mTotalTimeText;
    private TextView mTotalTimeTV;
    /**
     * mSwitchButton selects total-time mode and mSwitchButton1 selects period mode; checking one
     * unchecks the other through setElementVisibility.
     */
    private SwitchButton mSwitchButton, mSwitchButton1;
    /**
     * period_status of the rule as loaded, later compared with the current status in
     * isShowBackPressDialog.
     */
    private int mPeriodStatusCopy;
    /**
     * Daily total in the unit Util.getHour and Util.getMinute take; 0 is shown as unlimited and
     * does not count as a set time in isValidSetTime.
     */
    private int mTotalTime;
    /**
     * Total as loaded, compared with mTotalTime to detect an edited total.
     */
    private int mTotalTimeCopy;

    private MobileRegisterResponse               mMobileRegisterResponse;
    private List<SetTimeDayInfo>                 mSetTimeDayInfoList;
    private SetTimeDayAdapter                    mSetTimeDayAdapter;
    private AppSetTimeVerAdapter                 mAppSetTimeVerAdapter;
    /**
     * Separate copies of the loaded periods, so edits made through the adapter leave these values
     * as they were for change detection.
     */
    private List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> mPeriodBeanListCopy;
    /**
     * Apps the rule applies to; they give the title and the pack_name sent in controlApps.
     */
    private ArrayList<AppListResponse.DataBean.ListBean> mListBeanArrayList;
    private String                               mImei;
    /**
     * Rule being edited; null means this screen creates a new rule, and several branches below
     * switch on that.
     */
    private AppDetailResponse.DataBean.AppTimeBean mAppTimeBean;
    /**
     * Every rule of the device, including the one being edited, which is matched by tid; save()
     * and filter() change this list in place.
     */
    private ArrayList<AppDetailResponse.DataBean.AppTimeBean> mAppTimeBeanArrayList;
    /**
     * Weekday indices from the group extra; selecting one of these days asks for confirmation
     * first.
     */
    private ArrayList<Integer>                   mIntegerArrayList;
    private TextView                             mBtnReturn;
    private TextView                             mBtnSave;

    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_set_time;
    }

    /**
     * Stores only the five inputs so initView can rebuild from them after recreation; switch,
     * total and period edits are taken from the inputs again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(SAVE_APP_TIME_BEAN, mAppTimeBean);
        outState.putIntegerArrayList(SAVE_GROUP, mIntegerArrayList);
        outState.putString(SAVE_IMEI, mImei);
        outState.putParcelableArrayList(SAVE_APP_TIME_BEAN_ARRAY_LIST, mAppTimeBeanArrayList);
        outState.putParcelableArrayList(SAVE_LIST_BEAN_ARRAY_LIST, mListBeanArrayList);

    }

    /**
     * With a valid, changed existing rule, back asks whether to submit; otherwise the screen
     * closes normally.
     */
    @Override
    public void onBackPressed() {
        if (isShowBackPressDialog()) {
            showBackPressDialog();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected AppTimePresenter createPresenter() {
        return new AppTimePresenter(this);
    }

    /**
     * Reads the inputs from the saved state when present, else from the intent, then binds views;
     * mListBeanArrayList must be non-null here because its size is read right away.
     */
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(AppSetTimeActivity.this, true, R.color.white);

        if (savedInstanceState != null) {
            mAppTimeBean = savedInstanceState.getParcelable(SAVE_APP_TIME_BEAN);
            mIntegerArrayList = savedInstanceState.getIntegerArrayList(SAVE_GROUP);
            mImei = savedInstanceState.getString(SAVE_IMEI, "");
            mAppTimeBeanArrayList = savedInstanceState.getParcelableArrayList(SAVE_APP_TIME_BEAN_ARRAY_LIST);
            mListBeanArrayList = savedInstanceState.getParcelableArrayList(SAVE_LIST_BEAN_ARRAY_LIST);
        }else {
            mAppTimeBean = getIntent().getParcelableExtra("appTimeBean");
            mIntegerArrayList = getIntent().getIntegerArrayListExtra("group");
            mImei = getIntent().getStringExtra("imei");
            mAppTimeBeanArrayList = getIntent().getParcelableArrayListExtra("appTimeBeanArrayList");
            mListBeanArrayList = getIntent().getParcelableArrayListExtra("listBeanArrayList");
        }

        TextView title = findViewById(R.id.title);
        // With three apps the title shows the first app's name followed by 等（3）; with one app only
        // its name; an empty list leaves the layout's title.
        if (mListBeanArrayList.size() > 1) {
            title.setText("应用管控："+mListBeanArrayList.get(0).getApp_name()+"等（"+mListBeanArrayList.size()+"）");
        }else if (mListBeanArrayList.size() == 1) {
            title.setText("应用管控："+mListBeanArrayList.get(0).getApp_name());
        }
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnSave = findViewById(R.id.btn_save);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);

        // The weekday row scrolls horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView1 = findViewById(R.id.recyclerview1);
        mRecyclerView1.setNestedScrollingEnabled(false);
        mRecyclerView1.setHasFixedSize(true);
        // Nested scrolling is disabled for the period list, while its layout manager still reports
        // that it can scroll vertically.
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        mTotalTimeLayout = findViewById(R.id.total_time_layout);
        mTotalTimeTV = findViewById(R.id.total_time);
        mSwitchButton = findViewById(R.id.switch_button);
        mSwitchButton1 = findViewById(R.id.switch_button1);
        // Checking total-time mode shows the total layout, hides the periods and unchecks period
        // mode; unchecking only hides the total layout.
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    setElementVisibility(true);
                }else {
                    mTotalTimeLayout.setVisibility(View.GONE);
                }
            }
        });

        // Mirror of the total switch: checking shows the period list and unchecks total mode;
        // unchecking only hides the period list.
        mSwitchButton1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    setElementVisibility(false);
                }else {
                    mRecyclerView1.setVisibility(View.GONE);
                }
            }
        });

        mBtnTotalTime = findViewById(R.id.btn_total_time);
        mTotalTimeText = findViewById(R.id.total_time_text);

        // Created once and reused; controlApps adds it and the presenter callbacks dismiss it.
        mBaseProgressDialog = BaseProgressDialog.
                newInstance(UIUtils.getString(R.string.answer_list_progress_text));
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    /**
     * A missing registration calls relogin but setup continues, and controlApps later returns
     * early while it is null. For an existing rule only the period switch is restored from
     * period_status; in both branches the total layout ends hidden and the period list shown.
     */
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        // Must exist before initSetTimeVerAdapter fills it, so initData has to run before
        // initListener.
        mPeriodBeanListCopy = new ArrayList<>();
        if (mAppTimeBean != null) {
            mPeriodStatusCopy = mAppTimeBean.getPeriod_status();
            // Checking the switch here fires its listener, which also unchecks the total switch
            // before the visibility is set again below.
            mSwitchButton1.setChecked(mPeriodStatusCopy == 1);
            mTotalTime = mAppTimeBean.getTotal_time();
            mTotalTimeCopy = mTotalTime;

            mTotalTimeLayout.setVisibility(View.GONE);
            mRecyclerView1.setVisibility(View.VISIBLE);
        }else {
            mSwitchButton.setChecked(false);
            mSwitchButton1.setChecked(false);

            mTotalTimeLayout.setVisibility(View.GONE);
            mRecyclerView1.setVisibility(View.VISIBLE);
        }

        initTimeTotalText();
    }

    /**
     * Also builds both adapters; the period adapter relies on mAppTimeBean and mPeriodBeanListCopy
     * already set by initView and initData.
     */
    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);

        mTotalTimeLayout.setOnClickListener(this);
        mBtnTotalTime.setOnClickListener(this);
        initSetTimeDayAdpater();
        initSetTimeVerAdapter();
    }

    /**
     * btn_add and footer_root come from the period list's footer view, which routes its clicks
     * here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                // Return behaves like the system back key.
                if (isShowBackPressDialog()) {
                    showBackPressDialog();
                }else {
                    finish();
                }
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_total_time:
                showTimeTotalDialog();
                break;
            case R.id.total_time_layout:
                showTimeTotalDialog();
                break;
            case R.id.btn_add:
            case R.id.footer_root:
                // The list is capped at ten periods; a new period opens the range dialog with
                // start and end 0, position 0 and isEdit false, so the position is unused.
                if (mAppSetTimeVerAdapter.getData().size() >= 10) {
                    UIUtils.showToast(R.string.set_time_timer_ver_max_text);
                }else {
                    showTimeRangeDialog(0, 0, 0, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The progress dialog is dismissed first on every result. On errno 0 it shows success, posts
     * an empty UpdateAppTimeSettingEvent and closes; errno 8002 calls relogin, 7004 shows a
     * parameter error, and any other code shows the server's errmsg.
     */
    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deleteDeviceResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deleteDeviceResponse.getErrno() != 0) {
            if (deleteDeviceResponse.getErrno() == 8002) {
                relogin();
            }else if (deleteDeviceResponse.getErrno() == 7004) {
                UIUtils.showToast(R.string.set_time_save_time_setting_fail_parameter_error_text);
            }else {
                UIUtils.showToast(deleteDeviceResponse.getErrmsg());
            }
        }else {
            UIUtils.showToast(R.string.set_time_save_time_setting_success_text);
            EventBus.getDefault().post(new UpdateAppTimeSettingEvent());
            finish();
        }
    }

    /**
     * Only errorType 2 dismisses the progress dialog and shows the save failure; the network
     * checks run for every errorType, so a second toast may follow the first.
     */
    @Override
    public void onError(Throwable e, int errorType) {
        if (errorType == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.set_time_save_time_setting_fail_text);
        }

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * IAppTimeView callbacks this screen does not act on.
     */
    @Override
    public void onGetAppDetailSuccess(AppDetailResponse appDetailResponse) {

    }

    @Override
    public void onDeleteAppTimeSuccess(DeleteThirdAppResponse deleteThirdAppResponse) {

    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel deleteThirdAppResponse) {

    }

    @Override
    public void onPostRemoteInstall(AppGroupInstallRemoteModel appIDResponseList) {

    }

    /**
     * Shows one mode and hides the other: true for total time, false for periods. Unchecking the
     * other switch fires its listener, which only hides that switch's view, so the calls do not
     * loop.
     */
    private void setElementVisibility(boolean isShow) {
        if (isShow) {
            mTotalTimeLayout.setVisibility(View.VISIBLE);
            mRecyclerView1.setVisibility(View.GONE);

            if (mSwitchButton1.isChecked()) {
                mSwitchButton1.setChecked(false);
            }
        }else {
            mTotalTimeLayout.setVisibility(View.GONE);
            mRecyclerView1.setVisibility(View.VISIBLE);

            if (mSwitchButton.isChecked()) {
                mSwitchButton.setChecked(false);
            }
        }
    }

    /**
     * Both views get hours and minutes from mTotalTime; when it is 0 the button text reads 无限制
     * while the layout keeps 0 小时 0 分钟.
     */
    private void initTimeTotalText() {
        String formatText = Util.getHour(mTotalTime) + " 小时 " + Util.getMinute(mTotalTime) + " 分钟";
        mTotalTimeTV.setText(formatText);

        if (mTotalTime == 0) {
            formatText = "无限制";
        }

        mTotalTimeText.setText(formatText);
    }

    /**
     * Builds seven day rows: rows 0 to 5 get indices 1 to 6 and the last row gets index 0, so
     * DayArray[0] is listed last. With weeks "1,3" the rows with index 1 and 3 start selected;
     * each weeks entry must be an integer or Integer.valueOf throws.
     */
    private void initSetTimeDayAdpater() {
        String[] weekArray = null;
        if (mAppTimeBean != null) {
            weekArray = mAppTimeBean.getWeeks().split(",");
        }

        mSetTimeDayInfoList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SetTimeDayInfo setTimeDayInfo = new SetTimeDayInfo();
            String day;
            if (i == 6) {
                day = Constant.DayArray[0];
                setTimeDayInfo.setIndex(0);
            }else {
                day = Constant.DayArray[i + 1];
                setTimeDayInfo.setIndex(i + 1);
            }

            setTimeDayInfo.setDay(day);
            if (weekArray != null && weekArray.length > 0) {
                setTimeDayInfo.setSelect(false);
                for (int j = 0; j < weekArray.length; j++) {
                    if (Integer.valueOf(weekArray[j]).intValue() == setTimeDayInfo.getIndex()) {
                        setTimeDayInfo.setSelect(true);
                        break;
                    }
                }
            }else {
                setTimeDayInfo.setSelect(false);
            }

            mSetTimeDayInfoList.add(setTimeDayInfo);
        }

        // With no rule to edit, every day starts selected.
        if (weekArray == null || (weekArray != null && weekArray.length == 0)) {
            for (SetTimeDayInfo info : mSetTimeDayInfoList) {
                info.setSelect(true);
            }
        }

        mSetTimeDayAdapter = new SetTimeDayAdapter(mSetTimeDayInfoList);
        // Tapping a day icon toggles it. Selecting a day that appears in mIntegerArrayList asks
        // for confirmation first, because filter() later removes every selected day from the other
        // rules.
        mSetTimeDayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final SetTimeDayInfo setTimeDayInfo = (SetTimeDayInfo) adapter.getData().get(position);
                if (view.getId() == R.id.icon) {
                    boolean hasSet = false;
                    if (mIntegerArrayList != null && mIntegerArrayList.size() > 0) {
                        for (Integer i: mIntegerArrayList) {
                            if (i.intValue() == setTimeDayInfo.getIndex()) {
                                hasSet = true;
                                break;
                            }
                        }
                    }

                    // Only selecting needs confirmation, never deselecting; the positive button
                    // does the toggle, and the null negative listener just closes the dialog.
                    if (hasSet && !setTimeDayInfo.getSelect()) {
                        String title = mContext.getResources().getString(R.string.confirm_dialog_unbind_device_title);
                        String body = mContext.getResources().getString(R.string.set_time_dialog_type_0_body_text);
                        String textcfmbtn = mContext.getResources().getString(R.string.set_time_dialog_type_0_confirm_btn_text);
                        showDialog(title, body, textcfmbtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setTimeDayInfo.setSelect(!setTimeDayInfo.getSelect());
                                adapter.notifyItemChanged(position);
                            }
                        }, null);
                    }else {
                        setTimeDayInfo.setSelect(!setTimeDayInfo.getSelect());
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });

        mRecyclerView.setAdapter(mSetTimeDayAdapter);
    }

    /**
     * Delete removes a row and edit reopens the range dialog with that row's times. Loaded periods
     * are copied one by one into mPeriodBeanListCopy before the loaded list is handed to the
     * adapter.
     */
    private void initSetTimeVerAdapter() {
        mAppSetTimeVerAdapter = new AppSetTimeVerAdapter();
        mAppSetTimeVerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean =
                        (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.btn_delete:
                        // A full refresh follows the removal because the positions of all later
                        // rows shift by one.
                        mAppSetTimeVerAdapter.getData().remove(position);
                        mAppSetTimeVerAdapter.notifyDataSetChanged();
                        break;
                    case R.id.root:
                        showTimeRangeDialog(periodsBean.getStart(), periodsBean.getEnd(), position, true);
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyclerView1.setAdapter(mAppSetTimeVerAdapter);
        // The footer holds the add button and is added after the adapter is set.
        mAppSetTimeVerAdapter.addFooterView(getFooterView(this));

        if (mAppTimeBean != null) {
            if (mAppTimeBean.getPeriods() != null && mAppTimeBean.getPeriods().size() > 0) {
                for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean peroidBean : mAppTimeBean.getPeriods()) {
                    AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean = new AppDetailResponse.DataBean.AppTimeBean.PeriodsBean();
                    periodsBean.setStart(peroidBean.getStart());
                    periodsBean.setEnd(peroidBean.getEnd());
                    mPeriodBeanListCopy.add(periodsBean);
                }
                mAppSetTimeVerAdapter.setNewData(mAppTimeBean.getPeriods());
            }
        }
    }

    /**
     * Inflates with the list's parent only for layout params, without attaching, and sends both
     * the button and the row background to the same listener.
     */
    private View getFooterView(View.OnClickListener onClickListener) {
        View view = getLayoutInflater().inflate(R.layout.set_time_ver_footer_view_layout,
                (ViewGroup) mRecyclerView1.getParent(), false);
        View btn = view.findViewById(R.id.btn_add);
        View root = view.findViewById(R.id.footer_root);

        btn.setOnClickListener(onClickListener);
        root.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * The dialog gets a snapshot of the current periods in a new list plus position and isEdit. On
     * confirm an edit updates that row in place, and an add appends a new period and refreshes the
     * list.
     */
    private void showTimeRangeDialog(int start, int end, final int position, final boolean isEdit) {
        ArrayList<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periodsBeanArrayList = new ArrayList<>();
        periodsBeanArrayList.addAll(mAppSetTimeVerAdapter.getData());

        AppTimeRangeDialog dialogFragment = AppTimeRangeDialog.newInstance(new AppTimeRangeDialog.TimeRangeListener() {
            @Override
            public void onConfirm(boolean isEdit, int start, int end) {
                if (isEdit) {
                    mAppSetTimeVerAdapter.getData().get(position).setStart(start);
                    mAppSetTimeVerAdapter.getData().get(position).setEnd(end);
                    mAppSetTimeVerAdapter.notifyItemChanged(position);
                }else {
                    AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean =
                            new AppDetailResponse.DataBean.AppTimeBean.PeriodsBean();
                    periodsBean.setStart(start);
                    periodsBean.setEnd(end);
                    mAppSetTimeVerAdapter.getData().add(periodsBean);
                    mAppSetTimeVerAdapter.notifyDataSetChanged();
                }
            }
        }, start, end, periodsBeanArrayList, position, isEdit);
        // Committed at once and allowing state loss, so it opens even after state has been saved.
        getSupportFragmentManager().beginTransaction().add(dialogFragment, "time_range_dialog")
                .commitNowAllowingStateLoss();
    }

    /**
     * The dialog's chosen value arrives as position and becomes mTotalTime; the switches are left
     * as they are.
     */
    private void showTimeTotalDialog() {
        TimeTotalDialog dialogFragment = TimeTotalDialog.newInstance(new TimeTotalDialog.TimeTotalListener() {
            @Override
            public void onConfirm(int position) {
                mTotalTime = position;
                initTimeTotalText();
            }
        }, mTotalTime, true);

        getSupportFragmentManager().beginTransaction().add(dialogFragment, "time_total_dialog")
                .commitNowAllowingStateLoss();
    }

    /**
     * Valid means at least one selected day and either a positive total or at least one period,
     * whatever the switches say. Days selected, total 0 and no periods gives false.
     */
    private boolean isValidSetTime() {
        boolean hasSelectWeek = false;
        boolean hasSetTime = false;

        for (SetTimeDayInfo infoList : mSetTimeDayAdapter.getData()) {
            if (infoList.getSelect()) {
                hasSelectWeek = true;
                break;
            }
        }

        if (mTotalTime > 0 || mAppSetTimeVerAdapter.getData().size() > 0) {
            hasSetTime = true;
        }

        if (!hasSelectWeek ||!hasSetTime) {
            return false;
        }

        return true;
    }

    /**
     * True only for an existing rule with valid settings whose mode, total or periods differ from
     * the loaded copies; weekday changes play no part.
     */
    private boolean isShowBackPressDialog() {

        if (mAppTimeBean == null) {
            return false;
        }

        if (!isValidSetTime()) {
            return false;
        }

        if (mSwitchButton.isChecked()) {
            mTotalTime = mTotalTime;
        }

        int status = 0;
        // Status 1 needs the period switch on and at least one period; the switch on with an empty
        // list counts as status 0 and is compared by total.
        if (mSwitchButton1.isChecked() && mAppSetTimeVerAdapter.getData().size() > 0) {
            status = 1;
        }

        //状态不一样
        if (mPeriodStatusCopy != status) {
            return true;
        }

        //都设置为总时间策略
        if (status == 0) {
            if (mTotalTime != mTotalTimeCopy) {
                return true;
            }
        }

        //都设置为时间段策略
        if (status == 1) {
            List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periodsBeanList = mAppSetTimeVerAdapter.getData();
            if (periodsBeanList.size() != mPeriodBeanListCopy.size()) {
                return true;
            }else {  //策略数量相同，判断设置的时间是否相同
                if (periodsBeanList.size() == mPeriodBeanListCopy.size()) {
                    // Compared pair by pair in order, so the same periods in another order count
                    // as a change.
                    for (int i = 0; i < periodsBeanList.size(); i++) {
                        AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean1 = periodsBeanList.get(i);
                        AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean2 = mPeriodBeanListCopy.get(i);
                        if (periodsBean1.getStart() != periodsBean2.getStart() ||
                                periodsBean1.getEnd() != periodsBean2.getEnd()) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * The positive button submits the rule to the server through controlApps; the negative one
     * closes without saving.
     */
    private void showBackPressDialog() {
        String title = mContext.getResources().getString(R.string.confirm_dialog_unbind_device_title);
        String body = mContext.getResources().getString(R.string.set_time_dialog_type_1_body_text);
        String textCerBtn = mContext.getResources().getString(R.string.set_time_dialog_type_1_confirm_btn_text);

        showDialog(title, body, textCerBtn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlApps();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Shows a CircleDialog at 70% of the screen width with styling from resources; the empty
     * button labels passed to setPositive and setNegative are replaced by the texts set in
     * configPositive and configNegative.
     */
    private void showDialog(final String titleString, final String bodyString,
                            final String textCerBtn,
                            View.OnClickListener positveConfirmClickListener,
                            View.OnClickListener negativeClickListener) {

        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // Neither a touch outside nor back closes it, so one of the two buttons
                        // must be chosen.
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;//标题布局高度 wrap_content
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);//标题字体大小
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        params.padding =  new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),
                        };
                    }
                })
                .setWidth(0.7f) //对话框宽度，两种方式。0.7全屏的70% 或 固定宽度
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),
                        };
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", positveConfirmClickListener)
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", negativeClickListener)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Joins integers with commas: [1, 3, 5] gives "1,3,5" and an empty list gives "".
     */
    private String getWeeks(ArrayList<Integer> list) {
        String weeks = "";
        for (int i = 0; i < list.size(); i++) {
            weeks += String.valueOf(list.get(i)) + ",";
        }

        //去除最后一个字符
        if (weeks.length() > 1 && weeks.endsWith(",")) {
            weeks = weeks.substring(0 , weeks.length() - 1);
        }

        return weeks;
    }

    /**
     * Joins the selected day indices in row order; with the rows for 1 and 0 selected the result
     * is "1,0", because index 0 is the last row. Nothing selected gives "".
     */
    private String getGroup() {
        List<SetTimeDayInfo> list = mSetTimeDayAdapter.getData();
        String group = "";
        for (int i = 0; i < list.size(); i++) {
            SetTimeDayInfo setTimeDayInfo = list.get(i);
            if (setTimeDayInfo.getSelect()) {
                group += String.valueOf(setTimeDayInfo.getIndex()) + ",";
            }
        }

        //去除最后一个字符
        if (group.endsWith(",")) {
            group = group.substring(0 , group.length() - 1);
        }

        return group;
    }

    /**
     * 1 exactly when the period switch is checked, otherwise 0; unlike isShowBackPressDialog it
     * ignores whether any periods exist.
     */
    private int getPeriodStatus() {
        int period_status = 0; //总时间策略
        mSwitchButton.isChecked();
        if (mSwitchButton1.isChecked()) {
            period_status = 1;
        }

        return period_status;
    }

    /**
     * Writes the adapter's periods as [{"start":s,"end":e},...]; a JSONException is logged and the
     * array built so far is returned.
     */
    private JSONArray getPeriodJsonArray() {
        List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> peroidBeanList = mAppSetTimeVerAdapter.getData();
        JSONArray jsonArray = new JSONArray();
        try {
            for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean peroidBean : peroidBeanList) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("start", peroidBean.getStart());
                jsonObject1.put("end", peroidBean.getEnd());
                jsonArray.put(jsonObject1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            KLog.e(e.getLocalizedMessage());
        }

        return jsonArray;
    }

    /**
     * Null or empty gives an empty list; otherwise each comma part is parsed, and a non-numeric
     * part throws NumberFormatException.
     */
    private ArrayList<Integer> getIntegerArrayList(String weeks) {
        ArrayList<Integer> integerArrayList = new ArrayList<>();
        if (TextUtils.isEmpty(weeks)) {
            return integerArrayList;
        }

        String[] weekArray = weeks.split(",");
        if (weekArray != null) {
            for (String week: weekArray) {
                integerArrayList.add(Integer.valueOf(week));
            }
        }

        return integerArrayList;
    }

    /**
     * 从其他策略中移除当前选中的星期，并删除星期为空的策略
     */
    private void filter() {
        // Each part of getGroup() is parsed, so at least one day must be selected; save() ensures
        // this through isValidSetTime. Example: selected days 1 and 2 turn a different rule's
        // "1,2,3" into "3" and its "2" into "".
        ArrayList<Integer> integerArrayList = new ArrayList<>();
        String[] weekArray = getGroup().split(",");
        if (weekArray != null) {
            for (String weeks: weekArray) {
                integerArrayList.add(Integer.valueOf(weeks));
            }
        }

        for (Integer integer: integerArrayList) {
            for (AppDetailResponse.DataBean.AppTimeBean appTimeBean: mAppTimeBeanArrayList) {
                ArrayList<Integer> tempList = getIntegerArrayList(appTimeBean.getWeeks());

                // The edited rule keeps its own days; when a new rule is being added, every listed
                // rule loses the selected days.
                if (mAppTimeBean == null || !(mAppTimeBean.getTid() == appTimeBean.getTid())) {
                    Iterator<Integer> it = tempList.iterator();
                    while (it.hasNext()) {
                        Integer tempInt = it.next();
                        if (integer == tempInt) {
                            it.remove();
                        }
                    }
                }
                // Runs for every rule, including the edited one, whose weeks string is only
                // rebuilt.
                appTimeBean.setWeeks(getWeeks(tempList));
            }
        }

        //删除mAppTimeBeanArrayList中Weeks数据为""的AppTimeBean
        Iterator<AppDetailResponse.DataBean.AppTimeBean> iterator = mAppTimeBeanArrayList.iterator();
        while (iterator.hasNext()) {
            AppDetailResponse.DataBean.AppTimeBean appTimeBean = iterator.next();
            if (TextUtils.isEmpty(appTimeBean.getWeeks())) {
                iterator.remove();
            }
        }
    }

    /**
     * Local only: validates, builds or updates the rule from the screen, removes its days from the
     * other rules, then posts the whole list in an UpdateAppTimeSettingEvent and closes without
     * calling the server.
     */
    private void save() {
        if (!isValidSetTime()) {
            UIUtils.showToast(R.string.set_time_first_set_time_text);
            return;
        }

        if (mAppTimeBean == null) {  //无策略，直接添加策略
            AppDetailResponse.DataBean.AppTimeBean appTimeBean = new AppDetailResponse.DataBean.AppTimeBean();
            String week = getGroup();
            appTimeBean.setWeeks(week);
            appTimeBean.setPeriod_status(getPeriodStatus());
            appTimeBean.setTotal_time(mTotalTime);
            // Periods are copied into new objects rather than kept as the adapter's items.
            List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periodsBeanList = new ArrayList<>();
            for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean peroidBean : mAppSetTimeVerAdapter.getData()) {
                AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean = new AppDetailResponse.DataBean.AppTimeBean.PeriodsBean();
                periodsBean.setStart(peroidBean.getStart());
                periodsBean.setEnd(peroidBean.getEnd());
                periodsBeanList.add(periodsBean);
            }
            appTimeBean.setPeriods(periodsBeanList);

            // filter() runs before the new rule is appended; with mAppTimeBean null it strips the
            // selected days from every rule in the list, so running it afterwards would empty the
            // new rule's own weeks.
            filter();

            mAppTimeBeanArrayList.add(appTimeBean);

        }else {  //更新策略

            // Only the rule whose tid matches the edited one takes the screen's values.
            for (AppDetailResponse.DataBean.AppTimeBean appTimeBean: mAppTimeBeanArrayList) {
                JSONObject jsonObject = new JSONObject();
                if (appTimeBean.getTid() == mAppTimeBean.getTid()) {
                    String week = getGroup();
                    appTimeBean.setWeeks(week);
                    appTimeBean.setPeriod_status(getPeriodStatus());
                    appTimeBean.setTotal_time(mTotalTime);
                    List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periodsBeanList = new ArrayList<>();
                    for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean peroidBean : mAppSetTimeVerAdapter.getData()) {
                        AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean = new AppDetailResponse.DataBean.AppTimeBean.PeriodsBean();
                        periodsBean.setStart(peroidBean.getStart());
                        periodsBean.setEnd(peroidBean.getEnd());
                        periodsBeanList.add(periodsBean);
                    }
                    appTimeBean.setPeriods(periodsBeanList);
                }
            }

            filter();
        }

        UpdateAppTimeSettingEvent updateAppTimeSettingEvent = new UpdateAppTimeSettingEvent();
        // The event receives the same rule objects, not copies.
        for (AppDetailResponse.DataBean.AppTimeBean appTimeBean: mAppTimeBeanArrayList) {
            updateAppTimeSettingEvent.appTimeBeanArrayList.add(appTimeBean);
        }

        EventBus.getDefault().post(updateAppTimeSettingEvent);

        finish();
    }

    /**
     * Sends every rule to the server. It needs a valid setting and a registration, and returns
     * silently when the registration is missing. The sn is built from the 8-character uid, a
     * timestamp and the MD5 of that uid, and getUid() must hold a number for Integer.valueOf.
     */
    private void controlApps() {
        if (!isValidSetTime()) {
            UIUtils.showToast(R.string.set_time_first_set_time_text);
            return;
        }

        if (mMobileRegisterResponse == null) {
            return ;
        }

        // Removing an added instance first keeps the same fragment from being added twice, which
        // the FragmentManager rejects.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,
                "progress").commitNowAllowingStateLoss();

        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid8, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        // The request always sends status 2 with the packages of all selected apps.
        map.put("status", 2);
        map.put("pack_name", Util.getPackagesString(mListBeanArrayList));  //当前所有勾选应用组合
        JSONArray appTimeJsonArray = new JSONArray();
        try {

            // New rule: every existing rule is sent unchanged with new 0, followed by the new rule
            // with new 1.
            if (mAppTimeBean == null) {   //新添加策略

                for (AppDetailResponse.DataBean.AppTimeBean appTimeBeanData: mAppTimeBeanArrayList) {    //所有已有策略
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("weeks", appTimeBeanData.getWeeks());   //设置时间，选择周
                    jsonObject.put("period_status", appTimeBeanData.getPeriod_status());  //设置时间，选择时间类型，时间总量还是时间段
                    jsonObject.put("total_time", appTimeBeanData.getTotal_time()); //设置时间，选择时间总量

                    JSONArray jsonArray1 = new JSONArray();
                    List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periodBeanList = appTimeBeanData.getPeriods();
                    if (periodBeanList != null) {
                        for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean peroidBean : periodBeanList) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("start", peroidBean.getStart());
                            jsonObject1.put("end", peroidBean.getEnd());
                            jsonArray1.put(jsonObject1);
                        }

                        jsonObject.put("periods", jsonArray1);  //策略集合（start, end）
                    }else {
                        // In org.json, put with a null value removes the key, so such rules are
                        // sent with no periods field at all.
                        jsonObject.put("periods", null);  //策略集合（start, end）
                    }
                    jsonObject.put("new", 0);  //1表示有策略更新，0表示策略无更新
                    appTimeJsonArray.put(jsonObject);
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("weeks", getGroup());   //设置时间，选择周
                int period_status = getPeriodStatus();
                jsonObject.put("period_status", period_status);  //设置时间，选择时间类型，时间总量还是时间段
                // Total-time mode sends mTotalTime and no periods; period mode sends total 0 and
                // the adapter's periods.
                if (period_status == 0) {
                    jsonObject.put("total_time", mTotalTime); //设置时间，选择时间总量
                    jsonObject.put("periods", null);  //策略集合（start, end）
                }else if (period_status == 1) {
                    jsonObject.put("total_time", 0); //设置时间，选择时间总量
                    jsonObject.put("periods", getPeriodJsonArray());  //策略集合（start, end）
                }
                jsonObject.put("new", 1);  //1表示有策略更新，0表示策略无更新
                appTimeJsonArray.put(jsonObject);

            }else {  //更新策略

                // Edit: rules keep their order; the one with the edited tid is replaced by the
                // screen's values and marked new 1, and the others are sent as they are with new
                // 0.
                for (AppDetailResponse.DataBean.AppTimeBean appTimeBeanData: mAppTimeBeanArrayList) {   //所有已有策略
                    JSONObject jsonObject = new JSONObject();
                    if (appTimeBeanData.getTid() != mAppTimeBean.getTid()) {

                        jsonObject.put("weeks", appTimeBeanData.getWeeks());   //设置时间，选择周
                        jsonObject.put("period_status", appTimeBeanData.getPeriod_status());  //设置时间，选择时间类型，时间总量还是时间段
                        jsonObject.put("total_time", appTimeBeanData.getTotal_time()); //设置时间，选择时间总量

                        JSONArray jsonArray1 = new JSONArray();
                        List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periodBeanList = appTimeBeanData.getPeriods();
                        if (periodBeanList != null) {
                            for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean peroidBean : periodBeanList) {
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("start", peroidBean.getStart());
                                jsonObject1.put("end", peroidBean.getEnd());
                                jsonArray1.put(jsonObject1);
                            }

                            jsonObject.put("periods", jsonArray1);  //策略集合（start, end）
                        } else {
                            jsonObject.put("periods", null);  //策略集合（start, end）
                        }
                        jsonObject.put("new", 0);  //1表示有策略更新，0表示策略无更新
                    }else {

                        jsonObject.put("weeks", getGroup());   //设置时间，选择周
                        int period_status = getPeriodStatus();
                        jsonObject.put("period_status", period_status);  //设置时间，选择时间类型，时间总量还是时间段
                        if (period_status == 0) {
                            jsonObject.put("total_time", mTotalTime); //设置时间，选择时间总量
                            jsonObject.put("periods", null);  //策略集合（start, end）
                        } else if (period_status == 1) {
                            jsonObject.put("total_time", 0); //设置时间，选择时间总量
                            jsonObject.put("periods", getPeriodJsonArray());  //策略集合（start, end）
                        }
                        jsonObject.put("new", 1);  //1表示有策略更新，0表示策略无更新
                    }

                    appTimeJsonArray.put(jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // app_time travels as a JSON string; the presenter's answer comes back in
        // onControlAppsSuccess or onError.
        map.put("app_time", appTimeJsonArray.toString());
        mPresenter.controlApps(map);
    }
}
