/*
 * Lists the pending site-access requests for one device and lets the user approve or reject each
 * one. Data flows from requestData through BrowserPresenter.getSiteApply into onGetApplySuccess,
 * which fills the adapter and records the pending count. Tapping a row's approve button opens
 * WebsiteApproveActivity with the site address. Its result decides the status that
 * requestHandleSiteApply sends, and a successful reply in onHandleApplySuccess posts a
 * BrowserEvent and reloads the list. The host must be BrowserActivity, because initData takes the
 * login data from it.
 */
package com.dralatro.rbmanager.modeule.browser.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.event.UpdateBindDevicesEventForMainActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.browser.activity.BrowserActivity;
import com.dralatro.rbmanager.modeule.browser.activity.WebsiteApproveActivity;
import com.dralatro.rbmanager.modeule.browser.adapter.BrowserApplyAdapter;
import com.dralatro.rbmanager.modeule.browser.model.BrowserBean;
import com.dralatro.rbmanager.modeule.browser.model.BrowserEvent;
import com.dralatro.rbmanager.modeule.browser.model.BrowserResponse;
import com.dralatro.rbmanager.modeule.browser.presenter.BrowserPresenter;
import com.dralatro.rbmanager.modeule.browser.presenter.IBrowserView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 浏览器审批页主页
 */

public class BrowserApplyFragment extends BaseFragment<BrowserPresenter> implements IBrowserView {
    private static final String TAG = "BrowserApplyFragment";
    /**
     * Login data taken from the host activity. Every request is signed with it, and none is sent
     * while it is null.
     */
    protected MobileRegisterResponse mMobileRegisterResponse;
    protected View mNoDataView;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BrowserApplyAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is created; later replies replace or extend the
     * adapter's data.
     */
    protected ArrayList<BrowserBean> mBeans = new ArrayList<>();
    protected static final int PAGE_LIMIT = 10;

    protected BaseProgressDialog mBaseProgressDialog;

    // loadMore Params
    protected int offset = 0;

    private String mUid;
    private String mImei;

    /**
     * No-argument constructor the system needs to recreate the fragment; uid and imei then come
     * back from the arguments in onCreate.
     */
    public BrowserApplyFragment() {}

    /**
     * uid is sent with both the list and handle requests, while imei is sent only with handle
     * requests. Both are kept in the arguments, so a fragment the system recreates has them too.
     */
    public BrowserApplyFragment(String uid, String imei) {
        mUid = uid;
        mImei = imei;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putString("imei", imei);
        setArguments(args);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_browser_apply;
    }

