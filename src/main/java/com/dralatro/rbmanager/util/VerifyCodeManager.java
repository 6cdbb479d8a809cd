package com.dralatro.rbmanager.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.dralatro.rbmanager.R;

/**
 * The "send code" button of a screen that asks for an SMS code. sendVerifyCode checks the number
 * (a mainland number, country code 86, must be a valid mobile), locks the button for 60 seconds
 * while it counts down, and hands the request to the screen's getVerifyCode. When the time is up,
 * or the screen calls setButtonStatusOn after a failed request, the button offers to send again.
 */
public abstract class VerifyCodeManager {

    private static final long COUNT_DOWN_MS = 60_000;

    private final Context mContext;
    private final TextView mButton;
    private CountDownTimer mTimer;

    public VerifyCodeManager(Context context, TextView button) {
        mContext = context;
        mButton = button;
    }

    /** Sends the request for a code; type 1 signs up or logs in, 2 resets the password. */
    public abstract void getVerifyCode(String sn, String mobile, int type, int countryCode);

    public void sendVerifyCode(String sn, int type, String mobile, int countryCode) {
        if (TextUtils.isEmpty(mobile)) {
            UIUtils.showToast(R.string.tip_phone_can_not_be_empty);
            return;
        }
        if (countryCode == 86 && !RegexUtils.checkMobile(mobile)) {
            UIUtils.showToast(R.string.tip_phone_regex_not_right);
            return;
        }
        startTimer();
        getVerifyCode(sn, mobile, type, countryCode);
    }

    public void setButtonStatusOn() {
        releaseTimer();
        mButton.setEnabled(true);
        mButton.setText(mContext.getString(R.string.tip_send_again));
    }

    public void releaseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void startTimer() {
        releaseTimer();
        mButton.setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mButton.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setButtonStatusOn();
            }
        }.start();
    }
}
