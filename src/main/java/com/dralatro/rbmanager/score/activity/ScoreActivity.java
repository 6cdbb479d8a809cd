/*
 * Shows the user's score, a seven-day sign-in strip and a row of task buttons, filling them from
 * sign-in history fetched through ScorePresenter. initView takes the cached simple-info record and
 * the continuation-day count from the saved bundle or from MyApp and the intent. initData builds
 * seven day slots ending today and registers the share helper and EventBus. initListener wires
 * clicks, attaches the adapter and starts the first history request. Each request builds an
 * "sn"/"token" map from the stored registration response, and its result arrives in an IScoreView
 * callback that updates the shared list, the sign button text and the score fields.
 */
package com.dralatro.rbmanager.score.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.SigninInfo;
import com.dralatro.rbmanager.mode.event.UpdateMineScoreEvent;
import com.dralatro.rbmanager.mode.response.GiveScoreResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MySignHistoryResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.MySimpleInfoResponse;
import com.dralatro.rbmanager.mode.response.ReceiverListResponse;
import com.dralatro.rbmanager.mode.response.ScordDetailedListResponse;
import com.dralatro.rbmanager.mode.response.TransferRuleResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.presenter.view.IScoreView;
import com.dralatro.rbmanager.ui.activity.ReadActivity;
import com.dralatro.rbmanager.ui.activity.SigninReminderActivity;
import com.dralatro.rbmanager.ui.adapter.SigninAdapter;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for ScorePresenter and as the single click listener for every button, including
 * the retry button inside the fail container.
 */
