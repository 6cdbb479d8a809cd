/*
 * Lets the user set a new parent-management password for one tablet, identified by an IMEI taken
 * from the launching intent or from saved state. There are two modes: a complex password typed
 * twice into two text fields, or a six-digit simple password entered twice on a PIN pad. initView
 * reads the current device record from the app singleton to decide whether the mode switch is
 * shown. initListener wires the clicks and the PIN entry steps, then initRootView adds
 * keyboard-aware scrolling. Each submit path validates input, shows a progress dialog, builds
 * signed request parameters and calls the presenter. The outcome arrives in
 * onUpdatePasswordSuccess or onError.
 */
package com.dralatro.rbmanager.ui.activity.password;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.UpdatePasswordPresenter;
import com.dralatro.rbmanager.presenter.view.IUpdatePasswordView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.ui.widget.password.PassWordLayout;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class PasswordChangeActivity extends BaseActivity<UpdatePasswordPresenter>
        implements IUpdatePasswordView, View.OnClickListener {
	
    private static final String TAG = "PasswordChangeActivity";

    /**
     * IMEI of the target tablet, sent as the "imei" parameter and written back in
     * onSaveInstanceState so a recreated activity targets the same device.
     */
    private String mImei;
    private CleanEditText mEditCode;
    private CleanEditText mEditCodeConfirm;
    private TextView mBtnSignUp;
    private BaseProgressDialog mBaseProgressDialog;
    private MobileRegisterResponse mMobileRegisterResponse;
    PassWordLayout passWordLayout;
    private TextView mTitle, mSwitch, mSimpleTitle;
    private LinearLayout mSimpleLL;
    /**
     * Two-step PIN state: simplePsw holds the first entry and is null while the first entry is
     * awaited; simplePswConfirm is set only once a second entry matches it.
     */
    private String simplePsw, simplePswConfirm;
    /**
     * DownX/DownY hold the last pointer position, moveX/moveY the travel summed since ACTION_DOWN,
     * and currentMS the down time; together they tell a tap from a drag.
     */
    private float DownX;
    private float DownY;
    private float moveX;
    private float moveY;
    private long currentMS;
    private View mView;
    /**
     * Complex-password container; onClick uses its visibility as the record of which mode is
     * active.
     */
    private View mRoot;
    private int scrollHegit;
    private int[] sc;

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_password_change;
    }

    @Override
    public void initView() {

        // Saved state wins over the intent so a recreated screen keeps its device; a missing key
        // yields an empty string rather than null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            final Intent intent = getIntent();
            mImei = intent.getStringExtra("imei");
        }

        // Both fields share the et_code id inside separate included layouts, so each lookup is
        // scoped to its container first.
        mEditCode = findViewById(R.id.layout_code).findViewById(R.id.et_code);
        mEditCode.setHint("请输入6-20位密码");
        mEditCodeConfirm = findViewById(R.id.layout_code_confirm).findViewById(R.id.et_code);
        mEditCodeConfirm.setHint("确认新密码");
        mBtnSignUp = findViewById(R.id.btn_signup);
        mEditCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditCodeConfirm.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditCodeConfirm.setImeOptions(EditorInfo.IME_ACTION_GO);
        mBaseProgressDialog = BaseProgressDialog.newInstance("请等待");

        mTitle = findViewById(R.id.tv_title_id);
        mSwitch = findViewById(R.id.tv_switch_id);
        mSimpleLL = findViewById(R.id.ll_simple_id);
        mSimpleTitle = findViewById(R.id.tv_simple_title_id);
        // When no device record is cached, neither branch runs and the switch keeps whatever
        // visibility the layout gives it; has_long_pwd equal to 1 shows it, any other value hides
        // it and relabels the title.
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        Log.i(TAG, "initView: dataBean" + dataBean);
        if (dataBean != null) {
            if (dataBean.getHas_long_pwd() == 1) {
                mSwitch.setVisibility(View.VISIBLE);
            } else {
                mTitle.setText("平板密码");
                mSwitch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        // Without a stored login response no request can be signed; both submit methods return
        // early when this field is null.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
        findViewById(R.id.btn_simple_signup).setOnClickListener(this);
        mSwitch.setOnClickListener(this);
        // DONE or GO on the confirmation field submits the complex password; returning false
        // leaves the event unconsumed.
        mEditCodeConfirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO) {
                    updatePassword();
                }
                return false;
            }
        });
         passWordLayout = findViewById(R.id.simple_password_id);
        passWordLayout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onNull() {

            }

            @Override
            public void onChange(String pwd) {
                Log.v(TAG, "onChange");
            }

            @Override
            public void onFinished(String pwd) {
                // The first finished entry is stored and the pad cleared for confirmation. A
                // mismatch resets to the first step. Example: "123456" then "123457" starts over,
                // while "123456" twice sets simplePswConfirm and leaves the digits on the pad for
                // updateSimplePassword to read.
                Log.v(TAG, "onFinished");
                if (simplePsw == null) {
                    simplePsw = pwd;
                    mSimpleTitle.setText("请确认密码");
                    passWordLayout.removeAllPwd();
                } else if (!pwd.equals(simplePsw)) {
                    simplePsw = null;
                    UIUtils.showToast("密码不一致，请重新输入密码");
                    mSimpleTitle.setText("请输入密码");
                    passWordLayout.removeAllPwd();
                } else {
                    simplePswConfirm = pwd;
                }

            }
        });
        // initRootView must run here because onClick's mode switch reads mRoot, which is only
        // assigned there.
        passWordLayout.requestFocusSoftPad();
        initRootView();
    }

    /**
     * 保存当前状态值
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
                updatePassword();
                break;
            case R.id.btn_simple_signup:
                updateSimplePassword();
                break;
            case R.id.tv_switch_id:
                // Switching to complex mode clears the PIN pad; switching to simple mode empties
                // both text fields, so stale input from the hidden mode is not submitted.
                if (mRoot.getVisibility() == View.GONE) {
                    mRoot.setVisibility(View.VISIBLE);
                    mSimpleLL.setVisibility(View.GONE);
                    mTitle.setText("复杂密码");
                    mSwitch.setText("简单密码");
                    passWordLayout.removeAllPwd();
                } else {
                    mRoot.setVisibility(View.GONE);
                    mSimpleLL.setVisibility(View.VISIBLE);
                    mTitle.setText("简单密码");
                    mSwitch.setText("复杂密码");
                    mEditCode.setText("");
                    mEditCodeConfirm.setText("");
                }
                break;
        }
    }

    @Override
    public void onUpdatePasswordSuccess(DeviceBindSyncResponse response) {
        // The dialog is dismissed on either outcome; a non-zero errno shows the server message and
        // keeps the screen open for another try.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
        } else {
            UIUtils.showToast("已修改平板端家长管理密码");
            // On success the cached device record's has_control_app is changed from 2 to 1 before
            // closing; other values are left as they are.
            if (MyApp.getInstance().getCurDataBean() != null
                    && MyApp.getInstance().getCurDataBean().getHas_control_app() == 2) {
                MyApp.getInstance().getCurDataBean().setHas_control_app(1);
            }
            finish();
        }
    }

    @Override
    public void onAllowPasswordSuccess(DeviceBindSyncResponse response, int flag) {

    }

    @Override
    public void onClearPasswordSuccess(DeviceBindSyncResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog may not be showing when an error arrives, hence the check; a generic retry
        // toast is shown first, then a more specific one for no network or an SSL handshake
        // failure.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isVisible()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        UIUtils.showToast("请重试");
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 获取rootview以及添加软键盘监听
     */
    private void initRootView() {
        mView = findViewById(R.id.bottom_line);

        mRoot = findViewById(R.id.ll_complex_id);
        // On each layout pass the keyboard height is estimated as root view height minus the
        // visible frame's bottom, and over 100 px counts as open. Example: root 1920, visible
        // bottom 1200, focused view bottom 1300 gives a scroll of 100; once the keyboard closes
        // the container scrolls back to 0.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRoot.getWindowVisibleDisplayFrame(r);
                int screenHeight = mRoot.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 100) {
                    int[] eventCode = new int[2];
                    // With no focused view nothing is scrolled.
                    final View view = ((Activity) mContext).getCurrentFocus();
                    if (view != null) {
                        view.getLocationInWindow(eventCode);
                        int viewBottom = eventCode[1] + view.getHeight();
                        int scrollHeight = viewBottom - r.bottom;
                        if (r.bottom < viewBottom) {
                            mRoot.scrollBy(0, scrollHeight);
                        }
                    }
                } else {
                    mRoot.scrollTo(0, 0);
                }
            }
        });

        // A touch shorter than 200 ms that travels under 20 px on each axis counts as a tap
        // outside the fields and hides the keyboard if it is up; returning false lets the touch
        // continue to other handlers.
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        DownX = event.getX();
                        DownY = event.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Travel is summed against the previous sample rather than the down point,
                        // so back-and-forth movement still adds up.
                        moveX += Math.abs(event.getX() - DownX);
                        moveY += Math.abs(event.getY() - DownY);
                        DownX = event.getX();
                        DownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        long moveTime = System.currentTimeMillis() - currentMS;
                        if (moveTime < 200 && moveX < 20 && moveY < 20) {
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
     * Checks run in this order: empty, length, match; input is trimmed first, so surrounding
     * spaces neither count toward length nor get sent.
     */
    private void updatePassword() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        final String newPassword = mEditCode.getText().toString().trim();
        final String newPasswordConfirm = mEditCodeConfirm.getText().toString().trim();

        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPasswordConfirm)) {
            UIUtils.showToast("密码不能为空");
            return;
        }

        // Because the match check follows, a password that passes must be both at least 6 and at
        // most 20 characters long; e.g. "abc12" fails here, and so does a 21-character pair.
        if (newPassword.length() < 6 || newPasswordConfirm.length() > 20) {
            UIUtils.showToast("请输入6-20位密码");
            return;
        }

        if (!newPassword.equals(newPasswordConfirm)) {
            UIUtils.showToast("输入的密码不相同，请重新输入");
            return;
        }

        // The same dialog fragment instance is reused, so it is removed before being added again;
        // commitNow applies both transactions immediately.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }//否则会报已经添加fragment错误
        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // The signature combines the uid formatted by getUid8, a timestamp and the MD5 of that
        // same uid string; Integer.valueOf throws NumberFormatException if the stored uid is not
        // numeric.
        final String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        final String timestamp = Util.getTimestamp();
        final String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        final String sn = Util.getSn(uid, timestamp, md5);
        final String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("new_pwd", newPassword);
        // is_long_pwd is 1 for the complex password; the simple path sends 0 on the same endpoint.
        params.put("is_long_pwd", 1);
        mPresenter.onUnsubscribe();
        mPresenter.updatePassword(params);
    }

    public void updateSimplePassword() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String pwd = passWordLayout.getPassString();
        // The pad must currently hold six digits, a six-digit first entry must exist, and a
        // matching confirmation must have been recorded; any gap shows a toast and sends nothing.
        if (pwd != null && pwd.length() == 6) {
            if (simplePsw == null) {
                UIUtils.showToast("请输入6位密码");
                return;
            } else if (simplePsw.length() != 6) {
                UIUtils.showToast("请输入6位密码");
                return;
            }
            if (simplePswConfirm == null) {
                UIUtils.showToast("请确认密码");
                return;
            }
        } else {
            UIUtils.showToast("请输入6位密码");
            return;
        }
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }//否则会报已经添加fragment错误
        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        final String uid = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        final String timestamp = Util.getTimestamp();
        final String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        final String sn = Util.getSn(uid, timestamp, md5);
        final String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        // The stored first entry is sent, which the checks above have shown equals the
        // confirmation.
        params.put("new_pwd", simplePsw);
        params.put("is_long_pwd", 0);
        mPresenter.onUnsubscribe();
        mPresenter.updatePassword(params);
    }

}
