/*
 * Screen that manages the parental password of one device, identified by an IMEI. From here the
 * user can open the change and record screens, clear the password after a confirmation popup, and
 * toggle whether password input is allowed. Both server requests take the same path: show the
 * progress dialog, build a query map with a signature, token and IMEI, and pass it to
 * UpdatePasswordPresenter. The presenter's callbacks dismiss the dialog, then either toast the
 * server message or update the shared current device bean in MyApp. initView reads that bean
 * again, so a confirmed change is reflected the next time the screen is built.
 */
package com.dralatro.rbmanager.ui.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.AppMarketControl.dialog.ClearNotesPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.UpdatePasswordPresenter;
import com.dralatro.rbmanager.presenter.view.IUpdatePasswordView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 描 述 : 修改密码
 */
public class PasswordchangelistActivity extends BaseActivity<UpdatePasswordPresenter> implements IUpdatePasswordView, View.OnClickListener {


    private static final String TAG = "PasswordchangelistActiv";

    /**
     * IMEI of the managed device, restored from the saved bundle first and otherwise taken from
     * the launching intent; it is forwarded to every request and to the child screens.
     */
    private String mImei;

    /**
     * Logged-in account data that supplies the uid and access token used to sign requests; if it
     * is missing in initData, relogin() is called.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Single dialog instance reused by every request: it is added as the fragment tagged
     * "progress" before each call and dismissed by the callbacks.
     */
    private BaseProgressDialog mBaseProgressDialog;

    private SwitchButton mSwitchButton;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_password_change_list;
    }

    @Override
    public void initView() {
        mBaseProgressDialog = BaseProgressDialog.newInstance("请等待");
        mSwitchButton = findViewById(R.id.switch_button);

        // Without a current device bean, both the allow-input row and the switch keep their layout
        // defaults.
        DeviceListResponse.DataBean curDataBean = MyApp.getInstance().getCurDataBean();
        if (curDataBean != null) {
            // The allow-input row appears only when the device reports has_input_pwd of 1; any
            // other value hides it.
            if (curDataBean.getHas_input_pwd() == 1) {
                findViewById(R.id.ll_allow_id).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_allow_id).setVisibility(View.GONE);
            }
            int allow_input_pwd = curDataBean.getAllow_input_pwd();
            Log.i(TAG, "allow_input_pwd: "+allow_input_pwd);
            // Checked means allow_input_pwd is 0, which is the inverse of the numbers the switch
            // listener sends. For example, a stored 1 shows the switch unchecked, and turning it
            // on sends 0.
            if (allow_input_pwd == 0) {
                mSwitchButton.setChecked(true);
            } else {
                mSwitchButton.setChecked(false);
            }
        }
    }

    @Override
    public void initData() {
        // The bundle is preferred so the IMEI survives recreation; a missing key yields an empty
        // string rather than null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }

        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

    }

    @Override
    public void initListener() {
        Log.v(TAG, "initListener ");
        findViewById(R.id.ll_change_id).setOnClickListener(this);
        findViewById(R.id.ll_clear_id).setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_record).setOnClickListener(this);
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    requestAllowPassword(0);
                } else {
                    requestAllowPassword(1);
                }
            }
        });

    }

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        return new UpdatePasswordPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in initData so the IMEI is kept when the activity is recreated.
        outState.putString("imei", mImei);
    }

    @Override
    public void onClick(View v) {
        Log.v(TAG, "v.getId() = " + v.getId());
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.ll_change_id:
                final Intent intent = new Intent(this, PasswordChangeActivity.class);
                intent.putExtra("imei", mImei);
                startActivity(intent);
                break;
            case R.id.ll_clear_id:
                Log.v(TAG, "ll_clear_id");
                // Clearing runs only from the popup's confirm button; cancel does nothing.
                new XPopup.Builder(getCurrentActivity()).asCustom(new ClearNotesPopup(getCurrentActivity(), new ClearNotesPopup.OnClickDlgListener() {
                    @Override
                    public void onConfirm() {
                        requestClearPassword();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, "确定要清除密码吗？")).show();
                break;
            case R.id.btn_record:
                Intent record = new Intent(this, PasswordRecordActivity.class);
                record.putExtra("imei", mImei);
                startActivity(record);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdatePasswordSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {

    }

    @Override
    public void onClearPasswordSuccess(DeviceBindSyncResponse deviceBindSyncResponse) {
        // Dismisses only if the dialog is visible, and the state-loss variant lets this run even
        // after the activity's state has been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isVisible()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        // A non-zero errno means the server refused the request, and its errmsg is shown
        // unchanged.
        if (deviceBindSyncResponse.getErrno() != 0) {
            UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
        } else {
            UIUtils.showToast("已清除平板端家长管理密码");
            // After a successful clear, a has_control_app value of 1 becomes 2 in the shared bean;
            // any other value is left as it is.
            if (MyApp.getInstance().getCurDataBean().getHas_control_app() == 1) {
                MyApp.getInstance().getCurDataBean().setHas_control_app(2);
            }
        }
    }

    @Override
    public void onAllowPasswordSuccess(DeviceBindSyncResponse deviceBindSyncResponse, int allowInputPwd) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isVisible()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (deviceBindSyncResponse.getErrno() != 0) {
            UIUtils.showToast(deviceBindSyncResponse.getErrmsg());
        } else {
            // The new value reaches the shared bean only on success, so the next initView shows
            // the confirmed setting; on failure nothing here moves the switch back.
            MyApp.getInstance().getCurDataBean().setAllow_input_pwd(allowInputPwd);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failure only closes the dialog; no message is shown.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isVisible()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

    }


    public void requestClearPassword() {
        // commitNowAllowingStateLoss attaches the dialog synchronously, before the request is
        // built and sent.
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        // sn is built by Util.getSn from getUid8 of the numeric uid, the current timestamp, and
        // the MD5 of that same getUid8 value.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("sn", sn);
        queryMap.put("token", token);
        queryMap.put("imei", mImei);
        queryMap.put("new_pwd", "");
        // Both request methods call onUnsubscribe on the presenter before starting their own call.
        mPresenter.onUnsubscribe();
        mPresenter.clearPassword(queryMap);
    }


    /**
     * p is the allow_input_pwd value, 0 when the switch is turned on and 1 when it is turned off.
     * It is also passed to the presenter so that onAllowPasswordSuccess can store it.
     */
    public void requestAllowPassword(int p) {
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("sn", sn);
        queryMap.put("token", token);
        queryMap.put("imei", mImei);
        queryMap.put("allow_input_pwd", p);
        mPresenter.onUnsubscribe();
        mPresenter.allowPassword(queryMap, p);
    }

}
