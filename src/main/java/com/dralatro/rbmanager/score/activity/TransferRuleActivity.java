/*
 * Shows the score transfer rules as HTML fetched from the server in a WebView. Three containers
 * (loading, content, fail) are switched by updateLayoutState so exactly one is visible per known
 * state. getTransferRuleDetail() enters the loading state and asks ScorePresenter for the rule.
 * onGetTransferRuleSuccess or onError then moves the screen to content or fail, and the retry
 * button in the fail container repeats the request.
 */
package com.dralatro.rbmanager.score.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.GiveScoreResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.MySignHistoryResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.ReceiverListResponse;
import com.dralatro.rbmanager.mode.response.ScordDetailedListResponse;
import com.dralatro.rbmanager.mode.response.TransferRuleResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.presenter.view.IScoreView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class TransferRuleActivity extends BaseActivity<ScorePresenter> implements View.OnClickListener, IScoreView{

    private TextView mBtnReturn;
    private WebView mWebView;
    private MobileRegisterResponse mMobileRegisterResponse;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_transfer_rule;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    @Override
    public void initView() {
        // The containers and the retry listener are looked up first, because the request started
        // from initListener switches their visibility.
        initContainer();

        TextView topTitle = findViewById(R.id.top_title);
        topTitle.setText("转赠规则");
        setTextMarquee(topTitle);
        mBtnReturn = findViewById(R.id.btn_return);
        mWebView = findViewById(R.id.webview);
        // JavaScript and zoom are turned on for the HTML rule text loaded into this view.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void initData() {
        // Without a stored registration, relogin() is started, and getTransferRuleDetail() later
        // sends nothing.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // The rule request is started here, after initData has read the registration that supplies
        // its uid and token.
        getTransferRuleDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;

            // Retrying goes through the same request path, which first puts the screen back into
            // its loading state.
            case R.id.btn_retry:
                getTransferRuleDetail();
                break;
        }
    }

    /**
     * 初始化加载Container
     */
    private void initContainer(){
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);

        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Shows only the container matching the state; any other value, including null, leaves
     * visibility unchanged.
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
     * 获取转赠规则
     */
    private void getTransferRuleDetail(){

        // With no registration the method returns before switching to loading, so the screen stays
        // in whatever state it was in.
        if(mMobileRegisterResponse == null){
            return;
        }

        updateLayoutState(Constant.NetLoadState.Loading);
        // Unlike the score list, sn here is derived from the registration's own uid, using the
        // same uid8, timestamp and MD5 combination.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        mPresenter.getTransferRule(map);
    }

    /**
     * 可用于使textview在ListView或者GradView中滚动显示
     * @param tv 要滚动显示的TextView
     */
    public static void setTextMarquee(TextView tv){
        // A null view is ignored. A repeat limit of -1 scrolls without end, and the view must be
        // selected and focusable for the marquee to run.
        if(tv != null){
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setMarqueeRepeatLimit(-1);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onMySign(MySignResponse response) {

    }

    @Override
    public void onInvitation(MySignResponse response) {

    }

    @Override
    public void onGetGiveScoreSuccess(GiveScoreResponse response) {

    }

    @Override
    public void onGetMySignHistorySuccess(MySignHistoryResponse response) {

    }

    @Override
    public void onGetReReceiverListSuccess(ReceiverListResponse response) {

    }

    @Override
    public void onGetScordDetailedListSuccess(ScordDetailedListResponse response) {

    }

    @Override
    public void onGetTransferRuleSuccess(TransferRuleResponse response) {
        // Any non-zero errno shows the fail container with its retry button; errno 8002 also
        // starts relogin, and other codes show the server message.
        if(response.getErrno() != 0){
            updateLayoutState(Constant.NetLoadState.Fail);
            if(response.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(response.getErrmsg());
            }
        }else{
            updateLayoutState(Constant.NetLoadState.Success);
            // The rule content is rendered as HTML from a string, with no base URL and no history
            // URL.
            mWebView.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onError(Throwable e, int errorCode) {
        // Every network error shows the fail container; only unknown-host and SSL-handshake
        // failures also show a toast.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
