/*
 * Shows the user's collected items as a paged list with swipe-to-refresh and load-more, and opens
 * a tapped item according to its type. refresh() resets the page to 1 and asks the presenter for
 * it. The presenter's success or error callback uses mNextRequestPage to decide whether to stop
 * the spinner or update the load-more footer, and setData replaces or appends rows. An
 * UpdateMyCollectListEvent on the EventBus reloads from page 1; the subscription is added in
 * initListener and removed in onDestroy. Opening a course or a book first needs external storage
 * write permission, which is asked for through a popup and RxPermissions.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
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
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.event.UpdateMyCollectListEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MyCollectResponse;
import com.dralatro.rbmanager.presenter.MyCollectPresenter;
import com.dralatro.rbmanager.presenter.view.IMyCollectView;
import com.dralatro.rbmanager.ui.adapter.MyCollectAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectFragment extends BaseFragment<MyCollectPresenter> implements IMyCollectView {

    private MyCollectAdapter mMyCollectAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RecyclerView mRecyclerView;

    private View mNoDataView;

    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Built in initData and read on every course or book tap, so initData must run before the
     * first item click.
     */
    private RxPermissions mRxPermissions;

    /**
     * Row count of a full page; a page with fewer rows closes load-more.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Page for the next request. A value of 1 means the pending reply belongs to a first-page
     * load; after success it takes the page number reported by the server.
     */
    private int mNextRequestPage = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding this fragment and from delivering reload
        // events to a destroyed view.
        unregisterEventBus(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected MyCollectPresenter createPresenter() {
        return new MyCollectPresenter(this);
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView title = mNoDataView.findViewById(R.id.empty_text);
        title.setText(R.string.personal_my_collect_no_data);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // A missing registration triggers relogin, but setup continues. Later requests then return
        // early because the field is still null.
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        // Constructed from this fragment, so permission requests and their results are tied to it.
        mRxPermissions = new RxPermissions(MyCollectFragment.this);
    }

    @Override
    public void initListener() {
        initAdapter();
        initRefreshLayout();
        // Registered after the adapter and refresh listener exist, because the event handler calls
        // refresh(), which dereferences the adapter.
        registerEventBus(this);
    }

    @Override
    protected void loadData() {
        // setRefreshing(true) does not fire the refresh listener, so refresh() is called
        // explicitly after showing the spinner.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onGetMyCollectSuccess(MyCollectResponse response) {
        // A non-zero errno counts as failure. For page 1 the spinner stops and load-more is
        // re-enabled, then ended. For later pages the footer shows its failed state so a scroll
        // can retry. Errno 8002 goes to relogin; any other code shows the server's message.
        if (response.getErrno() != 0) {
            if (mNextRequestPage == 1) {
                mMyCollectAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mMyCollectAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mMyCollectAdapter.loadMoreFail();
            }
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            if (mNextRequestPage == 1) {
                setData(true, response.getData());
                mMyCollectAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, response.getData());
            }
            // Kept exactly as reported. loadMore sends it without adding one, so paging depends on
            // the server returning the page to fetch next.
            mNextRequestPage = response.getPage();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Clears the spinner or footer like a failed reply. A toast appears only for unknown-host
        // and SSL handshake failures; other errors give no message.
        if (mNextRequestPage == 1) {
            mMyCollectAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mMyCollectAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mMyCollectAdapter.loadMoreFail();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, so the spinner and adapter can be touched
     * here whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMyCollectListEvent(UpdateMyCollectListEvent event) {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initAdapter() {
        mMyCollectAdapter = new MyCollectAdapter();
        // Fired when scrolling reaches the end while load-more is enabled. refresh turns it off
        // until a first page arrives, so two page requests do not overlap.
        mMyCollectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        mMyCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens the article with the collection heading. Type 2 opens the course
                // detail with its video id, video title and the value of getAli_vid. Type 3 opens
                // the book section by id. Any other type does nothing.
                MyCollectResponse.DataBean bean = (MyCollectResponse.DataBean) adapter.getItem(position);
                if (bean.getType() == 1) {
                    Util.enterArticalContentActivity(getActivity(), bean.getId(), bean.getTitle(), UIUtils.getString(R.string.personal_my_collect));
                } else if (bean.getType() == 2) {
                    playVideoPermission(getActivity(), bean.getId(), bean.getAli_vid(), bean.getVideo_title(), bean.getVideo_id());
                } else if (bean.getType() == 3) {
                    playVideoPermission(getActivity(), bean.getId());
                }
            }
        });

        // Attached only after both listeners are set, so the first bind already has load-more and
        // click handling.
        mRecyclerView.setAdapter(mMyCollectAdapter);
    }

    private void loadMore() {
        getMyCollect(mNextRequestPage);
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
        // Resetting the page before disabling load-more makes the reply take the first-page branch
        // and keeps scroll-triggered loads out until it arrives.
        mNextRequestPage = 1;
        mMyCollectAdapter.setEnableLoadMore(false);
        getMyCollect(mNextRequestPage);
    }

    private void setData(boolean refresh, List<MyCollectResponse.DataBean> data) {
        // On refresh the rows are replaced, null included, and the empty view is set; a later page
        // appends only non-empty data. For example, a reply of 4 rows is below 10 and ends
        // load-more, while 10 rows completes it so another page can load.
        int size = data == null ? 0 : data.size();
        if (refresh) {
            mMyCollectAdapter.setNewData(data);
            mMyCollectAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mMyCollectAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mMyCollectAdapter.loadMoreEnd(false);
        } else {
            mMyCollectAdapter.loadMoreComplete();
        }
    }

    private void playVideoPermission(Context context, int courseId, String vid, String videoTitle, int videoId) {
        //SD卡读写权限
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(getContext(), new SpannableString(UIUtils.getString(R.string.read_write_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(aBoolean -> {
                                                if (aBoolean) {
                                                    Util.enterCourseDetailActivity(context, courseId, vid, videoTitle, videoId);
                                                } else {
                                                    Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                                }
                                            });
                                }

                                @Override
                                public void onRefuse() {

                                }
                            }))
                    .show();
        } else {
            Util.enterCourseDetailActivity(context, courseId, vid, videoTitle, videoId);
        }
    }

    private void playVideoPermission(Context context, int bookId) {
        //SD卡读写权限
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(getContext(), new SpannableString(UIUtils.getString(R.string.read_write_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(aBoolean -> {
                                                if (aBoolean) {
                                                    Util.enterBookSectionActivity(context, bookId);
                                                } else {
                                                    Util.showOpenAppSettingDiloag(getActivity(), UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                                }
                                            });
                                }

                                @Override
                                public void onRefuse() {

                                }
                            }))
                    .show();
        } else {
            Util.enterBookSectionActivity(context, bookId);
        }
    }

    /**
     * 我的收藏
     *
     * @param page 分页页码
     */
    private void getMyCollect(int page) {
        // With no registration data nothing is sent, and no callback follows.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The signature mixes the value Util.getUid8 makes from the uid, the current timestamp and
        // an MD5 of that value. It is computed on every call so each page request has a fresh
        // timestamp.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        // The page is the only paging field; page size is decided by the server, and setData
        // compares the result against PAGE_SIZE.
        params.put("page", page);
        mPresenter.getMyCollect(params);
    }


}
