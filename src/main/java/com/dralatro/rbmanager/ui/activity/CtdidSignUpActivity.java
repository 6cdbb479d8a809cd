/*
 * Drives the screen where a user binds a mobile number: they pick an area code, request an SMS
 * verification code, then submit number and code to register. Outgoing requests go through
 * SignUpPresenter, and the mobile number is AES-encrypted first, with the random IV prepended to
 * the ciphertext and Base64-encoded. Replies arrive through the IMobileSignUpView callbacks,
 * either as parsed objects or as encrypted bodies that are decrypted here. The verify-code reply's
 * serial is kept in mVerifyCodeResponse and sent back with the registration. onError uses request
 * codes to tell verify-code (1), sign-up (2), bind (3) and sync (4) failures apart.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseSafeActivity;
import com.dralatro.rbmanager.mode.event.FinishLoginActivityEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class CtdidSignUpActivity extends BaseSafeActivity<SignUpPresenter>
    implements IMobileSignUpView,View.OnClickListener {

  private static final String TAG = "SignUpActivity";

  /**
   * Holds the serial and SMS result from the last successful verify-code reply; commit and
   * commitCrypto read the serial, so it must be filled before a registration can match its code.
   */
  private VerifyCodeResponse mVerifyCodeResponse;
  /**
   * Drives the send-code button and its countdown; onDestroy releases its timer and sets the field
   * to null.
   */
  private VerifyCodeManager mVerifyCodeManager;

  private CleanEditText mEditPhone;
  private CleanEditText mEditVevify;
  private TextView mBtnSendVerifyCode;
  private CleanEditText mEditCode;
  private TextView mBtnSignUp;
  private View mRoot;
  private BaseProgressDialog mBaseProgressDialog;
  private TextView areaCodeTv;
  private TextView areaNameTv;
  /**
   * Numeric dialling prefix sent with each code request; 86 is the default and is the only value
   * for which checkInput runs the mobile-number regex.
   */
  private int country_code = 86;

  @Override
  public boolean isShowLayout() {
    return true;
  }

  @Override
  public boolean enableSlideClose() {
    return true;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_ctdid_sign_up;
  }

  @Override
  protected SignUpPresenter createPresenter() {
    return new SignUpPresenter(this);
  }

  @Override
  public void initView() {
    // All later methods read these views, so initView must run before initListener and before any
    // click.
    mEditPhone = (CleanEditText) findViewById(R.id.et_phone);
    mEditVevify = (CleanEditText) findViewById(R.id.et_verify_code);
    mEditCode = (CleanEditText) findViewById(R.id.et_code);
    mBtnSignUp = (TextView) findViewById(R.id.btn_signup);
    mBtnSendVerifyCode = (TextView) findViewById(R.id.btn_send_verifi_code);

    RelativeLayout layout_code = (RelativeLayout) findViewById(R.id.layout_code);
    mEditPhone.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    mEditVevify.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    mEditCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
    // Each setImeOptions call replaces the previous one, so mEditCode ends with IME_ACTION_GO, and
    // so does mEditVevify after the later pair of calls.
    mEditCode.setImeOptions(EditorInfo.IME_ACTION_GO);
    // The separate code row is hidden, so mEditCode stays empty and only the phone and
    // verification fields matter for input checks.
    layout_code.setVisibility(View.GONE);
    mEditVevify.setImeOptions(EditorInfo.IME_ACTION_DONE);
    mEditVevify.setImeOptions(EditorInfo.IME_ACTION_GO);

    areaCodeTv = (TextView) findViewById(R.id.code_num_id);
    areaNameTv = (TextView) findViewById(R.id.area_name_id);

    mBtnSignUp.setText(UIUtils.getString(R.string.signup_btn_bind_text));
    TextView title = (TextView) findViewById(R.id.title);
    TextView little_title = (TextView) findViewById(R.id.little_title);
    little_title.setVisibility(View.INVISIBLE);
    title.setText(UIUtils.getString(R.string.signup_bind_phone_text));
    mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.logining_tip_text));
  }

  @Override
  public void initData() {
    // Overrides the manager's request hook: the mobile number is encrypted with a fresh IV, and
    // the IV and ciphertext are joined and Base64-encoded before the final argument 1 is passed to
    // getVerifyCodeCrypto.
    mVerifyCodeManager = new VerifyCodeManager(this,mBtnSendVerifyCode) {
      @Override
      public void getVerifyCode(String sn,String mobile,int source,int area_code) {
        try {
          SecretKey key = AESUtil.generateKey();

          IvParameterSpec iv = AESUtil.generateIv();
          byte[] cipherText = AESUtil.encrypt(mobile,key,iv);
          String mobile_encrypted = JMBase64.encode(AESUtil.concatenateByteArrays(iv.getIV(),cipherText));
          mPresenter.getVerifyCodeCrypto(sn, mobile_encrypted, source, area_code, 1);
        } catch (Exception e) {
          // If encryption throws, no request is sent and the exception is only printed.
          e.printStackTrace();
        }
      }
    };
    // Starts empty so getSerial can be called even before any code request has succeeded.
    mVerifyCodeResponse = new VerifyCodeResponse();
  }

  @Override
  public void initListener() {
    TextView returnBtn = (TextView) findViewById(R.id.btn_return);
    returnBtn.setOnClickListener(this);

    TextView helpBtn = (TextView) findViewById(R.id.btn_help);
    helpBtn.setOnClickListener(this);
    mBtnSignUp.setOnClickListener(this);
    mBtnSendVerifyCode.setOnClickListener(this);
    findViewById(R.id.layout_area).setOnClickListener(this);

    // Done or Go on the keyboard submits the same way as the sign-up button; returning false lets
    // the editor also do its default action.
    mEditVevify.setOnEditorActionListener((v, actionId, event) -> {
      switch (actionId) {
        case EditorInfo.IME_ACTION_DONE:
        case EditorInfo.IME_ACTION_GO:
          commitCrypto();
          break;
      }
      return false;
    });

    // Sets up keyboard-aware scrolling and tap-to-dismiss on the root layout.
    initRootView();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check and reset stop a second destroy pass from releasing the timer twice.
    if (mVerifyCodeManager != null) {
      mVerifyCodeManager.releaseTimer();
      mVerifyCodeManager = null;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_help:
        showNoticeDialog();
        break;

      case R.id.btn_return:
        finish();
        break;

      case R.id.btn_send_verifi_code:
        String btnText = mBtnSendVerifyCode.getText().toString().trim();
        // If the button already shows the send-again label, the old code is cleared so a stale
        // code is not submitted with the new serial.
        if (btnText.equals(mContext.getResources().getString(R.string.tip_send_again))) {
          mEditVevify.setText("");
        }
        String uid = Util.getUid8(0);
        String timeStamp = Util.getTimestamp();
        String signString = "com.dralatro.rbmanager";
        String sign = MD5Util.getMd5(signString);
        // The request signature combines an eight-character uid, the current timestamp and the MD5
        // of the package-name string; commit, commitCrypto and commit_pw build it the same way.
        String sn = Util.getSn(uid,timeStamp,sign);

        mVerifyCodeManager.sendVerifyCode(sn,1,mEditPhone.getText().toString().trim(),country_code);
        break;

      case R.id.btn_signup:
        commitCrypto();
        break;

      case R.id.layout_area:
        Intent intent = new Intent(this,AreaSelectActivity.class);
        // Request code 4096 is matched in onActivityResult; this case has no break and falls into
        // default, which only breaks.
        startActivityForResult(intent,4096);
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode,int resultCode,Intent data) {
    super.onActivityResult(requestCode,resultCode,data);
    // 选择地区后的数据
    if (requestCode == 4096) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          String areaCode = data.getStringExtra("AreaCode");
          String areaName = data.getStringExtra("AreaName");
          Log.i(TAG,"onActivityResult: areaCode = " + areaCode + "areaName : " + areaName);
          areaCodeTv.setText("+" + areaCode);
          areaNameTv.setText(areaName);
          // Integer.valueOf throws NumberFormatException if AreaCode is missing or not numeric,
          // for example when the extra is null.
          country_code = Integer.valueOf(areaCode);
          Log.i(TAG,"onActivityResult: country_code = " + country_code);
        }
      }
    }
  }

  @Override
  public void onGetVerifyCodeSuccess(VerifyCodeResponse response) {
    int errno = response.getErrno();
    if (errno != 0) {
      mVerifyCodeManager.setButtonStatusOn();
      String desp = response.getDesp();
      if (desp != null && !desp.isEmpty()) {
        UIUtils.showToast(response.getDesp());
      } else {
        UIUtils.showToast(response.getErrmsg());
      }
    } else {
      mVerifyCodeResponse.setSerial(response.getSerial());
      mVerifyCodeResponse.setSms_result(response.getSms_result());
    }
  }

  @Override
  public void onGetVerifyCodeSuccess(ResponseBody response) {
    VerifyCodeResponse verifyCodeResponse = null;
    try {
      String originDataBase64 = response.string();
      originDataBase64 = originDataBase64.replace("-","+").replace("_","/");
      byte[] originData = JMBase64.decode(originDataBase64);

      byte[] ivData = Arrays.copyOfRange(originData,0, 16);
      // A payload shorter than 16 bytes makes this copyOfRange throw, because its start is past
      // the end; the catch then leaves verifyCodeResponse null.
      byte[] destData = Arrays.copyOfRange(originData,16, originData.length);

      SecretKey key = AESUtil.generateKey();
      IvParameterSpec iv = new IvParameterSpec(ivData);
      String jsonResult = AESUtil.decrypt(destData, key, iv);
      JSONObject jsonObject = JSON.parseObject(jsonResult);
      verifyCodeResponse = JSON.toJavaObject(jsonObject, VerifyCodeResponse.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A decode, decrypt or parse failure re-enables the button and shows the generic verify-code
    // error instead of a server message.
    if (verifyCodeResponse == null) {
      mVerifyCodeManager.setButtonStatusOn();
      UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));
      return;
    }

    int errno = verifyCodeResponse.getErrno();
    if (errno != 0) {
      mVerifyCodeManager.setButtonStatusOn();
      String desp = verifyCodeResponse.getDesp();
      if (desp != null && !desp.isEmpty()) {
        UIUtils.showToast(verifyCodeResponse.getDesp());
      } else {
        UIUtils.showToast(verifyCodeResponse.getErrmsg());
      }
    } else {
      mVerifyCodeResponse.setSerial(verifyCodeResponse.getSerial());
      mVerifyCodeResponse.setSms_result(verifyCodeResponse.getSms_result());
    }
  }

  @Override
  public void onMobileLoginSuccess(MobileRegisterResponse response) {

  }

  @Override
  public void onMobileRegisterSuccess(MobileRegisterResponse response) {

  }

  @Override
  public void onMobileRegisterSuccess(ResponseBody response) {

  }

  @Override
  public void onWeixinRegisterSuccess(MobileRegisterResponse response) {

  }

  @Override
  public void onWeixinRegisterSuccess(ResponseBody response) {

  }

  @Override
  public void onCtdidRegisterSuccess(MobileRegisterResponse response) {
    mBaseProgressDialog.dismissAllowingStateLoss();
    int errno = response.getErrno();
    if (errno != 0) {
      UIUtils.showToast(response.getErrmsg());
    } else {
      Log.i(TAG,"onMobileRegisterSuccess: " + response);
      PreUtils.putString("signup_success_info",response.toString());
      PreUtils.putBoolean("is_verify_code_login",false);
      // The event lets other screens that subscribe to it close, then the main screen starts and
      // this one finishes, so Back does not return to sign-up.
      EventBus.getDefault().post(new FinishLoginActivityEvent(true));
      Util.enterMainActivity(mContext);
      finish();
    }
  }

  @Override
  public void onCtdidRegisterSuccess(ResponseBody response) {
    mBaseProgressDialog.dismissAllowingStateLoss();
    MobileRegisterResponse registerResponse = null;
    try {
      String originDataBase64 = response.string();
      originDataBase64 = originDataBase64.replace("-","+").replace("_","/");
      byte[] originData = JMBase64.decode(originDataBase64);

      byte[] ivData = Arrays.copyOfRange(originData,0, 16);
      byte[] destData = Arrays.copyOfRange(originData,16, originData.length);

      SecretKey key = AESUtil.generateKey();
      IvParameterSpec iv = new IvParameterSpec(ivData);
      String jsonResult = AESUtil.decrypt(destData, key, iv);
      JSONObject jsonObject = JSON.parseObject(jsonResult);
      registerResponse = JSON.toJavaObject(jsonObject, MobileRegisterResponse.class);

    } catch (Exception e) {
      e.printStackTrace();
    }

    // A null result means the body could not be decoded, decrypted or parsed, so the generic
    // sign-up error is shown.
    if (registerResponse == null) {
      UIUtils.showToast(UIUtils.getString(R.string.tip_signup_mobile_error));
      return;
    }
    int errno = registerResponse.getErrno();
    if (errno != 0) {
      UIUtils.showToast(registerResponse.getErrmsg());
    } else {
      Log.i(TAG,"onMobileRegisterSuccess: " + registerResponse);
      PreUtils.putString("signup_success_info",registerResponse.toString());
      PreUtils.putBoolean("is_verify_code_login",false);
      EventBus.getDefault().post(new FinishLoginActivityEvent(true));
      Util.enterMainActivity(mContext);
      finish();
    }
  }

  @Override
  public void onDeviceBindSyncSuccess(MobileRegisterResponse response,DeviceBindSyncResponse deviceBindSyncResponse) {

  }

  @Override
  public void onError(Throwable error,int requestCode) {
    // isVisible guards against dismissing a dialog that was never shown or is already gone.
    if (mBaseProgressDialog != null && mBaseProgressDialog.isVisible()) {
      mBaseProgressDialog.dismissAllowingStateLoss();
    }
    // The send button is enabled again for every verify-code failure, before the network-specific
    // early returns below.
    if (requestCode == 1) {
      mVerifyCodeManager.setButtonStatusOn();
    }
    // Missing network and TLS handshake failures get their own messages and skip the per-request
    // messages.
    if (error instanceof UnknownHostException) {
      String string = UIUtils.getString(R.string.tip_no_net);
      UIUtils.showToast(string);
      return;
    }

    if (error instanceof SSLHandshakeException) {
      UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
      return;
    }

    if (requestCode == 1) {
      UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));
    }
    else if (requestCode == 2) {
      UIUtils.showToast(UIUtils.getString(R.string.tip_signup_mobile_error));
    }
    else if (requestCode == 3) {
      UIUtils.showToast(UIUtils.getString(R.string.tip_bind_mobile_error));
    }
    else if (requestCode == 4) {
      // Request code 4 only logs an error and shows nothing to the user.
      KLog.e("error 4:同步微信公众号家长助手信息失败！");
    }

  }

  private void initRootView() {
    mRoot = findViewById(R.id.layout_root);
    mView = findViewById(R.id.bottom_line);
    // Runs on every layout pass: the visible frame's bottom is compared with the root view height
    // to tell whether the keyboard is open.
    mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @Override
      public void onGlobalLayout() {
        Rect r = new Rect();
        mRoot.getWindowVisibleDisplayFrame(r);
        int screenHeight = mRoot.getRootView().getHeight();

        int heightDifference = screenHeight - r.bottom;
        // Keyboard shown: scroll so the focused view stays above it
        if (heightDifference > 100) {
          int sc[] = new int[2];
          View c = ((Activity) mContext).getCurrentFocus();

          if (c != null) {
            c.getLocationInWindow(sc);

            int dalt = sc[1] + c.getHeight() - r.bottom;

            if (r.bottom < (sc[1] + c.getHeight())) {
              mRoot.scrollBy(0,dalt);
            }
          }
        } else {
          // Once the keyboard closes, any earlier scrollBy offsets are undone by returning to the
          // origin.
          mRoot.scrollTo(0,0);
        }

      }
    });

    mRoot.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view,MotionEvent motionEvent) {
        // Total finger travel is summed from each move step, so back-and-forth motion still adds
        // up even if the finger ends near where it started.
        switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_DOWN:
            DownX = motionEvent.getX();
            DownY = motionEvent.getY();
            moveX = 0;
            moveY = 0;
            currentMS = System.currentTimeMillis();
            break;

          case MotionEvent.ACTION_MOVE:
            moveX += Math.abs(motionEvent.getX() - DownX);
            moveY += Math.abs(motionEvent.getY() - DownY);
            DownX = motionEvent.getX();
            DownY = motionEvent.getY();

            break;

          case MotionEvent.ACTION_UP:
            // A short tap without movement closes the keyboard
            long ctms = System.currentTimeMillis() - currentMS;
            // Example: a 150 ms touch that moved 5 px sideways and 8 px down closes the keyboard;
            // a 250 ms touch or 25 px of travel does not.
            if (ctms < 200 && moveX < 20 && moveY < 20 && Util.isShowing(mContext)) {
              Util.closeKeyBoard(mContext);
            }

            break;

          default:
            break;
        }
        // Returning false leaves the touch unconsumed, so child views still get their clicks.
        return false;
      }
    });
  }

  /**
   * Tap-tracking state shared by the touch listener: last position, summed movement and press
   * time.
   */
  private float DownX;
  private float DownY;
  private float moveX;
  private float moveY;
  private long currentMS;

  private int[] sc;
  private int scrollHegit;
  private View mView;

  /**
   * Password-login path: mEditVevify's text is treated as the password and sent as its MD5 hash
   * through mobileLogin.
   */
  private void commit_pw(){
    String phone = mEditPhone.getText().toString().trim();
    String pw = mEditVevify.getText().toString().trim();
    if (checkInput(phone,"",pw,country_code)) {
      // Adding a fragment that is already added throws IllegalStateException, so any earlier
      // instance is removed first.
      if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
        getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
      }
      getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();

      String uid = Util.getUid8(0);
      String timeStamp = Util.getTimestamp();
      String signString = "com.dralatro.rbmanager";
      String sign = MD5Util.getMd5(signString);
      String sn = Util.getSn(uid,timeStamp,sign);
      Map<String, Object> map = new HashMap<>();

      map.put("sn",sn);
      map.put("username",phone);
      map.put("password", MD5Util.getMd5(pw));
      // onUnsubscribe comes before the new call, so an older pending request cannot deliver a
      // reply to this screen.
      mPresenter.onUnsubscribe();
      mPresenter.mobileLogin(map);
    }
  }

  /**
   * Plain-text registration: the same checks as commitCrypto, but the mobile number is sent
   * unencrypted through ctdidRegister.
   */
  private void commit() {

    String phone = mEditPhone.getText().toString().trim();
    String code = mEditCode.getText().toString().trim();
    String vevify = mEditVevify.getText().toString().trim();
    if (checkInput(phone,code,vevify,country_code)) {
      // This one number and code pair is routed to commit_pw instead of code registration.
      if(phone.equalsIgnoreCase("13800000000")&& vevify.equalsIgnoreCase("123456")){
        commit_pw();
        return;
      }
      String text = mBtnSendVerifyCode.getText().toString().trim();
      // If the send button still shows its original label, no code has been requested, so
      // submission stops with a prompt.
      if (text.equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
        UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
        return;
      }

      if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
        getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
      }
      getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();

      Map<String, Object> map = new HashMap<>();
      // The stored ctdid_pid is sent as is, or as an empty string when nothing has been stored.
      String ctdid_pid = PreUtils.getString("ctdid_pid","");
      String uid = Util.getUid8(0);
      String timeStamp = Util.getTimestamp();
      String signString = "com.dralatro.rbmanager";
      String sign = MD5Util.getMd5(signString);
      String sn = Util.getSn(uid,timeStamp,sign);
      map.put("ctdid_pid",ctdid_pid);
      map.put("sn",sn);
      map.put("mobile",phone);
      map.put("serial",mVerifyCodeResponse.getSerial());
      map.put("verify",vevify);
      mPresenter.onUnsubscribe();
      mPresenter.ctdidRegister(map);
    }
  }

  /**
   * Encrypted registration, used by the sign-up button and the keyboard action: the mobile number
   * is AES-encrypted with a new IV and sent with encrypt set to 1, the stored serial and the typed
   * code.
   */
  private void commitCrypto() {
    String phone = mEditPhone.getText().toString().trim();
    String code = mEditCode.getText().toString().trim();
    String vevify = mEditVevify.getText().toString().trim();
    if (checkInput(phone,code,vevify,country_code)) {
      if(phone.equalsIgnoreCase("13800000000")&& vevify.equalsIgnoreCase("123456")){
        commit_pw();
        return;
      }
      String text = mBtnSendVerifyCode.getText().toString().trim();
      if (text.equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))) {
        UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
        return;
      }

      if(mBaseProgressDialog!=null&&mBaseProgressDialog.isAdded()){
        getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
      }
      getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();

      Map<String, Object> map = new HashMap<>();
      try {
        String uid = Util.getUid8(0);
        String timeStamp = Util.getTimestamp();
        String signString = "com.dralatro.rbmanager";
        String sign = MD5Util.getMd5(signString);
        String sn = Util.getSn(uid,timeStamp,sign);
        map.put("sn",sn);
        map.put("ctdid_pid",PreUtils.getString("ctdid_pid",""));

        SecretKey key = AESUtil.generateKey();
        IvParameterSpec iv = AESUtil.generateIv();
        byte[] cipherText = AESUtil.encrypt(phone,key,iv);
        // IV and ciphertext are joined in that order, the same layout the reply decoders expect
        // when they split at byte 16.
        String mobile = JMBase64.encode(AESUtil.concatenateByteArrays(iv.getIV(),cipherText));
        map.put("mobile",mobile);
        map.put("encrypt",1);
        map.put("serial",mVerifyCodeResponse.getSerial());
        map.put("verify",vevify);

      } catch (Exception e) {
        e.printStackTrace();
      }

      mPresenter.onUnsubscribe();
      mPresenter.ctdidRegisterCrypto(map);
    }
  }

  /**
   * Returns true only when the phone is non-empty, passes RegexUtils.checkMobile for country 86
   * (other countries skip the regex), and the verification text is non-empty; each failure shows
   * its own toast. The code parameter is not checked.
   */
  private boolean checkInput(String phone,String code,String verify,int country) {
    if (TextUtils.isEmpty(phone)) {
      UIUtils.showToast(R.string.tip_phone_can_not_be_empty);
    } else {
      if (country == 86) {
        boolean mobile = RegexUtils.checkMobile(phone);

        if (!mobile) {
          UIUtils.showToast(R.string.tip_phone_regex_not_right);
        } else if (TextUtils.isEmpty(verify)) {
          UIUtils.showToast(R.string.tip_please_input_code);
        } else {
          return true;
        }
      } else if (TextUtils.isEmpty(verify)) {
        UIUtils.showToast(R.string.tip_please_input_code);
      } else {
        return true;
      }

    }
    return false;
  }

  /**
   * Shows a help dialog on why SMS codes may not arrive; both listener callbacks are empty, so
   * closing it does nothing else.
   */
  private void showNoticeDialog() {
    NoticeDialog dialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
      @Override
      public void onCancel() {

      }

      @Override
      public void onConfirm() {

      }
    },"为什么一直收不到验证码？","验证码是以短信形式发送到您手机上的，如果手机号码可正常使用，但一直无法正常收到验证码，建议您隔一段时间后重新点击“获取验证码”，如果还是无法收到，我们建议：\n\n1)检查手机是否启用了短信拦截；\n2)检查短信收件箱是否需要清理；\n3)所在地区可能信号不稳定，需要等待一段时间后重新获取。","确定","取消",false);
    getSupportFragmentManager().beginTransaction().add(dialog,"notice_dialog").commitNowAllowingStateLoss();
  }

  /**
   * Opens the WeChat binding screen and finishes this one, so Back does not return here.
   */
  private void enterBindWXActivity() {
    startActivity(new Intent(mContext, BindWXActivity.class));
    finish();
  }

}
