/*
 * Shows a child device's app usage for the hosting AppRecordActivity. On load it requests a week
 * of per-app records and displays them as dated header sections in one RecyclerView; a date popup
 * can request a single day instead. Every request is built from the stored registration response
 * (a signed sn, the access token and the device imei) and handed to AppRecordPresenter, which
 * reports back through the IAppRecordView callbacks. Those callbacks pick one of four containers
 * (content, loading, fail, empty), send the user to login on errno 8002, and copy status and usage
 * time from matching rows into the current-use model. EventBus events from other screens update a
 * row's status, trigger a reload, or insert a "当前使用" section under today's header.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.AppRecordSection;
import com.dralatro.rbmanager.mode.entity.DateInfo;
import com.dralatro.rbmanager.mode.event.UpdateAppRecordEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeListEvent;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.AppRecordResponse;
import com.dralatro.rbmanager.mode.response.AppWeekRecordResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.model.NowUseModel;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppTimeDisableListActivity;
import com.dralatro.rbmanager.presenter.AppRecordPresenter;
import com.dralatro.rbmanager.presenter.view.IAppRecordView;
import com.dralatro.rbmanager.ui.activity.AppRecordActivity;
import com.dralatro.rbmanager.ui.activity.AppRecordDetailActivity;
import com.dralatro.rbmanager.ui.adapter.AppRecordAdapter;
import com.dralatro.rbmanager.ui.adapter.AppWeekRecordAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.DatePopupWindow;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted by AppRecordActivity: the requests, click handlers and header update all cast
 * getActivity() to it to read the device data bean.
 */
public class AppRecordFragment extends BaseFragment<AppRecordPresenter> implements IAppRecordView, View.OnClickListener {

    private static final String TAG = "AppRecordFragment";

    private TextView mBtnDate;
    private ImageView mHeadImg;
    private TextView mUserName;

    /**
     * Registration data read once in initData; every request builder returns early while it is
     * null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private DatePopupWindow mDatePopupWindow;
    /**
     * Date chosen in the popup, in yyyy-MM-dd form; it stays null until a date is picked and is
     * passed as curDate when the current-use row opens the detail screen.
     */
    private String mCurDate;
    /**
     * Rows of the single-day request, cleared and refilled on each non-empty successful day
     * response.
     */
    private List<AppRecordResponse.DataBean> mAppRecordList;
    private AppRecordAdapter mAppRecordAdapter;

    private RecyclerView mRecyclerView;
    protected View mNoDataView;

    private AppWeekRecordAdapter mAppWeekRecordAdapter;
    /**
     * Header and app rows of the week view. initAdapter hands this list to the week adapter and
     * each refill passes it again, and getAppRecordItemDate indexes it with adapter positions.
     */
    private List<AppRecordSection> mAppWeekRecordList = new ArrayList<>();

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private TextView mBtnRetry;

    /**
     * Today's date, captured when initData runs and compared with the date button text to decide
     * whether the current-use views stay visible.
     */
    private String mToday;

    private TextView mTime;
    private TextView mNow;
    private TextView mAppName;
    private ImageView mAppIcon;
    private RelativeLayout mNowall;
    private RelativeLayout mNowRoot;
    private FrameLayout mRoot;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Last app-in-use model received over EventBus; null until the first event, and reset to null
     * by initView.
     */
    private NowUseModel mNowUseModel = null;
    private ImageButton mIbCurCtrl;
    /**
     * Runs the delayed reload from onUpdateAppTimeListEvent; its queue is cleared in onDestroy.
     */
    private Handler mHandler;

    public AppRecordFragment() {
        // Required empty public constructor
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_app_record;
    }

    @Override
    protected AppRecordPresenter createPresenter() {
        return new AppRecordPresenter(this);
    }

