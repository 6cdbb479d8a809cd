/*
 * Shows the apps listed by a server request in a swipe-to-refresh list and lets the user select
 * some of them and submit their package names in a control request. Refreshes, retries and a
 * delayed event all go through loadAppList, which sends the request through AppListPresenter; the
 * presenter reports back through the IAppListView callbacks, which update the list and a
 * three-state loading/content/fail layout. The control action starts in controlApps. If the cached
 * list response marks control as unset, a confirm dialog leads to a status check, and a positive
 * result calls controlApps again. Every request is signed from the cached MobileRegisterResponse,
 * and the host activity must be AppManagerOldActivity.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.dralatro.rbmanager.mode.event.ReGetAppListEvent;
import com.dralatro.rbmanager.mode.response.AllowHideResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.ControlStatusResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.AppListPresenter;
import com.dralatro.rbmanager.presenter.view.IAppListView;
import com.dralatro.rbmanager.ui.activity.AppManagerOldActivity;
import com.dralatro.rbmanager.ui.adapter.AppListOldAdapter;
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

public class EnableAppOldFragment extends BaseFragment<AppListPresenter>
        implements IAppListView, View.OnClickListener {

    /**
     * Created along with the fragment, so it is bound to that thread's looper. It delays the list
     * reload after a successful control request, and onDestroy clears anything still pending on
     * it.
     */
    private Handler mHandler = new Handler();
    /**
     * Posts a ReGetAppListEvent instead of calling refresh directly. The event reaches
     * reGetAppList on the main thread through EventBus while this fragment is registered.
     */
    private Runnable mReGetAppListRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ReGetAppListEvent(true));
        }
    };

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AppListOldAdapter mAppListAdapter;
    private List<AppInfo> mAppInfoList;
    private View mNoDataView;

    /**
     * Cached login data that every request signs with. When it is null, loadAppList, controlApps
     * and getControlStatus all return without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Last list response whose errno was 0. Its controllable flag decides what controlApps does,
     * and onGetControlStatusSuccess overwrites that flag with the server's latest value.
     */
    private AppListResponse mAppListResponse;

    // 多状态布局
    private View mContentView;
    private View mLoadingView;
    private View mFailView;

    // button
    private TextView mBtnRetry;

    /**
     * Two separate progress dialogs, one for the control request and one for the control-status
     * check. The matching callbacks and onError branches each dismiss only their own dialog.
     */
    private BaseProgressDialog mBaseProgressDialog;
    private BaseProgressDialog mCheckControlStatusProgressDialog;

    @Override
    protected AppListPresenter createPresenter() {
        return new AppListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_enable_app_old;
    }

    @Override
    public void onDestroy() {
        // Removes a reload that is still pending, so a delayed control-success refresh cannot post
        // an event after the fragment is gone.
        super.onDestroy();
        mHandler.removeCallbacks(mReGetAppListRunnable);
        unregisterEventBus(this);
    }

    @Override
    public void initView(View rootView) {
        // initContainer must run first, because updateLayoutState writes to the three container
        // views it looks up.
        initContainer(rootView);
        updateLayoutState(Constant.NetLoadState.Loading);

        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The recycler's parent is passed only to resolve layout params; attachToRoot false leaves
        // the empty view detached so the adapter can own it.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_list_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);

        mBaseProgressDialog = BaseProgressDialog.newInstance(
                UIUtils.getString(R.string.app_manager_app_manageing) );
        mCheckControlStatusProgressDialog = BaseProgressDialog.newInstance(
                UIUtils.getString(R.string.home_get_control_status_progress_text) );
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Relogin is requested, but setup goes on with a null response; the request methods guard
        // against that case.
        if ( mMobileRegisterResponse == null ) {
            mActivity.relogin();
        }
        mAppInfoList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // initAdapter reads mAppInfoList, mRecyclerView and mNoDataView, so it relies on initView
        // and initData having already run.
        initAdapter();
        initRefreshLayout();

        registerEventBus(this);
    }

    @Override
    protected void loadData() {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId() ) {
            // Retry button in the fail layout: it shows the refresh spinner itself, then repeats
            // the list request.
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSetAllowHide(AllowHideResponse allowHideResponse, int status) {

    }

    @Override
    public void onUpdateAllowPwd(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onUpdateSystemModeSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    /**
     * Handles both server-side errors (errno other than 0) and successes for the list request. The
     * full-screen layout state changes only while the adapter holds no rows, so a failed refresh
     * over an already shown list keeps the old rows visible.
     */
    @Override
    public void onGetAppListSuccess(AppListResponse appListResponse) {

        if ( appListResponse.getErrno() != 0 ) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mAppListAdapter.getData().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Fail);
            }

            // Errno 8002 sends the user to relogin instead of showing the server's message.
            if ( appListResponse.getErrno() == 8002 ) {

                mActivity.relogin();
            } else {

                UIUtils.showToast(appListResponse.getErrmsg());
            }
            return;
        } else {
            mAppListResponse = appListResponse;
        }

        mSwipeRefreshLayout.setRefreshing(false);
        // On the first load the adapter is still empty here, so the layout switches from loading
        // to content; on later reloads the content layout is already visible.
        if (mAppListAdapter.getData().size() == 0) {
            updateLayoutState(Constant.NetLoadState.Success);
        }

        // The list is rebuilt from scratch on every success, so earlier selections are dropped.
        mAppInfoList.clear();
        // 默认每个应用都没有选中
        for ( AppListResponse.DataBean.ListBean listBean : appListResponse.getData().getList() ) {
            AppInfo appInfo = new AppInfo(listBean, false);
            mAppInfoList.add(appInfo);
        }

        mAppListAdapter.setNewData(mAppInfoList);
    }

    @Override
    public void onGetControlStatusSuccess(ControlStatusResponse controlStatusResponse) {

        // Dismissed before errno is checked, so the spinner closes on both success and server
        // error.
        mCheckControlStatusProgressDialog.dismissAllowingStateLoss();

        if ( controlStatusResponse.getErrno() != 0 ) {
            if ( controlStatusResponse.getErrno() == 8002 ) {

                mActivity.relogin();
            } else {

                UIUtils.showToast(controlStatusResponse.getErrmsg());
            }
            return;
        }

        int controlType = controlStatusResponse.getData().getHas_control_app();

        // update controlable and update control mode
        if (mAppListResponse != null) {
            // The new value is written into the cached list response because controlApps reads the
            // flag from there. A value of 1 therefore passes its checks on the retry below.
            mAppListResponse.getData().setControllable(controlType);
        }

        if ( controlType == 0 ) {
            UIUtils.showToast(R.string.home_get_control_status_no_control);
        } else if ( controlType == 1 ) {
            // Example: controllable was 2, the user confirmed the no-code dialog, getControlStatus
            // ran, and the server now returns 1. controlApps runs again and this time sends the
            // request.
            controlApps();
        } else if ( controlType == 2 ) {
            UIUtils.showToast(R.string.home_get_control_status_no_set_code);
        }
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();

        if ( deviceBindSyncResponse.getErrno() != 0 ) {

            // 需要重新登陆
            if ( deviceBindSyncResponse.getErrno() == 8002) {

                mActivity.relogin();
            }else {

                String dialogTitleText = UIUtils.getString(R.string.app_manager_dialog_title_text);
                String dialogBodyText = deviceBindSyncResponse.getErrmsg();
                String buttonText = getActivity().getResources().getString(R.string
                        .confirm_dialog_button_postive_text);
                // The last argument is false, so pressing the button only closes this dialog and
                // starts no status check.
                showDiloag(getActivity(), dialogTitleText, dialogBodyText, buttonText, false);
            }
        } else {

            UIUtils.showToast(UIUtils.getString(R.string.app_manager_app_manage_success_text));

            // 管控成功后刷新应用列表
            ((AppManagerOldActivity)getActivity()).showOrHideEditContent(false);
            mHandler.postDelayed(mReGetAppListRunnable, 200);
        }
    }

    @Override
    public void onError(Throwable e, int TAG) {
        if ( TAG == 1 ) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (mAppListAdapter.getData().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Fail);
            }
        } else if ( TAG == 2){
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if ( TAG == 3 ) {
            mCheckControlStatusProgressDialog.dismissAllowingStateLoss();
        }

        // Host-lookup and TLS handshake failures show only a toast and return early, which skips
        // the TAG-specific dialog and toast below.
        if ( e instanceof UnknownHostException) {

            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        } else if ( e instanceof SSLHandshakeException ) {

            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }

        if ( TAG == 2 ) {

            String dialogTitleText = UIUtils.getString(R.string.app_manager_dialog_title_text);
            String dialogBodyText = UIUtils.getString(R.string.app_manager_dialog_body_text);
            String buttonText = getActivity().getResources().getString(R.string
                    .confirm_dialog_button_postive_text);
            showDiloag(getActivity(), dialogTitleText, dialogBodyText, buttonText, false);
        } else if ( TAG == 3 ) {

            UIUtils.showToast(R.string.home_get_control_status_fail);
        }
    }

    /**
     * Receives the delayed event from mReGetAppListRunnable, along with any other
     * ReGetAppListEvent posted while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reGetAppList(ReGetAppListEvent reGetAppListEvent) {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * 获取应用列表
     */
    private void loadAppList() {
        // Without login data it returns before touching the list, so the spinner set by the caller
        // keeps showing.
        if ( mMobileRegisterResponse == null ) {
            return;
        }

        // 清空已经选择应用集合
        mAppInfoList.clear();
        mAppListAdapter.notifyDataSetChanged();
        // 隐藏底部按钮
        checkShowOrHideEditContent();
        if (mAppListAdapter.getData().size() == 0) {
            updateLayoutState(Constant.NetLoadState.Loading);
        }

        // The signature is built from the uid, the current timestamp and an MD5 of the same
        // converted uid. Integer.valueOf throws NumberFormatException if the stored uid is not
        // numeric. The same three lines are repeated in controlApps and getControlStatus.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5
                (Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", ((AppManagerOldActivity)getActivity()).getImei());
        params.put("status", 1);
        mPresenter.getAppList(params);
    }

    /**
     * 管控软件
     */
    public void controlApps() {
        // Called from the host activity and from onGetControlStatusSuccess. It needs both login
        // data and a successful list response, and the cached controllable flag picks one of three
        // paths: 0 shows a toast, 2 opens a confirm dialog that leads to a status check, and any
        // other value sends the control request.
        if ( mMobileRegisterResponse == null ) {
            return;
        }

        if ( mAppListResponse == null ) {
            KLog.e("control app error");
            return;
        }

        if ( mAppListResponse.getData().getControllable() == 0 ) {
            UIUtils.showToast(R.string.app_manager_app_controlable_tip);
            return;
        } else if ( mAppListResponse.getData().getControllable() == 2) {
            String dialogTitleText = UIUtils.getString(R.string.no_code_dialog_title_text);
            String dialogBodyText = UIUtils.getString(R.string.no_code_dialog_body_text);
            String buttonText = getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text);
            // The last argument is true, so the dialog's button calls getControlStatus.
            showDiloag(getActivity(), dialogTitleText, dialogBodyText, buttonText, true);
            return;
        }

        // app编辑进度框
        if ( mBaseProgressDialog != null && mBaseProgressDialog.isAdded() ) {
            // A DialogFragment instance that is already added cannot be added again. commitNow
            // runs the removal synchronously, so it is finished before the add below.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }

        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        String packName = "";
        int index = 0;
        // Joins the package names of the selected rows with commas, in adapter order. Example:
        // with rows A, B and C and A and C selected, packName becomes "A,C". With nothing selected
        // it stays empty and is still sent.
        for (AppInfo appInfo : mAppListAdapter.getData()) {
            if (appInfo.getSelect() && packName.isEmpty()) {
                packName += appInfo.getListBean().getPack_name();
            } else if (appInfo.getSelect()) {
                packName += "," + appInfo.getListBean().getPack_name();
            }
            index++;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5
                (Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", ((AppManagerOldActivity)getActivity()).getImei());
        params.put("pack_name", packName);
        params.put("status", 0);

        mPresenter.onUnsubscribe();
        mPresenter.controlApps(params);
    }

    /**
     * Reached only from the confirm button of the no-code dialog in controlApps. It shows the
     * status progress dialog, and the result arrives in onGetControlStatusSuccess or in onError
     * with TAG 3.
     */
    private void getControlStatus() {
        if ( mMobileRegisterResponse == null ) {
            return;
        }
        // The same remove-then-add guard as in controlApps, so this dialog instance can be shown
        // again on each status check.
        if ( ( mCheckControlStatusProgressDialog != null )
                && mCheckControlStatusProgressDialog.isAdded() ) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .remove(mCheckControlStatusProgressDialog).commitNowAllowingStateLoss();
        }

        getActivity().getSupportFragmentManager().beginTransaction().add(mCheckControlStatusProgressDialog,
                "check_control_status_progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5
                (Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", ((AppManagerOldActivity)getActivity()).getImei());

        mPresenter.getControlStatus(params);
    }

    /**
     * 初始化adpater
     */
    private void initAdapter() {
        // The adapter is built on mAppInfoList, the same list that onGetAppListSuccess later
        // refills and passes to setNewData.
        mAppListAdapter = new AppListOldAdapter(mAppInfoList);
        mAppListAdapter.setEmptyView(mNoDataView);
        mAppListAdapter.setEnableLoadMore(false);
        mAppListAdapter.openLoadAnimation();// 设置条目动画形式
        mAppListAdapter.setNotDoAnimationCount(0);
        mAppListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppInfo appInfo = (AppInfo) adapter.getItem(position);
                if (appInfo != null) {
                    appInfo.setSelect(!appInfo.getSelect());
                    adapter.notifyDataSetChanged();
                }
                checkShowOrHideEditContent();
            }
        });
        mRecyclerView.setAdapter(mAppListAdapter);
    }

    /**
     * 根据列表被选条目设置隐藏or显示编辑区域
     */
    public void checkShowOrHideEditContent() {
        boolean isContain = false;
        if (mAppListAdapter != null) {
            for (AppInfo appInfo : mAppListAdapter.getData()) {
                if (appInfo.getSelect()) {
                    isContain = true;
                    break;
                }
            }
        }

        if (isContain && ((AppManagerOldActivity)getActivity()).getContentEditVisibility() == View.GONE) {
            ((AppManagerOldActivity)getActivity()).showOrHideEditContent(true);
        } else if (!isContain && ((AppManagerOldActivity)getActivity()).getContentEditVisibility() == View.VISIBLE) {
            ((AppManagerOldActivity)getActivity()).showOrHideEditContent(false);
        }
    }

    /**
     * Clears every selected flag and redraws the list once, then hides the edit area through
     * checkShowOrHideEditContent.
     */
    public void cancelSelectApps() {
        if (mAppListAdapter != null) {
            for (AppInfo appInfo : mAppListAdapter.getData()) {
                if (appInfo.getSelect()) {
                    appInfo.setSelect(!appInfo.getSelect());
                }
            }
            mAppListAdapter.notifyDataSetChanged();
        }
        checkShowOrHideEditContent();
    }

    private void initRefreshLayout() {
        // A pull gesture shows the spinner itself, so unlike the retry and event paths this one
        // calls refresh without setRefreshing(true).
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refresh() {
        loadAppList();
    }

    private void initContainer(View rootView) {
        mContentView = rootView.findViewById(R.id.content_container);
        mLoadingView = rootView.findViewById(R.id.loading_container);
        mFailView = rootView.findViewById(R.id.fail_container);

        // 初始化监听
        mBtnRetry = rootView.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);

    }

    /**
     * 更新多状态布局的状态
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);

        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);

        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);

        }
    }

    /**
     * Builds a modal dialog, not closed by back or an outside touch, with styling taken from
     * resources. Its single button always closes it, and calls getControlStatus only when
     * isDealConfirm is true. The button label comes from configPositive, so the empty string given
     * to setPositive is replaced.
     */
    private void showDiloag(final Context context, final String title, final String body, final String confirmBtnString, final boolean isDealConfirm) {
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
                        params.padding = new int[]{
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),
                        };
                    }
                })
                .setWidth(0.7f) // 宽度比(手机屏幕宽度乘以此参数)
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
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),
                        };
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ( isDealConfirm ) {
                            getControlStatus();
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = confirmBtnString;
                    }
                })
                .show(getActivity().getSupportFragmentManager());
    }
}
