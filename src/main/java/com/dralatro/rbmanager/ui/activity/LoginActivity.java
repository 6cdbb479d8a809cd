/*
 * Sends each button to its login or sign-up screen and opens the agreement and privacy pages. The
 * agreement tick is kept in preferences across launches. The screen listens on the event bus from
 * initListener until onDestroy.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.event.FinishLoginActivityEvent;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login entries: phone + SMS code (sign-up or login), password login with its reset, CTDID sign-up and
 * WeChat login. Every entry needs the agreement box ticked. A login screen that succeeds posts
 * FinishLoginActivityEvent, which closes this one.
 */
public class LoginActivity extends BaseActivity<BasePresenter> implements View.OnClickListener {

    private CheckBox mAgreementCb;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void initView() {
        mAgreementCb = (CheckBox) findViewById(R.id.login_agreement_cb);
        // The tick is restored from preferences here and written back on every change by the
        // listener set in initListener.
        mAgreementCb.setChecked(PreUtils.getBoolean("is_agreement_checked", false));
    }

    @Override
    public void initListener() {
        mAgreementCb.setOnCheckedChangeListener((button, checked) -> PreUtils.putBoolean("is_agreement_checked", checked));
        // All eight buttons share onClick, which tells them apart by id.
        int[] ids = {R.id.btn_mobile, R.id.btn_mobileregister, R.id.btn_right, R.id.btn_forgetpassword,
                R.id.btn_weixin, R.id.ctdid_iv, R.id.btn_agreement, R.id.btn_privacy};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        // Registered after the listeners are set and released in onDestroy, so the finish event
        // can reach this screen while it exists.
        registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The agreement and privacy pages open even while the box is unticked; isPrivacy tells
        // AgreementActivity which of the two to show.
        if (id == R.id.btn_agreement || id == R.id.btn_privacy) {
            Intent intent = new Intent(this, AgreementActivity.class);
            intent.putExtra("isPrivacy", id == R.id.btn_privacy);
            startActivity(intent);
            return;
        }
        // While the box is unticked, every other button stops here with a toast asking the user to
        // read and accept the user agreement and the privacy policy.
        if (!mAgreementCb.isChecked()) {
            UIUtils.showToast("请先阅读并同意《读书郎用户协议》和《隐私政策》");
            return;
        }
        // The phone button and the phone sign-up button both open SignUpActivity.
        if (id == R.id.btn_mobile || id == R.id.btn_mobileregister) {
            startActivity(new Intent(this, SignUpActivity.class));
        } else if (id == R.id.btn_right) {
            startActivity(new Intent(this, MobileLoginActivity.class));
        } else if (id == R.id.btn_forgetpassword) {
            startActivity(new Intent(this, MobileResetPasswordActivity.class));
        } else if (id == R.id.ctdid_iv) {
            startActivity(new Intent(this, CtdidSignUpActivity.class));
        } else if (id == R.id.btn_weixin) {
            // WXEntryActivity reads these: a WeChat login, which signs up with phone and password when the
            // WeChat user has no account yet.
            PreUtils.putBoolean("is_wx_login", true);
            PreUtils.putBoolean("weixin_login_or_mobile_signup", true);
            PreUtils.putBoolean("acount_or_login_activity", false);
            // The three flags are written before wxLogin starts, so they are already stored when
            // the WeChat reply is handled.
            Util.wxLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishLoginActivityEvent(FinishLoginActivityEvent event) {
        // Only an event with finish true closes the screen; an event with false is ignored.
        if (event.getFinish()) {
            finish();
        }
    }
}
