/*
 * Collects a site name and web address from the two text fields, checks them locally, and asks the
 * server through BrowserPresenter to add the address to the browser whitelist of the device given
 * by the uid and imei extras. A click on the add button runs checkParams and then requestWhiteAdd,
 * which shows a progress dialog and sends the signed request. The presenter then calls back
 * onAddWhiteSuccess or onError, and both of these close the dialog. A successful add posts a
 * BrowserEvent so that subscribers learn the whitelist changed, then closes this screen.
 */
package com.dralatro.rbmanager.modeule.browser.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.browser.model.BrowserEvent;
import com.dralatro.rbmanager.modeule.browser.model.BrowserResponse;
import com.dralatro.rbmanager.modeule.browser.presenter.BrowserPresenter;
import com.dralatro.rbmanager.modeule.browser.presenter.IBrowserView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 浏览器白名单
 */

public class WhiteNewActivity extends BaseActivity<BrowserPresenter> implements View.OnClickListener, IBrowserView {

    private static final String TAG = "WhiteNewActivity";
    /**
     * Login data of the signed-in account, read in initData. It supplies the request signature and
     * token, and while it is null no add request is sent.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    protected BaseProgressDialog mBaseProgressDialog;

    /**
     * Target uid and imei from the launching intent. They are sent as request fields and are
     * separate from the account uid used to sign requests.
     */
    private String mUid;
    private String mImei;

    private EditText mNameEt;
    private EditText mWebEt;

    @Override
    protected BrowserPresenter createPresenter() {
        return new BrowserPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_white_new;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps uid and imei across recreation; on restore initView reads uid back from this
        // bundle.
        outState.putString("uid",mUid);
        outState.putString("imei",mImei);
    }

    @Override
    public void initView() {
        super.initView();
        // After recreation uid comes from the saved bundle, while imei is still read from the
        // intent extra.
        if (savedInstanceState != null) {
            mUid = savedInstanceState.getString("uid");
            mImei = getIntent().getStringExtra("imei");
        } else {
            mUid = getIntent().getStringExtra("uid");
            mImei = getIntent().getStringExtra("imei");
        }
        mNameEt = findViewById(R.id.et_browser_name);
        mWebEt = findViewById(R.id.et_browser_web);
        // Created once and reused for every add request; requestWhiteAdd attaches it as a fragment
        // each time.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without login data no request can be signed, so the user is sent to log in again.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Both inputs are trimmed, so text made only of spaces counts as empty in
                // checkParams.
                String name = mNameEt.getText().toString().trim();
                String url = mWebEt.getText().toString().trim();
                if (checkParams(name, url)) {
                    requestWhiteAdd(name, url);
                }
                break;
            case R.id.btn_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when both fields are non-empty and the address passes three checks in
     * turn: java.net.URL must parse it, URLUtil.isValidUrl must accept it, and Patterns.WEB_URL
     * must match the whole text. A bare host name with no scheme fails at the first step, since
     * URL needs a known protocol, and it shows the same wrong-address toast as the later checks.
     */
    private boolean checkParams(String name, String url) {
        LogCat.info(TAG, "url = " + url);
        if (name == null || name.isEmpty()) {
            UIUtils.showToast("请输入网址名称");
            return false;
        }
        if (url == null || url.isEmpty()) {
            UIUtils.showToast("请输入网址");
            return false;
        }
        try {
            new URL(url);
            if (!URLUtil.isValidUrl(url) || !Patterns.WEB_URL.matcher(url).matches()) {
                UIUtils.showToast("请输入正确的网址");
                return false;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            UIUtils.showToast("请输入正确的网址");
            return false;
        }
        return true;
    }

    @Override
    public void onGetHistorySuccess(BrowserResponse response) {

    }

    @Override
    public void onGetWhiteListSuccess(BrowserResponse response) {

    }

    /**
     * Closes the progress dialog first, then reads errno. 0 is success, 8002 forces a fresh login,
     * and any other code shows the server's message and leaves the form open with its text.
     */
    @Override
    public void onAddWhiteSuccess(BaseApiResponse response) {
        BaseProgressDialog baseProgressDialog = mBaseProgressDialog;
        if (baseProgressDialog != null && baseProgressDialog.isAdded()) {
            baseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // Subscribers to BrowserEvent are told the whitelist changed before this screen
            // closes.
            EventBus.getDefault().post(new BrowserEvent());
            finish();
        }
    }

    @Override
    public void onDeleteWhiteSuccess(BaseApiResponse response) {

    }

    @Override
    public void onGetApplySuccess(BrowserResponse response) {

    }

    @Override
    public void onHandleApplySuccess(BaseApiResponse response) {

    }

    /**
     * Only unknown-host and TLS handshake failures get a toast. Any other error just closes the
     * dialog silently and leaves the form as typed.
     */
    @Override
    public void onError(Throwable e, int errorType) {
        BaseProgressDialog baseProgressDialog = mBaseProgressDialog;
        if (baseProgressDialog != null && baseProgressDialog.isAdded()) {
            baseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Does nothing without login data. The dialog is removed first if it is still attached,
     * because adding the same fragment instance twice throws. The commitNow calls apply each
     * change at once, so the removal is complete before the add.
     */
    protected void requestWhiteAdd(String name, String url) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        BaseProgressDialog baseProgressDialog = mBaseProgressDialog;
        if (baseProgressDialog != null && baseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // The signature sn is built from the account uid converted by Util.getUid8, the current
        // timestamp and an MD5 of that same converted uid. Integer.valueOf throws
        // NumberFormatException if the stored uid is not a decimal number.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("name", name);
        params.put("url", url);
        params.put("uid", mUid);
        params.put("imei", mImei);
        // The reply arrives in onAddWhiteSuccess or onError.
        mPresenter.addWhitelist(params);
    }

}
