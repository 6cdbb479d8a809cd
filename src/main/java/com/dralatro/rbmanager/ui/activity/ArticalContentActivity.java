/*
 * Shows one article in a web view and reports reading, like, favourite and share actions to the
 * server through ArticalContentPresenter, whose results return through the on...Success methods
 * and onError. Article id, title and type come from the saved-state bundle or the launching
 * intent, and every request is a map of sn, token and article_id built from the cached login
 * response. After the content loads, a one-second Timer counts reading time while mTickStatus is
 * 1, and a main-thread Handler reports the read once ten ticks have passed and the page end was
 * reached.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.event.UpdateArticalEvent;
import com.dralatro.rbmanager.mode.event.UpdateMineScoreEvent;
import com.dralatro.rbmanager.mode.event.UpdateMyCollectListEvent;
import com.dralatro.rbmanager.mode.response.ApproveArticalResponse;
import com.dralatro.rbmanager.mode.response.ArticalContentResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.ViewArticalEventResponse;
import com.dralatro.rbmanager.presenter.ArticalContentPresenter;
import com.dralatro.rbmanager.presenter.view.IArticalContentView;
import com.dralatro.rbmanager.ui.widget.ScrollWebView;
import com.dralatro.rbmanager.ui.widget.ShareDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Acts as the presenter's view and as both the click and scroll listener, so onClick dispatches on
 * view id for the retry, return, share, approve and collect buttons, and onPageEnd feeds the
 * reading check.
 */
public class ArticalContentActivity extends BaseActivity<ArticalContentPresenter> implements IArticalContentView, View.OnClickListener, ScrollWebView.OnScrollChangeListener {

    /**
     * Cached login data from Util; its uid and access token sign every request, and when it is
     * null each request helper returns without calling the presenter.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private TextView mBtnReturn;
    private TextView mBtnShare;
    private TextView mTypeTextView;
    private ScrollWebView mWebView;
    private SmallBangView mBtnApprove;
    private SmallBangView mBtnCollect;
    private TextView mBtnRetry;
    /**
     * Set when onPageEnd reports the bottom of the page and never cleared, so a later tick can
     * still report the read after the user scrolls back up.
     */
    private boolean isScrollEnd;
    private int mTickStatus = 0;//当前阅读时间计时状态。0 未开始；1 正在计时；2 暂停
    private int mCount = 0;//计数用。根据mCount是否达到10来判断阅读是否已经满10s
    /**
     * Delay before the first timer tick, in milliseconds; the period passed alongside it is also
     * 1000, so ticks arrive about once a second.
     */
    private static final int DELAY_TIME = 1000;

    private WXShare wxShare;
    private Tencent mTencent;
    private DialogFragment dialogFragment;

    /**
     * Defaults to -1 when neither the saved bundle nor the intent carries an id, and that value is
     * still sent as article_id.
     */
    private int mArticalId;
    private String mArticalTitle;
    private String mArticalType;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;

