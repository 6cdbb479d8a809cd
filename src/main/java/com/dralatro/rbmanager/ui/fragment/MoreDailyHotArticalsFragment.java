/*
 * Shows a paged, pull-to-refresh list of daily hot articles fetched through a presenter, and opens
 * an article when a row is tapped. refresh() resets the page counter to 1 and turns load-more off
 * while the first page loads, and the adapter's load-more callback requests mNextRequestPage. Each
 * request carries an sn built from the stored uid and a timestamp, plus the access token. Replies
 * come back through onGetMoreDailyHotArticalsSuccess or onError, which branch on whether the first
 * page or a later one was in flight.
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
import com.dralatro.rbmanager.presenter.MoreDailyHotArticalsPresenter;
import com.dralatro.rbmanager.presenter.view.IMoreDailyHotArticalsView;
import com.dralatro.rbmanager.ui.adapter.MoreHomeHotArticalsAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class MoreDailyHotArticalsFragment extends BaseFragment<MoreDailyHotArticalsPresenter> implements IMoreDailyHotArticalsView {

    /**
     * A reply with fewer rows than this is taken as the last page. For example, 7 rows end
     * load-more, while 10 rows leave it open.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private MoreHomeHotArticalsAdapter mMoreHomeHotArticalsAdapter;
    private View mNoDataView;

    private MobileRegisterResponse mMobileRegisterResponse;

    public MoreDailyHotArticalsFragment() {
        mNextRequestPage = 1;
    }

    /**
     * Page to request next. It is set to 1 on refresh and replaced by the response's page value on
     * success, and the callbacks read it to tell a first-page reply from a later one.
     */
    private int mNextRequestPage;

    @Override
    protected MoreDailyHotArticalsPresenter createPresenter() {
        return new MoreDailyHotArticalsPresenter(this);
    }

    @Override
    protected void loadData() {
        // refresh() uses the adapter built in initAdapter, so initListener must have run before
        // this.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_more_daily_hot_articals;
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Inflated unattached so it can later be given to the adapter as its empty view; the
        // parent only supplies layout params.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = mNoDataView.findViewById(R.id.empty_text);
        textView.setText(R.string.more_daily_hot_no_data);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no stored registration, getMoreDailyHotArticals returns early, so no request is
        // sent until login succeeds.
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
    public void onGetMoreDailyHotArticalsSuccess(MoreHomeHotArticalsResponse moreHomeHotArticalsResponse) {
        // A nonzero errno leaves mNextRequestPage unchanged, so the next attempt asks for the same
        // page.
        if (moreHomeHotArticalsResponse.getErrno() != 0) {
            if (mNextRequestPage == 1) {
                mMoreHomeHotArticalsAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed first page stops the spinner and marks load-more as ended rather than
                // failed.
                mMoreHomeHotArticalsAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                // A failed later page marks the load-more row as failed instead of ending the
                // list.
                mMoreHomeHotArticalsAdapter.loadMoreFail();
            }
            // 8002: invalid access token, log in again
            if (moreHomeHotArticalsResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(moreHomeHotArticalsResponse.getErrmsg());
            }
        } else {
            if (mNextRequestPage == 1) {
                // The first page replaces the whole list, and setData also installs the empty
                // view.
                setData(true, moreHomeHotArticalsResponse.getData());
                mMoreHomeHotArticalsAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, moreHomeHotArticalsResponse.getData());
            }

            // Only a successful reply advances the page counter, taking the page value the server
            // reports.
            mNextRequestPage = moreHomeHotArticalsResponse.getPage();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same first-page versus later-page handling as the errno branch in the success callback.
        if (mNextRequestPage == 1) {
            mMoreHomeHotArticalsAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mMoreHomeHotArticalsAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mMoreHomeHotArticalsAdapter.loadMoreFail();
        }
        // Only these two exception types show a toast; any other error only resets the list state.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initAdapter() {
        mMoreHomeHotArticalsAdapter = new MoreHomeHotArticalsAdapter();
        // Binds load-more to mRecyclerView, which calls loadMore() with the current
        // mNextRequestPage.
        mMoreHomeHotArticalsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        mMoreHomeHotArticalsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's id and title are passed on together with a fixed header title
                // string.
                MoreHomeHotArticalsResponse.DataBean item = (MoreHomeHotArticalsResponse.DataBean) adapter.getItem(position);
                Util.enterArticalContentActivity(getActivity(), item.getId(),
                        item.getTitle(), UIUtils.getString(R.string.more_daily_hot_top_title));
            }
        });

        mRecyclerView.setAdapter(mMoreHomeHotArticalsAdapter);
    }

    private void loadMore() {
        getMoreDailyHotArticals(mNextRequestPage);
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
        getMoreDailyHotArticals(mNextRequestPage);
    }

    private void setData(boolean isNewData, List<MoreHomeHotArticalsResponse.DataBean> data) {
        // A null list counts as 0 rows, which is below PAGE_SIZE and so ends load-more.
        int size = data == null ? 0 : data.size();
        if (isNewData) {
            mMoreHomeHotArticalsAdapter.setNewData(data);
            mMoreHomeHotArticalsAdapter.setEmptyView(mNoDataView);
        } else {
            // An empty later page adds nothing, and the size check below then ends paging.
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

    private void getMoreDailyHotArticals(int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // sn is built from the uid passed through Util.getUid8, the current timestamp, and the MD5
        // of that same getUid8 value. Integer.valueOf throws NumberFormatException if the uid is
        // not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> fetchMoreDailyHotArticalsParams = new HashMap<>();
        fetchMoreDailyHotArticalsParams.put("sn", sn);
        fetchMoreDailyHotArticalsParams.put("token", token);
        fetchMoreDailyHotArticalsParams.put("page", page);
        // The reply arrives through onGetMoreDailyHotArticalsSuccess or onError.
        mPresenter.getMoreDailyHotArticals(fetchMoreDailyHotArticalsParams);
    }
}
