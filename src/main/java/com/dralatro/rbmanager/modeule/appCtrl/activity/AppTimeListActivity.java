/*
 * Lets the user choose how a group of selected apps on one device is controlled: always disabled
 * (status 0), limited by time rules (status 2), or the state tied to the third switch (status 1).
 * The three SwitchButtons only display the current mode. Clicks land on overlay views, whose
 * handlers either send controlApps or, for time mode, switch the screen locally.
 * onControlAppsSuccess then moves the checks according to mCurStatus. Time rules are loaded by
 * getAppDetail for the first selected package, arrive in onGetAppDetailSuccess and are shown by
 * updateAdapter as rule rows plus one footer. An UpdateAppTimeSettingEvent on the bus triggers a
 * reload.
 */
package com.dralatro.rbmanager.modeule.appCtrl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.AppTimeSettingMultipleEntity;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeListEvent;
import com.dralatro.rbmanager.mode.event.UpdateAppTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.appCtrl.adapter.AppTimeSettingMutipleAdapter;
import com.dralatro.rbmanager.presenter.AppTimePresenter;
import com.dralatro.rbmanager.presenter.view.IAppTimeView;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AppTimeListActivity extends BaseActivity<AppTimePresenter>
        implements IAppTimeView, View.OnClickListener {

    private TextView mBtnReturn;

    /**
     * Checked states for status 0, 2 and 1 in that order; they are changed from code, not by
     * tapping the switches themselves.
     */
    private SwitchButton mSwitchButton;
    private SwitchButton mSwitchButton1;
    private SwitchButton mSwitchButton2;
    /**
     * Overlay views that receive the taps for the matching switch, so a switch's check changes
     * only after the handler or a server reply decides it.
     */
    private View mSwitchButtonCopy;
    private View mSwitchButtonCopy1;
    private View mSwitchButtonCopy2;

    private RecyclerView mRecyclerView;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AppTimeSettingMutipleAdapter mAppTimeSettingMutipleAdapter;
    /**
     * Rows backing the adapter; after updateAdapter it always ends with exactly one footer, so a
     * size of 2 means one time rule is shown.
     */
    private List<AppTimeSettingMultipleEntity> mAppTimeSettingMultipleEntities;

    /**
     * Status of the most recent controlApps request, read in onControlAppsSuccess to pick which
     * switch to check.
     */
    private int mCurStatus;

    private String mImei;

    /**
     * Login data used to sign requests; when it is null, initData asks for relogin and both
     * request methods return without sending.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Apps being controlled: control requests carry all their packages, while the detail request
     * uses only the first one.
     */
    private ArrayList<AppListResponse.DataBean.ListBean> mListBeanArrayList;

    /**
     * Last successful detail response; null until a load succeeds, in which case add and edit pass
     * no existing rules.
     */
    private AppDetailResponse mAppDetailResponse;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_time_list;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so initView can restore the device and app list from the saved bundle instead of
        // the launching intent.
        outState.putString("imei", mImei);
        outState.putParcelableArrayList("listBeanArrayList", mListBeanArrayList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the registerEventBus call in initListener.
        unregisterEventBus(this);
    }

    @Override
    protected AppTimePresenter createPresenter() {
        return new AppTimePresenter(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mListBeanArrayList = savedInstanceState.getParcelableArrayList("listBeanArrayList");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mListBeanArrayList = getIntent().getParcelableArrayListExtra("listBeanArrayList");
        }
        // The state containers must be looked up before updateLayoutState, which toggles their
        // visibility.
        initContainer();
        updateLayoutState(Constant.NetLoadState.Success);
        TextView textView = findViewById(R.id.title);
        // The title uses the first app's name; with several apps it adds the count, e.g. three
        // apps give the first name followed by "等（3）". With an empty list the layout's own title
        // stays.
        if (mListBeanArrayList.size() > 1) {
            textView.setText(mListBeanArrayList.get(0).getApp_name() + "等（" + mListBeanArrayList.size() + "）：应用管控");
        } else if (mListBeanArrayList.size() == 1) {
            textView.setText(mListBeanArrayList.get(0).getApp_name() + "：应用管控");
        }

        mBtnReturn = findViewById(R.id.btn_return);

        mSwitchButton = findViewById(R.id.switch_button);
        mSwitchButton1 = findViewById(R.id.switch_button1);
        mSwitchButton2 = findViewById(R.id.switch_button2);
        mSwitchButtonCopy = findViewById(R.id.switch_button_copy);
        mSwitchButtonCopy1 = findViewById(R.id.switch_button_copy1);
        mSwitchButtonCopy2 = findViewById(R.id.switch_button_copy2);

        // Status 1 is the mode shown on entry, before any request has been made.
        mSwitchButton2.setChecked(true);

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        // Zero durations make each setNewData swap appear at once, without row animations.
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        // The rule list stays hidden until time mode is chosen.
        mSwipeRefreshLayout.setVisibility(View.INVISIBLE);

        // One dialog instance is reused for every control request.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        mAppTimeSettingMultipleEntities = new ArrayList<>();
        // The adapter holds the same list object that updateAdapter clears and refills.
        mAppTimeSettingMutipleAdapter = new AppTimeSettingMutipleAdapter(mAppTimeSettingMultipleEntities);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);

        mSwitchButtonCopy.setOnClickListener(this);
        mSwitchButtonCopy1.setOnClickListener(this);
        mSwitchButtonCopy2.setOnClickListener(this);

        initAdapter();
        initRefreshLayout();

        registerEventBus(this);

        // Starts with only the footer row, since no rules are loaded yet.
        updateAdapter(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
                break;
            case R.id.btn_return:
                finish();
                break;
            case R.id.switch_button_copy:
                // Ignored when this mode is already on; the switch is checked only after the
                // server confirms in onControlAppsSuccess.
                if (!mSwitchButton.isChecked()) {
                    controlApps(0, Util.getPackagesString(mListBeanArrayList), null);
                }
                break;
            case R.id.switch_button_copy1:
                // Time mode is entered locally with no request: the rule list appears, but
                // pull-to-refresh stays disabled until a rule-change event turns it back on.
                if (!mSwitchButton1.isChecked()) {
                    mSwitchButton1.setChecked(true);
                    if (mSwitchButton.isChecked()) {
                        mSwitchButton.setChecked(false);
                    }
                    if (mSwitchButton2.isChecked()) {
                        mSwitchButton2.setChecked(false);
                    }
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setEnabled(false);
                    updateLayoutState(Constant.NetLoadState.Success);
                }
                break;
            case R.id.switch_button_copy2:
                if (!mSwitchButton2.isChecked()) {
                    controlApps(1, Util.getPackagesString(mListBeanArrayList), null);
                }
                break;
        }
    }

    /**
     * Delivered on the main thread; re-enables pull-to-refresh if the local switch to time mode
     * left it off, then reloads the rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppTimeSettingEvent(UpdateAppTimeSettingEvent updateAppTimeSettingEvent) {
        if (!mSwipeRefreshLayout.isEnabled()) {
            mSwipeRefreshLayout.setEnabled(true);
        }
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onGetAppDetailSuccess(AppDetailResponse appDetailResponse) {
        // A non-zero errno shows the fail container; 8002 forces a relogin, and any other code
        // shows the server's message.
        if (appDetailResponse.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
            if (appDetailResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(appDetailResponse.getErrmsg());
            }
        } else {
            mAppDetailResponse = appDetailResponse;
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            List<AppDetailResponse.DataBean.AppTimeBean> appTimeBeans = appDetailResponse.getData().getApp_time();
            updateAdapter(appTimeBeans);
        }
    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel model) {

    }

    @Override
    public void onControlAppsSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {
        // The progress dialog is closed first, whatever the outcome.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() != 0) {
            if (deviceBindSyncResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
            }
        } else {
            // Always-disabled mode: only the first switch stays checked, and the rule list is
            // hidden with refresh turned off.
            if (mCurStatus == 0) { //设置为永久禁用
                if (!mSwitchButton.isChecked()) {
                    mSwitchButton.setChecked(true);
                }
                if (mSwitchButton1.isChecked()) {
                    mSwitchButton1.setChecked(false);
                }
                if (mSwitchButton2.isChecked()) {
                    mSwitchButton2.setChecked(false);
                }

                mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                mSwipeRefreshLayout.setEnabled(false);

                UIUtils.showToast("已设置为始终禁用");
            } else if (mCurStatus == 2) {
                mSwitchButton.setChecked(false);
                mSwitchButton1.setChecked(true);
                mSwitchButton2.setChecked(false);

                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setEnabled(true);
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
            } else if (mCurStatus == 1) {
                mSwitchButton.setChecked(false);
                mSwitchButton1.setChecked(false);
                mSwitchButton2.setChecked(true);

                mSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                mSwipeRefreshLayout.setEnabled(false);
                updateAdapter(null);
            }

            // Posted only after a confirmed change, so listeners refresh only on success.
            EventBus.getDefault().post(new UpdateAppTimeListEvent());
        }
    }

    @Override
    public void onDeleteAppTimeSuccess(DeleteThirdAppResponse deleteThirdAppResponse) {

    }

    @Override
    public void onPostRemoteInstall(AppGroupInstallRemoteModel appGroupInstallRemoteModel) {

    }

    @Override
    public void onError(Throwable throwable, int flag) {
        // Flag 1 stops the refresh spinner and shows the fail container; flag 2 closes the
        // progress dialog and asks for a retry. Other flags get no UI reset.
        if (flag == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (flag == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast("请重试");
        }
        // These network toasts are shown on top of the flag-specific handling above.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initRefreshLayout() {
        // 设置下拉刷新监听器
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        // Guards the get(0) below: with no apps selected, only a toast is shown and no request is
        // sent.
        if (mListBeanArrayList.size() == 0) {
            UIUtils.showToast("获取应用详情的应用未选择");
            return;
        }
        getAppDetail(mListBeanArrayList.get(0).getPack_name());
    }

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private TextView mBtnRetry;

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);

        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Shows exactly one of the four containers; a state not listed here leaves the visibility
     * unchanged.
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

    private void initAdapter() {
        mAppTimeSettingMutipleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The rule of the tapped row; only the edit path passes it on, while add passes
                // null.
                AppDetailResponse.DataBean.AppTimeBean appTimeBean = mAppTimeSettingMultipleEntities.get(position).dataBean;
                switch (view.getId()) {
                    case R.id.btn_add_time_set:
                    case R.id.btn_edit:
                        List<AppDetailResponse.DataBean.AppTimeBean> appTimeBeans;
                        if (view.getId() == R.id.btn_edit) {
                            appTimeBeans = mAppDetailResponse != null ? mAppDetailResponse.getData().getApp_time() : null;
                            enterAppSetTimeActivity(mListBeanArrayList, appTimeBeans, appTimeBean);
                        } else {
                            appTimeBeans = mAppDetailResponse != null ? mAppDetailResponse.getData().getApp_time() : null;
                            enterAppSetTimeActivity(mListBeanArrayList, appTimeBeans, null);
                        }
                        break;

                    case R.id.btn_delete:
                        String packages = Util.getPackagesString(mListBeanArrayList);
                        // Size includes the footer. Size 2 means the last rule is being removed,
                        // so status 1 is sent instead. For example, rules A and B plus the footer
                        // give size 3, so status 2 is sent with only B.
                        if (mAppTimeSettingMultipleEntities.size() == 2) {
                            controlApps(1, packages, null);
                        } else if (mAppTimeSettingMultipleEntities.size() > 2){
                            String appTime = getAppTimeString(appTimeBean);
                            controlApps(2, packages, appTime);
                        }
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mAppTimeSettingMutipleAdapter);
    }

    /**
     * Rebuilds the shared list in place, one TYPE_LIST row per rule and then the footer; null or
     * an empty list gives the footer alone.
     */
    private void updateAdapter(List<AppDetailResponse.DataBean.AppTimeBean> appTimeBeans) {
        mAppTimeSettingMultipleEntities.clear();
        if (appTimeBeans != null) {
            for (AppDetailResponse.DataBean.AppTimeBean dataBean : appTimeBeans) {
                AppTimeSettingMultipleEntity appTimeSettingMultipleEntity = new AppTimeSettingMultipleEntity(AppTimeSettingMultipleEntity.TYPE_LIST);
                appTimeSettingMultipleEntity.dataBean = dataBean;
                mAppTimeSettingMultipleEntities.add(appTimeSettingMultipleEntity);
            }

        }

        AppTimeSettingMultipleEntity appTimeSettingMultipleEntity = new AppTimeSettingMultipleEntity(AppTimeSettingMultipleEntity.TYPE_FOOTER);
        mAppTimeSettingMultipleEntities.add(appTimeSettingMultipleEntity);

        mAppTimeSettingMutipleAdapter.setNewData(mAppTimeSettingMultipleEntities);
    }

    private void enterAppSetTimeActivity(ArrayList<AppListResponse.DataBean.ListBean> listBeanArrayList, List<AppDetailResponse.DataBean.AppTimeBean> appTimeBeans, AppDetailResponse.DataBean.AppTimeBean appTimeBean) {
        ArrayList<AppDetailResponse.DataBean.AppTimeBean> appTimeBeanArrayList = new ArrayList<>();
        ArrayList<Integer> group = new ArrayList<>();
        // Collects every day number of every rule into group, e.g. weeks "1,2" and "6,7" give [1,
        // 2, 6, 7]; duplicates are kept.
        if (appTimeBeans != null) {
            for (AppDetailResponse.DataBean.AppTimeBean appTimeBean1 : appTimeBeans) {
                appTimeBeanArrayList.add(appTimeBean1);
                String[] groupArray = appTimeBean1.getWeeks().split(",");
                if (groupArray != null) {
                    for (String s : groupArray) {
                        group.add(Integer.valueOf(s));
                    }
                }
            }
        }
        // The editor receives all current rules, the rule being edited (null when adding), the
        // taken days, the apps and the device.
        Intent intent = new Intent(mContext, AppSetTimeActivity.class);
        intent.putParcelableArrayListExtra("appTimeBeanArrayList", appTimeBeanArrayList);
        intent.putExtra("appTimeBean", appTimeBean);
        intent.putIntegerArrayListExtra("group", group);
        intent.putParcelableArrayListExtra("listBeanArrayList", listBeanArrayList);
        intent.putExtra("imei", mImei);
        startActivity(intent);
    }

    /**
     * Builds the JSON for a status 2 request: every loaded rule except the one being deleted, with
     * its weeks, period status, total time and periods.
     */
    private String getAppTimeString(AppDetailResponse.DataBean.AppTimeBean appTimeBean) {
        JSONArray jsonArray = new JSONArray();
        try {
            for (AppDetailResponse.DataBean.AppTimeBean appTimeBean1 : mAppDetailResponse.getData().getApp_time()) {
                // Rules are matched by tid, so the array lists the rules to keep; e.g. tids 5, 7
                // and 9, with 7 deleted, yield entries for 5 and 9.
                if (appTimeBean1.getTid() == appTimeBean.getTid()) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("weeks", appTimeBean1.getWeeks());
                jsonObject.put("period_status", appTimeBean1.getPeriod_status());
                jsonObject.put("total_time", appTimeBean1.getTotal_time());

                JSONArray jsonArray1 = new JSONArray();
                if (appTimeBean1.getPeriods() != null) {
                    for (AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean : appTimeBean1.getPeriods()) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("start", periodsBean.getStart());
                        jsonObject1.put("end", periodsBean.getEnd());
                        jsonArray1.put(jsonObject1);
                    }
                    jsonObject.put("periods", jsonArray1);
                } else {
                    // org.json removes a key when it is put with a null value, so a rule without
                    // periods carries no periods field.
                    jsonObject.put("periods", null);
                }

                jsonObject.put("new", 0);
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    private void getAppDetail(String pack_name) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Shows the loading container until onGetAppDetailSuccess or onError replaces it.
        updateLayoutState(Constant.NetLoadState.Loading);

        // Both parts of sn come from the uid parsed with Integer.valueOf, plus the current
        // timestamp.
        final String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        final String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        params.put("pack_name", pack_name);
        mPresenter.getAppDetail(params);
    }

    private void controlApps(int status, String pack_name, String appTime) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Stored before sending so that onControlAppsSuccess knows which mode was requested.
        mCurStatus = status;

        // A dialog that is still attached is removed first, because adding an already-added
        // fragment throws. commitNow runs both steps at once, and the AllowingStateLoss variants
        // still work after the activity's state has been saved.
        if (mBaseProgressDialog != null) {
            if (mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        final String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        final String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);
        params.put("imei", mImei);
        params.put("status", status);
        params.put("pack_name", pack_name);
        // The rule list is sent only with status 2; statuses 0 and 1 need only the packages.
        if (status == 2) {
            params.put("app_time", appTime);
        }
        mPresenter.controlApps(params);
    }
}
