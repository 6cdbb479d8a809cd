/*
 * Shows and drives the settings screen for one bound tablet, identified by an IMEI. The screen
 * covers loss-report (disable) mode with a note, remote shutdown, and USB and Bluetooth switches.
 * initView reads the IMEI and capability flags from the intent or saved state and hides the rows
 * the device lacks. initData loads the stored login response and asks the presenter for the
 * loss-report state and the USB/Bluetooth status. Each user action builds a parameter map (sn,
 * token, imei) for the presenter, whose IHomeMoreView callbacks update the UI. Taps land on
 * overlay "_copy" views, so the switches change only after the server answers.
 */
package com.dralatro.rbmanager.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.dialog.LossMsgPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.PermitPadEvent;
import com.dralatro.rbmanager.mode.event.UpdateTimeSettingEvent;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.DeviceStatusResponse;
import com.dralatro.rbmanager.mode.response.GetPadModeResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.HomeMorePresenter;
import com.dralatro.rbmanager.presenter.view.IHomeMoreView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View side of an MVP pair: HomeMorePresenter sends the requests, and the on* methods below
 * receive its replies. Every reply handler uses the same error rule: errno 0 means success, 8002
 * calls relogin(), and any other code shows the server's errmsg as a toast.
 */
public class HomeMoreActivity extends BaseActivity<HomeMorePresenter> implements
        IHomeMoreView,View.OnClickListener{

    private static final String TAG = "HomeMoreActivity";

    /**
     * Current device entry taken from MyApp; only its has_control_usb and has_bluetooth flags are
     * read, to decide whether the USB and Bluetooth rows are shown.
     */
    private DeviceListResponse.DataBean dataBean;

    private boolean isAutoChecked = false;

    /**
     * Loss-report switch. It is never toggled by its own touch, because clicks go to the overlay
     * view sb_id_copy. Its state is set from onGetReportLoss replies and from the popup's cancel
     * paths.
     */
    private SwitchButton switchButton;

    private TextView mReportNote;

    /**
     * Both switches stay null until the first successful device-status reply runs
     * initDeviceStatus, so onClick ignores taps on their overlays until then.
     */
    private SwitchButton usbSB;
    private SwitchButton bleSB;

    /**
     * Capability flags and the device IMEI. They come from intent extras on first launch, with 0
     * as the default for the ints. They are written back in onSaveInstanceState so a recreated
     * activity keeps them.
     */
    private int mPower;
    private int mHasShutDown;
    private int mHasDisableMode;
    private String mImei;

    /**
     * One shared progress fragment, added under the tag "progress" by the write requests and
     * dismissed by their reply handlers and by onError.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Stored login result; its uid and access_token feed every request. Each request method
     * returns without doing anything while it is null.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Last USB/Bluetooth status from the server. The USB and Bluetooth success handlers update it
     * in place so it matches the switches.
     */
    private DeviceStatusResponse.Data statusBean;

    @Override
    protected HomeMorePresenter createPresenter() {
        return new HomeMorePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_home_more_layout;
    }

    /**
     * Only the four intent-derived values are saved. statusBean and the switch states are not
     * saved; initData fetches them again after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei",mImei);
        outState.putInt("power",mPower);
        outState.putInt("has_disable_mode",mHasDisableMode);
        outState.putInt("has_shutdown",mHasShutDown);
    }

    /**
     * Runs before initData: it fills mImei, the flags and dataBean, which the visibility setup
     * here and the requests in initData depend on.
     */
    @Override
    public void initView() {
        // After recreation the saved bundle takes priority over the intent, so a restored activity
        // uses the values last stored by onSaveInstanceState.
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei","");
            mHasDisableMode = savedInstanceState.getInt("has_disable_mode");
            mHasShutDown = savedInstanceState.getInt("has_shutdown");
            mPower = savedInstanceState.getInt("power");
        }else {
            mImei = getIntent().getStringExtra("imei");
            mHasDisableMode = getIntent().getIntExtra("has_disable_mode",0);
            mPower = getIntent().getIntExtra("power",0);
            mHasShutDown = getIntent().getIntExtra("has_shutdown",0);
        }

        // Created once and reused; the request methods remove it before adding it again so the
        // same fragment instance is never added twice.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));
        dataBean = MyApp.getInstance().getCurDataBean();

        initDisable();
        initUSB();
        initBle();
    }

    /**
     * The status reply fills statusBean and creates the switch references, so the USB/Bluetooth
     * overlays do nothing until that reply arrives.
     */
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When no login response is stored, relogin() is called; the request methods below then
        // return early because mMobileRegisterResponse is still null.
        if(mMobileRegisterResponse == null){
            relogin();
        }

        requestGetReportLoss();

        requestDeviceStatus();
    }

    /**
     * The disable row is shown only when mHasDisableMode is exactly 1; any other value, including
     * the default 0, hides it.
     */
    private void initDisable(){
        LinearLayout llDisableId = (LinearLayout) findViewById(R.id.ll_disable_id);
        llDisableId.setVisibility(mHasDisableMode == 1 ? View.VISIBLE : View.GONE);

        mReportNote = (TextView) findViewById(R.id.tv_bak_id);
        switchButton = findViewById(R.id.sb_id);

        // The click handler sits on the overlay view sb_id_copy and not on the switch itself, so
        // onClick decides what a tap does before the switch changes.
        findViewById(R.id.sb_id_copy).setOnClickListener(this);
    }

    /**
     * Leaves the USB row in its layout default when no current device entry exists; otherwise
     * shows it only when has_control_usb is 1.
     */
    private void initUSB(){
        if(dataBean == null)return;

        LinearLayout llDisableId = (LinearLayout) findViewById(R.id.ll_usb_id);
        llDisableId.setVisibility(dataBean.getHas_control_usb() == 1 ? View.VISIBLE : View.GONE);
    }

    private void initBle(){
        if(dataBean == null)return;

        ((LinearLayout) findViewById(R.id.ll_ble_id)).setVisibility(dataBean.getHas_bluetooth() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only from onGetDeviceStatus on success. The switches are looked up here, not in
     * initView, which is why they are null before the first status reply. Example: usb_status 1
     * and bluetooth_status 0 give a checked USB switch and an unchecked Bluetooth switch.
     */
    private void initDeviceStatus(){
        if(statusBean == null)return;

        usbSB = findViewById(R.id.switch_usb_sb);
        usbSB.setChecked(statusBean.getUsb_status() == 1 ? true : false);

        bleSB = findViewById(R.id.switch_ble_sb);
        bleSB.setChecked(statusBean.getBluetooth_status() == 1 ? true : false);
    }

    /**
     * Asks for a loss note before disable mode is turned on. Touching outside does not close the
     * popup; confirming sends the request, while cancelling or pressing back puts the switch back
     * to unchecked.
     */
    private void showLossMsg() {

        new XPopup.Builder(getCurrentActivity())
                .dismissOnTouchOutside(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    // Back press resets the switch to unchecked, the same as the popup's own
                    // cancel button.
                    @Override
                    public boolean onBackPressed() {
                        isAutoChecked = true;
                        switchButton.setChecked(false);
                        Log.d(TAG, "setDisableMode：cancel:1");
                        return false;
                    }

                    @Override
                    public void beforeShow() {

                    }

                    @Override
                    public void onCreated() {

                    }
                })
                .asCustom(new LossMsgPopup(getCurrentActivity(), new LossMsgPopup.OnClickDlgListener() {

                    // Sends status 1 with the note the user typed. The switch is not checked here;
                    // it changes only when the follow-up refetch triggered by onReportLoss returns
                    // status 1.
                    @Override
                    public void onConfirm(String lossMsg) {

                        requestReportLoss(1, lossMsg,true);
                        Log.d(TAG, "setDisableMode：1");

                    }

                    @Override
                    public void onCancel() {
                        isAutoChecked = true;
                        switchButton.setChecked(false);
                        Log.d(TAG, "setDisableMode：cancel:2");
                    }
                }))
                .show();
    }

    /**
     * Registers this activity with EventBus so onPermitPadEvent receives the events that
     * onReportLoss posts, including its own.
     */
    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.ll_remote_id).setOnClickListener(this);
        findViewById(R.id.switch_usb_sb_copy).setOnClickListener(this);
        findViewById(R.id.switch_ble_sb_copy).setOnClickListener(this);

        registerEventBus(this);

    }

    /**
     * Before unregistering, it posts UpdateTimeSettingEvent so other subscribers can refresh when
     * this screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new UpdateTimeSettingEvent());
        unregisterEventBus(this);
    }

    /**
     * Refetches the loss-report state only when the event's IMEI equals the currently bound IMEI,
     * compared ignoring case. Events for other devices are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermitPadEvent(PermitPadEvent event){
        Log.i(TAG, "onPermitPadEvent: " + event);
        if(MyApp.getInstance().getBindInfo() != null &&
                MyApp.getInstance().getBindInfo().getCurBindImei().equalsIgnoreCase(event.getImei())){
            requestGetReportLoss();
        }
    }

    /**
     * Each action reads the switch's current state and asks the server for the opposite. The
     * switch itself changes only in the matching success callback.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.ll_remote_id:
                // Remote shutdown is offered only when the device reports has_shutdown == 1. Any
                // other value shows an unsupported-feature toast without contacting the server.
                if(mHasShutDown == 1){
                    showDialog("提示", "确定要远程关机么？平板收到指令后，5秒后将自动关机");
                }else {
                    UIUtils.showToast("平板型号或家长管理版本不支持该功能");
                }
                break;
            case R.id.sb_id_copy:
                // A checked switch means disable mode is on, so a tap sends status 0 with no note.
                // An unchecked switch opens the note popup instead.
                if(switchButton.isChecked()){
                    requestReportLoss(0,null,true);
                }else {
                    showLossMsg();
                }
                break;

            case R.id.switch_usb_sb_copy:
                if (usbSB == null) break;
                // Requests the inverse of the current state. Example: an unchecked USB switch
                // sends status 1; on success onUsbStatusSuccess flips it to checked and stores 1
                // in statusBean.
                requestUsbStatus(!usbSB.isChecked() ? 1 : 0);
                break;

            case R.id.switch_ble_sb_copy:
                if (bleSB == null) break;
                requestBleStatus(!bleSB.isChecked() ? 1 : 0);
                break;

            default:
                break;
        }
    }

    /**
     * Confirmation dialog for remote shutdown, styled from resources. It cannot be cancelled by
     * touching outside or by pressing back, so the user must press one of its two buttons.
     */
    private void showDialog(String titleString,String bodyString) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        // A title height of 0 is passed to the dialog library as it stands; the
                        // title area's spacing comes from the padding set just below.
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = Typeface.BOLD;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom),};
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
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom),};
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    // The positive button is the only path to requestRemoteShutDown.
                    @Override
                    public void onClick(View view) {
                        requestRemoteShutDown();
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
                    // The negative button does nothing of its own; it only closes the dialog.
                    @Override
                    public void onClick(View view) {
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

    /**
     * Has no progress-dialog handling because requestDeviceStatus never shows one.
     */
    @Override
    public void onGetDeviceStatus(DeviceStatusResponse baseApiResponse) {
        if (baseApiResponse.getErrno() != 0) {
            if (baseApiResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(baseApiResponse.getErrmsg());
            }
        } else {
            // Keeps the reply's data and binds the switches to it. This is also where usbSB and
            // bleSB stop being null.
            statusBean = baseApiResponse.getData();
            initDeviceStatus();
        }
    }

    /**
     * The main source of truth for the disable switch: the server's status 1 checks it and any
     * other value unchecks it. The server's note replaces the displayed text even when it is
     * empty.
     */
    @Override
    public void onGetReportLoss(GetPadModeResponse baseApiResponse) {
        Log.i(TAG, "onGetReportLoss: baseApiResponse = " + baseApiResponse);
        if (baseApiResponse.getErrno() != 0) {
            if (baseApiResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(baseApiResponse.getErrmsg());
            }
        } else {
            String note = baseApiResponse.getData().getNote();
            int status = baseApiResponse.getData().getStatus();
            mReportNote.setText(note);
            if (status == 1) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        }
    }

    /**
     * The status and msg arguments are the ones passed into requestReportLoss, passed back by the
     * presenter. They decide which toast appears and whether the note text is updated.
     */
    @Override
    public void onReportLoss(BaseApiResponse baseApiResponse,int status,String msg,boolean isSetDisableMode) {
        Log.i(TAG, "onReportLoss: baseApiResponse" + baseApiResponse);
        // isAdded() guards the dismiss so a reply that arrives after the fragment is gone does not
        // try to dismiss it again.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (baseApiResponse.getErrno() != 0) {
            if (baseApiResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(baseApiResponse.getErrmsg());
            }
        } else {
            // Only a successful loss report with status 1 updates the displayed note right away; a
            // cancel leaves the old note text in place until the refetch.
            if(status == 1){
                UIUtils.showToast("挂失成功");
                mReportNote.setText(msg);
            }else {
                UIUtils.showToast("取消成功");
            }
            // The switch is not set here. Posting the event with this screen's IMEI makes
            // onPermitPadEvent refetch the state, so the switch ends up showing what the server
            // stored.
            PermitPadEvent event = new PermitPadEvent();
            event.setImei(mImei);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Reports only whether the shutdown command was accepted; nothing on the screen changes apart
     * from the toast.
     */
    @Override
    public void onShutDownSuccess(BaseApiResponse baseApiResponse) {
        Log.i(TAG, "onShutDownSuccess: baseApiResponse" + baseApiResponse);
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (baseApiResponse.getErrno() != 0) {
            if (baseApiResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(baseApiResponse.getErrmsg());
            }
        } else {
            UIUtils.showToast("远程关机指令发送成功");
        }
    }

    @Override
    public void onUsbStatusSuccess(BaseApiResponse baseApiResponse) {

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (baseApiResponse.getErrno() != 0) {
            if (baseApiResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(baseApiResponse.getErrmsg());
            }
        } else {
            // Flips the switch instead of setting a stored target value. This is correct because
            // the request asked for the inverse of the state the switch had when tapped, and the
            // switch does not move in between.
            usbSB.setChecked(!usbSB.isChecked());
            // Keeps statusBean in line with the switch so the cached status matches what is
            // displayed.
            statusBean.setUsb_status(usbSB.isChecked() ? 1 : 0);

        }
    }

    @Override
    public void onBleStatusSuccess(BaseApiResponse baseApiResponse) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (baseApiResponse.getErrno() != 0) {
            if (baseApiResponse.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(baseApiResponse.getErrmsg());
            }
        } else {
            // Same inverse-and-flip rule as USB: the request sent the opposite of bleSB's state,
            // so success flips it and stores 1 or 0 in statusBean.
            bleSB.setChecked(!bleSB.isChecked());
            statusBean.setBluetooth_status(bleSB.isChecked() ? 1 : 0);
        }
    }

    /**
     * Always dismisses the progress fragment, then gives a toast only for a missing host or an SSL
     * handshake failure. Other errors close the progress dialog without any message.
     */
    @Override
    public void onError(Throwable e, int flag) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Reached only from the confirmation dialog's positive button. It shows progress, builds the
     * signed parameters and hands them to the presenter.
     */
    private void requestRemoteShutDown() {
        if(mMobileRegisterResponse == null){
            return;
        }

        // Removing the fragment before adding it keeps it from being added twice, which the
        // fragment manager rejects. commitNow applies both steps at once, even after the activity
        // state has been saved.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // sn is built from the user id formatted by Util.getUid8, the current timestamp and an MD5
        // of that same formatted id. Integer.valueOf throws NumberFormatException if the stored
        // uid is not a decimal integer.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> mapParams = new HashMap<>();

        mapParams.put("sn", sn);
        mapParams.put("token", token);
        mapParams.put("imei", mImei);

        // Each write request calls the presenter's onUnsubscribe before starting.
        // requestDeviceStatus is the one request that skips this call.
        mPresenter.onUnsubscribe();

        mPresenter.requestRemoteShutDown(mapParams);
    }

    /**
     * A read-only request without a progress dialog; it is called from initData and again whenever
     * onPermitPadEvent matches the bound IMEI.
     */
    private void requestGetReportLoss() {
        LogCat.debug(TAG,"requestGetReportLoss");
        if(mMobileRegisterResponse == null)return;
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> mapParams = new HashMap<>();

        mapParams.put("sn", sn);
        mapParams.put("token", token);
        mapParams.put("imei", mImei);

        mPresenter.onUnsubscribe();

        mPresenter.requestGetReportLoss(mapParams);
    }

    /**
     * status 1 turns disable mode on with a note, and status 0 turns it off. isSetDisableMode is
     * not read here; it is passed through to the presenter.
     */
    private void requestReportLoss(int status, String msg,boolean isSetDisableMode) {
        if(mMobileRegisterResponse == null){
            return;
        }

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> mapParams = new HashMap<>();

        mapParams.put("sn", sn);
        mapParams.put("token", token);
        mapParams.put("imei", mImei);
        // report_loss is always 1 for both turning the mode on and turning it off; the separate
        // status field carries the direction.
        mapParams.put("report_loss", 1);
        mapParams.put("status", status);

        // The cancel path passes null, so the note key is left out of the map instead of being
        // sent empty.
        if(msg != null){
            mapParams.put("note",msg);
        }

        mPresenter.onUnsubscribe();

        mPresenter.requestReportLoss(mapParams,status,msg,isSetDisableMode);
    }

    /**
     * 获取设备USB，蓝牙状态信息请求
     */
    private void requestDeviceStatus(){
        // Returns early when there is no login response. In that case the switches are never
        // created and the USB/Bluetooth overlays stay inert.
        if(mMobileRegisterResponse == null){
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> mapParams = new HashMap<>();

        mapParams.put("sn", sn);
        mapParams.put("token", token);
        mapParams.put("imei", mImei);

        mPresenter.requestDeviceStatus(mapParams);
    }

    /**
     * status is the requested new USB state, 1 or 0, computed by onClick as the inverse of the
     * switch. The progress handling matches the other write requests.
     */
    private void requestUsbStatus(int status){
        if(mMobileRegisterResponse == null){
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> mapParams = new HashMap<>();

        mapParams.put("sn", sn);
        mapParams.put("token", token);
        mapParams.put("imei", mImei);
        mapParams.put("status", status);

        mPresenter.onUnsubscribe();

        mPresenter.requestChangeUsbStatus(mapParams);
    }

    /**
     * Same request shape as requestUsbStatus, sent through the presenter's Bluetooth method and
     * answered by onBleStatusSuccess.
     */
    private void requestBleStatus(int status){
        if(mMobileRegisterResponse == null){
            return;
        }

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> mapParams = new HashMap<>();

        mapParams.put("sn", sn);
        mapParams.put("token", token);
        mapParams.put("imei", mImei);
        mapParams.put("status", status);

        mPresenter.onUnsubscribe();

        mPresenter.requestChangeBluetoothStatus(mapParams);
    }
}
