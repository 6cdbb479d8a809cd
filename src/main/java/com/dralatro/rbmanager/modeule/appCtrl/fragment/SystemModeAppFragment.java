/*
 * Shows the apps of one device (keyed by the imei passed to newInstance) and lets the user switch
 * each app's system mode on or off. Requests go through AppListPresenter, which calls back into
 * the IAppListView methods here. onGetAppListSuccess, onUpdateSystemModeSuccess and onError then
 * set the layout state, the refresh spinner and the progress dialog. The list request sends
 * get_mode 1. A switch change sends system_mode 1 (on, after a confirmation dialog) or 2 (off).
 * Both requests sign with the registration response that initData loads, so initData must run
 * before either request.
 */
package com.dralatro.rbmanager.modeule.appCtrl.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.dialog.HintPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.AllowHideResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.ControlStatusResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.AppListPresenter;
import com.dralatro.rbmanager.presenter.view.IAppListView;
import com.dralatro.rbmanager.ui.adapter.SystemModeAppAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * The four container views, the adapter and the single progress dialog are shared across network
 * callbacks. Each callback updates them in place rather than rebuilding the screen.
 */
public class SystemModeAppFragment extends BaseFragment<AppListPresenter> implements IAppListView, View.OnClickListener {
    /**
     * The same key stores the imei in both the fragment arguments and the saved instance state.
     */
    private static final String ARG_PARAM1 = "imei";
    private static final String TAG = "SystemModeAppFragment";

    private String mParam1;
    private String mParam2;

    /**
     * Only one of these containers is shown at a time; updateLayoutState switches between them.
     */
    private View mNoDataView;
    private View mLoadingView;
    private View mContentView;
    private View mFailView;
    private View mEmptyView;

    private TextView mBtnRetry;

