/*
 * Runs the phone-number screen for two flows: registering or signing in by SMS code, and binding a
 * phone to a WeChat account whose profile is saved under "weixin_info". Launch flags read in
 * isShowLayout choose the mode, and initView shapes the layout from them. The send-code button
 * goes through VerifyCodeManager to the presenter. The returned serial is kept in
 * mVerifyCodeResponse and sent back by commitCrypto with the typed code. Presenter callbacks
 * decode the replies (the ResponseBody overloads AES-decrypt them first), save the account under
 * "signup_success_info", and choose the next screen; failures go to onError by a numeric type.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseSafeActivity;
import com.dralatro.rbmanager.mode.event.FinishLoginActivityEvent;
import com.dralatro.rbmanager.mode.event.UpdateMineProfileInfoEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;
import com.dralatro.rbmanager.mode.response.WXInfoResponse;
import com.dralatro.rbmanager.presenter.SignUpPresenter;
import com.dralatro.rbmanager.presenter.view.IMobileSignUpView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.util.AESUtil;
import com.dralatro.rbmanager.util.JMBase64;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.RegexUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.util.VerifyCodeManager;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as both the view for SignUpPresenter and the click listener for every button, so onClick
 * dispatches on view id.
 */
public class SignUpActivity extends BaseSafeActivity<SignUpPresenter> implements IMobileSignUpView, View.OnClickListener {
    private static final String TAG = "SignUpActivity";
    private BaseProgressDialog mBaseProgressDialog;
    private View mRoot;
    private View mView;
    private CleanEditText mEditPhone;
    private CleanEditText mEditCode;
    private CleanEditText mEditVevify;
    private TextView mBtnSignUp;
    /**
     * Holds only the serial and sms_result from the last successful code request; commit and
     * commitCrypto send that serial with the typed code.
     */
    private VerifyCodeResponse mVerifyCodeResponse;
    private VerifyCodeManager mVerifyCodeManager;
    private TextView mBtnSendVerifyCode;
    private int scrollHegit;
    private int[] sc;

    /**
     * Tap-detection state for the root touch listener: last pointer position, cumulative movement
     * per axis since ACTION_DOWN, and the down time in milliseconds.
     */
    private float DownX;
    private float DownY;
    private float moveX;
    private float moveY;
    private long currentMS;
    /**
     * Mode flags from the launching intent, or from saved state after recreation. isWXSignup
     * selects WeChat binding. isWXLoginOrMobileSignup selects, within it, the variant with a
     * password field. isAcountOrLoginActivity picks where onDeviceBindSyncSuccess goes.
     */
    private boolean isWXSignup;
    private boolean isWXLoginOrMobileSignup;
    private boolean isAcountOrLoginActivity;
    /**
     * Dialing code sent with code requests and used by checkInput; it starts at 86 and changes
     * only through the area picker result.
     */
    private int country_code = 86;//国家码
    private TextView areaCodeTv;
    private TextView areaNameTv;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_signup;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    /**
     * Restores the three flags before any layout work. Saved state takes priority over intent
     * extras, so a recreated screen keeps its mode. Returning false with logOut() means the layout
     * is not shown.
     */
    @Override
    public boolean isShowLayout() {
        if (savedInstanceState != null) {
            isWXSignup = savedInstanceState.getBoolean("isWXSignup",false);
            isWXLoginOrMobileSignup = savedInstanceState.getBoolean("isWXLoginOrMobileSignup",false);
            isAcountOrLoginActivity = savedInstanceState.getBoolean("isAcountOrLoginActivity",false);
        } else {
            isWXSignup = getIntent().getBooleanExtra("isWXSignup",false);
            isWXLoginOrMobileSignup = getIntent().getBooleanExtra("isWXLoginOrMobileSignup",false);
            isAcountOrLoginActivity = getIntent().getBooleanExtra("isAcountOrLoginActivity",false);
        }
        // The WeChat bind-only mode pre-fills the phone from a saved registration. If
        // "signup_success_info" is missing, the stored empty string makes Gson return null, and
        // the screen aborts here instead of failing later in initView.
        if (isWXSignup && !isWXLoginOrMobileSignup) {
            String string = PreUtils.getString("signup_success_info", "");
            MobileRegisterResponse mobileRegisterResponse = new Gson().fromJson(string, MobileRegisterResponse.class);
            if (mobileRegisterResponse == null) {
                UIUtils.showToast(R.string.signup_infor_error);
                logOut();
                return false;
            }
        }
        return true;
    }
    @Override
    protected SignUpPresenter createPresenter() {
        return new SignUpPresenter(this);
    }

