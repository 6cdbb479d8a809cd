/*
 * Checks the app's first screens: the splash refusing to run when the signature check fails, the
 * first-run path through the guide and privacy consent to login, and the two legal texts opened
 * from the login screen. The preferences each step sets are read back with PreUtils to show what
 * the app recorded.
 */
package com.dralatro.rbmanager.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.activity.AgreementActivity;
import com.dralatro.rbmanager.ui.activity.GuideActivity;
import com.dralatro.rbmanager.ui.activity.LoginActivity;
import com.dralatro.rbmanager.ui.activity.SplashActivity;
import com.dralatro.rbmanager.util.PreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Launcher, signature check, first-run guide with consent, legal texts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Flow {

    @Test
    public void splashRefusesTheSignatureAndCloses() throws Exception {
        // With the not-first-in flag set, the splash skips the guide; this test expects the
        // signature toast, after which the splash finishes.
        PreUtils.putBoolean("is_not_first_in", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertToast("签名验证失败，请下载官方家长助手");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunGoesThroughGuideAndConsentToLogin() throws Exception {
        // Without the flag, the splash finishes and starts the guide.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        GuideActivity guide = next(GuideActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        touch(privacy.getWindow().getDecorView(), "同意");
        // Agreeing records both the end of first use and the accepted agreement.
        assertFalse(PreUtils.getBoolean("is_first_use", true));
        assertTrue(PreUtils.getBoolean("is_agreement_checked", false));
        ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.view_pager)).setCurrentItem(2, false);   // swiped to the last page
        // 立即体验 sits on the guide's last page, index 2, which the pager was set to without
        // animation.
        touch(root(guide), "立即体验");
        next(LoginActivity.class);
        // From this point on, the app counts as having run before.
        assertTrue(PreUtils.getBoolean("is_not_first_in", false));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loginScreenShowsPrivacyPolicyAndUserAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        touch(root(login), "隐私政策");
        AgreementActivity privacy = next(AgreementActivity.class);
        // The text is polled with until, because it has not arrived yet when the screen opens.
        until(() -> ((TextView) privacy.findViewById(R.id.content)).getText().toString().contains("Privacy policy"));
        touch(root(login), "用户协议");
        AgreementActivity agreement = next(AgreementActivity.class);
        until(() -> ((TextView) agreement.findViewById(R.id.content)).getText().toString().contains("User agreement"));
    }
}
