/*
 * Lets a signed-in user type a device serial number, looks it up through BindListPresenter, and
 * routes to the bind screen or the bind-error screen depending on the reply. initData loads the
 * login session, and commit (from the button or the keyboard action) builds signed request
 * parameters in getChildInfo. getChildInfo also shows a shared progress dialog. The reply comes
 * back in the four-argument onGetChildInfoSuccess or in onError, and both dismiss that dialog.
 * Both navigation paths finish this activity, so it is left off the back stack.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.AllowBindResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;
import com.dralatro.rbmanager.mode.response.SetRemarkResponse;
import com.dralatro.rbmanager.mode.response.SetRoleResponse;
import com.dralatro.rbmanager.presenter.BindListPresenter;
import com.dralatro.rbmanager.presenter.view.IBindListView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class QRTextActivity extends BaseActivity<BindListPresenter> implements IBindListView,
        View.OnClickListener {

    private static final String TAG = "QRTextActivity";

    private EditText mEditText;
    /**
     * Login session read in initData; while it is null, getChildInfo returns without sending
     * anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * One dialog instance reused for every lookup: getChildInfo re-adds it as a fragment and both
     * result callbacks dismiss it.
     */
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qr_text;
    }

    @Override
    public void initView() {
        super.initView();
        mEditText = findViewById(R.id.edit_text);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_GO);
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.main_activity_loading_text));
        //启动界面后调出软键盘
        requestFocusSoftPad();
    }


    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a stored session no request can be signed, so the user is sent to log in again.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.commit_id).setOnClickListener(this);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i(TAG, "onEditorAction: "+actionId);
                // Either keyboard action submits like the commit button; returning false leaves
                // the editor's own action handling in place.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    commit();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.commit_id:
                commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected BindListPresenter createPresenter() {
        return new BindListPresenter(this);
    }

    /**
     * Only surrounding whitespace is stripped; an empty field is still sent as an empty imei.
     */
    public void commit() {
        getChildInfo(mEditText.getText().toString().trim());
    }

    /**
     * The typed imei plus the server's model, uid and bind count are handed on; finish() drops
     * this screen so back does not return to the entry form.
     */
    private void enterBindDeviceActivity(String imei, String model, String uid, int bindCount) {
        Intent intent = new Intent(QRTextActivity.this, BindDeviceActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("model", model);
        intent.putExtra("uid", uid);
        intent.putExtra("bind_count", bindCount);
        startActivity(intent);
        finish();
    }

    /**
     * Used when the server disallows binding; passes the contact details from the reply so the
     * next screen can show them, then finishes this screen.
     */
    private void enterBinderrorActivity(String mobile, String model, String real_name, String
            avatar){
        Intent intent = new Intent(mContext, BinderrorActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("model", model);
        intent.putExtra("real_name", real_name);
        intent.putExtra("avatar", avatar);
        startActivity(intent);
        finish();
    }

    public void requestFocusSoftPad() {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // The 300 ms delay gives the window time to attach before showSoftInput; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 1);
            }
        }, 300);
    }

    /**
     * This screen only issues the child-info lookup, so these IBindListView callbacks are left
     * empty.
     */
    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse response) {

    }

    @Override
    public void onGetBindListSuccess(BindListResponse response) {

    }

    @Override
    public void onUnbindDeviceSuccess(DeviceBindSyncResponse response) {

    }

    @Override
    public void onAddGroupSuccess(GroupResponse response) {

    }

    @Override
    public void onGetGroupSuccess(GroupDeviceResponse response) {

    }

    @Override
    public void onGetPrinterDetailSuccess(PrinterInfoResponse response) {

    }

    @Override
    public void onSetRemarkSuccess(SetRemarkResponse response) {

    }

    @Override
    public void onSetAllowBind(AllowBindResponse response) {

    }

    @Override
    public void onAdminApplySuccess(AdminApplyResponse response, int userId) {

    }

    @Override
    public void onGetRoleListSuccess(GetRoleListResponse response) {

    }

    @Override
    public void onSetRoleSuccess(SetRoleResponse response) {

    }

    @Override
    public void onAdminQuitSuccess(AdminApplyResponse response, String s) {

    }

    @Override
    public void onAdminRefuseSuccess(AdminApplyResponse response) {

    }

    @Override
    public void onAdminTransferSuccess(AdminApplyResponse response, String s) {

    }

    @Override
    public void onUpdateGroupDeviceSuccess(GroupResponse response) {

    }

    /**
     * Checks are ordered: server error, then missing data, then empty model, then allow_bind. For
     * example, errno 0 with model "X" and allow_bind 1 opens BindDeviceActivity with the typed
     * imei; allow_bind 0 opens BinderrorActivity instead.
     */
    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse response, String imei, String model, String uid) {

        // Dismissed before any branch, so the spinner closes on every outcome, including the early
        // returns.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getErrno() != 0) {
            // Errno 8002 is handled as an expired login; any other non-zero errno shows the
            // server's message.
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
            return;
        }
        if (response.getData() == null) {
            UIUtils.showToast("未获取到信息，请输入正确的系列号");
            return;
        }
        String model1 = response.getData().getModel();
        // An empty model means no bindable device matched the serial, so a long toast is shown and
        // the user stays on this screen.
        if ((model1.isEmpty())) {
            UIUtils.showToast("1、请确认输入的是正确的平板序列号;2、打印机产品暂不支持输入序列号绑定。", Toast.LENGTH_LONG);
        } else {
            // Only the value 1 allows binding; any other value goes to the error screen.
            if (response.getData().getAllow_bind() == 1) {
                enterBindDeviceActivity(imei, model1, response.getData().getUid(), response.getData().getBind_count());
            } else {
                enterBinderrorActivity(response.getData().getMobile(), model1, response.getData().getReal_name(), response.getData().getAvatar());
            }
        }
    }


    @Override
    public void onError(Throwable e, int requestId) {
        // Network failures also close the spinner; the toast is chosen by exception type, with a
        // generic login-error text for everything else.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            UIUtils.showToast(UIUtils.getString(R.string.tip_mobile_login_btn_login_error));
        }
    }


    /**
     * Sends the child-info lookup for the given serial, authenticated by the session token and a
     * signature built from the user id and current timestamp.
     */
    private void getChildInfo(String imei) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Removing a dialog that is still attached before adding it again avoids adding the same
        // fragment twice on a repeated commit; commitNow makes both steps take effect immediately.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // The signature combines the uid in its getUid8 form, a fresh timestamp and the MD5 of
        // that same uid form; the uid string is parsed as an Integer first.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util
                .getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse
                .getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", imei);
        // Model and uid are passed as empty strings; the success callback reads the model and uid
        // from the server reply instead.
        mPresenter.getChildInfo(params, imei, "", "");
    }

}
