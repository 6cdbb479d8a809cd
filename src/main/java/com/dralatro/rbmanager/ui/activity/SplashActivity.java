/*
 * Shows a splash screen that routes the user on launch. When the stored is_not_first_in flag is
 * not true, it opens the guide screen and finishes at once. Otherwise initData checks the app
 * signature against a fixed fingerprint, and a mismatch shows a toast and finishes the activity.
 * initListener posts a delayed message, and after 2000 ms the handler opens the main screen.
 * onDestroy cancels that message, so a splash that has already closed does not still open the main
 * screen.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.baidu.mobstat.StatService;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.SignCheck;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    private static final int DELAY_TIME = 2000; //延时时间
    private static final int WHAT_DELAY = 17;    //延时消息标志

    /**
     * Runs the delayed WHAT_DELAY message on this activity and ignores any other message code.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_DELAY) {
                enterMainActivity();
            }
        }
    };

    private RxPermissions mRxPermissions;

    @Override
    public boolean isShowLayout() {
        // An unset or false flag means this is the first launch, so the guide screen starts, this
        // activity finishes and false is returned; otherwise true.
        if(!PreUtils.getBoolean("is_not_first_in", false)) {
            enterGuideActivity();
            finish();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending WHAT_DELAY message, so leaving before the 2000 ms delay ends does not
        // still call enterMainActivity.
        mHandler.removeMessages(WHAT_DELAY);
    }

    @Override
    public void initData() {
        checkSign();
    }

    private void checkSign() {
        LogCat.debug(TAG, "checkSign");
        try {
            SignCheck signCheck = new SignCheck(getApplicationContext(),
                    "EA:4C:19:A5:99:9E:2A:EA:51:4E:AF:6F:32:42:F4:F1:23:73:16:19");
            // On a mismatch the activity finishes; onDestroy then removes any delayed message that
            // is still waiting.
            if(signCheck.check()) {
                LogCat.debug(TAG, "签名通过");
            } else {
                LogCat.debug(TAG, "签名验证失败，请下载官方家长助手");
                UIUtils.showToast("签名验证失败，请下载官方家长助手");
                finish();
            }
            // 设置应用设备标识ID验证开关
            StatService.setAuthorizedState(this, false);
        } catch (Exception e) {}
    }

    @Override
    public void initListener() {
        // After DELAY_TIME (2000 ms) the handler calls enterMainActivity, unless onDestroy has
        // removed the message first.
        mHandler.sendEmptyMessageDelayed(WHAT_DELAY, DELAY_TIME);
    }

    /**
     * 进入主界面
     */
    private void enterMainActivity() {
        Util.enterMainActivity(mContext);
        // Finishing takes the splash off the back stack, so pressing back on the main screen does
        // not return here.
        finish();
    }

    private void enterGuideActivity() {
        Intent intent = new Intent(mContext, GuideActivity.class);
        startActivity(intent);
    }

}
