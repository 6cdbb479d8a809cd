/*
 * Shows a paged list of the user's messages with pull-to-refresh and load-more. refresh resets
 * mNextRequestPage to 1 and requests page 1; the adapter's load-more callback requests whatever
 * page mNextRequestPage holds, and each successful reply overwrites it with the page number the
 * server returns. Requests are signed with an sn derived from the stored uid and carry its access
 * token and type 2. Page 1 replies replace the list and later ones append, and a page shorter than
 * PAGE_SIZE ends loading.
 */
package com.dralatro.rbmanager.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.presenter.FetchMessagePresenter;
import com.dralatro.rbmanager.presenter.view.IFetchMessageView;
import com.dralatro.rbmanager.ui.adapter.UserMessageListAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class UserMessageListActivity extends BaseActivity<FetchMessagePresenter> implements IFetchMessageView,
        View.OnClickListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private UserMessageListAdapter mMyMessageListAdapter;
    private MobileRegisterResponse mMobileRegisterResponse;
    private View mNoDataView;
    /**
     * Also tells the callbacks which request is pending: 1 means a refresh, anything above 1 a
     * load-more.
     */
    private int mNextRequestPage = 1;

    /**
     * A page with fewer than 10 items is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    protected FetchMessagePresenter createPresenter() {
        return new FetchMessagePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_list;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    /**
     * Left empty; this screen's data arrives through onGetUserMessageSuccess.
     */
    @Override
    public void onFetchMessageSuccess(FetchMessageResponse response) {
    }

    @Override
    public void initView() {
        TextView mTvTitle = (TextView) findViewById(R.id.top_title);
        mTvTitle.setText(R.string.user_message_list_top_title_text);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Inflated against the RecyclerView's parent without attaching, and installed as the
        // adapter's empty view only after a refresh delivers data.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = mNoDataView.findViewById(R.id.empty_text);
        tv.setText(R.string.message_list_no_data);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a record the user is sent to log in; getUserMessage then returns without
        // requesting anything.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        initAdapter();
        initRefreshLayout();
        // Shows the spinner and starts the first load right away.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    /**
     * On a server error, a failed refresh stops the spinner and ends load-more, while a failed
     * later page marks load-more as failed. errno 8002 sends the user to log in without a toast.
     * On success the server's page value is used as-is next time: if a refresh reply returns page
     * 2, the next load-more asks for page 2.
     */
    @Override
    public void onGetUserMessageSuccess(UserMessageResponse response) {
        if (response.getErrno() != 0) {
            if (mNextRequestPage == 1) {
                mMyMessageListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mMyMessageListAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mMyMessageListAdapter.loadMoreFail();
            }

            if (response.getErrno() == 8002) {
                relogin();
                return;
            }
            UIUtils.showToast(response.getErrmsg());
        } else {
            if (mNextRequestPage == 1) {
                setData(true, response.getData());
                mMyMessageListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, response.getData());
            }
            mNextRequestPage = response.getPage();
        }
    }

    /**
     * Resets the adapter and spinner like the server-error path, but only no-network and SSL
     * handshake errors get a toast.
     */
    @Override
    public void onError(Throwable e, int i) {
        if (mNextRequestPage == 1) {
            mMyMessageListAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mMyMessageListAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mMyMessageListAdapter.loadMoreFail();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initAdapter() {
        mMyMessageListAdapter = new UserMessageListAdapter();
        mMyMessageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mMyMessageListAdapter);
    }

    private void loadMore() {
        getUserMessage(mNextRequestPage);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        mNextRequestPage = 1;
        // Load-more is disabled while a refresh is pending so both cannot run at once; the page-1
        // reply or error turns it back on.
        mMyMessageListAdapter.setEnableLoadMore(false);
        getUserMessage(mNextRequestPage);
    }

    /**
     * null data counts as 0 items. A refresh with 10 items calls loadMoreComplete, so more can
     * load; a load-more returning 3 items appends them and calls loadMoreEnd(false).
     */
    private void setData(boolean isRefresh, List<UserMessageResponse.DataBeanX> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mMyMessageListAdapter.setNewData(data);
            mMyMessageListAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mMyMessageListAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mMyMessageListAdapter.loadMoreEnd(false);
        } else {
            mMyMessageListAdapter.loadMoreComplete();
        }
    }

    private void getUserMessage(int page) {

        if (mMobileRegisterResponse == null) {
            return;
        }
        // The uid is parsed with Integer.valueOf, so a non-numeric uid throws here; the sn
        // combines its uid8 form, a timestamp and the MD5 of that same uid8.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("page", page);
        map.put("type", 2);

        mPresenter.getUserMessage(map);
    }

}