    @Override
    protected BrowserPresenter createPresenter() {
        return new BrowserPresenter(this);
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        initRecyclerView(contentView);
        initRefreshLayout(contentView);
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        // Casts the host to BrowserActivity, so attaching this fragment to any other activity
        // throws ClassCastException.
        mMobileRegisterResponse = ((BrowserActivity)getActivity()).getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        // refresh sends nothing when the login data is null, because requestData returns early.
        refresh();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void loadData() {

    }

    private void initRefreshLayout(View contentView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecyclerView(View contentView) {
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty view is inflated against the list's parent to get layout parameters but is not
        // attached; the adapter shows it when its data is empty.
        mNoDataView = getLayoutInflater()
                .inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = mNoDataView.findViewById(R.id.empty_text);
        textView.setText("暂无数据");
        initAdapter();
    }

    /**
     * Item whose approve button was tapped last. The result callback reads its id, since the
     * launcher callback has no other link back to the row.
     */
    private BrowserBean bean;
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mUid = args.getString("uid");
            mImei = args.getString("imei");
        }
        //处理申请结果
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                boolean isAllow = data.getBooleanExtra("isAllow", false);
                                if (isAllow) {
                                    requestHandleSiteApply(bean.getId(), 1);
                                } else {
                                    requestHandleSiteApply(bean.getId(), 2);
                                }
                            }
                        }
                    }
                });
    }

    protected void initAdapter() {
        mAdapter = new BrowserApplyAdapter(mBeans);
        mAdapter.setEmptyView(mNoDataView);
        mRecyclerView.setAdapter(mAdapter);
        // With load-more off, the adapter never asks for further pages, so the list is only
        // reloaded whole through refresh.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data so the position matches what is
                // on screen; this local variable shadows the bean field.
                BrowserBean bean = (BrowserBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_approve_id:
                        requestWebsiteApprove(bean);
                        break;
                }
            }
        });
    }

    /**
     * Stores the tapped item before launching so the result callback handles the matching request;
     * nothing happens if the launcher was never registered.
     */
    private void requestWebsiteApprove(BrowserBean bean) {
        if (launcher != null) {
            Intent intent = new Intent(getActivity(), WebsiteApproveActivity.class);
            intent.putExtra("url",bean.getUrl());
            this.bean = bean;
            launcher.launch(intent);
        }
    }

    protected void loadMore() {
        requestData(offset);
    }

    /**
     * Resets offset to 0, which tells onGetApplySuccess to replace the list instead of appending
     * to it.
     */
    protected void refresh() {
        offset = 0;
        requestData(0);
    }

    /**
     * A refresh replaces the data, restores the empty view and stops the spinner. An append adds
     * only non-empty pages and leaves the spinner as it is.
     */
    protected void setData(boolean isRefresh, List<BrowserBean> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            mAdapter.setEmptyView(mNoDataView);
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
    }

    @Override
    public void onGetHistorySuccess(BrowserResponse response) {

    }

    @Override
    public void onGetWhiteListSuccess(BrowserResponse response) {

    }

    @Override
    public void onAddWhiteSuccess(BaseApiResponse response) {

    }

    @Override
    public void onDeleteWhiteSuccess(BaseApiResponse response) {

    }

    @Override
    public void onGetApplySuccess(BrowserResponse response) {
        LogCat.info(TAG, "bean = " + response);
        // Errno 8002 forces a fresh login, and any other non-zero code shows the server message.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            List<BrowserBean> datas = response.getData();
            if(offset == 0){
                setData(true, datas);
            }else{
                setData(false, datas);
            }

            // The number of pending requests in this reply is saved under NoProcReqWebApply, with
            // 0 for an empty or null list. A sticky UpdateBindDevicesEventForMainActivity is then
            // posted, so a subscriber that registers later still receives it.
            if (datas != null && datas.size() > 0) {
                PreUtils.putInt("NoProcReqWebApply", datas.size());
            } else {
                PreUtils.putInt("NoProcReqWebApply", 0);
            }
            EventBus.getDefault().postSticky(new UpdateBindDevicesEventForMainActivity(true));
        }
    }

    @Override
    public void onHandleApplySuccess(BaseApiResponse response) {
        // Closes the progress dialog only if it is attached. On errno 0 a BrowserEvent is posted
        // and the list reloads with the spinner shown; 8002 forces a login, and other codes show
        // the server message.
        BaseProgressDialog baseProgressDialog = mBaseProgressDialog;
        if (baseProgressDialog != null && baseProgressDialog.isAdded()) {
            baseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            EventBus.getDefault().post(new BrowserEvent());
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
        }
    }

    /**
     * Every error stops the refresh indicator.
     */
    @Override
    public void onError(Throwable e, int errorType) {
        BaseProgressDialog baseProgressDialog = mBaseProgressDialog;
        if (baseProgressDialog != null && baseProgressDialog.isAdded()) {
            baseProgressDialog.dismissAllowingStateLoss();
        }
        // Only unknown-host and TLS handshake failures get a toast; any other error type passes
        // without a message.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Sends the signed list request for the target uid; the offset argument goes only to the log,
     * and the reply reaches onGetApplySuccess or onError.
     */
    protected void requestData(int offset) {
        LogCat.info(TAG, "offset" + offset);
        if (mMobileRegisterResponse == null) {
            return;
        }
        // sn combines the account uid converted by Util.getUid8, the current timestamp and an MD5
        // of that converted uid. A non-numeric stored uid makes Integer.valueOf throw
        // NumberFormatException.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("uid", mUid);
        mPresenter.getSiteApply(params);
    }

    /**
     * Status 1 approves and 2 rejects, as chosen from the approval screen's isAllow result. id
     * comes from the tapped BrowserBean, and imei is sent along with the target uid.
     */
    protected void requestHandleSiteApply(int id,int status) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("status", status);
        params.put("id", id);
        params.put("uid", mUid);
        params.put("imei", mImei);
        mPresenter.handleSiteApply(params);
    }
}
