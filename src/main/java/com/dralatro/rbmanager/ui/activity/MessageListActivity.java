/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, fetched through
 * FetchMessagePresenter. initData reads the stored login data. initListener builds the adapter and
 * starts the first refresh, and each fetch builds the signed request map from that login data.
 * mNextRequestPage is the shared state: refresh resets it to 1, and the presenter's success and
 * error callbacks use it to decide whether a result replaces the list or is appended to it.
 * Tapping a card opens MessageContentActivity with that item's bean.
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
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.presenter.FetchMessagePresenter;
import com.dralatro.rbmanager.presenter.view.IFetchMessageView;
import com.dralatro.rbmanager.ui.adapter.MessageListAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * <h3>Description</h3> 信息列表
 */
public class MessageListActivity extends BaseActivity<FetchMessagePresenter>
        implements IFetchMessageView,View.OnClickListener {
    private MobileRegisterResponse mMobileRegisterResponse;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * This is 1 while a refresh is in flight. After each successful response it holds the page
     * number the server returned, and loadMore requests that page next.
     */
    private int mNextRequestPage = 1;
    private MessageListAdapter mMessageListAdapter;
    /**
     * A page with fewer items than this is taken to mean there is nothing more to load.
     */
    private static final int PAGE_SIZE = 10;
    private View mNoDataView;

    @Override
    protected FetchMessagePresenter createPresenter() {
        return new FetchMessagePresenter(this);
    }

    @Override
    public void initView() {
        TextView topTitle = findViewById(R.id.top_title);
        topTitle.setText(R.string.message_list_top_title_text);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        // The RecyclerView's parent is passed only to get layout params. With attachToRoot false,
        // the view is not added to the layout; setData later hands it to the adapter as its empty
        // view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = mNoDataView.findViewById(R.id.empty_text);
        emptyText.setText(R.string.message_list_no_data);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without login data no request can be signed, so the user is sent to log in again.
        // fetchMessage also returns early while this field is null.
        if (mMobileRegisterResponse == null){
            relogin();
        }
    }

    @Override
    public void initListener() {
        TextView btnReturn = findViewById(R.id.btn_return);
        btnReturn.setOnClickListener(this);

        // The adapter must exist before refresh runs, because refresh calls setEnableLoadMore on
        // it.
        initAdapter();
        initRefreshLayout();

        // Setting the refreshing state from code does not trigger the refresh listener, so the
        // spinner is shown here and refresh is called directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
        }
    }

    @Override
    public void onFetchMessageSuccess(FetchMessageResponse response) {
        if (response.getErrno() != 0){
            // On a failed refresh, the spinner is stopped and load-more is re-enabled but marked
            // as ended. On a failed page after the first, only that load-more is marked failed, so
            // it can be retried.
            if (mNextRequestPage == 1) {
                mMessageListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mMessageListAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mMessageListAdapter.loadMoreFail();
            }
            //处理登录过期
            if (response.getErrno() == 8002) {
                relogin();
            }else {
                // Any error code other than the login-expiry code is shown to the user as the
                // server's own message.
                UIUtils.showToast(response.getErrmsg());
            }
        }else {
            //刷新得到的数据
            if (mNextRequestPage == 1) {
                setData(true, response.getData());
                mMessageListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {//加载更多得到的数据
                setData(false, response.getData());
            }
            // The page value is taken from the response and is not incremented here. For example,
            // if a refresh returns page 2, the next loadMore requests page 2.
            mNextRequestPage = response.getPage();
        }
    }

    @Override
    public void onGetUserMessageSuccess(UserMessageResponse response) {

    }

    @Override
    public void onError(Throwable e,int requestPage) {
        // The branch is chosen by mNextRequestPage, not by the requestPage argument. The footer
        // and spinner are handled the same way as for an error code.
        if (mNextRequestPage == 1) {
            mMessageListAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mMessageListAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mMessageListAdapter.loadMoreFail();
        }
        // A toast is shown only for a missing host or a failed TLS handshake. Any other exception
        // just ends the loading state.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initAdapter() {
        mMessageListAdapter = new MessageListAdapter();
        mMessageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mMessageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the card child open the message. The item at the clicked position
                // is cast to the bean type the adapter holds.
                FetchMessageResponse.DataBean bean = (FetchMessageResponse.DataBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.cardView:
                        enterMessageContentActivity(bean);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mMessageListAdapter);
    }

    private void loadMore() {
        // Requests whatever page the last successful response set in mNextRequestPage.
        fetchMessage(mNextRequestPage);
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
        // Load-more is switched off while a refresh runs so the two cannot overlap. It is switched
        // back on when page 1 either succeeds or fails.
        mMessageListAdapter.setEnableLoadMore(false);
        fetchMessage(mNextRequestPage);
    }

    private void setData(boolean isRefresh, List<FetchMessageResponse.DataBean> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mMessageListAdapter.setNewData(data);
            // The empty view is set after the new data. With a null or empty first page, the list
            // shows the "no data" text.
            mMessageListAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mMessageListAdapter.addData(data);
            }
        }

        // For example, with PAGE_SIZE 10, a page of 7 items (or none at all) ends loading more,
        // while a page of exactly 10 allows one more load-more request.
        if (size < PAGE_SIZE) {
            mMessageListAdapter.loadMoreEnd(false);
        } else {
            mMessageListAdapter.loadMoreComplete();
        }
    }

    /**
     * 进入消息内容详情
     */
    private void enterMessageContentActivity(FetchMessageResponse.DataBean bean){
        Intent intent = new Intent(mContext,MessageContentActivity.class);
        // The bean is sent as a Parcelable extra under "dataBean", the key MessageContentActivity
        // reads.
        intent.putExtra("dataBean",bean);
        startActivity(intent);
    }

    private void fetchMessage(int requestPage){
        if (mMobileRegisterResponse == null){
            return;
        }
        // The sn is rebuilt for every request from the getUid8 value of the uid, the current
        // timestamp and the MD5 of that same getUid8 value. It therefore differs from call to
        // call.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String,Object> mapPrams = new HashMap<>();
        mapPrams.put("sn",sn);
        mapPrams.put("token",token);
        // The page number is sent along with sn and token. The presenter's callbacks then arrive
        // in onFetchMessageSuccess or onError.
        mapPrams.put("page",requestPage);
        mPresenter.fetchMessage(mapPrams);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_list;
    }
}
