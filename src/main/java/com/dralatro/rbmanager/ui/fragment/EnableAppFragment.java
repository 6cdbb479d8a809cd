/*
 * Shows the apps and mini programs of one device, named by the imei passed in, and opens the
 * time-control settings screen for one tapped app or for a batch of selected apps. Loading runs
 * from loadData, a swipe or the retry button into refresh and loadAppList, which sends a signed
 * request through the presenter. The presenter answers through the IAppListView callbacks, which
 * switch between the loading, failure, empty and content views and fill the sectioned adapter.
 * Each path into the settings screen first checks the controllable value cached in
 * mAppListResponse; value 2 shows a dialog whose confirm fetches the control status, and the
 * result is written back into that cache. A successful control request and two update events
 * schedule a reload that posts ReGetAppListEvent through a Handler 200 ms later.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant.NetLoadState;
import com.dralatro.rbmanager.mode.entity.AppInfo;
import com.dralatro.rbmanager.mode.entity.AppInfoSection;
import com.dralatro.rbmanager.mode.event.ReGetAppListEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeListEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.AllowHideResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.ControlStatusResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.AppListPresenter;
import com.dralatro.rbmanager.presenter.view.IAppListView;
import com.dralatro.rbmanager.ui.activity.AppTimeDisableListActivity;
import com.dralatro.rbmanager.ui.adapter.AppInfoSectionAdapter;
import com.dralatro.rbmanager.ui.adapter.AppListAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开启应用管理
 */
public class EnableAppFragment extends BaseFragment<AppListPresenter> implements IAppListView, View.OnClickListener {
    /**
     * The text of this button alone picks the btn_clear action in onClick: "批量设置" enters edit mode
     * and "设置" opens settings for the selected apps, so only updateBtnSetText should change it.
     */
    private TextView mBtnSet;
    private TextView mBtnCancel;
    private LinearLayout mCancelLayout;
    /**
     * Select-all box, visible only in edit mode; the item click listener keeps it in step with the
     * rows through isAllItemSelect.
     */
    private CheckBox mBtnSelectAll;
    private RecyclerView mRecyclerView;

    /**
     * 请求应用列表状态视图切换
     */
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private View mContentView;
    private TextView mBtnRetry;

    /**
     * Session read in initData; loadAppList, controlApps and getControlStatus all return early
     * while it is null, so nothing is sent once relogin has been asked for.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mNoDataView;
    private AppListAdapter mAppListAdapter;
    /**
     * Last successful list response, null until the first success; its data's controllable value
     * gates controlApps and enterAppTimeDisableListActivity, and onGetControlStatusSuccess
     * overwrites that value.
     */
    private AppListResponse mAppListResponse;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * A separate instance from mBaseProgressDialog, so the status request and the control request
     * each show and dismiss their own dialog.
     */
    private BaseProgressDialog mCheckControlStatusProgressDialog;

    private String mImei;
    private AppInfoSectionAdapter mAppInfoSectionAdapter;
    /**
     * Shared list handed to the settings screen; filled by the batch "设置" branch or by a single
     * item tap, and reused by onGetControlStatusSuccess when a status check started from the
     * dialog returns 1. It is cleared before each fill so earlier picks do not carry over.
     */
    private ArrayList<AppListResponse.DataBean.ListBean> mListBeanArrayList;
    /**
     * Created with the fragment, so the delayed runnable runs on that thread; onDestroy removes
     * any run still pending.
     */
    private Handler mHandler = new Handler();

    /**
     * Reload trigger, always posted with a 200 ms delay; it goes through EventBus rather than
     * calling refresh, so reGetAppList here and any other subscriber to ReGetAppListEvent reload.
     * Each postDelayed call queues one more run.
     */
    private Runnable mReGetAppListRunnable = new Runnable() {
        @Override
        public void run() {

            EventBus.getDefault().post(new ReGetAppListEvent(true));

        }
    };

