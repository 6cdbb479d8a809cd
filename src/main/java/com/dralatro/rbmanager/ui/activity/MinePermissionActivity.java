/*
 * Shows the permission list for one bound entry, a BindListResponse.DataBean passed under
 * "dataBean", fetched through ParentPermissionPresenter. initView restores the bean and wires up
 * the list and the swipe layout. initData loads the stored login data, and initListener issues the
 * first request. Refresh runs on start, on a swipe and on the retry button. A successful response
 * replaces the list contents, while a failed page-1 request reveals the fail container, which the
 * next refresh hides again. The printer-permission and update callbacks do nothing here.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.ParentPermissionResponse;
import com.dralatro.rbmanager.mode.response.PrinterPermissonResponse;
import com.dralatro.rbmanager.presenter.ParentPermissionPresenter;
import com.dralatro.rbmanager.presenter.view.IParentPermissionView;
import com.dralatro.rbmanager.ui.adapter.MinePermissionAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 我的->授权管理->
 */
public class MinePermissionActivity extends BaseActivity<ParentPermissionPresenter> implements IParentPermissionView, View.OnClickListener {
    /**
     * The adapter is constructed with this same list object. Results are therefore copied into it
     * in place rather than by assigning a new list.
     */
    private ArrayList<ParentPermissionResponse.Permission> dataSources = new ArrayList<>();
    private MinePermissionAdapter adapter;
    /**
     * The bound entry whose uid and imei are sent with each permission request. It is kept across
     * recreation through onSaveInstanceState.
     */
    private BindListResponse.DataBean dataBean;
    private RecyclerView recyclerView;
    private RelativeLayout failPage;
    protected BaseProgressDialog mBaseProgressDialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected ParentPermissionPresenter createPresenter() {
        return new ParentPermissionPresenter(this);
    }

    @Override
    public void onGetPermissionSuccess(ParentPermissionResponse response) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Any non-zero errno leaves the current list unchanged. 8002 sends the user to log in
        // again; any other code is shown as the server's message.
        if(response.getErrno() != 0){
            int errcode = response.getErrno();
            if (errcode == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else {
            // Clearing before adding makes each successful response replace the list rather than
            // append to it.
            dataSources.clear();
            dataSources.addAll(response.getData().getPermission_list());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetPrinterPermissionSuccess(PrinterPermissonResponse response) {
    }

    @Override
    public void onUpdatePermissionSuccess(BaseApiResponse response, Map<String, Object> map) {

    }

    @Override
    public void onError(Throwable e, int requestPage) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The dialog is dismissed only if it is currently added. Dismissing allowing state loss
        // also works after the activity state has been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            // After a TLS handshake failure the method returns before the fail page check. So this
            // case gets only a toast, while other errors, including a missing host, can still
            // reveal the fail container.
            return;
        }
        // The fail container is revealed only when the presenter reports page 1.
        if (requestPage == 1){
            failPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("dataBean",dataBean);
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state takes priority over the intent extra, the same order MessageContentActivity
        // uses.
        if(savedInstanceState != null){
            dataBean = savedInstanceState.getParcelable("dataBean");
        }else {
            dataBean = getIntent().getParcelableExtra("dataBean");
        }

        failPage = findViewById(R.id.fail_container);
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without login data the user is sent to log in again, and get_parent_permission then
        // returns without a request.
        if (mMobileRegisterResponse == null){
            relogin();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
        // This relies on initView having already set failPage and mSwipeRefreshLayout, since
        // refresh uses failPage and the next line uses the swipe layout.
        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void initRefreshLayout() {
       mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MinePermissionAdapter(dataSources);
        recyclerView.setAdapter(adapter);
    }

    private void refresh(){
        get_parent_permission();
        // The fail container is hidden as soon as a request is attempted. It reappears only if
        // onError runs for page 1.
        failPage.setVisibility(View.GONE);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_permission;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            // Retry reruns the same request as a swipe and shows the spinner by hand, because
            // setRefreshing does not call the listener.
            case R.id.btn_retry:
                refresh();
                mSwipeRefreshLayout.setRefreshing(true);
                break;
        }
    }

    private void get_parent_permission(){
        if (mMobileRegisterResponse == null){
            return;
        }
        // Without a bound entry there is no uid or imei to send, so no request is made.
        if (dataBean == null){
            return;
        }
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String,Object> mapPrams = new HashMap<>();
        mapPrams.put("sn",sn);
        mapPrams.put("token",token);
        // The uid and imei here belong to the bound entry, not to the logged-in account. The
        // logged-in account is represented only through sn and token.
        mapPrams.put("uid",dataBean.getUid());
        mapPrams.put("imei",dataBean.getImei());
        mPresenter.get_parent_permission(mapPrams);
    }

}
