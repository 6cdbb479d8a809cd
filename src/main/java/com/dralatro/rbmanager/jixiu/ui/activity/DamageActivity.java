/*
 * Shows a fault self-test screen for one device category: a three-column grid of fault types above
 * a paged, pull-to-refresh list of self-test entries. Loading the fault types fills the grid with
 * a leading "全部" entry and then requests page 1 of the list; tapping a type or pulling down starts
 * again at page 1, and scrolling to the end asks for the next page. Each request signs itself with
 * the stored OAuth access token, and mType records which request went out last. When the server
 * reports an expired token, the token is refreshed behind a progress dialog and that request is
 * sent again.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.entity.DamageType;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestDamageResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestListResponse;
import com.dralatro.rbmanager.jixiu.presenter.SelfTestPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.ISelfTestView;
import com.dralatro.rbmanager.jixiu.ui.adapter.DamageTypeRvAdapter;
import com.dralatro.rbmanager.jixiu.ui.adapter.SelfTestListAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 故障自测页面
 */
public class DamageActivity extends BaseActivity<SelfTestPresenter> implements ISelfTestView, View.OnClickListener {

    /**
     * Sent as the "count" parameter of each list request. The end of the list is decided by the
     * server's isEnd flag, not by how many rows come back.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Exactly one of these four containers is visible at a time; updateLayoutState switches
     * between them.
     */
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private View mEmptyView;
    private TextView mBtnRetry;
    private TextView mBtnReturn;

    /**
     * mRecyclerView holds the fault-type grid and mRecyclerView1 holds the paged self-test list.
     */
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView1;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DamageTypeRvAdapter mDamageTypeRvAdapter;
    private SelfTestListAdapter mSelfTestListAdapter;