    private String mImei;
    /**
     * Holds the last response that came back with errno 0. Failed loads leave the earlier value
     * unchanged.
     */
    private AppListResponse mAppListResponse;
    private MobileRegisterResponse mMobileRegisterResponse;
    private ArrayList<AppListResponse.DataBean.ListBean> mListBeanArrayList;
    private RecyclerView mRecyclerView;
    private SystemModeAppAdapter systemModeAppAdapter;
    /**
     * One dialog instance is reused for every mode update. It is detached and re-attached on each
     * request, not recreated.
     */
    private BaseProgressDialog mBaseProgressDialog;
    private BaseProgressDialog mCheckControlStatusProgressDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The imei goes into the arguments Bundle, so the fragment still has it if the system
     * recreates it.
     */
    public static SystemModeAppFragment newInstance(String imei) {
        SystemModeAppFragment fragment = new SystemModeAppFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, imei);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImei = getArguments().getString(ARG_PARAM1);
        }
        // A saved state overrides the arguments. If the saved Bundle lacks the key, getString
        // returns null and mImei becomes null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString(ARG_PARAM1);
        } else {
            if (getArguments() != null) {
                mImei = getArguments().getString(ARG_PARAM1);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving mImei here is what lets onCreate restore it after the process or configuration
        // recreates the fragment.
        outState.putString(ARG_PARAM1, mImei);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_system_mode_app;
    }

    @Override
    protected AppListPresenter createPresenter() {
        return new AppListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        //网络状态loading
        mBtnRetry = view.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);

        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);
        mEmptyView = view.findViewById(R.id.empty_container);

        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The layout is inflated against the RecyclerView's parent for correct layout params, but
        // attachToRoot is false, so it is not added to the hierarchy here.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_list_layout
                , (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);

        view.findViewById(R.id.system_help_iv).setOnClickListener(this);

        // Created once with the "managing" text. requestUpdateSystemMode attaches this same
        // instance for every switch change.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.app_manager_app_manageing));

    }

    /**
     * Each known state makes exactly one container VISIBLE and sets the other three to GONE. A
     * state outside these four leaves visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // relogin is called but execution continues. requestSystemModeAppList returns early while
        // this field is null, so no list request is sent.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }

        mListBeanArrayList = new ArrayList<>();

    }

    @Override
    public void initListener() {
        initRefreshLayout();
        // Switching on needs user confirmation first. Switching off sends mode 2 right away
        // without a dialog.
        systemModeAppAdapter = new SystemModeAppAdapter(R.layout.system_mode_app_list) {

            @Override
            public void onSwitchCheckedChanged(SwitchButton view, boolean isChecked, AppListResponse.DataBean.ListBean dataBean) {
                if (isChecked) {

                    showDialog(view, dataBean);
                } else {
                    requestUpdateSystemMode(dataBean.getPack_name(), 2);
                }
            }
        };
        mRecyclerView.setAdapter(systemModeAppAdapter);
    }

    /**
     * The switch has already flipped by the time this runs. That is why cancel sets it back to
     * unchecked, and only confirm sends mode 1.
     */
    private void showDialog(SwitchButton view, AppListResponse.DataBean.ListBean dataBean) {
        NoticeDialog noticeDialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {

                requestUpdateSystemMode(dataBean.getPack_name(), 1);
            }

            @Override
            public void onCancel() {
                view.setChecked(false);
            }
        }, "提示", "打开后孩子将看不到此应用，只有进入家长模式下才会显示，确定要开启吗？", "确认", "取消", true);
        // commitNowAllowingStateLoss attaches the dialog synchronously and does not throw if the
        // activity has already saved its state.
        getActivity().getSupportFragmentManager().beginTransaction().add(noticeDialog, "notice_dialog").commitNowAllowingStateLoss();
    }

    private void initRefreshLayout() {
        // Pull-to-refresh runs the same request as the retry button. The SwipeRefreshLayout turns
        // its own spinner on for a swipe.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestSystemModeAppList();
            }
        });
    }

    @Override
    protected void loadData() {
        // The spinner is started by hand here because this load is not started by a swipe.
        mSwipeRefreshLayout.setRefreshing(true);
        requestSystemModeAppList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // btn_retry is in the fail container, so the user sees it after a failed list load.
        if (id == R.id.btn_retry) {
            mSwipeRefreshLayout.setRefreshing(true);
            requestSystemModeAppList();
        } else if (id == R.id.system_help_iv) {

            // Both popup callbacks are empty; the popup only shows the explanatory text and
            // closes.
            new XPopup.Builder(getContext())
                    .asCustom(new HintPopup(getContext(), new HintPopup.OnClickDlgListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {

                        }
                    },"家长模式介绍:在平板【设置】-【家长模式】中，可开启平板的家长属性模式，单独使用第三方应用"))
                    .show();

        }
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onGetAppListSuccess(AppListResponse appListResponse) {
        Log.i(TAG, "appListResponse = " + appListResponse);

        // The spinner is stopped before the errno check, so it stops on both server errors and
        // success.
        mSwipeRefreshLayout.setRefreshing(false);
        if (appListResponse.getErrno() != 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            // Errno 8002 sends the user to log in again, and every other nonzero errno shows the
            // server's message. In both cases the fail container stays visible.
            if (appListResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(appListResponse.getErrmsg());
            }
        } else {

            this.mAppListResponse = appListResponse;
            // An empty list shows the empty container, while a list of, say, 3 apps shows the
            // content container. The adapter gets the list in both cases, so an empty result also
            // clears any old rows.
            if(appListResponse.getData().getList().size() == 0){
                updateLayoutState(Constant.NetLoadState.Empty);
            }else {
                updateLayoutState(Constant.NetLoadState.Success);
            }

            systemModeAppAdapter.setNewData(appListResponse.getData().getList());
            systemModeAppAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateSystemModeSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {
        // The progress dialog is dismissed first, whatever the result.
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Only a failed update needs handling here. Errno 0 leaves the rows as the user set them.
        if (deviceBindSyncResponse.getErrno() != 0) {

            if (deviceBindSyncResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
            // Rebinds every row from the adapter's current data, so the switches are redrawn after
            // the rejected update.
            systemModeAppAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(Throwable e, int type) {
        Log.i(TAG, "type = " + type);
        // The adapter is null-checked because an error can arrive before initListener has created
        // it.
        if (systemModeAppAdapter != null) {
            systemModeAppAdapter.notifyDataSetChanged();
        }
        // Type 1 gets the failed-list handling: the spinner stops and the fail container appears.
        // Type 6 only closes the progress dialog, matching the failed-update path. Other types get
        // neither.
        if (type == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 6) {
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
        }
        // Only DNS failures and TLS handshake failures show a toast; any other exception is only
        // logged by type.
        if (e instanceof UnknownHostException) {

            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {

            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


    public void requestSystemModeAppList() {
        // Without registration data there is no uid or token to sign with, so nothing is sent and
        // the layout is left unchanged.
        if (mMobileRegisterResponse == null) {

            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);


        // The sn signature is built from the 8-character form of the uid, the current timestamp
        // and the MD5 of that same uid form. It is recomputed on every request.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("get_mode", 1);

        mPresenter.getAppList(params);

    }

    public void requestUpdateSystemMode(String packageName, int systemMode) {

        // Removing the dialog if it is still attached keeps the add below from failing on a
        // fragment that is already added. Example: a second switch change made before the first
        // response arrives.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Unlike the list request, this method does not null-check mMobileRegisterResponse. It
        // relies on initData having loaded it.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("pack_name", packageName);
        // The callers pass 1 to turn the mode on (after confirmation) and 2 to turn it off.
        params.put("system_mode", systemMode);

        mPresenter.updateAppSystemMode(params);
    }

    /**
     * This method and the two below exist only to satisfy IAppListView; this screen never triggers
     * these callbacks.
     */
    @Override
    public void onGetControlStatusSuccess(ControlStatusResponse controlStatusResponse) {
        //No used
    }

    @Override
    public void onUpdateAllowPwd(DeviceBindSyncResponse deviceBindSyncResponse) {
        //No used
    }

    @Override
    public void onSetAllowHide(AllowHideResponse allowHideResponse, int controlStatus) {
        //No used
    }
}
