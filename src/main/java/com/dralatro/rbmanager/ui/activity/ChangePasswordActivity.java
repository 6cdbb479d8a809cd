/*
 * Runs a change-password screen whose confirm button validates three password fields, hashes them
 * and hands a signed request map to ChangePasswordPresenter. The presenter answers through
 * onChangePasswordSuccess or onError, and both first dismiss the progress dialog that
 * changePassword shows. Separately, a global-layout listener scrolls the root view so the focused
 * field stays above the soft keyboard. A touch listener on the same root closes the keyboard when
 * it sees a short tap. The login data from Util.getMobileRegisterResponse is loaded in initData,
 * and changePassword does nothing while it is null.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.ChangePasswordResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.ChangePasswordPresenter;
import com.dralatro.rbmanager.presenter.view.IChangePasswordView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.RegexUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements IChangePasswordView, View.OnClickListener {

    private TextView mBtnConfirm;
    private CleanEditText mEditOldCode;
    private CleanEditText mEditNewCode;
    private CleanEditText mEditConfirmNewCode;
    private BaseProgressDialog mBaseProgressDialog;

    private MobileRegisterResponse mMobileRegisterResponse;
    private View mView;
    private View mRoot;
    /**
     * DownX, DownY, moveX, moveY and currentMS hold the gesture state the root touch listener uses
     * to tell a tap from a drag: the last pointer position, the distance moved on each axis so
     * far, and when the press began.
     */
    private float DownX;
    private float DownY;
    private float moveX;
    private float moveY;
    private long currentMS;
    private int[] scrollCoords;
    private int scrollHegit;

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public void initView() {
        mEditOldCode = findViewById(R.id.layout_old_code).findViewById(R.id.et_code);
        mEditOldCode.setHint(R.string.change_password_hint_old_password);
        mEditOldCode.setFocusable(true);
        mEditOldCode.setFocusableInTouchMode(true);
        mEditNewCode = findViewById(R.id.layout_new_code).findViewById(R.id.et_code);
        mEditNewCode.setHint(R.string.change_password_hint_new_password);
        mEditConfirmNewCode = findViewById(R.id.layout_confirm_new_code).findViewById(R.id.et_code);
        mEditConfirmNewCode.setHint(R.string.change_password_hint_confirm_new_password);

        mEditOldCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditNewCode.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The second setImeOptions call replaces this value, so the confirm field's keyboard
        // action ends up as GO.
        mEditConfirmNewCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditConfirmNewCode.setImeOptions(EditorInfo.IME_ACTION_GO);

        mBtnConfirm = findViewById(R.id.btn_signup);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.change_password_changing_progress_text));
    }

    @Override
    public void initData() {
        // A null result sends the user to log in again, and the null field also makes
        // changePassword return early.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        initRootView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return: {
                finish();
                break;
            }
            case R.id.btn_signup: {
                changePassword();
                break;
            }
        }
    }

    @Override
    public void onChangePasswordSuccess(ChangePasswordResponse response) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        // A non-zero errno shows the server's own message. Only errno 0 together with status
        // "success" closes the screen.
        if (response.getErrno() != 0) {
            UIUtils.showToast(response.getErrmsg());
        } else {
            if (response.getStatus().equals("success")) {
                UIUtils.showToast(UIUtils.getString(R.string.change_password_change_success));
                finish();
            } else {
                UIUtils.showToast(UIUtils.getString(R.string.change_password_change_fail));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Maps failures to toasts: an unresolvable host gets the no-network tip, a TLS handshake
        // failure gets its own tip, and anything else gets the generic change-failed text.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.change_password_change_fail));
        }
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_change_password;
    }

    private void initRootView() {
        mRoot = findViewById(R.id.layout_root);
        mView = findViewById(R.id.bottom_line);
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                mRoot.getWindowVisibleDisplayFrame(rect);
                int mRootViewHeight = mRoot.getRootView().getHeight();
                // Height hidden below the visible window frame. For example, a root height of 1920
                // with rect.bottom at 1100 gives 820, which passes the 100 px threshold and is
                // treated as the keyboard being open.
                int viewHegit = mRootViewHeight - rect.bottom;
                if (viewHegit > 100) {
                    int[] loaction = new int[2];

                    View currentFocusView = ((Activity) mContext).getCurrentFocus();
                    if (currentFocusView == null) {
                        return;
                    }

                    currentFocusView.getLocationInWindow(loaction);
                    //计算出来的需要上移的距离
                    int heightDiffer = loaction[1] + currentFocusView.getHeight() - rect.bottom;
                    //焦点控件被键盘遮挡时上移
                    if (rect.bottom < loaction[1] + currentFocusView.getHeight()) {
                        mRoot.scrollBy(0, heightDiffer);
                    }
                } else {
                    // When the keyboard is judged closed, the root returns to its unscrolled
                    // position, undoing any earlier scrollBy.
                    mRoot.scrollTo(0, 0);
                }
            }

        });
        mRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DownX = motionEvent.getX();
                        DownY = motionEvent.getY();
                        moveX = 0;
                        moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Distance is summed per event from the last position, not from the first
                        // press, so jitter adds up across moves.
                        moveX += Math.abs(motionEvent.getX() - DownX);
                        moveY += Math.abs(motionEvent.getY() - DownY);

                        DownX = motionEvent.getX();
                        DownY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap is under 200 ms with under 20 px of total movement on each axis.
                        // Only then is the keyboard closed, and only if it is showing.
                        if (System.currentTimeMillis() - currentMS < 200 && moveX < 20 && moveY < 20) {
                            if (Util.isShowing(mContext)) {
                                Util.closeKeyBoard(mContext);
                            }
                        }
                        break;

                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    private boolean checkInput(String oldPassword, String newPassword, String confirmPassword) {
        // Each field must be non-empty, 6 to 32 characters inclusive, and pass
        // RegexUtils.checkPassword. The first field that fails shows the same 6–32 tip and stops
        // the remaining checks.
        if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6 || oldPassword.length() > 32 || !RegexUtils.checkPassword(oldPassword)) {
            UIUtils.showToast(R.string.tip_please_input_6_32_password);
            return false;
        }
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6 || newPassword.length() > 32 || !RegexUtils.checkPassword(newPassword)) {
            UIUtils.showToast(R.string.tip_please_input_6_32_password);
            return false;
        }

        if (TextUtils.isEmpty(confirmPassword) || confirmPassword.length() < 6 || confirmPassword.length() > 32 || !RegexUtils.checkPassword(confirmPassword)) {
            UIUtils.showToast(R.string.tip_please_input_6_32_password);
            return false;
        }
        // Only the new and confirm fields are compared, and only after all three pass the format
        // checks.
        if (!newPassword.equals(confirmPassword)) {
            UIUtils.showToast(R.string.change_password_new_password_not_equal);
            return false;
        }
        return true;
    }

    private void changePassword() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Input is trimmed before both validation and hashing, so leading or trailing spaces never
        // reach the server.
        final String oldPassword = mEditOldCode.getText().toString().trim();
        final String newPassword = mEditNewCode.getText().toString().trim();
        final String confirmPassword = mEditConfirmNewCode.getText().toString().trim();
        if (checkInput(oldPassword, newPassword, confirmPassword)) {
            // The dialog fragment is removed first if it is still attached, because adding an
            // already-added fragment throws. commitNow applies both transactions immediately,
            // before the request starts.
            if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();


            Map<String, Object> map = new HashMap<>();

            // The sn value is built from the uid, the current timestamp and the access token.
            // Integer.valueOf throws if the stored uid is not numeric.
            map.put("sn", Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), mMobileRegisterResponse.getAccess_token()));
            // Both passwords are sent only as MD5 digests, never as typed.
            map.put("oldpassword", MD5Util.getMd5(oldPassword));
            map.put("password", MD5Util.getMd5(newPassword));
            // Earlier presenter subscriptions are released before the new request is issued.
            mPresenter.onUnsubscribe();
            mPresenter.changePassword(map);
        }
    }
}
