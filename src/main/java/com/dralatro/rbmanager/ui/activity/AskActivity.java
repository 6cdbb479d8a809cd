/*
 * Requests the web address set from WebUrlPresenter and, once it arrives, opens the class page in
 * an AgentWeb view built inside the content container. Without a stored login the screen calls
 * relogin and sends no request. updateLayoutState keeps one of three containers visible at a time
 * (loading, content or fail), and the retry button in the fail state repeats the request.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.jsinterface.AndroidInterface;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.presenter.WebUrlPresenter;
import com.dralatro.rbmanager.presenter.view.IWebUrlView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.just.agentweb.AgentWeb;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * Asking about a course: the server's class page in a web view, with the "android" bridge
 * (AndroidInterface) that copies the teacher's WeChat id and calls a number from the page.
 */
public class AskActivity extends BaseActivity<WebUrlPresenter> implements IWebUrlView, View.OnClickListener {

    /**
     * Null until the first successful reply; onBackPressed checks it before asking it to go back.
     */
    private AgentWeb mAgentWeb;
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    /**
     * Set in initData; getWebUrl returns without a request while it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected WebUrlPresenter createPresenter() {
        return new WebUrlPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ask;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initView() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        ((TextView) findViewById(R.id.top_title)).setText(R.string.ask_title_text);
        findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // No stored login: relogin is called here, and getWebUrl skips its request.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
        // The first load starts here, once both buttons are wired.
        getWebUrl();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web page history first. The screen closes only when AgentWeb has
        // no page left to go back to or was never created.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_return) {
            finish();
        } else if (v.getId() == R.id.btn_retry) {
            getWebUrl();
        }
    }

    private void getWebUrl() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The loading view is shown before the request, so a retry hides the fail view at once.
        updateLayoutState(Constant.NetLoadState.Loading);
        String uid8 = Util.getUid8(mMobileRegisterResponse.getUid());
        Map<String, Object> params = new HashMap<>();
        // sn is signed from uid8, the current timestamp and uid8's MD5, and it is sent together
        // with the access token.
        params.put("sn", Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(uid8)));
        params.put("token", mMobileRegisterResponse.getAccess_token());
        mPresenter.onUnsubscribe();
        mPresenter.getWebUrl(params);
    }

    @Override
    public void onGetWebUrlSuccess(WebUrlResponse result) {
        // errno 8002 leads to relogin. Any other nonzero errno shows the fail view and the
        // server's errmsg. Only errno 0 goes on to build the page.
        if (result.getErrno() != 0) {
            if (result.getErrno() == 8002) {
                relogin();
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(result.getErrmsg());
            }
            return;
        }
        updateLayoutState(Constant.NetLoadState.Success);
        // Each success builds a fresh AgentWeb filling the content container (-1 is MATCH_PARENT
        // for both sides) and loads the go_to_class address.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((RelativeLayout) mContentView, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 2)
                .createAgentWeb()
                .ready()
                .go(result.getData().getGo_to_class());
        // The page reaches AndroidInterface as the JavaScript object android. Its dial callback
        // opens the dialer with the number filled in through ACTION_DIAL, which does not place the
        // call.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this,
                phone -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)))));
    }

    @Override
    public void onError(Throwable e) {
        // Every failure shows the fail view; a toast is added only when no host is found (shown as
        // no network) or the SSL handshake fails.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Exactly one container is visible for each state; the other two are GONE.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        mContentView.setVisibility(state == Constant.NetLoadState.Success ? View.VISIBLE : View.GONE);
        mLoadingView.setVisibility(state == Constant.NetLoadState.Loading ? View.VISIBLE : View.GONE);
        mFailView.setVisibility(state == Constant.NetLoadState.Fail ? View.VISIBLE : View.GONE);
    }
}
