/*
 * Lets the user confirm unbinding the ctdid_pid stored in preferences, using an SMS code sent to
 * the mobile number of the stored registration, and logs out once the server reports success.
 * initView must run before initData, because initData wraps the send button found there in a
 * VerifyCodeManager. That manager's getVerifyCode override AES-encrypts the number and sends it
 * through the presenter, and a successful reply leaves its serial in mVerifyCodeResponse.
 * Submitting through the button or the keyboard action calls commitCrypto, which checks the input,
 * shows the progress dialog and sends the serial, code and encrypted number. Replies arrive as
 * parsed objects or as encrypted bodies that are decoded here, and onError maps a sign code to
 * button, dialog and toast handling.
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
import com.dralatro.rbmanager.util.PreUtils;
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

public class UnbindCtdidActivity extends BaseActivity<UnbindWechatPresenter>
        implements IUnbindWechatView, View.OnClickListener {

    private TextView mBtnSignUp;
    private TextView mBtnSendVerifyCode;
    private CleanEditText mEditVevify;
    private VerifyCodeManager mVerifyCodeManager;

    /**
     * Copy of the profile kept in the app-wide bind info; it is saved across recreation so that
     * initView can put it back into that shared holder.
     */
    private MineProfileResponse mMineProfileResponse;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Holds the serial and SMS result of the latest verify-code request that returned errno 0.
     * initData creates it empty, so a submit made before any code was fetched sends a serial read
     * from that empty object.
     */
    private VerifyCodeResponse mVerifyCodeResponse;

    private BaseProgressDialog mBaseProgressDialog;

    private View mRoot;
    private View mView;
    /**
     * The fields below hold state for the root touch listener: the last pointer position, the
     * distance moved on each axis, and when the press began.
     */
    private int scrollHegit;
    private float DownX;
    private float DownY;
    private float moveX;
    private float moveY;
    private long currentMS;
    private int[] scratchLocation;

    /**
     * Starts at 86 and is replaced by the stored registration's country code when it has one;
     * checkInput applies the mobile-number regex only while it is 86.
     */
    private int country_code = 86;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // initView reads this key back, so the profile survives recreation even if the shared bind
        // info was lost.
        outState.putParcelable("mineprofile", mMineProfileResponse);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_unbind_ctdid;
    }

    @Override
    protected UnbindWechatPresenter createPresenter() {
        return new UnbindWechatPresenter(this);
    }

    @Override
    public void initView() {

        // savedInstanceState is inherited from the base activity. When it is present, the restored
        // profile is also written back into the app-wide bind info, which the success handlers
        // later modify.
        if (savedInstanceState != null) {
            mMineProfileResponse = savedInstanceState.getParcelable("mineprofile");
            MyApp.getInstance().getBindInfo().setMineProfileResponse(mMineProfileResponse);
        } else {
            mMineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        }

        mEditVevify = findViewById(R.id.et_verify_code);

        mBtnSignUp = findViewById(R.id.btn_signup);
        mBtnSendVerifyCode = findViewById(R.id.btn_send_verifi_code);

        mEditVevify.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Only the last setImeOptions call takes effect, so the keyboard shows GO; the editor
        // listener still accepts DONE as well.
        mEditVevify.setImeOptions(EditorInfo.IME_ACTION_GO);

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.change_mobile_changing_progress_text));

    }

    @Override
    public void initData() {

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            //强制退出，重新登录
            relogin();
        }

        // A null or empty code leaves country_code at 86; for example, a stored value of "1" makes
        // it 1.
        String countryCode = mMobileRegisterResponse != null ? mMobileRegisterResponse.getCountry_code() : null;
        if (countryCode!=null && !countryCode.isEmpty()) {
            country_code = Integer.valueOf(countryCode);
        }

        // The anonymous subclass decides how a code request leaves this screen. The number is
        // encrypted with a fresh IV, and Base64 of the IV bytes followed by the ciphertext is
        // sent, together with the country code and the final flag 1.
        mVerifyCodeManager = new VerifyCodeManager(this, mBtnSendVerifyCode) {
            @Override
            public void getVerifyCode(String sn, String mobile, int sign, int countryCode) {
                try {
                    SecretKey pwdKey = AESUtil.generateKey();
                    IvParameterSpec iv = AESUtil.generateIv();
                    byte[] encryptPhone = AESUtil.encrypt(mobile, pwdKey, iv);
                    String phone = JMBase64.encode(AESUtil.concatenateByteArrays(iv.getIV(), encryptPhone));

                    mPresenter.getVerifyCodeCrypto(sn, phone, sign, countryCode, 1);
                } catch (Exception e) {
                    // An encryption failure is only logged, so no request goes out and no callback
                    // re-enables the button.
                    e.printStackTrace();
                }
            }
        };
        mVerifyCodeResponse = new VerifyCodeResponse();

        TextView tipText = findViewById(R.id.tip_text);

        if (mMobileRegisterResponse != null) {
            String phoneString = mMobileRegisterResponse.getMobile();

            // Shows the number with its middle hidden: for "12345678901" the two format arguments
            // are "123" and "8901".
            tipText.setText(String.format(mContext.getResources().getString(R.string.unbind_wechat_tip_text),
                    phoneString.substring(0,3), phoneString.substring(7)));
        }

    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
        mBtnSendVerifyCode.setOnClickListener(this);


        mEditVevify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    commitCrypto();
                }
                // Returning false lets the editor carry out its default handling of the action
                // after the submit starts.
                return false;
            }
        });

        initRootView();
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
            case R.id.btn_send_verifi_code:
                if (mMobileRegisterResponse == null) {

                    break;
                }
                // The button reads "send again" after a previous request, so the old entry is
                // cleared and a stale code cannot be submitted with the new serial.
                if (mBtnSendVerifyCode.getText().toString().trim().equals(mContext.getResources().getString(R.string.tip_send_again))) {
                    mEditVevify.setText("");
                }

                // The sn token is built from the uid, the current timestamp and the MD5 of the
                // package-name string, the same way commitCrypto builds it.
                String sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(),
                        MD5Util.getMd5("com.dralatro.rbmanager"));
                mVerifyCodeManager.sendVerifyCode(sn, 1, mMobileRegisterResponse.getMobile(), country_code);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeResponse response) {
        // A nonzero errno re-enables the send button so the user can ask again, and shows the
        // server's message; only a zero errno stores the serial.
        if (response.getErrno() != 0) {
            mVerifyCodeManager.setButtonStatusOn();

            UIUtils.showToast(response.getErrmsg());
        } else {
            mVerifyCodeResponse.setSerial(response.getSerial());
            mVerifyCodeResponse.setSms_result(response.getSms_result());
        }
    }

    @Override
    public void onGetVerifyCodeSuccess(ResponseBody responseBody) {
        VerifyCodeResponse response = null;
        try {
            String content = responseBody.string();

            // The reply is URL-safe Base64, so '-' and '_' are mapped back to '+' and '/' before
            // decoding.
            String orgBase64 = content.replace("-","+");
            orgBase64 = orgBase64.replace("_","/");

            byte[] orgBytes = JMBase64.decode(orgBase64);

            // The layout matches the one built when sending: the first 16 bytes are the IV and the
            // rest is ciphertext. A 48-byte payload, for example, gives a 16-byte IV and 32 bytes
            // of ciphertext.
            byte[] iv = Arrays.copyOfRange(orgBytes,0, 16);
            byte[] encryptBytes = Arrays.copyOfRange(orgBytes,16, orgBytes.length);

            // The key comes from the same AESUtil.generateKey call used on the encrypting side.
            SecretKey pwdKey = AESUtil.generateKey();
            IvParameterSpec parameterSpec = new IvParameterSpec(iv);
            String jsonContent = AESUtil.decrypt(encryptBytes, pwdKey, parameterSpec);

            response = JSON.toJavaObject(JSON.parseObject(jsonContent), VerifyCodeResponse.class);

        } catch (Exception e) {
            // Any decode, decrypt or parse failure leaves response null, which is then routed to
            // onError with sign 1. That re-enables the send button and shows the verify-code error
            // toast.
            e.printStackTrace();
        }
        if (response == null) {
            onError(new Exception("invalid verify code reply"), 1);
            return;
        }

        if (response.getErrno() != 0) {
            mVerifyCodeManager.setButtonStatusOn();

            UIUtils.showToast(response.getErrmsg());
        } else {
            mVerifyCodeResponse.setSerial(response.getSerial());
            mVerifyCodeResponse.setSms_result(response.getSms_result());
        }
    }

    @Override
    public void onUnbindWechatSuccess(UnbindWechatResponse response) {
        // The dialog is dismissed only on the errno path here; the status branches below leave it
        // open or finish the activity.
        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
            mBaseProgressDialog.dismissAllowingStateLoss();
            return;
        }

        if (response.getStatus() == 0) {
            // Both copies are cleared: this screen's copy and the one held by the app-wide bind
            // info. The event then tells other screens that the profile changed.
            mMineProfileResponse.setWeixin("");    //取消绑定清空缓存
            MyApp.getInstance().getBindInfo().getMineProfileResponse().setWeixin("");    //取消绑定清空缓存

            EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));
            UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_success));
            finish();
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_fail));
        }
    }

    @Override
    public void onUnbindWechatSuccess(ResponseBody responseBody) {

        // Decoded in the same way as the verify-code reply. A null result goes to onError with
        // sign 2, which dismisses the dialog and shows the unbind-failure toast.
        UnbindWechatResponse response = null;
        try {
            String content = responseBody.string();

            String orgBase64 = content.replace("-","+");
            orgBase64 = orgBase64.replace("_","/");

            byte[] orgBytes = JMBase64.decode(orgBase64);

            byte[] iv = Arrays.copyOfRange(orgBytes,0, 16);
            byte[] encryptBytes = Arrays.copyOfRange(orgBytes,16, orgBytes.length);

            SecretKey pwdKey = AESUtil.generateKey();
            IvParameterSpec parameterSpec = new IvParameterSpec(iv);
            String jsonContent = AESUtil.decrypt(encryptBytes, pwdKey, parameterSpec);

            response = JSON.toJavaObject(JSON.parseObject(jsonContent), UnbindWechatResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            onError(new Exception("invalid unbind reply"), 2);
            return;
        }

        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
            mBaseProgressDialog.dismissAllowingStateLoss();
            return;
        }

        if (response.getStatus() == 0) {
            mMineProfileResponse.setWeixin("");    //取消绑定清空缓存
            MyApp.getInstance().getBindInfo().getMineProfileResponse().setWeixin("");    //取消绑定清空缓存

            EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));
            UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_success));
            finish();
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_fail));
        }
    }

    @Override
    public void onDeviceBindSyncSuccess(DeviceBindSyncResponse response) {
        // The dialog is dismissed first. A nonzero errno is only logged, so the local weixin value
        // is cleared and the screen finishes in every case.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            KLog.e("DeviceBindSyncResponse :" + "同步微信公众号家长助手信息失败！" + response.getErrmsg());
        }
        mMineProfileResponse.setWeixin("");    //取消绑定清空缓存
        MyApp.getInstance().getBindInfo().getMineProfileResponse().setWeixin("");    //取消绑定清空缓存

        EventBus.getDefault().post(new UpdateMineProfileInfoEvent(true));
        UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_success));
        finish();
    }

    @Override
    public void onUnbindCtdidSuccess(UnbindCtdidResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Only status 0 counts as success and leads to logout; any other status keeps the user on
        // this screen to retry.
        if (response.getStatus() != 0) {
            UIUtils.showToast("解绑失败，请重试");
        } else {
            logOff();
        }
    }

    @Override
    public void onUnbindCtdidSuccess(ResponseBody responseBody) {
        // Dismissing before decoding means every outcome below, including a failed decode, leaves
        // the dialog closed.
        mBaseProgressDialog.dismissAllowingStateLoss();
        UnbindCtdidResponse response = null;
        try {
            String content = responseBody.string();

            String orgBase64 = content.replace("-","+");
            orgBase64 = orgBase64.replace("_","/");

            byte[] orgBytes = JMBase64.decode(orgBase64);

            byte[] iv = Arrays.copyOfRange(orgBytes,0, 16);
            byte[] encryptBytes = Arrays.copyOfRange(orgBytes,16, orgBytes.length);

            SecretKey pwdKey = AESUtil.generateKey();
            IvParameterSpec parameterSpec = new IvParameterSpec(iv);
            String jsonContent = AESUtil.decrypt(encryptBytes, pwdKey, parameterSpec);

            response = JSON.toJavaObject(JSON.parseObject(jsonContent), UnbindCtdidResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A reply that cannot be decoded is reported with the same retry toast as a nonzero
        // status.
        if (response == null) {
            UIUtils.showToast("解绑失败，请重试");
            return;
        }

        if (response.getStatus() != 0) {
            UIUtils.showToast("解绑失败，请重试");
        } else {
            logOff();
        }
    }

    @Override
    public void onError(Throwable e, int sign) {
        // Sign 1 is the verify-code request and re-enables its button; signs 2, 3 and 4 only close
        // the progress dialog.
        if (sign == 1) {
            mVerifyCodeManager.setButtonStatusOn();
        } else if (sign == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (sign == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        } else if (sign == 4) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        // Network errors take priority: an unknown host or an SSL handshake failure shows its own
        // toast for any sign. Otherwise signs 1 and 2 get their own toasts, sign 3 is only logged,
        // and sign 4 shows nothing.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }
        else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else if (sign == 1) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));
        } else if (sign == 2) {
            UIUtils.showToast(UIUtils.getString(R.string.unbind_wechat_change_fail));
        } else if (sign == 3) {
            KLog.e("error 3:" + "同步微信公众号家长助手信息失败！");
        }
    }

    private void initRootView() {
        mView = findViewById(R.id.bottom_line);
        mRoot = findViewById(R.id.layout_root);
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();//存放控件的坐标信息
                //root为activity中最外层的layout
                mRoot.getWindowVisibleDisplayFrame(r);

                // The soft keyboard is taken as shown when more than 100 px of the root view lie
                // below the visible frame.
                int screenHeight = mRoot.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 100) {//软键盘弹出来的时候
                    int[] location = new int[2];
                    View focus = ((Activity) mContext).getCurrentFocus();
                    if (focus != null) {
                        focus.getLocationInWindow(location);
                        // This is how far the focused view's bottom sits below the visible frame.
                        // For example, with r.bottom 1200, a focus top of 1100 and a height of
                        // 150, the root scrolls by 50.
                        int scrollHeight = (location[1] + focus.getHeight()) - r.bottom;
                        if (r.bottom < location[1] + focus.getHeight()) {
                            mRoot.scrollBy(0, scrollHeight);
                        }
                    }
                } else {//软键盘没有弹出来的时候
                    // Once the keyboard is gone, the root is scrolled back to its origin to undo
                    // any scrollBy applied while it was open.
                    mRoot.scrollTo(0, 0);
                }
            }
        });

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
                        // Movement is summed as absolute per-axis steps between successive events,
                        // and the reference point moves with each event, so back-and-forth motion
                        // still adds up.
                        moveX += Math.abs(event.getX() - DownX);
                        moveY += Math.abs(event.getY() - DownY);

                        DownX = event.getX();
                        DownY = event.getY();

                        break;

                    case MotionEvent.ACTION_UP:
                        //判断手指放开时 和 按下时 的时间毫秒值差
                        if (System.currentTimeMillis() - currentMS < 200
                                && moveX < 20 && moveY < 20) {
                            //如果软键盘是打开的，则隐藏软键盘
                            if (Util.isShowing(mContext)) {
                                Util.closeKeyBoard(mContext);
                            }
                        }
                        break;
                    default:
                }
                // Returning false leaves the touch unconsumed, so it still reaches the root's own
                // handling.
                return false;
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, then the mobile pattern
     * (only for country code 86), then an empty code. Each failure shows its own toast and returns
     * false.
     */
    private boolean checkInput(final String phone, final String verifyCode) {
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast(R.string.tip_phone_can_not_be_empty);
        } else if (!RegexUtils.checkMobile(phone) && country_code == 86) {
            UIUtils.showToast(R.string.tip_phone_regex_not_right);
        } else if (TextUtils.isEmpty(verifyCode)) {
            UIUtils.showToast(R.string.tip_please_input_code);
        } else {
            return true;
        }
        return false;
    }

    private void logOff() {
        // Logging out is left to the base activity's logOut.
        logOut();
    }

    /**
     * Sends the same unbind parameters as commitCrypto, but with the mobile number as stored and
     * through unbindCtdid.
     */
    private void commit() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String ctdidPid = PreUtils.getString("ctdid_pid", "");
        String phone = mMobileRegisterResponse.getMobile();
        String verifyCode = mEditVevify.getText().toString().trim();

        if (checkInput(phone, verifyCode)) {
            // While the send button still shows its initial label, no code has been requested yet,
            // so there is no serial to submit.
            if (mBtnSendVerifyCode.getText().toString().trim()
                    .equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
                UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
                return;
            }

            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

            Map<String, Object> params = new HashMap<>();
            String sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
            params.put("sn", sn);
            params.put("mobile", mMobileRegisterResponse.getMobile());
            params.put("ctdid_pid", ctdidPid);
            params.put("serial", mVerifyCodeResponse.getSerial());
            params.put("verify", verifyCode);

            mPresenter.onUnsubscribe();
            mPresenter.unbindCtdid(params);
        }
    }

    private void commitCrypto() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String ctdidPid = PreUtils.getString("ctdid_pid", "");
        String phone = mMobileRegisterResponse.getMobile();
        String verifyCode = mEditVevify.getText().toString().trim();

        if (checkInput(phone, verifyCode)) {
            if (mBtnSendVerifyCode.getText().toString().trim()
                    .equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
                UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
                return;
            }

            // An already added dialog is removed before it is added again. The immediate commits
            // attach it at once, even after state has been saved.
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

            Map<String, Object> params = new HashMap<>();
            try {
                String sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                params.put("sn", sn);

                SecretKey pwdKey = AESUtil.generateKey();
                IvParameterSpec iv = AESUtil.generateIv();
                byte[] encryptPhone = AESUtil.encrypt(mMobileRegisterResponse.getMobile(), pwdKey, iv);
                // The number is encoded as Base64 of the IV followed by the ciphertext, and
                // "encrypt" set to 1 tells the server the mobile field is in this form.
                String mobileEnc = JMBase64.encode(AESUtil.concatenateByteArrays(iv.getIV(), encryptPhone));
                params.put("mobile", mobileEnc);
                params.put("encrypt", 1);

                params.put("ctdid_pid", ctdidPid);
                params.put("serial", mVerifyCodeResponse.getSerial());
                params.put("verify", verifyCode);
            } catch (Exception e) {
                // If any step in this block throws, the request is still sent with whatever
                // entries were put in the map before the failure.
                e.printStackTrace();
            }

            mPresenter.onUnsubscribe();
            // The result comes back through onUnbindCtdidSuccess, in one of its two forms, or
            // through onError.
            mPresenter.unbindCtdidCrypto(params);
        }
    }

    /**
     * 是否需要滑动退出
     */
    @Override
    public boolean enableSlideClose() {
        return true;
    }

}
