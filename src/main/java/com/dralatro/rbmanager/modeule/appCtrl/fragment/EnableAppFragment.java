/*
 * Shows the apps of one device, given by the imei argument, as a sectioned list, and lets the user
 * pick one app or several to open AppTimeDisableListActivity. Requests go through
 * AppListPresenter. Its success, error and control-status callbacks come back here to switch among
 * the loading, content, empty and fail containers and to dismiss progress dialogs. Each launch is
 * gated by the controllable value held in mAppListResponse. A value of 2 shows a dialog whose
 * confirm button re-queries the control status, and a returned status of 1 then opens the activity
 * with the last selection. After a control or time-setting change, a delayed ReGetAppListEvent on
 * EventBus reloads the list on the main thread.
 */
package com.dralatro.rbmanager.modeule.appCtrl.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.dralatro.rbmanager.constants.Constant;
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
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppTimeDisableListActivity;
import com.dralatro.rbmanager.presenter.AppListPresenter;
import com.dralatro.rbmanager.presenter.view.IAppListView;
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
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Batch mode is held in two places that must stay in step: the adapter's edit mode and the label
 * of mBtnSet. onClick tests that label against the two texts written by updateBtnSetText. The
 * btn_clear and btn_cancel cases and loadAppList change both together.
 */