    /**
     * Saves the three article fields under the same keys initView reads back, so a recreated
     * activity reloads the same article without relying on the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("article_id", mArticalId);
        outState.putString("article_title", mArticalTitle);
        outState.putString("article_type", mArticalType);
    }

    @Override
    protected ArticalContentPresenter createPresenter() {
        return new ArticalContentPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_artical_content;
    }

    /**
     * Moves a running count (1) to paused (2) so timer ticks stop adding to mCount while the
     * activity is not in the foreground; states 0 and 2 are left alone. The null check skips this
     * once releaseTimer has run.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (timer == null) {
            return;
        }
        if (mTickStatus == 1) {
            mTickStatus = 2;
        }
    }

    /**
     * Undoes onPause: only a paused count (2) resumes to 1, so a read that was already reported
     * (state 0) does not start counting again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (timer == null) {
            return;
        }
        if (mTickStatus == 2) {
            mTickStatus = 1;
        }
    }

    /**
     * Setting the state to 0 before releasing the timer stops a tick that is still running from
     * counting; releaseTimer also drops a queued report message.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTickStatus = 0;
        releaseTimer();
        wxShare.unregister();
    }

    @Override
    public void initView() {
        // A saved bundle wins over the intent; its reads fall back to -1 and empty strings, while
        // the intent's string extras are null when absent, which showShareDialog later turns into
        // an empty title.
        if (savedInstanceState != null) {
            mArticalId = savedInstanceState.getInt("article_id", -1);
            mArticalTitle = savedInstanceState.getString("article_title", "");
            mArticalType = savedInstanceState.getString("article_type", "");
        } else {
            mArticalId = getIntent().getIntExtra("article_id", -1);
            mArticalTitle = getIntent().getStringExtra("article_title");
            mArticalType = getIntent().getStringExtra("article_type");
        }

        // Must run before the first load, because updateLayoutState toggles the containers found
        // here and the retry button gets its listener here.
        initContainer();

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnShare = (TextView) findViewById(R.id.btn_share);
        mTypeTextView = (TextView) findViewById(R.id.title_type);
        mWebView = (ScrollWebView) findViewById(R.id.webview);

        WebSettings wSet = mWebView.getSettings();
        // JavaScript is on so scripts inside the article HTML can run.
        wSet.setJavaScriptEnabled(true);
        mWebView.setOnScrollChangeListener(this);

        mBtnApprove = (SmallBangView) findViewById(R.id.like_approve);
        mBtnCollect = (SmallBangView) findViewById(R.id.like_collect);
        // Hidden until onGetArticalContentSuccess has set their selected state from the server, so
        // the user never taps a button showing the wrong state.
        mBtnApprove.setVisibility(View.INVISIBLE);
        mBtnCollect.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a login response the activity asks for a new login, and the request helpers
        // below then do nothing because they check the same field.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        mTypeTextView.setText(mArticalType);

        wxShare = new WXShare(this);
        // Only a successful share through the helper is reported to the server for score; cancel
        // is just logged and failure shows a toast.
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
                shareArticalEvent();
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }

            @Override
            public void onFail(String errorMsg) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }
        });
        // Registration is paired with unregister in onDestroy.
        wxShare.register();

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Tencent.setIsPermissionGranted(true);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        mBtnApprove.setOnClickListener(this);
        mBtnCollect.setOnClickListener(this);

        // Resets to not counting; the timer starts now, but its ticks do nothing until a
        // successful load sets the state to 1.
        mTickStatus = 0;
        startTimer();
        getArticalContent();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                getArticalContent();
                break;
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_share:
                showShareDialog();
                break;
            case R.id.like_approve:
                // A disabled button means a request for it is still pending, so repeated taps are
                // ignored.
                if (!mBtnApprove.isEnabled()) {
                    return;
                }
                // Selected means already liked, so a tap removes the like, and the animation plays
                // only when adding. The button then stays disabled until
                // onApproveArticalEventSuccess, onDisApproveArticalEventSuccess or onError types 3
                // and 4 re-enable it; the selected state itself changes only on a successful
                // response.
                if (!mBtnApprove.isSelected()) {
                    approveArticalEvent();
                    mBtnApprove.likeAnimation();
                } else {
                    disapproveArticalEvent();
                }
                mBtnApprove.setEnabled(false);
                break;
            case R.id.like_collect:
                if (!mBtnCollect.isEnabled()) {
                    return;
                }
                // Same flow as approve: the selected state picks collect or discollect, and the
                // button stays disabled until the matching callback or onError types 5 and 6
                // re-enable it.
                if (!mBtnCollect.isSelected()) {
                    collectArticalEvent();
                    mBtnCollect.likeAnimation();
                } else {
                    discollectArticalEvent();
                }
                mBtnCollect.setEnabled(false);
                break;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    /**
     * Fires when the web view reports the end of the page; the flag feeds the Handler's check
     * before a read is reported.
     */
    @Override
    public void onPageEnd(int l, int t, int oldl, int oldt) {
        isScrollEnd = true;
    }

