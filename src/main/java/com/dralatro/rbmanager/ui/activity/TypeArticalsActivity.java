/*
 * Lists the articles of one category, passed in as a Parcelable "dataBean", with a cover header,
 * pull-to-refresh and paged load-more. refresh resets mNextRequestPage to 1 and requests page 1,
 * and load-more requests whatever page the last successful response reported. Results return to
 * onGetTypeArticalsSuccess or onError, which use mNextRequestPage to tell a refresh apart from a
 * load-more. setData replaces or appends items and ends paging on a short page. EventBus events
 * adjust the view and approve counts of listed articles in place.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateArticalEvent;
import com.dralatro.rbmanager.mode.response.ArticalTypesResponse;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.TypeArticalsPresenter;
import com.dralatro.rbmanager.presenter.view.ITypeArticalsView;
import com.dralatro.rbmanager.ui.adapter.TypeArticalsAdapter;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypeArticalsActivity extends BaseActivity<TypeArticalsPresenter> implements ITypeArticalsView, View.OnClickListener {

    /**
     * A page shorter than this ends paging. For example, 7 items calls loadMoreEnd, while 10 items
     * calls loadMoreComplete and keeps load-more active.
     */
    private static final int PAGE_SIZE = 10;

    private View mNoDataView;
    private TypeArticalsAdapter mTypeArticalsAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    private TextView mBtnReturn;
    private TextView mTopTitle;

    /**
     * A value of 1 marks a refresh in progress. After each successful response it is overwritten
     * with the page number that response reports.
     */
    private int mNextRequestPage = 1;

    private ArticalTypesResponse.DataBean mDataBean;

    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_type_articals;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the category lets a recreated activity keep it. initData, addHeadView,
        // getTypeArticals and item clicks all dereference mDataBean, so it must be present.
        outState.putParcelable("dataBean",mDataBean);
    }

    @Override
    protected TypeArticalsPresenter createPresenter() {
        return new TypeArticalsPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void initView() {
        if (savedInstanceState != null) {
            // A restored bundle takes priority over the intent extra.
            mDataBean = savedInstanceState.getParcelable("dataBean");
        } else {
            mDataBean = getIntent().getParcelableExtra("dataBean");
        }

        mBtnReturn = findViewById(R.id.btn_return);
        mTopTitle = findViewById(R.id.top_title);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The empty view is inflated once here and attached on each refresh in setData.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView mTextView = mNoDataView.findViewById(R.id.empty_text);
        mTextView.setText(R.string.type_articals_no_data);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mTopTitle.setText(mDataBean.getType_name());
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // The adapter must exist before addHeadView adds the header to it. The spinner is shown by
        // hand because calling refresh directly does not fire the SwipeRefreshLayout listener.
        initAdapter();
        addHeadView();
        initRefreshLayout();
        registerEventBus(this);
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    @Override
    public void onGetTypeArticalsSuccess(HotArticalsResponse hotArticalsResponse) {
        if (hotArticalsResponse.getErrno() != 0) {
            // A failed first page stops the spinner and marks paging as ended. A failed later page
            // calls loadMoreFail instead, so that page can be requested again.
            if (mNextRequestPage == 1) {
                mTypeArticalsAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mTypeArticalsAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mTypeArticalsAdapter.loadMoreFail();
            }
            if (hotArticalsResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(hotArticalsResponse.getErrmsg());
            }
        } else {
            if (mNextRequestPage == 1) {
                setData(true, hotArticalsResponse.getData());
                mTypeArticalsAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, hotArticalsResponse.getData());
            }
            // The next page number is taken as-is from the response, and loadMore sends it as the
            // page parameter.
            mNextRequestPage = hotArticalsResponse.getPage();
        }
    }

    @Override
    public void onError(Throwable e) {
        // This branch matches the errno-failure path: page 1 ends paging and stops the spinner,
        // while a later page calls loadMoreFail.
        if (mNextRequestPage == 1) {
            mTypeArticalsAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mTypeArticalsAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mTypeArticalsAdapter.loadMoreFail();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateArticalEvent(UpdateArticalEvent updateArticalEvent) {
        // The view event is checked first, so an event whose view flag is 1 skips the approve
        // branches. Every row whose article_id matches is updated, not just the first one.
        if (updateArticalEvent.getUpdateViewEvent() == 1) {
            List<HotArticalsResponse.DataBean> dataBeans = mTypeArticalsAdapter.getData();
            for (HotArticalsResponse.DataBean dataBean : dataBeans) {
                if (updateArticalEvent.getArticalId() == dataBean.getArticle_id()) {
                    int newView = dataBean.getView() + 1;
                    dataBean.setView(newView);
                }
            }
            // notifyDataSetChanged redraws the whole list, because the matching rows were changed
            // in place.
            mTypeArticalsAdapter.notifyDataSetChanged();
        } else if (updateArticalEvent.getUpdateApproveEvent() == -1) {
            List<HotArticalsResponse.DataBean> dataBeans = mTypeArticalsAdapter.getData();
            for (HotArticalsResponse.DataBean dataBean : dataBeans) {
                if (updateArticalEvent.getArticalId() == dataBean.getArticle_id()) {
                    int newApproves = dataBean.getApprove() - 1;
                    // The count is clamped at zero, so an approve of 0 followed by an unlike gives
                    // -1, which becomes 0.
                    if (newApproves < 0) {
                        newApproves = 0;
                    }
                    dataBean.setApprove(newApproves);
                }
            }
            mTypeArticalsAdapter.notifyDataSetChanged();
        } else if (updateArticalEvent.getUpdateApproveEvent() == 1) {
            List<HotArticalsResponse.DataBean> dataBeans = mTypeArticalsAdapter.getData();
            for (HotArticalsResponse.DataBean dataBean : dataBeans) {
                if (updateArticalEvent.getArticalId() == dataBean.getArticle_id()) {
                    int newApproves = dataBean.getApprove() + 1;
                    dataBean.setApprove(newApproves);
                }
            }
            mTypeArticalsAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        mTypeArticalsAdapter = new TypeArticalsAdapter();
        // The load-more listener is bound to mRecyclerView, and each trigger requests
        // mNextRequestPage.
        mTypeArticalsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mTypeArticalsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's id and title are passed on together with this category's
                // name.
                HotArticalsResponse.DataBean dataBean = (HotArticalsResponse.DataBean) adapter.getItem(position);
                Util.enterArticalContentActivity(mContext, dataBean.getArticle_id(), dataBean.getArticle_title(), mDataBean.getType_name());
            }
        });
        mRecyclerView.setAdapter(mTypeArticalsAdapter);
    }

    private void addHeadView(){
        View headView = getLayoutInflater().inflate(R.layout.type_articals_head_view_layout,(ViewGroup) mRecyclerView.getParent(),false);
        ImageView imageView = headView.findViewById(R.id.type_cover);
        // The header shows the category cover image, loaded with the GlideUtil options for this
        // screen.
        GlideUtil.load(mContext,mDataBean.getType_cover(),imageView,GlideUtil.getTypeArticalsOptions());
        mTypeArticalsAdapter.addHeaderView(headView);
    }

    private void loadMore() {
        getTypeArticals(mNextRequestPage);
    }

    /**
     * 初始化 RefreshLayout
     */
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
        // Load-more is disabled while page 1 loads and turned back on in both response callbacks.
        mTypeArticalsAdapter.setEnableLoadMore(false);
        getTypeArticals(mNextRequestPage);
    }

    private void setData(boolean refresh, List<HotArticalsResponse.DataBean> data) {
        // Null data counts as size 0, so a null refresh result is set as the new data, shows the
        // empty view and ends paging.
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            mTypeArticalsAdapter.setNewData(data);
            mTypeArticalsAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mTypeArticalsAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mTypeArticalsAdapter.loadMoreEnd(false);
        } else {
            mTypeArticalsAdapter.loadMoreComplete();
        }
    }

    /**
     * 获取分类文章列表
     */
    private void getTypeArticals(int page) {
        // Without a login no request is sent, so neither onGetTypeArticalsSuccess nor onError runs
        // for this call.
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("type_id", mDataBean.getType_id());
        // page is 1 for a refresh, or else the value the last successful response reported.
        map.put("page", page);
        mPresenter.getTypeArticals(map);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

}
