/*
 * Signs a user in with a phone number and password: input is checked locally, then a request map
 * with an "sn" value, the phone number and the MD5 hash of the password goes to
 * MobileLoginPresenter.mobileLogin. The presenter reports back through onMobileLoginSuccess or
 * onError, and both close the shared progress dialog. On a zero errno the response is saved to
 * preferences and the main screen opens. A layout listener on the root view scrolls the form up
 * while the soft keyboard covers the focused field. A touch listener closes the keyboard on a
 * short tap.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseSafeActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.MobileLoginPresenter;
import com.dralatro.rbmanager.presenter.view.IMobileLoginView;
import com.dralatro.rbmanager.statusbar.StatusBarUtil;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.RegexUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class MobileLoginActivity extends BaseSafeActivity<MobileLoginPresenter> implements IMobileLoginView, View.OnClickListener {

    private static final String TAG = "MobileLoginActivity";

    private CleanEditText mEditPhone;
    private CleanEditText mEditCode;
    private TextView mBtnSignUp;
    private TextView mBtnForgetPassword;
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Root layout that is scrolled so the focused field stays above the soft keyboard; both
     * listeners from initRootView are attached to it.
     */
    private View mRoot;
    //底部分割线
    private View mView;
    /**
     * 要滚动的高度
     */
    private int scrollHegit;
    private int[] sc;

    /**
     * Tap detection state for the root touch listener: the last pointer position, the movement
     * summed since ACTION_DOWN, and the time of ACTION_DOWN in milliseconds.
     */
    private float DownX;
    private float DownY;
    private float moveX;
    private float moveY;
    private long currentMS;

    @Override
    protected MobileLoginPresenter createPresenter() {
        return new MobileLoginPresenter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this,true, R.color.white);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    public void initView() {
        mEditPhone = (CleanEditText) findViewById(R.id.et_phone);
        mEditCode = (CleanEditText) findViewById(R.id.et_code);
        mBtnSignUp = (TextView) findViewById(R.id.btn_signup);
        mBtnForgetPassword = (TextView) findViewById(R.id.btn_forgetpassword);
        mEditCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Created once and reused: commit adds it to the fragment manager on each attempt, and the
        // result callbacks dismiss it.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.logining_tip_text));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        TextView btnReturn = (TextView) findViewById(R.id.btn_return);
        btnReturn.setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
        mBtnForgetPassword.setOnClickListener(this);

        mEditCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both Done and Go start the login, and returning true consumes the action so the
                // editor does no further handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    commit();
                    return true;
                }
                return false;
            }
        });

        initRootView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_forgetpassword:
                enterMobileResetPassword();
                break;

            case R.id.btn_return:
                finish();
                break;

            case R.id.btn_signup:
                commit();
                break;

            default:
                break;
        }
    }


    @Override
    public void onMobileLoginSuccess(MobileRegisterResponse mobileRegisterResponse) {
        // A nonzero errno is a server-side failure. The toast prefers the non-empty desp text and
        // otherwise falls back to errmsg, so an empty desp still shows errmsg.
        if (mobileRegisterResponse.getErrno() != 0) {
            if(mobileRegisterResponse.getDesp() != null && !mobileRegisterResponse.getDesp().isEmpty()){
                UIUtils.showToast(mobileRegisterResponse.getDesp());
            }else{
                UIUtils.showToast(mobileRegisterResponse.getErrmsg());
            }
        } else {
            // Saves the whole response as text and clears the verify-code-login flag before
            // opening the main screen. finish() removes this screen from the back stack.
            PreUtils.putString("signup_success_info", mobileRegisterResponse.toString());
            PreUtils.putBoolean("is_verify_code_login",false);
            Util.enterMainActivity(mContext);
            finish();
        }

        // Runs on both the error and the success branch. The AllowingStateLoss variant avoids an
        // exception when the callback arrives after the activity's state was saved.
        mBaseProgressDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        // Closes the dialog before the toast. Each exception type gets its own message: no network
        // for UnknownHostException, a TLS message for SSLHandshakeException, and a generic login
        // error for anything else.
        mBaseProgressDialog.dismissAllowingStateLoss();

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.tip_mobile_login_btn_login_error));
        }
    }

    private void initRootView() {
        mView = (View) this.findViewById(R.id.bottom_line);
        mRoot = (View) this.findViewById(R.id.layout_root);
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取当前界面可视部分
                mRoot.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = mRoot.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数

                int heightDiffrence = screenHeight - r.bottom;

                // The gap between the root view's height and the bottom of the visible frame is
                // taken as the keyboard height. A gap above 100 px counts as an open keyboard.
                // With no keyboard the view scrolls back to 0.
                if (heightDiffrence > 100) {
                    int[] location = new int[2];
                    //获取当前界面获取焦点的view
                    View v = ((Activity) mContext).getCurrentFocus();
                    if (v != null) {
                        v.getLocationInWindow(location);
                        // The overlap is the bottom of the focused view minus the visible bottom.
                        // Example: top at 1150 with height 100 gives a bottom of 1250, and a
                        // visible bottom of 1200 scrolls the root by 50 px. The scroll happens
                        // only when the overlap is positive.
                        int scrueenY = location[1] + v.getHeight() - r.bottom;

                        //判断 可以获取焦点的View是否被挡住
                        if (r.bottom < location[1] + v.getHeight()) {
                            mRoot.scrollBy(0, scrueenY);
                        }

                    }
                } else {
                    mRoot.scrollTo(0, 0);
                }
            }
        });

        //触屏操作
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A new gesture: the movement totals reset, and the start time is recorded for
                    // the duration check on ACTION_UP.
                    case MotionEvent.ACTION_DOWN:

                        DownX = event.getX();
                        DownY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();//记录系统时间

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Adds the absolute step since the previous event to each axis, so a drag
                        // that comes back to its start still counts as moved.
                        moveX += Math.abs(event.getX() - DownX);
                        moveY += Math.abs(event.getY() - DownY);
                        DownX = event.getX();
                        DownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:

                        // A tap is an ACTION_UP within 200 ms of ACTION_DOWN with under 20 px of
                        // summed movement on each axis; a tap closes the keyboard when it is
                        // showing. The listener returns false, so it does not consume the event.
                        if (System.currentTimeMillis() - currentMS < 200) {

                            if (moveX < 20 && moveY < 20) {
                                if (Util.isShowing(mContext)) {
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
        // Both fields are trimmed before validation, so leading or trailing spaces never count
        // toward the 6–32 password length.
        String phone = mEditPhone.getText().toString().trim();
        String password = mEditCode.getText().toString().trim();

        if (checkInput(phone, password)) {

            // Removes the dialog fragment first if a previous attempt left it added, because
            // adding an already-added fragment makes FragmentManager throw IllegalStateException.
            // Both transactions commit synchronously.
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .remove(mBaseProgressDialog)
                        .commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction()
                    .add(mBaseProgressDialog, "progress")
                    .commitNowAllowingStateLoss();

            // The "sn" value is built from Util.getUid8(0), a timestamp and the MD5 hash of a
            // fixed string, and it is recomputed on every attempt.
            String sn = Util.getSn(Util.getUid8(0), Util.getTimestamp(), MD5Util.getMd5("com.dralatro.rbmanager"));

            Map<String, Object> map = new HashMap<>();
            map.put("sn", sn);
            map.put("username", phone);
            // Only the MD5 hash of the trimmed password goes into the request map, never the plain
            // text.
            map.put("password", MD5Util.getMd5(password));

            // Runs the presenter's onUnsubscribe before each new mobileLogin call.
            mPresenter.onUnsubscribe();
            mPresenter.mobileLogin(map);
        }
    }


    private boolean checkInput(String phone, String password) {

        // The checks run in order, and the first failure shows its toast and returns false. The
        // password must be 6 to 32 characters inclusive and must pass RegexUtils.checkPassword.
        // Example: "12345" fails the length check.
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast(R.string.tip_phone_can_not_be_empty);
        } else if (!RegexUtils.checkMobile(phone)) {
            UIUtils.showToast(R.string.tip_phone_regex_not_right);
        } else if (TextUtils.isEmpty(password) || !(password.length() >= 6 && password.length() <= 32)) {
            UIUtils.showToast(R.string.tip_please_input_6_32_password);
        } else if (!RegexUtils.checkPassword(password)) {
            UIUtils.showToast(R.string.tip_please_input_6_32_password);
        } else {
            return true;
        }

        return false;

    }


    private void enterMobileResetPassword() {
        startActivity(new Intent(MobileLoginActivity.this, MobileResetPasswordActivity.class));
    }


    @Override
    public boolean enableSlideClose() {
        return true;
    }

}
