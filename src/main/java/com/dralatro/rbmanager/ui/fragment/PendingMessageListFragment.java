/*
 * Shows the user's messages as a paged, pull-to-refresh list and keeps each message's read state
 * on the device. Paging works like this: refresh resets the page to 1, load-more requests
 * mNextRequestPage, FetchMessagePresenter answers through onGetUserMessageSuccess or onError, and
 * setData applies the page. Read flags come from a local database table keyed by message id and
 * replace the server's values in setData. Tapping an unread message marks it read both in memory
 * and in that table. After each successful page and each mark-as-read, a PendingBadgeViewEvent
 * reports whether any loaded message is still unread.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.AppMarketControl.entity.MessageItemBeanDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.entity.MessageItemBean;
import com.dralatro.rbmanager.mode.event.PendingBadgeViewEvent;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.presenter.FetchMessagePresenter;
import com.dralatro.rbmanager.presenter.view.IFetchMessageView;
import com.dralatro.rbmanager.ui.activity.ShuangshiYearReportActivity;
import com.dralatro.rbmanager.ui.adapter.PendingMessageListAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * description : 待处理消息列表
 */
public class PendingMessageListFragment extends BaseFragment<FetchMessagePresenter> implements IFetchMessageView, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PendingMessageListAdapter mPendingMessageListAdapter;
    private View mNoDataView;
    /**
     * Null when the user is not logged in; initData then starts relogin and getUserMessage sends
     * nothing.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private static final int PAGE_SIZE = 10;

    /**
     * Next page to request, where 1 marks a first load. After each success it is set from the
     * response's page value.
     */
    private int mNextRequestPage = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_user_message_list;
    }

    @Override
    protected FetchMessagePresenter createPresenter() {
        return new FetchMessagePresenter(this);
    }

    @Override
    public void initView(View rootView) {
        mSwipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Attached as the adapter's empty view only when a first page is applied in setData.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyTextView = mNoDataView.findViewById(R.id.empty_text);
        emptyTextView.setText(R.string.message_list_no_data);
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
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected void loadData() {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onFetchMessageSuccess(FetchMessageResponse fetchMessageResponse) {

    }

    @Override
    public void onGetUserMessageSuccess(UserMessageResponse userMessageResponse) {
        // On a non-zero errno, a first load stops the spinner and closes paging, while a later
        // page marks load-more failed so it can be retried. 8002 restarts login and other codes
        // show errmsg. The badge is not re-posted on this path.
        if (userMessageResponse.getErrno() != 0) {
            if (mNextRequestPage == 1) {
                mPendingMessageListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                //无数据
                mPendingMessageListAdapter.loadMoreEnd();
            } else if (mNextRequestPage > 1) {
                mPendingMessageListAdapter.loadMoreFail();
            }
            //用户未登录
            if (userMessageResponse.getErrno() == 8002) {
                //跳到登录界面，重新登录
                mActivity.relogin();
            } else {
                UIUtils.showToast(userMessageResponse.getErrmsg());
            }
        } else {
            if (mNextRequestPage == 1) {
                setData(true, userMessageResponse.getData());
                mPendingMessageListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mNextRequestPage > 1) {
                setData(false, userMessageResponse.getData());
            }
            // The page comes from the response rather than being incremented. The badge check then
            // scans every row now in the adapter, earlier pages included.
            mNextRequestPage = userMessageResponse.getPage();

            checkRadioButtonBadgeStatus();
        }
    }

    @Override
    public void onError(Throwable tr, int errType) {
        // Resets the list the same way as an errno failure; only unknown-host and SSL handshake
        // errors also raise a toast.
        if (mNextRequestPage == 1) {
            mPendingMessageListAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            mPendingMessageListAdapter.loadMoreEnd();
        } else if (mNextRequestPage > 1) {
            mPendingMessageListAdapter.loadMoreFail();
        }
        if (tr instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (tr instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initAdapter() {
        mPendingMessageListAdapter = new PendingMessageListAdapter();
        mPendingMessageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mPendingMessageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //标记为已读，刷新适配器UI
                UserMessageResponse.DataBeanX dataBeanX = (UserMessageResponse.DataBeanX) (adapter.getItem(position));
                // Only an unread message is updated, so repeated taps write the table once. The
                // list is redrawn, the badge re-posted and the flag stored before any navigation
                // below.
                if (dataBeanX.getReaded() == 0) {
                    dataBeanX.setReaded(1);
                    mPendingMessageListAdapter.notifyDataSetChanged();
                    checkRadioButtonBadgeStatus();
                    setReadedValue(dataBeanX.getId(), 1);
                }

                int id = view.getId();
                if (id == R.id.cardView) {  //点击卡片
                    // Type 1 with a non-empty IMEI opens the bind list with a device bean that
                    // carries only that IMEI. Type 7 with a non-empty web URI opens a web screen,
                    // passing the URL and the message title as extras. Any other type, or missing
                    // data, only gets marked read.
                    if (dataBeanX.getType() == 1 && dataBeanX.getData() != null && !TextUtils.isEmpty(dataBeanX.getData().getImei())) {  //绑定设备
                        DeviceListResponse.DataBean dataBean = new DeviceListResponse.DataBean();
                        dataBean.setImei(dataBeanX.getData().getImei());
                        Util.enterBindListActivity(getContext(), dataBean);
                    } else if (dataBeanX.getType() == 7 && dataBeanX.getData() != null && !TextUtils.isEmpty(dataBeanX.getData().getWeb_uri())) {  //打开WEB
                        Intent intent = new Intent(getContext(), ShuangshiYearReportActivity.class);
                        intent.putExtra("url", dataBeanX.getData().getWeb_uri());
                        intent.putExtra("course_title", dataBeanX.getTitle());
                        startActivity(intent);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mPendingMessageListAdapter);
    }

    private void loadMore() {
        getUserMessage(mNextRequestPage);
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
        // Load-more stays off until the first page returns, so a page 2 request cannot start
        // before page 1 is applied.
        mPendingMessageListAdapter.setEnableLoadMore(false);
        getUserMessage(mNextRequestPage);
    }

    private void setData(boolean isRefresh, List<UserMessageResponse.DataBeanX> data) {
        //更新已读未读状态
        if (data != null) {
            for (UserMessageResponse.DataBeanX dataBeanX : data) {
                dataBeanX.setReaded(getReadedValue(dataBeanX.getId()));
            }
        }
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mPendingMessageListAdapter.setNewData(data);
            mPendingMessageListAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mPendingMessageListAdapter.addData(data);
            }
        }

        // Ten or more messages leave load-more open; a page of 4 messages calls
        // loadMoreEnd(false), which ends paging.
        if (size < PAGE_SIZE) {
            mPendingMessageListAdapter.loadMoreEnd(false);
        } else {
            mPendingMessageListAdapter.loadMoreComplete();
        }
    }

    /**
     * 发送粘性事件，告知是否还有未读消息
     */
    private void checkRadioButtonBadgeStatus() {
        // The event is sticky so screens that subscribe later still get the latest unread state.
        // An empty list posts that no message is unread.
        List<UserMessageResponse.DataBeanX> data = mPendingMessageListAdapter.getData();
        // Stops at the first unread row, so i equals size only when no row is unread. For example,
        // flags [1, 0, 1] stop at i = 1 and post true.
        if (data != null) {
            int i = 0;
            for (; i < data.size(); i++) {
                if (data.get(i).getReaded() == 0) {
                    break;
                }
            }
            if (i == data.size()) {
                EventBus.getDefault().postSticky(new PendingBadgeViewEvent(false));
            } else {
                EventBus.getDefault().postSticky(new PendingBadgeViewEvent(true));
            }
        }
    }

    /**
     * 数据库更新已读未读状态
     */
    private void setReadedValue(long msgId, int readed) {
        MyApp app = (MyApp) (mActivity.getApplication());
        MessageItemBeanDao messageItemBeanDao = app.getDaoSession().getMessageItemBeanDao();
        // Stores the flag by message id: with no stored row a new one is inserted, otherwise only
        // the first match is updated.
        List<MessageItemBean> list = messageItemBeanDao.queryBuilder().where(MessageItemBeanDao.Properties.MsgId.eq(msgId)).list();
        if (list == null || list.size() == 0) {
            MessageItemBean messageItemBean = new MessageItemBean();
            messageItemBean.setMsgId(msgId);
            messageItemBean.setReaded(readed);
            messageItemBeanDao.insert(messageItemBean);
        } else {
            MessageItemBean messageItemBean = list.get(0);
            messageItemBean.setReaded(readed);
            messageItemBeanDao.update(messageItemBean);
        }
    }

    /**
     * 数据库获取已读未读状态
     */
    private int getReadedValue(long msgId) {
        MyApp app = (MyApp) (mActivity.getApplication());
        MessageItemBeanDao messageItemBeanDao = app.getDaoSession().getMessageItemBeanDao();
        List<MessageItemBean> list = messageItemBeanDao.queryBuilder().where(MessageItemBeanDao.Properties.MsgId.eq(msgId)).list();
        // A message with no stored row returns 0, meaning unread; otherwise the first match's flag
        // is returned.
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.get(0).getReaded();
    }

    /**
     * 获取消息列表
     */
    private void getUserMessage(int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The signature is built from the uid converted by Util.getUid8, a current timestamp and
        // the MD5 of that converted uid, and is rebuilt per request. The request also fixes type
        // to 1.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", accessToken);
        map.put("page", page);
        map.put("type", 1);
        mPresenter.getUserMessage(map);
    }
}