    /**
     * 下一次请求的页码，第一页为1
     */
    private int mNextRequestPage = 1;
    /**
     * Null means there is no stored token, and each request method then returns without sending
     * anything.
     */
    private OauthTokenResponse mOauthTokenResponse;
    private View mNoDataView;
    /**
     * 1：获取故障选项
     * 2：获取故障列表
     */
    private int mType;
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * 设备类别ID
     */
    private int mId;
    /**
     * 当前选择的id
     */
    private int mDamageId;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the category id so that initView can restore it after the activity is recreated,
        // instead of reading the launching intent again.
        outState.putInt("id", mId);
    }

    @Override
    protected SelfTestPresenter createPresenter() {
        return new SelfTestPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_damage;
    }

    @Override
    public void initView() {
        // A saved state takes priority. On a first launch the id comes from the "id" extra and
        // defaults to 0 when the extra is absent.
        if (savedInstanceState != null) {
            mId = savedInstanceState.getInt("id");
        } else {
            mId = getIntent().getIntExtra("id", 0);
        }
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // initDamageTypeRV must run before initSelfTestListRV, because the empty view built there
        // uses mRecyclerView's parent.
        initDamageTypeRV();
        initSelfTestListRV();
    }

    @Override
    public void initData() {
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse == null) {
            // No return follows, so the screen stays open; the later request methods stop on their
            // own null-token checks.
            Util.enterJiXiuActivity(mContext);
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // The list adapter must exist before the first request. A successful fault-type response
        // calls refresh(), and refresh() uses mSelfTestListAdapter.
        initAdapter();
        initRefreshLayout();
        getSelfTestDamage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.btn_return:
                finish();
                break;
            // 重试
            case R.id.btn_retry:
                getSelfTestDamage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetSelfTestDamageSuccess(SelfTestDamageResponse response) {
        // ok is 1 on success. When ok is 0, errno picks the reaction, and any other ok value is
        // ignored.
        if (response.getOk() == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            updateLayoutState(Constant.NetLoadState.Success);
            updateDamageTypeRV(response);
        } else if (response.getOk() == 0) {
            // The fail layout is shown first. Errno 7013 or 7015 then switches back to content
            // with only the "全部" option, so the list is still requested. Errno 6003 or 7200 leaves
            // the fail layout up while the token is refreshed and the request is replayed.
            updateLayoutState(Constant.NetLoadState.Fail);
            if (response.getErrno() == 7013
                    || response.getErrno() == 7015) {
                updateLayoutState(Constant.NetLoadState.Success);
                updateDamageTypeRV(null);
            } else if (response.getErrno() == 6003
                    || response.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onGetSelfTestListSuccess(SelfTestListResponse response) {
        if (response.getOk() == 1) {
            // A next page of 1 marks a refresh, whose rows replace the list; a higher page marks a
            // load-more, whose rows are appended.
            if (mNextRequestPage == 1) {
                setData(true, response.getData().getData(), response.getData().isIsEnd());
                mSelfTestListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, response.getData().getData(), response.getData().isIsEnd());
            }
            // The page advances only while more data remains. For example, page 1 with isEnd false
            // sets the next page to 2, and the next scroll to the bottom requests page 2.
            if (!response.getData().isIsEnd()) {
                mNextRequestPage++;
            }
        } else if (response.getOk() == 0) {
            // On failure, the refresh state is undone the same way as on success: load-more is
            // re-enabled and the spinner stops.
            if (mNextRequestPage == 1) {
                mSelfTestListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mSelfTestListAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mSelfTestListAdapter.loadMoreFail();
            }
            UIUtils.showToast(response.getMsg());
            if (response.getErrno() == 7013
                    || response.getErrno() == 7015) {
                // For errno 7013 or 7015, a refresh clears the list and shows the no-data view,
                // while a load-more keeps the existing rows and marks the end.
                if (mNextRequestPage == 1) {
                    setData(true, null, true);
                } else {
                    setData(false, null, true);
                }
            } else if (response.getErrno() == 6003
                    || response.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response) {
        // The dialog was opened by refreshToken and is closed here whatever the outcome.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            // 刷新成功后保存，然后再次发请求
            Util.refreshToken(response);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }
            // mType names the request that hit the expired token, and that request is sent again
            // with the new token. The list is retried at the same page that failed.
            if (mType == 1) {
                getSelfTestDamage();
            } else if (mType == 2) {
                getSelfTestList(mNextRequestPage);
            }
        } else {
            UIUtils.showToast(response.getMsg());
            if (response.getOk() == -3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int type) {
        // type matches the request that failed: 1 for fault types, 2 for the list page, 3 for the
        // token refresh.
        if (type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (type == 2) {
            if (mNextRequestPage == 1) {
                mSelfTestListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mSelfTestListAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mSelfTestListAdapter.loadMoreFail();
            }
        } else if (type == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        }
        // The network-specific toasts are shown in addition to the per-type handling above.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 初始化容器
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        // Retry reloads the fault types, which reloads the list in turn.
        mBtnRetry.setOnClickListener(this);
    }

    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化故障类型RecyclerView
     */
    private void initDamageTypeRV() {
        mDamageTypeRvAdapter = new DamageTypeRvAdapter();
        mDamageTypeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one type can be selected. Tapping the already selected one does nothing,
                // and tapping another selects it and clears all others.
                DamageType damageType = (DamageType) adapter.getItem(position);
                if (damageType.getIsSelect()) {
                    return;
                }
                ArrayList<DamageType> data = (ArrayList<DamageType>) adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    DamageType type = data.get(i);
                    if (position == i) {
                        type.setSelect(!type.getIsSelect());
                    } else {
                        if (type.getIsSelect()) {
                            type.setSelect(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                if (damageType.getIsSelect()) {
                    // Position 0 is always the "全部" entry added in updateDamageTypeRV. It maps to
                    // -1, which makes getSelfTestList leave out the damage_id filter.
                    if (position == 0) {
                        mDamageId = -1;
                    } else {
                        mDamageId = damageType.getDataBean().getId();
                    }
                    mSwipeRefreshLayout.setRefreshing(true);
                    refresh();
                }
            }
        });
        mRecyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Fault types are laid out in three columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mDamageTypeRvAdapter);
    }

    /**
     * 初始化故障列表RecyclerView
     */
    private void initSelfTestListRV() {
        mRecyclerView1 = findViewById(R.id.recyclerview1);
        mRecyclerView1.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView1.setLayoutManager(linearLayoutManager);

        // 空数据视图，父布局为mRecyclerView的父布局
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyTv = mNoDataView.findViewById(R.id.empty_text);
        emptyTv.setText(R.string.damage_self_test_list_no_data);
    }

    /**
     * 填充故障类型数据
     */
    private void updateDamageTypeRV(SelfTestDamageResponse response) {
        /*
            增加 【全部】选项
         */
        SelfTestDamageResponse.DataBean dataBean = new SelfTestDamageResponse.DataBean();
        // -1 is the sentinel for "no fault-type filter", checked in getSelfTestList.
        dataBean.setId(-1);
        dataBean.setTitle("全部");
        // The "全部" entry starts selected, so the initial list shows every fault type.
        DamageType damageType = new DamageType(dataBean, true);
        ArrayList<DamageType> datas = new ArrayList<>();
        datas.add(damageType);

        // A null response (errno 7013 or 7015) or an empty data list leaves only the "全部" option.
        if (response != null && response.getData().size() > 0) {
            for (SelfTestDamageResponse.DataBean bean : response.getData()) {
                datas.add(new DamageType(bean, false));
            }
        }
        mDamageTypeRvAdapter.setNewData(datas);
        // 根据默认选项请求列表
        mDamageId = -1;
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mSelfTestListAdapter = new SelfTestListAdapter();
        // The load-more listener is bound to mRecyclerView1, so scrolling that list to its end
        // calls loadMore().
        mSelfTestListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView1);
        mSelfTestListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelfTestListResponse.DataBeanX.DataBean dataBean = (SelfTestListResponse.DataBeanX.DataBean) adapter.getItem(position);
                // The detail screen receives the entry's id and title as the "id" and "title"
                // extras.
                enterDamageDetailActivity(dataBean.getId(), dataBean.getTitle());
            }
        });
        mRecyclerView1.setAdapter(mSelfTestListAdapter);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // mNextRequestPage was already advanced by the last successful page, so this fetches the
        // following page.
        getSelfTestList(mNextRequestPage);
    }

    /**
     * 初始化下拉刷新布局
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
     * Shared by pull-to-refresh, type selection and the initial type load. Load-more stays
     * disabled until the page-1 response or error re-enables it, so a page-2 request cannot
     * overlap a refresh.
     */
    private void refresh() {
        // 从第一页开始请求
        mNextRequestPage = 1;
        // 请求期间关闭上拉加载
        mSelfTestListAdapter.setEnableLoadMore(false);
        getSelfTestList(mNextRequestPage);
    }

    /**
     * 填充数据到Adapter
     *
     * @param isRefresh      是否刷新操作
     * @param dataBeanList   数据
     * @param isEnd          是否全部加载完毕
     */
    private void setData(boolean isRefresh, List<SelfTestListResponse.DataBeanX.DataBean> dataBeanList, boolean isEnd) {
        // A null list counts as zero rows, so error paths can call this with null.
        int size = dataBeanList == null ? 0 : dataBeanList.size();

        if (isRefresh) {
            // On refresh, the rows are replaced (null empties the list) and the no-data view is
            // attached, so an empty first page shows it.
            mSelfTestListAdapter.setNewData(dataBeanList);
            mSelfTestListAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mSelfTestListAdapter.addData(dataBeanList);
            }
        }

        if (isEnd) {
            mSelfTestListAdapter.loadMoreEnd(false);
        } else {
            mSelfTestListAdapter.loadMoreComplete();
        }
    }

    /**
     * 显示ProgressDialog
     */
    private void showProgressDialog() {
        // A dialog still attached from an earlier call is removed first, so only one "progress"
        // dialog exists. Committing immediately makes isAdded reflect that change at once.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.add_device_find_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }


    /**
     * 进入故障自测详情页面
     */
    private void enterDamageDetailActivity(int id, String title) {
        Intent intent = new Intent(mContext, DamageDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 获取故障选项
     */
    private void getSelfTestDamage() {
        // Without a token, nothing is sent and the layout keeps its current state.
        if (mOauthTokenResponse == null) {
            return;
        }
        // Recorded before sending, so onRefreshTokenSuccess knows to replay this request.
        mType = 1;
        // Only this request shows the full-screen loading container; list requests rely on the
        // swipe spinner and the load-more footer.
        updateLayoutState(Constant.NetLoadState.Loading);
        String deviceId = Util.getDeviceId(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getRepairFaqSN(mContext);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("device_id", deviceId);
        parameters.put("t", t);
        parameters.put("sn", sn);
        parameters.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        parameters.put("machine_category_id", mId);

        mPresenter.getSelfTestDamage(parameters);
    }

    /**
     * 获取故障列表
     */
    private void getSelfTestList(int page) {
        if (mOauthTokenResponse == null) {
            return;
        }
        // Marks the list as the request to replay after a token refresh, using mNextRequestPage as
        // the page.
        mType = 2;
        String deviceId = Util.getDeviceId(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getRepairFaqSN(mContext);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("device_id", deviceId);
        parameters.put("t", t);
        parameters.put("sn", sn);
        parameters.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        parameters.put("machine_category_id", mId);
        // With "全部" selected (mDamageId of -1), damage_id is omitted and entries of every fault
        // type are listed.
        if (mDamageId != -1) {
            parameters.put("damage_id", mDamageId);
        }
        parameters.put("page", page);
        parameters.put("count", PAGE_SIZE);

        mPresenter.getSelfTestList(parameters);
    }

    /**
     * 刷新access token and refresh token
     */
    private void refreshToken() {
        if (mOauthTokenResponse == null) {
            return;
        }
        // The dialog stays up until onRefreshTokenSuccess, or onError with type 3, dismisses it.
        showProgressDialog();
        String refreshToken = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ua", ua);
        paramsMap.put("t", t);
        paramsMap.put("sn", sn);
        // The stored refresh token is exchanged for new tokens, which onRefreshTokenSuccess saves
        // through Util.refreshToken.
        paramsMap.put("grant_type", "refresh_token");
        paramsMap.put("refresh_token", refreshToken);
        mPresenter.refreshToken(paramsMap);
    }


}
