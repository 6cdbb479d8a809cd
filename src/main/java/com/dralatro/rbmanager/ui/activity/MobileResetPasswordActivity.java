/*
 * Resets a password by phone verification. The user picks an area code, requests an SMS code
 * through VerifyCodeManager, and the anonymous subclass of that manager forwards the request to
 * MobileResetPasswordPresenter.getVerifyCode. A successful code response leaves its serial in
 * mVerifyCodeResponse. commit then sends that serial with the entered code, the phone number and
 * the MD5-hashed new password to mobileResetPassword. onError tells the two requests apart by a
 * request number: 1 re-enables the send button and 2 closes the progress dialog. The
 * keyboard-scrolling and tap-to-close-keyboard handling on the root view work the same way as on
 * the login screen.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileResetPasswordResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;
import com.dralatro.rbmanager.presenter.MobileResetPasswordPresenter;
import com.dralatro.rbmanager.presenter.view.IMobileResetPasswordView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.RegexUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.util.VerifyCodeManager;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class MobileResetPasswordActivity extends BaseActivity<MobileResetPasswordPresenter> implements IMobileResetPasswordView, View.OnClickListener{

    private CleanEditText mEditPhone;
    private CleanEditText mEditVevify;
    private CleanEditText mEditCode;
    private TextView mBtnSignUp;
    private TextView mBtnSendVerifyCode;
    private TextView areaCodeTv;
    private TextView areaNameTv;
    /**
     * Drives the send-code button, including setButtonStatusOn and a timer that onDestroy
     * releases. It is built in initData, so it must exist before any click reaches onClick.
     */
    private VerifyCodeManager  mVerifyCodeManager;
    /**
     * Holds only the serial and sms_result from the last successful code request; commit reads the
     * serial from it.
     */
    private VerifyCodeResponse mVerifyCodeResponse;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Starts at 86 and is replaced by the area picked in AreaSelectActivity. It goes to
     * sendVerifyCode, and checkInput applies the mobile-number pattern only when it equals 86.
     */
    private int country_code = 86;
    private View mRoot;
    //底部分割线
    private View mView;
    /**
     * 要滚动的高度
     */
    private int scrollHegit;
    private int[] sc;

    private float DownX;
    private float DownY;
    private float moveX;
    private float moveY;
    private long currentMS;



    @Override
    protected MobileResetPasswordPresenter createPresenter() {
        return new MobileResetPasswordPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mobile_reset_password;
    }

    @Override
    public void initView() {
        mEditPhone = (CleanEditText) findViewById(R.id.et_phone);
        mEditVevify = (CleanEditText) findViewById(R.id.et_verify_code);
        mEditCode = (CleanEditText) findViewById(R.id.et_code);
        mBtnSignUp = (TextView) findViewById(R.id.btn_signup);
        mBtnSendVerifyCode = (TextView) findViewById(R.id.btn_send_verifi_code);
        mEditPhone.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditVevify.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditCode.setImeOptions(EditorInfo.IME_ACTION_GO);
        areaCodeTv = (TextView) findViewById(R.id.code_num_id);
        areaNameTv = (TextView) findViewById(R.id.area_name_id);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.logining_tip_text));
    }

    @Override
    public void initData() {
        // Anonymous subclass whose getVerifyCode hands the request to the presenter. The reply
        // comes back through onGetVerifyCodeSuccess, or through onError with request 1.
        mVerifyCodeManager = new VerifyCodeManager(this,mBtnSendVerifyCode) {
            @Override
            public void getVerifyCode(String sn, String mobile, int countryCode, int type) {
                mPresenter.getVerifyCode(sn,mobile,countryCode,type);

            }
        };

        // Starts empty, so getSerial returns whatever the type's default is until a code request
        // succeeds.
        mVerifyCodeResponse = new VerifyCodeResponse();
    }

    @Override
    public void initListener() {
        TextView btnReturn = (TextView) findViewById(R.id.btn_return);
        btnReturn.setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
        mBtnSendVerifyCode.setOnClickListener(this);

        View areaView = findViewById(R.id.layout_area);
        areaView.setOnClickListener(this);

        mEditCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Go on the password field triggers commit. The listener still returns
                // false, so the editor's default handling of the action also runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    commit();
                }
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
                commit();
                break;
            case R.id.btn_send_verifi_code:
                // When the button reads the send-again text, a code was already requested, so the
                // old code in the field is cleared before asking for a new one.
                if(mBtnSendVerifyCode.getText().toString().trim().equals(mContext.getResources().getString(R.string.tip_send_again))){
                    mEditVevify.setText("");
                }
                String sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));
                // Sends type 2 with the trimmed phone number and the current country code.
                mVerifyCodeManager.sendVerifyCode(sn,2,mEditPhone.getText().toString().trim(),country_code);
                break;
            case R.id.layout_area:
                Intent areaIntent = new Intent(this,AreaSelectActivity.class);
                // Request code 4096 is matched again in onActivityResult to pick up the chosen
                // area.
                startActivityForResult(areaIntent,4096);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mVerifyCodeManager != null){
            mVerifyCodeManager.releaseTimer();
            mVerifyCodeManager = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only this screen's request code with RESULT_OK and non-null data. AreaCode must
        // be a decimal integer string, because Integer.valueOf throws NumberFormatException for
        // anything else, including null.
        if(requestCode == 4096 && resultCode == Activity.RESULT_OK){
            if(data == null){
                return;
            }
            String areaCode = data.getStringExtra("AreaCode");
            String areaName = data.getStringExtra("AreaName");
            areaCodeTv.setText("+"+areaCode);
            areaNameTv.setText(areaName);
            country_code = Integer.valueOf(areaCode);
        }
    }


    @Override
    public void onGetVerifyCodeSuccess(VerifyCodeResponse verifyCodeResponse) {
        // On a nonzero errno the send button is re-enabled so the user can retry, and the server's
        // errmsg is shown.
        if(verifyCodeResponse.getErrno() != 0){
            mVerifyCodeManager.setButtonStatusOn();
            UIUtils.showToast(verifyCodeResponse.getErrmsg());
        }else{
            // Copies only the serial and SMS result into the kept response; the serial later goes
            // into the reset request.
            mVerifyCodeResponse.setSerial(verifyCodeResponse.getSerial());
            mVerifyCodeResponse.setSms_result(verifyCodeResponse.getSms_result());
        }
    }

    @Override
    public void onMobileResetPasswordSuccess(MobileResetPasswordResponse mobileResetPasswordResponse) {
         // A zero errno shows the success text and closes the screen, and any other errno shows
         // errmsg. The dialog is dismissed on both paths.
         if(mobileResetPasswordResponse.getErrno() != 0){
             UIUtils.showToast(mobileResetPasswordResponse.getErrmsg());
         }else{
             UIUtils.showToast(UIUtils.getString(R.string.tip_reset_password_mobile_success));
             finish();
         }

        mBaseProgressDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e,int request) {
        // Request 1 is the code request and request 2 is the reset. Any other value changes no UI
        // state, and for non-network errors it shows no toast.
        if(request == 1){
            mVerifyCodeManager.setButtonStatusOn();
        }else if (request == 2){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }else {
           if(request == 1){
               UIUtils.showToast(UIUtils.getString(R.string.tip_get_verify_code_error));
           }else if (request == 2){
               UIUtils.showToast(UIUtils.getString(R.string.tip_reset_password_mobile_error));
           }
        }
    }


    private void initRootView(){
        mView = (View) this.findViewById(R.id.bottom_line);
        mRoot = (View) this.findViewById(R.id.layout_root);
        // Same keyboard handling as on the login screen: an open keyboard means a gap above 100
        // px. The root scrolls by the focused view's overlap past the visible bottom, and back to
        // 0 when the keyboard closes.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取当前界面可视部分
                mRoot.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight   =   mRoot.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数

                int heightDiffrence  =   screenHeight - r.bottom;

                if (heightDiffrence  > 100){
                    int[] location = new int[2];
                    //获取当前界面获取焦点的view
                    View v = ((Activity) mContext).getCurrentFocus();
                    if(v != null){
                        v.getLocationInWindow(location);
                        int scrueenY = location[1] + v.getHeight() - r.bottom;

                        //判断 可以获取焦点的View是否被挡住
                        if (r.bottom <  location[1] + v.getHeight()){
                            mRoot.scrollBy(0,scrueenY);
                        }

                    }
                }else{
                    mRoot.scrollTo(0,0);
                }
            }
        });

        //触屏操作
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:

                        DownX = event.getX();
                        DownY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();//记录系统时间

                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX += Math.abs(event.getX() - DownX);
                        moveY += Math.abs(event.getY() - DownY);
                        DownX = event.getX();
                        DownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:

                        if (System.currentTimeMillis() - currentMS < 200) {

                            if (moveX < 20 && moveY < 20) {
                                if(Util.isShowing(mContext)){
                                    Util.closeKeyBoard(mContext);
                                }
                            }
                        }
                        break;
                }

                return false;
            }
        });
    }


    private void commit() {
        String phone = mEditPhone.getText().toString().trim();
        String password = mEditCode.getText().toString().trim();
        String verifyCode = mEditVevify.getText().toString().trim();

        // After validation, commit also requires that a code was requested. While the button still
        // shows its initial send text, a toast asks the user to get a code and no request is sent.
        if (checkInput(phone,password,verifyCode,country_code)){

            if(mBtnSendVerifyCode.getText().toString().trim().equals(UIUtils.getString(R.string.signup_btn_send_verifi_code_text))){
                UIUtils.showToast(UIUtils.getString(R.string.tip_please_get_verify_code));
                return ;
            }

            // Removes the dialog if a previous attempt left it added before adding it again,
            // because adding an already-added fragment throws. Both commits are synchronous.
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .remove(mBaseProgressDialog)
                        .commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction()
                    .add(mBaseProgressDialog, "progress")
                    .commitNowAllowingStateLoss();

            String sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));

            Map<String, Object> map = new HashMap<>();
            map.put("sn", sn);
            map.put("mobile", phone);
            // The serial from the last successful code request ties the entered code to that SMS.
            map.put("serial", mVerifyCodeResponse.getSerial());
            map.put("verify", verifyCode);
            map.put("password", MD5Util.getMd5(password));

            // Runs onUnsubscribe on the presenter before each reset request. The outcome arrives
            // through onMobileResetPasswordSuccess or through onError with request 2.
            mPresenter.onUnsubscribe();
            mPresenter.mobileResetPassword(map);
        }
    }



    private boolean checkInput(String phone, String password,String verifyCode,int countryCode) {

        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast(R.string.tip_phone_can_not_be_empty);
        } else if (! RegexUtils.checkMobile(phone) && countryCode == 86) {
            UIUtils.showToast(R.string.tip_phone_regex_not_right);
        } else if (TextUtils.isEmpty(verifyCode)){
            UIUtils.showToast(R.string.tip_please_input_code);
        }else if (TextUtils.isEmpty(password) || ! (password.length() >= 6 && password.length() <= 32)) {
            UIUtils.showToast(R.string.tip_please_input_6_32_password);
        } else if (! RegexUtils.checkPassword(password)) {
            UIUtils.showToast(R.string.tip_please_input_6_32_password);
        } else {
            return true;
        }

        return false;

    }


    @Override
    public boolean enableSlideClose() {
        return true;
    }




}
