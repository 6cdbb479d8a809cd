/*
 * Shows one child device's homework for a month. The list has a header row with the recent plan
 * and the focus-mode switch, followed by one row per day that groups the submitted plans, loaded
 * eight at a time. refresh resets the list to the header and asks the presenter for the first
 * result page and for the header plan; the IHomeWorkView callbacks then append and group the
 * results or update the header. Load-more passes the number of plans received so far as the
 * offset. EventBus events for this IMEI patch the header or trigger a reload.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.HomeWorkAdapter;
import com.dralatro.rbmanager.modeule.homework.model.FocusModeNotifModel;
import com.dralatro.rbmanager.modeule.homework.model.HomeWorkEntity;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.modeule.homework.model.RecentPlanNotifModel;
import com.dralatro.rbmanager.modeule.homework.presenter.HomeWorkPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.IHomeWorkView;
import com.dralatro.rbmanager.modeule.homework.view.HwMonthPopupWindow;
import com.dralatro.rbmanager.ui.activity.HelpWebActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWorkActivity extends BaseActivity<HomeWorkPresenter> implements View.OnClickListener, IHomeWorkView {

    private RecyclerView mRecyclerView;
    private HomeWorkAdapter homeWorkAdapter;
    private static final String TAG = "HomeWorkActivity";
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Login data used to sign every request; while it is null, the three request methods return
     * without calling the presenter.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Rows handed to the adapter: headEntity is added first on each reset, and splitPlanForDay
     * appends one type-2 row per plan date after it.
     */
    private ArrayList<HomeWorkEntity> arrayList = new ArrayList<>();
    /**
     * Flat list of every plan received for the current month. Its size is the offset for the next
     * page, and a size of zero means no page has arrived since the last reset.
     */
    private ArrayList<PlanListResponse.PlanBean> plan_list = new ArrayList<>();
    /**
     * One header object reused across refreshes, so callbacks and events can change it and then
     * just notify the adapter.
     */
    private HomeWorkEntity headEntity = new HomeWorkEntity();
    /**
     * Month that is displayed and sent as the date parameter, in yyyy-MM form; initAdapter sets it
     * and the month popup changes it.
     */
    private String mCurMonth;
    /**
     * Sent as the limit; a page with fewer plans than this ends load-more.
     */
    private static final int PAGE_LIMIT = 8;
    private BaseProgressDialog mBaseProgressDialog;
    private String mImei;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_home_work;
    }

    @Override
    protected HomeWorkPresenter createPresenter() {
        return new HomeWorkPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The IMEI is saved so that a recreated activity reads it back in initView instead of
        // depending on the intent.
        outState.putString("imei", mImei);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        // When saved state is present, it takes precedence over the launching intent as the source
        // of the IMEI.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // One dialog instance is created here and reused by updateForceMode and the response
        // callbacks.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }


    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRefreshMore() {
        homeWorkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        // Load-more stays off until the first result page arrives in onGetHomeworkResultSuccess,
        // so page two cannot be requested before page one.
        homeWorkAdapter.setEnableLoadMore(false);
    }

    private void refresh() {
        // Both lists are emptied and the header is re-added with the current month, so the new
        // results are grouped from scratch. Offset 0 asks for the first page, and getHomeworkPlan
        // refills the header.
        plan_list.clear();
        arrayList.clear();
        headEntity.setMonth(mCurMonth);
        arrayList.add(headEntity);
        homeWorkAdapter.notifyDataSetChanged();
        getHomeworkResult(mCurMonth, 0);
        getHomeworkPlan();
    }

    private void loadMore() {
        // The offset is the number of plans already loaded. For example, after one full page of 8
        // the next request uses offset 8, and after a second full page it uses 16.
        int size = plan_list.size();
        Log.i(TAG, "loadMore: " + size);
        getHomeworkResult(mCurMonth, size);
    }

    private void initAdapter() {
        // Type 1 marks the header row for the adapter; splitPlanForDay uses type 2 for the day
        // rows.
        headEntity.setType(1);
        // This must run before refresh, which copies mCurMonth into the header and sends it as the
        // date.
        mCurMonth = DateUtil.getCurrentDate("yyyy-MM");
        arrayList.add(headEntity);
        homeWorkAdapter = new HomeWorkAdapter(this, arrayList) {
            @Override
            public void onItemClick(PlanListResponse.PlanBean planBean) {
                enterInspectActivity(planBean);
            }
        };
        homeWorkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.hw_ask_ll:
                        enterHomeAskActivity();
                        break;
                    case R.id.hw_month_select:
                        showMonthPopup();
                        break;
                    case R.id.tv_assign:
                        enterAssignActivity();
                        break;
                    case R.id.tv_plan_detail:
                        enterHomeWorkPlanActivity();
                        break;
                    case R.id.switch_force_copy:
                        // Reads the tapped row's current focus mode and asks for the opposite: 0
                        // becomes 1, and any other value becomes 0.
                        HomeWorkEntity homeWorkEntity = (HomeWorkEntity) adapter.getData().get(position);
                        int focusMode = homeWorkEntity.getFocus_mode();
                        focusMode = focusMode == 0 ? 1 : 0;

                        updateForceMode(focusMode);
                        break;

                    case R.id.iv_force_btn:
                        Intent intent = new Intent(HomeWorkActivity.this, HelpWebActivity.class);
                        HomeWorkActivity.this.startActivity(intent);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(homeWorkAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // A missing registration triggers relogin, but setup continues; the request methods then
        // return early because the field is still null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        // The adapter must exist before refresh, which clears its data and notifies it.
        initAdapter();

        refresh();

        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        initRefreshLayout();
        initRefreshMore();

        // Registered here and unregistered in onDestroy; the subscriber methods below run on the
        // main thread.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInspectRefreshEvent(PlanListResponse.PlanBean planBean) {
        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusModeUpdateEvent(FocusModeNotifModel model) {
        LogCat.debug(TAG, "focus = " + model);

        // Events for another device are ignored; the IMEI comparison ignores case.
        if (!model.getImei().equalsIgnoreCase(mImei)) {
            return;
        }

        headEntity.setFocus_mode(model.getFocus_mode());
        homeWorkAdapter.notifyDataSetChanged();
        // The toast text is the same whatever focus mode value the event carried.
        UIUtils.showToast("平板已关闭专注模式");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeworkPlanEvent(RecentPlanNotifModel model) {
        LogCat.debug(TAG, "model = " + model);

        if (!model.getImei().equalsIgnoreCase(mImei)) {
            return;
        }
        // With need_refresh 0, the recent plan fields are copied from the event into the header in
        // place; any other value fetches the header plan from the server instead.
        if (model.getNeed_refresh() == 0) {
            headEntity.getRecentBean().setTotal_duration(model.getTotal_duration());
            headEntity.getRecentBean().setPlan_status(model.getPlan_status());
            headEntity.getRecentBean().setSubject(model.getSubject());
            headEntity.getRecentBean().setTask_name(model.getTask_name());
            headEntity.getRecentBean().setPlan_id(model.getPlan_id());

            // finished_plan is copied only when it is positive, so an event carrying 0 keeps the
            // count already shown.
            if (model.getFinished_plan() > 0) {
                headEntity.getRecentBean().setFinished_plan(model.getFinished_plan());
            }

            homeWorkAdapter.notifyDataSetChanged();
        } else {
            getHomeworkPlan();
        }

    }


    private void enterInspectActivity(PlanListResponse.PlanBean planBean) {
        // A plan with no result files only shows a toast. Otherwise the first file's type picks
        // the screen: type 1 opens InspectActivity, and any other type opens HwVideoActivity. Both
        // receive the IMEI and the plan.
        if (planBean.getResult_file().size() > 0) {
            if (planBean.getResult_file().get(0).getFile_type() == 1) {
                LogCat.debug(TAG, "enterInspectActivity :planBean =   " + planBean);
                Intent intent = new Intent(this, InspectActivity.class);
                intent.putExtra("imei", mImei);
                intent.putExtra("PlanBean", planBean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, HwVideoActivity.class);
                intent.putExtra("imei", mImei);
                intent.putExtra("PlanBean", planBean);
                startActivity(intent);
            }
        } else {
            UIUtils.showToast("孩子未正确提交作业");
        }

    }

    private void enterAssignActivity() {
        Intent intent = new Intent(this, AssignActivity.class);
        intent.putExtra("imei", mImei);
        startActivity(intent);
    }

    private void enterHomeWorkPlanActivity() {
        Intent intent = new Intent(this, HomeWorkPlanActivity.class);
        intent.putExtra("imei", mImei);
        startActivity(intent);
    }

    private void enterHomeAskActivity() {
        // Nothing happens when the app has no current device; otherwise that device's
        // has_parent_call value is passed on with the IMEI.
        DeviceListResponse.DataBean curDataBean = MyApp.getInstance().getCurDataBean();
        if (curDataBean != null) {
            Intent intent = new Intent(this, AskListActivity.class);
            intent.putExtra("imei", mImei);
            intent.putExtra("has_parent_call", curDataBean.getHas_parent_call());
            startActivity(intent);
        }
    }

    private void showMonthPopup() {

        HwMonthPopupWindow popupWindow = new HwMonthPopupWindow(this, new HwMonthPopupWindow.DateListener() {
            @Override
            public void onItemSelect(String date) {
                // The chosen month replaces mCurMonth and reloads from the first page; the popup
                // opens preset to the month currently shown.
                mCurMonth = date;
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
            }
        }, mCurMonth);
        new XPopup.Builder(this)
                .asCustom(popupWindow)
                .show();
    }

    /**
     * Groups plans into day rows by plan_date. A plan joins an existing row with the same date,
     * and otherwise a new type-2 row is appended. For example, one page with dates A, A, B gives
     * two rows, and a later page starting with B adds to the B row instead of creating a third.
     */
    private void splitPlanForDay(ArrayList<PlanListResponse.PlanBean> plans) {

        for (PlanListResponse.PlanBean bean : plans) {
            HomeWorkEntity entity = isContainsPlan(bean);
            if (entity != null) { //已存在改日期list
                entity.getPlan_list().add(bean);
            } else {
                ArrayList<PlanListResponse.PlanBean> list = new ArrayList<>();
                list.add(bean);
                entity = new HomeWorkEntity();
                entity.setType(2);
                entity.setPlan_list(list);
                arrayList.add(entity);
            }
        }
        homeWorkAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first row whose first plan has the same date, compared ignoring
     * case. Rows with a null or empty plan list are skipped, and null is returned when no row
     * matches.
     */
    private HomeWorkEntity isContainsPlan(PlanListResponse.PlanBean bean) {

        for (HomeWorkEntity h : arrayList) {
            if ((h.getPlan_list() != null) && (h.getPlan_list().size() > 0)
                    && h.getPlan_list().get(0).getPlan_date().equalsIgnoreCase(bean.getPlan_date())) {
                return h;
            }
        }

        return null;
    }

    @Override
    public void onGetHomeworkPlanSuccess(PlanListResponse response) {

        // Error 8002 sends the user to relogin, and any other nonzero error shows the server
        // message. Both stop the spinner and leave the header unchanged.
        if (response.getErrno() == 8002) {
            relogin();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        LogCat.info(TAG, "bean = " + response.getData().getRecent_plan());
        // The header's recent plan and focus mode are replaced from the response, then the list is
        // redrawn.
        headEntity.setRecentBean(response.getData().getRecent_plan());
        headEntity.setFocus_mode(response.getData().getFocus_mode());
        homeWorkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateForceModeSuccess(BaseApiResponse response) {

        // The progress dialog shown by updateForceMode is dismissed before the error checks, so it
        // closes on every outcome.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (response.getErrno() == 8002) {
            relogin();

            return;
        }

        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
            return;
        }
        // After a successful change the header plan is fetched again, so the switch shows the
        // server's focus mode.
        getHomeworkPlan();
    }

    @Override
    public void onGetHomeworkResultSuccess(PlanListResponse bean) {
        LogCat.info(TAG, "bean = " + bean);

        // An empty plan_list means this is the first page after a reset, so load-more is enabled
        // and the spinner stopped even if the response turns out to be an error.
        if (plan_list.size() == 0) {
            homeWorkAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (bean.getErrno() == 8002) {
            relogin();
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (bean.getErrno() != 0) {
            UIUtils.showToast(bean.getErrmsg());
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // A page shorter than 8 ends load-more. A full page of exactly 8 lets the adapter ask
        // again; if that next page is empty, it ends load-more then.
        if (bean.getData().getPlan_list().size() < PAGE_LIMIT) {
            homeWorkAdapter.loadMoreEnd(false);
        } else {

            homeWorkAdapter.loadMoreComplete();

        }
        // plan_list is extended before grouping, so the next load-more offset counts this page.
        plan_list.addAll(bean.getData().getPlan_list());
        splitPlanForDay((ArrayList<PlanListResponse.PlanBean>) bean.getData().getPlan_list());
    }


    @Override
    public void onError(Throwable e, int code) {
        // Closes the progress dialog in case a focus-mode update was in flight.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        homeWorkAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void getHomeworkResult(String month, int offset) {
        LogCat.debug(TAG, "date = " + month + ",offset = " + offset);

        if (mMobileRegisterResponse == null) {
            return;
        }
        // sn is built by the Util helpers from the user id, a timestamp and an MD5 value; it is
        // sent together with the access token, as in the other two request methods.
        String timestamp = Util.getTimestamp();
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String key = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String md5 = MD5Util.getMd5(key);
        String sn = Util.getSn(uid8, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("date", month);
        params.put("limit", PAGE_LIMIT);
        params.put("offset", offset);
        // Only this request method calls the presenter's onUnsubscribe before issuing its request;
        // getHomeworkPlan and updateForceMode do not.
        mPresenter.onUnsubscribe();
        mPresenter.getHomeworkResult(params);
    }

    private void getHomeworkPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String timestamp = Util.getTimestamp();
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String key = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String md5 = MD5Util.getMd5(key);
        String sn = Util.getSn(uid8, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getHomeworkPlan(params);
    }

    private void updateForceMode(int focusMode) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String timestamp = Util.getTimestamp();
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String key = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String md5 = MD5Util.getMd5(key);
        String sn = Util.getSn(uid8, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();

        // A dialog that is still attached is removed before being added again under the tag
        // "progress", since the same fragment instance cannot be added twice. commitNow runs the
        // removal before the add.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        // focus_mode carries the value the switch handler already flipped, not the current one.
        params.put("focus_mode", focusMode);
        params.put("imei", mImei);
        mPresenter.updateFocusMode(params);
    }

}
