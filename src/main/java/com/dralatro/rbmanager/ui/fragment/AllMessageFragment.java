package com.dralatro.rbmanager.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.event.AllMessageBadgeViewEvent;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllMessageFragment extends BaseFragment<FetchMessagePresenter>
                                implements View.OnClickListener, IFetchMessageView {
    private static final long PERIOD_TIME = 600000; // 10分钟

    private CardView mDralatroMsgItem, mDralatroMsgItem1;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mDralatroTitle, mDralatroTitle1;
    private TextView mDralatroMsg, mDralatroMsg1;
    private ImageView mNoReadIcon, mNoReadIcon1;
    private TextView mPostTime, mPostTime1;
    private FetchMessageResponse mFetchMessageResponse;
    private UserMessageResponse mUserMessageResponse;
    private MobileRegisterResponse mMobileRegisterResponse;
    private Timer timer;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    fetchMessage(1);
                    break;
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_all_message;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseTimer();
        unregisterEventBus(this);
    }

    @Override
    protected FetchMessagePresenter createPresenter() {
        return new FetchMessagePresenter(this);
    }

    @Override
    protected void loadData() {
        startTimer();
    }

    @Override
    public void initView(View view) {
        mDralatroMsgItem = view.findViewById(R.id.cardView0);
        mDralatroTitle = view.findViewById(R.id.title0);
        mDralatroMsg = view.findViewById(R.id.description0);
        mPostTime = view.findViewById(R.id.time0);
        mNoReadIcon = view.findViewById(R.id.badge_img0);

        mDralatroMsgItem1 = view.findViewById(R.id.cardView1);
        mDralatroTitle1 = view.findViewById(R.id.title1);
        mDralatroMsg1 = view.findViewById(R.id.description1);
        mPostTime1 = view.findViewById(R.id.time1);
        mNoReadIcon1 = view.findViewById(R.id.badge_img1);

        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
    }

    @Override
    public void initData() {

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            mActivity.relogin();
        }

        mNoReadIcon.setVisibility(View.GONE);
        mNoReadIcon1.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        mDralatroMsgItem.setOnClickListener(this);
        mDralatroMsgItem1.setOnClickListener(this);
        initRefreshLayout();

        mSwipeRefreshLayout.setRefreshing(true);
        refresh();

        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardView0:
                if(null != mFetchMessageResponse && mFetchMessageResponse.getData().size() > 0) {
                    int lastNewMessageId = PreUtils.getInt("fetch_msg_new_msg_id", -1);
                    int newMessageId = mFetchMessageResponse.getData().get(0).getMessage_id();

                    if (lastNewMessageId != newMessageId) {
                        PreUtils.putInt("fetch_msg_new_msg_id", newMessageId);
                        EventBus.getDefault().postSticky(new UpdateMessageNoReadIconEvent(newMessageId));
                    }
                }

                enterMessageListActivity();
                break;
            case R.id.cardView1:
                if(null != mUserMessageResponse && mUserMessageResponse.getData().size() > 0) {
                    int lastNewMessageId = PreUtils.getInt("user_msg_new_msg_id", -1);
                    int newMessageId = mUserMessageResponse.getData().get(0).getId();

                    if (lastNewMessageId != newMessageId) {
                        PreUtils.putInt("user_msg_new_msg_id", newMessageId);
                        EventBus.getDefault().postSticky(new UpdateUserMessageNoReadIconEvent(newMessageId));
                    }
                }
                
                enterUserMessageListActivity();
                break;
        }
    }

    @Override
    public void onFetchMessageSuccess(FetchMessageResponse response) {
        mFetchMessageResponse = response;
        updateDralatroMessageItem();
        if (response.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                KLog.e("onFetchMessageSuccess fetch msg error, msg = " + response.getErrmsg());
            }
        } else {
            //消息请求成功，再请求另外一种消息（UserMessage）
            getUserMessage(1);
        }
    }

    @Override
    public void onGetUserMessageSuccess(UserMessageResponse response) {
        mSwipeRefreshLayout.setRefreshing(false);
        mUserMessageResponse = response;
        updateUserMessageItem();
        checkRadioButtonBadgeStatus();
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                KLog.e("onFetchMessageSuccess fetch msg success, msg = " + response.getErrmsg());
            }
        }
    }

    @Override
    public void onError(Throwable e, int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if(e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateMessageNoReadIconEvent(UpdateMessageNoReadIconEvent event) {
        updateNoReadIconVisibility(event.getMsgId());
        checkRadioButtonBadgeStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateUserMessageNoReadIconEvent(UpdateUserMessageNoReadIconEvent event) {
        updateUserMessageNoReadIconVisibility(event.getMsgId());
        checkRadioButtonBadgeStatus();
    }

    private void updateDralatroMessageItem() {
        if (null == mFetchMessageResponse ||
                ((null != mFetchMessageResponse) && (mFetchMessageResponse.getData().size() == 0))) {
            //没有消息
            mDralatroMsg.setText("暂时没有消息");
            mPostTime.setText("");
            mNoReadIcon.setVisibility(View.GONE);
        } else {
            //有消息
            mDralatroMsg.setText(mFetchMessageResponse.getData().get(0).getContent());

            String d = mFetchMessageResponse.getData().get(0).getPost_time();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date parse = sdf.parse(d);
                String format = sdf1.format(parse);
                mPostTime.setText(format);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            int newMessageId = mFetchMessageResponse.getData().get(0).getMessage_id();
            int lastMsgId = PreUtils.getInt("fetch_msg_new_msg_id", -1);
            if (newMessageId == lastMsgId) {
                mNoReadIcon.setVisibility(View.GONE);
            } else {
                mNoReadIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateUserMessageItem() {
        if (null == mUserMessageResponse ||
                ((null != mUserMessageResponse) && (mUserMessageResponse.getData().size() == 0))) {
            //没有消息
            mDralatroMsg1.setText("暂时没有消息");
            mPostTime1.setText("");
            mNoReadIcon1.setVisibility(View.GONE);
        } else {
            //有消息
            mDralatroMsg1.setText(mUserMessageResponse.getData().get(0).getDescription());

            String d1 = mUserMessageResponse.getData().get(0).getCreated_at();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date parse = sdf.parse(d1);
                String format = sdf1.format(parse);
                mPostTime1.setText(format);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            int newMessageId1 = mUserMessageResponse.getData().get(0).getId();
            int lastMsgId1 = PreUtils.getInt("user_msg_new_msg_id", -1);
            if (newMessageId1 == lastMsgId1) {
                mNoReadIcon1.setVisibility(View.GONE);
            } else {
                mNoReadIcon1.setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkRadioButtonBadgeStatus() {
        boolean isShowBadge = (mNoReadIcon.getVisibility() == View.VISIBLE) || (mNoReadIcon1.getVisibility() == View.VISIBLE);
        EventBus.getDefault().postSticky(new AllMessageBadgeViewEvent(isShowBadge));
    }

    private void updateNoReadIconVisibility( int msgId) {
        if (null == mFetchMessageResponse ||
                ((null != mFetchMessageResponse) && (mFetchMessageResponse.getData().size() == 0))) {
            mNoReadIcon.setVisibility(View.GONE);
        } else {
            if (mFetchMessageResponse.getData().get(0).getMessage_id() == msgId) {
                if (mNoReadIcon.getVisibility() == View.VISIBLE) {
                    mNoReadIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    private void updateUserMessageNoReadIconVisibility(int msgId) {
        if (null == mUserMessageResponse ||
                ((null != mUserMessageResponse) && (mUserMessageResponse.getData().size() == 0))) {
            mNoReadIcon1.setVisibility(View.GONE);
        } else {
            if (mUserMessageResponse.getData().get(0).getId() == msgId ) {
                if (mNoReadIcon1.getVisibility() == View.VISIBLE) {
                    mNoReadIcon1.setVisibility(View.GONE);
                }
            }
        }
    }

    private void startTimer() {
        releaseTimer();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                releaseTimer();
                Message message = new Message();
                message.what = 0;
                mHandler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, PERIOD_TIME, PERIOD_TIME);
    }

    private void releaseTimer() {
        if (null != mHandler) {
            mHandler.removeMessages(0);
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    private void enterMessageListActivity() {
        Intent intent = new Intent(getActivity(), MessageListActivity.class);
        startActivity(intent);
    }
    private void enterUserMessageListActivity() {
        Intent intent = new Intent(getActivity(), UserMessageListActivity.class);
        startActivity(intent);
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
        //请求消息
        fetchMessage(1);
    }

    private void fetchMessage(int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("page", page);
        mPresenter.fetchMessage(map);

    }
    private void getUserMessage(int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("page", page);
        map.put("type", 2);
        mPresenter.getUserMessage(map);
    }
}
