/*
 * Lists homework plans for one device in a pull-to-refresh list and shows how many recent plans
 * are finished. The imei comes from the intent or saved state. initData loads the stored
 * registration and triggers the first fetch, and each swipe fetches again through the same path.
 * HomeWorkPresenter reports back in onGetHomeworkPlanSuccess, which replaces the list and summary,
 * or in onError, which stops the spinner and may show a toast. Tapping a plan with status 4 or
 * higher opens an image inspection screen or a video screen, depending on the first result file.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.HwPlanAdapter;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.modeule.homework.presenter.HomeWorkPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.IHomeWorkView;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class HomeWorkPlanActivity extends BaseActivity<HomeWorkPresenter> implements View.OnClickListener, IHomeWorkView {

    private static final String TAG = "HomeWorkActivity";
    private MobileRegisterResponse mMobileRegisterResponse;
    private String mImei;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private HwPlanAdapter hwPlanAdapter;
    /**
     * Null until the first successful reply. The click listener reads this field, so it must be
     * reassigned together with the adapter data.
     */
    private List<PlanListResponse.PlanBean> planBeans;
    private TextView mTvRecent;
    private PlanListResponse.RecentBean recentBean;

    @Override
    protected HomeWorkPresenter createPresenter() {
        return new HomeWorkPresenter(this);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_home_work_plan;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }


    @Override
    public void initView() {
        super.initView();
        // Only the imei is saved and restored, and the plan list is fetched again after
        // recreation.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mTvRecent = findViewById(R.id.tv_finish);
        initRefreshLayout();

    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        // Runs even after relogin, and getHomeworkPlan then returns early because the registration
        // is null.
        refresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        // The adapter is built while planBeans is still null, and the data arrives later through
        // setNewData.
        hwPlanAdapter = new HwPlanAdapter(this, planBeans);
        hwPlanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanListResponse.PlanBean bean = planBeans.get(position);
                // Statuses below 4 only show a toast instead of opening a result screen.
                if (bean.getPlan_status() >= 4) {
                    enterInspectActivity(bean);
                } else {
                    UIUtils.showToast("该项没有提交作业结果");
                }
            }
        });
        mRecyclerView.setAdapter(hwPlanAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    private void refresh() {
        getHomeworkPlan();
    }


    @Override
    public void onGetHomeworkPlanSuccess(PlanListResponse bean) {
        // The spinner stops on every reply, whether it succeeded or not.
        mSwipeRefreshLayout.setRefreshing(false);
        LogCat.info(TAG, "bean = " + bean);
        if (bean.getErrno() == 0) {
            // The field and the adapter get the same list, which keeps click positions aligned
            // with the displayed rows.
            planBeans = bean.getData().getPlan_list();
            recentBean = bean.getData().getRecent_plan();
            hwPlanAdapter.setNewData(planBeans);
            hwPlanAdapter.notifyDataSetChanged();
            initRecent();
        } else {

            // Errno 8002 triggers relogin. Any other nonzero code shows the server's message and
            // keeps the old list on screen.
            if (bean.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(bean.getErrmsg());
            }
        }

    }

    @Override
    public void onGetHomeworkResultSuccess(PlanListResponse bean) {
    }

    @Override
    public void onUpdateForceModeSuccess(BaseApiResponse response) {
    }

    @Override
    public void onError(Throwable e, int errorType) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initRecent() {
        if (recentBean != null) {
            // Shown as finished over total, so 3 finished out of 5 gives "3/5". A null recent
            // block leaves the text unchanged.
            String tvStr = recentBean.getFinished_plan() + "/" + recentBean.getTotal_plan();
            mTvRecent.setText(tvStr);
        }
    }

    private void enterInspectActivity(PlanListResponse.PlanBean planBean) {
        // Routing uses only the first result file. Type 1 opens InspectActivity, any other type
        // opens HwVideoActivity, and an empty file list shows a toast.
        if (planBean.getResult_file().size() > 0 && planBean.getResult_file().get(0).getFile_type() == 1) {
            LogCat.debug("HomeWorkActivity", "enterInspectActivity :planBean =   " + planBean);
            Intent intent = new Intent(this, InspectActivity.class);
            intent.putExtra("imei", mImei);
            intent.putExtra("PlanBean", planBean);
            startActivity(intent);
        } else if (planBean.getResult_file().size() > 0) {
            Intent intent = new Intent(this, HwVideoActivity.class);
            intent.putExtra("imei", mImei);
            intent.putExtra("PlanBean", planBean);
            startActivity(intent);
        } else {
            UIUtils.showToast("孩子未正确提交作业");
        }
    }

    private void getHomeworkPlan() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Uses the same sn scheme as the entry screen: the uid in getUid8 form, a timestamp and
        // the MD5 of that form. A non-numeric uid throws NumberFormatException.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("sn", sn);
        parameters.put("token", token);
        parameters.put("imei", mImei);
        // Called before every request, including each swipe refresh, ahead of the new fetch.
        mPresenter.onUnsubscribe();
        mPresenter.getHomeworkPlan(parameters);
    }


}