public class ScoreActivity extends BaseActivity<ScorePresenter> implements IScoreView, View.OnClickListener {

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    private RxPermissions mRxPermissions;
    private List<SigninInfo> mSigninInfoList;
    private SigninAdapter mSigninAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Comes from MyApp bind info on a fresh start, or from the saved bundle after recreation, in
     * which case it is also written back into the bind info.
     */
    private MySimpleInfoResponse mMySimpleInfoResponse;
    private TextView mTvScore;
    private TextView mBtnGiveScore;
    /**
     * Read from the intent extra or saved bundle "continueDay" with a default of 0, and only
     * forwarded when the daily-mark task is opened.
     */
    private int mContinueDay = 0;//连续天数
    /**
     * Stays null when no registration is stored; every request helper then returns without sending
     * anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private ImageView mImgScoreDetailed;
    /**
     * Registered in initData and unregistered in onDestroy; its listener sends the invitation
     * request after a successful share.
     */
    private WXShare wxShare;
    private TextView mBtnReturn;
    private TextView mBtnSign;
    private TextView mBtnSignin;
    private TextView mBtnItem0;
    private TextView mBtnItem1;
    private TextView mBtnItem2;
    private TextView mBtnItem3;
    private TextView mBtnItem4;
    private TextView mBtnItem5;
    private TextView mBtnItem6;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_score;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("simpleInfo", mMySimpleInfoResponse);
        outState.putInt("continueDay", mContinueDay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share helper and the EventBus subscription taken in initData; without this
        // the destroyed activity would still receive onGivenSuccess events.
        wxShare.unregister();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // savedInstanceState comes from BaseActivity; a non-null bundle means recreation, so the
        // intent extra is ignored in favour of the saved values.
        if (savedInstanceState != null) {
            mContinueDay = savedInstanceState.getInt("continueDay", 0);
            mMySimpleInfoResponse = savedInstanceState.getParcelable("simpleInfo");
            MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
        } else {
            mMySimpleInfoResponse = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse();
            Intent intent = getIntent();
            mContinueDay = intent.getIntExtra("continueDay", 0);
        }
        // Must run before any updateLayoutState call, because it assigns the content, loading and
        // fail containers that method toggles.
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnSign = findViewById(R.id.btn_sign);
        mBtnSignin = findViewById(R.id.btn_signin);
        mBtnGiveScore = findViewById(R.id.btn_give_score);
        mBtnItem0 = findViewById(R.id.btn_item0);
        mBtnItem1 = findViewById(R.id.btn_item1);
        mBtnItem2 = findViewById(R.id.btn_item2);
        mBtnItem3 = findViewById(R.id.btn_item3);
        mBtnItem4 = findViewById(R.id.btn_item4);
        mBtnItem5 = findViewById(R.id.btn_item5);
        mBtnItem6 = findViewById(R.id.btn_item6);
        mTvScore = findViewById(R.id.tv_score);
        mImgScoreDetailed = findViewById(R.id.img_score_detailed);
        mRecyclerView = findViewById(R.id.recyclerview);
        // The seven day slots scroll horizontally in one row.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no stored registration, relogin is triggered and setup continues; later requests
        // check for null and do nothing.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mRxPermissions = new RxPermissions(this);
        mSigninInfoList = new ArrayList<>();
        // Builds one slot per day walking backwards from today: i=0 gets the today label, i=1
        // yesterday as "MM.dd", up to i=6 for six days ago.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            String day = simpleDateFormat.format(calendar.getTime());
            if (i == 0) {
                day = UIUtils.getString(R.string.score_btn_today_text);
            }
            SigninInfo signinInfo = new SigninInfo(false, false, day);
            mSigninInfoList.add(signinInfo);
            calendar.add(Calendar.DATE, -1);
        }
        // After reversing, index 0 is six days ago and index 6 is today, which the history mapping
        // below relies on.
        Collections.reverse(mSigninInfoList);
        if (mMySimpleInfoResponse != null) {
            // Concatenating with "" turns the int score into text; when the record is null the
            // layout's own text stays.
            mTvScore.setText("" + mMySimpleInfoResponse.getScore());
        }
        wxShare = new WXShare(this);
        // Only a successful share leads to a request; cancel just logs and failure shows a toast.
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
                invitation();
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }

            @Override
            public void onFail(String errMsg) {
                KLog.d("fail");
                UIUtils.showToast(R.string.score_share_download_address_fail_text);
            }
        });
        wxShare.register();
        // Subscribes this activity so onGivenSuccess receives GiveScoreResponse events on the main
        // thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSign.setOnClickListener(this);
        mBtnSignin.setOnClickListener(this);
        mBtnGiveScore.setOnClickListener(this);
        mBtnItem0.setOnClickListener(this);
        mBtnItem1.setOnClickListener(this);
        mBtnItem2.setOnClickListener(this);
        mBtnItem3.setOnClickListener(this);
        mBtnItem4.setOnClickListener(this);
        mBtnItem5.setOnClickListener(this);
        mBtnItem6.setOnClickListener(this);
        mImgScoreDetailed.setOnClickListener(this);
        // The adapter is created only after initData has filled the list, and before the history
        // request whose response calls notifyDataSetChanged on it.
        mSigninAdapter = new SigninAdapter(mSigninInfoList);
        mRecyclerView.setAdapter(mSigninAdapter);
        getMySignHistory();
    }

    @SuppressLint({"NonConstantResourceId", "CheckResult", "SimpleDateFormat"})
    @Override
    public void onClick(View view) {
        // Several task buttons launch another screen and then close this one, so their result is
        // not shown here until the screen is opened again.
        switch (view.getId()) {
            case R.id.btn_retry:
                getMySignHistory();
                break;
            case R.id.btn_give_score:
                //赠送积分
                enterGiveScoreActivity();
                break;
            case R.id.img_score_detailed:
                //积分明细
                enterScoreDetailedActivity();
                break;
            case R.id.btn_item0:
                //分享APK下载地址
                shareWXAPKDownloadAdress();
                break;
            case R.id.btn_return:
                //返回
                finish();
                break;
            case R.id.btn_item1:
                //完善信息
                finish();
                break;
            case R.id.btn_item2:
                //浏览VIP资源
                enterReadActivity();
                finish();
                break;
            case R.id.btn_item3:
                //邀请家人一起玩
                enterReadActivity();
                finish();
                break;
            case R.id.btn_item4:
                //每日打卡
                Util.enterDaKaDetailActivity(this, mContinueDay);
                finish();
                break;
            case R.id.btn_item5:
                //每日看视频领积分
                enterReadActivity();
                finish();
                break;
            case R.id.btn_item6:
                //每日签到
                finish();
                break;
            case R.id.btn_sign:
                //添加日历
                celendarPermission();
                break;
            case R.id.btn_signin:
                //今日签到
                if (mBtnSignin.getText().equals(UIUtils.getString(R.string.score_btn_signin_unsigned_text))) {
                    mySign();
                } else {
                    UIUtils.showToast(R.string.score_btn_signin_signed_text);
                }
                break;
            default:
                break;
        }
    }

    private void enterReadActivity() {
        Intent intent = new Intent(this, ReadActivity.class);
        startActivity(intent);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onGetMySignHistorySuccess(MySignHistoryResponse mySignHistoryResponse) {
        // A nonzero errno shows the fail view; 8002 triggers relogin, and any other code shows the
        // server's message.
        if (mySignHistoryResponse.getErrno() != 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (mySignHistoryResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(mySignHistoryResponse.getErrmsg());
            }
        } else if (mySignHistoryResponse.getDays().size() < 7) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else if (mySignHistoryResponse.getDays().size() == 7) {
            updateLayoutState(Constant.NetLoadState.Success);
            // The server's index 0 maps to the last slot, which is today. For example, days
            // [1,0,0,0,0,0,1] mark today and six days ago as signed.
            for (int i = 0; i < mySignHistoryResponse.getDays().size(); i++) {
                int sign = mySignHistoryResponse.getDays().get(i);
                boolean oneResult = sign == 1;
                mSigninInfoList.get(mSigninInfoList.size() - 1 - i).setSign(oneResult);
                // Only today's entry decides the sign button text, which onClick later compares to
                // decide whether signing is allowed.
                if (i == 0) {
                    String signinText = sign == 1 ? UIUtils.getString(R.string.score_btn_signin_signed_text) : UIUtils.getString(R.string.score_btn_signin_unsigned_text);
                    mBtnSignin.setText(signinText);
                }
            }
            mSigninAdapter.notifyDataSetChanged();
            Log.d("Tracer", "mySignHistoryResponse = " + mySignHistoryResponse);
            // A view flag of 0 marks item 2 done and disables it, and 1 re-enables it; any other
            // value leaves the button as it was.
            if (mySignHistoryResponse.getView() == 0) {
                mBtnItem2.setEnabled(false);
                mBtnItem2.setText(R.string.score_item_btn_finish_finished_text);
            } else if (mySignHistoryResponse.getView() == 1) {
                mBtnItem2.setEnabled(true);
                mBtnItem2.setText(R.string.score_item_btn_finish_text);
            }
            if (mySignHistoryResponse.getShare() == 0) {
                mBtnItem3.setEnabled(false);
                mBtnItem3.setText(R.string.score_item_btn_finish_finished_text);
            } else if (mySignHistoryResponse.getShare() == 1) {
                mBtnItem3.setEnabled(true);
                mBtnItem3.setText(R.string.score_item_btn_finish_text);
            }
            // Unlike the view and share flags, a consummate value of 1 means done and 0 means
            // still open.
            if (mySignHistoryResponse.getConsummate() == 1) {
                mBtnItem1.setEnabled(false);
                mBtnItem1.setText(R.string.score_item_btn_finish_finished_text);
            } else if (mySignHistoryResponse.getConsummate() == 0) {
                mBtnItem1.setEnabled(true);
                mBtnItem1.setText(R.string.score_item_btn_finish_text);
            }
            // For the daily mark and video flags, any nonzero value re-enables the button, not
            // just 1.
            if (mySignHistoryResponse.getDaily_mark() == 0) {
                mBtnItem4.setEnabled(false);
                mBtnItem4.setText(R.string.score_item_btn_finish_finished_text);
            } else {
                mBtnItem4.setEnabled(true);
                mBtnItem4.setText(R.string.score_item_btn_finish_text);
            }
            if (mySignHistoryResponse.getVideo() == 0) {
                mBtnItem5.setEnabled(false);
                mBtnItem5.setText(R.string.score_item_btn_finish_finished_text);
            } else {
                mBtnItem5.setEnabled(true);
                mBtnItem5.setText(R.string.score_item_btn_finish_text);
            }
            // Item 6 is always shown as done and disabled once history loads, whatever the server
            // sends.
            mBtnItem6.setEnabled(false);
            mBtnItem6.setText(R.string.score_item_btn_finish_finished_text);

        }
    }

    @Override
    public void onMySign(MySignResponse mySignResponse) {
        // Errors follow the same rules as the history callback; a success with a score of 0 or
        // less changes nothing on screen.
        if (mySignResponse.getErrno() != 0) {
            if (mySignResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(mySignResponse.getErrmsg());
            }
        } else if (mySignResponse.getScore() > 0) {
            mBtnSignin.setText(UIUtils.getString(R.string.score_btn_signin_signed_text));
            UIUtils.showToast(String.format(mContext.getResources().getString(R.string.score_sign_success_text),
                    mySignResponse.getScore() + ""));
            // The new total is based on the shared bind-info record, not the local field. If the
            // shared record is 120 and the sign earns 5, both records become 125 and 125 is shown;
            // with no shared record the score text is not updated.
            MySimpleInfoResponse sharedInfo = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse();
            if (sharedInfo != null) {
                int totalScore = sharedInfo.getScore() + mySignResponse.getScore();
                if (mMySimpleInfoResponse != null) {
                    mMySimpleInfoResponse.setScore(totalScore);
                }
                sharedInfo.setScore(totalScore);
                mTvScore.setText("" + totalScore);
            }
            // Posted even when the shared record is null, so other subscribers can refresh their
            // own score display.
            EventBus.getDefault().post(new UpdateMineScoreEvent());
            // Finds today's slot by its label, which only the last slot carries, and flags it as
            // signed in this session; the loop stops at the first match.
            List<SigninInfo> signinInfoList = mSigninAdapter.getData();
            for (SigninInfo signinInfo : signinInfoList) {
                if (signinInfo.getDay().equals(UIUtils.getString(R.string.score_btn_today_text))) {
                    signinInfo.setCurSign(true);
                    break;
                }
            }
            mSigninAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onInvitation(MySignResponse mySignResponse) {
        // Same error rules as signing; a positive score only produces a toast, and the displayed
        // total is not changed.
        if (mySignResponse.getErrno() != 0) {
            if (mySignResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(mySignResponse.getErrmsg());
            }
        } else if (mySignResponse.getScore() > 0) {
            UIUtils.showToast(String.format(mContext.getResources().getString(R.string.score_share_download_address_success_text),
                    mySignResponse.getScore() + ""));
        }
    }

    /**
     * Left empty; this screen does nothing with gift, receiver, rule or detail results.
     */
    @Override
    public void onGetGiveScoreSuccess(GiveScoreResponse giveScoreResponse) {

    }

    @Override
    public void onGetReReceiverListSuccess(ReceiverListResponse giveScoreResponse) {

    }

    @Override
    public void onGetTransferRuleSuccess(TransferRuleResponse transferRuleResponse) {

    }

    @Override
    public void onGetScordDetailedListSuccess(ScordDetailedListResponse scordDetailedListResponse) {

    }

    @Override
    public void onError(Throwable e, int requestCode) {
        // Request code 1 switches to the fail view before the error type is checked, so it happens
        // even for network and SSL errors.
        if (requestCode == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        }
        // An unknown host and an SSL handshake failure each show their own toast and stop, so the
        // sign-failure toast below is skipped for them.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }
        if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        // Code 2 gets the sign-failure toast only when the error is neither of the two types
        // handled above.
        if (requestCode == 2) {
            UIUtils.showToast(R.string.score_sign_fail_text);
        }
    }

    /**
     * Runs on the main thread for each posted GiveScoreResponse and shows whatever score the local
     * record holds at that moment; it needs mMySimpleInfoResponse to be non-null.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGivenSuccess(GiveScoreResponse giveScoreResponse) {
        int totalScore = mMySimpleInfoResponse.getScore();
        mTvScore.setText("" + mMySimpleInfoResponse.getScore());
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each known state shows exactly one of the three containers; any other state value leaves
     * visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState loadState) {
        if (loadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (loadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (loadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    private void celendarPermission() {
        // If both calendar permissions are already granted, the reminder screen opens with no
        // prompt.
        if (mRxPermissions.isGranted(Manifest.permission.READ_CALENDAR)
                && mRxPermissions.isGranted(Manifest.permission.WRITE_CALENDAR)) {
            enterSigninReminderActivity();
            return;
        }
        // The explanation popup can only be closed with its agree or refuse buttons, since outside
        // touches and the back key are disabled.
        new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new PrivacyPopupWindow(mContext,
                        new SpannableString(UIUtils.getString(R.string.calendar_permission_text)),
                        new PrivacyPopupWindow.OnListener() {
                            @Override
                            public void onAgree() {
                                // RxPermissions emits true only when both permissions are granted;
                                // otherwise a dialog points the user to the app settings.
                                mRxPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                enterSigninReminderActivity();
                                            } else {
                                                Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title)
                                                        , UIUtils.getString(R.string.permission_dialog_body));
                                            }
                                        });
                            }

                            // Refusing just closes the popup without requesting anything.
                            @Override
                            public void onRefuse() {
                            }
                        })).show();
    }

    private void enterSigninReminderActivity() {
        Intent intent = new Intent(mContext, SigninReminderActivity.class);
        startActivity(intent);
    }

    private void enterGiveScoreActivity() {
        // Any exception from starting the screen is swallowed, so a failed launch leaves the tap
        // with no visible effect.
        try {
            Intent intent = new Intent(mContext, GiveScoreActivity.class);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    private void enterScoreDetailedActivity() {
        try {
            Intent intent = new Intent(mContext, ScoreDetailedActivity.class);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    private void shareWXAPKDownloadAdress() {
        // The outcome arrives through the listener set in initData, not through a return value
        // here.
        wxShare.shareUrl(1, mContext, "https://android.myapp.com/myapp/detail.htm?apkName=com.tencent.mobileqq", "家长助手下载地址分享", "");
    }

    /**
     * The loading view is shown before the request is sent; the success or error callback later
     * replaces it.
     */
    private void getMySignHistory() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // The sn value combines the uid passed through Util.getUid8, the current timestamp, and
        // the MD5 of that same getUid8 result. Because the timestamp is taken on every call, each
        // request carries a fresh value.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sn", sn);
        requestMap.put("token", token);
        mPresenter.getMySignHistory(requestMap);
    }

    /**
     * Builds the same sn/token map as the history request but calls mySign, whose result arrives
     * in onMySign; the layout state is not changed while it runs.
     */
    private void mySign() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sn", sn);
        requestMap.put("token", token);
        mPresenter.mySign(requestMap);
    }

    /**
     * Sent only from the share success callback; it uses the same sn/token map and reports back
     * through onInvitation.
     */
    private void invitation() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sn", sn);
        requestMap.put("token", token);
        mPresenter.invitation(requestMap);
    }
}
