/*
 * Lets a signed-in user move their account to a new mobile number. The user picks a country code,
 * requests an SMS verification code for the new number, then submits that number with the code and
 * the account password. Outgoing phone numbers are AES-encrypted, prefixed with their IV and
 * Base64-encoded before the presenter sends them. Replies arrive either as parsed objects or as
 * encrypted bodies, which are decoded the reverse way. The serial from a successful code request
 * is kept in mVerifyCodeResponse and sent with the rebind request. On success the new number goes
 * into the local profile, the app-wide bind info, an EventBus event and the stored sign-up info,
 * and the screen closes.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateMineProfileInfoEvent;
import com.dralatro.rbmanager.mode.response.ChangeMobileResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;
import com.dralatro.rbmanager.presenter.ChangeMobilePresenter;
import com.dralatro.rbmanager.presenter.view.IChangeMobileView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.AESUtil;
import com.dralatro.rbmanager.util.JMBase64;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.RegexUtils;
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

import org.greenrobot.eventbus.EventBus;

public class ChangeMobileActivity extends BaseActivity<ChangeMobilePresenter> implements IChangeMobileView, View.OnClickListener {

    private static final String TAG = "ChangeMobileActivity";

    private View mView;
    private View mRoot;
    private int scrollHegit;
    private int[] sc;

    private BaseProgressDialog mBaseProgressDialog;

    private CleanEditText mEditPhone;
    private CleanEditText mEditVevify;
    private CleanEditText mEditCode;
    private TextView mBtnSignUp;
    private TextView mBtnSendVerifyCode;
    private TextView areaCodeTv;
    private TextView areaNameTv;

    private VerifyCodeManager mVerifyCodeManager;

    /**
     * Profile of the signed-in user; it is parcelled on save and updated with the new number after
     * a successful rebind.
     */
    private MineProfileResponse mMineProfileResponse;
    /**
     * Registration record loaded in initData; the old number is read from it and it is rewritten
     * after a rebind, and while it is null both submit paths return early.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Created empty in initData so it exists before any code is requested; only serial and
     * sms_result are copied into it from successful verify-code replies.
     */
    private VerifyCodeResponse mVerifyCodeResponse;

    /**
     * Touch tracking for the root view: last pointer position, total travel since ACTION_DOWN and
     * the down time, used to tell a short tap from a drag.
     */
    private float DownX;
    private float DownY;
    private float moveX;
    private float moveY;
    private long currentMS;

    /**
     * Dialing code sent with code requests, replaced by the area picker result; the phone format
     * check in checkInput applies only while it equals 86.
     */
    private int country_code = 86;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mineprofile", mMineProfileResponse);
    }

    @Override
    protected ChangeMobilePresenter createPresenter() {
        return new ChangeMobilePresenter(this);
    }

    @Override
    public void initView() {

        // On recreation the saved profile is used and also written back into the app-wide bind
        // info, so later reads of the bind info see the restored profile.
        if (savedInstanceState != null) {

            mMineProfileResponse = savedInstanceState.getParcelable("mineprofile");
            MyApp.getInstance().getBindInfo().setMineProfileResponse(mMineProfileResponse);

        } else {

            mMineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();

        }

        mEditPhone = findViewById(R.id.et_phone);
        mEditPhone.setHint(R.string.change_mobile_hint_new_mobile);
        mEditVevify = findViewById(R.id.et_verify_code);
        mEditCode = findViewById(R.id.et_code);
        mBtnSignUp = findViewById(R.id.btn_signup);
        mBtnSendVerifyCode = findViewById(R.id.btn_send_verifi_code);
        areaCodeTv = findViewById(R.id.code_num_id);
        areaNameTv = findViewById(R.id.area_name_id);

        // These IME actions move the keyboard from phone to verify-code field; the password
        // field's action is handled by the editor listener set in initListener, which submits.
        mEditPhone.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditVevify.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditCode.setImeOptions(EditorInfo.IME_ACTION_GO);

        // Created once and reused: each submission re-adds it as a fragment, and the rebind result
        // and error handlers dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.change_mobile_changing_progress_text));

    }

    @Override
    public void initData() {

        // A null record starts relogin, but initialization still continues below; the submit
        // methods guard against the null themselves.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {

            relogin();

        }

        // The manager is bound to the send button and calls back into getVerifyCode; failure paths
        // call setButtonStatusOn to make the button usable again.
        mVerifyCodeManager = new VerifyCodeManager(ChangeMobileActivity.this, mBtnSendVerifyCode) {
            @Override
            public void getVerifyCode(String auth, String mobile, int type, int countryCode) {
                try {
                    SecretKey currKey = AESUtil.generateKey();
                    IvParameterSpec currIv = AESUtil.generateIv();
                    // The sent value is the IV bytes followed by the ciphertext, Base64-encoded,
                    // e.g. a 16-byte IV plus 16 bytes of ciphertext gives 32 bytes, or 44 Base64
                    // characters.
                    byte[] encryptedBytes = AESUtil.encrypt(mobile, currKey, currIv);
                    mobile = JMBase64.encode(AESUtil.concatenateByteArrays(currIv.getIV(), encryptedBytes));
                    mPresenter.getVerifyCodeCrypto(auth, mobile, type, countryCode,1);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        };

        mVerifyCodeResponse = new VerifyCodeResponse();

    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);   //返回按钮
        mBtnSignUp.setOnClickListener(this);                    //提交按钮
        mBtnSendVerifyCode.setOnClickListener(this);            //获取验证码按钮
        findViewById(R.id.layout_area).setOnClickListener(this);            //地址

        // Submits when the last field reports DONE or GO; returning false leaves the action
        // unconsumed.
        mEditCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {

                    commitCrypto();

                }
                return false;
            }
        });

        initRootView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 1 << 12 is 4096, the same request code used when onClick starts AreaSelectActivity;
        // results for other codes or non-OK results are ignored.
        if (requestCode == 1<<12 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String areaCode = data.getStringExtra("AreaCode");
            String areaName = data.getStringExtra("AreaName");
            Log.i(TAG, "onActivityResult: areaCode = " + areaCode + "areaName : " + areaName);
            areaCodeTv.setText("+" + areaCode);
            areaNameTv.setText(areaName);
            // Integer.valueOf throws NumberFormatException if AreaCode is missing or not numeric.
            country_code = Integer.valueOf(areaCode);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_return:

                finish();

                break;
            case R.id.btn_send_verifi_code:

                // When the button shows the resend label, the old code entry is cleared before a
                // new code is requested.
                if (mBtnSendVerifyCode.getText().toString().trim().equals(mContext.getResources().getString(R.string.tip_send_again))) {

                    mEditVevify.setText("");

                }
                // Rebuilt on every request from a uid, the current timestamp and the MD5 of the
                // package name, so each request carries a fresh timestamp.
                String auth = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));

                // The manager takes (auth, type, mobile, country), while its getVerifyCode
                // override receives (auth, mobile, type, country).
                mVerifyCodeManager.sendVerifyCode(auth, 1, mEditPhone.getText().toString().trim(), country_code);

                break;
            case R.id.layout_area:

                startActivityForResult(new Intent(this, AreaSelectActivity.class), 1 << 12);
                break;
            case R.id.btn_signup:

                commitCrypto();

                break;
            default:
                break;
        }

    }


    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeResponse data) {

        // A non-zero errno re-enables the send button so the user can retry; on success only
        // serial and sms_result are kept for the rebind request.
        if (data.getErrno() != 0) {

            mVerifyCodeManager.setButtonStatusOn();

            UIUtils.showToast(data.getErrmsg());

        }else {

            mVerifyCodeResponse.setSerial(data.getSerial());
            mVerifyCodeResponse.setSms_result(data.getSms_result());

        }

    }

    /**
     * Encrypted variant of the verify-code reply: URL-safe Base64 text whose decoded bytes hold a
     * 16-byte IV followed by the AES ciphertext of a JSON object.
     */
    @Override
    public void onGetVerifyCodeSuccess(ResponseBody data) {
        VerifyCodeResponse getVerifyCodeResponse=null;
        try {
            String encryptedString = data.string();
            // Maps the URL-safe Base64 alphabet back to the standard one before decoding.
            encryptedString = encryptedString.replace("-", "+");
            encryptedString = encryptedString.replace("_", "/");
            byte[] encryptedBytes = JMBase64.decode(encryptedString);
            // For 48 decoded bytes, bytes 0–15 are the IV and bytes 16–47 the ciphertext; fewer
            // than 16 bytes makes the second copyOfRange throw IllegalArgumentException, which the
            // catch handles.
            byte[] ivBytes = Arrays.copyOfRange(encryptedBytes, 0, 16);
            byte[] realBytes = Arrays.copyOfRange(encryptedBytes, 16, encryptedBytes.length);
            String jsonStr = AESUtil.decrypt(realBytes, AESUtil.generateKey(), new IvParameterSpec(ivBytes));
            getVerifyCodeResponse = JSON.toJavaObject(JSON.parseObject(jsonStr), VerifyCodeResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Any read, decode, decrypt or parse failure goes to onError with flag 1, which
            // re-enables the send button and shows the verify-code error toast.
            onError(e, 1);
            return;
        }

        if (getVerifyCodeResponse.getErrno() != 0) {

            mVerifyCodeManager.setButtonStatusOn();

            UIUtils.showToast(getVerifyCodeResponse.getErrmsg());

        }else {

            mVerifyCodeResponse.setSerial(getVerifyCodeResponse.getSerial());
            mVerifyCodeResponse.setSms_result(getVerifyCodeResponse.getSms_result());

        }

    }

    @Override
    public void onRebindMobileSuccess(ChangeMobileResponse data) {

        // Dismissed before checking the result so the dialog closes on every outcome; the
        // state-loss variant avoids an exception if the reply arrives after the state was saved.
        mBaseProgressDialog.dismissAllowingStateLoss();

        if (data.getErrno() != 0) {

            UIUtils.showToast(data.getErrmsg());

        } else {

            if (data.getStatus().equals("success")) {

                // The new number is set on the local profile and the app-wide copy before the
                // event is posted, so listeners see the updated value.
                mMineProfileResponse.setMobile(data.getMobile());
                MyApp.getInstance().getBindInfo().getMineProfileResponse().setMobile(data.getMobile());
                EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));

                mMobileRegisterResponse.setMobile(data.getMobile());
                mMobileRegisterResponse.setUsername(data.getUsername());

                // The updated registration record is persisted as its toString under
                // "signup_success_info".
                PreUtils.putString("signup_success_info", mMobileRegisterResponse.toString());

                UIUtils.showToast(UIUtils.getString(R.string.change_mobile_change_success));

                finish();

            } else {

                UIUtils.showToast(UIUtils.getString(R.string.change_mobile_change_fail));

            }

        }

    }

    @Override
    public void onRebindMobileSuccess(ResponseBody data) {
        // Dismissed before decoding so the dialog also closes when decoding fails.
        mBaseProgressDialog.dismissAllowingStateLoss();
        ChangeMobileResponse rebindMobileResponse = null;
        try {
            String encryptedString = data.string();
            encryptedString = encryptedString.replace("-", "+");
            encryptedString = encryptedString.replace("_", "/");
            byte[] encryptedBytes = JMBase64.decode(encryptedString);
            byte[] ivBytes = Arrays.copyOfRange(encryptedBytes, 0, 16);
            byte[] realBytes = Arrays.copyOfRange(encryptedBytes, 16, encryptedBytes.length);
            String jsonStr = AESUtil.decrypt(realBytes, AESUtil.generateKey(), new IvParameterSpec(ivBytes));
            rebindMobileResponse = JSON.toJavaObject(JSON.parseObject(jsonStr), ChangeMobileResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            // Decode failures here show the change-fail toast directly instead of going through
            // onError.
            UIUtils.showToast(UIUtils.getString(R.string.change_mobile_change_fail));
            return;
        }

        if (rebindMobileResponse.getErrno() != 0) {
            UIUtils.showToast(rebindMobileResponse.getErrmsg());
        }
        else {
            if (rebindMobileResponse.getStatus().equals("success")) {

                mMineProfileResponse.setMobile(rebindMobileResponse.getMobile());
                MyApp.getInstance().getBindInfo().getMineProfileResponse().setMobile(rebindMobileResponse.getMobile());
                EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));

                mMobileRegisterResponse.setMobile(rebindMobileResponse.getMobile());
                mMobileRegisterResponse.setUsername(rebindMobileResponse.getUsername());
                PreUtils.putString("signup_success_info", mMobileRegisterResponse.toString());
                UIUtils.showToast(UIUtils.getString(R.string.change_mobile_change_success));
                finish();
            }
            else {
                UIUtils.showToast(UIUtils.getString(R.string.change_mobile_change_fail));

            }
        }
    }

    /**
     * Flag 1 marks the verify-code request and flag 2 the rebind; network-type errors get their
     * own toast before the flag-specific message.
     */
    @Override
    public void onError(Throwable e, int flag) {

        if (flag == 1) {

            mVerifyCodeManager.setButtonStatusOn();

        } else if (flag == 2) {

            mBaseProgressDialog.dismissAllowingStateLoss();

        }

        if (e instanceof UnknownHostException) {

            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));

        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {

            if (flag == 1) {

                UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));

            } else if (flag == 2) {

                UIUtils.showToast(UIUtils.getString(R.string.change_mobile_change_fail));

            }
        }


    }

    private void initRootView() {

        mView = findViewById(R.id.bottom_line);

        mRoot = findViewById(R.id.layout_root);
        // Detects the soft keyboard from the visible frame and scrolls the root so the focused
        // field stays above it.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                mRoot.getWindowVisibleDisplayFrame(r);

                // Hidden height, e.g. root height 1920 with visible bottom 1100 gives 820, above
                // the 100-pixel threshold, so the keyboard counts as shown.
                int h = mRoot.getRootView().getHeight() - r.bottom;
                if (h > 100) {

                    int[] sc = new int[2];
                    View focusView = ((Activity)mContext).getCurrentFocus();
                    if (focusView != null) {

                        focusView.getLocationInWindow(sc);
                        // E.g. a field at window y 1000 with height 150 ends at 1150; with bottom
                        // 1100 the root scrolls up by 50.
                        int scrollHegit = sc[1] + focusView.getHeight() - r.bottom;
                        if (r.bottom < (sc[1] + focusView.getHeight())) {

                            mRoot.scrollBy(0, scrollHegit);

                        }

                    }

                } else {

                    mRoot.scrollTo(0, 0);//内容滚动。输入法消失时，View 的内容返回原来位置

                }

            }
        });
        // Treats a quick tap on the background as a request to close the keyboard.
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
                        // Movement is summed step by step, so two moves of 8 and 9 pixels total 17
                        // and still count as a tap.
                        moveX += Math.abs(event.getX() - DownX);
                        moveY += Math.abs(event.getY() - DownY);
                        DownX = event.getX();
                        DownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:

                        // A tap is an up within 200 ms of the down with under 20 pixels of travel
                        // on each axis; only then is an open keyboard closed.
                        if ((System.currentTimeMillis() - currentMS) < 200) {
                            if (moveX < 20 && moveY < 20) {
                                if(Util.isShowing(mContext)){
                                    Util.closeKeyBoard(mContext);
                                }
                            }
                        }

                        break;

                }
                // Returning false lets the touch still reach the root's normal handling.
                return false;
            }
        });

    }

    /**
     * Checks run in order and only the first failure shows a toast: empty phone, phone format
     * (only for code 86), empty verify code, then a password of 6–32 characters that matches the
     * password pattern.
     */
    private boolean checkInput(String phone, String password, String code, int countryCode) {

        if (TextUtils.isEmpty(phone)) {

            UIUtils.showToast(R.string.tip_phone_can_not_be_empty);

        } else if(!RegexUtils.checkMobile(phone) && countryCode == 86){

            UIUtils.showToast(R.string.tip_phone_regex_not_right);

        } else if (TextUtils.isEmpty(code)) {

            UIUtils.showToast(R.string.tip_please_input_code);

        } else if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 32 || !RegexUtils.checkPassword(password)) {

            UIUtils.showToast(R.string.tip_please_input_6_32_password);

        } else {

            return true;

        }

        return false;

    }

    /**
     * Plain-text form of the submission: both numbers go to rebindMobile unencrypted.
     */
    private void commit() {

        if (mMobileRegisterResponse == null) {

            return;

        }

        String phone = mEditPhone.getText().toString().trim();
        // The password comes from mEditCode and the verification code from mEditVevify.
        String password = mEditCode.getText().toString().trim();
        String code = mEditVevify.getText().toString().trim();

        if (checkInput(phone, password, code, country_code)) {

            // Submission is refused while the send button still shows its initial label, before
            // any code request has changed it.
            if (mBtnSendVerifyCode.getText().toString().trim().equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {

                UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));

            } else {

                // The dialog is removed first if already added, because adding a fragment that is
                // already added throws IllegalStateException.
                if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded())
                    getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

                Map<String, Object> map = new HashMap<>();

                String auth = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));

                map.put("sn", auth);
                // The old number comes from the registration record and the new one from input;
                // the password is sent as its MD5 hash.
                map.put("mobile", mMobileRegisterResponse.getMobile());
                map.put("newmobile", phone);
                map.put("password", MD5Util.getMd5(password));
                map.put("serial", mVerifyCodeResponse.getSerial());
                map.put("verify", code);
                mPresenter.onUnsubscribe();
                mPresenter.rebindMobile(map);

            }

        }

    }
    /**
     * Same checks and dialog handling as commit, but each number is encrypted with its own key and
     * IV calls, and "encrypt" is set to 1 before rebindMobileCrypto sends the map.
     */
    private void commitCrypto() {

        if (mMobileRegisterResponse == null) {

            return;

        }

        String phone = mEditPhone.getText().toString().trim();
        String password = mEditCode.getText().toString().trim();
        String code = mEditVevify.getText().toString().trim();

        if (checkInput(phone, password, code, country_code)) {

            if (mBtnSendVerifyCode.getText().toString().trim().equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {

                UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));

            } else {

                if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded())
                    getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

                Map<String, Object> map = new HashMap<>();

                try {
                    String auth = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                    map.put("sn", auth);
                    SecretKey currKey = AESUtil.generateKey();
                    IvParameterSpec currIv = AESUtil.generateIv();
                    byte[] encryptedBytes = AESUtil.encrypt(mMobileRegisterResponse.getMobile(), currKey, currIv);
                    map.put("mobile", JMBase64.encode(AESUtil.concatenateByteArrays(currIv.getIV(), encryptedBytes)));
                    // Fresh generateKey and generateIv calls are made for the second number
                    // instead of reusing the first pair.
                    currKey = AESUtil.generateKey();
                    currIv = AESUtil.generateIv();
                    encryptedBytes = AESUtil.encrypt(phone, currKey, currIv);
                    map.put("newmobile", JMBase64.encode(AESUtil.concatenateByteArrays(currIv.getIV(), encryptedBytes)));
                    map.put("encrypt", 1);
                    map.put("password", MD5Util.getMd5(password));
                    map.put("serial", mVerifyCodeResponse.getSerial());
                    map.put("verify", code);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                mPresenter.onUnsubscribe();
                mPresenter.rebindMobileCrypto(map);

            }

        }

    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_mobile;
    }
}
