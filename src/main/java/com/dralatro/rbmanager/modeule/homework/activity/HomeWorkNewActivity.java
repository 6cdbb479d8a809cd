/*
 * Shows a homework entry screen for one device, choosing which tiles and title appear from the
 * imei, model_homework_plan and new_old_choice values taken from the intent or restored after
 * recreation. At start it loads the stored registration and asks BindListPresenter for child info.
 * The loading, content and fail containers swap visibility as that request starts, succeeds or
 * fails, and a retry button sends it again. Tapping a tile opens the plan list, the homework
 * screen, the AI course screen or a report web page. The first three look up the currently bound
 * device in the app-wide bind info, while the report needs the child info from a successful reply.
 * Most IBindListView callbacks are left empty, and only the child-info and error callbacks act.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.AllowBindResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;
import com.dralatro.rbmanager.mode.response.SetRemarkResponse;
import com.dralatro.rbmanager.mode.response.SetRoleResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.activity.AiCourseActivity;
import com.dralatro.rbmanager.modeule.homework.new_homework.activity.PlanListActivity;
import com.dralatro.rbmanager.presenter.BindListPresenter;
import com.dralatro.rbmanager.presenter.view.IBindListView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class HomeWorkNewActivity extends BaseActivity<BindListPresenter> implements IBindListView, View.OnClickListener {
    /**
     * Device imei from the launching intent or saved state, sent with the child-info request. The
     * screens opened from the tiles receive the bound device's imei instead, as found by
     * getCurDataBean.
     */
    private String mImei;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;
    /**
     * Stored login registration that supplies the uid and access token for requests; while it is
     * null, getChildInfo sends nothing.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Set only by a child-info reply with errno 0, and while it is null the report tile does
     * nothing.
     */
    private ChildInfoResponse mChildInfoResponse;
    private RelativeLayout mPlanLayout;
    private RelativeLayout mHomeworkLayout;
    /**
     * Either 0 or 1; when new_old_choice is false it picks the title, the icon and what the
     * homework tile opens.
     */
    private int model_homework_plan = 0;
    /**
     * When true it overrides model_homework_plan: the AI course and plan tiles are hidden and the
     * homework tile always opens the plan list.
     */
    private boolean new_old_choice = false;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_home_work_new;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in initView, so all three values survive recreation.
        outState.putString("imei", mImei);
        outState.putInt("model_homework_plan", model_homework_plan);
        outState.putBoolean("new_old_choice", new_old_choice);
    }

    @Override
    protected BindListPresenter createPresenter() {
        return new BindListPresenter(this);
    }

    @Override
    public void initView() {
        // Restored state takes precedence over intent extras, and absent extras default to 0 and
        // false.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            model_homework_plan = savedInstanceState.getInt("model_homework_plan");
            new_old_choice = savedInstanceState.getBoolean("new_old_choice");
        } else {
            mImei = getIntent().getStringExtra("imei");
            model_homework_plan = getIntent().getIntExtra("model_homework_plan", 0);
            new_old_choice = getIntent().getBooleanExtra("new_old_choice", false);
        }
        // Must run before any updateLayoutState call, because it assigns the three container views
        // that method toggles; it also wires the retry button.
        initContainer();

        TextView mTopTitle = findViewById(R.id.top_title);
        ImageView ivHomework = findViewById(R.id.iv_homework);
        RelativeLayout homeworkLayout = findViewById(R.id.homework_layout);
        RelativeLayout homeworkAddLayout = findViewById(R.id.homework_old_layout);
        RelativeLayout aiCourseLayout = findViewById(R.id.ai_course_layout);
        mPlanLayout = findViewById(R.id.plan_layout);
        // Uses the same view id as homeworkLayout and is kept as a field so initListener can
        // attach the click handler.
        mHomeworkLayout = findViewById(R.id.homework_layout);
        // When new_old_choice is true, the title and icon stay as the layout defines them. When it
        // is false and the mode is 0, the old-homework tile is hidden again below, so the screen
        // shows the homework, AI course and plan tiles.
        if (new_old_choice) {
            homeworkLayout.setVisibility(View.VISIBLE);
            homeworkAddLayout.setVisibility(View.VISIBLE);
            aiCourseLayout.setVisibility(View.GONE);
            mPlanLayout.setVisibility(View.GONE);
        } else {
            homeworkLayout.setVisibility(View.VISIBLE);
            homeworkAddLayout.setVisibility(View.VISIBLE);
            aiCourseLayout.setVisibility(View.VISIBLE);
            mPlanLayout.setVisibility(View.VISIBLE);
            if (model_homework_plan == 1) {//1:ai作业规划
                mTopTitle.setText("AI作业规划");
                ivHomework.setImageResource(R.drawable.new_homework_ai_zuoyeguihua);
                homeworkAddLayout.setVisibility(View.VISIBLE);
            } else {//0:作业助手
                mTopTitle.setText("作业助手");
                ivHomework.setImageResource(R.drawable.new_homework_zuoyezhushou);
                homeworkAddLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // relogin is called but the method still continues, and the null field then stops
            // getChildInfo from sending a request.
            relogin();
        }

    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.ai_course_layout).setOnClickListener(this);
        findViewById(R.id.homework_old_layout).setOnClickListener(this);
        mPlanLayout.setOnClickListener(this);
        mHomeworkLayout.setOnClickListener(this);
        // Starts the child-info request as soon as the listeners are attached, and the content
        // container stays hidden until that request succeeds.
        getChildInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.plan_layout:
                enterShuangshiYiduiyiActivity();
                break;
            case R.id.homework_layout: {

                // If new_old_choice is true or the mode is 1, this opens the plan list. Otherwise
                // it opens the homework screen, the same target as the old-homework tile.
                if (new_old_choice) {
                    enterPlanListActivity();
                } else {
                    if (model_homework_plan == 1) {//1:ai作业规划
                        enterPlanListActivity();
                    } else {//0:作业助手
                        enterHomeworkActivity();
                    }

                }
            }
            break;
            case R.id.homework_old_layout:
                enterHomeworkActivity();
                break;
            case R.id.ai_course_layout:
                enterAiCourseActivity();

                break;
            // The retry button wired in initContainer sends the same request again.
            case R.id.btn_retry:
                getChildInfo();
                break;

        }
    }


    private void getChildInfo() {
        // Without a registration there is no uid or token, so nothing is sent and the layout state
        // is left unchanged.
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // sn is built from the uid in its getUid8 form, the current timestamp and the MD5 of that
        // uid form. Integer.valueOf throws NumberFormatException if the uid string is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("sn", sn);
        parameters.put("token", token);
        parameters.put("imei", mImei);
        // The result arrives in onGetChildInfoSuccess or onError.
        mPresenter.getChildInfo(parameters);
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Shows exactly one of the content, loading or fail containers, and any other state value
     * changes nothing.
     */
    private void updateLayoutState(Constant.NetLoadState netState) {
        if (netState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (netState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (netState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }

    }


    private void enterShuangshiYiduiyiActivity() {
        // Child info arrives asynchronously, so taps before a successful reply are ignored.
        if (mChildInfoResponse == null) {
            return;
        }
        // The report page address carries the child's uid and mobile number from the child-info
        // data.
        String url = "https://division-report.example/base-ai-room/h5_Report?uid=" + mChildInfoResponse.getData().getUid() + "&phone=" + mChildInfoResponse.getData().getChild_mobile();
        Util.enterPublicWeb2Activity(this, url, 5, true);
    }

    /**
     * Finds the device-list entry whose imei equals the current bound imei in the app-wide bind
     * info, and the first match wins if there are duplicates. Returns null when the list or its
     * data is missing or when no entry matches.
     */
    private DeviceListResponse.DataBean getCurDataBean() {
        //绑定信息
        String currentBoundImei = MyApp.getInstance().getBindInfo().getCurBindImei();

        DeviceListResponse.DataBean curDataBean = null;
        List<DeviceListResponse.DataBean> beanList;
        if (MyApp.getInstance().getBindInfo().getDeviceListResponse() == null
                || MyApp.getInstance().getBindInfo().getDeviceListResponse().getData() == null) {
            return null;
        }
        beanList = MyApp.getInstance().getBindInfo().getDeviceListResponse().getData();
        for (DeviceListResponse.DataBean item : beanList) {
            if (currentBoundImei.equals(item.getImei())) {
                curDataBean = item;
                break;
            }
        }
        return curDataBean;
    }

    private void enterHomeworkActivity() {
        DeviceListResponse.DataBean bindDev = getCurDataBean();

        // A null result means no bound device matched, and each enter method then shows the same
        // not-supported toast.
        if (null != bindDev) {
            Intent intent = new Intent(this, HomeWorkActivity.class);
            intent.putExtra("imei", bindDev.getImei());
            startActivity(intent);
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.device_not_support_text));
        }

    }

    private void enterPlanListActivity() {
        DeviceListResponse.DataBean bindDev = getCurDataBean();

        if (null != bindDev) {
            Intent intent = new Intent(this, PlanListActivity.class);
            intent.putExtra("imei", bindDev.getImei());
            // Unlike the homework screen, the plan list also receives the device's uid.
            intent.putExtra("uid", bindDev.getUid());
            startActivity(intent);
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.device_not_support_text));
        }

    }

    private void enterAiCourseActivity() {
        DeviceListResponse.DataBean bindDev = getCurDataBean();
        if (null != bindDev) {
            Intent intent = new Intent(this, AiCourseActivity.class);
            // Passes the whole DataBean rather than only the imei, so the AI course screen can
            // read any device field it needs.
            intent.putExtra("DataBean", bindDev);
            startActivity(intent);
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.device_not_support_text));
        }

    }


    @Override
    public void onGetBindListSuccess(BindListResponse bindListResponse) {

    }

    @Override
    public void onAdminApplySuccess(AdminApplyResponse adminApplyResponse, int pos) {

    }

    @Override
    public void onSetAllowBind(AllowBindResponse setPermissionResponse) {

    }

    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse bindSyncResponse) {

    }

    @Override
    public void onGetRoleListSuccess(GetRoleListResponse roleListResponse) {

    }

    @Override
    public void onSetRoleSuccess(SetRoleResponse setRoleResponse) {

    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse) {

        // errno 0 counts as success. For any other code the fail container is shown first so retry
        // is available; 8002 then leads to relogin, and any other code shows the server message.
        if (childInfoResponse.getErrno() == 0) {
            updateLayoutState(Constant.NetLoadState.Success);
            mChildInfoResponse = childInfoResponse;
        } else {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (childInfoResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(childInfoResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onAdminTransferSuccess(AdminApplyResponse adminApplyResponse, String imei) {

    }

    @Override
    public void onAdminQuitSuccess(AdminApplyResponse adminApplyResponse, String imei) {

    }

    @Override
    public void onAdminRefuseSuccess(AdminApplyResponse adminApplyResponse) {

    }

    @Override
    public void onSetRemarkSuccess(SetRemarkResponse setRemarkResponse) {

    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse, String parentTel, String memberArray, String deviceModel) {

    }

    @Override
    public void onGetPrinterDetailSuccess(PrinterInfoResponse printerInfoResponse) {

    }

    @Override
    public void onGetGroupSuccess(GroupDeviceResponse deviceResponse) {

    }

    @Override
    public void onAddGroupSuccess(GroupResponse groupResponse) {

    }

    @Override
    public void onUpdateGroupDeviceSuccess(GroupResponse groupResponse) {

    }

    @Override
    public void onError(Throwable e, int type) {
        // Every failure shows the fail container. Only unknown-host and SSL handshake errors also
        // get a toast, and other errors change only the layout.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


}
