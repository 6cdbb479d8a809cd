/*
 * Shows the device's app list, fetched with status 0, in a selectable RecyclerView, and sends the
 * selected package names as a control request with status 1. Requests go through AppListPresenter,
 * and results come back through the IAppListView callbacks. Those callbacks switch between the
 * loading, content and fail containers and refill mAppInfoList, the list the adapter was built on.
 * Item taps flip AppInfo select flags and keep the host activity's edit bar in step through
 * checkShowOrHideEditContent. After a successful control call, a delayed ReGetAppListEvent goes
 * through EventBus back to reGetAppList, which reloads the list.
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

/**
 * Several methods cast getActivity() to AppManagerOldActivity, so this fragment must be hosted by
 * that activity or those casts throw ClassCastException.
 */
public class DisableAppOldFragment extends BaseFragment<AppListPresenter> implements IAppListView, View.OnClickListener {

    /**
     * The three containers are switched only by updateLayoutState, which leaves exactly one of
     * them visible.
     */
    private View mContentView;
    private View mLoadingView;
    private View mFailView;

    private RecyclerView mRecyclerView;
    private View mNoDataView;
    /**
     * Built in initAdapter from mAppInfoList, and read for both the empty check and the selection
     * scans.
     */
    private AppListOldAdapter mAppListAdapter;
    /**
     * loadAppList clears this list before notifying the adapter and checking the adapter's size,
     * and onGetAppListSuccess refills it and hands it back through setNewData.
     */
    private List<AppInfo> mAppInfoList;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private TextView mBtnRetry;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Null until the first successful list load; controlApps refuses to run without it, and
     * onGetControlStatusSuccess overwrites its controllable value.
     */
    private AppListResponse mAppListResponse;
    /**
     * Both progress dialogs are created once in initView and re-added to the activity's fragment
     * manager each time their request starts.
     */
    private BaseProgressDialog mBaseProgressDialog;//设置应用权限对话框
    private BaseProgressDialog mCheckControlStatusProgressDialog;//检查应用控制相关状态对话框

