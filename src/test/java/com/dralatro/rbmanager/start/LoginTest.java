/*
 * Drives the login screens through phone sign-up, the SMS-code checks, the SMS help dialog across
 * a recreated screen, and a password reset followed by password login, all against the `server`
 * shared through Flow. Each test starts from `login()`, which pre-accepts the agreement, then
 * moves from screen to screen by touching labels and catching the next started activity with
 * `next`. Results are checked in three ways: on screen, through toasts and the activity reached;
 * on the server, through its recorded calls, issued codes and account tokens; and through the
 * register response the app keeps in Util.
 */
package com.dralatro.rbmanager.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.AreaSelectActivity;
import com.dralatro.rbmanager.ui.activity.BindWXActivity;
import com.dralatro.rbmanager.ui.activity.LoginActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.MobileLoginActivity;
import com.dralatro.rbmanager.ui.activity.MobileResetPasswordActivity;
import com.dralatro.rbmanager.ui.activity.SignUpActivity;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign up or log in with phone and SMS code; log in with a password, and reset it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends Flow {

    /**
     * The phone number typed into the forms and used to look up codes and accounts on the server.
     */
    private static final String PHONE = "13812345678";

    /**
     * Sets the agreement preference first, then builds the login screen through the full create,
     * start and resume cycle of Robolectric's setup().
     */
    private LoginActivity login() {
        PreUtils.putBoolean("is_agreement_checked", true);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Shared start of the SMS tests: from 注册 it types PHONE, asks for a code and returns once
     * codeSent confirms it. The code field is still empty at that point.
     */
    private SignUpActivity smsScreenWithCodeSent() throws Exception {
        touch(root(login()), "注册");
        SignUpActivity signUp = next(SignUpActivity.class);
        type(signUp, R.id.et_phone, PHONE);
        touch(root(signUp), "获取验证码");
        codeSent(signUp, PHONE);
        return signUp;
    }

    @Test
    public void smsCodeSignsUpANewParent() throws Exception {
        SignUpActivity signUp = smsScreenWithCodeSent();
        // The code is read back from the server for this phone, so the test never needs to know
        // its value.
        type(signUp, R.id.et_verify_code, server.smsCode(PHONE));
        touch(root(signUp), "注册");
        next(BindWXActivity.class);   // a new account is offered WeChat binding first
        // The register response the app stores in Util must carry this phone and the token of the
        // account the server created for it.
        assertEquals(PHONE, Util.getMobileRegisterResponse().getMobile());
        assertEquals(server.account(PHONE).token, Util.getMobileRegisterResponse().getAccess_token());
    }

    @Test
    public void wrongOrEmptySmsCodeIsRefused() throws Exception {
        SignUpActivity signUp = smsScreenWithCodeSent();
        // A tap with the code field still empty must stop at the toast before any registration
        // request goes out, as the empty call list then shows.
        touch(root(signUp), "注册");
        assertToast(UIUtils.getString(R.string.tip_please_input_code));
        assertTrue(server.calls("/api/crypto/mobile_reg_login").isEmpty());
        // Picks a six-digit code that differs from the issued one: 000000, or 111111 when 000000
        // happens to be the issued code.
        String wrong = server.smsCode(PHONE).equals("000000") ? "111111" : "000000";
        type(signUp, R.id.et_verify_code, wrong);
        touch(root(signUp), "注册");
        assertToast("验证码错误");
        // A refused code leaves no stored register response.
        assertEquals(null, Util.getMobileRegisterResponse());
    }

    @Test
    public void smsHelpStillClosesAfterTheScreenIsRecreated() throws Exception {
        // entered keeps the ActivityController, so the same screen can be recreated below.
        org.robolectric.android.controller.ActivityController<SignUpActivity> screen =
                entered(root(login()), "注册", SignUpActivity.class);
        touch(root(screen.get()), "收不到验证码？");
        SignUpActivity signUp = screen.recreate().get();   // the phone turned while the help was open
        // The help is looked up by tag on the recreated screen, whose fragment manager holds the
        // restored dialog fragment.
        androidx.fragment.app.DialogFragment help =
                (androidx.fragment.app.DialogFragment) signUp.getSupportFragmentManager().findFragmentByTag("notice_dialog");
        touch(help.getDialog().getWindow().getDecorView(), "确定");
        // Passes only once the fragment is removed, which shows that 确定 still closes the help
        // after recreation.
        until(() -> signUp.getSupportFragmentManager().findFragmentByTag("notice_dialog") == null);
    }

    @Test
    public void passwordResetThenPasswordLogin() throws Exception {
        // Seeds an account whose stored password is the MD5 of oldpass1, so a later refusal of
        // oldpass1 can only come from the reset.
        server.addAccount(PHONE, ServerStandIn.md5("oldpass1"));
        touch(root(login()), "忘记密码");
        MobileResetPasswordActivity reset = next(MobileResetPasswordActivity.class);
        touch(root(reset), "中国");   // the area row, China's until another is chosen
        AreaSelectActivity areas = next(AreaSelectActivity.class);
        touch(root(areas), "中国香港");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));   // a row's click follows its pressed state
        // The area screen's result is handed back to the reset screen by hand: the intent the
        // reset screen started for a result, plus the result code and intent the area screen set.
        shadowOf(reset).receiveResult(shadowOf(reset).getNextStartedActivityForResult().intent, shadowOf(areas).getResultCode(),
                shadowOf(areas).getResultIntent());
        type(reset, R.id.et_phone, PHONE);
        touch(root(reset), "获取验证码");
        codeSent(reset, PHONE);
        // The code request carries the chosen area's country code, 852, in place of the default
        // area.
        assertEquals("852", server.calls("/mobile/verify").get(0).get("country_code"));
        type(reset, R.id.et_verify_code, server.smsCode(PHONE));
        type(reset, R.id.et_code, "newpass1");
        touch(root(reset), "重置密码");
        assertToast(UIUtils.getString(R.string.tip_reset_password_mobile_success));

        // A fresh login screen is built for the password login; the reset screen is not reused.
        touch(root(login()), "密码登录");
        MobileLoginActivity password = next(MobileLoginActivity.class);
        type(password, R.id.et_phone, PHONE);
        type(password, R.id.et_code, "oldpass1");
        touch(root(password), "登录");
        // After the reset, the old password is refused.
        assertToast("用户名或密码错误");
        type(password, R.id.et_code, "newpass1");
        touch(root(password), "登录");
        next(MainActivity.class);
        // A successful password login reaches the main screen and stores the account's current
        // token.
        assertEquals(server.account(PHONE).token, Util.getMobileRegisterResponse().getAccess_token());
    }
}
