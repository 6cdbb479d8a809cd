/*
 * Shows the user's repair orders as a paged list, with pull-to-refresh and load-more. Each request
 * asks for 10 items. The first page is sent without a date, and each later page sends the
 * created_at of the last item received. mLoadingMore and mRefreshPending hold a refresh back while
 * a load-more is in flight, and that load-more's answer is then dropped. Errno 6003 or 7200
 * triggers a token refresh followed by a first-page reload. The FinishRepairDetailEvent and
 * CancelRepairEvent events also reload the list.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.event.CancelRepairEvent;
import com.dralatro.rbmanager.jixiu.mode.event.FinishRepairDetailEvent;
import com.dralatro.rbmanager.jixiu.mode.response.HistoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.RepairHistoryPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IRepairHistoryView;
import com.dralatro.rbmanager.jixiu.ui.adapter.RepairHistoryAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 维修记录页面
 */

public class RepairHistoryActivity extends BaseActivity<RepairHistoryPresenter> implements IRepairHistoryView, View.OnClickListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mBtnReturn;
    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private RepairHistoryAdapter mRepairHistoryAdapter;

    /**
     * Paging cursor. When it is empty, the next response is treated as a first page and no "date"
     * is sent; otherwise it holds the created_at of the last item shown.
     */
    private String mNextCreateAt;

    /**
     * True while a load-more request is in flight. A refresh asked for meanwhile is held in
     * mRefreshPending and started when that request answers, whose result is then dropped.
     */
    private boolean mLoadingMore;
    private boolean mRefreshPending;

    private BaseProgressDialog mBaseProgressDialog;
    private OauthTokenResponse mOauthTokenResponse;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair_history;
    }

    @Override
    protected RepairHistoryPresenter createPresenter() {
        return new RepairHistoryPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void initView() {
        mBtnReturn = findViewById(R.id.btn_return);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it when the list is empty.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_repair_history_list_empty, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void initData() {
        // Execution continues even if the token is null; getRepairHistory and refreshToken then
        // return without calling the presenter.
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // The adapter must exist before refresh() runs, because refresh calls setEnableLoadMore on
        // it.
        initAdapter();
        initRefreshLayout();
        registerEventBus(this);
        // The spinner is turned on directly, since the initial load calls refresh() rather than
        // coming from a pull; the first-page answer turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both events reload from the first page, or are held back by refresh() if a load-more is
     * still in flight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishRepairDetailEvent(FinishRepairDetailEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCancelRepairEvent(CancelRepairEvent event) {
        refresh();
    }

    @Override
    public void onGetRepairHistorySuccess(HistoryResponse response) {
        // Clears mLoadingMore for every history answer. If a refresh was held back, it starts now
        // and this page is discarded.
        if (consumeStaleLoadMore()) {
            return;
        }
        if (response.getOk() == 0) {
            UIUtils.showToast(response.getMsg());
            // Same token-expiry codes as the submit screen; any other failure settles the list
            // state.
            if (response.getErrno() == 6003 || response.getErrno() == 7200) {
                refreshToken();
            } else {
                // An empty cursor means this answered a first-page load: stop the spinner, mark
                // the end and show the empty view. Otherwise the load-more is marked failed so the
                // user can retry it.
                if (TextUtils.isEmpty(mNextCreateAt)) {
                    mRepairHistoryAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mRepairHistoryAdapter.loadMoreEnd();
                    mRepairHistoryAdapter.setEmptyView(mNoDataView);
                } else {
                    mRepairHistoryAdapter.loadMoreFail();
                }
            }
        } else if (response.getOk() == 1) {
            // A first-page answer replaces the list and re-enables load-more, which refresh() had
            // disabled.
            if (TextUtils.isEmpty(mNextCreateAt)) {
                setData(true, response.getData().getData(), response.getData().isIs_end());
                mRepairHistoryAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(false, response.getData().getData(), response.getData().isIs_end());
            }

            if (response.getData().getData() != null && response.getData().getData().size() > 0) {
                // Advances the cursor. If the page's last item has created_at X, the next
                // load-more sends date=X. An empty page resets the cursor, so the next answer
                // counts as a first page.
                mNextCreateAt = response.getData().getData().get(response.getData().getData().size() - 1).getCreated_at();
            } else {
                mNextCreateAt = "";
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response) {
        // Closes the dialog opened by refreshToken.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            Util.refreshToken(response);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }
            // After a new token, the list restarts from the first page rather than retrying the
            // page that failed.
            refresh();
        } else {
            UIUtils.showToast(response.getMsg());
            if (response.getOk() == -3) {
                //返回到维修登录页面
                Util.enterJiXiuActivity(mContext);
            } else if (TextUtils.isEmpty(mNextCreateAt)) {
                mRepairHistoryAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mRepairHistoryAdapter.loadMoreEnd();
            } else {
                mRepairHistoryAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        // Only type 1 goes through the stale check; type 2 answers a token refresh and leaves the
        // load-more flags untouched.
        if (type == 1 && consumeStaleLoadMore()) {
            return;
        }
        if (type == 1) {
            if (TextUtils.isEmpty(mNextCreateAt)) {
                mRepairHistoryAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mRepairHistoryAdapter.loadMoreEnd();
            } else {
                mRepairHistoryAdapter.loadMoreFail();
            }
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        }

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initAdapter() {
        mRepairHistoryAdapter = new RepairHistoryAdapter();
        // Binding to mRecyclerView lets the adapter call loadMore as the user nears the end of the
        // list.
        mRepairHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mRepairHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryResponse.DataBeanX.DataBean bean = (HistoryResponse.DataBeanX.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_history:
                    case R.id.history_content:
                        // Status 100 opens the waiting screen and every other status opens the
                        // detail screen; both are keyed by the item's sn.
                        if (bean.getStatus() == 100) {
                            String sn = bean.getSn();
                            Util.enterRepairWaitActivity(mContext, sn);
                        } else {
                            Util.enterRepairDetailActivity(mContext, bean.getSn());
                        }
                        break;
                    case R.id.btn_appraise:
                        enterAppraiseActivity(bean.getSn());
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mRepairHistoryAdapter);
    }

    private void loadMore() {
        // Set before the request, so a refresh asked for during it is held back instead of racing
        // it.
        mLoadingMore = true;
        getRepairHistory(mNextCreateAt);
    }

    private boolean consumeStaleLoadMore() {
        // Example: a load-more is sent, then the user pulls to refresh, which sets
        // mRefreshPending. When the load-more answers, stale is true and the flags are cleared.
        // Because mLoadingMore is already false, refresh() can then send its request.
        boolean stale = mLoadingMore && mRefreshPending;
        mLoadingMore = false;
        if (stale) {
            mRefreshPending = false;
            refresh();
        }
        return stale;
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
        // Only holds the refresh back; consumeStaleLoadMore starts it when the current load-more
        // answers.
        if (mLoadingMore) {
            mRefreshPending = true;
            return;
        }
        mNextCreateAt = "";
        // Disabled so load-more cannot fire while the cursor has been reset and the first page is
        // loading.
        mRepairHistoryAdapter.setEnableLoadMore(false);
        getRepairHistory(mNextCreateAt);
    }

    private void setData(boolean isRefresh, List<HistoryResponse.DataBeanX.DataBean> list, boolean isEnd) {
        // A null list counts as size 0, so a null load-more page adds nothing.
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mRepairHistoryAdapter.setNewData(list);
            mRepairHistoryAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mRepairHistoryAdapter.addData(list);
            }
        }
        // isEnd stops further load-more calls; otherwise loadMoreComplete lets the next page be
        // requested.
        if (isEnd) {
            mRepairHistoryAdapter.loadMoreEnd(false);
        } else {
            mRepairHistoryAdapter.loadMoreComplete();
        }
    }

    private void enterAppraiseActivity(String sn) {
        Intent intent = new Intent(mContext, AppraiseActivity.class);
        intent.putExtra("sn", sn);
        startActivity(intent);
    }

    private void showProgressDialog() {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.add_device_find_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    private void getRepairHistory(String date) {
        if (mOauthTokenResponse == null) {
            return;
        }

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String appSecret = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", appSecret);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        // The date is omitted for the first page; the page size is fixed at 10.
        if (!TextUtils.isEmpty(date)) {
            map.put("date", date);
        }
        map.put("number", 10);
        mPresenter.getRepairHistory(map);
    }

    private void refreshToken() {
        if (mOauthTokenResponse == null) {
            return;
        }

        // The dialog is shown before the request; onRefreshTokenSuccess and onError type 2 dismiss
        // it.
        showProgressDialog();
        String refreshToken = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String appSecret = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", appSecret);
        map.put("grant_type", "refresh_token");
        map.put("refresh_token", refreshToken);
        mPresenter.refreshToken(map);
    }
}
