/*
 * Lets the user type, paste or scan a device code, pick which kind of code it is, and look up the
 * device's repair record. initData loads the stored token and initListener wires the clicks and
 * the EventBus subscription. A confirm click runs getDevicePeriodInfo, which builds signed
 * parameters and passes them to the presenter, whose callback onGetPeriodSuccess either opens the
 * repair screen or shows the latest history entry. Either of two token error codes leads to
 * refreshToken, and on success onRefreshTokenSuccess repeats the lookup. The token, the selected
 * code kind, the last history response and the current progress dialog are fields shared by these
 * steps.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.entity.TypeInfo;
import com.dralatro.rbmanager.jixiu.mode.event.CancelRepairEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateBarCodeEvent;
import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.EquipInfoResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.PeroidPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IPeriodView;
import com.dralatro.rbmanager.jixiu.ui.dialog.JixiuTipDialog;
import com.dralatro.rbmanager.jixiu.ui.widget.TypePopupWindow;
import com.dralatro.rbmanager.jixiu.util.JixiuUtil;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddDeviceActivity extends BaseActivity<PeroidPresenter> implements IPeriodView, View.OnClickListener {
    /**
     * The text watcher trims the input box to this many characters.
     */
    private static final int MAX_EDIT_LENTH = 25;

    private TextView mBtnReturn;
    private ImageView mBtnSaomiao;
    private TextView mBtnFind;
    private TextView mBtnConfirm;
    private TextView mBtnType;
    private EditText mEditText;
    private View mDeviceInfoContent;
    private TextView mBtnHistory;
    private TextView mModelName;
    private TextView mPrSn;
    private TextView mCreateTime;
    private TypePopupWindow mTypePopupWindow;
    private RxPermissions mRxPermissions;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * When this is null, getDevicePeriodInfo and refreshToken return at once without sending a
     * request.
     */
    private OauthTokenResponse mOauthTokenResponse;
    /**
     * Set only in the onGetPeriodSuccess branch that also makes the history views visible, and
     * read when the history entry is clicked.
     */
    private DevicePeriodInfoResponse mDevicePeriodInfoResponse;
    private View mHistoryContent;
    private View mNoPermissionContent;
    private ImageView mModelTypeIcon;
    /**
     * The request parameter key for the entered code, always one of the entries of
     * mTypeParamArray.
     */
    private String mCurType;
    /**
     * Indexed by the position the type popup reports, so its items must be in this order and fall
     * in 0..2.
     */
    private String[] mTypeParamArray = new String[]{"barcode","imei","number"};

    @Override
    protected PeroidPresenter createPresenter() {
        return new PeroidPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initView() {
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnSaomiao = findViewById(R.id.btn_saomiao);
        mBtnFind = findViewById(R.id.btn_find);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnType = findViewById(R.id.btn_type);
        mEditText = findViewById(R.id.edittext);
        mDeviceInfoContent = findViewById(R.id.device_info_content);
        mHistoryContent = findViewById(R.id.history_content);
        mNoPermissionContent = findViewById(R.id.no_permission_content);
        mBtnHistory = findViewById(R.id.btn_history);
        mModelTypeIcon = findViewById(R.id.model_type_icon);
        mModelName = findViewById(R.id.model_name);
        mPrSn = findViewById(R.id.pr_sn);
        mCreateTime = findViewById(R.id.create_time);
    }

    @Override
    public void initData() {
        // A missing token opens the JiXiu activity but does not stop the setup below, so the views
        // are still initialised.
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
        mRxPermissions = new RxPermissions(this);
        mDeviceInfoContent.setVisibility(View.GONE);
        // Index 0 is paired with the S/N label set just below, so the key and the label agree from
        // the start.
        mCurType = mTypeParamArray[0];
        updateType("S/N码");
        updateBtnTypeDrawableRight(false);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSaomiao.setOnClickListener(this);
        mBtnFind.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnType.setOnClickListener(this);
        mEditText.addTextChangedListener(mTextWather);
        // The history container and the history button share one click branch in onClick.
        findViewById(R.id.history_content).setOnClickListener(this);
        mBtnHistory.setOnClickListener(this);
        // Must stay paired with unregisterEventBus in onDestroy so the two @Subscribe handlers
        // stop receiving events after this screen is gone.
        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                getDevicePeriodInfo();
                break;
            case R.id.btn_find:
                Util.enterExplainActivity(mContext, 4);
                break;
            case R.id.btn_return:
                this.finish();
                break;
            case R.id.btn_saomiao:
                qrcodePermission();
                break;
            // Falls through on purpose, so a click on the history container acts like a click on
            // the history button.
            case R.id.history_content:

            case R.id.btn_history:
                // A status of 100 opens the waiting screen with the history SN, and any other
                // status opens the detail screen with the same SN.
                if (mDevicePeriodInfoResponse.getData().getHistory().getStatus() == 100) {
                    // 进入待维修界面
                    String sn = mDevicePeriodInfoResponse.getData().getHistory().getSn();
                    Util.enterRepairWaitActivity(mContext, sn);
                } else {
                    Util.enterRepairDetailActivity(mContext,
                            mDevicePeriodInfoResponse.getData().getHistory().getSn());
                }
                break;
            case R.id.btn_type:
                showTypePopupWindow(v);
                break;
            default:
                break;
        }
    }


    /**
     * Receives a scanned code on the main thread and puts it in the input box, where the text
     * watcher still applies the length cap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBarCodeEvent(UpdateBarCodeEvent event) {
        String barCode = event.getBarCode();
        mEditText.setText(barCode);
    }

    /**
     * 维修取消之后，收到此响应更改ui的显示
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCancelRepairEvent(CancelRepairEvent event) {
        // Runs the same lookup again with the current input, so the shown record reflects the
        // cancelled repair.
        getDevicePeriodInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void onGetPeriodSuccess(DevicePeriodInfoResponse response) {
        // The dialog was created by showProgressDialog before the request, so it is dismissed
        // first on every outcome.
        mBaseProgressDialog.dismissAllowingStateLoss();
        // Counts as success only when ok is 1 and msg is exactly "success"; any other ok value
        // apart from 0 changes nothing on screen.
        if (response.getOk() == 1
                && response.getMsg().equals("success")) {
            // When isCan is true, the repair screen opens, either at once or after the prompt
            // dialog when prompt_enable is 1.
            if (response.getData().isCan()) {
                mDeviceInfoContent.setVisibility(View.GONE);
                if (response.getData().getPrompt_enable() == 1) {
                    // Taps outside do not close the dialog, so the repair screen opens only
                    // through its confirm listener, and the second listener is null.
                    JixiuTipDialog tipDialog = (JixiuTipDialog) new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new JixiuTipDialog(this));
                    tipDialog.setTitleContent("温馨提示",
                                    response.getData().getPrompt_info(), null);
                    tipDialog.setListener(() -> enterRepairActivity(response.getData()), null);
                    tipDialog.show();
                } else {
                    enterRepairActivity(response.getData());
                }
            } else {
                // Keeps the response so the history click handler can read its status and SN
                // later.
                mDevicePeriodInfoResponse = response;
                mDeviceInfoContent.setVisibility(View.VISIBLE);
                setShowHistoryContent(true);
                mBtnHistory.setText(JixiuUtil.getStatusString(response.getData().getHistory().getStatus()));
                mModelName.setText(response.getData().getHistory().getModel_name());
                // Each resource string is a format with one placeholder that takes the SN here and
                // the creation time below.
                String sn = String.format(getResources().getString(R.string.add_device_sn_text),
                        response.getData().getHistory().getSn());
                mPrSn.setText(sn);
                String time = String.format(getResources().getString(R.string.add_device_create_time_text),
                        response.getData().getHistory().getCreated_at());
                mCreateTime.setText(time);
            }
        } else if (response.getOk() == 0) {
            // Each known errno either shows the no-permission block or hides the info and shows a
            // toast; 6003 and 7200 start a token refresh instead, and any other errno changes
            // nothing.
            if (response.getErrno() == 7006) {
                mDeviceInfoContent.setVisibility(View.VISIBLE);
                setShowHistoryContent(false);
            } else if (response.getErrno() == 7013){ // 代表没有该设备的信息
                mDeviceInfoContent.setVisibility(View.GONE);
                UIUtils.showToast(R.string.add_device_find_no_device_info_text);
            } else if (response.getErrno() == 7008) {
                mDeviceInfoContent.setVisibility(View.GONE);
                UIUtils.showToast(R.string.choice_bind_device_no_repair_service_text);
            } else if (response.getErrno() == 6003 || response.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onGetEquipInoSuccess(EquipInfoResponse response) {

    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse response) {
        // Dismissed here because refreshToken shows a new progress dialog before its request.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (response.getOk() == 1) {
            // Stores the new token through Util and reads it back. If the read gives null, the
            // JiXiu activity opens and the lookup below returns at once on its null check.
            Util.refreshToken(response);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }
            getDevicePeriodInfo();
        } else {
            UIUtils.showToast(response.getMsg());
            // Only an ok value of -3 leads to the JiXiu activity; every failure first shows the
            // server message.
            if (response.getOk() == - 3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable e, int id) {
        // Only request ids 1 and 2 dismiss the dialog and show the generic failure toast; a
        // network cause below adds a second, more specific toast.
        if (id == 1) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        } else if (id == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 查找该设备的维修记录信息
     */
    private void getDevicePeriodInfo() {
        // Stops the lookup when no token is loaded, so no dialog is shown and no request is sent.
        if (mOauthTokenResponse == null) {
            return;
        }
        // The input is trimmed, so input of only spaces counts as empty and shows the hint text as
        // a toast.
        String msg = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            UIUtils.showToast(R.string.add_device_edittext_hint);
            return;
        }
        // Shown before the request; it is dismissed in onGetPeriodSuccess, in
        // onRefreshTokenSuccess or, for ids 1 and 2, in onError.
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        // The code goes under the key of the selected kind; for example, after picking the second
        // popup item the map holds "imei" mapped to the trimmed text.
        params.put(mCurType, msg);
        mPresenter.getDevicePeriodInfo(params);
    }

    /**
     * 刷新token
     */
    private void refreshToken() {
        // Sends the stored refresh token with the grant_type "refresh_token"; the answer comes
        // back in onRefreshTokenSuccess.
        if (mOauthTokenResponse == null) {
            return;
        }
        showProgressDialog();
        String refresh_token = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refresh_token);
        mPresenter.refreshToken(params);
    }

    /**
     * Enforces the length cap after each edit, including text set by scan events.
     */
    private TextWatcher mTextWather = new TextWatcher() {
        private int maxNum = MAX_EDIT_LENTH;
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int num = editable.length();
            // Pasting 30 characters deletes positions 25 to 30 and leaves 25. That deletion calls
            // this method again with a length of 25, which passes the check, so the toast appears
            // once.
            if (num > maxNum) {
                editable.delete(maxNum, editable.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
        }
    };

    /**
     * Scanning needs both camera and storage permission. If either is missing, an explanation
     * popup is shown first, and neither a touch outside nor the back key closes it.
     */
    private void qrcodePermission() {
        boolean isGranted = mRxPermissions.isGranted(Manifest.permission.CAMERA)
                && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (isGranted) {
            enterBarCodeActivity();
        } else {
            new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new PrivacyPopupWindow(mContext,
                            new SpannableString(UIUtils.getString(R.string.bind_device_permission_text)),
                            new PrivacyPopupWindow.OnListener() {
                                @Override
                                public void onAgree() {
                                    // RxPermissions emits true only when every requested
                                    // permission is granted; otherwise the dialog that leads to
                                    // the app settings is shown.
                                    mRxPermissions
                                            .request(Manifest.permission.CAMERA,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .subscribe(granted -> {
                                                if (granted) {
                                                    enterBarCodeActivity();
                                                } else {
                                                    Util.showOpenAppSettingDiloag(mContext,
                                                            UIUtils.getString(R.string.permission_dialog_title),
                                                            UIUtils.getString(R.string.permission_dialog_body));
                                                }
                                            });
                                }

                                // Refusing only closes the popup, so no permission is requested
                                // and the scanner does not open.
                                @Override
                                public void onRefuse() {

                                }
                            }))
                    .show();
        }
    }

    private void enterBarCodeActivity() {
        Intent intent = new Intent(mContext, BarCodeActivity.class);
        startActivity(intent);
    }

    /**
     * Shows exactly one of the history block and the no-permission block.
     */
    private void setShowHistoryContent(boolean isShow) {
        if (isShow) {
            mHistoryContent.setVisibility(View.VISIBLE);
            mNoPermissionContent.setVisibility(View.GONE);
        } else {
            mHistoryContent.setVisibility(View.GONE);
            mNoPermissionContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the response data and the trimmed input to the repair screen. finish then closes this
     * screen, so going back from the repair screen skips it.
     */
    private void enterRepairActivity(DevicePeriodInfoResponse.DataBean dataBean) {
        Intent intent = new Intent(mContext, RepairActivity.class);
        intent.putExtra("dataBean", dataBean);
        intent.putExtra("code", mEditText.getText().toString().trim());
        startActivity(intent);
        finish();
    }

    /**
     * Any dialog that is still attached is removed first, so only one progress fragment with the
     * tag "progress" is attached at a time. Both commits run at once and allow state loss, so they
     * still work after the state has been saved.
     */
    private void showProgressDialog() {
        if (mBaseProgressDialog != null  && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.add_device_find_dialog_text));
        getSupportFragmentManager()
                .beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();
    }

    /**
     * The hint repeats the type label, so changing the type changes the prompt with it.
     */
    private void updateType(String text) {
        mBtnType.setText(text);
        mEditText.setHint("请输入设备" + text);
    }

    /**
     * The selected arrow shows while the type popup is open; the item handler puts back the
     * unselected arrow.
     */
    private void updateBtnTypeDrawableRight(boolean isSelect) {
        Drawable drawable;
        if (isSelect) {
            drawable = getResources().getDrawable(R.drawable.btn_type_drawable_right_select);
        } else {
            drawable = getResources().getDrawable(R.drawable.btn_type_drawable_right_unselect);
        }
        mBtnType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * The popup and its listener are created on the first click and then reused. It opens 20
     * pixels below the type button, and choosing the type already shown only resets the arrow,
     * leaving mCurType unchanged.
     */
    private void showTypePopupWindow(View v) {
        if (mTypePopupWindow == null) {
            mTypePopupWindow = new TypePopupWindow(mContext);
            mTypePopupWindow.setTypeListener(new TypePopupWindow.TypeListener() {
                @Override
                public void onItemSelect(TypeInfo typeInfo, int index) {
                    String type = typeInfo.getTypeString();
                    if (type.equals(mBtnType.getText())) {
                        updateBtnTypeDrawableRight(false);
                        return;
                    }
                    mCurType = mTypeParamArray[index];
                    updateType(typeInfo.getTypeString());
                    updateBtnTypeDrawableRight(false);
                }
            });
        }
        mTypePopupWindow.showAsDropDown(v, 0, 20);
        updateBtnTypeDrawableRight(true);
    }

}
