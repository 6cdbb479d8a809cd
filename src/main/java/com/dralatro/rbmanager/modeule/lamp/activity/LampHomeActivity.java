/*
 * Shows and controls one lamp device, identified by an IMEI string that comes from the saved state
 * or the launching intent. The activity loads the device's info through LampPresenter, fills two
 * switches, a timer row and three seek bars from it, and sends every user change back as a signed
 * request map with sn, token and imei. Result callbacks share one rule: errno 8002 triggers
 * relogin, any other nonzero errno shows the message and redraws the controls from mDataBean, the
 * last successfully loaded info. Loading and failure overlays are toggled by updateLayoutState,
 * and a progress dialog covers the change requests.
 */
package com.dralatro.rbmanager.modeule.lamp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.lamp.presenter.ILampView;
import com.dralatro.rbmanager.modeule.lamp.presenter.LampInfoRespone;
import com.dralatro.rbmanager.modeule.lamp.presenter.LampPresenter;
import com.dralatro.rbmanager.modeule.lamp.view.LampUseTimeDialog;
import com.dralatro.rbmanager.modeule.lamp.view.RBSeekBarView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class LampHomeActivity extends BaseActivity<LampPresenter> implements ILampView,View.OnClickListener{
    private static final String TAG = "LampHomeActivity";
    /**
     * Read in initView and written in onSaveInstanceState, so the device survives activity
     * recreation.
     */
    private String mImei;

    private View mLoadingView;
    private View mFailView;

    private SwitchButton mOffSb;
    private SwitchButton mTimeOffSb;

    private TextView mOffTimeTv;
    private LinearLayout mOffTimeLl;

    private RBSeekBarView mLampSeekBar;
    private RBSeekBarView mScreenSeekBar;
    private RBSeekBarView mVolumeSeekBar;

    protected BaseProgressDialog mBaseProgressDialog;

    protected MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Last info the server returned; error paths and the time dialog read it to restore or seed
     * the controls.
     */
    private LampInfoRespone.DataBean mDataBean;

    @Override
    protected LampPresenter createPresenter() {
        return new LampPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lamp_home;
    }

    @Override
    public void initView() {
        super.initView();
        // A saved bundle wins over the intent, so after recreation the IMEI comes from
        // onSaveInstanceState.
        Bundle bundle = savedInstanceState;
        if (bundle != null) {
            mImei = bundle.getString("imei");
        } else {
            Intent data = getIntent();
            mImei = data.getStringExtra("imei");
        }
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mOffSb = (SwitchButton)findViewById(R.id.off_sb);
        mTimeOffSb = (SwitchButton)findViewById(R.id.time_off_sb);

        mOffTimeTv = (TextView)findViewById(R.id.off_time_tv);
        mOffTimeLl = (LinearLayout)findViewById(R.id.time_set_ll);

        mLampSeekBar = (RBSeekBarView)findViewById(R.id.lamp_seekbar);
        mScreenSeekBar = (RBSeekBarView)findViewById(R.id.screen_seekbar);
        mVolumeSeekBar = (RBSeekBarView)findViewById(R.id.volume_seekbar);

        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // After relogin() the method still goes on, but getLampInfo returns at once on a null
        // response, so the loading view stays up.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        getLampInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);
        findViewById(R.id.off_sb_copy).setOnClickListener(this);
        findViewById(R.id.time_off_sb_copy).setOnClickListener(this);
        findViewById(R.id.time_set_ll).setOnClickListener(this);

        mLampSeekBar.setListener(new RBSeekBarView.ValueChangeListener() {
            @Override
            public void onChangeValue(double value) {
                LogCat.debug(TAG, "value = " + value);
                // The cast truncates; for example, 0.456 becomes 45. The other two fields are
                // passed as -1 so they are left out of the request.
                int lampBrightness = (int)(value * 100);
                setLampSystem(lampBrightness, -1, -1);
            }
        });

        mScreenSeekBar.setListener(new RBSeekBarView.ValueChangeListener() {
            @Override
            public void onChangeValue(double value) {
                LogCat.debug(TAG, "value = " + value);
                int screenBrightness = (int)(value * 100);
                setLampSystem(-1, screenBrightness, -1);
            }
        });

        mVolumeSeekBar.setListener(new RBSeekBarView.ValueChangeListener() {
            @Override
            public void onChangeValue(double value) {
                LogCat.debug(TAG, "value = " + value);
                int volume = (int)(value * 100);
                setLampSystem(-1, -1, volume);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_retry:
                updateLayoutState(Constant.NetLoadState.Loading);
                getLampInfo();
                break;
            case R.id.off_sb_copy:
                int lampSwitch = 0;
                // Sends the opposite of the switch's current state (checked sends 0, unchecked
                // sends 1). The switch itself only changes once a successful reply triggers a
                // reload through getLampInfo.
                if (!mOffSb.isChecked()) {
                    lampSwitch = 1;
                }
                    setLampSwitch(lampSwitch);
                break;
            case R.id.time_off_sb_copy:
                int useTiming = 0;
                if (!mTimeOffSb.isChecked()) {
                    useTiming = 1;
                }
                setUseTimeSwitch(useTiming);
                break;
            case R.id.time_set_ll:
                // The dialog opens with the last loaded start and end times; confirming sends them
                // with use_timing set to 1.
                showTimeRangeDialog(mDataBean.getStart_time(), mDataBean.getEnd_time());
                break;
        }
    }

    /**
     * The success state is set last, so the overlays stay until every control has been filled.
     */
    private void initLampInfo(LampInfoRespone.DataBean data) {
        initLampSwitch(data);
        initLampSystem(data);
        updateLayoutState(Constant.NetLoadState.Success);
    }

    private void initLampSystem(LampInfoRespone.DataBean data) {
        mLampSeekBar.setBrightness(data.getLamp_brightness());
        mScreenSeekBar.setBrightness(data.getScreen_brightness());
        mVolumeSeekBar.setBrightness(data.getVolume());
    }

    private void initLampSwitch(LampInfoRespone.DataBean data) {
        // A value of 1 means on for both flags; the time row is shown only while timing is on.
        mOffSb.setChecked(data.getLamp_switch() == 1);
        mTimeOffSb.setChecked(data.getUse_timing() == 1);
        mOffTimeLl.setVisibility(data.getUse_timing() == 1 ? View.VISIBLE : View.GONE);
        String startStr = DateUtil.getLampFormat(data.getStart_time());
        String endStr = DateUtil.getLampFormat(data.getEnd_time());
        mOffTimeTv.setText(startStr + "-" + endStr);
    }

    private void updateLayoutState(Constant.NetLoadState state) {
        // Each state sets both overlays, so a state change never leaves a stale one visible.
        if (state == Constant.NetLoadState.Success) {
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    private void showTimeRangeDialog(int stime, int etime) {
        LampUseTimeDialog fragment = LampUseTimeDialog.newInstance(new LampUseTimeDialog.TimeRangeListener() {
            @Override
            public void onConfirm(int startTime, int endTime) {
                LogCat.debug(TAG, "startTime = " + startTime + "，endTime = " + endTime);
                setUseTime(startTime, endTime);
            }
        }, stime, etime);
        // Adds the dialog synchronously, and does not throw if the activity's state is already
        // saved.
        getSupportFragmentManager().beginTransaction().add(fragment, "time_range_dialog").commitNowAllowingStateLoss();
    }

    @Override
    public void onGetLampInfoSuccess(LampInfoRespone response) {
        LogCat.debug(TAG, "onGetLampInfoSuccess response = " + response);
        if (response.getErrno() != 0) {
            // 8002: access token invalid, log in again
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
                updateLayoutState(Constant.NetLoadState.Fail);
            }
        } else {
            // Kept for later rollbacks; initLampInfo then fills the controls and hides the
            // overlays.
            mDataBean = response.getData();
            initLampInfo(mDataBean);
        }
    }

    @Override
    public void onSetLampSwitchSuccess(BaseApiResponse response) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // On failure the controls return to the last loaded values; on success the info is
        // reloaded rather than changed here.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
                initLampInfo(mDataBean);
            }
        } else {
            getLampInfo();
        }
    }

    @Override
    public void onSetLampSystemSuccess(BaseApiResponse response) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // A success needs nothing more, since the seek bar already shows the value the user chose.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
                initLampInfo(mDataBean);
            }
        }
    }

    @Override
    public void onError(Throwable e, int whereFrom) {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // An unknown host or an SSL failure still falls through to the layout update below.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
        // 1: the failed request was the lamp info query
        if (whereFrom == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
        } else {
            initLampInfo(mDataBean);
        }
    }

    protected void getLampInfo() {
        // The info query uses the loading overlay instead of the progress dialog.
        if (null == mMobileRegisterResponse) {
            return;
        }
        // The signature is built from the 8-form uid, the current timestamp and the MD5 of that
        // uid form. The uid must parse as an int, or Integer.valueOf throws.
        final String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        final String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> data = new HashMap<>();
        data.put("sn", sn);
        data.put("token", token);
        data.put("imei", mImei);
        mPresenter.getLampInfo(data);
    }

    protected void requestSetLampSwitch(int onOff, int useTime, int startTime, int endTime) {
        if (null == mMobileRegisterResponse) {
            return;
        }
        final String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        // Adding a fragment that is already added throws, so a dialog left from an earlier request
        // is removed first.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        final String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> data = new HashMap<>();
        data.put("sn", sn);
        data.put("token", token);
        data.put("imei", mImei);
        // A negative argument means "unchanged", and that key is left out. For example,
        // setUseTime(10, 20) sends use_timing, start_time and end_time, but not lamp_switch.
        if (onOff >= 0) {
            data.put("lamp_switch", onOff);
        }
        if (useTime >= 0) {
            data.put("use_timing", useTime);
        }
        if (startTime >= 0) {
            data.put("start_time", startTime);
        }
        if (endTime >= 0) {
            data.put("end_time", endTime);
        }
        mPresenter.setLampSwitch(data);
    }

    /**
     * Works like requestSetLampSwitch, but sends the brightness and volume fields; each seek bar
     * passes only its own value and -1 for the rest.
     */
    private void setLampSystem(int lampBrightness, int screenBrightness, int volume) {
        if (null == mMobileRegisterResponse) {
            return;
        }
        final String sn = Util.getSn(
                Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        final String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> data = new HashMap<>();
        data.put("sn", sn);
        data.put("token", token);
        data.put("imei", mImei);
        if (lampBrightness >= 0) {
            data.put("lamp_brightness", lampBrightness);
        }
        if (screenBrightness >= 0) {
            data.put("screen_brightness", screenBrightness);
        }
        if (volume >= 0) {
            data.put("volume", volume);
        }
        mPresenter.setLampSystem(data);
    }

    /**
     * Each wrapper sets only its own fields and passes -1 for the others.
     */
    private void setLampSwitch(int lampOnOff) {
        requestSetLampSwitch(lampOnOff, -1, -1, -1);
    }

    private void setUseTimeSwitch(int useTime) {
        requestSetLampSwitch(-1, useTime, -1, -1);
    }

    /**
     * Setting a time range always turns timing on as well.
     */
    private void setUseTime(int startTime, int endTime) {
        requestSetLampSwitch(-1, 1, startTime, endTime);
    }
}
