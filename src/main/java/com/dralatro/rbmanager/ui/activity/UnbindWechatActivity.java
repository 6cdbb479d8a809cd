/*
 * Runs the screen that removes the WeChat link from the signed-in account after SMS verification.
 * initView and initData load the saved profile and the registered mobile number, and they wire a
 * VerifyCodeManager whose getVerifyCode sends the mobile number AES-encrypted. The verify-code
 * reply stores a serial in mVerifyCodeResponse. commitCrypto then sends that serial, the typed
 * code and the profile's WeChat id to the presenter. The replies come back through the
 * IUnbindWechatView callbacks: on success the profile's WeChat field is cleared both here and in
 * the app-wide bind info, an update event is posted and the screen closes. onError tells requests
 * apart by type: 1 is the code request, 2 the unbind and 3 the device sync.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateMineProfileInfoEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.UnbindCtdidResponse;
import com.dralatro.rbmanager.mode.response.UnbindWechatResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;
import com.dralatro.rbmanager.presenter.UnbindWechatPresenter;
import com.dralatro.rbmanager.presenter.view.IUnbindWechatView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.AESUtil;
import com.dralatro.rbmanager.util.JMBase64;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.RegexUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.util.VerifyCodeManager;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class UnbindWechatActivity extends BaseActivity<UnbindWechatPresenter> implements IUnbindWechatView, View.OnClickListener {

    private TextView mBtnSendVerifyCode;
    private CleanEditText mEditVevify;
    private TextView mBtnSignUp;
    private VerifyCodeManager mVerifyCodeManager;
    /**
     * Holds only the serial and sms_result copied from a successful verify-code reply;
     * commitCrypto reads the serial from it, so it stays null until a code has been requested
     * successfully.
     */
    private VerifyCodeResponse mVerifyCodeResponse;
    private MobileRegisterResponse mMobileRegisterResponse;
    private MineProfileResponse mMineProfileResponse;
    /**
     * Defaults to 86 when the registration has no country code; checkInput applies the
     * mobile-number regex only while this is 86.
     */
    private int country_code = 86;
    private BaseProgressDialog mBaseProgressDialog;
    private View mView;
    private View mRoot;
    private int scrollHegit;
    private int[] sc;

    /**
     * Total finger travel on each axis since the last ACTION_DOWN, summed from step to step rather
     * than measured from the start point.
     */
    private float moveX, moveY;
    /**
     * Position of the previous touch event, moved forward on every ACTION_MOVE so each step adds
     * only its own distance.
     */
    private float DownY, DownX;
    /**
     * Time of the last ACTION_DOWN, used to tell a short tap from a long press.
     */
    private long currentMS;

    /**
     * Stores the profile under "mineprofile" so initView can read it back when the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mineprofile", mMineProfileResponse);
    }

    @Override
    protected UnbindWechatPresenter createPresenter() {
        return new UnbindWechatPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_unbind_wechat;
    }

    /**
     * Takes the profile from the saved state when there is one and writes it back into the
     * app-wide bind info, so this activity and the bind info share the same restored object;
     * otherwise it reads the profile from the bind info.
     */
    @Override
    public void initView() {
        if (null != savedInstanceState) {
            mMineProfileResponse = savedInstanceState.getParcelable("mineprofile");
            MyApp.getInstance().getBindInfo().setMineProfileResponse(mMineProfileResponse);
        } else {
            mMineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        }

        mEditVevify = (CleanEditText) findViewById(R.id.et_verify_code);
        mBtnSignUp = (TextView) findViewById(R.id.btn_signup);
        mBtnSendVerifyCode = (TextView) findViewById(R.id.btn_send_verifi_code);

        // setImeOptions keeps only the last value passed, so the keyboard shows GO; the editor
        // listener accepts both DONE and GO.
        mEditVevify.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditVevify.setImeOptions(EditorInfo.IME_ACTION_GO);

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.change_mobile_changing_progress_text));
    }

    /**
     * relogin is called when no registration is stored, but this method still runs to the end;
     * every later use of mMobileRegisterResponse checks it for null first.
     */
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (null == mMobileRegisterResponse) {
            relogin();
        }

        String code = null != mMobileRegisterResponse ? mMobileRegisterResponse.getCountry_code() : null;
        if (null != code && !code.isEmpty()) {
            country_code = Integer.valueOf(code);
        }

        // The manager calls this override to request a code; it encrypts the mobile number under a
        // fresh IV, puts the IV bytes in front of the ciphertext and Base64-encodes the result,
        // the same layout the reply decoders split apart. If encryption throws, the trace is
        // printed and no request is sent.
        mVerifyCodeManager = new VerifyCodeManager(this, mBtnSendVerifyCode) {
            @Override
            public void getVerifyCode(String sn, String mobile, int requestType, int country_code) {
                try {
                    SecretKey secretKey = AESUtil.generateKey();
                    IvParameterSpec ivParameterSpec = AESUtil.generateIv();
                    byte[] encryptedMobile = AESUtil.encrypt(mobile, secretKey, ivParameterSpec);
                    String base64Mobile = JMBase64.encode(AESUtil.concatenateByteArrays(ivParameterSpec.getIV(), encryptedMobile));
                    mPresenter.getVerifyCodeCrypto(sn, base64Mobile, requestType, country_code, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mVerifyCodeResponse = new VerifyCodeResponse();
        TextView tipText = (TextView) findViewById(R.id.tip_text);
        // The mobile number must have at least 7 characters; for example "13812345678" is shown as
        // "138" and "5678" with the middle four digits hidden by the format string.
        if (null != mMobileRegisterResponse) {
            String phoneNumber = mMobileRegisterResponse.getMobile();
            String s = String.format(mContext.getResources().getString(R.string.unbind_wechat_tip_text),
                    phoneNumber.substring(0, 3), phoneNumber.substring(7));
            tipText.setText(s);
        }
    }

    @Override
    public void initListener() {
        TextView btnReturn = (TextView) findViewById(R.id.btn_return);
        btnReturn.setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
        mBtnSendVerifyCode.setOnClickListener(this);
        // Returns false for every action, so the keyboard still handles the key the usual way
        // after the unbind request has been started.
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
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_signup:
                commitCrypto();
                break;
            // When the button already reads "send again", the old code is cleared so a stale code
            // is not sent with the new serial; request type 1 marks this as a code request for
            // onError.
            case R.id.btn_send_verifi_code:
                if (null != mMobileRegisterResponse) {
                    if (mBtnSendVerifyCode.getText().toString().trim().equals(mContext.getResources().getString(R.string.tip_send_again))) {
                        mEditVevify.setText("");
                    }
                    String uid8 = Util.getUid8(0);
                    String timestamp = Util.getTimestamp();
                    String md5 = MD5Util.getMd5("com.dralatro.rbmanager");
                    String sn = Util.getSn(uid8, timestamp, md5);
                    mVerifyCodeManager.sendVerifyCode(sn, 1, mMobileRegisterResponse.getMobile(), country_code);
                }
                break;
        }
    }

    /**
     * A nonzero errno makes the send button usable again and shows the server's message; on
     * success only serial and sms_result are kept.
     */
    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeResponse verifyCodeResponse) {
        if (verifyCodeResponse.getErrno() != 0) {
            mVerifyCodeManager.setButtonStatusOn();
            UIUtils.showToast(verifyCodeResponse.getErrmsg());
        } else {
            mVerifyCodeResponse.setSerial(verifyCodeResponse.getSerial());
            mVerifyCodeResponse.setSms_result(verifyCodeResponse.getSms_result());
        }
    }

    /**
     * Replaces the URL-safe '-' and '_' with '+' and '/' before decoding, then uses the first 16
     * bytes as the IV and the rest as ciphertext; for example 48 decoded bytes give a 16-byte IV
     * and 32 bytes of ciphertext. Any failure in decoding, decryption or parsing leaves res null,
     * which re-enables the button and shows the generic error.
     */
    @Override
    public void onGetVerifyCodeSuccess(ResponseBody verifyCodeResponse) {
        VerifyCodeResponse res = null;
        try {
            String base64String = verifyCodeResponse.string().replace("-", "+").replace("_", "/");
            byte[] decodedBytes = JMBase64.decode(base64String);
            byte[] headerBytes = Arrays.copyOfRange(decodedBytes, 0, 16);
            decodedBytes = Arrays.copyOfRange(decodedBytes, 16, decodedBytes.length);
            SecretKey key = AESUtil.generateKey();
            IvParameterSpec ivParameterSpec = new IvParameterSpec(headerBytes);
            String decryptedString = AESUtil.decrypt(decodedBytes, key, ivParameterSpec);
            JSONObject object = JSON.parseObject(decryptedString);
            res = JSON.toJavaObject(object, VerifyCodeResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (res == null) {
            mVerifyCodeManager.setButtonStatusOn();
            UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));
            return;
        }
        if (res.getErrno() != 0) {
            mVerifyCodeManager.setButtonStatusOn();
            UIUtils.showToast(res.getErrmsg());
        } else {
            mVerifyCodeResponse.setSerial(res.getSerial());
            mVerifyCodeResponse.setSms_result(res.getSms_result());
        }
    }

    /**
     * On status 0 the WeChat field is cleared in the local profile and in the app-wide one, and
     * UpdateMineProfileInfoEvent(true) is posted so other screens refresh before this one closes.
     */
    @Override
    public void onUnbindWechatSuccess(UnbindWechatResponse response) {
        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else {
            if (response.getStatus() == 0) {
                mMineProfileResponse.setWeixin("");
                MyApp.getInstance().getBindInfo().getMineProfileResponse().setWeixin("");
                EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));
                UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_success));
                finish();
            } else {
                UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_fail));
            }
        }
    }

    /**
     * Decodes the body the same way as the verify-code reply: a 16-byte IV prefix, then
     * ciphertext, then JSON. With fewer than 16 decoded bytes the second copyOfRange throws, the
     * exception is caught and the null result leads to the failure toast.
     */
    @Override
    public void onUnbindWechatSuccess(ResponseBody response) {
        UnbindWechatResponse res = null;
        try {
            String base64String = response.string().replace("-", "+").replace("_", "/");
            byte[] decodedBytes = JMBase64.decode(base64String);
            byte[] headerBytes = Arrays.copyOfRange(decodedBytes, 0, 16);
            decodedBytes = Arrays.copyOfRange(decodedBytes, 16, decodedBytes.length);
            SecretKey key = AESUtil.generateKey();
            IvParameterSpec ivParameterSpec = new IvParameterSpec(headerBytes);
            String decryptedString = AESUtil.decrypt(decodedBytes, key, ivParameterSpec);
            JSONObject object = JSON.parseObject(decryptedString);
            res = JSON.toJavaObject(object, UnbindWechatResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (res == null) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_fail));
            return;
        }
        if (res.getErrno() != 0) {
            UIUtils.showToast(res.getErrmsg());
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else {
            if (res.getStatus() == 0) {
                mMineProfileResponse.setWeixin("");
                MyApp.getInstance().getBindInfo().getMineProfileResponse().setWeixin("");
                EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));
                UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_success));
                finish();
            } else {
                mBaseProgressDialog.dismissAllowingStateLoss();
                UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_fail));
            }
        }
    }

    @Override
    public void onUnbindCtdidSuccess(UnbindCtdidResponse response) {
    }

    @Override
    public void onUnbindCtdidSuccess(ResponseBody response) {

    }

    /**
     * The unbind is treated as done even when errno is nonzero; the error is only logged, and the
     * profile is still cleared, the event posted and the screen closed.
     */
    @Override
    public void onDeviceBindSyncSuccess(DeviceBindSyncResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            KLog.e("DeviceBindSyncResponse :同步微信公众号家长助手信息失败！" + response.getErrmsg());
        }
        mMineProfileResponse.setWeixin("");
        MyApp.getInstance().getBindInfo().getMineProfileResponse().setWeixin("");
        EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));
        UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_success));
        finish();
    }

    /**
     * The UI state for the request type is reset first, so a failed code request re-enables the
     * send button and a failed unbind or sync closes the progress dialog. The unknown-host and
     * SSL-handshake messages then take precedence over the per-type message, and type 3 is only
     * logged.
     */
    @Override
    public void onError(Throwable e, int requestType) {
        if (requestType == 1) {
            mVerifyCodeManager.setButtonStatusOn();
        } else if (requestType == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (requestType == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return;
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
        if (requestType == 1) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));
        } else if (requestType == 2) {
            UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_fail));
        } else if (requestType == 3) {
            KLog.e("error 3:同步微信公众号家长助手信息失败！");
        }
    }

    /**
     * Keeps the focused field above the soft keyboard by scrolling the root layout, and lets a
     * short tap on the background close the keyboard.
     */
    private void initRootView() {
        mView = findViewById(R.id.bottom_line);
        mRoot = findViewById(R.id.layout_root);
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        mRoot.getWindowVisibleDisplayFrame(r);
                        int screenHeight = mRoot.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or
                        // device button.
                        // if keypad is shown, the r.bottom is smaller than
                        // that before.
                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > 100) {
                            // keyboard is opened
                            int[] location = new int[2];
                            Activity tg = (Activity) mContext;
                            View currentFocus = tg.getCurrentFocus();
                            if (currentFocus != null) {
                                currentFocus.getLocationInWindow(location);
                                // Bottom edge of the focused view in window coordinates; for
                                // example a view at y 1150 and 100 pixels high ends at 1250, which
                                // is 50 pixels below r.bottom of 1200, so the root scrolls by 50.
                                int differ = location[1]
                                        + currentFocus.getHeight();
                                int scrollHegit = differ - r.bottom;
                                // show focus view to visible position when keyboard is shown.
                                if (r.bottom < location[1]
                                        + currentFocus.getHeight()) {
                                    // The distance is measured from the current lift, so it is
                                    // added to it; once the view shows, nothing more is added.
                                    mRoot.scrollBy(0, scrollHegit);
                                }
                            }

                        } else {
                            // keyboard is closed
                            mRoot.scrollTo(0, 0);
                        }
                    }
                });
        // Returns false so the touch still reaches the child views; only the timing and travel are
        // recorded here.
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        DownX = event.getX();
                        DownY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        moveX += Math.abs(event.getX() - DownX);
                        moveY += Math.abs(event.getY() - DownY);
                        DownX = event.getX();
                        DownY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // a short tap without movement closes the soft keyboard
                        if ((System.currentTimeMillis() - currentMS < 200)
                                && (moveX < 20 && moveY < 20)) {
                            if (Util.isShowing(mContext)) {
                                Util.closeKeyBoard(mContext);
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows a toast and returns false on the first failed check: an empty mobile, a mobile that
     * fails the regex (checked only for country code 86), or an empty verify code.
     */
    private boolean checkInput(String mobile, String verifyCode) {
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast(R.string.tip_phone_can_not_be_empty);
            return false;
        } else {
            if (!RegexUtils.checkMobile(mobile)) {
                if (country_code == 86) {
                    UIUtils.showToast(R.string.tip_phone_regex_not_right);
                    return false;
                }
            }
        }
        if (TextUtils.isEmpty(verifyCode)) {
            UIUtils.showToast(R.string.tip_please_input_code);
            return false;
        }
        return true;
    }

    private void commit() {
        if (null == mMobileRegisterResponse) {
            return;
        }
        String mobile = mMobileRegisterResponse.getMobile();
        String verifyCode = mEditVevify.getText().toString().trim();
        if (checkInput(mobile, verifyCode)) {
            // Compares the button's text with its initial "send code" label to detect that no code
            // has been requested yet, since after the first request the button text changes.
            if (mBtnSendVerifyCode.getText().toString().trim().equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
                UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
                return;
            }
            String uid8 = Util.getUid8(0);
            String timestamp = Util.getTimestamp();
            String md5 = MD5Util.getMd5("com.dralatro.rbmanager");
            String sn = Util.getSn(uid8, timestamp, md5);
            // The dialog is removed before it is added again so that adding the same fragment
            // instance twice does not throw; commitNowAllowingStateLoss runs at once, so isAdded
            // is up to date for the next call.
            if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
                this.getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            this.getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
            Map<String, Object> params = new HashMap<>();
            params.put("sn", sn);
            params.put("mobile", mMobileRegisterResponse.getMobile());
            params.put("unionid", mMineProfileResponse.getWeixin());
            params.put("serial", mVerifyCodeResponse.getSerial());
            params.put("verify", verifyCode);

            mPresenter.onUnsubscribe();
            mPresenter.unbindWechat(params);
        }
    }

    /**
     * Sends the same fields as commit, but the mobile number is encrypted the same way as in the
     * verify-code request and an "encrypt" entry of 1 is added. This is the path the Done/Go key
     * and the sign-up button take.
     */
    private void commitCrypto() {
        if (null == mMobileRegisterResponse) {
            return;
        }
        String mobile = mMobileRegisterResponse.getMobile();
        String verifyCode = mEditVevify.getText().toString().trim();
        if (checkInput(mobile, verifyCode)) {
            if (mBtnSendVerifyCode.getText().toString().trim().equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
                UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
                return;
            }
            // A dialog left over from an earlier attempt is removed first so the add below does
            // not fail on a fragment that is already added.
            if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
                this.getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            this.getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
            Map<String, Object> params = new HashMap<>();
            // If any step here throws, the trace is printed and the map keeps only the entries put
            // before the failure; the request below is still sent.
            try {
                String uid8 = Util.getUid8(0);
                String timestamp = Util.getTimestamp();
                String md5 = MD5Util.getMd5("com.dralatro.rbmanager");
                String sn = Util.getSn(uid8, timestamp, md5);
                params.put("sn", sn);
                SecretKey secretKey = AESUtil.generateKey();
                IvParameterSpec ivParameterSpec = AESUtil.generateIv();
                byte[] encryptedMobile = AESUtil.encrypt(mMobileRegisterResponse.getMobile(), secretKey, ivParameterSpec);
                String base64Mobile = JMBase64.encode(AESUtil.concatenateByteArrays(ivParameterSpec.getIV(), encryptedMobile));
                params.put("mobile", base64Mobile);
                params.put("encrypt", 1);
                // The unionid sent is the profile's current WeChat value, which the success paths
                // later set to an empty string.
                params.put("unionid", mMineProfileResponse.getWeixin());
                params.put("serial", mVerifyCodeResponse.getSerial());
                params.put("verify", verifyCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPresenter.onUnsubscribe();
            mPresenter.unbindWechatCrypto(params);
        }
    }
}