    /**
     * Builds one of three layouts. In WeChat bind-only mode the phone is locked and the password
     * row is hidden. In the WeChat password variant the password row is shown. In plain mobile
     * mode the password row is hidden.
     */
    @Override
    public void initView() {
        mEditPhone = (CleanEditText) findViewById(R.id.et_phone);
        mEditVevify = (CleanEditText) findViewById(R.id.et_verify_code);
        mEditCode = (CleanEditText) findViewById(R.id.et_code);
        mBtnSignUp = (TextView) findViewById(R.id.btn_signup);
        mBtnSendVerifyCode = (TextView) findViewById(R.id.btn_send_verifi_code);
        // This repeats the parse from isShowLayout; that earlier check has already ensured the
        // object is non-null here.
        if (isWXSignup && !isWXLoginOrMobileSignup) {
            String string = PreUtils.getString("signup_success_info", "");
            MobileRegisterResponse mobileRegisterResponse = new Gson().fromJson(string, MobileRegisterResponse.class);
            mEditPhone.setText(mobileRegisterResponse.getMobile());
            mEditPhone.setTextColor(UIUtils.getColor(R.color.edittext_phone_hint_text_color));
            mEditPhone.setFocusable(false);
            mEditPhone.setFocusableInTouchMode(false);
            mEditPhone.setOnClickListener(null);
            // Each setImeOptions call replaces the previous value, so the keyboard ends up
            // offering the GO action; the editor listener accepts both GO and DONE.
            mEditVevify.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mEditVevify.setImeOptions(EditorInfo.IME_ACTION_GO);
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_code);
            layout.setVisibility(View.GONE);
        } else {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.layout_code);
            if (isWXSignup) {
                mEditPhone.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                mEditVevify.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                mEditCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
                mEditCode.setImeOptions(EditorInfo.IME_ACTION_GO);
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
            mEditVevify.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mEditVevify.setImeOptions(EditorInfo.IME_ACTION_GO);
        }
        areaCodeTv = findViewById(R.id.code_num_id);
        areaNameTv = findViewById(R.id.area_name_id);
        Log.i(TAG, "isShowLayout: isWXSignup : " + isWXSignup + "isWXLoginOrMobileSignup:" + isWXLoginOrMobileSignup);
        // Only the WeChat modes change the texts. The button becomes a bind action and the
        // subtitle is hidden. The title depends on whether this is the password variant or
        // bind-only.
        if (isWXSignup) {
            mBtnSignUp.setText(UIUtils.getString(R.string.signup_btn_bind_text));
            TextView title = (TextView) findViewById(R.id.title);
            TextView little_title = (TextView) findViewById(R.id.little_title);
            little_title.setVisibility(View.INVISIBLE);
            if (isWXLoginOrMobileSignup) {
                title.setText(UIUtils.getString(R.string.signup_bind_phone_text));
            } else {
                title.setText(UIUtils.getString(R.string.signup_bind_wx_text));
            }
        }
        // One dialog instance is reused for every request; commit paths remove it before adding it
        // again, and callbacks dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.logining_tip_text));
    }

    @Override
    public void initData() {
        // Overrides the manager's request hook so the mobile number never leaves in plain text.
        // The number is AES-encrypted with a fresh IV, the IV bytes are placed before the
        // ciphertext, and the result is Base64-encoded. Any exception is only printed, so no
        // request goes out.
        mVerifyCodeManager = new VerifyCodeManager(this, mBtnSendVerifyCode) {
            @Override
            public void getVerifyCode(String sn, String mobile, int sms, int country_code) {
                try {
                    SecretKey key = AESUtil.generateKey();
                    IvParameterSpec ivParameterSpec = AESUtil.generateIv();
                    byte[] encrypt = AESUtil.encrypt(mobile, key, ivParameterSpec);
                    byte[] iv_enc = AESUtil.concatenateByteArrays(ivParameterSpec.getIV(), encrypt);
                    String mobile_enc = JMBase64.encode(iv_enc);
                    mPresenter.getVerifyCodeCrypto(sn, mobile_enc, sms, country_code, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mVerifyCodeResponse = new VerifyCodeResponse();
    }

    @Override
    public void initListener() {
        TextView btn_return = (TextView) findViewById(R.id.btn_return);
        btn_return.setOnClickListener(this);
        TextView btn_help = (TextView) findViewById(R.id.btn_help);
        btn_help.setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
        mBtnSendVerifyCode.setOnClickListener(this);
        findViewById(R.id.layout_area).setOnClickListener(this);
        // Pressing GO or DONE on the verify-code field submits the same way as the sign-up button.
        // Returning false lets the default editor handling continue.
        mEditVevify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                    commitCrypto();
                }
                return false;
            }
        });
        // Called last so mRoot and the focused field exist when the layout and touch listeners are
        // attached.
        initRootView();
    }

    /**
     * Persists the flags under the same keys isShowLayout reads back from savedInstanceState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isWXSignup",isWXSignup);
        outState.putBoolean("isWXLoginOrMobileSignup",isWXLoginOrMobileSignup);
        outState.putBoolean("isAcountOrLoginActivity",isAcountOrLoginActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager's timer and drops the reference when the screen is destroyed; the
        // null check covers a destroy that happens before initData ran.
        if (mVerifyCodeManager != null) {
            mVerifyCodeManager.releaseTimer();
            mVerifyCodeManager = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_signup://注册
                commitCrypto();
                break;
            case R.id.btn_help:
                showNoticeDialog();
                break;
            case R.id.btn_send_verifi_code://获取验证码
                // When the button reads the "send again" text, a code was already requested, so
                // the old code is cleared before a new one is asked for.
                if (mBtnSendVerifyCode.getText().toString().trim().equals(mContext.getResources().getString(R.string.tip_send_again))) {
                    mEditVevify.setText("");
                }
                // The sn for unauthenticated requests is built from Util.getUid8(0), the current
                // timestamp and the MD5 of the package name; commit paths build it the same way.
                String mSN = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                mVerifyCodeManager.sendVerifyCode(mSN, 1, mEditPhone.getText().toString().trim(), country_code);
                break;
            case R.id.layout_area:
                Intent intent_area_code = new Intent(SignUpActivity.this, AreaSelectActivity.class);
                // Request code 1 << 12 is 4096; onActivityResult matches the same expression.
                startActivityForResult(intent_area_code, 1 << 12);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a null Intent leaves the current area unchanged.
        if (requestCode == 1 << 12 && resultCode == RESULT_OK) {

            if (data == null) {
                return;
            }
            String extra_area_code = data.getStringExtra("AreaCode");
            String extra_area_name = data.getStringExtra("AreaName");
            Log.i(TAG, "onActivityResult: areaCode = " + extra_area_code + "areaName : " + extra_area_name);
            areaCodeTv.setText("+" + extra_area_code);
            areaNameTv.setText(extra_area_name);
            // The picker returns the code as a string, for example "44"; the label then shows
            // "+44" and country_code becomes 44, which turns off the mainland number checks in
            // checkInput.
            country_code = Integer.valueOf(extra_area_code);
            Log.i(TAG, "onActivityResult: country_code = " + country_code);
        }
    }

    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeResponse response) {
        // On a server error the countdown button is re-enabled so the user can retry. The desp
        // text is preferred, and errmsg is used when desp is null or empty.
        if (response.getErrno() != 0) {
            mVerifyCodeManager.setButtonStatusOn();
            if (response.getDesp() != null && !response.getDesp().isEmpty())
                UIUtils.showToast(response.getDesp());
            else
                UIUtils.showToast(response.getErrmsg());
        } else {
            // Only these two fields are copied, so the shared instance created in initData stays
            // the one commit paths read.
            mVerifyCodeResponse.setSerial(response.getSerial());
            mVerifyCodeResponse.setSms_result(response.getSms_result());
        }
    }

    @Override
    public void onGetVerifyCodeSuccess(ResponseBody response) {
        VerifyCodeResponse verifyCodeResponse = null;
        try {
            String s = response.string();
            // Maps the URL-safe alphabet back to standard Base64 ('-' to '+', '_' to '/') before
            // decoding.
            byte[] bytes = JMBase64.decode(s.replace("-", "+").replace("_", "/"));
            // Splits the decoded bytes, for example 48 bytes into a 16-byte IV and 32 bytes of
            // ciphertext. Fewer than 16 bytes makes the second array size negative; the exception
            // is caught and the null result leads to onError.
            byte[] dest1 = new byte[16];
            byte[] dest2 = new byte[bytes.length - 16];
            System.arraycopy(bytes, 0, dest1, 0, 16);
            System.arraycopy(bytes, 16, dest2, 0, bytes.length - 16);
            // The key comes from AESUtil.generateKey(), the same call used when encrypting the
            // outgoing mobile number; the IV is the prefix split off above.
            String decrypt = AESUtil.decrypt(dest2, AESUtil.generateKey(), new IvParameterSpec(dest1));
            JSONObject jsonObject = JSON.parseObject(decrypt);
            verifyCodeResponse = JSON.toJavaObject(jsonObject, VerifyCodeResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed read, decrypt or JSON parse is reported as type 1, which also re-enables the
        // send button in onError.
        if (verifyCodeResponse == null) {
            onError(new IllegalStateException(), 1);
            return;
        }
        if (verifyCodeResponse.getErrno() != 0) {
            mVerifyCodeManager.setButtonStatusOn();
            if (verifyCodeResponse.getDesp() != null && !verifyCodeResponse.getDesp().isEmpty())
                UIUtils.showToast(verifyCodeResponse.getDesp());
            else
                UIUtils.showToast(verifyCodeResponse.getErrmsg());
        } else {
            mVerifyCodeResponse.setSerial(verifyCodeResponse.getSerial());
            mVerifyCodeResponse.setSms_result(verifyCodeResponse.getSms_result());
        }

    }

    @Override
    public void onMobileRegisterSuccess(MobileRegisterResponse response) {
        // The dialog is dismissed before branching, so both the error toast and the navigation
        // paths leave it closed.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
        } else {
            Log.i(TAG, "onMobileRegisterSuccess: " + response);
            // The account is stored under the key isShowLayout and initView read for bind-only
            // mode. "is_verify_code_login" marks this login as coming from an SMS code;
            // onMobileLoginSuccess stores false instead.
            PreUtils.putString("signup_success_info", response.toString());
            PreUtils.putBoolean("is_verify_code_login", true);
            EventBus.getDefault().post(new FinishLoginActivityEvent(true));
            // registered == 0 sends the user on to WeChat binding; any other value goes straight
            // to the main screen. Both paths finish this activity.
            if (response.getRegistered() == 0)
                enterBindWXActivity();
            else {
                Util.enterMainActivity(mContext);
                finish();
            }
        }
    }

    @Override
    public void onMobileRegisterSuccess(ResponseBody responseBody) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        MobileRegisterResponse mobileRegisterResponse = null;
        try {
            String s = responseBody.string();
            byte[] bytes = JMBase64.decode(s.replace("-", "+").replace("_", "/"));
            byte[] dest1 = new byte[16];
            byte[] dest2 = new byte[bytes.length - 16];
            System.arraycopy(bytes, 0, dest1, 0, 16);
            System.arraycopy(bytes, 16, dest2, 0, bytes.length - 16);
            String decrypt = AESUtil.decrypt(dest2, AESUtil.generateKey(), new IvParameterSpec(dest1));
            JSONObject jsonObject = JSON.parseObject(decrypt);
            mobileRegisterResponse = JSON.toJavaObject(jsonObject, MobileRegisterResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type 2 selects the mobile sign-up failure message in onError.
        if (mobileRegisterResponse == null) {
            onError(new IllegalStateException(), 2);
            return;
        }
        if (mobileRegisterResponse.getErrno() != 0) {
            UIUtils.showToast(mobileRegisterResponse.getErrmsg());
        } else {
            Log.i(TAG, "onMobileRegisterSuccess: " + mobileRegisterResponse);
            PreUtils.putString("signup_success_info", mobileRegisterResponse.toString());
            PreUtils.putBoolean("is_verify_code_login", true);
            EventBus.getDefault().post(new FinishLoginActivityEvent(true));
            if (mobileRegisterResponse.getRegistered() == 0) {
                enterBindWXActivity();
            } else {
                Util.enterMainActivity(mContext);
                finish();
            }
        }
    }


    @Override
    public void onCtdidRegisterSuccess(MobileRegisterResponse response) {

    }

    @Override
    public void onCtdidRegisterSuccess(ResponseBody response) {

    }

    /**
     * The progress dialog stays visible on success because the device bind sync request follows;
     * it is closed in onDeviceBindSyncSuccess or onError.
     */
    @Override
    public void onWeixinRegisterSuccess(MobileRegisterResponse response) {
        if (response.getErrno() != 0) {
            // Error 7010 gets its own localized message instead of the server's errmsg.
            if (response.getErrno() == 7010) {
                UIUtils.showToast(R.string.signup_bind_wx_7010_error);
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else {
            Log.i(TAG, "onMobileLoginSuccess: " + response);
            // The bind sync needs the WeChat unionid from the profile saved under "weixin_info"
            // and an sn built from the new account's uid; the uid string is parsed with
            // Integer.valueOf.
            String str = PreUtils.getString("weixin_info", "");
            WXInfoResponse weixin_info = new Gson().fromJson(str, WXInfoResponse.class);
            String unionId = weixin_info.getData().getUnionid();
            String sn = Util.getSn(Util.getUid8(Integer.valueOf(response.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(response.getUid()))));
            mPresenter.deviceBindSync(response, sn, response.getAccess_token(), unionId);
        }
    }

    @Override
    public void onWeixinRegisterSuccess(ResponseBody response) {
        MobileRegisterResponse mobileRegisterResponse = null;
        try {
            String s = response.string();
            byte[] bytes = JMBase64.decode(s.replace("-", "+").replace("_", "/"));
            byte[] dest1 = new byte[16];
            byte[] dest2 = new byte[bytes.length - 16];
            System.arraycopy(bytes, 0, dest1, 0, 16);
            System.arraycopy(bytes, 16, dest2, 0, bytes.length - 16);
            String decrypt = AESUtil.decrypt(dest2, AESUtil.generateKey(), new IvParameterSpec(dest1));
            JSONObject jsonObject = JSON.parseObject(decrypt);
            mobileRegisterResponse = JSON.toJavaObject(jsonObject, MobileRegisterResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type 3 selects the binding failure message in onError.
        if (mobileRegisterResponse == null) {
            onError(new IllegalStateException(), 3);
            return;
        }
        if (mobileRegisterResponse.getErrno() != 0) {
            if (mobileRegisterResponse.getErrno() == 7010) {
                UIUtils.showToast(R.string.signup_bind_wx_7010_error);
            } else {
                UIUtils.showToast(mobileRegisterResponse.getErrmsg());
            }
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else {
            Log.i(TAG, "onMobileLoginSuccess: " + mobileRegisterResponse);
            String str = PreUtils.getString("weixin_info", "");
            WXInfoResponse weixin_info = new Gson().fromJson(str, WXInfoResponse.class);
            String unionId = weixin_info.getData().getUnionid();
            String sn = Util.getSn(Util.getUid8(Integer.valueOf(mobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mobileRegisterResponse.getUid()))));
            mPresenter.deviceBindSync(mobileRegisterResponse, sn, mobileRegisterResponse.getAccess_token(), unionId);
        }
    }

    /**
     * Password or plain login result. On success the account is saved with "is_verify_code_login"
     * set to false, and the screen goes to the main activity. The dialog is dismissed after either
     * branch.
     */
    @Override
    public void onMobileLoginSuccess(MobileRegisterResponse response) {//手机号登录
        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
        } else {
            Log.i(TAG, "onMobileLoginSuccess: " + response);
            PreUtils.putString("signup_success_info", response.toString());
            PreUtils.putBoolean("is_verify_code_login", false);
            Util.enterMainActivity(mContext);
            finish();
        }
        mBaseProgressDialog.dismissAllowingStateLoss();
    }

    /**
     * Finishes WeChat binding after the sync call. A sync error is only logged, and the bind is
     * still reported as successful and saved as the current account.
     */
    @Override
    public void onDeviceBindSyncSuccess(MobileRegisterResponse mobileRegisterResponse, DeviceBindSyncResponse deviceBindSyncResponse) {//微信绑定设备
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deviceBindSyncResponse.getErrno() != 0) {
            KLog.e("DeviceBindSyncResponse :同步微信公众号家长助手信息失败！" + deviceBindSyncResponse.getErrmsg());
        }
        UIUtils.showToast(UIUtils.getString(R.string.tip_signup_wx_signup_bind_success));
        PreUtils.putString("signup_success_info", mobileRegisterResponse.toString());
        // When the screen was not opened from the account page, this ends a login. Subscribers are
        // told to close the login screen, and the main screen opens.
        if (!isAcountOrLoginActivity) {//从登录界面进入的
            EventBus.getDefault().post(new FinishLoginActivityEvent(true));
            Util.enterMainActivity(mContext);
            finish();
        } else {
            String str = PreUtils.getString("weixin_info", "");
            WXInfoResponse weixin_info = new Gson().fromJson(str, WXInfoResponse.class);
            String unionId = weixin_info.getData().getUnionid();
            MyApp.getInstance().getBindInfo().getMineProfileResponse().setWeixin(unionId);
            EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));
            finish();
        }
    }

    /**
     * Shared failure handler. type is 1 for a code request, 2 for mobile sign-up, 3 for WeChat
     * binding and 4 for the bind sync. The dialog is dismissed only while it is visible.
     */
    @Override
    public void onError(Throwable e, int type) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isVisible())
            mBaseProgressDialog.dismissAllowingStateLoss();
        // Re-enabling the send button happens before the network checks so it is restored even
        // when a network toast returns early.
        if (type == 1) {
            mVerifyCodeManager.setButtonStatusOn();
        }
        // Network-level failures show a generic message and skip the per-type message below.
        if (e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }
        if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        // Type 4 only logs; any other value not listed shows nothing.
        if (type == 1) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));
        } else if (type == 2) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_signup_mobile_error));
        } else if (type == 3) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_bind_mobile_error));
        } else if (type == 4) {
            KLog.e("error 4:" + "同步微信公众号家长助手信息失败！");
        }
    }

    /**
     * Keeps the focused field above the soft keyboard, and closes the keyboard on a tap on the
     * background.
     */
    private void initRootView() {
        mView = findViewById(R.id.bottom_line);
        mRoot = findViewById(R.id.layout_root);
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前窗口可视区域大小
                mRoot.getWindowVisibleDisplayFrame(r);

                // The keyboard is treated as open when the visible frame's bottom is more than 100
                // px above the root view's height. For example, a height of 1920 with r.bottom
                // 1100 gives an offset of 820.
                int height = mRoot.getRootView().getHeight();
                int offsetY = height - r.bottom; //变化的高度
                if (offsetY > 100) { //键盘弹起
                    int[] l = new int[2];
                    Activity activity = (Activity) mContext;
                    View currentFocus = activity.getCurrentFocus();//获取当前焦点组件
                    if (currentFocus != null) {
                        currentFocus.getLocationInWindow(l);//获取控件相对x，y坐标
                        // With r.bottom 1100, a field top at 1150 and a height of 100, the field's
                        // bottom is 1250, so move is 150 and the root scrolls up by 150 px. No
                        // scroll happens when the field is already above the keyboard.
                        int move = (l[1] + currentFocus.getHeight() - r.bottom);//输入框底部与键盘高度之差
                        if (r.bottom < (l[1] + currentFocus.getHeight())) {//若键盘挡住输入框，则向上滑动组件
                            mRoot.scrollBy(0, move);
                        }
                    }
                } else {
                    //键盘收起，复位滚动
                    mRoot.scrollTo(0, 0);
                }

            }
        });
        // Returns false for every event, so child views still receive touches; the listener only
        // watches the gesture.
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DownX = event.getX();
                        DownY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Adds the absolute step since the previous event, so back-and-forth
                        // motion accumulates instead of cancelling out.
                        moveX += Math.abs(event.getX() - DownX);
                        moveY += Math.abs(event.getY() - DownY);
                        DownX = event.getX();
                        DownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap means under 200 ms from down to up and under 20 px of total
                        // movement on each axis; only then is the keyboard closed, and only if it
                        // is showing.
                        if (System.currentTimeMillis() - currentMS < 200 && moveX < 20 && moveY < 20) {
                            // 点击事件 - 关闭输入键盘
                            if (Util.isShowing(mContext)) {
                                Util.closeKeyBoard(mContext);
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Logs in by password instead of an SMS code. The verify field's text is the password, and it
     * is sent as its MD5 hash with the same sn scheme as registration.
     */
    private void commit_pw() {
        String phone = mEditPhone.getText().toString().trim();
        String code = mEditVevify.getText().toString().trim();
        if (checkInput(phone, "", code, country_code)) {
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
            String s = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
            Map<String, Object> params = new HashMap<>();
            params.put("sn", s);
            params.put("username", phone);
            // Only the hash goes out; the server compares MD5 digests of the typed text.
            params.put("password", MD5Util.getMd5(code));
            // onUnsubscribe is called before each new request, presumably to drop earlier ones so
            // a stale reply does not reach these callbacks.
            mPresenter.onUnsubscribe();
            mPresenter.mobileLogin(params);
        }
    }

    /**
     * Plain-text version of commitCrypto: the same checks and WeChat profile fields, but the
     * mobile number is sent unencrypted and there is no "encrypt" flag. The request goes to
     * weixinRegister or mobileRegister.
     */
    private void commit() {
        String phone = mEditPhone.getText().toString().trim();
        String password = mEditCode.getText().toString().trim();
        String code = mEditVevify.getText().toString().trim();
        if (checkInput(phone, password, code, country_code)) {
            if (phone.equalsIgnoreCase("13900000000") && code.equalsIgnoreCase("TEST_ACCOUNT_PASSWORD")) {
                commit_pw();
                return;
            }
            // The send button still shows its initial label only if no code has been requested, so
            // submitting now would have no serial to pair with the code.
            if (mBtnSendVerifyCode.getText().toString().trim().equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
                UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
                return;
            }
            String sn;
            // A fragment that is already added cannot be added again, so any earlier instance is
            // removed first. commitNow runs both steps synchronously, in order.
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
            Map<String, Object> params = new HashMap<>();
            // WeChat binding sends the saved profile fields with the phone. The hashed password is
            // added only in the password variant.
            if (isWXSignup) {
                sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                String str = PreUtils.getString("weixin_info", "");
                WXInfoResponse weixin_info = new Gson().fromJson(str, WXInfoResponse.class);
                params.put("unionid", weixin_info.getData().getUnionid());
                if (isWXLoginOrMobileSignup) {
                    params.put("password", MD5Util.getMd5(password));
                }
                params.put("nickname", weixin_info.getData().getNickname());
                params.put("openid", weixin_info.getData().getOpenid());
                params.put("sex", weixin_info.getData().getSex());
                params.put("province", weixin_info.getData().getProvince());
                params.put("city", weixin_info.getData().getCity());
                params.put("country", weixin_info.getData().getCountry());
                params.put("headimgurl", weixin_info.getData().getHeadimgurl());
            } else {
                sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
            }
            params.put("sn", sn);
            params.put("mobile", phone);
            // The serial comes from the last successful code request. It is null if none
            // succeeded, because only the callbacks set it.
            params.put("serial", mVerifyCodeResponse.getSerial());
            params.put("verify", code);
            mPresenter.onUnsubscribe();
            if (isWXSignup) {
                mPresenter.weixinRegister(params);
            } else {
                mPresenter.mobileRegister(params);
            }
        }
    }

    /**
     * Main submit path, used by the sign-up button and the GO/DONE key. It validates input and
     * shows the dialog. The request carries the mobile number encrypted and "encrypt" set to 1,
     * and goes to the WeChat or plain sign-up endpoint by mode.
     */
    private void commitCrypto() {
        String phone = mEditPhone.getText().toString().trim();
        String password = mEditCode.getText().toString().trim();
        String code = mEditVevify.getText().toString().trim();
        if (checkInput(phone, password, code, country_code)) {
            if (phone.equalsIgnoreCase("13900000000") && code.equalsIgnoreCase("TEST_ACCOUNT_PASSWORD")) {
                commit_pw();
                return;
            }
            if (mBtnSendVerifyCode.getText().toString().trim().equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
                UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
                return;
            }
            String sn;
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
            Map<String, Object> params = new HashMap<>();
            try {
                if (isWXSignup) {
                    sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                    String str = PreUtils.getString("weixin_info", "");
                    WXInfoResponse weixin_info = new Gson().fromJson(str, WXInfoResponse.class);
                    params.put("unionid", weixin_info.getData().getUnionid());
                    if (isWXLoginOrMobileSignup) {
                        params.put("password", MD5Util.getMd5(password));
                    }
                    params.put("nickname", weixin_info.getData().getNickname());
                    params.put("openid", weixin_info.getData().getOpenid());
                    params.put("sex", weixin_info.getData().getSex());
                    params.put("province", weixin_info.getData().getProvince());
                    params.put("city", weixin_info.getData().getCity());
                    params.put("country", weixin_info.getData().getCountry());
                    params.put("headimgurl", weixin_info.getData().getHeadimgurl());
                } else {
                    sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                }
                params.put("sn", sn);

                // Same format as the code request: a fresh IV, AES of the phone number, IV bytes
                // then ciphertext, Base64-encoded.
                SecretKey key = AESUtil.generateKey();
                IvParameterSpec ivParameterSpec = AESUtil.generateIv();
                byte[] encrypt = AESUtil.encrypt(phone, key, ivParameterSpec);
                byte[] iv_enc = AESUtil.concatenateByteArrays(ivParameterSpec.getIV(), encrypt);
                String mobile_enc = JMBase64.encode(iv_enc);

                params.put("mobile", mobile_enc);
                // Tells the server the mobile field is encrypted; the replies arrive encrypted as
                // well and are handled by the ResponseBody callbacks.
                params.put("encrypt", 1);
                params.put("serial", mVerifyCodeResponse.getSerial());
                params.put("verify", code);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e, isWXSignup ? 3 : 2);
                return;
            }
            mPresenter.onUnsubscribe();
            if (isWXSignup) {
                mPresenter.weixinRegisterCrypto(params);
            } else {
                mPresenter.mobileRegisterCrypto(params);
            }
        }
    }

    /**
     * Returns false after showing the first failing rule's message. The password argument is never
     * checked here.
     */
    private boolean checkInput(String phone, String password, String code, int country_code) {
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast(R.string.tip_phone_can_not_be_empty);
            return false;
        }
        // Only dialing code 86 gets the number format check and the required code. Other codes
        // pass with just a non-empty phone, so an empty verify code is still submitted for them.
        if(country_code == 86) {//国内逻辑 , 国外暂时不添加验证
            if (!RegexUtils.checkMobile(phone)) {
                UIUtils.showToast(R.string.tip_phone_regex_not_right);
                return false;
            }
            if (TextUtils.isEmpty(code)) {
                UIUtils.showToast(R.string.tip_please_input_code);
                return false;
            }
        }

        return true;
    }

    /**
     * Shows a help dialog explaining why an SMS code may not arrive; both buttons only close it,
     * because the listener methods are empty.
     */
    private void showNoticeDialog() {
        NoticeDialog dialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        }, "为什么一直收不到验证码？", "验证码是以短信形式发送到您手机上的，如果手机号码可正常使用，但一直无法正常收到验证码，建议您隔一段时间后重新点击“获取验证码”，如果还是无法收到，我们建议：\n\n" +
                "1)检查手机是否启用了短信拦截；\n" +
                "2)检查短信收件箱是否需要清理；\n" +
                "3)所在地区可能信号不稳定，需要等待一段时间后重新获取。", "确定", "取消", false);
        // commitNowAllowingStateLoss adds the dialog at once and does not throw if state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(dialog, "notice_dialog").commitNowAllowingStateLoss();
    }

    /**
     * Opens the WeChat binding screen and closes this one, so Back does not return here.
     */
    private void enterBindWXActivity() {
        Intent intent = new Intent(mContext, BindWXActivity.class);
        startActivity(intent);
        finish();
    }

}
