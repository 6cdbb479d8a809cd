/*
 * Lets the user choose a single-use duration and a rest duration, each picked in a
 * TempUnlockTimeDialog and shown as formatted text, then saves them in one of two ways. By
 * default, saving posts both values on EventBus as an UpdateAppUseTimeEvent and closes the screen.
 * In time-settings mode, it first sends them to the presenter's requestSetAnti with the imei and a
 * signed token, and posts the same event only when the reply has errno 0. The durations, imei and
 * mode are seeded from intent extras or saved state and are written back under the same keys when
 * state is saved.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateAppUseTimeEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.SetTimeResponse;
import com.dralatro.rbmanager.presenter.AntiAddictionPresenter;
import com.dralatro.rbmanager.presenter.view.IAntiAddictionView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.TempUnlockTimeDialog;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class AppTimeControlActivity extends BaseActivity<AntiAddictionPresenter> implements View.OnClickListener, IAntiAddictionView {


    private LinearLayout mSingleUse;
    private TextView mSingleUseTime;
    private LinearLayout mSingleRest;
    private TextView mSingleRestTime;
    /**
     * Zero means "not chosen yet"; save is refused while either duration is still zero.
     */
    private int useTime = 0;
    private int restTime = 0;
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Selects the save path: true sends the values to the server before posting the event, false
     * posts the event directly.
     */
    private boolean isTimeSettings = false;
    private String mImei;

    private MobileRegisterResponse mMobileRegisterResponse;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones initView reads back, or a recreated screen loses the
        // user's picks.
        outState.putInt("usetime", useTime);
        outState.putInt("resttime", restTime);
        outState.putString("imei", mImei);
        outState.putBoolean("isTimeSettings", isTimeSettings);
    }

    @Override
    protected AntiAddictionPresenter createPresenter() {
        return new AntiAddictionPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apptimecontrol;
    }

    @Override
    public void initView() {
        // Saved state is preferred over the intent so that durations picked before recreation
        // override the launch values.
        if (savedInstanceState != null) {
            useTime = savedInstanceState.getInt("usetime", 0);
            restTime = savedInstanceState.getInt("resttime", 0);
            mImei = savedInstanceState.getString("imei");
            isTimeSettings = savedInstanceState.getBoolean("isTimeSettings");
        } else {
            useTime = getIntent().getIntExtra("usetime", 0);
            restTime = getIntent().getIntExtra("resttime", 0);
            mImei = getIntent().getStringExtra("imei");
            isTimeSettings = getIntent().getBooleanExtra("isTimeSettings", false);
        }

        mSingleUse = (LinearLayout) findViewById(R.id.single_use);
        mSingleUseTime = (TextView) findViewById(R.id.single_use_time);
        mSingleRest = (LinearLayout) findViewById(R.id.single_rest);
        mSingleRestTime = (TextView) findViewById(R.id.single_rest_time);
        // A zero duration leaves the layout's default text in place instead of showing a formatted
        // zero.
        if (useTime != 0) {
            mSingleUseTime.setText(DateUtil.getDurationHmStr(useTime));
        }
        if (restTime != 0) {
            mSingleRestTime.setText(DateUtil.getDurationHmStr(restTime));
        }


        // One progress dialog is created here and re-added on every server save.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.answer_list_progress_text));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without registration data no signed request can be built, so the user is sent to log in
        // again.
        if (mMobileRegisterResponse == null) {
            relogin();
            return;
        }
    }

    @Override
    public void initListener() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_save:
                // Both durations must be set; when both are zero, only the single-use prompt is
                // shown.
                if (useTime == 0 || restTime == 0) {
                    if (useTime == 0) {
                        UIUtils.showToast("请设置单次可使用时长");
                    } else if (restTime == 0) {
                        UIUtils.showToast("请设置休息时长");
                    }
                    return;
                }
                if (isTimeSettings) {
                    handleForTimeSettings();
                } else {
                    handleForAppUse();
                }
                break;
            case R.id.single_use:
                showTempUnlockTimeDialog(1);
                break;
            case R.id.single_rest:
                showTempUnlockTimeDialog(2);
                break;
        }
    }

    /**
     * Hands the chosen durations to EventBus subscribers and closes; the server path reuses this
     * after a successful reply.
     */
    private void handleForAppUse() {
        UpdateAppUseTimeEvent event = new UpdateAppUseTimeEvent();
        event.setAppusetime(useTime);
        event.setResttime(restTime);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Flag 1 writes the result into the single-use duration and flag 2 into the rest duration; the
     * flag is also passed on to the dialog.
     */
    private void showTempUnlockTimeDialog(final int flag) {

        TempUnlockTimeDialog tempUnlockTimeDialog = TempUnlockTimeDialog.newInstance(new TempUnlockTimeDialog.TimeTotalListener() {
            @Override
            public void onConfirm(int time) {
                if (flag == 1) {
                    useTime = time;
                    mSingleUseTime.setText(DateUtil.getDurationHmStr(useTime));
                } else if (flag == 2) {
                    restTime = time;
                    mSingleRestTime.setText(DateUtil.getDurationHmStr(restTime));
                }
            }
        }, 0, flag);
        // The dialog is attached right away, even if the activity state has already been saved.
        getSupportFragmentManager().beginTransaction().add(tempUnlockTimeDialog, "temp_unlock_time_dialog").commitNowAllowingStateLoss();
    }

    @Override
    public void onGetAnswerListSuccess(SetTimeResponse setTimeResponse) {
        // The dialog is closed first so that every reply branch below leaves the screen usable.
        mBaseProgressDialog.dismissAllowingStateLoss();

        // Errno 0 finishes like the non-server path, 8002 forces a new login, and any other code
        // shows the server's message.
        if (setTimeResponse.getErrno() == 0) {
            handleForAppUse();
        } else if (setTimeResponse.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(setTimeResponse.getErrmsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        mBaseProgressDialog.dismissAllowingStateLoss();

        // Only these two exception types produce a toast; for any other error the progress dialog
        // is simply dismissed.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }

    }

    private void handleForTimeSettings() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // A fragment instance cannot be added twice, so a still-attached dialog is removed before
        // it is added again.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // The signature is built from the 8-character uid form of the numeric uid, the current
        // timestamp and the MD5 of that uid form; a non-numeric uid makes Integer.valueOf throw
        // here.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        map.put("imei", mImei);
        // The durations are sent as the same ints that are shown on screen and later posted in the
        // event.
        map.put("use_duration", useTime);
        map.put("rest_duration", restTime);
        map.put("deleted", 0);
        if (mPresenter != null) {
            mPresenter.requestSetAnti(map);
        }
    }


}