    /**
     * Stores the device imei under the key "imei"; onCreate reads it back from the arguments when
     * there is no saved state.
     */
    public static EnableAppFragment newInstance(String imei) {
        EnableAppFragment enableAppFragment = new EnableAppFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei);
        enableAppFragment.setArguments(bundle);

        return enableAppFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Kept in the saved state so onCreate can restore it after recreation.
        outState.putString("imei", mImei);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state takes precedence over the arguments; both use the key "imei".
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
        } else {
            mImei = getArguments().getString("imei");
        }
    }

    @Override
    protected AppListPresenter createPresenter() {
        return new AppListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_enable_app;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops any reload still waiting in the Handler, so no ReGetAppListEvent is posted after
        // the fragment is gone.
        mHandler.removeCallbacks(mReGetAppListRunnable);

        unregisterEventBus(this);
    }

    @Override
    public void initView(View view) {
        // initContainer must run first, because updateLayoutState uses the four containers it
        // looks up.
        initContainer(view);
        updateLayoutState(NetLoadState.Loading);

        mBtnSet = view.findViewById(R.id.btn_clear);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mCancelLayout = view.findViewById(R.id.cancel_layout);
        mBtnSelectAll = view.findViewById(R.id.select_all);

        // Has to follow the lookups of mCancelLayout and mBtnSelectAll, which it changes; the
        // screen starts outside edit mode.
        setCancelLayoutVisibility(false);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_list_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);

        // Both dialogs are created once here and reused; controlApps and getControlStatus remove
        // an already added instance before adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.app_manager_app_manageing));
        mCheckControlStatusProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.home_get_control_status_progress_text));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();

        // With no stored session the activity is asked to log in again; the field stays null, so
        // the request methods return without sending anything.
        if (mMobileRegisterResponse == null) {

            mActivity.relogin();

        }

        mListBeanArrayList = new ArrayList<>();

    }

    @Override
    public void initListener() {
        mBtnSet.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnSelectAll.setOnClickListener(this);

        // initAdapter creates mAppInfoSectionAdapter, which onClick, loadAppList and the callbacks
        // dereference, so it must run before any load or click.
        initAdapter();
        initRefreshLayout();
        registerEventBus(this);
    }

    @Override
    protected void loadData() {
        // Turns the spinner on for the first load; a swipe reaches refresh through
        // initRefreshLayout instead, where the layout shows the spinner itself.
        mSwipeRefreshLayout.setRefreshing(true);

        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:

                // Leaving edit mode hides the batch controls, tells the adapter, sets the button
                // text from the adapter's own mode and unchecks select-all.
                setCancelLayoutVisibility(false);

                mAppInfoSectionAdapter.updateByEditMode(false);

                updateBtnSetText(mAppInfoSectionAdapter.isEditMode());

                mBtnSelectAll.setChecked(false);

                break;
            case R.id.btn_retry:

                // Same path as the first load: spinner on, then refresh.
                mSwipeRefreshLayout.setRefreshing(true);

                refresh();

                break;
            case R.id.btn_clear:

                // The current button text decides the action, so these two literals and the texts
                // in updateBtnSetText must stay identical.
                if (mBtnSet.getText().equals("批量设置")) {

                    mAppInfoSectionAdapter.updateByEditMode(true);

                    setCancelLayoutVisibility(true);

                    updateBtnSetText(mAppInfoSectionAdapter.isEditMode());

                } else if (mBtnSet.getText().equals("设置")) {

                    // A batch needs at least one selected item row; otherwise only a toast is
                    // shown.
                    if (haveSelectItem()) {//至少要选择一个应用

                        // Rebuilds the shared list from the selected item rows in adapter order,
                        // skipping headers. For example, rows [header, A selected, B, C selected]
                        // give [A, C].
                        mListBeanArrayList.clear();

                        for (AppInfoSection appInfoSection : mAppInfoSectionAdapter.getData()) {

                            if (!appInfoSection.isHeader) {

                                if (appInfoSection.t.getSelect()) {

                                    mListBeanArrayList.add(appInfoSection.t.getListBean());

                                }

                            }

                        }

                        // The controllable check inside may show a toast or the status dialog
                        // instead of opening the screen.
                        enterAppTimeDisableListActivity(getActivity(), mListBeanArrayList);

                    } else {

                        UIUtils.showToast("请先选择应用");

                    }

                }

                break;
            case R.id.select_all:

                // Checking select-all also forces edit mode on and marks every item row;
                // unchecking clears every item row but leaves the edit mode as it is.
                if (mBtnSelectAll.isChecked()) {//全选

                    mAppInfoSectionAdapter.updateByEditMode(true);

                    for (AppInfoSection appInfoSection : mAppInfoSectionAdapter.getData()) {

                        if (!appInfoSection.isHeader) {

                            if (!appInfoSection.t.getSelect()) {

                                appInfoSection.t.setSelect(true);

                            }

                        }

                    }

                    // One full redraw after the loop rather than one per row.
                    mAppInfoSectionAdapter.notifyDataSetChanged();

                } else {

                    for (AppInfoSection appInfoSection : mAppInfoSectionAdapter.getData()) {

                        if (!appInfoSection.isHeader) {

                            if (appInfoSection.t.getSelect()) {

                                appInfoSection.t.setSelect(false);

                            }

                        }

                    }

                    mAppInfoSectionAdapter.notifyDataSetChanged();

                }

                break;

        }

    }

    @Override
    public void onGetAppListSuccess(AppListResponse appListResponse) {
        // Any nonzero errno ends the refresh and shows the failure view, then asks for a new login
        // when the errno is 8002 or toasts the server message otherwise. mAppListResponse keeps
        // its earlier value.
        if (appListResponse.getErrno() != 0) {

            mSwipeRefreshLayout.setRefreshing(false);

            updateLayoutState(NetLoadState.Fail);

            if (appListResponse.getErrno() == 8002) {

                mActivity.relogin();

            } else {

                UIUtils.showToast(appListResponse.getErrmsg());

            }

        } else {

            mAppListResponse = appListResponse;

            mSwipeRefreshLayout.setRefreshing(false);

            // The view state comes from the raw list size; an empty list still reaches setNewData
            // below, which clears the old rows.
            if (appListResponse.getData().getList().size() == 0) {

                updateLayoutState(NetLoadState.Empty);

            } else {

                updateLayoutState(NetLoadState.Success);

            }

            ArrayList<AppInfoSection> appInfoSectionArrayList = new ArrayList<>();
            ArrayList<AppListResponse.DataBean.ListBean> appList = new ArrayList<>();
            ArrayList<AppListResponse.DataBean.ListBean> programList = new ArrayList<>();

            // Items are split by base_category: 9 goes to programList and every other value to
            // appList, both in server order.
            for (AppListResponse.DataBean.ListBean listBean : appListResponse.getData().getList()) {

                if (listBean.getBase_category() == 9) {

                    programList.add(listBean);

                } else {

                    appList.add(listBean);

                }

            }

            // Only the programList group gets a header row, "小程序", and it comes first. Example:
            // server list [A(9), B(3), C(9)] becomes rows [header, A, C, B]; with no category-9
            // items there is no header at all.
            if (programList.size() > 0) {//有小程序

                appInfoSectionArrayList.add(new AppInfoSection(true, "小程序"));

                for (AppListResponse.DataBean.ListBean listBean : programList) {

                    // Each row starts unselected, so a reload drops earlier selections.
                    AppInfo appInfo = new AppInfo(listBean, false);

                    AppInfoSection appInfoSection = new AppInfoSection(appInfo);

                    appInfoSectionArrayList.add(appInfoSection);

                }

            }

            if (appList.size() > 0) {//有应用

                for (AppListResponse.DataBean.ListBean listBean : appList) {

                    AppInfo appInfo = new AppInfo(listBean, false);

                    AppInfoSection appInfoSection = new AppInfoSection(appInfo);

                    appInfoSectionArrayList.add(appInfoSection);

                }

            }

            // Replaces every row the adapter held with the newly built list.
            mAppInfoSectionAdapter.setNewData(appInfoSectionArrayList);

        }

    }

    /**
     * Required by IAppListView; this screen takes no action on this result.
     */
    @Override
    public void onUpdateSystemModeSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {

        // The progress dialog is closed first, whatever the result.
        mBaseProgressDialog.dismissAllowingStateLoss();

        // Errno 8002 asks for a new login; any other nonzero errno shows the server message in a
        // dialog whose confirm does nothing more, since isDealConfirm is false.
        if (deviceBindSyncResponse.getErrno() != 0) {

            if (deviceBindSyncResponse.getErrno() == 8002) {

                mActivity.relogin();

            } else {

                showDiloag(getActivity(), UIUtils.getString(R.string.app_manager_dialog_title_text),
                        deviceBindSyncResponse.getErrmsg(),
                        getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text), false);

            }

        } else {

            UIUtils.showToast(UIUtils.getString(R.string.app_manager_app_manage_success_text));

            // After a success the list is reloaded 200 ms later through mReGetAppListRunnable, and
            // loadAppList then also leaves edit mode.
            mHandler.postDelayed(mReGetAppListRunnable, 200);

        }
    }

    /**
     * Required by IAppListView; this screen takes no action on this result.
     */
    @Override
    public void onUpdateAllowPwd(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onGetControlStatusSuccess(ControlStatusResponse controlStatusResponse) {

        mCheckControlStatusProgressDialog.dismissAllowingStateLoss();

        if (controlStatusResponse.getErrno() != 0) {

            if (controlStatusResponse.getErrno() == 8002) {

                mActivity.relogin();

            } else {

                UIUtils.showToast(controlStatusResponse.getErrmsg());

            }

        } else {

            // Only 0, 1 and 2 produce a reaction below; any other value is still written into the
            // cache.
            int has_control_app = controlStatusResponse.getData().getHas_control_app();

            // Writing the value into the cached response means later calls to controlApps and
            // enterAppTimeDisableListActivity see it without a new status request. If no list has
            // loaded yet the value is not kept anywhere.
            if (mAppListResponse != null) {

                mAppListResponse.getData().setControllable(has_control_app);

            }

            if (has_control_app == 0) {

                UIUtils.showToast(R.string.home_get_control_status_no_control);

            } else if (has_control_app == 1) {

                // Continues with whatever mListBeanArrayList held when the dialog was shown, that
                // is, the batch or the single app chosen before; the cache now holds 1, so the
                // controllable check inside passes as long as a list is loaded.
                enterAppTimeDisableListActivity(getActivity(), mListBeanArrayList);

            } else if (has_control_app == 2) {

                UIUtils.showToast(R.string.home_get_control_status_no_set_code);

            }

        }
    }

    @Override
    public void onError(Throwable throwable, int code) {

        // 1: 应用列表请求, 2: 应用管控请求, 3: 控制状态请求
        if (code == 1) {

            // A failed list request ends the refresh and shows the failure view with its retry
            // button; the two dialog codes only close their own dialog.
            mSwipeRefreshLayout.setRefreshing(false);

            updateLayoutState(NetLoadState.Fail);

        } else if (code == 2) {

            mBaseProgressDialog.dismissAllowingStateLoss();

        } else if (code == 3) {

            mCheckControlStatusProgressDialog.dismissAllowingStateLoss();

        }

        // Message by cause: unknown-host and SSL handshake failures get their own toasts for every
        // code; other errors show a dialog for code 2, a toast for code 3, and nothing more for
        // code 1, which already shows the failure view.
        if (throwable instanceof UnknownHostException) {//网络状态

            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));

        } else if (throwable instanceof SSLHandshakeException) {//ssl认证失败

            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);

        } else {

            if (code == 2) {

                showDiloag(getActivity(), UIUtils.getString(R.string.app_manager_dialog_title_text),
                        UIUtils.getString(R.string.app_manager_dialog_body_text),
                        getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text), false);

            } else if (code == 3) {

                UIUtils.showToast(R.string.home_get_control_status_fail);

            }

        }

    }

    /**
     * Runs on the main thread; fired by mReGetAppListRunnable, including runs this fragment posts
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reGetAppList(ReGetAppListEvent reGetAppListEvent) {

        mSwipeRefreshLayout.setRefreshing(true);

        refresh();

    }

    /**
     * A settings change reported elsewhere reloads the list after the same 200 ms delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeSettingEvent(UpdateAppTimeSettingEvent updateAppTimeSettingEvent) {

        mHandler.postDelayed(mReGetAppListRunnable, 200);

    }

    /**
     * A reported time-list update also reloads the list after 200 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeListEvent(UpdateAppTimeListEvent updateAppTimeListEvent) {

        mHandler.postDelayed(mReGetAppListRunnable, 200);

    }

    /**
     * 加载应用数据
     */
    private void loadAppList() {
        // No session means no request and no change of view state.
        if (mMobileRegisterResponse == null) {

            return;

        }

        // Each load first leaves edit mode, resets the button text, hides the batch controls and
        // unchecks select-all, since the new rows arrive unselected.
        mAppInfoSectionAdapter.updateByEditMode(false);

        updateBtnSetText(mAppInfoSectionAdapter.isEditMode());

        setCancelLayoutVisibility(false);

        mBtnSelectAll.setChecked(false);

        // Shows the loading view until a callback switches to content, empty or failure.
        updateLayoutState(NetLoadState.Loading);

        // Util.getSn builds sn from getUid8's result, a fresh timestamp and MD5Util.getMd5 of that
        // result; controlApps and getControlStatus repeat these five lines, so a change to signing
        // must be made in all three.
        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timeStamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(uid);
        String sn = Util.getSn(uid, timeStamp, md5);
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", accessToken);
        params.put("imei", mImei);
        // Status 1 here, while controlApps sends 0 for the same imei and token.
        params.put("status", 1);
        mPresenter.getAppList(params);

    }

    /**
     * 应用时间管控
     */
    public void controlApps() {

        // Same guards as enterAppTimeDisableListActivity: no session or no loaded list ends the
        // call, controllable 0 shows a toast, and 2 shows the dialog whose confirm runs
        // getControlStatus.
        if (mMobileRegisterResponse == null) {

            return;

        }

        if (mAppListResponse == null) {

            KLog.e("control app error");

            return;

        }

        if (mAppListResponse.getData().getControllable() == 0) {

            UIUtils.showToast(R.string.app_manager_app_controlable_tip);

            return;

        } else if (mAppListResponse.getData().getControllable() == 2) {

            showDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text),
                    UIUtils.getString(R.string.no_code_dialog_body_text),
                    getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), true);

            return;

        }

        // A fragment that is already added cannot be added again, so an earlier instance is
        // removed first; commitNowAllowingStateLoss runs each transaction at once, so the remove
        // completes before the add.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {

            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();

        }

        // Added under the tag "progress"; onControlAppsSuccess and onError with code 2 dismiss it.
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String pack_name = "";

        int it = 0;

        // The counter runs over every row, headers included, and a comma is put only between
        // selected names. For rows [header, A, B] with A and B selected this gives "A,B".
        for (AppInfoSection appInfoSection : mAppInfoSectionAdapter.getData()) {

            if (!appInfoSection.isHeader) {

                if (appInfoSection.t.getSelect()) {

                    // No separator before the first selected name; with nothing selected pack_name
                    // stays empty and is sent that way.
                    if (pack_name.isEmpty()) {

                        pack_name = pack_name + appInfoSection.t.getListBean().getPack_name();

                    } else {

                        pack_name = pack_name + "," + appInfoSection.t.getListBean().getPack_name();

                    }

                }

            }

            it++;

        }

        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timeStamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(uid);
        String sn = Util.getSn(uid, timeStamp, md5);
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", accessToken);
        params.put("imei", mImei);
        params.put("pack_name", pack_name);
        // Status 0, where loadAppList sends 1.
        params.put("status", 0);

        mPresenter.onUnsubscribe();

        mPresenter.controlApps(params);

    }

    /**
     * 获取控制密码设置状态
     */
    private void getControlStatus() {
        // Reached from the confirm button of a dialog shown with isDealConfirm true.
        if (mMobileRegisterResponse == null) {

            return;

        }

        // Same remove-then-add as in controlApps, for the status dialog under its own tag;
        // onGetControlStatusSuccess or onError with code 3 dismisses it.
        if (mCheckControlStatusProgressDialog != null && mCheckControlStatusProgressDialog.isAdded()) {

            getActivity().getSupportFragmentManager().beginTransaction().remove(mCheckControlStatusProgressDialog).commitNowAllowingStateLoss();

        }

        getActivity().getSupportFragmentManager().beginTransaction().add(mCheckControlStatusProgressDialog, "check_control_status_progress").commitNowAllowingStateLoss();

        String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timeStamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(uid);
        String sn = Util.getSn(uid, timeStamp, md5);
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", accessToken);
        // Only sn, token and imei are sent here, with no status or package names.
        params.put("imei", mImei);

        mPresenter.getControlStatus(params);

    }

    private void initAdapter() {
        // Takes one layout for item rows and one for header rows and starts with null data; rows
        // arrive through setNewData in onGetAppListSuccess.
        mAppInfoSectionAdapter = new AppInfoSectionAdapter(R.layout.list_item_app_info_section_list_layout, R.layout.list_item_app_info_section_list_head_layout, null, true);

        mAppInfoSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppInfoSection appInfoSection = (AppInfoSection) adapter.getItem(position);

                AppInfo appInfo = appInfoSection.t;

                // A row with no AppInfo ends the click with nothing done.
                if (appInfo != null) {

                    // In edit mode a tap toggles the row and re-syncs select-all, which ends up
                    // checked only when every item row is selected; outside edit mode the tap
                    // opens the settings screen for that one app.
                    if (mAppInfoSectionAdapter.isEditMode()) {

                        appInfo.setSelect(!appInfo.getSelect());

                        adapter.notifyDataSetChanged();

                        if (isAllItemSelect()) {

                            mBtnSelectAll.setChecked(true);

                        } else {

                            mBtnSelectAll.setChecked(false);

                        }

                    } else {

                        // The shared list is reused for a single app, so a status check that later
                        // returns 1 opens the screen for this same app.
                        mListBeanArrayList.clear();

                        mListBeanArrayList.add(appInfo.getListBean());

                        enterAppTimeDisableListActivity(getActivity(), mListBeanArrayList);

                    }

                }

            }
        });

        mRecyclerView.setAdapter(mAppInfoSectionAdapter);
    }

    /**
     * 是否选择了应用
     * @return 是否有选择
     */
    private boolean haveSelectItem() {

        // Returns true at the first selected item row; false when the adapter is null or no item
        // row is selected, which includes a list with no rows or only a header.
        if (mAppInfoSectionAdapter != null) {

            for (AppInfoSection appInfoSection : mAppInfoSectionAdapter.getData()) {

                if (!appInfoSection.isHeader) {

                    if (appInfoSection.t.getSelect()) {

                        return true;

                    }

                }

            }

            return false;

        }

        return false;

    }

    /**
     * 判断是否是全选
     */
    private boolean isAllItemSelect() {

        // Returns false at the first unselected item row; with a null adapter, no rows or only a
        // header row it returns true, so select-all becomes checked in those cases.
        if (mAppInfoSectionAdapter != null) {

            for (AppInfoSection appInfoSection : mAppInfoSectionAdapter.getData()) {

                if (!appInfoSection.isHeader) {

                    if (!appInfoSection.t.getSelect()) {

                        return false;

                    }

                }

            }

            return true;

        } else {

            return true;

        }

    }

    private void initRefreshLayout() {
        // The swipe gesture calls refresh directly; the layout already shows its own indicator,
        // and the callbacks turn it off.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {

        loadAppList();

    }

    /**
     * When hidden, the cancel bar is GONE but the select-all box is only INVISIBLE, so it keeps
     * its space in the layout.
     */
    private void setCancelLayoutVisibility(boolean isVisibility) {

        if (isVisibility) {

            mCancelLayout.setVisibility(View.VISIBLE);
            mBtnSelectAll.setVisibility(View.VISIBLE);

        } else {

            mCancelLayout.setVisibility(View.GONE);
            mBtnSelectAll.setVisibility(View.INVISIBLE);

        }

    }

    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);

        mLoadingView = view.findViewById(R.id.loading_container);

        mFailView = view.findViewById(R.id.fail_container);

        mEmptyView = view.findViewById(R.id.empty_container);

        mBtnRetry = view.findViewById(R.id.btn_retry);

        mBtnRetry.setOnClickListener(this);
    }

    /**
     * For each of the four states exactly one container stays visible; any other value changes
     * nothing.
     */
    private void updateLayoutState(NetLoadState netLoadState) {

        if (netLoadState == NetLoadState.Success) {

            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

        } else if (netLoadState == NetLoadState.Fail) {

            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

        } else if (netLoadState == NetLoadState.Loading) {

            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

        } else if (netLoadState == NetLoadState.Empty) {

            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);

        }

    }

    /**
     * These texts must match the literals compared in the btn_clear branch of onClick.
     */
    private void updateBtnSetText(boolean isEditMode) {

        if (isEditMode) {

            mBtnSet.setText("设置");

        } else {

            mBtnSet.setText("批量设置");

        }

    }

    /**
     * Modal dialog: neither the back key nor a tap outside closes it. isDealConfirm decides
     * whether its confirm button runs getControlStatus; when false the click handler does nothing.
     */
    private void showDiloag(final Context context, final String title, final String body, final String confirmBtnString, final boolean isDealConfirm) {
        new CircleDialog.Builder().configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {

                params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);

                params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);

                params.canceledOnTouchOutside = false;

                params.cancelable = false;

            }
        }).configTitle(new ConfigTitle() {
            @Override
            public void onConfig(TitleParams params) {

                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

                params.height = 0;

                params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);

                params.styleText = Typeface.BOLD;

                params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);

                params.text = title;

                params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};

            }
        }).setWidth(0.7f).configText(new ConfigText() {
            @Override
            public void onConfig(TextParams params) {

                params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);

                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

                params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);

                params.padding = new int[]{(int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                        (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};

                params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);

                params.text = body;

            }
        }).setPositive("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label passed to setPositive is empty; configPositive below sets the real
                // text from confirmBtnString.
                if (isDealConfirm) {

                    getControlStatus();

                }

            }
        }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {

                params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);

                params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);

                params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);

                params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);

                params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);

                params.text = confirmBtnString;

            }
        }).show(getActivity().getSupportFragmentManager());
    }

    /**
     * 进入应用时间管控设置界面
     */
    private void enterAppTimeDisableListActivity(Context context, ArrayList<AppListResponse.DataBean.ListBean> listBeanArrayList) {
        // Gate shared by every path into the settings screen: no loaded list logs and returns,
        // controllable 0 toasts, 2 shows the dialog whose confirm checks the control status, and
        // any other value opens the screen.
        if (mAppListResponse == null) {

            KLog.e("control app error");

            return;

        }

        if (mAppListResponse.getData().getControllable() == 0) {

            UIUtils.showToast(R.string.app_manager_app_controlable_tip);

            return;

        } else if (mAppListResponse.getData().getControllable() == 2) {

            showDiloag(getActivity(), UIUtils.getString(R.string.no_code_dialog_title_text),
                    UIUtils.getString(R.string.no_code_dialog_body_text),
                    getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text), true);

            return;

        }

        // The screen gets the imei, the chosen list beans as a parcelable list, and disable_in set
        // to false.
        Intent intent = new Intent(context, AppTimeDisableListActivity.class);
        intent.putExtra("imei", mImei);
        intent.putParcelableArrayListExtra("listBeanArrayList", listBeanArrayList);
        intent.putExtra("disable_in", false);
        context.startActivity(intent);
    }

    /**
     * Required by IAppListView; this screen takes no action on this result.
     */
    @Override
    public void onSetAllowHide(AllowHideResponse allowHideResponse, int type) {

    }

}