public class EnableAppFragment extends BaseFragment<AppListPresenter> implements IAppListView, View.OnClickListener {
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_enable_app;
    }

    /**
     * Creation has to go through this factory. onCreate reads "imei" from getArguments(), which is
     * null when no arguments were set, so a fragment built without this call throws there on a
     * fresh start.
     */
    public static EnableAppFragment newInstance(String imei){
        EnableAppFragment enableAppFragment = new EnableAppFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imei", imei);
        enableAppFragment.setArguments(bundle);
        return enableAppFragment;
    }

    /**
     * Keeps the imei across recreation. onCreate prefers this saved copy over the arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle here comes from onSaveInstanceState, which always writes imei.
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
    public void onDestroy() {
        super.onDestroy();
        // Dropping the pending runnable stops a reload queued by a 200 ms postDelayed from posting
        // an event after the fragment is gone. removeCallbacks removes every queued post of that
        // runnable, not just one.
        mHandler.removeCallbacks(mReGetAppListRunnable);
        unregisterEventBus(this);
    }

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private AppInfoSectionAdapter mAppInfoSectionAdapter;
    private AppListAdapter mAppListAdapter;
    /**
     * The last list response whose errno was 0, or null before the first successful load. Its
     * controllable value is what controlApps and enterAppTimeDisableListActivity check, and
     * onGetControlStatusSuccess overwrites it with the freshly queried status.
     */
    private AppListResponse mAppListResponse;
    /**
     * Reused buffer of the apps handed to AppTimeDisableListActivity. It is cleared and refilled
     * before each launch attempt. onGetControlStatusSuccess reads it again later, so it holds the
     * selection from the last attempt.
     */
    private ArrayList<AppListResponse.DataBean.ListBean> mListBeanArrayList;
    private View mNoDataView;
    private TextView mBtnSet;
    private TextView mBtnCancel;
    private LinearLayout mCancelLayout;
    private CheckBox mBtnSelectAll;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Sent as the imei parameter of every request and as an extra to the launched activity.
     */
    private String mImei;
    /**
     * Two separate dialogs: this one is shown by controlApps, the next one by getControlStatus.
     * The matching success callback or onError dismisses each.
     */
    private BaseProgressDialog mBaseProgressDialog;
    private BaseProgressDialog mCheckControlStatusProgressDialog;
    /**
     * Copied from the last non-empty list response and passed through to the activity. An empty
     * list leaves the previous value in place.
     */
    private int extra_day;
    /**
     * Bound to the looper of the thread that builds the fragment. It is used only to delay the
     * reload runnable.
     */
    private Handler mHandler = new Handler();

    @Override
    public void initView(View view) {
        initContainer(view);

        // Starts on the loading container so nothing shows as content before the first response.
        updateLayoutState(Constant.NetLoadState.Loading);

        mBtnSet = (TextView) view.findViewById(R.id.btn_clear);
        mBtnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        mCancelLayout = (LinearLayout) view.findViewById(R.id.cancel_layout);
        mBtnSelectAll = (CheckBox) view.findViewById(R.id.select_all);

        // Batch controls stay hidden until the user enters batch mode.
        setCancelLayoutVisibility(false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_list_layout,
                (ViewGroup) mRecyclerView.getParent(),
                false);


        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);

        // Each dialog is created once and reused. That is why controlApps and getControlStatus
        // detach an attached instance before adding it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.app_manager_app_manageing));
        mCheckControlStatusProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.home_get_control_status_progress_text));
    }

    @Override
    public void initData() {
        //加载数据
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without stored registration data the user is sent to relogin. loadAppList, controlApps
        // and getControlStatus then return early, so no request is built with missing uid or
        // token.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }

        // The buffer is created here, so this must run before any click can reach the launch
        // paths.
        mListBeanArrayList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // Relies on the views looked up in initView. initAdapter must also run before any list
        // callback, since onGetAppListSuccess and the click paths use mAppInfoSectionAdapter
        // without a null check.
        mBtnSet.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnSelectAll.setOnClickListener(this);

        initAdapter();
        initRefreshLayout();
        // Paired with unregisterEventBus in onDestroy. Between the two calls, this fragment
        // receives the three subscribed events.
        registerEventBus(this);

    }

    @Override
    protected void loadData() {
        // Turns the spinner on by hand for a programmatic load. onGetAppListSuccess and onError
        // with who 1 turn it off again.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            case R.id.btn_clear:
                // The bottom button's label acts as the mode flag. The batch label enters edit
                // mode and switches the label. The edit-mode label written by updateBtnSetText
                // collects the selected rows and launches. Any other text matches neither branch
                // and does nothing.
                if (mBtnSet.getText().equals("批量设置")) {
                    mAppInfoSectionAdapter.updateByEditMode(true);
                    setCancelLayoutVisibility(true);
                    updateBtnSetText(mAppInfoSectionAdapter.isEditMode());
                } else if (mBtnSet.getText().equals("设置")) {
                    if (haveSelectItem()) {
                        // Rows are gathered in adapter order with headers skipped. For example,
                        // rows [header, A selected, B, C selected] give [A, C].
                        mListBeanArrayList.clear();
                        List<AppInfoSection> appInfoSectionList = mAppInfoSectionAdapter.getData();
                        for (AppInfoSection appInfoSection : appInfoSectionList) {
                            if (!appInfoSection.isHeader && appInfoSection.t.getSelect()) {
                                mListBeanArrayList.add(appInfoSection.t.getListBean());
                            }
                        }
                        enterAppTimeDisableListActivity(getActivity(), mListBeanArrayList);

                    } else {
                        UIUtils.showToast("请先选择应用");
                    }

                }
                break;
            case R.id.btn_cancel:
                // Leaves batch mode and clears the select-all tick, hiding the cancel row and the
                // checkbox.
                setCancelLayoutVisibility(false);
                mAppInfoSectionAdapter.updateByEditMode(false);
                updateBtnSetText(mAppInfoSectionAdapter.isEditMode());
                mBtnSelectAll.setChecked(false);
                break;

            case R.id.select_all:
                // A CheckBox toggles its checked state before calling the click listener, so
                // checked here means select every non-header row. Unchecked means clear them all.
                // Edit mode stays on in both branches.
                if (mBtnSelectAll.isChecked()) {

                    mAppInfoSectionAdapter.updateByEditMode(true);
                    List<AppInfoSection> datas = mAppInfoSectionAdapter.getData();
                    for (AppInfoSection appInfoSection : datas) {
                        if (!appInfoSection.isHeader) {
                            if (!appInfoSection.t.getSelect()) {
                                appInfoSection.t.setSelect(true);
                            }
                        }
                    }
                    mAppInfoSectionAdapter.notifyDataSetChanged();
                } else {
                    List<AppInfoSection> appInfoSectionList = mAppInfoSectionAdapter.getData();
                    for (AppInfoSection appInfoSection : appInfoSectionList) {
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
    public void onSetAllowHide(AllowHideResponse allowHideResponse, int hideStausToggle2) {

    }

    @Override
    public void onUpdateAllowPwd(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onGetAppListSuccess(AppListResponse appListResponse) {
        // Any non-zero errno stops the spinner and shows the fail container. Errno 8002 sends the
        // user to relogin instead of a toast of errmsg. mAppListResponse keeps the previous
        // successful response.
        if (appListResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (appListResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(appListResponse.getErrmsg());
            }
        } else {
            mAppListResponse = appListResponse;
            mSwipeRefreshLayout.setRefreshing(false);
            // An empty list still falls through and sets empty data on the adapter, so old rows
            // are cleared behind the empty container.
            if (appListResponse.getData().getList().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Empty);
            } else {
                extra_day = appListResponse.getData().getExtra_day();
                updateLayoutState(Constant.NetLoadState.Success);
            }

            //将可控制的APP按照类别分组
            List<AppInfoSection> datas = new ArrayList<>();

            // Entries whose base_category is 9 move to the front under one header, and all others
            // follow with no header of their own. Relative order is kept within each group, and
            // every row starts unselected. For example, A(9), B(2), C(9) become [header, A, C, B].
            List<AppListResponse.DataBean.ListBean> miniProgramList = new ArrayList<>();
            List<AppListResponse.DataBean.ListBean> copyList = new ArrayList<>();
            for (AppListResponse.DataBean.ListBean listBean : appListResponse.getData().getList()) {
                if (listBean.getBase_category() == 9) {
                    miniProgramList.add(listBean);
                } else {
                    copyList.add(listBean);
                }
            }

            if (miniProgramList.size() > 0) {
                datas.add(new AppInfoSection(true, "小程序"));
                for (AppListResponse.DataBean.ListBean bean : miniProgramList) {
                    AppInfo appInfo = new AppInfo(bean, false);
                    datas.add(new AppInfoSection(appInfo));
                }
            }
            if(copyList.size() > 0) {
                for (AppListResponse.DataBean.ListBean bean : copyList) {
                    AppInfo appInfo = new AppInfo(bean, false);
                    datas.add(new AppInfoSection(appInfo));
                }
            }


            mAppInfoSectionAdapter.setNewData(datas);
        }
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {
        // Dismissed first, so the dialog closes on both the error and the success path.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() != 0) {
            if (deviceBindSyncResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                // isDealConfirm is false here, so the confirm button starts no further request.
                showDiloag(getActivity(),
                        UIUtils.getString(R.string.app_manager_dialog_title_text),
                        deviceBindSyncResponse.getErrmsg(),
                        getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text),
                        false);
            }

        } else {
            //更新，首先从服务器获取APP列表，然后拿到已经控制的list
            UIUtils.showToast(UIUtils.getString(R.string.app_manager_app_manage_success_text));

            //更新成功,200毫秒后再次下载APP列表
            mHandler.postDelayed(mReGetAppListRunnable, 200);

        }
    }

    @Override
    public void onGetControlStatusSuccess(ControlStatusResponse controlStatusResponse) {
        // Dismissed before the errno check, so the dialog closes whatever the response says.
        mCheckControlStatusProgressDialog.dismissAllowingStateLoss();
        if (controlStatusResponse.getErrno() != 0) {
            if (controlStatusResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(controlStatusResponse.getErrmsg());
            }
        } else {

            // Written back into mAppListResponse so that enterAppTimeDisableListActivity, which
            // checks controllable again, lets the launch through when the value is 1. If no list
            // has loaded yet, that call logs and returns instead.
            int has_control_app = controlStatusResponse.getData().getHas_control_app();
            if (mAppListResponse != null) {
                mAppListResponse.getData().setControllable(has_control_app);
            }

            // Only 1 opens the activity, using the selection left in mListBeanArrayList by the
            // attempt that showed the dialog. 0 and 2 show toasts, and any other value does
            // nothing.
            if (has_control_app == 0) {
                //不可控制
                UIUtils.showToast(R.string.home_get_control_status_no_control);

            } else if (has_control_app == 1) {
                //可以控制，可以跳转到控制APP界面
                enterAppTimeDisableListActivity(getActivity(), mListBeanArrayList);

            } else if (has_control_app == 2) {
                //未设置屏锁密码，不可控制
                UIUtils.showToast(R.string.home_get_control_status_no_set_code);
            }


        }
    }

    @Override
    public void onUpdateSystemModeSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    /**
     * 网络加载失败，在错误界面显示异常信息
     */
    @Override
    public void onError(Throwable e,int who) {
        // who says which request failed, by the UI it must undo. 1 stops the list spinner and
        // shows the fail container, 2 closes the control-apps dialog, and 3 closes the
        // control-status dialog. Other values undo nothing.
        if (who == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (who == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (who == 3) {
            mCheckControlStatusProgressDialog.dismissAllowingStateLoss();
        }

        // Unknown-host and TLS handshake failures get their own toast and skip the
        // request-specific message below. The UI has already been reset above.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }

        if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }

        // A failed list load (who 1) shows only the fail container, with no message from this
        // block.
        if (who == 2) {
            showDiloag(getActivity(), UIUtils.getString(R.string.app_manager_dialog_title_text),
                    UIUtils.getString(R.string.app_manager_dialog_body_text),
                    getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text),
                    false);
        } else if (who == 3) {
            UIUtils.showToast(R.string.home_get_control_status_fail);
        }
    }


    /**
     * Posting an event rather than calling refresh directly routes the reload through reGetAppList
     * on the main thread. EventBus delivers it to every registered subscriber of
     * ReGetAppListEvent, not only this fragment.
     */
    private Runnable mReGetAppListRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ReGetAppListEvent(true));
        }
    };



    /**
     * The event's payload is not read. Any ReGetAppListEvent triggers a full reload with the
     * spinner shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reGetAppList(ReGetAppListEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * Both time events reuse the same runnable. Two events within 200 ms queue two runs and so two
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeSettingEvent(UpdateAppTimeSettingEvent event) {
        //更新，首先从服务器获取APP列表，然后拿到已经控制的list
        //200毫秒后再下载APP列表
        mHandler.postDelayed(mReGetAppListRunnable, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeListEvent(UpdateAppTimeListEvent event) {
        //更新，首先从服务器获取APP列表，然后拿到已经控制的list
        //200毫秒后再下载APP列表
        mHandler.postDelayed(mReGetAppListRunnable, 200);
    }


    /**
     * 从网络获取APP列表
     */
    private void loadAppList() {
        // Without registration data no request is sent and the screen is left as it is.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Leaves batch mode before reloading, because the new data replaces the rows that the
        // batch controls and selections refer to.
        mAppInfoSectionAdapter.updateByEditMode(false);
        updateBtnSetText(mAppInfoSectionAdapter.isEditMode());
        setCancelLayoutVisibility(false);
        mBtnSelectAll.setChecked(false);

        updateLayoutState(Constant.NetLoadState.Loading);
        // sn is built by Util.getSn from the value of Util.getUid8 for the numeric uid, a fresh
        // timestamp, and the MD5 of that same value. Integer.valueOf throws NumberFormatException
        // if uid is not a decimal integer.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        final String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("status", 1);

        mPresenter.getAppList(params);
    }

    /**
     * Sends the selected package names after the same controllable checks as
     * enterAppTimeDisableListActivity. The reply arrives in onControlAppsSuccess, or in onError,
     * which closes this method's dialog when who is 2.
     */
    public void controlApps() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Without a loaded list there is no controllable value to check, so the call only logs.
        if (mAppListResponse == null) {
            KLog.e("control app error");
            return;
        }

        //请求是否可以控制
        if (mAppListResponse.getData().getControllable() == 0) {
            //不可控制
            UIUtils.showToast(R.string.app_manager_app_controlable_tip);
            return;
        } else if (mAppListResponse.getData().getControllable() == 2) {
            //未设置屏锁密码，不可控制
            showDiloag(getActivity(),
                    UIUtils.getString(R.string.no_code_dialog_title_text),
                    UIUtils.getString(R.string.no_code_dialog_body_text),
                    getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text),
                    true);
            // The dialog's confirm button calls getControlStatus, whose result may then open the
            // activity.
            return;
        }

        // A previous show may still be attached, and adding an already-added fragment makes
        // FragmentManager throw, so it is removed first. commitNow runs each transaction at once,
        // so isAdded and the following add see the current state. AllowingStateLoss lets them run
        // even after state has been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        // Stays an empty string, and is sent as such, when no row is selected.
        String pack_name = "";
        int index = 0;
        List<AppInfoSection> datas = mAppInfoSectionAdapter.getData();
        for (AppInfoSection appInfoSection : datas) {
            if (!appInfoSection.isHeader) {
                // Package names are joined with commas. A comma is placed before every selected
                // name except the first, so the list never ends with a comma. For example,
                // selected apps a and b at positions 1 and 3 of four rows give "a,b".
                if (appInfoSection.t.getSelect() && pack_name.isEmpty()) {

                    pack_name += appInfoSection.t.getListBean().getPack_name();

                } else if (appInfoSection.t.getSelect()) {

                    pack_name += "," + appInfoSection.t.getListBean().getPack_name();
                }

            }
            index += 1;
        }



        // Signed the same way as in loadAppList, with a new timestamp.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        final String token = mMobileRegisterResponse.getAccess_token();


        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("pack_name", pack_name);
        params.put("status", 0);


        mPresenter.onUnsubscribe();
        mPresenter.controlApps(params);
    }

    /**
     * Called only from the confirm button of the dialog shown when controllable is 2. The result
     * goes to onGetControlStatusSuccess, or to onError, which closes this dialog when who is 3.
     */
    private void getControlStatus(){
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Same remove-then-add sequence as in controlApps, so the reused dialog is never added
        // twice.
        if (mCheckControlStatusProgressDialog != null && mCheckControlStatusProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mCheckControlStatusProgressDialog)
                    .commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(mCheckControlStatusProgressDialog, "check_control_status_progress")
                .commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        final String token = mMobileRegisterResponse.getAccess_token();


        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getControlStatus(params);
    }



    /**
     * 初始化 adapter
     */
    private void initAdapter() {

        // The adapter starts with no data. onGetAppListSuccess fills it through setNewData.
        mAppInfoSectionAdapter = new AppInfoSectionAdapter(R.layout.list_item_app_info_section_list_layout, R.layout.list_item_app_info_section_list_head_layout, null, true);
        mAppInfoSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppInfoSection item = (AppInfoSection) adapter.getItem(position);
                AppInfo appInfo = item.t;
                // A null t ends the click with no effect. Elsewhere in this class t is read only
                // for non-header rows.
                if (appInfo != null) {
                    // In edit mode a click flips that row's selection, then the select-all box is
                    // re-synced. It becomes ticked once no unselected row remains.
                    if (mAppInfoSectionAdapter.isEditMode()) {
                        boolean select = appInfo.getSelect();
                        appInfo.setSelect(!select);
                        adapter.notifyDataSetChanged();
                        if (isAllItemSelect()) {
                            mBtnSelectAll.setChecked(true);
                        } else {
                            mBtnSelectAll.setChecked(false);
                        }
                    } else {
                        // Outside edit mode a click launches with just the clicked app, reusing
                        // the shared buffer.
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
     * Returns false when there is no adapter, no rows, or only header rows.
     */
    private boolean haveSelectItem() {
        if (mAppInfoSectionAdapter != null) {
            List<AppInfoSection> datas = mAppInfoSectionAdapter.getData();
            for (AppInfoSection appInfoSection : datas) {
                if (!appInfoSection.isHeader && appInfoSection.t.getSelect()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Vacuously true when the adapter is null or holds no selectable rows. For example, an empty
     * list or one made only of headers returns true.
     */
    private boolean isAllItemSelect() {
        if (mAppInfoSectionAdapter != null) {
            List<AppInfoSection> datas = mAppInfoSectionAdapter.getData();
            for (AppInfoSection appInfoSection : datas) {
                if (!appInfoSection.isHeader && !appInfoSection.t.getSelect()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    private void initRefreshLayout() {
        // A user pull already shows the spinner, so this only needs to start the load.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 重新刷新APP列表
     */
    private void refresh() {
        loadAppList();
    }

    /**
     * 批量操作的布局的显示和隐藏
     *
     * @param visible
     */
    private void setCancelLayoutVisibility(boolean visible) {
        // The checkbox uses INVISIBLE when hidden, so it keeps its space in the layout. The cancel
        // row uses GONE and frees its space.
        if (visible) {
            mCancelLayout.setVisibility(View.VISIBLE);
            mBtnSelectAll.setVisibility(View.VISIBLE);
        } else {
            mCancelLayout.setVisibility(View.GONE);
            mBtnSelectAll.setVisibility(View.INVISIBLE);
        }
    }

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private TextView mBtnRetry;

    /**
     * The retry button shares onClick with the bottom buttons. Its case reloads the list with the
     * spinner on.
     */
    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);
        mEmptyView = view.findViewById(R.id.empty_container);

        mBtnRetry = (TextView) view.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * 当前的网络加载状态
     *
     * @param state
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        // Each of the four known states makes exactly one container visible and hides the other
        // three.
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

    /**
     * 更新底部btn的显示文字
     *
     * @param isEditMode
     */
    private void updateBtnSetText(boolean isEditMode) {
        // These two texts are the ones onClick compares against, so changing either string means
        // changing onClick too.
        if (isEditMode) {
            mBtnSet.setText("设置");
        } else {
            mBtnSet.setText("批量设置");
        }
    }


    /**
     * Builds a dialog that back and outside touches cannot cancel, styled from resources of the
     * given context and shown on the activity's fragment manager. The confirm label is passed
     * empty to setPositive and then set from confirmBtnString in configPositive.
     */
    private void showDiloag(final Context context, String title, String body, final String confirmBtnString, final boolean isDealConfirm) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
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
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // True only for the two dialogs shown when controllable is 2. The confirm
                        // button then starts getControlStatus, and with false its handler does
                        // nothing more.
                        if (isDealConfirm) {
                            //重新查询控制状态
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
     * 进入到应用时间禁用列表界面
     *
     * @param context
     */
    private void enterAppTimeDisableListActivity(Context context, ArrayList<AppListResponse.DataBean.ListBean> listBeanArrayList) {
        // Logs and returns until a list has loaded, since the controllable checks below read
        // mAppListResponse.
        if (mAppListResponse == null) {
            KLog.e("control app error");
            return;
        }

        //请求是否可以控制
        if (mAppListResponse.getData().getControllable() == 0) {
            //不可控制
            UIUtils.showToast(R.string.app_manager_app_controlable_tip);
            return;
        } else if (mAppListResponse.getData().getControllable() == 2) {
            //未设置屏锁密码，不可控制
            showDiloag(getActivity(),
                    UIUtils.getString(R.string.no_code_dialog_title_text),
                    UIUtils.getString(R.string.no_code_dialog_body_text),
                    getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text),
                    true);
            return;
        }

        // The ListBean entries travel as a parcelable list. disable_in is always false from this
        // fragment, and extra_day comes from the last non-empty list response.
        Intent intent = new Intent(context, AppTimeDisableListActivity.class);
        intent.putExtra("imei", mImei);
        intent.putParcelableArrayListExtra("listBeanArrayList", listBeanArrayList);
        intent.putExtra("disable_in", false);
        intent.putExtra("extra_day", extra_day);
        context.startActivity(intent);
    }




}
