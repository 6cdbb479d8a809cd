/*
 * Shows a paged list of help questions with pull-to-refresh and load-more, and opens a detail
 * screen when an item is tapped. refresh resets to page 1 and loadMore asks for mNextRequestPage;
 * both go through getHelpHotList, which signs the request from the stored registration and passes
 * it to the presenter. The presenter answers through onGetHelpHotListSuccess or onError. Both use
 * mNextRequestPage to tell a first-page load from a follow-up page, and success then moves it to
 * the response's page value. A missing registration triggers relogin and makes every request
 * return early.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.HelpHotListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.HelpHotListPresenter;
import com.dralatro.rbmanager.presenter.view.IHelpHotListView;
import com.dralatro.rbmanager.ui.adapter.HelpHotListAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class HelpHotListActivity extends BaseActivity<HelpHotListPresenter> implements IHelpHotListView, View.OnClickListener {

    /**
     * Items per page; a page with fewer items ends load-more.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Page to request next. A value of 1 means a refresh is in flight; after each success it takes
     * the page value from the response, and loadMore then requests that page.
     */
    private int mNextRequestPage = 1;

    private TextView mBtnReturn;
    private TextView mBtnFeedback;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private HelpHotListAdapter mHelpHotListAdapter;
    private View mNoDataView;

    /**
     * Login data used to sign requests; while it is null getHelpHotList sends nothing.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected HelpHotListPresenter createPresenter() {
        return new HelpHotListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_help_hot_list;
    }

    @Override
    public void initView() {
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnFeedback = (TextView) findViewById(R.id.btn_feedback);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        // Inflated against the list's parent without attaching, so it gets matching layout params;
        // setData installs it as the adapter's empty view after a refresh.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = mNoDataView.findViewById(R.id.empty_text);
        emptyText.setText(R.string.hot_news_more_no_data);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // No stored login: relogin is started, and getHelpHotList returns early for as long as
        // this stays null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnFeedback.setOnClickListener(this);

        initAdapter();
        initRefreshLayout();

        // The spinner is shown by hand because setting refresh state in code does not fire
        // onRefresh.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_feedback:
                Util.enterFeedbackActivity(mContext);
                break;
        }
    }

    @Override
    public void onGetHelpHotListSuccess(HelpHotListResponse response) {
        // Any nonzero errno is a failure. On page 1 the spinner stops and load-more is ended; on
        // later pages the load-more footer shows a failure so the user can retry.
        if (response.getErrno() != 0) {
            if (mNextRequestPage == 1) {
                mHelpHotListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mHelpHotListAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mHelpHotListAdapter.loadMoreFail();
            }
            // 8002: login expired
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Page 1 replaces the list and turns load-more back on, after refresh turned it off;
            // later pages append.
            if (mNextRequestPage == 1) {
                setData(true, response.getData());
                mHelpHotListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, response.getData());
            }
            // The next loadMore requests whatever page the response names, so the server decides
            // how paging advances.
            mNextRequestPage = response.getPage();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same spinner and footer cleanup as an errno failure; only unknown-host and TLS handshake
        // errors show a toast, and other errors stay silent.
        if (mNextRequestPage == 1) {
            mHelpHotListAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mHelpHotListAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mHelpHotListAdapter.loadMoreFail();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initAdapter() {
        mHelpHotListAdapter = new HelpHotListAdapter();
        // Load-more fires when the list reaches its end and requests mNextRequestPage.
        mHelpHotListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mHelpHotListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the DataBean objects from the response and are passed whole to the
                // detail screen.
                HelpHotListResponse.DataBean dataBean = (HelpHotListResponse.DataBean) adapter.getItem(position);
                enterHelpItemDetailActivity(dataBean);
            }
        });
        mRecyclerView.setAdapter(mHelpHotListAdapter);
    }

    private void loadMore() {
        getHelpHotList(mNextRequestPage);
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
        // Resets to page 1 and turns load-more off, so a footer request cannot run during the
        // refresh; the success and error handlers turn it back on.
        mNextRequestPage = 1;
        mHelpHotListAdapter.setEnableLoadMore(false);
        getHelpHotList(mNextRequestPage);
    }

    private void setData(boolean isRefresh, List<HelpHotListResponse.DataBean> data) {
        // Null data counts as zero items.
        int currentNum = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the list is replaced even when it is empty, and the empty view shows in
            // that case.
            mHelpHotListAdapter.setNewData(data);
            mHelpHotListAdapter.setEmptyView(mNoDataView);
        } else {
            if (currentNum > 0) {
                mHelpHotListAdapter.addData(data);
            }
        }
        // Fewer than PAGE_SIZE items marks the end: for example, 7 items ends load-more, while 10
        // keeps it open for another page.
        if (currentNum < PAGE_SIZE){
            mHelpHotListAdapter.loadMoreEnd(false);
        } else {
            mHelpHotListAdapter.loadMoreComplete();
        }
    }

    private void enterHelpItemDetailActivity(HelpHotListResponse.DataBean dataBean) {
        Intent intent = new Intent(mContext, HelpItemDetailActivity.class);
        // The DataBean goes in as a Parcelable extra under "dataBean", the key
        // HelpItemDetailActivity reads back.
        intent.putExtra("dataBean", dataBean);
        startActivity(intent);
    }

    private void getHelpHotList(int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        //获取当前的time( 本地当前时间的时间戳 )
        String timestamp = Util.getTimestamp();

        // The request signature sn is built from the uid8 form of the uid, its MD5 and the
        // timestamp; the access token is sent alongside it.
        String uid8Str = Util.getUid8(mMobileRegisterResponse.getUid());
        String md5Str = MD5Util.getMd5(uid8Str);//MD5

        String sn = Util.getSn(uid8Str, timestamp, md5Str);
        String token = mMobileRegisterResponse.getAccess_token();

        // The presenter receives sn, token and page, and its reply arrives in
        // onGetHelpHotListSuccess or onError.
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("page", page);
        mPresenter.getHelpHotList(params);
    }
}