    @Override
    protected void loadData() {
        // The first content shown is always the week list; a single day is only requested after a
        // date is picked.
        getAppWeekRecord();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener, so no event is delivered to this fragment
        // after it is destroyed.
        unregisterEventBus(this);
        // Drops a pending 3-second reload so that it cannot call getAppWeekRecord on a destroyed
        // fragment.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView(View view) {
        mNowUseModel = null;
        mHandler = new Handler();
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated against the RecyclerView's parent so its layout params resolve, but it is not
        // attached; the week adapter shows it as its empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = mNoDataView.findViewById(R.id.empty_text);
        // Empty-state text, meaning "no data yet".
        textView.setText("暂无数据");

        mBtnDate = view.findViewById(R.id.btn_date);
        mHeadImg = view.findViewById(R.id.head_image);
        mUserName = view.findViewById(R.id.user_name);

        // Must run before any request, because updateLayoutState uses these containers and the
        // retry button is routed to onClick.
        initContainer(view);
        mAppIcon = view.findViewById(R.id.app_cover);
        mAppName = view.findViewById(R.id.app_name);
        mNowall = view.findViewById(R.id.root);
        mNowRoot = view.findViewById(R.id.root);
        // Created once and reused: controlApps removes and re-adds this same dialog instance for
        // each action.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.app_manager_app_manageing));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no registration data the fragment asks for login but still finishes setup; the
        // request methods then return early.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        mAppRecordList = new ArrayList<>();
        mToday = getCurDate();
    }

