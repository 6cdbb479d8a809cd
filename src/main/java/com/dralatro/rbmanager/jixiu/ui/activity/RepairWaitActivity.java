/*
 * Lets the user cancel one pending repair order after confirming in a dialog; the order is
 * identified by order_sn, read from the launching Intent or from saved state. Confirming builds a
 * parameter map in cancelRepair and hands it to CancelRepairPresenter, whose results come back to
 * onCancelRepairSuccess, onRefreshTokenSuccess or onError. When the cancel is rejected with errno
 * 6003 or 7200, the activity refreshes the token, reloads it through Util and sends the cancel
 * again, guarded by mTokenRefreshed. A blocking progress dialog opens before each request and is
 * dismissed when a response or a flagged error arrives. A successful cancel posts a
 * CancelRepairEvent on EventBus before closing.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.event.CancelRepairEvent;
import com.dralatro.rbmanager.jixiu.mode.response.CancelRepairResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.CancelRepairPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.ICancelRepairView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ICancelRepairView so CancelRepairPresenter can call back into it, and handles its own
 * button clicks.
 */
public class RepairWaitActivity extends BaseActivity<CancelRepairPresenter> implements ICancelRepairView, View.OnClickListener {

    private TextView mBtnReturn;
    private TextView mBtnCancel;

    /**
     * Order number sent as order_sn with the cancel request. It is kept across recreation by
     * onSaveInstanceState and restored in initView.
     */
    private String mOrderSn;
    /**
     * Holds the progress dialog most recently shown; showProgressDialog replaces it before each
     * request and the callbacks dismiss it.
     */
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Token set loaded in initData and reloaded after a refresh. Both request builders return
     * early while it is null.
     */
    private OauthTokenResponse mOauthTokenResponse;

    /**
     * Cleared each time the user confirms in the dialog and set when a refresh starts, so the
     * limit of one refresh applies to each confirmation rather than to the activity's lifetime.
     */
    private boolean mTokenRefreshed;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the order number under the same key that initView reads, so a recreated activity
        // still cancels the same order.
        outState.putString("order_sn", mOrderSn);
    }

    @Override
    protected CancelRepairPresenter createPresenter() {
        return new CancelRepairPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair_wait;
    }

    @Override
    public void initView() {
        // A saved bundle takes precedence over the Intent extra when both exist.
        if (savedInstanceState != null) {
            mOrderSn = savedInstanceState.getString("order_sn");
        } else {
            mOrderSn = getIntent().getStringExtra("order_sn");
        }
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnCancel = (TextView) findViewById(R.id.btn_cancel);
    }

    @Override
    public void initData() {
        mOauthTokenResponse = Util.getOauthTokenResponse();
        // Without a stored token no request can be built, so the user is sent to the JiXiu entry
        // screen; cancelRepair and refreshToken then return early if reached.
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Reuses the delete-dialog title string with a cancel-specific body. The request
                // itself starts only from the dialog's positive button.
                showCancelDialog(mContext.getResources().getString(R.string.contact_list_delete_dialog_title), mContext.getResources().getString(R.string.repair_wait_cancel_dialog_body));
                break;
            case R.id.btn_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelRepairSuccess(CancelRepairResponse cancelRepairResponse) {
        // Dismissed before the result is read, because each branch below either finishes, shows a
        // toast or starts a refresh that opens its own dialog.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (cancelRepairResponse.getOk() == 1) {
            UIUtils.showToast(R.string.repair_wait_cancel_repair_success);
            // Posted before finish() so that any EventBus subscriber can react to the cancellation
            // while this screen closes.
            EventBus.getDefault().post(new CancelRepairEvent());
            finish();
        } else if (cancelRepairResponse.getOk() == 0) {
            // Errno 6003 or 7200 starts one refresh per cancel; on success, cancelRepair is called again. Errno
            // 7015 shows the server message and any other errno shows a generic error. An ok value
            // other than 1 or 0 only closes the dialog.
            if ((cancelRepairResponse.getErrno() == 6003 || cancelRepairResponse.getErrno() == 7200) && !mTokenRefreshed) {
                // Worked case: confirm, the cancel returns errno 6003, the flag is set here and a
                // refresh runs. If the retried cancel then returns 7200, the flag is already true,
                // so the generic error toast appears and no second refresh starts.
                mTokenRefreshed = true;
                refreshToken();
            } else if (cancelRepairResponse.getErrno() == 7015) {
                UIUtils.showToast(cancelRepairResponse.getMsg());
            } else {
                UIUtils.showToast(R.string.repair_detail_refresh_token_error);
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse refreshTokenResponse) {
        // Closes the dialog that refreshToken opened. The retry below opens a new one through
        // cancelRepair.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (refreshTokenResponse.getOk() == 1) {
            Util.refreshToken(refreshTokenResponse);
            // The new tokens are read back through Util.getOauthTokenResponse after
            // Util.refreshToken, rather than taken from refreshTokenResponse, so the field matches
            // what Util now holds.
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }
            // Retries the cancel with the new access_token. If the reloaded token set is null,
            // cancelRepair returns at its guard and sends nothing.
            cancelRepair();
        } else {
            UIUtils.showToast(refreshTokenResponse.getMsg());
            // An ok value of -3 also sends the user to the JiXiu entry screen after the message
            // toast. Other values that are not 1 only show the message.
            if (refreshTokenResponse.getOk() == -3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable e, int flag) {
        // Flags 1 and 2 both close the progress dialog and show the generic error. Network and SSL
        // failures then add a more specific toast, so the user can see two messages for one
        // failure.
        if (flag == 1 || flag == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void showProgressDialog() {
        // An already added dialog is removed synchronously before the replacement is added under
        // the tag progress, so repeated requests never stack two dialogs. The AllowingStateLoss
        // commits let this run even after the activity state has been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.repair_detail_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    private void showCancelDialog(String title, String body) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        // Neither a touch outside nor Back closes the dialog, so it ends only
                        // through one of its two buttons.
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = title;
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resetting the flag here gives each fresh confirmation its own single
                        // chance at a token refresh.
                        mTokenRefreshed = false;
                        cancelRepair();
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    // The negative button takes no action, so declining sends no request and
                    // leaves the order unchanged.
                    @Override
                    public void onClick(View v) {

                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void cancelRepair() {
        // Returns before the progress dialog is shown, so no dialog opens when there is no token
        // to send.
        if (mOauthTokenResponse == null) return;
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        // Each call builds a new map with ua, a fresh timestamp t and sn from Util. A retry after
        // a refresh therefore carries both the new access_token and a new timestamp.
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        params.put("order_sn", mOrderSn);
        mPresenter.cancelRepair(params);
    }

    private void refreshToken() {
        if (mOauthTokenResponse == null) return;
        showProgressDialog();
        // Uses the refresh token from the same token set. This request carries grant_type
        // refresh_token in place of access_token and order_sn.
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
}