    @Override
    public void onGetArticalContentSuccess(ArticalContentResponse articalContentResponse) {
        // A nonzero errno shows the failure container with its retry button; errno 8002 asks for a
        // new login instead of showing the server message.
        if (articalContentResponse.getErrno() != 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (articalContentResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(articalContentResponse.getErrmsg());
            }
        } else {
            //正常加载数据
            updateLayoutState(Constant.NetLoadState.Success);
            // Loaded with a null base URL, so relative links in the HTML resolve against
            // about:blank rather than any site.
            mWebView.loadDataWithBaseURL(null, articalContentResponse.getData().getArticle_content(), "text/html", "utf-8", null);
            //赞和收藏按钮状态
            int approve = articalContentResponse.getApprove();
            // Values other than 0 and 1 leave the button's current selected state unchanged.
            if (approve == 0) {
                mBtnApprove.setSelected(false);
            } else if (approve == 1) {
                mBtnApprove.setSelected(true);
            }
            int collect = articalContentResponse.getCollect();
            if (collect == 0) {
                mBtnCollect.setSelected(false);
            } else if (collect == 1) {
                mBtnCollect.setSelected(true);
            }
            // The buttons appear only now that their state has been set from this response.
            mBtnApprove.setVisibility(View.VISIBLE);
            mBtnCollect.setVisibility(View.VISIBLE);

            //开启计时状态 监听是否滑动到底部
            mTickStatus = 1;
        }
    }

