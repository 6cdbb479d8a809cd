/*
 * Shows the signed-in user's courses as a paged list fetched through CourseListPresenter.
 * Pull-to-refresh resets to page 1, and scrolling to the end requests mNextRequestPage. Results
 * come back through onGetCourseListSuccess or onError, which use mNextRequestPage to tell a
 * refresh (page 1) from a load-more. Tapping a course first makes sure storage write permission is
 * granted, explaining it in a popup when it is not, and then opens the course detail screen.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.CourseListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.CourseListPresenter;
import com.dralatro.rbmanager.presenter.view.ICourseListView;
import com.dralatro.rbmanager.ui.adapter.CourseListAdapter;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 课程列表
 */
public class CourseListActivity extends BaseActivity<CourseListPresenter> implements ICourseListView, View.OnClickListener {

    /**
     * Not sent with the request. It is only the threshold in setData: a page with fewer items than
     * this ends paging.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mBtnReturn;
    private RecyclerView mRecyclerView;
    private View mNoDataView;

    /**
     * When this is null, getCourseList sends no request at all.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private CourseListAdapter mCourseListAdapter;

    private RxPermissions mRxPermissions;

    // 待请求的页码，默认请求第一页
    private int mNextRequestPage = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter(this);
    }

    @Override
    public void initView() {
        mBtnReturn = (TextView) findViewById(R.id.btn_return);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // 设置固定大小
        mRecyclerView.setHasFixedSize(true);
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);

        // Passing the RecyclerView's parent with attach set to false only supplies layout params.
        // The view is attached later by setEmptyView after a refresh.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout,
                (ViewGroup) mRecyclerView.getParent(),
                false);
        ((TextView) mNoDataView.findViewById(R.id.empty_text)).setText(R.string.course_list_no_data_text);
    }

    @Override
    public void initData() {
        // With no stored registration, relogin is started. Any later list request then returns
        // early.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // The adapter must exist before refresh runs on the next lines, because refresh calls
        // setEnableLoadMore on it.
        initAdapter();
        initRefreshLayout();
        // Turns the spinner on by hand for the first load; only a user pull shows it
        // automatically.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_return) {
            finish();
        }
    }

    @Override
    public void onGetCourseListSuccess(CourseListResponse courseListResponse) {
        // A non-zero errno is a failure. It is handled like onError for the paging UI, and the
        // list keeps its current items.
        if (courseListResponse.getErrno() != 0) {
            // On a failed refresh, load-more is switched back on and immediately marked ended, so
            // a scroll does not start a page request after the failure.
            if (mNextRequestPage == 1) {
                // 重新启用加载更多的功能
                mCourseListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mCourseListAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                // On a failed later page, loadMoreFail lets the adapter offer a retry of the same
                // page.
                mCourseListAdapter.loadMoreFail();
            }
            // Errno 8002 sends the user to relogin instead of showing the server's message.
            if (courseListResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(courseListResponse.getErrmsg());
            }
            return;
        }
        if (mNextRequestPage == 1) {
            setData(true, courseListResponse.getData());
            // 重新启用加载更多的功能
            mCourseListAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mNextRequestPage > 1) {
            setData(false, courseListResponse.getData());
        }
        // The next page number is taken from the response, not incremented locally. It only
        // changes on success, so after an error the same page is requested again.
        mNextRequestPage = courseListResponse.getPage();
    }

    @Override
    public void onError(Throwable e) {
        // The same refresh and load-more split as in onGetCourseListSuccess. Only the two listed
        // exception types show a toast; other errors end quietly.
        if (mNextRequestPage == 1) {
            // 重新启用加载更多的功能
            mCourseListAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mCourseListAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mCourseListAdapter.loadMoreFail();
        }
        // 无网络
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initAdapter() {
        mCourseListAdapter = new CourseListAdapter();
        // The adapter calls this when the list is scrolled near its end while load-more is
        // enabled.
        mCourseListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the tapped position supplies the ids and title passed on to the
                // detail screen.
                CourseListResponse.DataBean dataBean = (CourseListResponse.DataBean) adapter.getItem(position);
                playVideoPermission(mContext, dataBean.getCourse_id(), dataBean.getAli_vid(), dataBean.getVideo_title(), dataBean.getVideo_id());
            }
        });
        mRecyclerView.setAdapter(mCourseListAdapter);
    }

    private void loadMore() {
        getCourseList(mNextRequestPage);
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
        // 刷新时，关闭加载更多的功能
        mCourseListAdapter.setEnableLoadMore(false);
        getCourseList(mNextRequestPage);
    }

    private void setData(boolean isRefresh, List<CourseListResponse.DataBean> data) {
        // A null list counts as 0 items. For example, 7 items gives 7 < 10, so loadMoreEnd(false)
        // is called; 10 items calls loadMoreComplete, and the next scroll asks for another page.
        final int size = (data == null ? 0 : data.size());
        if (isRefresh) {
            // On refresh the whole list is replaced. The empty view is set at that point, so it
            // appears when the first page has no items.
            mCourseListAdapter.setNewData(data);
            mCourseListAdapter.setEmptyView(mNoDataView);
        } else {
            // An empty later page adds nothing but still ends paging below.
            if (size > 0) {
                mCourseListAdapter.addData(data);
            }
        }
        // 当条目少于请求条目的时候，认为已经没有更多数据了
        if (size < PAGE_SIZE) {
            mCourseListAdapter.loadMoreEnd(false);
        } else {
            mCourseListAdapter.loadMoreComplete();
        }
    }

    private void playVideoPermission(final Context context, final int courseId, final String videoid,
                                     final String video_title, final int video_id) {
        // When the permission is already granted, the popup is skipped and the detail screen opens
        // directly.
        if (!mRxPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // 权限说明对话框
            new XPopup.Builder(mContext)
                    // 点击外部和返回键都不关闭弹窗
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.read_write_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    // The request result arrives asynchronously. Denial points the
                                    // user to the app settings instead of opening the course.
                                    mRxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
                                        if (granted) {
                                            // 进入详情页
                                            Util.enterCourseDetailActivity(context, courseId, videoid,
                                                    video_title, video_id);
                                        } else {
                                            // 提示跳转到设置页
                                            Util.showOpenAppSettingDiloag(
                                                    context,
                                                    UIUtils.getString(R.string.permission_dialog_title),
                                                    UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                                }

                                @Override
                                public void onRefuse() {

                                }
                            }))
                    .show();
        } else {
            // 进入详情页
            Util.enterCourseDetailActivity(context, courseId, videoid, video_title, video_id);
        }
    }

    private void getCourseList(int nextRequestPage) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The request is signed: sn is built from uid8, the current timestamp and the MD5 of uid8,
        // and it is sent together with the access token and the page number.
        String uid8 = Util.getUid8(mMobileRegisterResponse.getUid());
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("page", nextRequestPage);

        // The presenter answers through onGetCourseListSuccess or onError.
        mPresenter.getCourseList(map);
    }
}
