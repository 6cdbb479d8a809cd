/*
 * Shows a pull-to-refresh list of articles that pages in more items as the user scrolls, and opens
 * an article when a row is tapped. initData loads the saved registration, and without one it calls
 * relogin and no requests are ever sent. Each request is built from the registration's uid and
 * token and sent through the presenter. The presenter reports back through
 * onGetMoreDailyGoodArticalsSuccess or onError. mNextRequestPage is shared between the two: at 1
 * it marks the reply as a refresh, above 1 as a load-more.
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
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;
import com.dralatro.rbmanager.presenter.MoreDailyGoodArticalsPresenter;
import com.dralatro.rbmanager.presenter.view.IMoreDailyGoodArticalsView;
import com.dralatro.rbmanager.ui.adapter.MoreHomeHotArticalsAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class DailyGoodMoreActivity extends BaseActivity<MoreDailyGoodArticalsPresenter> implements IMoreDailyGoodArticalsView {

    /**
     * A reply with fewer than this many items counts as the last page; for example, 7 items end
     * load-more and 10 leave it open.
     */
    private static final int PAGE_SIZE = 10;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MoreHomeHotArticalsAdapter mMoreHomeHotArticalsAdapter;

    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Page number sent with the next request; refresh resets it to 1, and each successful reply
     * replaces it with the page value returned by the server.
     */
    private int mNextRequestPage = 1;

    private View mNoDataView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hot_news_more;
    }

    @Override
    protected MoreDailyGoodArticalsPresenter createPresenter() {
        return new MoreDailyGoodArticalsPresenter(this);
    }

    @Override
    public void initView() {
        TextView textView = (TextView) findViewById(R.id.top_title);
        textView.setText(R.string.read_more_daily_good_articals_top_title);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Inflated against the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it through setEmptyView after a refresh.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = (TextView) mNoDataView.findViewById(R.id.empty_text);
        emptyText.setText(R.string.daily_good_more_no_data);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initData() {
        /**
         * 获取保存的注册信息
         */
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without saved registration the field stays null, so getMoreDailyGoodArticals returns
        // without sending anything.
        if (mMobileRegisterResponse == null) {
            relogin();
            return;
        }
    }

    @Override
    public void initListener() {
        // The adapter must exist before refresh, which calls setEnableLoadMore on it; the spinner
        // is switched on by hand because setRefreshing does not invoke the refresh listener.
        initAdapter();
        initRefreshLayout();
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onGetMoreDailyGoodArticalsSuccess(MoreHomeHotArticalsResponse response) {
        // A non-zero errno is a failure: on a refresh the spinner stops and load-more is ended,
        // while on a later page load-more is marked failed.
        if (response.getErrno() != 0) {
            if (mNextRequestPage == 1) {
                mMoreHomeHotArticalsAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mMoreHomeHotArticalsAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mMoreHomeHotArticalsAdapter.loadMoreFail();
            }
            // Errno 8002 leads to relogin without a toast; any other failure shows the server's
            // message.
            if (response.getErrno() == 8002) {
                relogin();
                return;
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
            // The next loadMore asks for whatever page the server returned, not a locally
            // incremented one.
            mNextRequestPage = response.getPage();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Recovers the list state the same way as a non-zero errno; only unknown-host and SSL
        // handshake errors show a toast, and other errors stay silent.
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
        // Bound to mRecyclerView so the adapter calls loadMore when the list nears its end.
        mMoreHomeHotArticalsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mMoreHomeHotArticalsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id and title are passed on, together with this screen's title string.
                MoreHomeHotArticalsResponse.DataBean item = (MoreHomeHotArticalsResponse.DataBean) adapter.getItem(position);
                Util.enterArticalContentActivity(mContext, item.getId(), item.getTitle(), UIUtils.getString(R.string.read_more_daily_good_articals_top_title));
            }
        });
        mRecyclerView.setAdapter(mMoreHomeHotArticalsAdapter);
    }

    private void loadMore() {
        getMoreDailyGoodArticals(mNextRequestPage);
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
        // Load-more is switched off during a refresh so a scroll cannot start a page request at
        // the same time; both callbacks switch it back on for page 1.
        mNextRequestPage = 1;
        mMoreHomeHotArticalsAdapter.setEnableLoadMore(false);
        getMoreDailyGoodArticals(mNextRequestPage);
    }

    private void setData(boolean isRefresh, List<MoreHomeHotArticalsResponse.DataBean> data) {
        // A null list counts as zero items.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the whole list, and the empty view appears if the list is empty.
            mMoreHomeHotArticalsAdapter.setNewData(data);
            mMoreHomeHotArticalsAdapter.setEmptyView(mNoDataView);
        } else {
            // On later pages an empty reply adds nothing but still ends load-more below.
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

    private void getMoreDailyGoodArticals(int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // sn is built from the getUid8 value of the saved uid, the current timestamp and the MD5
        // of that same getUid8 value; it is sent with the token and page number.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("page", page);
        mPresenter.getMoreDailyGoodArticals(map);
    }
}
