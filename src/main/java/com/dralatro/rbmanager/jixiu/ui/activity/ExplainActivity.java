/*
 * Loads one explanatory HTML page chosen by the integer "value" extra (1 to 4) and shows it in a
 * WebView. The value sets both the page title and the "key" request field. getExplain sends that
 * key with ua, t and sn through ExplainPresenter and needs no access token. When the response has
 * errno 6003 or 7200, refreshToken swaps the stored token and onRefreshTokenSuccess repeats
 * getExplain. Other failures show the fail view, whose retry button calls getExplain again.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.ExplainPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IExplainView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 说明页面：服务电话、服务协议、维修说明、平板编码指南
 */
public class ExplainActivity extends BaseActivity<ExplainPresenter> implements IExplainView, View.OnClickListener {

    private View mFailView;
    private View mLoadingView;
    private View mContentView;
    private TextView mBtnReturn;
    private TextView mBtnRetry;
    private WebView mWebView;
    /**
     * 1 to 4 select the page, and -1 means the intent had no extra. It is saved across recreation
     * so the same page reloads.
     */
    private int mValue;
    private OauthTokenResponse mOauthTokenResponse;
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("value",mValue);
    }

    @Override
    protected ExplainPresenter createPresenter() {
        return new ExplainPresenter(this);
    }

    @Override
    public void initView() {
        if (savedInstanceState != null) {
            mValue = savedInstanceState.getInt("value");
        } else {
            // getTopTitle runs right after this, so the value must be set first.
            mValue = getIntent().getIntExtra("value",-1);
        }
        initContainer();
        TextView textTop = findViewById(R.id.top_title);
        textTop.setText(getTopTitle());
        mBtnReturn = findViewById(R.id.btn_return);
        mWebView = findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public void initData() {
        // The token is only read by refreshToken, so getExplain still runs when it is null.
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse==null) {
            Util.enterJiXiuActivity(mContext);
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // Sends the first page request once the return button is wired.
        getExplain();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_retry:
                getExplain();
                break;
        }
    }

    @Override
    public void onGetExplainSuccess(ExplainResponse response) {
        // ok 1 shows the page. An ok value other than 0 or 1 leaves the loading view up.
        if (response.getOk()==1) {
            updateLayoutState(Constant.NetLoadState.Success);
            mWebView.loadDataWithBaseURL(null, response.getData(), "text/html", "utf-8", null);
        } else if(response.getOk()==0) {
            // During a refresh the loading view stays up until the replayed request settles. The
            // fail view appears when no refresh is tried or the refresh fails.
            if (response.getErrno() == 6003 || response.getErrno() == 7200) {
                refreshToken();
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(R.string.repair_detail_refresh_token_error);
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response) {
        // Closes the dialog that refreshToken opened.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk()==1) {
            Util.refreshToken(response);//刷新token
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse==null) {
                Util.enterJiXiuActivity(mContext);
            }
            // Repeats the page request, which sets the loading view again until its own response
            // arrives.
            getExplain();
        } else {
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(response.getMsg());
            // Only ok == -3 returns to the JiXiu entry. Other failures show the fail view.
            if (response.getOk()==-3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable ex,int type) {
        // Both types switch to the fail view. Type 2 also has an open progress dialog to close.
        if (type==1) {
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        } else if (type==2){
            mBaseProgressDialog.dismissAllowingStateLoss();
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        }
        // Network-specific toasts are added on top of the type-specific ones above.
        if (ex instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (ex instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);

        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Afterwards exactly one of the three containers is visible. Any other state value changes
     * nothing.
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
     * Any value outside 1 to 4, including the -1 default, leaves the title empty.
     */
    private String getTopTitle() {
        String topTitle= "";
        if (mValue == 1) {
            topTitle = UIUtils.getString(R.string.explain_1);
        } else if (mValue == 2) {
            topTitle = UIUtils.getString(R.string.explain_2);
        } else if (mValue == 3) {
            topTitle = UIUtils.getString(R.string.explain_3);
        } else if (mValue == 4) {
            topTitle = UIUtils.getString(R.string.explain_4);
        }
        return topTitle;
    }

    /**
     * Uses the same 1-to-4 mapping as getTopTitle to build the key sent to the server, e.g. 3
     * gives "repair_explain". The two methods must be changed together.
     */
    private String getStringValue() {
        String value = "";
        if (mValue == 1) {
            value = "service_phone";
        } else if(mValue == 2) {
            value = "service_agreement";
        } else if(mValue == 3) {
            value = "repair_explain";
        } else if(mValue == 4) {
            value = "pad_barcode_guide";
        }
        return value;
    }

    /**
     * Removes any attached dialog synchronously before adding a new one, so mBaseProgressDialog
     * always refers to the only attached dialog.
     */
    private void showProgressDialog() {
        if (mBaseProgressDialog != null) {
            if (mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.repair_detail_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    /**
     * Unlike refreshToken, this sends no token, so it still runs after initData found no stored
     * token.
     */
    private void getExplain() {
        updateLayoutState(Constant.NetLoadState.Loading);
        String oauthUA = Util.getOauthUA(mContext);
        String oauthTimestamp = Util.getTimestamp();
        String oauthSN = Util.getOauthSN(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("ua", oauthUA);
        //时间戳
        map.put("t", oauthTimestamp);
        //鉴权
        map.put("sn", oauthSN);
        map.put("key",getStringValue());
        mPresenter.getExplain(map);
    }

    /**
     * Returns without a dialog or request when no token is stored.
     */
    private void refreshToken() {
        if (mOauthTokenResponse == null) {
            return;
        }
        // Opens the dialog that onRefreshTokenSuccess or onError with type 2 closes.
        showProgressDialog();
        String refreshToken = mOauthTokenResponse.getData().getRefresh_token();
        String oauthUA = Util.getOauthUA(mContext);
        String oauthTimestamp = Util.getTimestamp();
        String oauthSN = Util.getOauthSN(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("ua", oauthUA);
        //时间戳
        map.put("t", oauthTimestamp);
        //鉴权
        map.put("sn", oauthSN);

        map.put("grant_type","refresh_token");

        map.put("refresh_token",refreshToken);
        mPresenter.refreshToken(map);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_explain;
    }
}
