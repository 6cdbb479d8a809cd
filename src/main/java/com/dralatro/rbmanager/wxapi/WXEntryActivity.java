/*
 * Receives the callbacks that the WeChat SDK delivers to this screen and routes them. Share
 * results go to WXShare, an approved login authorization that carries the expected state starts a
 * WXLoginDeal, and anything else closes the screen at once. While a login deal runs the screen
 * stays open; each of the deal's outcomes finishes it, and onDestroy releases the deal.
 */
package com.dralatro.rbmanager.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.mode.event.FinishLoginActivityEvent;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.activity.SignUpActivity;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.util.WXLoginDeal;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat SDK's callback screen. An auth code from Util.wxLogin() ("RBParent") logs in with WeChat
 * (pref is_wx_login) or binds WeChat to the signed-in phone account; a WeChat user without an account goes
 * on to SignUpActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private WXLoginDeal mWXLoginDeal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent that launched the screen and any later one passed to onNewIntent take the
        // same path.
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent instead of the one that first created
        // the screen.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // If the SDK has not been set up, or the intent is not one it recognizes, no callback will
        // follow, so the screen closes at once.
        if (MyApp.getInstance().api == null || !MyApp.getInstance().api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Share results are handed to every registered WXShare before the screen closes.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WXShare.dispatch(resp);
            finish();
            return;
        }
        // The || chain stops at the first failed check, so the cast to SendAuth.Resp only runs
        // once the type is known to be COMMAND_SENDAUTH.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK
                || !"RBParent".equals(((SendAuth.Resp) resp).state)) {
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        // Kept in a field so onDestroy can release it even if the screen is closed before the deal
        // answers.
        mWXLoginDeal = new LoginDeal();
        // The same auth code either logs in by WeChat or binds WeChat to the phone account,
        // depending on the is_wx_login preference.
        if (PreUtils.getBoolean("is_wx_login", false)) {
            mWXLoginDeal.loginDealByWX(code);
        } else {
            mWXLoginDeal.loginDealByMobile(code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWXLoginDeal != null) {
            mWXLoginDeal.release();
        }
    }

    private class LoginDeal extends WXLoginDeal {
        @Override
        public void onWXLoginSuccess(MobileRegisterResponse mobileRegisterResponse) {
            // The event tells login screens still on the back stack to close before the main
            // screen opens.
            EventBus.getDefault().post(new FinishLoginActivityEvent(true));
            Util.enterMainActivity(WXEntryActivity.this);
            finish();
        }

        @Override
        public void onWXLoginError(Throwable e) {
            UIUtils.showToast("微信登录失败");
            finish();
        }

        @Override
        public void onWXSignupActivity() {
            Intent intent = new Intent(WXEntryActivity.this, SignUpActivity.class);
            intent.putExtra("isWXSignup", true);
            // The sign-up screen receives three flags: that it was reached through WeChat, plus
            // two preferences copied so it can tell which flow sent the user.
            intent.putExtra("isWXLoginOrMobileSignup", PreUtils.getBoolean("weixin_login_or_mobile_signup", false));
            intent.putExtra("isAcountOrLoginActivity", PreUtils.getBoolean("acount_or_login_activity", false));
            startActivity(intent);
            finish();
        }
    }
}
