/*
 * Shows the user's last seven days of sign-ins and a set of score tasks, and lets them sign in for
 * the day, share a download link, or open the sign-in reminder screen. initData builds seven date
 * cells ending with today and sets up the share helper; initListener binds the clicks and starts
 * the history request. Results come back through the IScoreView callbacks, which fill in the
 * cells, the sign-in button text and the task buttons. mMobileRegisterResponse holds the account
 * used by every request, and mMySimpleInfoResponse holds the score cache that is kept in step with
 * the app-wide copy.
 */
package com.dralatro.rbmanager.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.SigninInfo;
import com.dralatro.rbmanager.mode.event.ShowReadEvent;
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
import com.dralatro.rbmanager.ui.adapter.SigninAdapter;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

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

/**
 * Each request is built here as an sn/token map and handed to the presenter, and its reply comes
 * back through one of the IScoreView methods below.
 */
public class ScoreActivity extends BaseActivity<ScorePresenter> implements IScoreView, View.OnClickListener {

    /**
     * The account that supplies the uid and access token; when it is null, each request helper
     * returns without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Score cache, saved in onSaveInstanceState and restored in initView, so it can be written
     * back to the app-wide bind info after the activity is recreated.
     */
    private MySimpleInfoResponse mMySimpleInfoResponse;

    private RxPermissions mRxPermissions;

    /**
     * Seven cells, oldest first, with today's cell last; the adapter is built on this same list,
     * so changes to it show up after notifyDataSetChanged.
     */
    private List<SigninInfo> mSigninInfoList;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;

    private TextView mBtnReturn;
    private TextView mBtnSign;
    private TextView mBtnSignin;
    private RecyclerView mRecyclerView;
    private TextView mBtnItem0;
    private TextView mBtnItem1;
    private TextView mBtnItem2;
    private TextView mBtnItem3;
    private TextView mBtnRetry;
    private  SigninAdapter mSigninAdapter;

