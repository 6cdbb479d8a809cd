/*
 * Shows a paged list of recommended articles with swipe-to-refresh and load-more. refresh() resets
 * the page counter to 1 and asks the presenter for that page. The presenter answers through
 * onGetMoreDailyRecommendArticalsSuccess or onError, which use mNextRequestPage to tell a
 * first-page load from a load-more and then reset either the spinner or the adapter's load-more
 * footer. setData replaces or appends rows and ends load-more once a page returns fewer than
 * PAGE_SIZE rows. Requests need mMobileRegisterResponse from initData, and the adapter built in
 * initListener must exist before loadData calls refresh.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;
import com.dralatro.rbmanager.presenter.MoreDailyRecommendArticalsPresenter;
import com.dralatro.rbmanager.presenter.view.IMoreDailyRecommendArticalsView;
import com.dralatro.rbmanager.ui.adapter.MoreHomeHotArticalsAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class MoreDailyRecommendArticalsFragment extends BaseFragment<MoreDailyRecommendArticalsPresenter> implements IMoreDailyRecommendArticalsView {

    private MoreHomeHotArticalsAdapter mMoreHomeHotArticalsAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;

    private View mNoDataView;

    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Row count of a full page; any shorter page is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Page sent by the next request. A value of 1 marks a first-page load in the callbacks; after
     * a successful reply it holds whatever page number the server reported.
     */
    private int mNextRequestPage = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_more_daily_hot_articals;
    }

    @Override
    protected MoreDailyRecommendArticalsPresenter createPresenter() {
        return new MoreDailyRecommendArticalsPresenter(this);
    }

    @Override
    protected void loadData() {
        // The spinner is shown directly because setRefreshing(true) does not call the refresh
        // listener, so refresh() is started by hand after it.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        // Inflated against the list's parent with attachToRoot false, so it gets matching layout
        // params but stays detached until setData hands it to the adapter as the empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView title = mNoDataView.findViewById(R.id.empty_text);
        title.setText(R.string.more_daily_recommend_no_data);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When no registration is stored, relogin is requested but the fragment carries on; the
        // field stays null and every later request returns early.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
    }

    @Override
    public void initListener() {
        initAdapter();
        initRefreshLayout();
    }

    @Override
    public void onGetMoreDailyRecommendArticalsSuccess(MoreHomeHotArticalsResponse response) {
        // A non-zero errno is a failure even though the call itself completed. On page 1 the
        // spinner stops and load-more is re-enabled and then ended. On a later page the footer
        // switches to its failed state so the user can retry. Errno 8002 leads to relogin instead
        // of a toast with the server message.
        if (response.getErrno() != 0) {
            if (mNextRequestPage == 1) {
                mMoreHomeHotArticalsAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mMoreHomeHotArticalsAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mMoreHomeHotArticalsAdapter.loadMoreFail();
            }
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            if (mNextRequestPage == 1) {
                setData(true, response.getData());
                mMoreHomeHotArticalsAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, response.getData());
            }
            // Stored as is, and loadMore sends this number unchanged. The list therefore only
            // moves forward if the server reports the page that should come next.
            mNextRequestPage = response.getPage();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same cleanup as a failed errno reply. Only unknown-host and SSL handshake errors show a
        // toast; any other throwable is silent.
        if (mNextRequestPage == 1) {
            mMoreHomeHotArticalsAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mMoreHomeHotArticalsAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mMoreHomeHotArticalsAdapter.loadMoreFail();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }


    private void initAdapter() {
        mMoreHomeHotArticalsAdapter = new MoreHomeHotArticalsAdapter();
        // Called when the user scrolls near the end while load-more is enabled. refresh disables
        // it first, so scrolling during a first-page load does not send a second request.
        mMoreHomeHotArticalsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        mMoreHomeHotArticalsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MoreHomeHotArticalsResponse.DataBean bean = (MoreHomeHotArticalsResponse.DataBean) adapter.getItem(position);
                // Opens the tapped article by its id and title, under a fixed heading string.
                Util.enterArticalContentActivity(getActivity(), bean.getId(), bean.getTitle(), UIUtils.getString(R.string.more_daily_recommend_top_title));
            }
        });

        mRecyclerView.setAdapter(mMoreHomeHotArticalsAdapter);
    }

    private void loadMore() {
        getMoreDailyRecommendArticals(mNextRequestPage);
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
        mMoreHomeHotArticalsAdapter.setEnableLoadMore(false);
        getMoreDailyRecommendArticals(mNextRequestPage);
    }

    private void setData(boolean refresh, List<MoreHomeHotArticalsResponse.DataBean> data) {
        // With refresh true the rows are replaced, even by null, and the empty view is attached;
        // otherwise rows are appended only if there are any. For example, 7 rows is below 10, so
        // load-more ends; exactly 10 rows completes the load, and the next scroll asks for page
        // mNextRequestPage.
        int size = data == null ? 0 : data.size();
        if (refresh) {
            mMoreHomeHotArticalsAdapter.setNewData(data);
            mMoreHomeHotArticalsAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mMoreHomeHotArticalsAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mMoreHomeHotArticalsAdapter.loadMoreEnd(false);
        } else {
            mMoreHomeHotArticalsAdapter.loadMoreComplete();
        }
    }

    /**
     * 更多每日推荐
     */
    private void getMoreDailyRecommendArticals(int page) {
        // Without registration data no request is sent and neither callback runs.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The signature combines the value Util.getUid8 derives from the uid, the current
        // timestamp and an MD5 of that same value. It is rebuilt on every call, so each request
        // carries a fresh timestamp.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("page", page);
        mPresenter.getMoreDailyRecommendArticals(params);
    }

}
