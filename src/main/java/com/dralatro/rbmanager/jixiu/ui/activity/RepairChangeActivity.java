/*
 * Lets the user add courier details (company and tracking number) to the repair order whose SN
 * arrives with the Intent, or from saved state after recreation. The scan button requests camera
 * and storage permission and then opens BarCodeActivity. An UpdateBarCodeEvent received while this
 * screen is registered fills the tracking-number field. Submitting validates both fields, shows a
 * progress dialog and hands a request map to the presenter; its answer comes back through
 * onRepairChangeSuccess or onError. Errno 6003 or 7200 starts a token refresh, and a successful
 * refresh submits again with the new token held in mOauthTokenResponse.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.event.FinishRepairDetailEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateBarCodeEvent;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairChangeResponse;
import com.dralatro.rbmanager.jixiu.presenter.RepairChangePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IRepairChangeView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请单补充快递
 */

public class RepairChangeActivity extends BaseActivity<RepairChangePresenter> implements IRepairChangeView, View.OnClickListener {

    /**
     * Maximum characters kept in the courier-company field; mFastMailWather cuts anything longer
     * back to this length.
     */
    private static final int FAST_MAIL_MAX_LENGTH = 25;
    /**
     * Maximum characters kept in the tracking-number field, which includes scanned codes, because
     * setText also passes through mFastMailNumberWather.
     */
    private static final int FAST_MAIL_NUMBER_MAX_LENGTH = 20;

    private TextView mTopTitle;
    private TextView mBtnReturn;
    private TextView mSNText;
    private TextView mServiceNameText;
    private TextView mServicePhoneText;
    private TextView mServiceAddressText;

    private EditText mFastMail;
    private EditText mFastMailNum;
    private TextView mBtnSaomiao;
    private TextView mBtnSubmit;

    /**
     * Chooses between the two title strings in initData; it is saved and restored with the other
     * Intent values.
     */
    private boolean isChange;
    private String mSN;
    private String mServiceName;
    private String mServicePhone;
    private String mServiceAddress;

