/*
 * Shows the app list of one device, identified by the imei argument. It lets the user select apps
 * in an edit mode and send them to the server, open a rule screen for a single app, and switch the
 * device's allow-password and allow-hide settings. Each request goes through AppListPresenter and
 * returns through an IAppListView callback; onError tells the requests apart by an integer tag.
 * mAppListResponse holds the last successful list response and is shared by the controllable
 * checks, showAllowHideLayout and setAllowHideFlag, so nothing that needs it works before the
 * first load. Reloads after changes are posted as a ReGetAppListEvent on the EventBus, and
 * reGetAppList, which this fragment subscribes, turns each one into refresh.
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
import com.dralatro.rbmanager.AppMarketControl.Model.UninstallAppModel;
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
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisableAppFragment extends BaseFragment<AppListPresenter> implements IAppListView, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private AppInfoSectionAdapter mAppInfoSectionAdapter;
    private TextView mBtnSet;
    private TextView mBtnCancel;
    private LinearLayout mCancelLayout;
    private CheckBox mBtnSelectAll;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mNoDataView;
    /**
     * Set once in initData from Util.getMobileRegisterResponse(). Its uid and access token feed
     * every request, and each request method returns without sending anything while it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private SwitchButton mSwitchButton;
    /**
     * Click target for the allow-password setting. onClick reads mSwitchButton's checked state and
     * asks the server for the opposite value. mSwitchButton itself is only set from the allow_pwd
     * field of a list response in showAllowHideLayout.
     */
    private View mSwitchButtonCopy;

    private View mRootView;

    /**
     * Last list response with errno 0. It stays null until the first such response, and later
     * responses replace it. The controllable and allow_hide values inside it are also overwritten
     * locally by onGetControlStatusSuccess and setAllowHideFlag.
     */
    private AppListResponse mAppListResponse;

    /**
     * Progress dialog shared by controlApps, updateAllowPwd and setAllowHide. Each of their
     * success callbacks dismisses it, and onError dismisses it for tags 2 and 4.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Shown only by getControlStatus. It is dismissed in onGetControlStatusSuccess or by onError
     * with tag 3.
     */
    private BaseProgressDialog mCheckControlStatusProgressDialog;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private TextView mBtnRetry;

    private String mImei;
    /**
     * Copied from a list response only when its list is non-empty, so after an empty list it keeps
     * the previous value. It is forwarded to AppTimeDisableListActivity.
     */
    private int extra_day;

    /**
     * Both flags come from the fragment arguments or saved state. showAllowHideLayout acts only on
     * hasHide equal to 1 and on hasAllowPwd equal to 0 or 1; for any other hasAllowPwd value the
     * password row keeps its current visibility.
     */
    private int hasAllowPwd;
    private int hasHide;

    /**
     * Used only to delay mReGetAppListRunnable by 200 ms. onDestroy removes any pending post.
     */
    private Handler mHandler = new Handler();

    public DisableAppFragment() {
    }

    /**
     * The three argument keys must match the ones onCreate reads, or the fragment starts with a
     * null imei and zero flags.
     */
    public static DisableAppFragment newInstance(String imei, int hasAllowPwd, int hasHide) {
        DisableAppFragment fragment = new DisableAppFragment();
        Bundle args = new Bundle();
        args.putString("imei", imei);
        args.putInt("has_allow_pwd", hasAllowPwd);
        args.putInt("has_hide", hasHide);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("has_allow_pwd", hasAllowPwd);
        outState.putInt("has_hide", hasHide);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored state wins over the arguments. The else branch dereferences getArguments()
        // without a check, so the fragment has to be created through newInstance.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            hasAllowPwd = savedInstanceState.getInt("has_allow_pwd");
            hasHide = savedInstanceState.getInt("has_hide");
        } else {
            mImei = getArguments().getString("imei");
            hasAllowPwd = getArguments().getInt("has_allow_pwd");
            hasHide = getArguments().getInt("has_hide");
        }
    }

    @Override
    protected AppListPresenter createPresenter() {
        return new AppListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_disable_app;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a refresh still waiting in its 200 ms delay. Unregistering then stops later
        // ReGetAppListEvent and other events from reaching this fragment.
        mHandler.removeCallbacks(mReGetAppListRunnable);
        unregisterEventBus(this);
    }

    @Override
    public void initView(View view) {
        mRootView = view;
        initContainer(view);
        // The screen shows the loading container until the first list response or error changes
        // it.
        updateLayoutState(Constant.NetLoadState.Loading);

        mBtnSet = view.findViewById(R.id.btn_clear);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mCancelLayout = view.findViewById(R.id.cancel_layout);
        mBtnSelectAll = view.findViewById(R.id.select_all);
        // Edit-mode controls start hidden; only the batch button's edit-mode label makes them
        // visible again.
        setCancelLayoutVisibility(false);

        mSwitchButton = (SwitchButton) view.findViewById(R.id.switch_button);
        mSwitchButtonCopy = view.findViewById(R.id.switch_button_copy);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_app_list_layout, (ViewGroup)mRecyclerView.getParent(), false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);

        // Both dialogs are created once and reused. Each show path removes the dialog if it is
        // already added, then adds it again.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.app_manager_app_manageing));
        mCheckControlStatusProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.home_get_control_status_progress_text));

        // Does nothing while no list response has been stored; onGetAppListSuccess calls it again
        // after each load.
        showAllowHideLayout();
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a registration response the activity is sent to login. loadAppList and the other
        // request methods then return early instead of failing.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
    }

    @Override
    public void initListener() {
        mBtnSet.setOnClickListener(this);
        mSwitchButtonCopy.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnSelectAll.setOnClickListener(this);
        // The adapter is only created here, and loadAppList, onClick and the selection helpers all
        // dereference it. Loading must therefore not start before this method has run.
        initAdapter();
        initRefreshLayout();
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus(this);
    }

    @Override
    protected void loadData() {
        // setRefreshing(true) does not call the OnRefreshListener, so the spinner is turned on
        // here and the load is started directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View view) {
        // btn_retry is wired in initContainer; the other ids are wired in initListener.
        switch (view.getId()) {
            case R.id.btn_retry :
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            case R.id.btn_cancel :
                // Leaves edit mode, puts the batch button back to its first label and unticks
                // select-all.
                setCancelLayoutVisibility(false);
                mAppInfoSectionAdapter.updateByEditMode(false);
                updateBtnSetText(mAppInfoSectionAdapter.isEditMode());
                mBtnSelectAll.setChecked(false);
                break;
            case R.id.btn_clear :
                // The button's role is read back from its current text, which only
                // updateBtnSetText sets. The first label enters edit mode; the second asks for
                // confirmation, then controlApps. The literals here and in updateBtnSetText must
                // stay identical, or neither branch runs.
                if(mBtnSet.getText().equals("批量清除")) {
                    mAppInfoSectionAdapter.updateByEditMode(true);
                    setCancelLayoutVisibility(true);
                    updateBtnSetText(mAppInfoSectionAdapter.isEditMode());
                } else if (mBtnSet.getText().equals("清除设置")) {
                    // The confirmation dialog only opens when at least one app row is selected;
                    // its positive button calls controlApps.
                    if (haveSelectItem()) {
                        showClearDiloag(getActivity(), "提示", "所有应用的管控设置将会被清除，是否继续？", "确定");
                    } else {
                        UIUtils.showToast("请先选择应用");
                    }
                }
                break;
            case R.id.select_all :
                // A CheckBox toggles itself before its click listener runs, so isChecked() already
                // reports the new state. Header rows are skipped in both loops.
                if (mBtnSelectAll.isChecked()) {
                    // Forces edit mode so that the selection is visible in the rows.
                    mAppInfoSectionAdapter.updateByEditMode(true);
                    for(AppInfoSection infoSection : mAppInfoSectionAdapter.getData()) {
                        if (!infoSection.isHeader && !infoSection.t.getSelect()) {
                            infoSection.t.setSelect(true);
                        }
                    }
                    mAppInfoSectionAdapter.notifyDataSetChanged();
                } else {
                    for(AppInfoSection infoSection : mAppInfoSectionAdapter.getData()) {
                        if (!infoSection.isHeader && infoSection.t.getSelect()) {
                            infoSection.t.setSelect(false);
                        }
                    }
                    mAppInfoSectionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.switch_button_copy :
                // Asks for the opposite of the switch's current state: checked sends 0, unchecked
                // sends 1. The switch is not flipped here; it follows the server value after
                // onUpdateAllowPwd reloads the list.
                updateAllowPwd(mSwitchButton.isChecked() ? 0 : 1);
                break;
            default :
                break;
        }
    }

    @Override
    public void onGetAppListSuccess(AppListResponse result) {
        if (result.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (result.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(result.getErrmsg());
            }
        } else {
            // Stored even when the list is empty, so the controllable and allow_hide values still
            // come from the newest response.
            mAppListResponse = result;
            mSwipeRefreshLayout.setRefreshing(false);

            // An empty list shows the empty container, but the code below still runs and replaces
            // the adapter rows with an empty list.
            if (result.getData().getList().size() == 0) {
                updateLayoutState(Constant.NetLoadState.Empty);
            } else {
                extra_day = result.getData().getExtra_day();
                updateLayoutState(Constant.NetLoadState.Success);
            }
            showAllowHideLayout();

            ArrayList<AppInfoSection> list = new ArrayList<>();
            ArrayList<AppListResponse.DataBean.ListBean> appletList = new ArrayList<>();
            ArrayList<AppListResponse.DataBean.ListBean> otherList = new ArrayList<>();

            // Splits the entries by base category. Category 9 entries go first under one header
            // row, and all the others follow with no header of their own. Example: categories [3,
            // 9, 5, 9] give the rows [header, second, fourth, first, third].
            for(AppListResponse.DataBean.ListBean listBean : result.getData().getList()) {
                if (listBean.getBase_category() == 9) {
                    appletList.add(listBean);
                } else {
                    otherList.add(listBean);
                }
            }

            // No header row is added when no entry has category 9.
            if (appletList.size() > 0) {
                list.add(new AppInfoSection(true, "小程序"));
                for(AppListResponse.DataBean.ListBean listBean : appletList) {
                    AppInfo appInfo = new AppInfo(listBean, false);
                    AppInfoSection infoSection = new AppInfoSection(appInfo);
                    list.add(infoSection);
                }
            }
            if (otherList.size() > 0) {
                for(AppListResponse.DataBean.ListBean listBean : otherList) {
                    AppInfo appInfo = new AppInfo(listBean, false);
                    AppInfoSection infoSection = new AppInfoSection(appInfo);
                    list.add(infoSection);
                }
            }
            // Replaces every row, so earlier selections do not carry over. loadAppList has already
            // left edit mode before this request.
            mAppInfoSectionAdapter.setNewData(list);
        }
    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse result) {
        // The progress dialog is closed before the errno is checked, so it goes away on both
        // outcomes.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (result.getErrno() != 0) {
            if (result.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                // The last argument false makes the dialog's button run no follow-up request.
                showDiloag(getActivity(), UIUtils.getString(R.string.app_manager_dialog_title_text),
                        result.getErrmsg(),
                        getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text), false);
            }
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.app_manager_app_manage_success_text));
            // The reload goes through the EventBus after 200 ms rather than calling refresh()
            // here, so every registered ReGetAppListEvent subscriber reloads as well.
            mHandler.postDelayed(mReGetAppListRunnable, 200);
        }
    }

    @Override
    public void onGetControlStatusSuccess(ControlStatusResponse result) {
        // This result is reached after the positive button of a showDiloag created with true runs
        // getControlStatus.
        mCheckControlStatusProgressDialog.dismissAllowingStateLoss();
        if (result.getErrno() != 0) {
            if (result.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(result.getErrmsg());
            }
        } else {
            // The control status is written into mAppListResponse so later controllable checks see
            // it. 0 and 2 only show a toast, 1 continues with controlApps when apps are selected in
            // edit mode, and any other value does nothing.
            int hasControl = result.getData().getHas_control_app();
            if (mAppListResponse != null) {
                mAppListResponse.getData().setControllable(hasControl);
            }

            if (hasControl == 0) {
                UIUtils.showToast(R.string.home_get_control_status_no_control);
            } else if (hasControl == 1) {
                // Selected apps are sent only if the screen is still in edit mode with a
                // selection. Otherwise the updated status is only stored.
                if (mAppInfoSectionAdapter.isEditMode() && haveSelectItem()) {
                    controlApps();
                }
            } else if (hasControl == 2) {
                UIUtils.showToast(R.string.home_get_control_status_no_set_code);
            }
        }
    }

    @Override
    public void onUpdateAllowPwd(DeviceBindSyncResponse result) {
        // On success the list is reloaded, so mSwitchButton shows the server's new allow_pwd
        // value.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (result.getErrno() != 0) {
            if (result.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                showDiloag(getActivity(), UIUtils.getString(R.string.app_manager_dialog_title_text),
                        result.getErrmsg(),
                        getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text), false);
            }
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    @Override
    public void onError(Throwable throwable, int tag) {
        // Each tag first undoes the UI of its own request: tag 1 stops the spinner and shows the
        // fail container; 2 and 4 close the shared progress dialog; 3 closes the control-status
        // dialog.
        if (tag == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (tag == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (tag == 3) {
            mCheckControlStatusProgressDialog.dismissAllowingStateLoss();
        } else if (tag == 4) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        // Unknown-host and SSL handshake failures show their own toast for every tag and return
        // before the tag-specific message below.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }

        if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }

        // For other exceptions, tags 2 and 4 get an error dialog and tag 3 a toast. Tag 1 gets no
        // message beyond the fail container.
        if (tag == 2 || tag == 4) {
            showDiloag(getActivity(), UIUtils.getString(R.string.app_manager_dialog_title_text),
                    UIUtils.getString(R.string.app_manager_dialog_body_text),
                    getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text), false);
        } else if (tag == 3) {
            UIUtils.showToast(R.string.home_get_control_status_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reGetAppList(ReGetAppListEvent event){
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeSettingEvent(UpdateAppTimeSettingEvent event) {
        // Each event posts its own runnable without removing an earlier one. Two events within 200
        // ms therefore cause two reloads.
        mHandler.postDelayed(mReGetAppListRunnable, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeListEvent(UpdateAppTimeListEvent event) {
        mHandler.postDelayed(mReGetAppListRunnable, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUninstallAppModel(UninstallAppModel event) {
        mHandler.postDelayed(mReGetAppListRunnable, 200);
    }

    /**
     * Posts the reload event instead of calling refresh() directly, so the one reload path also
     * reaches other subscribers.
     */
    private Runnable mReGetAppListRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ReGetAppListEvent(true));
        }
    };

    private void loadAppList() {
        // Does nothing without registration data, and the loading state set below is then never
        // shown.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Resets edit mode, button label, cancel row and select-all before the request, because
        // the response replaces all rows.
        mAppInfoSectionAdapter.updateByEditMode(false);
        updateBtnSetText(mAppInfoSectionAdapter.isEditMode());

        setCancelLayoutVisibility(false);
        mBtnSelectAll.setChecked(false);
        updateLayoutState(Constant.NetLoadState.Loading);
        // getUid() must hold a decimal integer string, or Integer.valueOf throws
        // NumberFormatException. The same sn and token pair is built the same way in every request
        // method.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", accessToken);
        params.put("imei", mImei);
        // The list request sends status 0, while controlApps sends status 1 with the package
        // names.
        params.put("status", 0);

        mPresenter.getAppList(params);
    }

    /**
     * Reached from the clear-confirmation dialog and from onGetControlStatusSuccess. A
     * controllable value of 0 stops with a toast. A value of 2 shows a dialog whose button runs
     * getControlStatus, which can call back here once the status becomes 1. Any other value goes
     * on to send the request.
     */
    public void controlApps() {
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

        // commitNowAllowingStateLoss runs at once, so the old instance is fully removed before the
        // add below. Adding a fragment that is already added would throw IllegalStateException.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Joins the selected package names with commas. Every selected name but the first is
        // preceded by a comma. Example: rows [header, A selected, B unselected, C selected] give
        // "A,C".
        String packageNames = "";
        int i = 0;
        // Walks every adapter row, so selection order follows row order, with category 9 apps
        // first.
        for(AppInfoSection infoSection : mAppInfoSectionAdapter.getData()) {
            if (!infoSection.isHeader) {
                if (infoSection.t.getSelect() && packageNames.isEmpty()) {
                    packageNames += infoSection.t.getListBean().getPack_name();
                } else if (infoSection.t.getSelect()) {
                    packageNames += "," + infoSection.t.getListBean().getPack_name();
                }
            }
            i++;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", accessToken);
        params.put("imei", mImei);
        // An empty string is sent when nothing is selected. The callers above only reach this
        // method after haveSelectItem has found a selection, or after an edit-mode check.
        params.put("pack_name", packageNames);
        params.put("status", 1);

        // Called before each control, allow-password and allow-hide request, just before the new
        // request is started.
        mPresenter.onUnsubscribe();
        mPresenter.controlApps(params);
    }

    /**
     * Only started from the positive button of a showDiloag created with true, which is the dialog
     * shown for a controllable value of 2.
     */
    private void getControlStatus() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mCheckControlStatusProgressDialog != null && mCheckControlStatusProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mCheckControlStatusProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mCheckControlStatusProgressDialog,
                "check_control_status_progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", accessToken);
        params.put("imei", mImei);
        mPresenter.getControlStatus(params);
    }

    /**
     * allowPwd is 0 or 1 when called from onClick; the result comes back in onUpdateAllowPwd, or
     * in onError.
     */
    private void updateAllowPwd(int allowPwd) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,
                "check_control_status_progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", accessToken);
        params.put("imei", mImei);
        params.put("allow_pwd", allowPwd);

        mPresenter.onUnsubscribe();
        mPresenter.updateAllowPwd(params);
    }

    /**
     * allowHide is sent as status and also passed to the presenter, which hands it back to
     * onSetAllowHide so the local flag can be updated without a reload.
     */
    private void setAllowHide(int allowHide) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getActivity().getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,
                "check_control_status_progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String accessToken = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", accessToken);
        params.put("imei", mImei);
        params.put("status", allowHide);

        mPresenter.onUnsubscribe();
        mPresenter.setAllowHide(params, allowHide);
    }

    private void initAdapter() {
        // Starts with null data; onGetAppListSuccess fills it through setNewData.
        mAppInfoSectionAdapter = new AppInfoSectionAdapter(R.layout.list_item_app_info_section_list_layout,
                R.layout.list_item_app_info_section_list_head_layout, null, true);
        mAppInfoSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppInfoSection infoSection = (AppInfoSection) adapter.getItem(position);
                AppInfo appInfo = infoSection.t;
                // Rows without an AppInfo do nothing on click.
                if (appInfo != null) {
                    if (mAppInfoSectionAdapter.isEditMode()) {
                        // In edit mode a tap toggles the row's selection instead of opening
                        // anything.
                        appInfo.setSelect(!appInfo.getSelect());
                        adapter.notifyDataSetChanged();
                        // Keeps select-all in sync: it is ticked exactly when no app row is left
                        // unselected.
                        if (isAllItemSelect()) {
                            mBtnSelectAll.setChecked(true);
                        } else {
                            mBtnSelectAll.setChecked(false);
                        }
                    } else {
                        // Outside edit mode a tap opens the rule screen for just this one app. The
                        // controllable checks in enterAppTimeDisableListActivity can still stop
                        // it.
                        ArrayList<AppListResponse.DataBean.ListBean> list = new ArrayList<>();
                        list.add(appInfo.getListBean());
                        enterAppTimeDisableListActivity(getActivity(), list);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAppInfoSectionAdapter);
    }

    /**
     * True as soon as one non-header row is selected. It is false when the adapter is null or
     * holds only headers.
     */
    private boolean haveSelectItem() {
        if (mAppInfoSectionAdapter != null) {
            for(AppInfoSection infoSection : mAppInfoSectionAdapter.getData()) {
                if (!infoSection.isHeader && infoSection.t.getSelect()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true when no app row is unselected, which includes an empty list or a null adapter.
     * Example: [header, A selected] gives true; [A selected, B unselected] gives false.
     */
    private boolean isAllItemSelect() {
        if (mAppInfoSectionAdapter != null) {
            for(AppInfoSection infoSection : mAppInfoSectionAdapter.getData()) {
                if (!infoSection.isHeader && !infoSection.t.getSelect()) {
                    return false;
                }
            }
        }

        return true;
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * The single reload path, used by swipe, retry, EventBus reloads, loadData and
     * onUpdateAllowPwd.
     */
    private void refresh() {
        loadAppList();
    }

    private void setCancelLayoutVisibility(boolean Visibility) {
        if (Visibility) {
            mCancelLayout.setVisibility(View.VISIBLE);
            mBtnSelectAll.setVisibility(View.VISIBLE);
        } else {
            mCancelLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the select-all box's space in the layout while it is hidden, whereas
            // the cancel row is removed with GONE.
            mBtnSelectAll.setVisibility(View.INVISIBLE);
        }
    }

    private void initContainer(View parent) {
        mContentView = parent.findViewById(R.id.content_container);
        mLoadingView = parent.findViewById(R.id.loading_container);
        mFailView = parent.findViewById(R.id.fail_container);
        mEmptyView = parent.findViewById(R.id.empty_container);

        mBtnRetry = (TextView) parent.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Shows exactly one of the four containers for a known state. Any other value leaves all
     * visibilities as they are.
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
     * Sets the two labels that onClick compares against to choose the button's action.
     */
    private void updateBtnSetText(boolean editMode) {
        if (editMode) {
            mBtnSet.setText("清除设置");
        } else {
            mBtnSet.setText("批量清除");
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it or by going back. The label given to
     * setPositive is empty; the button text comes from configPositive. Only when
     * isGetControlStatusFirst is true does the button start getControlStatus.
     */
    private void showDiloag(Context context, String title, String body, String button, final boolean isGetControlStatusFirst) {
        CircleDialog.Builder builder = new CircleDialog.Builder()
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
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        // 详情文字对象
                        params.height = (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isGetControlStatusFirst) {
                            getControlStatus();
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int)context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = button;
                    }
                });

        // Shown through the activity's FragmentManager, so getActivity() must be non-null when a
        // callback reaches this method.
        builder.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Same style as showDiloag but with two buttons. The positive one calls controlApps, which
     * repeats its own controllable checks. The negative one runs no code of its own.
     */
    private void showClearDiloag(Context context, String title, String body, String button) {
        CircleDialog.Builder builder = new CircleDialog.Builder()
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
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        // 详情文字对象
                        params.height = (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs the control request for the rows selected at the moment of the tap.
                        controlApps();
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int)context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = button;
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int)context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        // The negative label comes from a string resource; the positive label is
                        // the button argument.
                        params.text = context.getResources().getString(R.string.permission_dialog_btn_negative_text);
                    }
                });

        builder.show(getActivity().getSupportFragmentManager());
    }

    /**
     * 进入禁用规则界面
     */
    private void enterAppTimeDisableListActivity(Context context, ArrayList<AppListResponse.DataBean.ListBean> listBeans) {
        // Uses the same controllable gate as controlApps: 0 gives a toast, 2 shows the dialog that
        // leads to getControlStatus, and any other value opens the screen.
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

        Intent intent = new Intent(context, AppTimeDisableListActivity.class);
        intent.putExtra("imei", mImei);
        // The list holds the single entry from the clicked row. extra_day is the value from the
        // last non-empty list response.
        intent.putParcelableArrayListExtra("listBeanArrayList", listBeans);
        intent.putExtra("disable_in", true);
        intent.putExtra("extra_day", extra_day);
        context.startActivity(intent);
    }

    @Override
    public void onUpdateSystemModeSuccess(DeviceBindSyncResponse result) {

    }

    /**
     * Chooses which settings rows are visible from hasHide, hasAllowPwd and the stored response.
     * With hasHide 1, the hide row is shown with its switch set from allow_hide. If allow_hide is
     * 1, the password row is hidden; otherwise it follows hasAllowPwd. With any other hasHide, the
     * hide row is hidden and the password row follows hasAllowPwd. Example: hasHide 1, allow_hide
     * 0, hasAllowPwd 1 and allow_pwd 1 show both rows with both switches on.
     */
    private void showAllowHideLayout() {
        if (mAppListResponse == null) {
            return;
        }

        if (mAppListResponse.getData() == null) {
            return;
        }

        if (hasHide == 1) {
            SwitchButton hideSwitchButton;
            if (mAppListResponse.getData().getAllow_hide() == 1) {
                mRootView.findViewById(R.id.allow_pwd_layout1).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.allow_pwd_layout).setVisibility(View.GONE);
                hideSwitchButton = (SwitchButton) mRootView.findViewById(R.id.switch_button1);
                hideSwitchButton.setChecked(true);
            } else {
                mRootView.findViewById(R.id.allow_pwd_layout1).setVisibility(View.VISIBLE);
                hideSwitchButton = (SwitchButton) mRootView.findViewById(R.id.switch_button1);
                hideSwitchButton.setChecked(false);

                View view = mRootView.findViewById(R.id.allow_pwd_layout);

                // hasAllowPwd 0 hides the password row. 1 shows it with the switch set from
                // allow_pwd, where any non-zero value counts as on.
                if (hasAllowPwd == 0) {
                    view.setVisibility(View.GONE);
                } else if (hasAllowPwd == 1) {
                    view.setVisibility(View.VISIBLE);
                    if (mAppListResponse.getData().getAllow_pwd() == 0) {
                        mSwitchButton.setChecked(false);
                    } else {
                        mSwitchButton.setChecked(true);
                    }
                }
            }
            // The listener is replaced on each call. Turning the switch on sends 1 and turning it
            // off sends 0 through setAllowHide.
            hideSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (isChecked) {
                        setAllowHide(1);
                    } else {
                        setAllowHide(0);
                    }
                }
            });
        } else {
            mRootView.findViewById(R.id.allow_pwd_layout1).setVisibility(View.GONE);
            View view = mRootView.findViewById(R.id.allow_pwd_layout);

            if (hasAllowPwd == 0) {
                view.setVisibility(View.GONE);
            } else if (hasAllowPwd == 1) {
                view.setVisibility(View.VISIBLE);
                if (mAppListResponse.getData().getAllow_pwd() == 0) {
                    mSwitchButton.setChecked(false);
                } else {
                    mSwitchButton.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onSetAllowHide(AllowHideResponse result, int allowHide) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (result.getErrno() != 0) {
            if (result.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                showDiloag(getActivity(), UIUtils.getString(R.string.app_manager_dialog_title_text),
                        result.getErrmsg(),
                        getActivity().getResources().getString(R.string.confirm_dialog_button_postive_text), false);
            }
        } else {
            setAllowHideFlag(allowHide);
            showAllowHideLayout();
        }
    }

    /**
     * Changes only the local copy in mAppListResponse. It does nothing when no response or no data
     * is stored.
     */
    public void setAllowHideFlag(int allowHide) {
        if (mAppListResponse == null) {
            return;
        }

        if (mAppListResponse.getData() == null) {
            return;
        }

        mAppListResponse.getData().setAllow_hide(allowHide);
    }
}
