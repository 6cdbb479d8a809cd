/*
 * Shows a device's custom tasks in a pull-to-refresh list and lets the user edit or delete each
 * one through a popup. The device identifier and the task list handed to the popup come from the
 * launching intent, or from saved state after recreation, while login data comes from Util. Each
 * request builds a parameter map with a signature, access token and imei and passes it to
 * TaskPresenter, whose results come back through the ITaskView callbacks. A successful edit or
 * delete posts an empty TaskBean on the default EventBus and reloads the list; errno 8002 leads to
 * relogin, and any other error code to a toast of the server message.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.UploadFileResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.TaskManageAdapter;
import com.dralatro.rbmanager.modeule.homework.model.TaskAddResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskBean;
import com.dralatro.rbmanager.modeule.homework.model.TaskCustomResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskListResponse;
import com.dralatro.rbmanager.modeule.homework.presenter.ITaskView;
import com.dralatro.rbmanager.modeule.homework.presenter.TaskPresenter;
import com.dralatro.rbmanager.modeule.homework.view.TaskEditPopupWindow;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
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

public class TaskManageActivity extends BaseActivity<TaskPresenter> implements ITaskView {
    private static final String TAG = "IsLandTaskActivity";

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    private TaskManageAdapter manageAdapter;
    private BaseProgressDialog mBaseProgressDialog;
    private View mNoDataView;

    /**
     * Passed unchanged to every TaskEditPopupWindow and written to the saved state so it survives
     * recreation.
     */
    private ArrayList<TaskListResponse.TaskListBean> listBeans;
    private String mImei;
    private MobileRegisterResponse mMobileRegisterResponse; //登录信息
    /**
     * Backing list of the adapter, created in initData; it is refilled in place, never reassigned,
     * so the adapter and the click handler keep seeing the same list.
     */
    private ArrayList<TaskBean> taskBeans;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_task_manage;
    }

    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCustomTask();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both values lets initView read them back from the bundle after recreation instead
        // of from the intent extras.
        outState.putParcelableArrayList("listBeans",listBeans);
        outState.putString("imei",mImei);
    }

    @Override
    public void initView() {
        super.initView();
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei");
            listBeans = savedInstanceState.getParcelableArrayList("listBeans");
        }else {
            mImei = getIntent().getStringExtra("imei");
            listBeans = getIntent().getParcelableArrayListExtra("listBeans");
        }
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent for layout params but not attached (false),
        // because the adapter places it itself as the empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = mNoDataView.findViewById(R.id.empty_text);
        tv.setText("无自定义任务");
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        initRefreshLayout();
    }

    @Override
    public void initData() {
        super.initData();
        //拿到注册信息
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse == null){
            relogin();
        }
        taskBeans = new ArrayList<>();
        getCustomTask();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Needs taskBeans from initData and mRecyclerView from initView, so this must run after
        // both or the adapter is built on null.
        manageAdapter = new TaskManageAdapter(taskBeans);
        manageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes taskBeans directly, which works because the adapter was
                // built on this same list.
                showTaskEditPopup(taskBeans.get(position));
            }
        });
        mRecyclerView.setAdapter(manageAdapter);
        manageAdapter.setEmptyView(mNoDataView);
    }

    private void showTaskEditPopup(TaskBean taskBean) {
        // With outside touches ignored, the popup closes only through its own controls.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(new TaskEditPopupWindow(TaskManageActivity.this, listBeans, taskBean, new TaskEditPopupWindow.OnItemClickListener() {
                    @Override
                    public void onEditTask(String newSubject,String newTitle, String newKind) {
                        LogCat.debug(TAG,"task_name = "+ newTitle);
                        //上传服务器
                        updateUserTask(taskBean.getId(),newSubject,newTitle,newKind);
                    }

                    @Override
                    public void onDelete() {
                        delUserTask(taskBean.getId());
                    }
                }))
                .show();
    }

    @Override
    public void onAddCustomTaskSuccess(TaskAddResponse customTaskResponse) {

    }

    @Override
    public void onGetCustomTaskSuccess(TaskCustomResponse customTaskResponse) {
        // The spinner is stopped before the errno check so it stops on success and on failure
        // alike.
        mSwipeRefreshLayout.setRefreshing(false);
        if (customTaskResponse.getErrno() == 0) {
            taskBeans.clear();
            // Replacing the contents rather than the list keeps the adapter bound to taskBeans;
            // notifyDataSetChanged then redraws, or shows the empty view when the list is empty.
            taskBeans.addAll(customTaskResponse.getData().getCustom_task());
            manageAdapter.notifyDataSetChanged();
        } else {
            if (customTaskResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(customTaskResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onGetTaskSuccess(TaskListResponse taskListResponse) {

    }

    @Override
    public void onUploadFileSuccess(UploadFileResponse uploadFileResponse, int type) {

    }

    @Override
    public void onUpdateCustomTaskSuccess(BaseApiResponse baseApiResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (baseApiResponse.getErrno() == 0) {
            // An empty TaskBean serves only as a change signal to EventBus subscribers.
            EventBus.getDefault().post(new TaskBean());
            // getCustomTask shows no indicator of its own, so the spinner is turned on here and
            // turned off again in onGetCustomTaskSuccess or onError.
            mSwipeRefreshLayout.setRefreshing(true);
            getCustomTask();
        } else {
            if (baseApiResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(baseApiResponse.getErrmsg());
            }
        }

    }

    @Override
    public void onDelCustomTaskSuccess(BaseApiResponse baseApiResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (baseApiResponse.getErrno() == 0) {
            mSwipeRefreshLayout.setRefreshing(true);
            EventBus.getDefault().post(new TaskBean());
            getCustomTask();
        } else {
            if (baseApiResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(baseApiResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        // For type 2 the progress dialog is left as it is; every other type dismisses it.
        if(type != 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // Only unknown-host and SSL handshake errors get a toast; any other error just stops the
        // spinner.
        if(e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void updateUserTask(int id,String subject,String new_task_name,String new_task_type) {
        // Without login data no request is sent and no dialog is shown.
        if (mMobileRegisterResponse == null) {
            return;
        }
        //显示Dialog
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            // Adding a fragment that is already added throws, so it is removed first; commitNow
            // runs synchronously, so the add below sees it gone.
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        //sn数据
        int uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        // The signature is rebuilt for each request from the uid passed through getUid8, the
        // current timestamp and an MD5 of that uid form.
        String sn = Util.getSn(Util.getUid8(uid), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(uid)));
        String token = mMobileRegisterResponse.getAccess_token();
        //参数
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("sn", sn);
        parameter.put("token", token);
        parameter.put("imei", mImei);
        parameter.put("subject", subject);
        parameter.put("id", id);
        parameter.put("task_name", new_task_name);
        parameter.put("task_type", new_task_type);
        // The presenter answers through onUpdateCustomTaskSuccess or onError.
        mPresenter.updateUserTask(parameter);
    }

    /**
     * Same steps as updateUserTask, but only the task id is sent besides the signature, token and
     * imei.
     */
    private void delUserTask(int id) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        //显示Dialog
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        //sn数据
        int uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        String sn = Util.getSn(Util.getUid8(uid), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(uid)));
        String token = mMobileRegisterResponse.getAccess_token();
        //参数
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("sn", sn);
        parameter.put("token", token);
        parameter.put("imei", mImei);
        parameter.put("id", id);
        // The result arrives in onDelCustomTaskSuccess or onError.
        mPresenter.delUserTask(parameter);
    }

    /**
     * Called on first load, on pull-to-refresh and after each successful edit or delete; it shows
     * no progress dialog.
     */
    private void getCustomTask() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        //sn数据
        int uid = Integer.valueOf(mMobileRegisterResponse.getUid());
        String sn = Util.getSn(Util.getUid8(uid), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(uid)));
        String token = mMobileRegisterResponse.getAccess_token();
        //参数
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("sn", sn);
        parameter.put("token", token);
        parameter.put("imei", mImei);
        // The list arrives in onGetCustomTaskSuccess, which replaces taskBeans.
        mPresenter.getCustomTask(parameter);
    }
}
