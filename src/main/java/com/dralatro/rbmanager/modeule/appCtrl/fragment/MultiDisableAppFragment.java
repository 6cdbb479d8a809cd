/*
 * Shows the apps returned for one device, identified by an imei, and opens a per-app screen when a
 * row is tapped. The data comes either from a JSON string passed in as app_control, or from
 * AppListPresenter when that string is null or empty. The presenter calls back into
 * onGetAppListSuccess or onError, which swap four overlapping panels (loading, content, fail,
 * empty) through updateLayoutState. Reloads are also triggered through EventBus, and the two
 * time-setting events reach the reload only after a 200 ms Handler delay.
 */
package com.dralatro.rbmanager.modeule.appCtrl.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.event.ReGetAppListEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeListEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.AllowHideResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.ControlStatusResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppTimeDisableListActivity;
import com.dralatro.rbmanager.modeule.appCtrl.adapter.AppCtrlDisableAdapter;
import com.dralatro.rbmanager.presenter.AppListPresenter;
import com.dralatro.rbmanager.presenter.view.IAppListView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for AppListPresenter. Of its callbacks, only the app-list result and onError do
 * any work here.
 */
public class MultiDisableAppFragment extends BaseFragment<AppListPresenter> implements
        IAppListView, View.OnClickListener {
    private static final String TAG = "MultiDisableAppFragment";

    /**
     * Created when the fragment is constructed, so its delayed runnables run on that thread's
     * looper. onDestroy clears them.
     */
    private Handler mHandler = new Handler();

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private TextView mBtnRetry;
    private View mNoDataView;
    private MobileRegisterResponse mMobileRegisterResponse;
    private SwitchButton mHideSB;
    private SwitchButton mPswSB;
    private AppCtrlDisableAdapter mAppAdapter;

    /**
     * Posts a ReGetAppListEvent rather than calling refresh directly. This fragment subscribes to
     * that event, so the post loops back into reGetAppList, and any other subscriber is reloaded
     * too.
     */
    private Runnable mReGetAppListRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ReGetAppListEvent(true));
        }
    };

    private String mImei;
    private String app_control;
    private BaseProgressDialog mBaseProgressDialog;

    private int hasAllowPwd;
    private int hasHide;
    private boolean mMultiPlan = false;

    /**
     * The keys used here must match the ones read in onCreate and written in onSaveInstanceState.
     * Otherwise values silently fall back to null, 0 or false.
     */
    public static MultiDisableAppFragment newInstance(String imei, int hasAllowPwd, int hasHide, boolean multiPlan, String app_control) {
        MultiDisableAppFragment fragment = new MultiDisableAppFragment();
        Bundle args = new Bundle();
        args.putString("imei", imei);
        args.putString("app_control", app_control);
        args.putInt("has_allow_pwd", hasAllowPwd);
        args.putInt("has_hide", hasHide);
        args.putBoolean("MultiPlanFlag", multiPlan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes the same keys newInstance uses, so onCreate can read a saved-state bundle and the
        // arguments bundle the same way.
        bundle.putString("imei", mImei);
        bundle.putString("app_control", app_control);
        bundle.putInt("has_allow_pwd", hasAllowPwd);
        bundle.putInt("has_hide", hasHide);
        bundle.putBoolean("MultiPlanFlag", mMultiPlan);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments. The else branch assumes getArguments()
        // is non-null, so the fragment must be created through newInstance.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            app_control = savedInstanceState.getString("app_control");
            hasAllowPwd = savedInstanceState.getInt("has_allow_pwd");
            hasHide = savedInstanceState.getInt("has_hide");
            mMultiPlan = savedInstanceState.getBoolean("MultiPlanFlag");
        } else {
            mImei = getArguments().getString("imei");
            app_control = getArguments().getString("app_control");

            hasAllowPwd = getArguments().getInt("has_allow_pwd");
            hasHide = getArguments().getInt("has_hide");
            mMultiPlan = getArguments().getBoolean("MultiPlanFlag");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_disable_app_multi_layout;
    }

    @Override
    protected AppListPresenter createPresenter() {
        return new AppListPresenter(this);
    }

    /**
     * Left empty; the first load is started from initData instead.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed reload, so the runnable cannot post an event after the
        // fragment is gone.
        mHandler.removeCallbacks(mReGetAppListRunnable);
        unregisterEventBus(this);
    }

    @Override
    public void initView(View mContentView) {
        // Must run first, because it assigns the panel views that updateLayoutState touches
        // further down.
        initContainer(mContentView);
        mPswSB = mContentView.findViewById(R.id.switch_psw_app);
        mHideSB = mContentView.findViewById(R.id.switch_hide_app);

        mRecyclerView = mContentView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated with the RecyclerView's parent only for layout params and not attached (false).
        // It must exist before initAdapter installs it as the adapter's empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_list_layout,
                (ViewGroup) mRecyclerView.getParent(), false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.swiperefreshlayout);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.app_manager_app_manageing));

        // Starts on the loading panel until initData either parses the passed JSON or a network
        // result arrives.
        updateLayoutState(Constant.NetLoadState.Loading);

        initAdapter();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Execution continues after relogin. With a null response, loadAppList returns early, so
        // no request is sent.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }

        // A null or empty app_control means no snapshot was passed in, so the list is fetched.
        // Otherwise the JSON is parsed into a DataBean and shown directly.
        if (app_control == null || app_control.isEmpty()) {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        } else {
            // Only turns off the pull-to-refresh gesture. Event-driven reloads still call refresh
            // and replace the parsed data with fetched data.
            mSwipeRefreshLayout.setEnabled(false);
            Gson gson = new Gson();
            AppListResponse.DataBean dataBean = gson.fromJson(app_control, AppListResponse.DataBean.class);
            LogCat.debug(TAG, "dataBean = " + dataBean);
            initPageData(dataBean);
        }
    }

    @Override
    public void initListener() {
        // Paired with the unregister call in onDestroy.
        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetAppListSuccess(AppListResponse appListResponse) {
        mSwipeRefreshLayout.setRefreshing(false);
        // errno 0 fills the page. Any other value shows the fail panel first, then either asks for
        // relogin on 8002 or shows the server's errmsg as a toast.
        if (appListResponse.getErrno() == 0) {
            initPageData(appListResponse.getData());
        } else {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (appListResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(appListResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onGetControlStatusSuccess(ControlStatusResponse controlStatusResponse) {
    }

    @Override
    public void onUpdateAllowPwd(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onUpdateSystemModeSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onError(Throwable throwable, int flag) {
        // Flag 1 stops the spinner and shows the fail panel. Flags 2 and 4 only close the progress
        // dialog.
        if (flag == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (flag == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (flag == 4) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        // Network-type errors win over the flag-specific toast. For example, flag 3 with an
        // UnknownHostException shows the no-network tip, not the control-status message. Flags 2
        // and 4 show no toast of their own.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else if (flag == 2) {
        } else if (flag == 4) {
        } else if (flag == 3) {
            UIUtils.showToast(R.string.home_get_control_status_fail);
        }
    }

    @Override
    public void onSetAllowHide(AllowHideResponse setAllowHideResponse, int arg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reGetAppList(ReGetAppListEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeSettingEvent(UpdateAppTimeSettingEvent event) {
        // Handler.postDelayed does not merge duplicates, so two events within 200 ms queue two
        // runnables and cause two reloads.
        mHandler.postDelayed(mReGetAppListRunnable, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeListEvent(UpdateAppTimeListEvent event) {
        mHandler.postDelayed(mReGetAppListRunnable, 200);
    }

    private void loadAppList() {
        // Returns without resetting the spinner or the panels when no registration response is
        // stored.
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);

        // sn is built from the uid parsed as an int, passed through getUid8, plus a timestamp and
        // the MD5 of the same getUid8 value. Integer.valueOf throws NumberFormatException if the
        // uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", accessToken);
        params.put("imei", mImei);
        // Sent as an Integer, not a String, along with the other request parameters.
        params.put("status", 2);
        mPresenter.getAppList(params);
    }

    private void initAdapter() {
        mAppAdapter = new AppCtrlDisableAdapter(new ArrayList<AppListResponse.DataBean.ListBean>());
        mAppAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, so it reflects the latest
                // setNewData list.
                AppListResponse.DataBean.ListBean appInfoSection = (AppListResponse.DataBean.ListBean) adapter.getData().get(position);
                LogCat.debug(TAG, "appInfoSection = " + appInfoSection);

                if (appInfoSection != null) {
                    // The target activity takes a list extra, so the tapped item is wrapped as a
                    // one-element list.
                    ArrayList<AppListResponse.DataBean.ListBean> listBeanArrayList = new ArrayList<>();
                    listBeanArrayList.add(appInfoSection);
                    enterAppTimeDisableListActivity(getActivity(), listBeanArrayList);
                }
            }
        });
        mAppAdapter.setEmptyView(mNoDataView);
        mRecyclerView.setAdapter(mAppAdapter);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture already shows the spinner, so unlike the retry and event paths
                // this does not call setRefreshing(true).
                refresh();
            }
        });
    }

    /**
     * Kept as a single entry point used by the swipe, the retry button and the reload event.
     */
    private void refresh() {
        loadAppList();
    }

    private void initPageData(AppListResponse.DataBean dataBean) {
        updateLayoutState(Constant.NetLoadState.Success);
        // The Success panel is shown even for an empty list. In that case the adapter's empty view
        // appears inside the content panel, and the Empty state of updateLayoutState is not used
        // here.
        mAppAdapter.setNewData(dataBean.getList());
        // A value of 1 checks the switch; any other value, such as 0 or 2, leaves it unchecked.
        mPswSB.setChecked(dataBean.getAllow_pwd() == 1 ? true : false);
        mHideSB.setChecked(dataBean.getAllow_hide() == 1 ? true : false);
    }

    private void initContainer(View rootView) {
        // Assigns the four panels switched by updateLayoutState and wires the retry button to
        // onClick.
        mContentView = rootView.findViewById(R.id.content_container);
        mLoadingView = rootView.findViewById(R.id.loading_container);
        mFailView = rootView.findViewById(R.id.fail_container);
        mEmptyView = rootView.findViewById(R.id.empty_container);
        mBtnRetry = rootView.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Exactly one panel ends up visible for each of the four known states. Any other state value
     * leaves visibility unchanged.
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

    /**
     * Forwards the imei, the multi-plan flag, the selected item list, the original app_control
     * JSON (possibly null) and disable_in set to true. The caller passes getActivity() as the
     * context.
     */
    private void enterAppTimeDisableListActivity(Context context, ArrayList<AppListResponse.DataBean.ListBean> listBeanArrayList) {
        Intent intent = new Intent(context, AppTimeDisableListActivity.class);
        intent.putExtra("imei", mImei);
        intent.putExtra("MultiPlanFlag", mMultiPlan);
        intent.putParcelableArrayListExtra("listBeanArrayList", listBeanArrayList);
        intent.putExtra("app_control", app_control);
        intent.putExtra("disable_in", true);
        context.startActivity(intent);
    }

}
