/*
 * Shows a paged list of password-change records for one device IMEI, with pull-to-refresh and
 * load-more. initView builds the list and its empty view, initData resolves the IMEI and the
 * stored login, and initListener starts the first refresh. mOffset counts the records received so
 * far: when it is 0 a response is treated as a refresh, and when it is above 0 as an appended
 * page. Every request carries signed parameters plus offset and limit. setData ends load-more once
 * a page returns fewer than PAGE_SIZE items.
 */
package com.dralatro.rbmanager.ui.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.GetPasswordRecordResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.GetPasswordRecordPresenter;
import com.dralatro.rbmanager.presenter.view.IGetPasswordRecordView;
import com.dralatro.rbmanager.ui.adapter.PasswordRecordListAdapter;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class PasswordRecordActivity extends BaseActivity<GetPasswordRecordPresenter>
        implements IGetPasswordRecordView, View.OnClickListener {
	
    private static final String TAG = "PasswordRecordActivity";

    /**
     * Used both as the request limit and as the threshold below which no more pages are expected.
     */
    private static final int PAGE_SIZE = 10;

    private String mImei;
    private RecyclerView recyclerView;
    private PasswordRecordListAdapter mPasswordRecordListAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mNoDataView;
    private int mOffset = 0;
    /**
     * Backing list handed to the adapter; refresh passes its size as the request offset.
     */
    private List<GetPasswordRecordResponse.DataBean.ListBean> listBeans = new ArrayList<>();
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_password_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 保存当前状态值
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerview);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // The empty view is inflated against the list's parent for layout params but not attached;
        // the adapter shows it after a refresh.
        mNoDataView = getLayoutInflater().inflate(R.layout.page_choice_book_empty,
                (ViewGroup) recyclerView.getParent(), false);
        final TextView noticeText = mNoDataView.findViewById(R.id.notice_text);
        noticeText.setText(R.string.change_password_record_empty_text);
        initRefreshLayout();
        initAdapter();
    }

    @Override
    public void initData() {
        if (savedInstanceState != null ) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            final Intent intent = getIntent();
            mImei = intent.getStringExtra("imei");
        }
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    protected GetPasswordRecordPresenter createPresenter() {
        return new GetPasswordRecordPresenter(this);
    }

    @Override
    public void onClick(View v) {
        Log.v(TAG, "v.getId() = " + v.getId());
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    @Override
    public void onGetPasswordRecordSuccess(GetPasswordRecordResponse response) {
        // On a server error during refresh the spinner stops and load-more is closed; during
        // paging the page is marked failed so it can be retried. Errno 8002 triggers relogin
        // instead of a toast.
        if (response.getErrno() != 0) {
            if (mOffset == 0) {
                mPasswordRecordListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mPasswordRecordListAdapter.loadMoreEnd();
            } else if (mOffset > 0) {
                mPasswordRecordListAdapter.loadMoreFail();
            }
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            if (mOffset == 0) {
                setData(true, response.getData().getList());
                mPasswordRecordListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mOffset > 0) {
                setData(false, response.getData().getList());
            }
            // A null list adds nothing. Example: a first page of 10 gives mOffset 10, so the next
            // load-more asks from offset 10; a following page of 4 gives 14, and setData ends
            // loading.
            mOffset += response.getData().getList() == null ? 0 : response.getData().getList().size();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The spinner always stops, but only a failed page load is marked on the adapter.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mOffset > 0) {
            mPasswordRecordListAdapter.loadMoreFail();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            UIUtils.showToast(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initAdapter() {
        mPasswordRecordListAdapter = new PasswordRecordListAdapter(listBeans);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPasswordRecordListAdapter);
        mPasswordRecordListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mPasswordRecordListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    /**
     * Resetting mOffset makes the response go down the refresh branch; load-more is disabled
     * during the refresh and re-enabled in the success handler.
     */
    private void refresh() {
        mOffset = 0;
        mPasswordRecordListAdapter.setEnableLoadMore(false);
        getPasswordRecord(listBeans.size());
    }

    private void loadMore() {
        getPasswordRecord(mOffset);
    }

    /**
     * A refresh replaces the data, even with null, and installs the empty view; a page append only
     * adds non-empty data. Example: 10 items leave load-more open, 9 or null end it.
     */
    private void setData(boolean isRefresh, List<GetPasswordRecordResponse.DataBean.ListBean> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mPasswordRecordListAdapter.setNewData(data);
            mPasswordRecordListAdapter.setEmptyView(mNoDataView);
        } else if (size > 0) {
            mPasswordRecordListAdapter.addData(data);
        }

        if (size < PAGE_SIZE) {
            mPasswordRecordListAdapter.loadMoreEnd(false);
        } else {
            mPasswordRecordListAdapter.loadMoreComplete();
        }
    }

    /**
     * 获取修改密码的更改记录列表
     */
    protected void getPasswordRecord(int offset) {
        LogCat.debug(TAG, "getPasswordRecord");

        // Sends nothing without a login response, in which case initData has already called
        // relogin; the spinner started in initListener is then not stopped here.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Signed the same way as the password change request: formatted uid, timestamp and MD5 of
        // the formatted uid combined into sn.
        final String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        final String timestamp = Util.getTimestamp();
        final String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        final String sn = Util.getSn(uid, timestamp, md5);
        final String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("offset", offset);
        params.put("limit", PAGE_SIZE);
        mPresenter.getPasswordRecord(params);
    }
}
