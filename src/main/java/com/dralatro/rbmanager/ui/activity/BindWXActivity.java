/*
 * Offers a choice after login: start WeChat login, or skip straight to the main screen. Every skip
 * path, including back, opens the main activity and closes this one. The activity also closes
 * itself when a FinishLoginActivityEvent arrives on EventBus. It subscribes in initListener and
 * unsubscribes in onDestroy.
 */
package com.dralatro.rbmanager.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.FinishLoginActivityEvent;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定微信页面
 */
public class BindWXActivity extends BaseActivity implements View.OnClickListener {

    private TextView mBtnConfirm;

    private TextView mBtnNegative;

    private TextView mBtnJump;

    /**
     * Slide-to-close is turned off, so leaving goes only through the buttons or back.
     */
    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so that a destroyed activity is not left
        // subscribed.
        unregisterEventBus(this);
    }

    @Override
    public void initView() {
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        mBtnNegative = (TextView) findViewById(R.id.btn_negative);
        mBtnJump = (TextView) findViewById(R.id.btn_jump);
    }

    @Override
    public void initListener() {
        mBtnConfirm.setOnClickListener(this);
        mBtnNegative.setOnClickListener(this);
        mBtnJump.setOnClickListener(this);
        registerEventBus(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bindwx;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The "is_wx_login" flag is stored as false before Util.wxLogin starts the login.
                // The activity stays open until the finish event arrives.
                PreUtils.putBoolean("is_wx_login", false);
                Util.wxLogin();
                break;
            // btn_negative and btn_jump behave the same: they open the main activity and finish.
            case R.id.btn_negative:
                Util.enterMainActivity(mContext);
                finish();
                break;
            case R.id.btn_jump:
                Util.enterMainActivity(mContext);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The main activity is started before the default back handling closes this one.
        Util.enterMainActivity(mContext);
        super.onBackPressed();
    }

    /**
     * Runs on the main thread and only finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishLoginActivityEvent(FinishLoginActivityEvent finishLoginActivityEvent) {
        finish();
    }
}
