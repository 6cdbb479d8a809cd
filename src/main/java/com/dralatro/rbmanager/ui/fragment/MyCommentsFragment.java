/*
 * Shows the signed-in user's comments as a paged, pull-to-refresh list, grouped under activity
 * headers. loadData and swipe-refresh both go through refresh, which resets the page to 1, while
 * the adapter's load-more callback asks for the page held in mNextRequestPage. Each request
 * carries a signature and the access token and goes to MyCommentsPresenter. The reply comes back
 * through onGetMyCommentsSuccess, which flattens each activity into a header row plus its comment
 * rows and hands them to setData, or through onError. Every callback checks the page counter to
 * tell a first load from an appended page.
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
import com.dralatro.rbmanager.mode.entity.MyCommentsSection;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MyCommentsResponse;
import com.dralatro.rbmanager.presenter.MyCommentsPresenter;
import com.dralatro.rbmanager.presenter.view.IMyCommentsView;
import com.dralatro.rbmanager.ui.adapter.MyCommentsSectionAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * description : 我的评论列表
 */
public class MyCommentsFragment extends BaseFragment<MyCommentsPresenter> implements IMyCommentsView {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MyCommentsSectionAdapter mMyCommentsSectionAdapter;
    private View mNoDataView;
    /**
     * Login data read in initData; when it is null, relogin is started and getMyComment sends
     * nothing.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private static final int PAGE_SIZE = 10;

    /**
     * Page to request next. refresh resets it to 1, and each successful response overwrites it
     * with the page value the server returns.
     */
    private int mNextRequestPage = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected MyCommentsPresenter createPresenter() {
        return new MyCommentsPresenter(this);
    }

    @Override
    public void initView(View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // Inflated against the RecyclerView's parent without attaching it; it becomes the
        // adapter's empty view only when a first page is applied in setData.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyTextView = mNoDataView.findViewById(R.id.empty_text);
        emptyTextView.setText(R.string.personal_my_publish_no_data);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            //跳到登录界面，重新登录
            mActivity.relogin();
        }
    }

    @Override
    public void initListener() {
        // The adapter is created here, and refresh, called from loadData, calls setEnableLoadMore
        // on it, so this must run before loadData.
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected void loadData() {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    /**
     * 列表
     * @param myCommentsResponse
     */
    @Override
    public void onGetMyCommentsSuccess(MyCommentsResponse myCommentsResponse) {
        // A non-zero errno ends the attempt. On a first load the spinner stops and paging is
        // closed; on a later page the footer is marked failed so the user can retry. errno 8002
        // restarts login and any other code shows errmsg.
        if (myCommentsResponse.getErrno() != 0) {
            if (mNextRequestPage == 1) {
                mMyCommentsSectionAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                //无数据
                mMyCommentsSectionAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mMyCommentsSectionAdapter.loadMoreFail();
            }
            //用户未登录
            if (myCommentsResponse.getErrno() == 8002) {
                //跳到登录界面，重新登录
                mActivity.relogin();
            } else {
                UIUtils.showToast(myCommentsResponse.getErrmsg());
            }
        } else {
            List<MyCommentsSection> list = new ArrayList<>();
            MyCommentsSection section;
            // Each data bean yields one header row with its activity name, then one row per
            // comment. Every row keeps its parent bean, so the click handler can read the activity
            // from any row.
            for (MyCommentsResponse.DataBean dataBean : myCommentsResponse.getData()) {
                section = new MyCommentsSection(true, dataBean.getActivity_name(), dataBean);
                list.add(section);
                for (MyCommentsResponse.DataBean.CommentsBean commentsBean : dataBean.getComments()) {
                    section = new MyCommentsSection(commentsBean, dataBean);
                    list.add(section);
                }
            }
            if (mNextRequestPage == 1) {
                setData(true, list);
                mMyCommentsSectionAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, list);
            }
            // The counter takes the server's page value rather than adding one, so the next
            // load-more asks for whatever page the response reports.
            mNextRequestPage = myCommentsResponse.getPage();
        }
    }

    @Override
    public void onError(Throwable tr) {
        // Resets the list the same way as an errno failure; only unknown-host and SSL handshake
        // errors also raise a toast.
        if (mNextRequestPage == 1) {
            mMyCommentsSectionAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mMyCommentsSectionAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mMyCommentsSectionAdapter.loadMoreFail();
        }
        if (tr instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (tr instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initAdapter() {
        mMyCommentsSectionAdapter = new MyCommentsSectionAdapter(R.layout.list_item_my_comments_list_layout,
                R.layout.list_item_my_comments_list_head_layout,
                null);
        mMyCommentsSectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mMyCommentsSectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on the comment child opens the activity screen with the parent bean's
                // tag id and name.
                MyCommentsSection myCommentsSection = (MyCommentsSection) (adapter.getItem(position));
                int id = view.getId();
                if (id == R.id.comment) {
                    int dataBeanId = myCommentsSection.dataBean.getActivity_tag_id();
                    String dataBeanName = myCommentsSection.dataBean.getActivity_name();
                    Util.enterJoinActivityActivity(getActivity(), dataBeanId, dataBeanName);
                }
            }
        });
        mMyCommentsSectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mRecyclerView.setAdapter(mMyCommentsSectionAdapter);
    }

    private void loadMore() {
        getMyComment(mNextRequestPage);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Load-more is switched off until a first-page response switches it back on, so a load-more
     * cannot start while page 1 is in flight.
     */
    private void refresh() {
        mNextRequestPage = 1;
        mMyCommentsSectionAdapter.setEnableLoadMore(false);
        getMyComment(mNextRequestPage);
    }

    private void setData(boolean isRefresh, List<MyCommentsSection> data) {
        // The size counts flattened rows, headers included. Two activities with three comments
        // each give 8 rows, which is below PAGE_SIZE, so loadMoreEnd(false) ends paging; 10 or
        // more rows leave load-more open.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces every row instead of appending.
            mMyCommentsSectionAdapter.setNewData(data);
            mMyCommentsSectionAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mMyCommentsSectionAdapter.addData(data);
            }
        }

        if (size < PAGE_SIZE) {
            mMyCommentsSectionAdapter.loadMoreEnd(false);
        } else {
            mMyCommentsSectionAdapter.loadMoreComplete();
        }
    }

    /**
     * 获取我的评论
     */
    private void getMyComment(int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The signature is built from the user id converted by Util.getUid8, a current timestamp
        // and the MD5 of that converted id, and is rebuilt for each request.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", accessToken);
        map.put("page", page);
        mPresenter.getMyComments(map);
    }

}
