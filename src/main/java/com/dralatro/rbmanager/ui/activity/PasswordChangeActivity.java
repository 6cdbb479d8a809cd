/*
 * Lets the user type a new six-digit password twice and, once both entries match, sends it with a
 * signed request to the presenter for the device named by the "imei" value. initView reads imei
 * from saved state or the launching intent, initData loads the stored registration response, and
 * initListener wires the buttons, the keyboard action and the root view's keyboard handling.
 * Presenter callbacks dismiss the progress dialog; errno 0 posts a ReGetBindDevicesEvent and
 * closes the screen. The root view scrolls the focused field above the soft keyboard and hides the
 * keyboard on a short tap.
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
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.ReGetBindDevicesEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.UpdatePasswordPresenter;
import com.dralatro.rbmanager.presenter.view.IUpdatePasswordView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class PasswordChangeActivity extends BaseActivity<UpdatePasswordPresenter> implements IUpdatePasswordView, View.OnClickListener {

    /**
     * Sent as the "imei" request parameter; restored from saved state with "" as default, but
     * taken from the intent as is, so it can be null.
     */
    private String mImei;
    /**
     * Null until initData runs; while null, updatePassword returns at once.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private CleanEditText mEditCode;
    private CleanEditText mEditCodeConfirm;
    private TextView mBtnSignUp;
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_password_change;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter(this);
    }

    @Override
    public void initView() {
        // Saved state is checked first so a recreated activity keeps the value written in
        // onSaveInstanceState rather than relying on the intent.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            Intent intent = getIntent();
            mImei = intent.getStringExtra("imei");
        }
        // Both fields come from the same included layout, so each et_code is looked up inside its
        // own container to get two distinct views.
        mEditCode = (CleanEditText) findViewById(R.id.layout_code).findViewById(R.id.et_code);
        mEditCode.setHint("请输入新的6位数字密码");
        mEditCodeConfirm = (CleanEditText) findViewById(R.id.layout_code_confirm).findViewById(R.id.et_code);
        mEditCodeConfirm.setHint("确认新密码");
        mBtnSignUp = (TextView) findViewById(R.id.btn_signup);
        mEditCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditCodeConfirm.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Each setImeOptions call replaces the last, so the confirm field ends up with GO; the
        // editor listener accepts both DONE and GO.
        mEditCodeConfirm.setImeOptions(EditorInfo.IME_ACTION_GO);
        // One dialog instance is created here and reused, being removed and re-added on every
        // submit.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请等待");
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        //如果本地为空则重新登录
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        ((TextView)findViewById(R.id.btn_return)).setOnClickListener(this);
        mBtnSignUp.setOnClickListener(this);
        mEditCodeConfirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO)) {
                    updatePassword();
                }
                // Returning false leaves the default editor action handling in place after the
                // submit.
                return false;
            }
        });
        initRootView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in initView.
        outState.putString("imei", mImei);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:{
                finish();
            }
            break;
            case R.id.btn_signup:{
                updatePassword();
            }
            break;
        }
    }

    @Override
    public void onUpdatePasswordSuccess(DeviceBindSyncResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        //errno  0: 修改成功
        if (response.getErrno() != 0){
            UIUtils.showToast(response.getErrmsg());
        } else {
            UIUtils.showToast("已修改平板端家长管理密码");
            // Posted before finish so subscribers elsewhere learn the password changed.
            EventBus.getDefault().post(new ReGetBindDevicesEvent(true));
            finish();
        }
    }

    @Override
    public void onClearPasswordSuccess(DeviceBindSyncResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onAllowPasswordSuccess(DeviceBindSyncResponse response, int allow) {

    }

    @Override
    public void onError(Throwable e) {
        // Guarded because onError can arrive when the dialog was never shown or is already gone.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isVisible()){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // The generic toast always shows; unknown host and SSL handshake failures add a more
        // specific one.
        UIUtils.showToast("请重试");
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    //region 监听软键盘弹出，点击界面隐藏键盘

    private View mView;
    private View mRoot;

    private int scrollHegit;

    /**
     * Last touch position, updated on every move so each step is measured from the previous point.
     */
    private float DownX;
    private float DownY;
    /**
     * Total path length on each axis since ACTION_DOWN, not net displacement.
     */
    private float moveX;
    private float moveY;

    /**
     * Time of ACTION_DOWN, used to tell a short tap from a long press.
     */
    private long currentMS;

    private void initRootView() {
        mView = findViewById(R.id.bottom_line);
        mRoot = findViewById(R.id.layout_root);
        //软键盘弹出监听
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前窗口可见区域
                mRoot.getWindowVisibleDisplayFrame(r);
                int screenHeight = mRoot.getRootView().getHeight();
                // Space hidden below the visible frame; for example a 1920 px root with r.bottom
                // 1100 gives 820, above 100, so the keyboard counts as shown.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference>100) {
                    int[] location = new int[2];
                    //当前焦点View在窗口中的位置
                    Activity activity = (Activity) mContext;
                    View view = activity.getCurrentFocus();
                    if (view != null) {
                        view.getLocationInWindow(location);
                        // Example: focused view top at 1000 and height 120 give bottom 1120; with
                        // r.bottom 1100 the root scrolls by 20.
                        int scrollHeight = (location[1] + view.getHeight()) - r.bottom;
                        if (r.bottom < location[1] + view.getHeight()) {
                            // scrollBy adds to the current offset, which is why the
                            // keyboard-hidden branch resets with scrollTo.
                            mRoot.scrollBy(0, scrollHeight);
                        }
                    }
                } else {
                    mRoot.scrollTo(0, 0);
                }
            }
        });

        //点击界面隐藏软键盘
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:{
                        DownX = motionEvent.getX();
                        DownY = motionEvent.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                    }
                    break;
                    case MotionEvent.ACTION_MOVE:{
                        // Adding each step's absolute delta means moving 10 px right then 10 px
                        // left counts as 20, so a wiggle is not treated as a tap.
                        moveX += Math.abs(motionEvent.getX() - DownX);
                        moveY += Math.abs(motionEvent.getY() - DownY);
                        DownX = motionEvent.getX();
                        DownY = motionEvent.getY();
                    }
                    break;
                    case MotionEvent.ACTION_UP:{
                        //短按且几乎未移动时关闭软键盘
                        if (((System.currentTimeMillis() - currentMS) < 200) && (moveX < 20) && (moveY < 20)) {
                            if (Util.isShowing(mContext)) Util.closeKeyBoard(mContext);
                        }
                    }
                    break;
                }
                // Returning false lets the touch continue to child views and other handlers.
                return false;
            }
        });
    }

    //endregion

    //修改密码
    private void updatePassword(){
        if (mMobileRegisterResponse == null) return;
        String code = mEditCode.getText().toString().trim();
        String codeConfirm = mEditCodeConfirm.getText().toString().trim();
        // Text is trimmed first, so spaces-only input counts as empty.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(codeConfirm)) {
            UIUtils.showToast("密码不能为空");
            return;
        }
        // Both entries must be exactly six characters after trimming.
        if (code.length() != 6 || codeConfirm.length() != 6) {
            UIUtils.showToast("必须输入6位数字密码");
            return;
        }
        if (!code.equals(codeConfirm)) {
            UIUtils.showToast("输入的密码不相同，请重新输入");
            return;
        }
        // A fragment instance cannot be added while already added, so any earlier add is removed;
        // commitNow runs synchronously so the add below sees the removal.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // sn combines the uid's Util.getUid8 form, a timestamp and the MD5 of that same form;
        // Integer.valueOf throws NumberFormatException if the stored uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        // The password goes as typed; MD5 is applied only inside sn.
        params.put("new_pwd", code);
        mPresenter.onUnsubscribe();
        mPresenter.updatePassword(params);
    }

}