    private RxPermissions mRxPermissions;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Loaded in initData and replaced after a successful token refresh; while it is null,
     * repairChange and refreshToken return without sending anything.
     */
    private OauthTokenResponse mOauthTokenResponse;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair_change;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in initView, or values restored after recreation
        // come back null.
        outState.putBoolean("isChange", isChange);
        outState.putString("sn", mSN);
        outState.putString("service_name", mServiceName);
        outState.putString("service_phone", mServicePhone);
        outState.putString("service_address", mServiceAddress);
    }

    @Override
    protected RepairChangePresenter createPresenter() {
        return new RepairChangePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void initView() {
        // A saved bundle takes precedence over the Intent, so the screen shows the same order
        // after it is recreated.
        if (savedInstanceState != null) {
            isChange = savedInstanceState.getBoolean("isChange");
            mSN = savedInstanceState.getString("sn");
            mServiceName = savedInstanceState.getString("service_name");
            mServicePhone = savedInstanceState.getString("service_phone");
            mServiceAddress = savedInstanceState.getString("service_address");
        } else {
            isChange = getIntent().getBooleanExtra("isChange", false);
            mSN = getIntent().getStringExtra("sn");
            mServiceName = getIntent().getStringExtra("service_name");
            mServicePhone = getIntent().getStringExtra("service_phone");
            mServiceAddress = getIntent().getStringExtra("service_address");
        }

        mTopTitle = findViewById(R.id.top_title);
        mBtnReturn = findViewById(R.id.btn_return);
        mSNText = findViewById(R.id.sn_text);
        mFastMail = findViewById(R.id.fast_mail);
        mFastMailNum = findViewById(R.id.fast_mail_number);
        mBtnSaomiao = findViewById(R.id.btn_saomiao);
        mBtnSubmit = findViewById(R.id.btn_submit);

        mServiceNameText = findViewById(R.id.service_name);
        mServicePhoneText = findViewById(R.id.service_phone);
        mServiceAddressText = findViewById(R.id.service_address);
    }

    @Override
    public void initData() {
        mOauthTokenResponse = Util.getOauthTokenResponse();
        // The login screen is opened, but this method continues; with a null token, every later
        // submit or refresh is skipped silently.
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
        mRxPermissions = new RxPermissions(this);

        String topTitle = isChange ? UIUtils.getString(R.string.repair_change_top_title_change_text) :
                UIUtils.getString(R.string.repair_change_top_title_not_change_text);
        mTopTitle.setText(topTitle);
        mSNText.setText(mSN);
        mServiceNameText.setText(mServiceName);
        mServicePhoneText.setText(mServicePhone);
        mServiceAddressText.setText(mServiceAddress);
    }

    @Override
    public void initListener() {
        mFastMail.addTextChangedListener(mFastMailWather);
        mFastMailNum.addTextChangedListener(mFastMailNumberWather);
        mBtnReturn.setOnClickListener(this);
        mBtnSaomiao.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        // Registered here and unregistered in onDestroy, so scan events only arrive while this
        // screen exists.
        registerEventBus(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_saomiao:
                qrcodePermission();
                break;
            case R.id.btn_submit:
                repairChange();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler writes to an EditText.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBarCodeEvent(UpdateBarCodeEvent event) {
        String code = event.getBarCode();
        mFastMailNum.setText(code);
    }

    @Override
    public void onRepairChangeSuccess(RepairChangeResponse response) {
        // Dismissed first on every outcome; an ok value other than 0 or 1 only closes the dialog.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            UIUtils.showToast(R.string.repair_change_success);
            // RepairHistoryActivity reloads its list when it receives this event.
            EventBus.getDefault().post(new FinishRepairDetailEvent());
            finish();
        } else if (response.getOk() == 0) {
            UIUtils.showToast(R.string.repair_change_fail);
            // Only these two errno values lead to a token refresh; any other failure code just
            // shows the failure toast.
            if (response.getErrno() == 6003 || response.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response) {
        // Closes the dialog that refreshToken opened.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            Util.refreshToken(response);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }
            // Resubmits with the refreshed token. The field values are read again, so the user's
            // input is reused as it stands.
            repairChange();
        } else {
            UIUtils.showToast(response.getMsg());
            // Any other non-1 code only shows the server message and leaves the user on this
            // screen.
            if (response.getOk() == -3) {
                //返回到维修登录页面
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable e, int type) {
        // Type 1 shows the submit-failure text and type 2 the token-refresh text. Any other type
        // leaves the dialog open. A network-cause toast below can follow either one.
        if (type == 1) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_change_fail);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        }

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private TextWatcher mFastMailWather = new TextWatcher() {

        // Captured once per watcher; the delete below re-triggers afterTextChanged, but by then
        // the length equals maxNum, so it stops.
        private int maxNum = FAST_MAIL_MAX_LENGTH;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            if (length > maxNum) {
                // Keeps only the leading characters. For example, pasting 30 characters leaves the
                // first 25 and shows a toast.
                editable.delete(maxNum, editable.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
        }
    };

    private TextWatcher mFastMailNumberWather = new TextWatcher() {

        // Same mechanism as the company watcher, with the tracking-number limit of 20 characters.
        private int maxNum = FAST_MAIL_NUMBER_MAX_LENGTH;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            if (length > maxNum) {
                editable.delete(maxNum, editable.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
        }
    };

    private void qrcodePermission() {
        // With RxPermissions, granted is true only if every requested permission is granted. A
        // single refusal leads to the settings dialog.
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        enterBarCodeActivity();
                    } else {
                        Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title),
                                UIUtils.getString(R.string.permission_dialog_body));
                    }
                });
    }

    private void enterBarCodeActivity() {
        Intent intent = new Intent(mContext, BarCodeActivity.class);
        startActivity(intent);
    }

    private void showProgressDialog() {
        // The old dialog is removed synchronously, so there is only ever one "progress" fragment
        // and it is attached before the request starts.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.repair_detail_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    private void repairChange() {
        // With no token, nothing is validated or sent and no message is shown.
        if (mOauthTokenResponse == null) {
            return;
        }

        // Trimmed, so input made only of spaces counts as empty and is rejected with a toast.
        String fastMail = mFastMail.getText().toString().trim();
        if (TextUtils.isEmpty(fastMail)) {
            UIUtils.showToast(R.string.repair_change_fastmail_error);
            return;
        }

        String number = mFastMailNum.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            UIUtils.showToast(R.string.repair_change_fastmail_number_error);
            return;
        }

        // The dialog is shown only after both checks pass, so a rejected submit never leaves a
        // dialog open.
        showProgressDialog();

        JSONObject object = new JSONObject();
        try {
            // If a put throws, the trace is printed and whatever was added before it is still sent
            // as content.
            object.put("come_exp_type", 2);
            object.put("come_exp_com", fastMail);
            object.put("come_exp_sn", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String appSecret = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        // The "sn" parameter carries Util.getOauthSN; the repair order's SN goes separately under
        // "order_sn".
        map.put("sn", appSecret);
        // Assumes getData() is non-null for a stored token.
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        map.put("order_sn", mSN);
        map.put("content", content);
        // The presenter reports back through onRepairChangeSuccess, or through onError with a type
        // code.
        mPresenter.repairChange(map);
    }

    private void refreshToken() {
        if (mOauthTokenResponse == null) {
            return;
        }

        showProgressDialog();
        // Uses the stored refresh token with the refresh_token grant; the answer arrives in
        // onRefreshTokenSuccess or onError.
        String refreshToken = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String appSecret = Util.getOauthSN(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", appSecret);
        map.put("grant_type", "refresh_token");
        map.put("refresh_token", refreshToken);
        mPresenter.refreshToken(map);
    }
}