    /**
     * The handler and runnable delay the reload after a successful control call; onDestroy removes
     * the runnable so a pending reload does not fire after the fragment is destroyed.
     */
    private Handler mHandler = new Handler();
    private Runnable mReGetAppListRunnable = new Runnable() {
        @Override
        public void run() {
            // The event reaches reGetAppList on the main thread through the subscription
            // registered in initListener, not through a direct call.
            EventBus.getDefault().post(new ReGetAppListEvent(true));
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_enable_app_old;
    }

    @Override
    protected AppListPresenter createPresenter() {
        return new AppListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the pending reload and the EventBus registration are dropped here, so no event
        // reaches this fragment once it is destroyed.
        mHandler.removeCallbacks(mReGetAppListRunnable);
        unregisterEventBus(this);
    }

    @Override
    public void initView(View view) {
        initContainer(view);
        // Starts in the loading state before any request has been made.
        updateLayoutState(Constant.NetLoadState.Loading);

        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated against the RecyclerView's parent without attaching it (false), so initAdapter
        // can hand it to the adapter as the empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_list_layout, (ViewGroup) mRecyclerView.getParent(), false);

        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.app_manager_app_manageing));
        mCheckControlStatusProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.home_get_control_status_progress_text));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // mMobileRegisterResponse is assigned only here. While it stays null, loadAppList,
        // controlApps and getControlStatus all return without sending a request.
        if (mMobileRegisterResponse == null) {//没有登录信息，尝试重新登录
            mActivity.relogin();
        }
        // initAdapter passes this list to the adapter, so it must exist before initAdapter runs.
        mAppInfoList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // initAdapter reads mRecyclerView and mNoDataView, so it depends on initView having run
        // first.
        initAdapter();
        initRefreshLayout();
        registerEventBus(this);
    }

    @Override
    protected void loadData() {
        // The spinner is turned on by hand here because only a pull gesture turns it on by itself.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
        }
    }

    @Override
    public void onGetAppListSuccess(AppListResponse response) {
        // Any nonzero errno counts as a failure. The fail container is shown only when the adapter
        // holds no rows, so rows already on screen stay visible.
        if (response.getErrno() != 0) {//error happend
            mSwipeRefreshLayout.setRefreshing(false);
            if (mAppListAdapter.getData().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Fail);
            }
            // errno 8002 leads to relogin instead of a toast with the server message.
            if (response.getErrno() == 8002) {//need relogin
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }

        mAppListResponse = response;

        mSwipeRefreshLayout.setRefreshing(false);
        // The size check runs before the list is refilled, so the content container is switched on
        // only when coming from an empty list.
        if (mAppListAdapter.getData().size() == 0) {
            updateLayoutState(Constant.NetLoadState.Success);
        }

        // The list is rebuilt from scratch, one new AppInfo per server entry, then handed to the
        // adapter.
        mAppInfoList.clear();
        for (AppListResponse.DataBean.ListBean bean : response.getData().getList()) {
            AppInfo info = new AppInfo(bean, false);
            mAppInfoList.add(info);
        }
        mAppListAdapter.setNewData(mAppInfoList);
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse response) {
        // The progress dialog closes first, whatever the outcome.
        mBaseProgressDialog.dismissAllowingStateLoss();

        if (response.getErrno() == 0) {//success
            UIUtils.showToast(UIUtils.getString(R.string.app_manager_app_manage_success_text));

            ((AppManagerOldActivity) getActivity()).showOrHideEditContent(false);//操作完成后隐藏编辑栏

            // The reload waits 200 ms after success, and is posted through mHandler so onDestroy
            // can cancel it.
            mHandler.postDelayed(mReGetAppListRunnable, 200);
        } else {
            if (response.getErrno() == 8002) {//need relogin
                mActivity.relogin();
            } else {
                // Other errors open a dialog with isDealConfirm false, so its button only closes
                // the dialog.
                showDiloag(getActivity(),
                        UIUtils.getString(R.string.app_manager_dialog_title_text),
                        response.getErrmsg(),
                        getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text),
                        false);
            }
        }
    }

    @Override
    public void onUpdateSystemModeSuccess(DeviceBindSyncResponse response) {

    }

    @Override
    public void onUpdateAllowPwd(DeviceBindSyncResponse response) {

    }

    @Override
    public void onGetControlStatusSuccess(ControlStatusResponse response) {
        // The status progress dialog closes before the response is examined.
        mCheckControlStatusProgressDialog.dismissAllowingStateLoss();

        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }

        // The returned value is stored into mAppListResponse before it is acted on, so a later
        // controlApps call sees the same value. For example, a value of 1 sets controllable to 1,
        // so controlApps gets past its gate and sends the request. 0 and 2 only show toasts, and
        // any other value is stored with no further action.
        int control = response.getData().getHas_control_app();
        if (mAppListResponse != null) {
            mAppListResponse.getData().setControllable(control);
        }
        if (control == 0) {
            UIUtils.showToast(R.string.home_get_control_status_no_control);
        } else if (control == 1) {
            controlApps();
        } else if (control == 2) {
            UIUtils.showToast(R.string.home_get_control_status_no_set_code);
        }
    }

    @Override
    public void onSetAllowHide(AllowHideResponse response, int type) {

    }

    @Override
    public void onError(Throwable e, int requestType) {
        // Each request type first closes its own indicator: 1 stops the refresh spinner and may
        // show the fail container, while 2 and 3 dismiss their progress dialogs.
        if (requestType == 1) {//获取应用列表失败
            mSwipeRefreshLayout.setRefreshing(false);
            if (mAppListAdapter.getData().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Fail);
            }
        } else if (requestType == 2) {//设置权限失败
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (requestType == 3) {//获取应用控制 设置状态信息失败
            mCheckControlStatusProgressDialog.dismissAllowingStateLoss();
        }

        // Missing-host and SSL handshake errors get a toast for every request type. Other
        // exceptions open a dialog for type 2, show a toast for type 3, and add nothing for type
        // 1.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            if (requestType == 2) {
                showDiloag(getActivity(),
                        UIUtils.getString(R.string.app_manager_dialog_title_text),
                        UIUtils.getString(R.string.app_manager_dialog_body_text),
                        getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text),
                        false);
            } else if (requestType == 3) {
                UIUtils.showToast(R.string.home_get_control_status_fail);
            }
        }
    }

    /**
     * 根据是否有选中的应用，更新当前Activity中的编辑操作栏是否显示
     */
    public void checkShowOrHideEditContent() {
        // The bar should be shown when at least one item is selected. The loop stops at the first
        // selected item.
        boolean showContent = false;

        if (mAppListAdapter != null) {
            for (AppInfo info : mAppListAdapter.getData()) {
                if (info.getSelect()) {
                    showContent = true;
                    break;
                }
            }
        }

        // The activity is called only when the current visibility differs from the wanted one, so
        // repeated calls do not toggle the bar again.
        if (showContent && ((AppManagerOldActivity) getActivity()).getContentEditVisibility() == View.GONE) {
            ((AppManagerOldActivity) getActivity()).showOrHideEditContent(true);
        } else if (!showContent && ((AppManagerOldActivity) getActivity()).getContentEditVisibility() == View.VISIBLE) {
            ((AppManagerOldActivity) getActivity()).showOrHideEditContent(false);
        }
    }

    /**
     * 取消当前选择
     */
    public void cancelSelectApps() {
        if (mAppListAdapter != null) {
            for (AppInfo info : mAppListAdapter.getData()) {
                if (info.getSelect()) {
                    // Only selected items are flipped, so every item ends up unselected.
                    info.setSelect(!info.getSelect());
                }
            }
            // The whole list is redrawn once after the loop rather than once per item.
            mAppListAdapter.notifyDataSetChanged();
        }
        // Runs even when the adapter is null, and then hides the bar if it is visible.
        checkShowOrHideEditContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reGetAppList(ReGetAppListEvent event) {
        // Same path as the retry button: spinner on, then a fresh list request.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture already shows the spinner, so only the request is started here.
                refresh();
            }
        });
    }

    private void refresh() {
        loadAppList();
    }

    /**
     * 加载应用列表
     */
    private void loadAppList() {
        if (mMobileRegisterResponse == null) {//没有登录信息，不请求数据
            return;
        }

        // Stale rows and their selections are dropped before the request, and the edit bar is
        // hidden to match the now-empty list.
        mAppInfoList.clear();
        mAppListAdapter.notifyDataSetChanged();
        checkShowOrHideEditContent();

        // Right after the clear the adapter is usually empty, so the loading container normally
        // shows until a callback arrives.
        if (mAppListAdapter.getData().size() == 0) {
            updateLayoutState(Constant.NetLoadState.Loading);
        }

        // sn is built from the eight-form uid, a timestamp and the MD5 of that same uid.
        // Integer.valueOf throws NumberFormatException if the stored uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", ((AppManagerOldActivity) getActivity()).getImei());
        // status 0 marks the list request; controlApps sends the same keys with status 1 and an
        // extra pack_name.
        params.put("status", 0);
        mPresenter.getAppList(params);
    }

    /**
     * 应用管理操作
     */
    public void controlApps() {
        if (mMobileRegisterResponse == null) {//没有登录信息，不请求数据
            return;
        }

        // Control needs a loaded list response, since its controllable value is checked next.
        if (mAppListResponse == null) {
            KLog.e("control app error");
            return;
        }

        // Controllable 0 only shows a toast. Controllable 2 opens a dialog with isDealConfirm
        // true, whose button calls getControlStatus; when that reports 1,
        // onGetControlStatusSuccess calls back into this method.
        if (mAppListResponse.getData().getControllable() == 0) {
            UIUtils.showToast(R.string.app_manager_app_controlable_tip);
            return;
        } else if (mAppListResponse.getData().getControllable() == 2) {
            showDiloag(getActivity(),
                    UIUtils.getString(R.string.no_code_dialog_title_text),
                    UIUtils.getString(R.string.no_code_dialog_body_text),
                    getActivity().getResources().getString(R.string.no_code_dialog_button_postive_text),
                    true);
            return;
        }

        // The same dialog instance is reused, so it is removed first if still added, which avoids
        // adding one fragment twice.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
        }
        // commitNowAllowingStateLoss attaches the dialog at once, even after state has been saved.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();

        //选择的应用
        String apps = "";
        int index = 0;
        for (AppInfo info : mAppListAdapter.getData()) {
            // Every selected name but the first is preceded by a comma. For example, with three
            // apps where items 0 and 1 are selected, the result is "a,b". With nothing selected,
            // an empty pack_name is sent.
            if (info.getSelect() && apps.isEmpty()) {
                apps = apps + info.getListBean().getPack_name();
            } else if (info.getSelect()) {
                apps = apps + "," + info.getListBean().getPack_name();
            }
            index++;
        }

        // Same sn and token derivation as loadAppList, recomputed with a fresh timestamp.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", ((AppManagerOldActivity) getActivity()).getImei());
        // The comma-joined names of the selected apps go in pack_name.
        params.put("pack_name", apps);
        params.put("status", 1);
        mPresenter.onUnsubscribe();
        mPresenter.controlApps(params);
    }

    /**
     * 获取是否可以应用管理状态
     */
    private void getControlStatus() {
        if (mMobileRegisterResponse == null) {//没有登录信息，不请求数据
            return;
        }

        // Same remove-then-add sequence as in controlApps, applied to the status dialog under its
        // own tag.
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

        // The status request carries only sn, token and imei, with no status or pack_name.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();

        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", ((AppManagerOldActivity) getActivity()).getImei());

        mPresenter.getControlStatus(params);
    }

    private void initAdapter() {
        // Built from the list created in initData, so initData must have run before this.
        mAppListAdapter = new AppListOldAdapter(mAppInfoList);

        // The empty view appears whenever the adapter holds no rows. Load-more is turned off
        // because the whole list arrives in one request.
        mAppListAdapter.setEmptyView(mNoDataView);
        mAppListAdapter.setEnableLoadMore(false);
        mAppListAdapter.openLoadAnimation();
        mAppListAdapter.setNotDoAnimationCount(0);
        mAppListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the item's selection and redraws the whole list. The edit bar is
                // then re-synced, even when the item is null.
                AppInfo info = (AppInfo) adapter.getItem(position);
                if (info != null) {
                    info.setSelect(!info.getSelect());
                    adapter.notifyDataSetChanged();
                }
                checkShowOrHideEditContent();
            }
        });

        mRecyclerView.setAdapter(mAppListAdapter);
    }

    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);

        mBtnRetry = view.findViewById(R.id.btn_retry);
        // The fragment itself handles the retry click, through onClick.
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * @param state 显示的状态
     *              确保三个状态转换的可读性
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        // Each branch sets all three containers, so no two of them are ever visible together. A
        // state outside these three changes nothing.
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
     * 显示对话框
     * @param context 上下文
     * @param title 标题内容
     * @param body 正文内容
     * @param confirmBtnString 按钮内容
     * @param isDealConfirm 点击按钮后是否获取应用控制状态
     */
    private void showDiloag(final Context context, final String title, final String body, final String confirmBtnString, final boolean isDealConfirm) {
        // The dialog can be closed neither by touching outside nor by back, so its single button
        // is the only way out.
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
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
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
                                (int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the no-code dialog from controlApps passes true, so only that
                        // dialog goes on to fetch the control status.
                        if (isDealConfirm) {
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
