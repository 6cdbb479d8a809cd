package com.dralatro.rbmanager.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.event.UpdateMessageNoReadIconEvent;
import com.dralatro.rbmanager.mode.event.UpdateUserMessageNoReadIconEvent;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.presenter.FetchMessagePresenter;
import com.dralatro.rbmanager.presenter.view.IFetchMessageView;
import com.dralatro.rbmanager.ui.activity.MessageListActivity;
import com.dralatro.rbmanager.ui.activity.UserMessageListActivity;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows two message entries, each with the newest title, its time part and an unread dot. The
 * first list is fetched before the second, and a timer triggers one refetch after ten minutes.
 */
public class MessageFragment extends BaseFragment<FetchMessagePresenter> implements View.OnClickListener, IFetchMessageView {

    /**
     * 10 * 60 * 1000 ms = 600000 ms, i.e. ten minutes.
     */
    private static final long PERIOD_TIME = 10 * 60 * 1000;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private RelativeLayout mDralatroMsgItem;
    private RelativeLayout mDralatroMsgItem1;
    private TextView mDralatroMsg;
    private TextView mDralatroMsg1;
    private TextView mPostTime;
    private TextView mPostTime1;
    private ImageView mNoReadIcon;
    private ImageView mNoReadIcon1;

    private MobileRegisterResponse mMobileRegisterResponse;
    private FetchMessageResponse mFetchMessageResponse;
    private UserMessageResponse mUserMessageResponse;

    private Timer timer;
    /**
     * Created on the main thread, so the timer thread hands its work to this handler and
     * fetchMessage runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                fetchMessage(1);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending timer and any queued message, so no fetch is started after the
        // fragment is gone.
        releaseTimer();
        unregisterEventBus(this);
    }

    @Override
    protected FetchMessagePresenter createPresenter() {
        return new FetchMessagePresenter(this);
    }

    @Override
    protected void loadData() {
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
        startTimer();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {
        mDralatroMsgItem = view.findViewById(R.id.dralatro_msg_layout);
        mDralatroMsg = view.findViewById(R.id.message_text);
        mPostTime = view.findViewById(R.id.post_time);
        mNoReadIcon = view.findViewById(R.id.message_no_read_icon);

        mDralatroMsgItem1 = view.findViewById(R.id.dralatro_msg_layout1);
        mDralatroMsg1 = view.findViewById(R.id.message_text1);
        mPostTime1 = view.findViewById(R.id.post_time1);
        mNoReadIcon1 = view.findViewById(R.id.message_no_read_icon1);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
    }

    @Override
    public void initData() {
        // When this is null, relogin is requested but setup continues; the fetch methods return
        // without a request while it stays null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        // Both dots stay hidden until a response decides them.
        mNoReadIcon.setVisibility(View.GONE);
        mNoReadIcon1.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        mDralatroMsgItem.setOnClickListener(this);
        mDralatroMsgItem1.setOnClickListener(this);
        initRefreshLayout();

        // Both subscriptions are sticky, so a read event posted before this point is still
        // delivered here.
        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dralatro_msg_layout:
                enterMessageListActivity();
                break;
            case R.id.dralatro_msg_layout1:
                enterUserMessageListActivity();
                break;
        }
    }

    @Override
    public void onFetchMessageSuccess(FetchMessageResponse fetchMessageResponse) {
        // The second list is only requested after the first succeeds, so the spinner stays on
        // until its response or an error arrives.
        mFetchMessageResponse = fetchMessageResponse;
        updateDralatroMessageItem();
        if (fetchMessageResponse.getErrno() == 0) {
            getUserMessage(1);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            // 8002: invalid access token, log in again
            if (fetchMessageResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                KLog.e("onFetchMessageSuccess fetch msg error, msg = " + fetchMessageResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onGetUserMessageSuccess(UserMessageResponse getUserMessageResponse) {
        mSwipeRefreshLayout.setRefreshing(false);
        mUserMessageResponse = getUserMessageResponse;
        updateUserMessageItem();
        if (getUserMessageResponse.getErrno() != 0) {
            // 8002 is handled as for the first list: log in again.
            if (getUserMessageResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                KLog.e("onFetchMessageSuccess fetch msg success, msg = " + getUserMessageResponse.getErrmsg());
            }
        }
    }

    @Override
    public void onError(Throwable e, int code) {
        // The spinner stops for every error, but only no-host and TLS handshake failures show a
        // toast.
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateMessageNoReadIconEvent(UpdateMessageNoReadIconEvent event) {
        updateNoReadIconVisibility(event.getMsgId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateUserMessageNoReadIconEvent(UpdateUserMessageNoReadIconEvent event) {
        updateUserMessageNoReadIconVisibility(event.getMsgId());
    }

    /**
     * Null or empty data clears the entry. The post time keeps only the text after the first
     * space, so "x 12:05" shows "12:05". A string with no space, or one that starts with a space,
     * is shown unchanged.
     */
    private void updateDralatroMessageItem() {
        if (mFetchMessageResponse == null
                || (mFetchMessageResponse != null && mFetchMessageResponse.getData().size() == 0)) {
            mDralatroMsg.setText("");
            mPostTime.setText("");
            mNoReadIcon.setVisibility(View.GONE);
            return;
        }
        mDralatroMsg.setText(mFetchMessageResponse.getData().get(0).getTitle());
        String postTime = mFetchMessageResponse.getData().get(0).getPost_time();
        int index = postTime.indexOf(" ");
        if (index > 0) {
            postTime = postTime.substring(index + 1);
        }
        mPostTime.setText(postTime);
        int messageId = mFetchMessageResponse.getData().get(0).getMessage_id();
        // The dot shows only when the newest id differs from the stored one. The stored id is
        // updated at once, so the next refresh with the same newest id hides the dot. The default
        // of -1 makes any real id count as new on first run.
        if (messageId == PreUtils.getInt("fetch_msg_new_msg_id", -1)) {
            mNoReadIcon.setVisibility(View.GONE);
        } else {
            mNoReadIcon.setVisibility(View.VISIBLE);
            PreUtils.putInt("fetch_msg_new_msg_id", messageId);
        }
    }