    @Override
    public void initListener() {
        initAdapter();
        // Registered only after the adapters exist, because the event handlers read
        // mAppWeekRecordAdapter.
        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_date:
                showDatePopupWindow(v);
                break;
            case R.id.btn_retry:
                // Retry repeats the week request, even when a single day was being viewed.
                getAppWeekRecord();
                break;
            case R.id.root:
                AppWeekRecordResponse.DataBean.DateListBean.ListBean dataBean = null;
                // Acts only once a current-use model has arrived; before that the click does
                // nothing.
                if (null != mNowUseModel) {
                    // Scans every row without stopping, so with duplicate package names the last
                    // match wins; header rows have a null t and are skipped.
                    for (int i = 0; i < mAppWeekRecordList.size(); i++) {
                        AppWeekRecordResponse.DataBean.DateListBean.ListBean listBean = mAppWeekRecordList.get(i).t;
                        if (listBean != null && listBean.getPack_name().equalsIgnoreCase(mNowUseModel.getPack_name())) {
                            dataBean = listBean;
                        }
                    }
                    // When the app is not in the week list, a row is built from the model alone,
                    // with no usage time set.
                    if (dataBean == null) {
                        dataBean = new AppWeekRecordResponse.DataBean.DateListBean.ListBean();
                        dataBean.setApp_name(mNowUseModel.getApp_name());
                        dataBean.setPack_name(mNowUseModel.getPack_name());
                        dataBean.setAllow_control(mNowUseModel.getAllow_control());
                        dataBean.setIcon(mNowUseModel.getIcon());
                        dataBean.setStatus(mNowUseModel.getStatus());
                    }
                    if (dataBean != null) {
                        // Opens the detail screen with the model's imei, control flag and status,
                        // and with the date last picked in the popup.
                        enterAppRecordDetailActivity(dataBean, mNowUseModel.getImei(),
                                mNowUseModel.getAllow_control(), mNowUseModel.getStatus(), mCurDate);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppRecordEvent(UpdateAppRecordEvent event) {
        // Updates only the first row whose package equals the event's, compared case-sensitively,
        // then redraws the whole list.
        List<AppRecordSection> data = mAppWeekRecordAdapter.getData();
        for (AppRecordSection section : data) {
            if (section.t != null && section.t.getPack_name().equals(event.appPackage)) {
                section.t.setStatus(event.status);
                break;
            }
        }
        mAppWeekRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAppRecordSuccess(AppRecordResponse appRecordResponse) {
        LogCat.debug(TAG, "appRecordResponse" + appRecordResponse);
        // errno 0 is success, 8002 sends the user to login, and any other code shows the server
        // message and the fail container.
        if (appRecordResponse.getErrno() == 0) {
            // A successful but empty day shows the empty container and leaves the previous rows in
            // mAppRecordList.
            if (appRecordResponse.getData().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Empty);
            } else {
                updateLayoutState(Constant.NetLoadState.Success);
                mAppRecordList.clear();
                for (AppRecordResponse.DataBean listBean : appRecordResponse.getData()) {
                    mAppRecordList.add(listBean);
                }
                // Each row matching the current-use package, compared case-insensitively, copies
                // its status and usage time into the model and posts it again. This fragment
                // subscribes to that type, so onNowUseModelEvent also receives the post.
                if (null != mNowUseModel) {
                    for (int i = 0; i < mAppRecordList.size(); i++) {
                        AppRecordResponse.DataBean listBean = mAppRecordList.get(i);
                        if (listBean.getPack_name().equalsIgnoreCase(mNowUseModel.getPack_name())) {
                            mNowUseModel.setStatus(listBean.getStatus());
                            mNowUseModel.setDuration(listBean.getUsage_time());
                            EventBus.getDefault().post(mNowUseModel);
                        }
                    }
                }
                mAppRecordAdapter.setNewData(mAppRecordList);
                mRecyclerView.scrollToPosition(0);
            }
        } else if (appRecordResponse.getErrno() == 8002) {
            mActivity.relogin();
        } else {
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(appRecordResponse.getErrmsg());
        }
    }

    /**
     * Handles the response the same way as the one-argument version, plus a warning when the
     * status change named in the event did not take effect.
     */
    @Override
    public void onGetAppRecordSuccess(AppRecordResponse appRecordResponse, UpdateAppTimeListEvent event) {
        LogCat.debug(TAG, "appRecordResponse" + appRecordResponse);
        if (appRecordResponse.getErrno() == 0) {
            if (appRecordResponse.getData().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Empty);
            } else {
                updateLayoutState(Constant.NetLoadState.Success);
                mAppRecordList.clear();
                for (AppRecordResponse.DataBean listBean : appRecordResponse.getData()) {
                    mAppRecordList.add(listBean);
                    if (event != null) {
                        if (event.getPack_name().equalsIgnoreCase(listBean.getPack_name())) {
                            // Status -1 on both the event and the returned row means the requested
                            // change was not applied; the toast says the change failed because the
                            // tablet is offline or the app was uninstalled.
                            if (event.getStatus() == -1 && listBean.getStatus() == -1) {
                                UIUtils.showToast(listBean.getApp_name() + ":状态修改未成功，平板不在线或此应用已经卸载");
                            }
                        }
                    }
                }
                if (null != mNowUseModel) {
                    for (int i = 0; i < mAppRecordList.size(); i++) {
                        AppRecordResponse.DataBean listBean = mAppRecordList.get(i);
                        if (listBean.getPack_name().equalsIgnoreCase(mNowUseModel.getPack_name())) {
                            mNowUseModel.setStatus(listBean.getStatus());
                            mNowUseModel.setDuration(listBean.getUsage_time());
                            EventBus.getDefault().post(mNowUseModel);
                        }
                    }
                }
                mAppRecordAdapter.setNewData(mAppRecordList);
                mRecyclerView.scrollToPosition(0);
            }
        } else if (appRecordResponse.getErrno() == 8002) {
            mActivity.relogin();
        } else {
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(appRecordResponse.getErrmsg());
        }
    }

    @Override
    public void onGetAppWeekRecordSuccess(List<AppRecordSection> sions) {
        // An empty result shows the empty container and keeps the previous week rows.
        if (sions.size() == 0) {
            updateLayoutState(Constant.NetLoadState.Empty);
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            // The list is refilled in place, so a 当前使用 pair inserted earlier is dropped here; the
            // post below can add it back through onNowUseModelEvent.
            mAppWeekRecordList.clear();
            for (AppRecordSection section : sions) {
                mAppWeekRecordList.add(section);
            }
            // Unlike the day handlers, this loop stops at the first matching app row, so the model
            // is posted at most once.
            if (null != mNowUseModel) {
                for (int i = 0; i < mAppWeekRecordList.size(); i++) {
                    AppRecordSection section = mAppWeekRecordList.get(i);
                    if (section.t != null) {
                        AppWeekRecordResponse.DataBean.DateListBean.ListBean listBean = section.t;
                        if (listBean.getPack_name().equalsIgnoreCase(mNowUseModel.getPack_name())) {
                            mNowUseModel.setStatus(listBean.getStatus());
                            mNowUseModel.setDuration(listBean.getUsage_time());
                            EventBus.getDefault().post(mNowUseModel);
                            break;
                        }
                    }
                }
            }
            mAppWeekRecordAdapter.setNewData(mAppWeekRecordList);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse response, AppWeekRecordResponse.DataBean.DateListBean.ListBean item) {
        // The progress dialog is dismissed before errno is checked, so it closes on every outcome.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() == 0) {
            List<AppRecordSection> data = mAppWeekRecordAdapter.getData();
            for (AppRecordSection section : data) {
                if (section.t != null && section.t.getPack_name().equals(item.getPack_name())) {
                    // The new status is derived from the item's status before the request, by the
                    // same rule controlApps used for the value it sent: 0 or 2 becomes 1 and
                    // anything else becomes 0, so 1 turns into 0 and 2 turns into 1.
                    int status = item.getStatus();
                    if (status == 0 || status == 2) {
                        status = 1;
                    } else {
                        status = 0;
                    }
                    section.t.setStatus(status);
                    break;
                }
            }
            mAppWeekRecordAdapter.notifyDataSetChanged();
        } else if (response.getErrno() == 8002) {
            mActivity.relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onError(Throwable th, int type) {
        // Type 1 marks a failed list load and shows the fail container; type 2 marks a failed
        // control action and closes the progress dialog.
        if (type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (th instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (th instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            // For other errors only control actions get a toast; a failed list load shows just the
            // fail container.
            if (type == 2) {
                UIUtils.showToast(R.string.app_manager_app_manage_fail_text);
            }
        }
    }

    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);
        mEmptyView = view.findViewById(R.id.empty_container);
        mBtnRetry = view.findViewById(R.id.btn_retry);
        // The retry button goes through onClick, which reloads the week list.
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each of the four states leaves exactly one container visible; any other value changes
     * nothing.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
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

    private void getAppRecord(String dateStr) {
        // Both guards return before the loading container is shown, so a missing presenter or
        // registration leaves the current view untouched.
        if (mPresenter == null) {
            return;
        }
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);

        // Integer.valueOf throws NumberFormatException if the stored uid is not numeric; the same
        // eight-form uid feeds both the plain argument and the MD5 argument.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> apDatamap = new HashMap<>();
        apDatamap.put("sn", sn);
        apDatamap.put("token", token);
        // The cast needs an AppRecordActivity host; any other host throws ClassCastException here.
        apDatamap.put("imei", ((AppRecordActivity) getActivity()).getDataBean().getImei());
        apDatamap.put("date", dateStr);
        mPresenter.onUnsubscribe();
        mPresenter.getAppRecord(apDatamap);
    }

    /**
     * Builds the same request as the one-argument version and forwards the event, so the response
     * can be checked against the status it asked for.
     */
    private void getAppRecord(String dateStr, UpdateAppTimeListEvent event) {
        if (mPresenter == null) {
            return;
        }
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> apDatamap = new HashMap<>();
        apDatamap.put("sn", sn);
        apDatamap.put("token", token);
        apDatamap.put("imei", ((AppRecordActivity) getActivity()).getDataBean().getImei());
        apDatamap.put("date", dateStr);
        mPresenter.onUnsubscribe();
        mPresenter.getAppRecord(apDatamap, event);
    }

    /**
     * Sends no date field; the result comes back already grouped into dated sections through
     * onGetAppWeekRecordSuccess.
     */
    private void getAppWeekRecord() {
        if (mPresenter == null) {
            return;
        }
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> apDatamap = new HashMap<>();
        apDatamap.put("sn", sn);
        apDatamap.put("token", token);
        apDatamap.put("imei", ((AppRecordActivity) getActivity()).getDataBean().getImei());
        mPresenter.onUnsubscribe();
        mPresenter.getAppWeekRecord(apDatamap);
    }

    //应用控制
    private void controlApps(AppWeekRecordResponse.DataBean.DateListBean.ListBean item) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Status -1 marks an app that cannot be controlled: the tip is shown and no request is
        // sent.
        if (item.getStatus() == -1) {
            UIUtils.showToast(R.string.app_manager_app_controlable_tip);
            return;
        }
        // A dialog still attached from an earlier action is removed first, because the same
        // fragment instance cannot be added twice; commitNow applies each step at once.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String pack_name = item.getPack_name();
        int status = 0;
        // Toggle rule: status 0 or 2 requests 1, and any other status, such as 1, requests 0.
        if (item.getStatus() == 0 || item.getStatus() == 2) {
            status = 1;
        } else {
            status = 0;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> apDatamap = new HashMap<>();
        apDatamap.put("sn", sn);
        apDatamap.put("token", token);
        apDatamap.put("imei", ((AppRecordActivity) getActivity()).getDataBean().getImei());
        apDatamap.put("pack_name", pack_name);
        apDatamap.put("status", status);
        mPresenter.onUnsubscribe();
        mPresenter.controlApps(apDatamap, item);
    }

    private String getCurDate() {
        // Uses the default locale and time zone; the yyyy-MM-dd form matches the dates the popup
        // writes into the date button, so mToday can be compared with its text.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = mSimpleDateFormat.format(Calendar.getInstance().getTime());
        return format;
    }

    private void initAdapter() {
        // Both adapters receive the fragment's own lists; only the week adapter is attached to the
        // RecyclerView here.
        mAppRecordAdapter = new AppRecordAdapter(mAppRecordList);
        mAppWeekRecordAdapter = new AppWeekRecordAdapter(mAppWeekRecordList);
        mAppWeekRecordAdapter.openLoadAnimation();
        mAppWeekRecordAdapter.setNotDoAnimationCount(0);
        mAppWeekRecordAdapter.setEmptyView(mNoDataView);
        mAppWeekRecordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data, where an app row holds its record in t.
                AppRecordSection item = (AppRecordSection) adapter.getData().get(position);
                AppWeekRecordResponse.DataBean.DateListBean.ListBean dataBean = item.t;
                switch (view.getId()) {
                    case R.id.root:
                        // The date comes from the nearest header above the row, so each row opens
                        // the detail screen for its own day.
                        String date = getAppRecordItemDate(position);
                        enterAppRecordDetailActivity(dataBean, ((AppRecordActivity) getActivity()).getDataBean().getImei(), dataBean.getAllow_control(), dataBean.getStatus(), date);
                        break;
                    case R.id.btn_control:
                        // The control screen takes a list, so a one-element list of
                        // AppListResponse rows is built from the week row.
                        ArrayList<AppListResponse.DataBean.ListBean> appList = new ArrayList<>();
                        AppListResponse.DataBean.ListBean listBean = new AppListResponse.DataBean.ListBean();
                        listBean.setApp_name(dataBean.getApp_name());
                        listBean.setPack_name(dataBean.getPack_name());
                        listBean.setIcon(dataBean.getIcon());
                        listBean.setStatus(dataBean.getStatus());
                        appList.add(listBean);
                        enterAppTimeDisableListActivity(getActivity(), appList, ((AppRecordActivity)
                                getActivity()).getDataBean().getImei(), dataBean.getStatus());
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAppWeekRecordAdapter);
    }

    /**
     * Walks back from the clicked row to the nearest date header, passing over "当前使用", and
     * returns the header's first space-separated token. A header "yyyy-MM-dd  今天" gives
     * "yyyy-MM-dd". Returns "" when no date header lies above the row.
     */
    private String getAppRecordItemDate(int position) {
        for (int i = position; i >= 0; i--) {
            if (mAppWeekRecordList.get(i).isHeader && !"当前使用".equals(mAppWeekRecordList.get(i).header)) {
                String header = mAppWeekRecordList.get(i).header;
                // Splitting on a single space still leaves the date first in the two-space today
                // header, because the empty token comes after it.
                String[] split = header.split(" ");
                if (split.length > 0) {
                    Log.d("getAppRecordItemDate", "split[0]:" + split[0]);
                    return split[0];
                }
            }
        }
        return "";
    }

    //日期选择
    private void showDatePopupWindow(View view) {
        // The popup and its listener are built on first use and reused afterwards.
        if (mDatePopupWindow == null) {
            mDatePopupWindow = new DatePopupWindow(getActivity());
            mDatePopupWindow.setDateListener(new DatePopupWindow.DateListener() {
                @Override
                public void onItemSelect(DateInfo dateInfo) {
                    // Picking the date already shown returns early, so no duplicate request is
                    // sent.
                    if (dateInfo.getDate().equals(mBtnDate.getText())) {
                        return;
                    }
                    mCurDate = dateInfo.getDate();
                    updateDate(dateInfo.getDate());
                    getAppRecord(dateInfo.getDate());
                    // Runs after updateDate, so the button already holds the new date; any day
                    // other than today hides the current-use views.
                    if (!mToday.equalsIgnoreCase(mBtnDate.getText().toString())) {
                        if (mNow != null) {
                            mNow.setVisibility(View.GONE);
                        }
                        mNowall.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Shown below the date button with a vertical offset of 20 pixels.
        mDatePopupWindow.showAsDropDown(view, 0, 20);
    }

    /**
     * Loads the device avatar through GlideUtil into the head image and shows the real name from
     * the host's data bean.
     */
    private void updateHeadImgAndUsername() {
        //头像
        GlideUtil.load(getActivity(),
                Util.getHeadImgUri(((AppRecordActivity)
                        getActivity()).getDataBean().getAvatar()),
                mHeadImg,
                GlideUtil.getMineAvadarOptions());
        //姓名
        String remark_name = ((AppRecordActivity)
                getActivity()).getDataBean().getRemark_name();
        String real_name = ((AppRecordActivity)
                getActivity()).getDataBean().getReal_name();
        mUserName.setText(real_name);
    }

    private void updateDate(String dateStr) {
        mBtnDate.setText(dateStr);
        mBtnDate.setSelected(true);
    }

    /**
     * Puts the row, device imei, control flag, status and date into the intent as extras under
     * fixed keys, then starts the detail screen.
     */
    private void enterAppRecordDetailActivity(AppWeekRecordResponse.DataBean.DateListBean.ListBean dataBean, String imei, int allow_control, int stu, String date) {
        Intent intent = new Intent(getActivity(), AppRecordDetailActivity.class);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("imei", imei);
        intent.putExtra("allow_control", allow_control);
        intent.putExtra("stu", stu);
        intent.putExtra("curDate", date);
        startActivity(intent);
    }

    private void enterAppTimeDisableListActivity(Context context, ArrayList<AppListResponse.DataBean.ListBean> dataBeanList, String imei, int stu) {
        Intent intent = new Intent(context, AppTimeDisableListActivity.class);
        intent.putExtra("imei", imei);
        intent.putParcelableArrayListExtra("listBeanArrayList", dataBeanList);
        // disable_in is false only for status -1, the value controlApps refuses to act on, and
        // true for every other status.
        if (stu == -1) {
            intent.putExtra("disable_in", false);
        } else {
            intent.putExtra("disable_in", true);
        }
        intent.putExtra("stu", stu);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeListEvent(UpdateAppTimeListEvent event) {
        // With the delay flag set, the reload waits 3000 ms on mHandler; otherwise it runs at
        // once.
        if (event.isDlyGetFlag()) {
            //延迟3秒后重新获取
            UIUtils.showToast("正在重新获取应用状态,请稍后");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAppWeekRecord();
                }
            }, 3000);
        } else {
            getAppWeekRecord();
        }
    }

    /**
     * Inserts a "当前使用" header at index 1 and the app's row at index 2, just under today's header
     * and above that day's own rows. This only happens when index 0 is a header equal to today's
     * date followed by two spaces and "今天". Nothing is inserted while the list is empty, since
     * add(1, …) needs an index 0. Each call inserts another pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNowUseModelEvent(NowUseModel mNowUseModel) {
        if (mNowUseModel == null) {
            return;
        }

        // The model is stored even when the list is empty, so later load callbacks and onClick can
        // still match rows against it.
        this.mNowUseModel = mNowUseModel;
        if (mAppWeekRecordList.isEmpty()) {
            return;
        }
        String today = DateUtil.getCurrentDate("yyyy-MM-dd") + "  今天";
        for (int i = 0; i < mAppWeekRecordList.size(); i++) {
            AppRecordSection section = mAppWeekRecordList.get(i);
            if (i == 0 && section.isHeader) {
                String header = section.header;
                if (!header.equals(today)) {
                    return;
                }
            }
        }
        AppRecordSection pushSection = new AppRecordSection("当前使用");
        mAppWeekRecordList.add(1, pushSection);
        AppWeekRecordResponse.DataBean.DateListBean.ListBean nowUseBean = new AppWeekRecordResponse.DataBean.DateListBean.ListBean();
        nowUseBean.setApp_name(mNowUseModel.getApp_name());
        nowUseBean.setIcon(mNowUseModel.getIcon());
        nowUseBean.setAllow_control(mNowUseModel.getAllow_control());
        nowUseBean.setUsage_time(mNowUseModel.getDuration());
        nowUseBean.setPack_name(mNowUseModel.getPack_name());
        nowUseBean.setStatus(mNowUseModel.getStatus());
        AppRecordSection tSection = new AppRecordSection(nowUseBean);
        mAppWeekRecordList.add(2, tSection);
        mAppWeekRecordAdapter.notifyDataSetChanged();
    }
}
