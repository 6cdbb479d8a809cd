/*
 * Shows either the user agreement or the privacy policy as HTML text fetched from the server, with
 * loading, content and failure panels. The isPrivacy flag, read from the intent or saved state in
 * initView, picks the title and which presenter request initListener starts, and the retry button
 * reissues that same request. Results arrive through the view callbacks, which switch panels
 * through updateLayoutState.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.UserAgreementResponse;
import com.dralatro.rbmanager.presenter.AgreementPresenter;
import com.dralatro.rbmanager.presenter.view.IAgreementView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class AgreementActivity extends BaseActivity<AgreementPresenter> implements IAgreementView, View.OnClickListener {

    private TextView mBtnReturn;
    /**
     * False shows the user agreement and true shows the privacy policy; onSaveInstanceState keeps
     * the value across recreation.
     */
    private boolean isPrivacy = false;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isPrivacy", isPrivacy);
    }

    @Override
    public void initView() {
        if ( savedInstanceState != null) {
            isPrivacy = savedInstanceState.getBoolean("isPrivacy", false);
        } else {
            isPrivacy = getIntent().getBooleanExtra("isPrivacy", false);
        }
        // initContainer must run before any request, because getUserAgreement and getPrivacyPolicy
        // set panel visibility as soon as they start.
        initContainer();
        TextView title = (TextView) findViewById(R.id.top_title);
        if ( isPrivacy ) {
            title.setText(R.string.privacy_top_title_text);
        } else {
            title.setText(R.string.agreement_top_title_text);
        }
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener( this );
        if ( isPrivacy ) {
            getPrivacyPolicy();
        } else {
            getUserAgreement();
        }
    }

    @Override
    public void onClick(View v) {
        switch ( v.getId() ) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_retry:
                if ( isPrivacy ) {
                    getPrivacyPolicy();
                } else {
                    getUserAgreement();
                }
                break;
        }
    }

    @Override
    public void onGetUserAgreementSuccess(UserAgreementResponse userAgreementResponse) {
        // A non-zero errno always ends on the failure panel. Errno 8002 also triggers relogin, and
        // other codes show the server's message.
        if ( userAgreementResponse.getErrno() != 0 ) {
            updateLayoutState( Constant.NetLoadState.Fail );
            if ( userAgreementResponse.getErrno() == 8002 ) {
                relogin();
                return;
            }
            UIUtils.showToast( userAgreementResponse.getErrmsg() );
            return;
        }
        // A successful response with empty or null content is treated as a failure, so the user
        // gets the retry button instead of a blank page.
        if ( TextUtils.isEmpty(userAgreementResponse.getContent()) ) {
            updateLayoutState( Constant.NetLoadState.Fail );
            return;
        }
        updateLayoutState(Constant.NetLoadState.Success);
        TextView mContent = (TextView) findViewById( R.id.content );
        // The fromHtml overload that takes a mode flag exists only from API 24; older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mContent.setText(Html.fromHtml(userAgreementResponse.getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mContent.setText(Html.fromHtml(userAgreementResponse.getContent()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any error switches to the failure panel; only unknown-host and SSL handshake errors also
        // show a toast.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast( UIUtils.getString(R.string.tip_no_net) );
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast( R.string.ssl_handshake_exception_tip_text );
        }
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener( this );
    }
    
    /**
     * Each of the three states leaves exactly one panel visible; any other value changes nothing.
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

    private void getUserAgreement() {
        updateLayoutState( Constant.NetLoadState.Loading );
        // The request is signed for uid 0 rather than for a stored login. It is built from
        // getUid8, a timestamp and an MD5 of the getUid8 value, the same pieces other signed calls
        // use.
        String sn = Util.getSn( Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(0)) );
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sn", sn);
        // Retry also comes through here, so onUnsubscribe is called on the presenter before each
        // new request.
        mPresenter.onUnsubscribe();
        mPresenter.getUserAgreement(paramMap);
    }

    /**
     * Same as getUserAgreement, except that it calls the presenter's privacy-policy request.
     */
    private void getPrivacyPolicy() {
        updateLayoutState( Constant.NetLoadState.Loading );
        String sn = Util.getSn( Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(0)) );
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sn", sn);
        mPresenter.onUnsubscribe();
        mPresenter.getPrivacyPolicy(paramMap);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