    private WXShare wxShare;

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_score;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "simpleInfo" has to match the one read back in initView.
        outState.putParcelable("simpleInfo", mMySimpleInfoResponse);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxShare.unregister();
    }

    @Override
    public void initView() {

        // After recreation the saved copy also replaces the app-wide one, so both refer to the
        // same restored object.
        if (savedInstanceState != null) {
            mMySimpleInfoResponse = savedInstanceState.getParcelable("simpleInfo");
            MyApp.getInstance().getBindInfo().setMySimpleInfoResponse(mMySimpleInfoResponse);
        } else {
            mMySimpleInfoResponse = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse();
        }

        // Has to run before the history request, because updateLayoutState uses the three
        // containers it looks up.
        initContainer();

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnSign = (TextView) findViewById(R.id.btn_sign);
        mBtnSignin = (TextView) findViewById(R.id.btn_signin);
        mBtnItem0 = (TextView) findViewById(R.id.btn_item0);
        mBtnItem1 = (TextView) findViewById(R.id.btn_item1);
        mBtnItem2 = (TextView) findViewById(R.id.btn_item2);
        mBtnItem3 = (TextView) findViewById(R.id.btn_item3);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal list, so the seven day cells sit in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {

        // 判断登录的账号是否失效
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // The method keeps going after relogin, and the request helpers then return early
            // because the account is still null.
            relogin();
        }

        mRxPermissions = new RxPermissions(this);

        // 获取签到近7天的日期
        mSigninInfoList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
        Calendar calendar = Calendar.getInstance();
        // Walks back one day per pass starting from today; with the pattern "MM.dd", March 5 gives
        // "03.05". The first cell gets the "today" string in place of a date.
        for (int i = 0; i < 7; i++) {
            String date = simpleDateFormat.format(calendar.getTime());
            if (i == 0) {
                date = UIUtils.getString(R.string.score_btn_today_text);
            }
            SigninInfo signinInfo = new SigninInfo(false, false, date);
            mSigninInfoList.add(signinInfo);
            calendar.add(Calendar.DATE, -1);
        }
        // After reversing, index 0 is six days ago and index 6 is today, which is the order the
        // cells are shown in.
        Collections.reverse(mSigninInfoList);

        wxShare = new WXShare(this);
        // A successful share leads to the invitation request; a cancel is only logged.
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
            public void onFail(String reason) {
                KLog.d("fail");
                UIUtils.showToast(R.string.score_share_download_address_fail_text);
            }
        });
        // Paired with unregister in onDestroy.
        wxShare.register();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSign.setOnClickListener(this);
        mBtnSignin.setOnClickListener(this);
        mBtnItem0.setOnClickListener(this);
        mBtnItem1.setOnClickListener(this);
        mBtnItem2.setOnClickListener(this);
        mBtnItem3.setOnClickListener(this);

        // Built here and not in initView because the list is only filled in initData.
        mSigninAdapter = new SigninAdapter(mSigninInfoList);
        mRecyclerView.setAdapter(mSigninAdapter);

        // Relies on initData having set the account, and on the adapter created just above.
        getMySignHistory();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_sign:
                celendarPermission();
                break;
            case R.id.btn_signin:
                CharSequence str = mBtnSignin.getText();
                // The button's current text decides the action: only the "unsigned" text sends a
                // sign request, and any other text shows the already-signed toast.
                if (str.equals(UIUtils.getString(R.string.score_btn_signin_unsigned_text))) {
                    mySign();
                } else {
                    UIUtils.showToast(R.string.score_btn_signin_signed_text);
                }
                break;
            case R.id.btn_item0: // 分享安装包的下载地址到微信
                shareWXAPKDownloadAdress();
                break;
            case R.id.btn_item1: // 完善信息
                finish();
                break;
            case R.id.btn_item2: // 再看一篇（阅读一篇文章）
                EventBus.getDefault().post(new ShowReadEvent(true));
                finish();
                break;
            case R.id.btn_item3: // 朋友圈分享
                EventBus.getDefault().post(new ShowReadEvent(true));
                finish();
                break;
            // The retry button is found and wired in initContainer, not in initListener.
            case R.id.btn_retry:
                getMySignHistory();
                break;
        }
    }

    @Override
    public void onGetMySignHistorySuccess(MySignHistoryResponse response) {
        // A non-zero errno shows the fail view; errno 8002 sends the user to log in again, and any
        // other code shows the server's message.
        if (response.getErrno() != 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }

        // Fewer than seven days counts as a failure. More than seven returns with no change to the
        // layout or the cells.
        if (response.getDays().size() < 7) {
            updateLayoutState(Constant.NetLoadState.Fail);
            return;
        }

        if (response.getDays().size() != 7) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Success);

        // The server's days run newest first while the list runs oldest first, so day i goes to
        // cell 6 - i. For example, days [1,0,0,0,0,0,1] marks today and six days ago as signed,
        // and the leading 1 sets the button to the signed text.
        for (int i = 0; i < response.getDays().size(); i++) {
            boolean sign = response.getDays().get(i) == 1;
            mSigninInfoList.get(mSigninInfoList.size() - 1 - i).setSign(sign);

            if (i == 0) {
                // 刷新今日签到
                String str = sign ? UIUtils.getString(R.string.score_btn_signin_signed_text)
                            : UIUtils.getString(R.string.score_btn_signin_unsigned_text);

                mBtnSignin.setText(str);
            }
        }
        // Needed because the loop changed the shared list directly.
        mSigninAdapter.notifyDataSetChanged();

        // 再看一篇
        if (response.getView() == 0) {
            mBtnItem2.setEnabled(false);
            mBtnItem2.setText(R.string.score_item_btn_finish_finished_text);
        } else if (response.getView() == 1) {
            mBtnItem2.setEnabled(true);
            mBtnItem2.setText(R.string.score_item_btn_finish_text);
        }
        // 朋友圈分享
        if (response.getShare() == 0) {
            mBtnItem3.setEnabled(false);
            mBtnItem3.setText(R.string.score_item_btn_finish_finished_text);
        } else if (response.getShare() == 1) {
            mBtnItem3.setEnabled(true);
            mBtnItem3.setText(R.string.score_item_btn_finish_text);
        }
        // 完善信息
        if (response.getConsummate() == 1) {
            mBtnItem1.setEnabled(false);
            mBtnItem1.setText(R.string.score_item_btn_finish_finished_text);
        } else if (response.getConsummate() == 0) {
            mBtnItem1.setEnabled(true);
            mBtnItem1.setText(R.string.score_item_btn_finish_text);
        }
    }

    @Override
    public void onMySign(MySignResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }

        // A score of 0 or less changes nothing: the button text, the cached score and the cells
        // all stay as they were.
        if (response.getScore() > 0) {
            mBtnSignin.setText(UIUtils.getString(R.string.score_btn_signin_signed_text));
            UIUtils.showToast(String.format(mContext.getResources()
                    .getString(R.string.score_sign_success_text), response.getScore() + ""));

            // 更新当前全局的本地缓存
            int score = MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().getScore();
            score += response.getScore();

            mMySimpleInfoResponse.setScore(score);
            MyApp.getInstance().getBindInfo().getMySimpleInfoResponse().setScore(score);
            // 通知我的界面更新积分数据
            EventBus.getDefault().post(new UpdateMineScoreEvent());

            // 把今天的签到标志置为true，并刷新界面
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
    public void onInvitation(MySignResponse response) {
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }

        // A zero score shows no toast.
        if (response.getScore() > 0) {
            UIUtils.showToast(String.format(mContext.getResources()
                    .getString(R.string.score_share_download_address_success_text),
                    response.getScore() + ""));
        }
    }

    /**
     * Left empty, as are the next three callbacks; this screen does nothing with these responses.
     */
    @Override
    public void onGetGiveScoreSuccess(GiveScoreResponse giveScoreResponse) {

    }

    @Override
    public void onGetReReceiverListSuccess(ReceiverListResponse receiverListResponse) {

    }

    @Override
    public void onGetTransferRuleSuccess(TransferRuleResponse transferRuleResponse) {

    }

    @Override
    public void onGetScordDetailedListSuccess(ScordDetailedListResponse scordDetailedListResponse) {

    }

    @Override
    public void onError(Throwable e, int requestCode) {
        // Request code 1 switches to the fail view whatever the error is, before the
        // cause-specific toasts below.
        if (requestCode == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        }
        // Network and SSL failures show their own toast and return, so the sign-failure toast for
        // request code 2 only appears for other errors.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }

        if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }

        if (requestCode == 2) {
            UIUtils.showToast(R.string.score_sign_fail_text);
        }
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);

        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Shows exactly one of the content, loading and fail containers; a null state changes nothing.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * 校验读取、写入日历的权限
     */
    private void celendarPermission() {
        // Both calendar permissions are requested together. The consumer gets one combined result,
        // so the reminder screen only opens when both are granted, and otherwise a dialog points
        // to the app settings.
        mRxPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            enterSigninReminderActivity();
                        } else {
                            Util.showOpenAppSettingDiloag(mContext,
                                    UIUtils.getString(R.string.permission_dialog_title),
                                    UIUtils.getString(R.string.permission_dialog_body));
                        }
                    }
                });
    }

    private void enterSigninReminderActivity() {
        Intent intent = new Intent(mContext, SigninReminderActivity.class);
        startActivity(intent);
    }

    /**
     * 分享安装包的下载地址到微信
     */
    private void shareWXAPKDownloadAdress() {
       // The outcome does not come back here: it arrives through the listener set in initData, and
       // on success that listener calls invitation.
       wxShare.shareUrl(1 ,
               mContext ,
               "https://android.myapp.com/myapp/detail.htm?apkName=com.tencent.mobileqq",
               "家长助手下载地址分享", "");
    }

    /**
     * 获取七日签到情况
     */
    private void getMySignHistory() {
        // Without an account the loading view is never shown and nothing is requested.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Shown before the request so that the reply can switch to the content or fail view, and
        // so can onError when the request code is 1.
        updateLayoutState(Constant.NetLoadState.Loading);

        // sn is built from the 8-form uid, the current timestamp and the MD5 of that same uid.
        // Integer.valueOf throws NumberFormatException if the uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        // The reply arrives in onGetMySignHistorySuccess, or in onError if the request fails.
        mPresenter.getMySignHistory(params);
    }

    /**
     * 用户签到
     */
    private void mySign() {
        // Unlike the history request, this does not change the layout state, so the content view
        // stays visible while the sign-in is pending.
        if (mMobileRegisterResponse == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        // The reply arrives in onMySign.
        mPresenter.mySign(params);
    }

    /**
     * 分享成功后请求邀请积分
     */
    private void invitation() {
        // Reached only from the share listener's onSuccess, so the invitation score is requested
        // only after a share has succeeded.
        if (mMobileRegisterResponse == null) {
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        // The reply arrives in onInvitation, which only shows a toast and does not update the
        // cached score.
        mPresenter.invitation(params);
    }
}
