/*
 * Shows the apps of one device, identified by the imei argument, each with a switch that sets its
 * system mode on the server. requestSystemModeAppList is started by loadData, pull-to-refresh or
 * retry. The presenter answers in onGetAppListSuccess or onError, which swap the loading, content,
 * fail and empty containers through updateLayoutState. Toggling a switch calls
 * requestUpdateSystemMode, which shows a progress dialog that onUpdateSystemModeSuccess or onError
 * dismisses. Both requests are signed with the registration data read in initData.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * A simple {@link Fragment} subclass.
 * Use the {@link SystemModeAppFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SystemModeAppFragment extends BaseFragment<AppListPresenter> implements IAppListView, View.OnClickListener {
    private static final String TAG = "SystemModeAppFragment";
    /**
     * Bundle key used both for the fragment arguments and for the saved instance state.
     */
    private static final String ARG_PARAM1 = "imei";

    private String mParam1;
    private String mParam2;
    private RecyclerView mRecyclerView;
    private BaseProgressDialog mBaseProgressDialog;
    private BaseProgressDialog mCheckControlStatusProgressDialog;
    private TextView mBtnRetry;
    private View mFailView;
    private View mLoadingView;
    private View mContentView;
    private View mEmptyView;
    private View mNoDataView;
    /**
     * Device id sent with every request; set in onCreate.
     */
    private String mImei;
    /**
     * Registration data supplying uid and access token for request signing; when null, initData
     * triggers relogin and list loading is skipped.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private AppListResponse mAppListResponse;
    private ArrayList<AppListResponse.DataBean.ListBean> mListBeanArrayList;
    private SystemModeAppAdapter systemModeAppAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Stores the imei in the arguments, so it is available again when the system recreates the
     * fragment.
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
        // A saved state, written by onSaveInstanceState under the same key, takes precedence over
        // the arguments.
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
        outState.putString(ARG_PARAM1, mImei);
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
    public void initView(View v) {
        mBtnRetry = v.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
        mContentView = v.findViewById(R.id.content_container);
        mLoadingView = v.findViewById(R.id.loading_container);
        mFailView = v.findViewById(R.id.fail_container);
        mEmptyView = v.findViewById(R.id.empty_container);
        mRecyclerView = v.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_list_layout, (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swiperefreshlayout);
        v.findViewById(R.id.system_help_iv).setOnClickListener(this);
        // One progress dialog is reused for every switch update: requestUpdateSystemMode adds it
        // and the update callbacks dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.app_manager_app_manageing));
    }

    /**
     * Each state makes exactly one of the four containers visible; any other state value leaves
     * visibility unchanged.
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

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without registration data the user is sent to log in again; mMobileRegisterResponse
        // stays null, so requestSystemModeAppList returns early.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        mListBeanArrayList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // Uses the refresh layout and RecyclerView found in initView, so initView must have run
        // first.
        initRefreshLayout();
        systemModeAppAdapter = new SystemModeAppAdapter(R.layout.system_mode_app_list) {
            @Override
            public void onSwitchCheckedChanged(SwitchButton view, boolean isChecked, AppListResponse.DataBean.ListBean data) {
                // Checked sends system_mode 1, unchecked sends 2.
                requestUpdateSystemMode(data.getPack_name(), isChecked ? 1 : 2);
            }
        };
        mRecyclerView.setAdapter(systemModeAppAdapter);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestSystemModeAppList();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_system_mode_app;
    }

    @Override
    protected void loadData() {
        // Shows the refresh spinner for the first load; onGetAppListSuccess or a type 1 error
        // stops it.
        mSwipeRefreshLayout.setRefreshing(true);
        requestSystemModeAppList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                requestSystemModeAppList();
                break;
            case R.id.system_help_iv:
                // Both popup callbacks are empty, so the popup only displays the parent-mode hint
                // text.
                new XPopup.Builder(getContext()).asCustom(new HintPopup(getContext(), new HintPopup.OnClickDlgListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, "家长模式介绍:在平板【设置】-【家长模式】" +
                        "中，可开启平板的家长属性模式，单独使用第三方应用")).show();
                break;
        }
    }

    @Override
    public void onGetAppListSuccess(AppListResponse appListResponse) {
        Log.i(TAG, "appListResponse = " + appListResponse);
        mSwipeRefreshLayout.setRefreshing(false);
        // Any nonzero errno shows the fail layout; 8002 also triggers relogin, and other codes
        // toast the server message.
        if (appListResponse.getErrno() != 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (appListResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(appListResponse.getErrmsg());
            }
        } else {
            this.mAppListResponse = appListResponse;
            // An empty list shows the empty container, but is still passed to setNewData, so old
            // rows are replaced.
            if (appListResponse.getData().getList().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Empty);
            } else {
                updateLayoutState(Constant.NetLoadState.Success);
            }
            systemModeAppAdapter.setNewData(appListResponse.getData().getList());
            systemModeAppAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateSystemModeSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {
        if (mBaseProgressDialog != null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Only a nonzero errno is handled; success just closes the dialog.
        if (deviceBindSyncResponse.getErrno() != 0) {
            if (deviceBindSyncResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
            // Rebinds every row from the adapter's data after a rejected update.
            systemModeAppAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        Log.i(TAG, "type = " + type);
        // Type 1 is handled as a failed list load and type 6 as a failed update; the network
        // toasts below apply to every type.
        if (type == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 6) {
            // isAdded keeps the dismiss from running on a dialog that is not attached.
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                mBaseProgressDialog.dismissAllowingStateLoss();
            }
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    public void requestSystemModeAppList() {
        // Without registration there is nothing to sign with; the request is skipped and the
        // layout is left as it was.
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // sn is built by Util.getSn from the getUid8 value of the numeric uid, a timestamp, and
        // the MD5 of that same getUid8 value; Integer.valueOf throws if uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        body.put("token", token);
        body.put("imei", mImei);
        body.put("get_mode", 1);
        mPresenter.getAppList(body);
    }

    public void requestUpdateSystemMode(String pac, int isControl) {
        // Adding a fragment that is already added throws, so a still-attached dialog is removed
        // first. commitNow runs each transaction at once, so the removal completes before the add.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // Assumes mMobileRegisterResponse is set; the signing matches requestSystemModeAppList.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> body = new HashMap<>();
        body.put("sn", sn);
        body.put("token", token);
        body.put("imei", mImei);
        body.put("pack_name", pac);
        body.put("system_mode", isControl);
        mPresenter.updateAppSystemMode(body);
    }

    /**
     * The remaining IAppListView callbacks have no role on this screen and do nothing.
     */
    @Override
    public void onGetControlStatusSuccess(ControlStatusResponse controlStatusResponse) {

    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onSetAllowHide(AllowHideResponse allowHideResponse, int hide) {

    }

    @Override
    public void onUpdateAllowPwd(DeviceBindSyncResponse deviceBindSyncResponse) {

    }
}