    @Override
    public void onViewArticalEventSuccess(ViewArticalEventResponse viewArticalEventResponse) {
        // Same errno handling as the other callbacks; on success it posts an UpdateArticalEvent
        // with (id, 1, 0) and, if the server granted score, adds it to the cached profile.
        if (viewArticalEventResponse.getErrno() != 0) {
            if (viewArticalEventResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(viewArticalEventResponse.getErrmsg());
            }
        } else {
            UpdateArticalEvent msg = new UpdateArticalEvent(mArticalId, 1, 0);
            EventBus.getDefault().post(msg);
            // Example: a cached score of 120 and a reward of 5 become 125, UpdateMineScoreEvent is
            // posted, and the toast formats the reward 5 into its string. A reward of 0 or less
            // changes nothing and shows no toast; the toast still appears when no cached profile
            // exists.
            if (viewArticalEventResponse.getScore() > 0) {
                if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() != null) {
                    int newScore = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().getScore() + viewArticalEventResponse.getScore();
                    MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().setScore(newScore);
                    EventBus.getDefault().post(new UpdateMineScoreEvent());
                }
                int score = viewArticalEventResponse.getScore();
                UIUtils.showToast(String.format(mContext.getResources().getString(R.string.artical_sign_success_text), "" + score));
            }
        }
    }

    @Override
    public void onApproveArticalEventSuccess(ApproveArticalResponse approveArticalResponse) {
        // Re-enabled first so the button works again whatever the outcome.
        mBtnApprove.setEnabled(true);
        if (approveArticalResponse.getErrno() != 0) {
            if (approveArticalResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(approveArticalResponse.getErrmsg());
            }
        } else {
            // The like state flips only here, after the server confirms; the posted event carries
            // 1 as its third argument, while disapprove posts -1 there.
            mBtnApprove.setSelected(true);
            UIUtils.showToast(R.string.artical_approve_success);
            UpdateArticalEvent msg = new UpdateArticalEvent(mArticalId, 0, 1);
            EventBus.getDefault().post(msg);
        }
    }

    @Override
    public void onDisApproveArticalEventSuccess(ApproveArticalResponse disApproveArticalResponse) {
        mBtnApprove.setEnabled(true);
        if (disApproveArticalResponse.getErrno() != 0) {
            if (disApproveArticalResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(disApproveArticalResponse.getErrmsg());
            }
        } else {
            mBtnApprove.setSelected(false);
            UIUtils.showToast(R.string.artical_disapprove_success);
            UpdateArticalEvent msg = new UpdateArticalEvent(mArticalId, 0, -1);
            EventBus.getDefault().post(msg);
        }
    }

    @Override
    public void onCollectArticalEventSuccess(ApproveArticalResponse collectArticalResponse) {
        // Collect and discollect both post UpdateMyCollectListEvent built from the article id
        // alone.
        mBtnCollect.setEnabled(true);
        if (collectArticalResponse.getErrno() != 0) {
            if (collectArticalResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(collectArticalResponse.getErrmsg());
            }
        } else {
            mBtnCollect.setSelected(true);
            UIUtils.showToast(R.string.artical_collect_success);
            EventBus.getDefault().post(new UpdateMyCollectListEvent(mArticalId));
        }
    }

    @Override
    public void onDisCollectArticalEventSuccess(ApproveArticalResponse disCollectArticalResponse) {
        mBtnCollect.setEnabled(true);
        if (disCollectArticalResponse.getErrno() != 0) {
            if (disCollectArticalResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(disCollectArticalResponse.getErrmsg());
            }
        } else {
            mBtnCollect.setSelected(false);
            UIUtils.showToast(R.string.artical_discollect_success);
            EventBus.getDefault().post(new UpdateMyCollectListEvent(mArticalId));
        }
    }

    @Override
    public void onShareArticalEventSuccess(ViewArticalEventResponse viewArticalEventResponse) {
        // Reached after either share path reports success; the score handling mirrors
        // onViewArticalEventSuccess but uses the share toast and posts no article update event.
        if (viewArticalEventResponse.getErrno() != 0) {
            if (viewArticalEventResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(viewArticalEventResponse.getErrmsg());

            }
        } else {
            if (viewArticalEventResponse.getScore() > 0) {
                if (MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() != null) {
                    int newScore = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().getScore() + viewArticalEventResponse.getScore();
                    MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().setScore(newScore);
                    EventBus.getDefault().post(new UpdateMineScoreEvent());
                }
                int score = viewArticalEventResponse.getScore();
                UIUtils.showToast(String.format(mContext.getResources().getString(R.string.artical_share_artical_address_success_text), "" + score));
            }
        }
    }

    @Override
    public void onError(Throwable t, int errorType) {
        // Type 1 shows the failure container with retry, as a failed content load does; types 3 to
        // 6 re-enable the button that onClick disabled for approve, disapprove, collect or
        // discollect and show a failure toast; type 2 and any other value change no view.
        switch (errorType) {
            case 1:
                updateLayoutState(Constant.NetLoadState.Fail);
                break;
            case 2:
                break;
            case 3:
                mBtnApprove.setEnabled(true);
                UIUtils.showToast(R.string.artical_approve_fail);
                break;
            case 4:
                mBtnApprove.setEnabled(true);
                UIUtils.showToast(R.string.artical_disapprove_fail);
                break;
            case 5:
                mBtnCollect.setEnabled(true);
                UIUtils.showToast(R.string.artical_collect_fail);
                break;
            case 6:
                mBtnCollect.setEnabled(true);
                UIUtils.showToast(R.string.artical_discollect_fail);
                break;
        }
        // 显示错误信息
        if (t instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (t instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Created in startTimer and nulled by releaseTimer; onPause and onResume use the null check to
     * skip state changes after release.
     */
    private Timer timer;

    /**
     * The TimerTask runs on the Timer's own thread, so it only counts and posts message 0 to
     * mHandler on the main thread. Example: content loads at 0 s; ticks at about 1 s to 10 s raise
     * mCount to 10, so the tenth and every later counted tick post a message until the handler
     * sees isScrollEnd and sets the state to 0. Paused ticks (state 2) neither count nor post.
     */
    private void startTimer() {
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (mTickStatus == 1) {
                    mCount++;
                    if (mCount >= 10) {//10s
                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                }
            }
        };
        // 延时1秒后开始，每秒计时一次
        timer.schedule(timerTask, DELAY_TIME, 1000);
    }

    /**
     * Removing queued message 0 first keeps a tick posted just before destruction from triggering
     * a report.
     */
    private void releaseTimer() {
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * Looper and its handleMessage can touch views and the presenter.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 0:
                    // Before the page end is reached the message is dropped and the next tick
                    // tries again; setting the state to 0 before the request stops further reports
                    // until a new successful load sets it back to 1.
                    if (isScrollEnd) {
                        //有阅读，调接口
                        mTickStatus = 0;
                        viewArticalEvent();
                    }
                    break;
            }
        }

    };


    /**
     * Shows the loading container, then builds the parameter map: sn combines Util.getUid8 of the
     * uid, the current timestamp and the MD5 of that same getUid8 value, and token is the cached
     * access token. Integer.valueOf throws NumberFormatException if the uid is not a decimal
     * integer.
     */
    private void getArticalContent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("article_id", mArticalId);
        mPresenter.getArticalContent(map);
    }

    /**
     * Same parameters as getArticalContent without touching the layout; it is called only from the
     * Handler once a read qualifies.
     */
    private void viewArticalEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("article_id", mArticalId);
        mPresenter.viewArticalEvent(map);
    }

    /**
     * Calls the presenter's onUnsubscribe before sending, as do the other three approve and
     * collect helpers; the view, share and content helpers do not.
     */
    private void approveArticalEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("article_id", mArticalId);
        mPresenter.onUnsubscribe();
        mPresenter.approveArticalEvent(map);
    }

    private void disapproveArticalEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("article_id", mArticalId);
        mPresenter.onUnsubscribe();
        mPresenter.disapproveArticalEvent(map);
    }

    private void collectArticalEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("article_id", mArticalId);
        mPresenter.onUnsubscribe();
        mPresenter.collectArticalEvent(map);
    }

    private void discollectArticalEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("article_id", mArticalId);
        mPresenter.onUnsubscribe();
        mPresenter.discollectArticalEvent(map);
    }

    /**
     * Shared by the WXShare success callback and ShareUiListener.onComplete; the reply arrives in
     * onShareArticalEventSuccess.
     */
    private void shareArticalEvent() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("article_id", mArticalId);
        mPresenter.shareArticalEvent(map);
    }

    /**
     * Retry uses the same onClick as the other buttons and simply reruns getArticalContent.
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }


    /**
     * Keeps exactly one of the content, loading and failure containers visible; any other state
     * value leaves visibility as it is.
     */
    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    //分享文章到朋友圈or会话列表
    private void shareWXArtical(int scene, int articalId, String articalTitle, String articalDetail) {
        // The scene comes from showShareDialog, 1 for dialog position 0 and 0 for position 1, and
        // the link is the share page for this article id.
        wxShare.shareUrl(scene, mContext, "https://share.example/share/article?id=" + articalId, articalTitle, articalDetail);
    }

    /**
     * Builds the bundle the Tencent SDK reads for a QQ share, with req_type 1, an empty image URL
     * and the app name; the result comes back to ShareUiListener.
     */
    public void qqShare(int articalId, String articalTitle, String articalDetail) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", articalTitle);
        params.putString("summary", articalDetail);
        params.putString("targetUrl", "https://share.example/share/article?id=" + articalId);
        params.putString("imageUrl", "");
        params.putString("appName", UIUtils.getString(R.string.app_name));
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    /**
     * The Qzone variant uses req_type 0 and an empty list of image URLs in place of a single URL.
     */
    public void qqQzoneShare(int articalId, String articalTitle, String articalDetail) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", articalTitle);
        params.putString("summary", articalDetail);
        params.putString("targetUrl", "https://share.example/share/article?id=" + articalId);
        params.putStringArrayList("imageUrl", new ArrayList<>());
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    //QQ分享成功后上报分享事件以赠送积分
    private class ShareUiListener implements IUiListener {

        /**
         * Only completion reports the share for score; cancel and warning do nothing, and an error
         * shows the same failure toast as the helper path.
         */
        @Override
        public void onComplete(Object arg0) {
            shareArticalEvent();
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(UiError arg0) {
            UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
        }

        @Override
        public void onWarning(int i) {

        }

    }

    /**
     * Each dialog position maps to one target: 0 and 1 go to the WXShare helper with different
     * scene values, 2 to QQ, 3 to Qzone, and 4 copies the article link to the clipboard.
     * commitNowAllowingStateLoss adds the dialog at once, even after state was saved.
     */
    private void showShareDialog() {
        ShareDialog dialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int position) {
                // A title missing from the intent would be null, so it becomes an empty string
                // before any share call receives it.
                if (mArticalTitle == null) {
                    mArticalTitle = "";
                }
                switch (position) {
                    case 0:
                    case 1:
                        int type = 0;
                        if (position == 0) {
                            type = 1;
                        }
                        shareWXArtical(type, mArticalId, mArticalTitle, "陪伴孩子共同成长，进阶精英父母！");
                        break;
                    case 2:
                        qqShare(mArticalId, mArticalTitle, "陪伴孩子共同成长，进阶精英父母！");
                        break;
                    case 3:
                        qqQzoneShare(mArticalId, mArticalTitle, "陪伴孩子共同成长，进阶精英父母！");
                        break;
                    case 4:
                        ClipboardManager cmb = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", "https://share.example/share/article?id=" + mArticalId);
                        cmb.setPrimaryClip(mClipData);
                        UIUtils.showToast(R.string.share_dialog_copylink_success);
                        break;
                }
            }
        });
        getSupportFragmentManager().beginTransaction().add(dialog, "share_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Returns true for the BaseActivity hook of this name.
     */
    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
