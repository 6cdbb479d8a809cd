/*
 * Shows one device's time-control settings as a single list of rows and sends the parent's changes
 * to the server through TimeSettingPresenter. The settings either come prefilled in the arguments
 * or are fetched by getTimeSetting. Replies arrive in the ITimeSettingView callbacks, which
 * rebuild or patch mDataSources and redraw the adapter. EventBus events from other screens trigger
 * reloads or patch the anti-addiction data. The permit (tablet disable) state is kept per imei in
 * a local table through readMsg and saveMsg, and a CountDownTimer keeps redrawing the first row
 * until the disable end time passes. In multi-plan mode, swipe refresh is off, the permit row and
 * footer are left out, and the anti, limit, edit and delete handlers return early.
 */
package com.dralatro.rbmanager.modeule.machineCtl;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.Model.PermitPadModel;
import com.dralatro.rbmanager.AppMarketControl.dialog.PermitMsgPopup;
import com.dralatro.rbmanager.AppMarketControl.entity.DaoSession;
import com.dralatro.rbmanager.AppMarketControl.entity.PermitPadModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.event.PermitPadEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppUseTimeEvent;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingDeleteEvent;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.modeule.machineCtl.Adapter.TimeCtrlAdapter;
import com.dralatro.rbmanager.modeule.machineCtl.Adapter.TimeCtrlBean;
import com.dralatro.rbmanager.presenter.TimeSettingPresenter;
import com.dralatro.rbmanager.presenter.view.ITimeSettingView;
import com.dralatro.rbmanager.ui.activity.AppTimeControlActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 时间设置
 * <p>
 * 设置-时间限制
 */
public class TimeSettingFragment extends BaseFragment<TimeSettingPresenter> implements ITimeSettingView, View.OnClickListener {
    private static final String TAG = "TimeSettingFragment";
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The adapter holds this same list object, so initPage clears and refills it in place. Row
     * positions in click callbacks and in notifyItemChanged index straight into it.
     */
    private ArrayList<TimeCtrlBean> mDataSources = new ArrayList<>();
    private TimeCtrlAdapter mTimeCtrlAdapter;
    private BaseProgressDialog mBaseProgressDialog;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * The settings last shown. It starts as device_control or as the latest successful fetch, and
     * the anti-addiction handlers patch it so that later screens get the current durations.
     */
    private TimeSettingResponse mTimeSettingResponse;
    private CountDownTimer mCountDownTimer;
    private String mImei;
    /**
     * The prefilled response from the first newInstance overload. When it is non-null,
     * initListener shows it without a network request. It is also saved in onSaveInstanceState so
     * a recreated fragment can skip the fetch.
     */
    private TimeSettingResponse device_control;

    /**
     * Taken from getExtra_days on each successful fetch and passed unchanged to the time editor.
     * It stays 0 when the page was built from device_control.
     */
    private int extra_day = 0;
    private boolean mMultiPlan = false;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private TextView mBtnRetry;

    private int mHasDisableMode;
    private int mHasAntiAddiction;
    /**
     * Persisted permit state for mImei, loaded by readMsg while the adapter is set up. It is null
     * when mImei is null, which happens with the device_control overload.
     */
    private PermitPadModel mPermitPadModel;
    /**
     * Disable end time in epoch seconds: countdown multiplies it by 1000 to compare with
     * System.currentTimeMillis. A value of 0 means there is no pending end.
     */
    private long mDisableEndTime;
    /**
     * Set on a fresh start from whether the current data bean's getHas_mami_cmd is non-zero, and
     * carried across recreation through the saved state.
     */
    private boolean mHasTimeDisable;

