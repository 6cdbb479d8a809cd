/*
 * Covers how a login session begins and ends: the main screen with no stored login, a full load
 * followed by log-out, a token the server revoked, and the app-lock password asked when the app
 * comes back to the foreground. Tests sign in through Flow's signIn, build MainActivity with
 * Robolectric and follow the activities it starts with next. The lock test first resets a static
 * foreground counter in BaseActivity by reflection, because the count carries over from screens
 * built earlier in the run.
 */
package com.dralatro.rbmanager.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dralatro.rbmanager.AppMarketControl.activity.SetLockPwdActivity;
import com.dralatro.rbmanager.AppMarketControl.activity.SettingActivity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.ui.activity.AcountActivity;
import com.dralatro.rbmanager.ui.activity.LoginActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Logging out, an expired token, and the app-lock password on return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends Flow {

    @Test
    public void mainScreenWithoutLoginOpensLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no stored login, the main screen finishes itself straight away and starts
        // LoginActivity in its place.
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void mainScreenLoadsTheAccountAndLogOutEndsIt() throws Exception {
        signIn("13812345678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the device list request, a sign that the account's data has started loading.
        until(() -> !server.calls("/api/parent_control/device_list").isEmpty());
        // The view pager opens on tab 1, not on the first tab.
        assertEquals(1, main.mVpContent.getCurrentItem());
        System.out.println("screen: MainActivity, tab " + main.mVpContent.getCurrentItem() + " of " + main.mFragments.size());
        touch(root(main), "我的");
        // enter follows 账号管理 from the Mine tab to the account screen, where 退出登录 is touched.
        touch(root(enter(mine(main), "账号管理", AcountActivity.class)), "退出登录");
        next(LoginActivity.class);
        // Logging out clears the register response the app keeps in Util.
        assertNull(Util.getMobileRegisterResponse());
    }

    @Test
    public void expiredTokenSendsTheUserBackToLogin() throws Exception {
        // signIn returns the account token and the server then revokes it, so the main screen's
        // requests meet a token that is no longer valid.
        server.revoke(signIn("13812345678"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertToast(UIUtils.getString(R.string.access_token_invalid));
        next(LoginActivity.class);
        // The default x would come back if the key were missing; the empty string shows the stored
        // sign-up info was replaced with an empty value.
        assertEquals("", PreUtils.getString("signup_success_info", "x"));
    }

    @Test
    public void lockPasswordSetInSettingsIsAskedOnReturnToForeground() throws Exception {
        signIn("13812345678");
        RuntimeEnvironment.setQualifiers("+w360dp-h9000dp");   // a screen tall enough to reach the 设置 row (see tabletHome)
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        touch(root(first), "我的");
        SettingActivity settings = enter(mine(first), "设置", SettingActivity.class);
        touch(root(settings), R.id.switch_button);   // the first row's switch: 锁屏密码
        SetLockPwdActivity set = next(SetLockPwdActivity.class);
        type(set, R.id.et_pwd_content, "123456");
        type(set, R.id.et_pwd_content, "123456");   // again, to confirm
        assertToast("锁屏密码设置成功");
        // The foreground count is static in BaseActivity; the screens above and other tests of this run stay started.
        Field count = BaseActivity.class.getDeclaredField("mActivityCount");
        count.setAccessible(true);
        // Setting the static count to 0 makes the next start look like the app's first screen
        // coming to the foreground.
        count.setInt(null, 0);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains every activity started so far, the cold-start lock among them, so that next below
        // sees only what the stop-and-start cycle launches.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the lock asked at the cold start is not what this test is about
        }
        // Stopping and then starting the one screen sends the app to the background and brings it
        // back.
        screen.pause().stop();
        screen.start().resume();
        SetLockPwdActivity lock = next(SetLockPwdActivity.class);
        // The lock screen must be started with the extra type set to 0; -1 would mean the extra
        // was absent.
        assertEquals(0, lock.getIntent().getIntExtra("type", -1));
    }
}
