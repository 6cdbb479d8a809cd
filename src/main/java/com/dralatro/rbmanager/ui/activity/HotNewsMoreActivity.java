/*
 * Shows a paged list of hot articles with pull-to-refresh and load-more on scroll, and opens an
 * article's content page when an item is tapped. Refresh and load-more both go through
 * getMoreHomeHotArticals, which signs the request with the stored registration data and hands it
 * to the presenter. The presenter answers through onGetMoreHomeHotArticalsSuccess or onError.
 * mNextRequestPage is the shared state: refresh resets it to 1, each callback checks it to decide
 * whether the answer replaces the list or extends it, and a successful answer sets it to the page
 * number the server returns. If no registration data is stored, relogin is called and no request
 * is sent.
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
import com.dralatro.rbmanager.presenter.MoreHomeHotArticalsPresenter;
import com.dralatro.rbmanager.presenter.view.IMoreHomeHotArticalsView;
import com.dralatro.rbmanager.ui.adapter.MoreHomeHotArticalsAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 更多热点文章页
 */

public class HotNewsMoreActivity extends BaseActivity<MoreHomeHotArticalsPresenter> implements IMoreHomeHotArticalsView, View.OnClickListener {

    /**
     * 每页请求大小
     */
    private static final int PAGE_SIZE = 10;

    private TextView mBtnReturn;

    private RecyclerView mRecyclerView;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Empty-state layout for a refreshed first page with no items; inflated once in initView and
     * handed to the adapter in setData.
     */
    private View mNoDataView;

    private MoreHomeHotArticalsAdapter mMoreHomeHotArticalsAdapter;

    /**
     * 下次请求页数
     */
    private int mNextRequestPage = 1;

    /**
     * 手机号注册信息
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected MoreHomeHotArticalsPresenter createPresenter() {
        return new MoreHomeHotArticalsPresenter(this);
    }

    @Override
    public void initView() {
        TextView title = findViewById(R.id.top_title);
        title.setText(R.string.hot_news_more_title_text);

        mBtnReturn = findViewById(R.id.btn_return);

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        // Inflated against the list's parent so its layout params resolve, but not attached; the
        // adapter shows it later as the empty view.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = mNoDataView.findViewById(R.id.empty_text);
        textView.setText(R.string.hot_news_more_no_data);
    }

    @Override
    public void initData() {
        // When nothing is stored the field stays null, and every later request returns early in
        // getMoreHomeHotArticals.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);

        // The adapter must exist before refresh runs, because refresh calls setEnableLoadMore on
        // it; initAdapter in turn needs mRecyclerView from initView.
        initAdapter();
        initRefreshLayout();

        // setRefreshing(true) only shows the spinner and doesn't fire onRefresh, so the first page
        // is requested directly.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_return) {
            finish();
        }
    }

    /**
     * 获取更多热点文章成功回调
     *
     * @param response 返回结果
     */
    @Override
    public void onGetMoreHomeHotArticalsSuccess(MoreHomeHotArticalsResponse response) {
        // A non-zero errno is a failed answer, and the page counter decides which UI state to
        // undo: on page 1 the spinner stops and load-more is re-enabled then marked ended; on
        // later pages the footer shows a failure so the same page can be retried.
        if (response.getErrno() != 0) {
            if (mNextRequestPage == 1) {
                mMoreHomeHotArticalsAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mMoreHomeHotArticalsAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mMoreHomeHotArticalsAdapter.loadMoreFail();
            }
            // Errno 8002 sends the user to log in again; any other error shows the server's
            // message.
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Page 1 means this answers a refresh, so the list is replaced and the spinner
            // stopped; a higher page means a load-more, so items are appended.
            if (mNextRequestPage == 1) {
                setData(true, response.getData());
                mMoreHomeHotArticalsAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, response.getData());
            }
            // The server reports the page to ask for next: if a refresh (page 1) returns 2, the
            // next load-more requests page 2. Failures leave the counter unchanged.
            mNextRequestPage = response.getPage();
        }
    }

    /**
     * 获取更多热点文章失败回调
     *
     * @param e 错误信息
     */
    @Override
    public void onError(Throwable e) {
        // Same list reset as the errno branch; only unknown host and SSL handshake failures also
        // get a toast.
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

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mMoreHomeHotArticalsAdapter = new MoreHomeHotArticalsAdapter();
        mMoreHomeHotArticalsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mMoreHomeHotArticalsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to DataBean, so the adapter must hold only DataBean items; the
                // article page gets its id, title and this page's title string.
                MoreHomeHotArticalsResponse.DataBean dataBean = (MoreHomeHotArticalsResponse.DataBean) adapter.getItem(position);
                Util.enterArticalContentActivity(mContext, dataBean.getId(), dataBean.getTitle(),
                        UIUtils.getString(R.string.hot_news_more_title_text));
            }
        });
        mRecyclerView.setAdapter(mMoreHomeHotArticalsAdapter);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Uses the page from the last successful answer, so after a failed load-more the retry
        // asks for the same page again.
        getMoreHomeHotArticals(mNextRequestPage);
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Load-more is off during a refresh so a scroll-triggered load can't run while the counter
        // is reset to 1; both callbacks switch it back on.
        mNextRequestPage = 1;
        mMoreHomeHotArticalsAdapter.setEnableLoadMore(false);
        getMoreHomeHotArticals(mNextRequestPage);
    }

    /**
     * 添加更多数据到适配器
     *
     * @param isRefresh   是否刷新
     * @param moreDatas   更多数据
     */
    private void setData(boolean isRefresh, List<MoreHomeHotArticalsResponse.DataBean> moreDatas) {
        // A null list counts as zero items.
        final int size = moreDatas == null ? 0 : moreDatas.size();
        if (isRefresh) {
            // A refresh replaces the whole list; the empty view is set here so it can appear only
            // after a first page has arrived.
            mMoreHomeHotArticalsAdapter.setNewData(moreDatas);
            mMoreHomeHotArticalsAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mMoreHomeHotArticalsAdapter.addData(moreDatas);
            }
        }
        // A short page ends paging: with PAGE_SIZE 10, a page of 7 items calls loadMoreEnd(false),
        // while exactly 10 call loadMoreComplete and the next scroll to the end requests another
        // page, which may come back empty.
        if (size < PAGE_SIZE) {
            mMoreHomeHotArticalsAdapter.loadMoreEnd(false);
        } else {
            mMoreHomeHotArticalsAdapter.loadMoreComplete();
        }
    }

    /**
     * 获取热点文章
     *
     * @param page 请求页数
     */
    private void getMoreHomeHotArticals(int page) {
        // Without registration data no request is sent, so neither callback runs.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // sn combines Util.getUid8 of the uid, the current timestamp and the MD5 of that same
        // getUid8 value; it is rebuilt on each call, so each request carries a fresh timestamp.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("sn", sn);
        requestParams.put("token", token);
        // The page number is the only parameter that differs between a refresh and a load-more.
        requestParams.put("page", page);

        mPresenter.getMoreHomeHotArticals(requestParams);
    }

    /**
     * 是否启用滑动关闭功能
     *
     * @return true，启用；false，关闭
     */
    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_hot_news_more;
    }
}