    /**
     * Builds a fragment from settings already loaded. No imei is stored, so getDisableMode returns
     * early and readMsg yields no permit model.
     */
    public static TimeSettingFragment newInstance(TimeSettingResponse control, boolean multiPlan) {
        TimeSettingFragment fragment = new TimeSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("device_control", control);
        bundle.putBoolean("MultiPlanFlag", multiPlan);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a fragment for an imei that will fetch its own settings. disableEndTime is read as
     * epoch seconds and starts the row-0 countdown if it still lies ahead.
     */
    public static TimeSettingFragment newInstance(String imei, int hasDisableMode,
                                                  int hasAntiAddiction, boolean multiPlan, long disableEndTime) {
        TimeSettingFragment fragment = new TimeSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei);
        bundle.putInt("has_disable_mode", hasDisableMode);
        bundle.putInt("has_anti_addiction", hasAntiAddiction);
        bundle.putLong("disable_end_time", disableEndTime);
        bundle.putBoolean("MultiPlanFlag", multiPlan);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the overload above but without an end time, so getLong returns 0 in onCreate and no
     * countdown starts.
     */
    public static TimeSettingFragment newInstance(String imei, int hasDisableMode,
                                                  int hasAntiAddiction, boolean multiPlan) {
        TimeSettingFragment fragment = new TimeSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei);
        bundle.putInt("has_disable_mode", hasDisableMode);
        bundle.putInt("has_anti_addiction", hasAntiAddiction);
        bundle.putBoolean("MultiPlanFlag", multiPlan);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without a MultiPlanFlag argument, onCreate falls back to false, so the page is fully
     * editable.
     */
    public static TimeSettingFragment newInstance(String imei, int hasDisableMode,
                                                  int hasAntiAddiction) {
        TimeSettingFragment fragment = new TimeSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei);
        bundle.putInt("has_disable_mode", hasDisableMode);
        bundle.putInt("has_anti_addiction", hasAntiAddiction);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every value that onCreate reads is written back here, plus has_time_disable, which on a
        // fresh start is derived rather than read from the arguments.
        outState.putInt("has_disable_mode", mHasDisableMode);
        outState.putInt("has_anti_addiction", mHasAntiAddiction);
        outState.putString("imei", mImei);
        outState.putBoolean("MultiPlanFlag", mMultiPlan);
        outState.putParcelable("device_control", device_control);
        outState.putLong("disable_end_time", mDisableEndTime);
        outState.putBoolean("has_time_disable", mHasTimeDisable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state takes priority over the arguments, because it holds values changed at
        // runtime, such as mDisableEndTime after a disable request.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            mHasDisableMode = savedInstanceState.getInt("has_disable_mode", 0);
            mHasAntiAddiction = savedInstanceState.getInt("has_anti_addiction", 0);
            mMultiPlan = savedInstanceState.getBoolean("MultiPlanFlag", false);
            device_control = savedInstanceState.getParcelable("device_control");
            mDisableEndTime = savedInstanceState.getLong("disable_end_time");
            mHasTimeDisable = savedInstanceState.getBoolean("has_time_disable");
        } else {
            mImei = getArguments().getString("imei");
            mHasDisableMode = getArguments().getInt("has_disable_mode", 0);
            mHasAntiAddiction = getArguments().getInt("has_anti_addiction", 0);
            mMultiPlan = getArguments().getBoolean("MultiPlanFlag", false);
            device_control = getArguments().getParcelable("device_control");
            mDisableEndTime = getArguments().getLong("disable_end_time");
            mHasTimeDisable = MyApp.getInstance().getCurDataBean() != null && MyApp.getInstance().getCurDataBean().getHas_mami_cmd() != 0;
        }
        LogCat.debug(TAG, "mMultiPlan = " + mMultiPlan);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Other subscribers are told to reload after this fragment unregisters. The temp
        // presenter handed over in enterDisableTablet is cleared here. The timer is cancelled so
        // that its ticks no longer touch the adapter.
        unregisterEventBus(this);
        EventBus.getDefault().post(new UpdateTimeSettingEvent());
        MyApp.getInstance().setTempPresenter(null);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected TimeSettingPresenter createPresenter() {
        return new TimeSettingPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_time_setting;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Marks the stored permit model as closed when the event's imei matches, ignoring case. Row 0
     * is redrawn whether or not it matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermitPadEvent(PermitPadEvent event) {
        if (mTimeCtrlAdapter != null && mPermitPadModel != null) {
            if (mPermitPadModel.getImei().equalsIgnoreCase(event.getImei())) {
                mPermitPadModel.setIsopen(0);
            }
            mTimeCtrlAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Another screen asks for a reload. onDestroy posts this same event only after unregistering,
     * so a closing fragment never reloads itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTimeSettingEvent(UpdateTimeSettingEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        getTimeSetting();
    }

    /**
     * Puts the use and rest durations from the event into one new AntiDataBean. Every row shares
     * that bean and has its anti switch set to 1. The same bean is stored on mTimeSettingResponse
     * so that enterAntiSettingActivity later passes the new values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppUseTimeEvent(UpdateAppUseTimeEvent event) {
        int usetime = event.getAppusetime();
        int resttime = event.getResttime();
        TimeSettingResponse.AntiDataBean antiDataBean = new TimeSettingResponse.AntiDataBean();
        antiDataBean.setRest_duration(resttime);
        antiDataBean.setUse_duration(usetime);
        for (TimeCtrlBean bean : mDataSources) {
            bean.setAntiDataBean(antiDataBean);
            bean.setAnti_switch(1);
        }
        mTimeCtrlAdapter.notifyDataSetChanged();
        if (mTimeSettingResponse != null) {
            mTimeSettingResponse.setAnti_addiction(antiDataBean);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initContainer(view);
        initRefreshLayout(view);
        initRecyclerAdapter(view);
    }

    @Override
    public void initData() {
        super.initData();
        // Later requests all take uid and token from this response. If it is missing the user is
        // sent to relogin, and each request method returns early while it stays null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countdown();
    }

    private void countdown() {
        // Both sides are compared in milliseconds. For example, an end 600 s ahead gives a 600000
        // ms timer that ticks every 30000 ms, about 20 redraws of row 0, plus one more on finish.
        if (mDisableEndTime * 1000 > System.currentTimeMillis()) {
            // Any earlier timer is cancelled first so that only one redraws the row.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer = new CountDownTimer(mDisableEndTime * 1000 - System.currentTimeMillis(), 30 * 1000) {

                @Override
                public void onTick(long l) {
                    mTimeCtrlAdapter.notifyItemChanged(0);
                }

                @Override
                public void onFinish() {
                    mTimeCtrlAdapter.notifyItemChanged(0);
                    // The field is cleared so that the next countdown call starts a new timer
                    // instead of cancelling this finished one.
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }.start();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registered here, so the EventBus handlers can fire only once this runs. onDestroy
        // unregisters.
        registerEventBus(this);
        // With a prefilled response, the page is shown at once and marked as loaded. Otherwise
        // getTimeSetting fetches it and its callback picks the layout state.
        if (device_control != null) {
            mTimeSettingResponse = device_control;
            initPage(device_control);
            updateLayoutState(Constant.NetLoadState.Success);
        } else {
            getTimeSetting();
        }
    }

    private void initContainer(View view) {
        // One dialog instance is reused by every request method. Each one removes it if it is
        // already added before adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));

        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);
        mEmptyView = view.findViewById(R.id.empty_container);
        mBtnRetry = view.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    private void initRefreshLayout(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTimeSetting();
            }
        });
        // Multi-plan pages cannot be pulled to refresh; the other refresh paths stay open.
        if (mMultiPlan) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    private void initRecyclerAdapter(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTimeCtrlAdapter = new TimeCtrlAdapter(mDataSources) {
            @Override
            public void onPermitSwitchChanged(boolean isChecked) {
                if (isChecked) {
                    enterDisableTablet();
                } else {
                    setDisableMode(0, mPermitPadModel.getMsg(), false);
                }
            }

            @Override
            public void onAntiSwitchChanged(boolean isChecked) {
                if (mMultiPlan) {
                    return;
                }
                if (isChecked) {
                    enterAntiSettingActivity();
                } else {
                    deleteAntiSettings();
                }
            }

            @Override
            public void onLimitSwitchChanged(boolean isChecked) {
                if (mMultiPlan) {
                    return;
                }
                if (mTimeSettingResponse.getData() != null && mTimeSettingResponse.getData().size() > 0) {
                    setTimeSwitch(isChecked ? 1 : 0, 1);
                } else {
                    enterSetTimeActivity(null, null);
                }
            }

            @Override
            public void onLimitSwitchNew() {
                if (mMultiPlan) {
                    return;
                }
                enterSetTimeActivity(mTimeSettingResponse.getData(), null);
            }

            @Override
            public void onAntiNew() {
                if (mMultiPlan) {
                    return;
                }
                enterAntiSettingActivity();
            }
        };
        mTimeCtrlAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position, which equals the index in mDataSources because
                // the adapter holds that list.
                TimeCtrlBean mTimeCtrlBean = mDataSources.get(position);

                switch (view.getId()) {
                    // 编辑
                    case R.id.btn_edit: {
                        if (mMultiPlan) {
                            return;
                        }
                        enterSetTimeActivity(mTimeSettingResponse.getData(), mTimeCtrlBean.getDataBean());
                    }
                    break;
                    // 防沉迷
                    case R.id.anti_detail_ll: {
                        if (mMultiPlan) {
                            return;
                        }
                        enterAntiSettingActivity();
                    }
                    break;
                    // 删除
                    case R.id.btn_delete: {
                        if (mMultiPlan) {
                            return;
                        }
                        // The tid of the row's period is sent to the server. The list is refreshed
                        // only after onDeleteTimeSettingSuccess.
                        deleteTimeSetting(mTimeCtrlBean.getDataBean().getTid());
                    }
                    break;
                    default:
                        break;
                }
            }
        });
        // Loaded before the adapter is attached because initPage puts this model into the permit
        // row and notifyItemChanged(0) redraws it from there.
        mPermitPadModel = readMsg(mImei);
        mRecyclerView.setAdapter(mTimeCtrlAdapter);
    }

    private void enterDisableTablet() {
        // The presenter was built with this fragment as its view. Sharing it through the app lets
        // the disable screen send requests whose replies come back to this fragment's callbacks.
        // onDestroy clears it.
        MyApp.getInstance().setTempPresenter(mPresenter);
        startActivity(new Intent(getContext(), DisableTabletAvtivity.class));
    }

    private void showPermitAlert() {
        // Tapping outside does not close the popup. Confirm turns the disable mode on with the
        // entered message, and cancel does nothing.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .asCustom(new PermitMsgPopup(getActivity(), mPermitPadModel, new PermitMsgPopup.OnClickDlgListener() {
                    @Override
                    public void onConfirm(String msg) {
                        setDisableMode(1, msg, true);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    private void updateLayoutState(Constant.NetLoadState state) {
        // Exactly one of the four containers stays visible for each known state. Any other value
        // leaves the layout as it is.
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retry) {
            mSwipeRefreshLayout.setRefreshing(true);
            getTimeSetting();
        }
    }

    @Override
    public void onGetTimeSettingListSuccess(TimeSettingResponse mTimeSettingResponse) {
        // The disable mode is fetched on every reply, before errno is checked, so the permit row
        // is refreshed even when the list request failed.
        getDisableMode(mImei);
        mSwipeRefreshLayout.setRefreshing(false);
        if (mTimeSettingResponse.getErrno() != 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            // errno 8002 sends the user to relogin. Any other non-zero errno shows the server's
            // message.
            if (mTimeSettingResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(mTimeSettingResponse.getErrmsg());
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            extra_day = mTimeSettingResponse.getExtra_days();
            LogCat.debug(TAG, "extra_day = " + extra_day);
            this.mTimeSettingResponse = mTimeSettingResponse;
            initPage(mTimeSettingResponse);
        }
    }

    /**
     * Rebuilds the row list in a fixed order: permit row, anti row, period head, one row per
     * period, then the footer. For example, with disable mode on, anti data present, two periods
     * and no multi-plan, that gives 6 rows. In multi-plan mode the same data gives anti, head and
     * two periods, 4 rows.
     */
    private void initPage(TimeSettingResponse mTimeSettingResponse) {
        if (mTimeSettingResponse == null) {
            return;
        }
        mDataSources.clear();
        // The permit row is added only in this case, and it is always first. The
        // notifyItemChanged(0) calls rely on that position.
        if (mHasDisableMode == 1 && !mMultiPlan) {
            mDataSources.add(new TimeCtrlBean(TimeCtrlBean.TYPE_PERMIT, mPermitPadModel));
        }
        // The anti row appears when the device reports the feature or when the response carries
        // anti data.
        if (mHasAntiAddiction == 1 || mTimeSettingResponse.getAnti_addiction() != null) {
            mDataSources.add(new TimeCtrlBean(TimeCtrlBean.TYPE_ANTI, mTimeSettingResponse.getAnti_addiction(), mTimeSettingResponse.getAnti_switch()));
        }
        mDataSources.add(new TimeCtrlBean(TimeCtrlBean.TYPE_PERIOD_HEAD, mTimeSettingResponse.getLimit_switch()));
        if (mTimeSettingResponse.getData() != null) {
            for (TimeSettingResponse.DataBean controlbean : mTimeSettingResponse.getData()) {
                mDataSources.add(new TimeCtrlBean(TimeCtrlBean.TYPE_PERIOD, controlbean, mTimeSettingResponse.getLimit_switch(), mMultiPlan));
            }
        }
        if (!mMultiPlan) {
            mDataSources.add(new TimeCtrlBean(TimeCtrlBean.TYPE_PERIOD_FOOT, mTimeSettingResponse.getLimit_switch()));
        }
        mTimeCtrlAdapter.setNewData(mDataSources);
        mTimeCtrlAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSetTimeSuccess(SetTimeResponse mSetTimeResponse) {

    }

    @Override
    public void onDeleteTimeSettingSuccess(SetTimeResponse mSetTimeResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (mSetTimeResponse.getErrno() != 0) {
            if (mSetTimeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(mSetTimeResponse.getErrmsg());
            }
        } else {
            UIUtils.showToast(R.string.time_setting_delete_time_setting_success_text);
            mSwipeRefreshLayout.setRefreshing(true);
            getTimeSetting();
            EventBus.getDefault().post(new UpdateTimeSettingDeleteEvent());
        }
    }

    @Override
    public void onSetDisableModeSuccess(SetTimeResponse mSetTimeResponse, int status, String msg, boolean showAlert, int endtime) {
        // The dialog is dismissed only if it is showing, because this reply can come from the
        // disable screen through the shared presenter when this fragment never showed the dialog.
        if (mBaseProgressDialog.isVisible()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (mSetTimeResponse.getErrno() != 0) {
            if (mSetTimeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(mSetTimeResponse.getErrmsg());
            }
        } else {
            // endtime is a duration in seconds from now, and -1 clears the end. For example,
            // endtime 3600 sets the end one hour ahead, and countdown then redraws row 0 until it
            // passes. setDisableMode always passes -1.
            if (endtime != -1) {
                mDisableEndTime = System.currentTimeMillis() / 1000 + endtime;
            } else {
                mDisableEndTime = 0;
            }
            countdown();

            Log.d(TAG, "setDisableMode\uff1astatus:" + status + "flag = " + showAlert);
            // The in-memory model is updated first and then written to the table, so the row and
            // the stored copy agree.
            mPermitPadModel.setIsopen(status);
            mPermitPadModel.setMsg(msg);
            mPermitPadModel.setEndtime(mDisableEndTime);
            saveMsg(mImei, mPermitPadModel);
            if (mTimeCtrlAdapter != null) {
                mTimeCtrlAdapter.notifyItemChanged(0);
            }
            if (status == 1) {
                UIUtils.showToast("设置成功");
            } else {
                UIUtils.showToast("取消成功");
            }
        }
    }

    @Override
    public void onSetTimeSwitchSuccess(SetTimeResponse mSetTimeResponse, int status, int switchType) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (mSetTimeResponse.getErrno() != 0) {
            if (mSetTimeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(mSetTimeResponse.getErrmsg());
            }
        } else {
            // For switch type 1, every row gets the new limit switch, and the whole list is
            // redrawn after the loop. For switch type 2, only the first row whose type is 1 gets
            // the anti switch; only that row is redrawn, and the method returns there.
            if (mDataSources != null && mDataSources.size() > 0) {
                for (int i = 0; i < mDataSources.size(); i++) {
                    if (switchType == 1) {
                        mDataSources.get(i).setLimit_switch(status);
                    }
                    if (switchType == 2 && mDataSources.get(i).getType() == 1) {
                        mDataSources.get(i).setAnti_switch(status);
                        if (mTimeCtrlAdapter != null) {
                            mTimeCtrlAdapter.notifyItemChanged(i);
                        }
                        return;
                    }
                }
                if (mTimeCtrlAdapter != null) {
                    mTimeCtrlAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDeleteAntiSuccess(SetTimeResponse mSetTimeResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (mSetTimeResponse.getErrno() != 0) {
            if (mSetTimeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(mSetTimeResponse.getErrmsg());
            }
        } else {
            // Anti data is cleared on every row and on the cached response, so the next edit opens
            // with the default durations. The anti row itself stays in the list.
            for (TimeCtrlBean bean : mDataSources) {
                bean.setAnti_switch(0);
                bean.setAntiDataBean(null);
            }
            mTimeSettingResponse.setAnti_switch(0);
            mTimeSettingResponse.setAnti_addiction(null);
            mTimeCtrlAdapter.setNewData(mDataSources);
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        // type 1 is the list load, which also shows the fail layout. type 3 is a delete. Any other
        // type only closes the dialog. Network errors add their own toast after that.
        if (type == 1) {
            UIUtils.showToast(R.string.time_setting_get_time_setting_list_fail_text);
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.time_setting_delete_time_setting_fail_text);
        } else {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onGetDisableMode(GetPadModeResponse mPadModeResponse) {
        if (mPadModeResponse.getErrno() != 0) {
            if (mPadModeResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(mPadModeResponse.getErrmsg());
            }
        } else {
            // Status and note from the server replace the stored permit state. The end time is
            // left as it was.
            GetPadModeResponse.DataBean dataBean = mPadModeResponse.getData();
            MyApp.getInstance().getBindInfo().getCurBindImei();
            mPermitPadModel.setIsopen(dataBean.getStatus());
            mPermitPadModel.setMsg(dataBean.getNote());
            mTimeCtrlAdapter.notifyItemChanged(0);
            saveMsg(mImei, mPermitPadModel);
        }
    }


    /**
     * 跳转到设置页面
     */
    private void enterSetTimeActivity(List<TimeSettingResponse.DataBean> datalist, TimeSettingResponse.DataBean data) {
        // 获取当前设置时间列表的星期列表
        ArrayList<Integer> checkedList = new ArrayList<>();
        try {
            if (datalist != null) {
                for (TimeSettingResponse.DataBean d : datalist) {
                    // Extra-day groups are skipped. Every other group is a comma-separated list of
                    // day numbers: for example, "1,3,5" adds 1, 3 and 5. Empty pieces are skipped.
                    // If one entry fails to parse, collection stops there, but the editor still
                    // opens with the days gathered so far.
                    if (!DateUtil.isExtraDay(d.getGroup())) {
                        String[] groupArray = d.getGroup().split(",");
                        if (groupArray != null)
                            for (String s : groupArray) {
                                if (!s.isEmpty()) {
                                    checkedList.add(Integer.valueOf(s));
                                }
                            }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // data is null for a new period and the existing entry when editing. checkedList carries
        // the days already used by the other periods.
        Util.enterTimeCtrlSetActivity(getContext(), data, checkedList, mImei, extra_day);
    }

    /**
     * 跳转到防沉迷设置
     */
    private void enterAntiSettingActivity() {
        Intent intent = new Intent(getContext(), AppTimeControlActivity.class);
        // Existing durations are passed on if present. Otherwise the defaults are 15*60 = 900 and
        // 60*60 = 3600, in the same units as getUse_duration and getRest_duration.
        if (mTimeSettingResponse.getAnti_addiction() != null) {
            intent.putExtra("usetime", mTimeSettingResponse.getAnti_addiction().getUse_duration());
            intent.putExtra("resttime", mTimeSettingResponse.getAnti_addiction().getRest_duration());
        } else {
            intent.putExtra("usetime", 15 * 60);
            intent.putExtra("resttime", 60 * 60);
        }
        intent.putExtra("imei", mImei);
        // isTimeSettings tells the opened screen that it was started from this page.
        intent.putExtra("isTimeSettings", true);
        startActivity(intent);
    }

    /**
     * 获取防沉迷及时间限制数据
     */
    private void getTimeSetting() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The loading layout is shown before the request. onGetTimeSettingListSuccess or onError
        // later replaces it.
        updateLayoutState(Constant.NetLoadState.Loading);
        // Each request signs with a fresh sn built from the 8-form uid, the current timestamp and
        // the MD5 of that uid. Integer.valueOf throws if the uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        final Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        if (mPresenter != null) {
            mPresenter.getTimeSetting(map);
        }
    }

    /**
     * 获取当前设备禁用权限
     */
    private void getDisableMode(String imei) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // A fragment built from device_control has no imei, so the disable mode is never fetched
        // for it.
        if (imei == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        final Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", imei);
        mPresenter.onUnsubscribe();
        mPresenter.getDisableMode(map);
    }

    /**
     * 删除设置
     */
    private void deleteTimeSetting(int tid) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Adding a fragment that is already added throws, so the dialog is removed first. Both
        // commits run at once, so the dialog is shown before the request goes out.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        final Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("tid", tid);
        mPresenter.deleteTimeSetting(map);
    }

    /**
     * 设置平板禁用权限
     */
    private void setDisableMode(int status, String msg, boolean showAlert) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        final Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("status", status);
        map.put("note", msg);
        mPresenter.onUnsubscribe();
        // -1 makes onSetDisableModeSuccess clear the stored end time.
        mPresenter.setDisableMode(map, status, msg, showAlert, -1);
    }

    /**
     * 时间限制开关
     */
    private void setTimeSwitch(int status, int switchType) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        final Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        // status is 1 for on and 0 for off, as passed from onLimitSwitchChanged.
        map.put("time_switch", status);
        // switch_type 1/时间限制开关，2/防沉迷时间开关
        map.put("switch_type", switchType);
        mPresenter.onUnsubscribe();
        mPresenter.setTimeSwitch(map, status, switchType);
    }

    /**
     * 删除防沉迷
     */
    private void deleteAntiSettings() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        final Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        // The current durations are sent along with the delete flag when they are known. Otherwise
        // only deleted is sent.
        if (mTimeSettingResponse != null && mTimeSettingResponse.getAnti_addiction() != null) {
            map.put("use_duartion", mTimeSettingResponse.getAnti_addiction().getUse_duration());
            map.put("rest_duration", mTimeSettingResponse.getAnti_addiction().getRest_duration());
        }
        map.put("deleted", 1);
        if (mPresenter != null) {
            mPresenter.requestDelAnti(map);
        }
    }

    /**
     * 保存平板禁用信息
     */
    private void saveMsg(String imei, PermitPadModel model) {
        // Works as an upsert keyed by imei: it inserts a copy when no row matches, or else updates
        // the first match. The stored imei of an existing row is never changed.
        if (imei == null) {
            return;
        }
        DaoSession daoSession = ((MyApp) getActivity().getApplication()).getDaoSession();
        PermitPadModelDao permitPadModelDao = daoSession.getPermitPadModelDao();
        List<PermitPadModel> list = permitPadModelDao.queryBuilder().where(PermitPadModelDao.Properties.Imei.eq(imei)).list();
        if (list == null || list.size() == 0) {
            PermitPadModel perModel = new PermitPadModel();
            perModel.setImei(model.getImei());
            perModel.setMsg(model.getMsg());
            perModel.setIsopen(model.getIsopen());
            perModel.setEndtime(model.getEndtime());
            permitPadModelDao.insert(perModel);
        } else {
            PermitPadModel perModel = list.get(0);
            perModel.setMsg(model.getMsg());
            perModel.setIsopen(model.getIsopen());
            perModel.setEndtime(model.getEndtime());
            permitPadModelDao.update(perModel);
        }
    }

    /**
     * 读取保存的平板禁用信息，没有则新建并保存默认值
     */
    private PermitPadModel readMsg(String imei) {
        // With no imei there is nothing to key on, so null is returned and the permit row holds no
        // model.
        if (imei == null) {
            return null;
        }
        DaoSession daoSession = ((MyApp) getActivity().getApplication()).getDaoSession();
        List<PermitPadModel> list = null;
        if (daoSession != null) {
            PermitPadModelDao permitPadModelDao = daoSession.getPermitPadModelDao();
            list = permitPadModelDao.queryBuilder().where(PermitPadModelDao.Properties.Imei.eq(imei)).list();
        }
        // On a first visit, a default model is built (closed, default message, current
        // mDisableEndTime) and saved at once, so later saveMsg calls find and update it.
        if (list == null || list.size() == 0) {
            PermitPadModel model = new PermitPadModel();
            model.setMsg("平板已被家长禁用");
            model.setIsopen(0);
            model.setImei(imei);
            model.setEndtime(mDisableEndTime);
            saveMsg(imei, model);
            return model;
        } else {
            return list.get(0);
        }
    }
}
