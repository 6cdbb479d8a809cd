/*
 * Runs the account-unregister screen. It reads the stored registration record, shows its mobile
 * number read-only, and requests an SMS verification code through a VerifyCodeManager subclass
 * that AES-encrypts the number before handing it to the presenter. Submitting (button or keyboard
 * action) shows a progress dialog and sends sn, encrypted mobile, the saved serial and the typed
 * code to the presenter. Replies arrive either as parsed objects or as raw bodies that are
 * Base64-decoded, split into a 16-byte IV and ciphertext, decrypted and parsed as JSON; a zero
 * errno on unregister ends in logOut. mVerifyCodeResponse carries the serial from the code request
 * to the submission, and a layout listener scrolls the root so the focused field stays above the
 * soft keyboard.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.UnregisterResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;
import com.dralatro.rbmanager.presenter.UnregisterPresenter;
import com.dralatro.rbmanager.presenter.view.IUnregisterView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.AESUtil;
import com.dralatro.rbmanager.util.JMBase64;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.util.VerifyCodeManager;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

public class UnregisterActivity extends BaseActivity<UnregisterPresenter> implements IUnregisterView,
        View.OnClickListener {
    private CleanEditText mEditPhone;
    private CleanEditText mEditVevify;
    private TextView mBtnSignUp;
    private TextView mBtnSendVerifyCode;
    /**
     * Dialling code sent with the code request; stays 86 unless the stored record has a non-empty
     * country code.
     */
    private int country_code = 86;
    private VerifyCodeManager mVerifyCodeManager;
    /**
     * Keeps only the serial and sms_result of the last successful code request; commitCrypto sends
     * this serial back with the typed code.
     */
    private VerifyCodeResponse mVerifyCodeResponse;
    private MobileRegisterResponse mMobileRegisterResponse;
    private BaseProgressDialog mBaseProgressDialog;
    private View mRoot;
    private View mView;

    @Override
    protected UnregisterPresenter createPresenter() {
        return new UnregisterPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_unregister;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initView() {
        mEditPhone = findViewById(R.id.et_phone);
        mEditVevify = findViewById(R.id.et_verify_code);
        mBtnSignUp = findViewById(R.id.btn_signup);
        mBtnSendVerifyCode = findViewById(R.id.btn_send_verifi_code);
        // One dialog instance is created here and re-added on every submission.
        mBaseProgressDialog = BaseProgressDialog.newInstance("注销中");
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a stored record there is no number to unregister, so the user is sent to log in
        // and the rest of setup is skipped; mVerifyCodeManager and mVerifyCodeResponse then stay
        // null.
        if (mMobileRegisterResponse == null) {
            relogin();
            return;
        }
        String code = mMobileRegisterResponse.getCountry_code();
        if (code != null && !code.isEmpty()) {
            // Integer.valueOf throws NumberFormatException on a non-numeric code, and nothing here
            // catches it.
            country_code = Integer.valueOf(code);
        }
        if (mMobileRegisterResponse != null) {
            mEditPhone.setText(mMobileRegisterResponse.getMobile());
        }
        // The phone field is greyed and made non-focusable so the stored number cannot be edited;
        // both requests read their number from this field.
        mEditPhone.setTextColor(UIUtils.getColor(R.color.edittext_phone_hint_text_color));
        mEditPhone.setFocusable(false);
        mEditPhone.setFocusableInTouchMode(false);
        mEditPhone.setOnClickListener(null);
        mEditVevify.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The second call replaces the first, so the keyboard shows GO; the editor listener
        // accepts DONE as well.
        mEditVevify.setImeOptions(EditorInfo.IME_ACTION_GO);
        // The request hook is overridden so the number travels encrypted: a fresh IV is generated,
        // its bytes are prefixed to the AES ciphertext and the whole is Base64-encoded, letting
        // the receiver split the IV back off. Any exception is only printed and no request is
        // made.
        mVerifyCodeManager = new VerifyCodeManager(this, mBtnSendVerifyCode) {
            @Override
            public void getVerifyCode(String sn, String phone, int code, int type) {
                try {
                    // 生成 AES 密钥
                    SecretKey secretKey = AESUtil.generateKey();

                    // 生成初始化向量
                    IvParameterSpec iv = AESUtil.generateIv();

                    // AES 加密
                    byte[] encrypted = AESUtil.encrypt(phone, secretKey, iv);
                    // IV 与密文拼接后做 Base64
                    String mobile = JMBase64.encode(AESUtil.concatenateByteArrays(iv.getIV(), encrypted));

                    UnregisterActivity.this.mPresenter.getVerifyCodeCrypto(sn, mobile, code, type, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mVerifyCodeResponse = new VerifyCodeResponse();
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
        mBtnSendVerifyCode.setOnClickListener(this);
        // Returning false leaves the editor's default handling of the action in place after the
        // submit.
        mEditVevify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    commitCrypto();
                }
                return false;
            }
        });
        initRootView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown timer is released and the reference cleared when the screen is destroyed.
        if (mVerifyCodeManager != null) {
            mVerifyCodeManager.releaseTimer();
            mVerifyCodeManager = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return://返回
                finish();
                break;
            case R.id.btn_signup://提交
                commitCrypto();
                break;
            case R.id.btn_send_verifi_code://获取验证码
                // A button showing the resend text means a code was already requested, so the old
                // entry is cleared before asking for a new one.
                if (mBtnSendVerifyCode.getText().toString().trim()
                        .equals(mContext.getResources().getString(R.string.tip_send_again))) {
                    mEditVevify.setText("");
                }
                // The sn is built from uid 0, the current timestamp and the MD5 of the package
                // name, since no uid is used for this request.
                String sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(),
                        MD5Util.getMd5("com.dralatro.rbmanager"));
                mVerifyCodeManager.sendVerifyCode(sn,1, mEditPhone.getText().toString().trim(), country_code);
                break;
        }
    }

    /**
     * A non-zero errno re-enables the send button and shows the server's message; on success only
     * serial and sms_result are copied, since the submission needs the serial.
     */
    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeResponse response) {
        if (response.getErrno() != 0) {
            mVerifyCodeManager.setButtonStatusOn();
            UIUtils.showToast(response.getErrmsg());
            return;
        }
        mVerifyCodeResponse.setSerial(response.getSerial());
        mVerifyCodeResponse.setSms_result(response.getSms_result());
    }

    /**
     * The body is URL-safe Base64, so '-' and '_' are mapped back to '+' and '/' before decoding.
     * The first 16 bytes are the IV and the rest is ciphertext; for example a 48-byte decoded body
     * gives a 16-byte IV and 32 bytes to decrypt. A body under 16 bytes makes the second
     * copyOfRange throw. Any decode, decrypt or parse failure re-enables the send button and shows
     * the generic code-error tip.
     */
    @Override
    public void onGetVerifyCodeSuccess(ResponseBody body) {
        VerifyCodeResponse response = null;
        try {
            String responseText = body.string();
            responseText = responseText.replace("-", "+").replace("_", "/");
            byte[] decodebase64 = JMBase64.decode(responseText);
            byte[] iv = Arrays.copyOfRange(decodebase64, 0, 16);
            // 提取加密数据
            byte[] encData = Arrays.copyOfRange(decodebase64, 16, decodebase64.length);
            String decrypt = AESUtil.decrypt(encData, AESUtil.generateKey(), new IvParameterSpec(iv));
            JSONObject jsonObject = JSON.parseObject(decrypt);
            response = JSON.toJavaObject(jsonObject, VerifyCodeResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            mVerifyCodeManager.setButtonStatusOn();
            UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));
            return;
        }
        if (response.getErrno() != 0) {
            mVerifyCodeManager.setButtonStatusOn();
            UIUtils.showToast(response.getErrmsg());
            return;
        }
        mVerifyCodeResponse.setSerial(response.getSerial());
        mVerifyCodeResponse.setSms_result(response.getSms_result());
    }

    /**
     * The dialog is dismissed first so it closes on both outcomes; a non-zero errno only shows the
     * failure toast.
     */
    @Override
    public void onUnregisterSuccess(UnregisterResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            UIUtils.showToast("注销账号失败");
            return;
        }
        logOff();
    }

    /**
     * Uses the same URL-safe Base64 and IV-prefix layout as the code reply; a decode, decrypt or
     * parse failure and a non-zero errno both end in the same failure toast.
     */
    @Override
    public void onUnregisterSuccess(ResponseBody body) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        UnregisterResponse response = null;
        try {
            String responseText = body.string();
            responseText = responseText.replace("-", "+").replace("_", "/");
            byte[] decodebase64 = JMBase64.decode(responseText);
            byte[] iv = Arrays.copyOfRange(decodebase64, 0, 16);
            // 提取加密数据
            byte[] encData = Arrays.copyOfRange(decodebase64, 16, decodebase64.length);
            String decrypt = AESUtil.decrypt(encData, AESUtil.generateKey(), new IvParameterSpec(iv));
            JSONObject jsonObject = JSON.parseObject(decrypt);
            response = JSON.toJavaObject(jsonObject, UnregisterResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            UIUtils.showToast("注销账号失败");
            return;
        }
        if (response.getErrno() != 0) {
            UIUtils.showToast("注销账号失败");
            return;
        }
        logOff();
    }

    /**
     * type tells the requests apart: 1 is the code request and always re-enables the send button,
     * even for network errors, and 2 is the unregister request. Unknown-host and SSL handshake
     * errors get their own toasts and return before the type-specific message.
     */
    @Override
    public void onError(Throwable e, int type) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isVisible()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (type == 1) {
            mVerifyCodeManager.setButtonStatusOn();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        }

        if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        if (type == 1) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));
        } else if (type == 2) {
            UIUtils.showToast("请重试");
        }

    }

    /**
     * Touch state: press time, last pointer position and the travel summed since the press.
     */
    private long currentMS;
    private float DownX;
    private float DownY;
    private float moveX;
    private float moveY;
    /**
     * Scratch state for the keyboard scroll: the focused view's window location and the distance
     * to scroll.
     */
    private int scrollHegit;
    private int[] sc;

    private void initRootView() {
        mView = findViewById(R.id.bottom_line);
        mRoot = findViewById(R.id.layout_root);
        // Runs on every layout pass. The keyboard counts as shown when the visible frame ends more
        // than 100 px above the root view's bottom; for example a 1920 px root with rect.bottom
        // 1100 gives 820. The focused view's bottom is then compared with rect.bottom: a view at y
        // 1000 that is 150 px high ends at 1150, so the root scrolls by 50.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //可视区域高度
                Rect rect = new Rect();
                //获取View可视区域的bottom
                mRoot.getWindowVisibleDisplayFrame(rect);
                //mRootView处于原始位置时，应用布局bottom，rect.bottom；键盘弹出时，为rect.bottom<mRootView.bottom
                if (mRoot.getRootView().getHeight() - rect.bottom > 100) {
                    sc = new int[2];
                    //获取当前焦点View
                    View mCheckView = ((Activity) mContext).getCurrentFocus();
                    if (mCheckView != null) {
                        //获取该View在屏幕中的位置
                        mCheckView.getLocationInWindow(sc);
                        scrollHegit = (sc[1] + mCheckView.getHeight()) - rect.bottom;
                        if (rect.bottom < (sc[1] + mCheckView.getHeight())) {
                            // scrollBy is relative, so each further pass that still finds the view
                            // below the frame adds to the offset; scrollTo(0, 0) resets it once
                            // the keyboard is gone.
                            mRoot.scrollBy(0, scrollHegit);//具体滑动距离可再做调整
                        }
                    }
                } else {
                    mRoot.scrollTo(0, 0);
                }
            }
        });

        // A short tap on the background closes an open keyboard: release within 200 ms with under
        // 20 px of summed travel on each axis. A 150 ms tap that moved 5 px closes it; a 300 ms
        // press does not. Returning false lets the touch continue to other handlers.
        mRoot.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DownX = event.getX();
                        DownY = event.getY();
                        moveX = 0f;
                        moveY = 0f;
                        currentMS = System.currentTimeMillis();//记录当前按下的时间
                        break;
                    case MotionEvent.ACTION_UP:
                        // 当手指离开的时候
                        if ((System.currentTimeMillis() - currentMS < 200)
                                && moveX < 20f
                                && moveY < 20f) {
                            if (Util.isShowing(mContext)) {
                                Util.closeKeyBoard(mContext);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Each move adds its distance from the previous position, so
                        // back-and-forth jitter still adds up toward the 20 px limit.
                        moveX += Math.abs(event.getX() - DownX);
                        moveY += Math.abs(event.getY() - DownY);
                        DownX = event.getX();
                        DownY = event.getY();
                        break;
                }
                return false;
            }
        });
    }

    private void logOff() {
        logOut();
    }

    /**
     * Plain-text variant of commitCrypto: it runs the same checks but sends the mobile unencrypted
     * through mobileUnregister.
     */
    private void commit() {
        String phone = mEditPhone.getText().toString().trim();
        String vCode = mEditVevify.getText().toString().trim();

        if (TextUtils.isEmpty(vCode)) {
            UIUtils.showToast(R.string.tip_please_input_code);
            return;
        }
        // The send button still showing its initial label means no code has been requested, so
        // submission is refused.
        if (mBtnSendVerifyCode.getText().toString().trim()
                .equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
            return;
        }

        // An attached dialog is removed before being added again, since adding a fragment that is
        // already added throws IllegalStateException.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", Util.getSn(Util.getUid8(0), Util.getTimestamp(),
                MD5Util.getMd5("com.dralatro.rbmanager")));
        map.put("mobile", phone);
        map.put("serial", mVerifyCodeResponse.getSerial());
        map.put("verify", vCode);

        mPresenter.onUnsubscribe();
        mPresenter.mobileUnregister(map);
    }

    /**
     * Encrypted submission: the mobile is AES-encrypted with a fresh IV, IV-prefixed and
     * Base64-encoded, and "encrypt" is set to 1. If anything in the try block throws, the map
     * holds only the entries put before it and is still sent to mobileUnregisterCrypto.
     */
    private void commitCrypto() {
        String phone = mEditPhone.getText().toString().trim();
        String vCode = mEditVevify.getText().toString().trim();

        if (TextUtils.isEmpty(vCode)) {
            UIUtils.showToast(R.string.tip_please_input_code);
            return;
        }
        if (mBtnSendVerifyCode.getText().toString().trim()
                .equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        Map<String, Object> map = new HashMap<>();
        String mobile = null;
        try {
            map.put("sn", Util.getSn(Util.getUid8(0), Util.getTimestamp(),
                    MD5Util.getMd5("com.dralatro.rbmanager")));
            // 生成 AES 密钥
            SecretKey secretKey = AESUtil.generateKey();

            // 生成初始化向量
            IvParameterSpec iv = AESUtil.generateIv();

            // AES 加密
            byte[] encrypted = AESUtil.encrypt(phone, secretKey, iv);
            // IV 与密文拼接后做 Base64
            mobile = JMBase64.encode(AESUtil.concatenateByteArrays(iv.getIV(), encrypted));
            map.put("mobile", mobile);
            map.put("encrypt", 1);
            map.put("serial", mVerifyCodeResponse.getSerial());
            map.put("verify", vCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

        mPresenter.onUnsubscribe();
        mPresenter.mobileUnregisterCrypto(map);
    }
}