    /**
     * Same rules as the first entry, using created_at, id and the "user_msg_new_msg_id" key.
     */
    private void updateUserMessageItem() {
        if (mUserMessageResponse == null
                || (mUserMessageResponse != null && mUserMessageResponse.getData().size() == 0)) {
            mDralatroMsg1.setText("");
            mPostTime1.setText("");
            mNoReadIcon1.setVisibility(View.GONE);
            return;
        }
        mDralatroMsg1.setText(mUserMessageResponse.getData().get(0).getTitle());
        String postTime = mUserMessageResponse.getData().get(0).getCreated_at();
        int index = postTime.indexOf(" ");
        if (index > 0) {
            postTime = postTime.substring(index + 1);
        }
        mPostTime1.setText(postTime);
        int messageId = mUserMessageResponse.getData().get(0).getId();
        if (messageId == PreUtils.getInt("user_msg_new_msg_id", -1)) {
            mNoReadIcon1.setVisibility(View.GONE);
        } else {
            mNoReadIcon1.setVisibility(View.VISIBLE);
            PreUtils.putInt("user_msg_new_msg_id", messageId);
        }
    }

    /**
     * Hides the dot only when the read message is the one currently shown as newest; any other id
     * is ignored.
     */
    private void updateNoReadIconVisibility(int msgId) {
        if (mFetchMessageResponse == null
                || (mFetchMessageResponse != null && mFetchMessageResponse.getData().size() == 0)) {
            mNoReadIcon.setVisibility(View.GONE);
            return;
        }
        if (mFetchMessageResponse.getData().get(0).getMessage_id() == msgId && mNoReadIcon.getVisibility() == View.VISIBLE) {
            mNoReadIcon.setVisibility(View.GONE);
        }
    }

    private void updateUserMessageNoReadIconVisibility(int msgId) {
        if (mUserMessageResponse == null
                || (mUserMessageResponse != null && mUserMessageResponse.getData().size() == 0)) {
            mNoReadIcon1.setVisibility(View.GONE);
            return;
        }
        if (mUserMessageResponse.getData().get(0).getId() == msgId && mNoReadIcon1.getVisibility() == View.VISIBLE) {
            mNoReadIcon1.setVisibility(View.GONE);
        }
    }

    /**
     * Releases any earlier timer first, so at most one timer and one queued message exist.
     */
    private void startTimer() {
        releaseTimer();
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and cancels this same timer, so the task fires only
                // once, ten minutes after start, despite the period. Queued messages are removed
                // before the new one is sent, so only this one remains.
                releaseTimer();
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        };
        timer.schedule(task, PERIOD_TIME, PERIOD_TIME);
    }

    /**
     * Can be called repeatedly. A cancelled Timer cannot be reused, which is why startTimer
     * creates a new one.
     */
    private void releaseTimer() {
        if(mHandler != null) {
            mHandler.removeMessages(0);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void enterMessageListActivity() {
        startActivity(new Intent(getActivity(), MessageListActivity.class));
    }

    private void enterUserMessageListActivity() {
        startActivity(new Intent(getActivity(), UserMessageListActivity.class));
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
     * A refresh always starts again from page 1.
     */
    private void refresh() {
        fetchMessage(1);
    }

    private void fetchMessage(int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The uid must be a decimal integer string, because Integer.valueOf throws otherwise. The
        // timestamp makes sn differ on each call.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> fetchMessageParams = new HashMap<>();
        fetchMessageParams.put("sn", sn);
        fetchMessageParams.put("token", token);
        fetchMessageParams.put("page", page);
        mPresenter.fetchMessage(fetchMessageParams);
    }

    private void getUserMessage(int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> getUserMessageParams = new HashMap<>();
        getUserMessageParams.put("sn", sn);
        getUserMessageParams.put("token", token);
        getUserMessageParams.put("page", page);
        mPresenter.getUserMessage(getUserMessageParams);
    }
}
