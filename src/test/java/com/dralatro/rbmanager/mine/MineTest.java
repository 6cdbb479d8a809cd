/*
 * Drives the Mine tab of the main screen and the screens opened from it under Robolectric, signing
 * in against the `server` inherited from Flow and checking both what each screen shows and which
 * requests and account changes reach that server. Each test starts from mineTab, which signs in,
 * builds MainActivity and waits until the profile and credit replies are cached in MyApp's bind
 * info before touching the tab. Navigation goes through Flow's touch, enter, next and until, plus
 * the helpers row, list, task and text here. Tests change the server's accounts, data or routes
 * before or between steps. Camera, gallery and crop results are handed back by hand through the
 * shadow of the activity that asked for them.
 */
package com.dralatro.rbmanager.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.rbmanager.AppMarketControl.activity.OfflineNotifActivity;
import com.dralatro.rbmanager.AppMarketControl.activity.SetLockPwdActivity;
import com.dralatro.rbmanager.AppMarketControl.activity.SettingActivity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.modeule.cameraview.activity.VideoPreviewActivity;
import com.dralatro.rbmanager.modeule.daka.activity.DaKaDetailActivity;
import com.dralatro.rbmanager.modeule.daka.activity.DakaCalendarActivity;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.AddDailyMarkBean;
import com.dralatro.rbmanager.modeule.eventsquare.EventSquareActivity;
import com.dralatro.rbmanager.score.activity.GiveScoreActivity;
import com.dralatro.rbmanager.score.activity.ScoreActivity;
import com.dralatro.rbmanager.score.activity.ScoreDetailedActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.AcountActivity;
import com.dralatro.rbmanager.ui.activity.ChangeMobileActivity;
import com.dralatro.rbmanager.ui.activity.ChangePasswordActivity;
import com.dralatro.rbmanager.ui.activity.EditPersonalInfoActivity;
import com.dralatro.rbmanager.ui.activity.FeedbackActivity;
import com.dralatro.rbmanager.ui.activity.HelpHotListActivity;
import com.dralatro.rbmanager.ui.activity.IdentityAuthActivity;
import com.dralatro.rbmanager.ui.activity.LoginActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.MessageActivity;
import com.dralatro.rbmanager.ui.activity.PersonnalActivity;
import com.dralatro.rbmanager.ui.activity.VersionActivity;
import com.dralatro.rbmanager.web.PublicWebFragment;
import com.dralatro.rbmanager.ui.widget.DakaShareDialog;
import com.dralatro.rbmanager.web.PublicAndroidInterface;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/** The Mine tab and the screens behind it, each reached the way the program reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")   // a phone that shows every row of the Mine tab without scrolling
public class MineTest extends Flow {

    /**
     * The number every test signs in with. Tests that seed the account call addAccount with this
     * same number before mineTab, so the values they set are what the app reads.
     * changeMobileMovesTheAccount expects no account under it afterwards.
     */
    private static final String MOBILE = "13812345678";

    /** The main screen on its Mine tab, once the account's profile and credits have arrived. */
    private MainActivity mineTab() throws Exception {
        signIn(MOBILE);
        // setup() takes the activity through create, start, resume and visible, so the tab views
        // exist and their first requests have been sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both replies must be cached before the tab is touched. Tests that tap a row or read the
        // credit total straight away rely on this wait.
        until(() -> MyApp.getInstance().getBindInfo().getMineProfileResponse() != null
                && MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() != null);
        // The bottom tab is chosen by its visible label, as a user would.
        touch(root(main), "我的");
        return main;
    }

    /** A list (RecyclerView) laid out, so that its rows can be tapped. */
    private static RecyclerView list(View root, int id) {
        // A RecyclerView only creates its row views during layout, so it is measured and laid out
        // here at a fixed 1080 x 4000 px. Without this, getChildAt(0) returns null for a list that
        // has not yet been drawn. The 4000 px height leaves room for every row of a short list,
        // such as the single child in the give-credits list.
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Taps a row of the Mine tab's list on its shown title, as a finger does; again if a reply rebuilt the list under it. */
    private static void row(MainActivity main, String title) throws InterruptedException {
        // until repeats the lambda until it returns true. Each round taps the title again, then
        // peeks at the application's next started activity without consuming it, so the intent is
        // still there for next(...) to take. If a reply rebuilt the list between rounds, it only
        // costs one more tap.
        until(() -> {
            try {
                touch(mine(main), title);
            } catch (InterruptedException e) {
                // touch can throw InterruptedException, which the lambda passed to until cannot
                // declare, so it is rethrown unchecked and ends the test.
                throw new IllegalStateException(e);
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
    }

    private static String text(Activity a, int id) {
        // Looks the view up from the activity's root view, so ids inside fragments on that screen
        // are found as well.
        return text(root(a), id);
    }

    private static String text(View root, int id) {
        // The cast fails with ClassCastException if the id names a view that is not a TextView. If
        // the id is not in the tree, findViewById returns null and the call fails with
        // NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheAccountAndUnreadMessages() throws Exception {
        // Seeding the account and its realname before mineTab means the tab's profile reply
        // carries this name.
        server.addAccount(MOBILE, ServerStandIn.md5("secret1"));
        server.account(MOBILE).realname = "张妈妈";
        MainActivity main = mineTab();
        View tab = mine(main);
        // getText returns a CharSequence, so contentEquals compares it with the string without
        // converting it first.
        until(() -> "张妈妈".contentEquals(((TextView) tab.findViewById(R.id.user_name)).getText()));
        // the system messages of the data file are new to this phone
        until(() -> tab.findViewById(R.id.msg_badge_img).getVisibility() == View.VISIBLE);
        // Once shown, the tab also calls the agreement-update endpoint. The server records the
        // call.
        until(() -> !server.calls("/api/agreement_update").isEmpty());
    }

    @Test
    public void theCheckInHeaderOpensTheDetailThenAfterACheckInTheCalendar() throws Exception {
        MainActivity main = mineTab();
        touch(mine(main), R.id.rl_layout_daka);   // the 打卡 header, before its data
        // A tap before the check-in status reply only raises the wait toast and opens no screen.
        assertToast(main.getString(R.string.please_wait_bind_device_info_text));
        // The header's status text turns to not-checked-in once the reply is in. Only then does a
        // tap open a screen.
        until(() -> main.getString(R.string.text_not_daka).equals(text(mine(main), R.id.tv_if_daka)));
        DaKaDetailActivity daka = enter(mine(main), R.id.rl_layout_daka, DaKaDetailActivity.class);   // not checked in today
        // checked in there (a clip, 发布, the share card's 微信好友 closes the screen): the header asks for its data again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File clip = new File(daka.getCacheDir(), "clip.mp4");
        // record hands this file's Uri back as the capture result, so these bytes are what the
        // screen holds as its clip.
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 0x18, 'f', 't', 'y', 'p'});
        record(daka, clip);
        touch(root(daka), "发布");
        // The share card appears asynchronously after publishing. It is looked up by its fragment
        // tag.
        until(() -> daka.getSupportFragmentManager().findFragmentByTag("daka_share_dialog") != null);
        View card = ((DakaShareDialog) daka.getSupportFragmentManager().findFragmentByTag("daka_share_dialog")).getDialog().getWindow().getDecorView();
        // A tap before the card's picture loads may do nothing, so the tap repeats until the
        // detail screen finishes.
        until(() -> {
            try {
                touch(card, "微信好友");   // once the card's picture is in
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return daka.isFinishing();
        });
        // After a check-in, the header asks for its data again and shows the checked-in text.
        until(() -> main.getString(R.string.text_had_daka).equals(text(mine(main), R.id.tv_if_daka)));
        // With today checked in, the same header opens the calendar instead of the detail screen.
        enter(mine(main), R.id.rl_layout_daka, DakaCalendarActivity.class);
    }

    @Test
    public void accountSecurityChangesThePassword() throws Exception {
        MainActivity main = mineTab();
        row(main, "账号管理");
        AcountActivity account = next(AcountActivity.class);
        touch(root(account), "修改密码");
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        ((TextView) change.findViewById(R.id.layout_old_code).findViewById(R.id.et_code)).setText("secret1");
        ((TextView) change.findViewById(R.id.layout_new_code).findViewById(R.id.et_code)).setText("secret2");
        ((TextView) change.findViewById(R.id.layout_confirm_new_code).findViewById(R.id.et_code)).setText("secret2");
        // The three fields above hold the old password, the new one and its confirmation. They are
        // nested layouts that reuse the same et_code id, so each is reached through its parent
        // layout.
        touch(root(change), "确定");
        assertToast("修改密码成功");
        // The server stores only the MD5 of the password. The expected value is hashed the same
        // way with ServerStandIn.md5.
        assertEquals(ServerStandIn.md5("secret2"), server.account(MOBILE).passwordMd5);
    }

    @Test
    public void passwordChangeRefusals() throws Exception {
        MainActivity main = mineTab();
        row(main, "账号管理");
        AcountActivity account = next(AcountActivity.class);
        touch(root(account), "修改密码");
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        ((TextView) change.findViewById(R.id.layout_old_code).findViewById(R.id.et_code)).setText("secret1");
        ((TextView) change.findViewById(R.id.layout_new_code).findViewById(R.id.et_code)).setText("secret2");
        ((TextView) change.findViewById(R.id.layout_confirm_new_code).findViewById(R.id.et_code)).setText("secret3");
        // New and confirmation differ, so the screen refuses before any request is made.
        touch(root(change), "确定");
        assertToast("两次输入的新密码不一致");
        // No call was made to the change-password endpoint, which shows the mismatch was caught on
        // the phone.
        assertTrue(server.calls("/member/chpwd").isEmpty());

        ((TextView) change.findViewById(R.id.layout_old_code).findViewById(R.id.et_code)).setText("wrong1");
        ((TextView) change.findViewById(R.id.layout_confirm_new_code).findViewById(R.id.et_code)).setText("secret2");
        // Now the confirmation matches the new password but the old password is wrong, so the
        // refusal must come from the old-password check.
        touch(root(change), "确定");
        assertToast("原密码错误");
        // The stored hash is still that of the original password, so neither attempt changed the
        // account.
        assertEquals(ServerStandIn.md5("secret1"), server.account(MOBILE).passwordMd5);
    }

    @Test
    public void myCommentsShowAndTheEditedProfileReachesTheServer() throws Exception {
        MainActivity main = mineTab();
        touch(mine(main), "个人主页");
        PersonnalActivity personal = next(PersonnalActivity.class);
        touch(personal.getWindow().getDecorView(), "我的评论");   // the second page: the comments on activities
        // shown returns non-null once a view with that text is on screen. This means the comments
        // page has loaded its reply.
        until(() -> shown(personal.getWindow().getDecorView(), "孩子坚持下来了！") != null);
        touch(personal.getWindow().getDecorView(), "编辑资料");
        EditPersonalInfoActivity edit = next(EditPersonalInfoActivity.class);
        // The new nickname is typed before the avatar is chosen. Saving later sends both.
        type(edit, R.id.nick_name, "李爸爸");
        // a new avatar from the gallery, as the crop screen writes it (150 x 150, as asked)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        while (shadowOf(edit).getNextStartedActivityForResult() != null) ;   // the screens opened so far
        // The pending for-result starts were drained just before this, so the next
        // getNextStartedActivityForResult returns the gallery request opened by this tap and not
        // an earlier screen.
        touch(root(edit), R.id.head_image);
        // The latest dialog is the picture-source chooser that the head image opened.
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // a list row clicks once its press shows
        File photo = new File(edit.getCacheDir(), "photo.jpg");
        // The gallery pick is 300 x 200 and the crop is 150 x 150, so the avatar served later can
        // only match the cropped bytes, not the picked file.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Answers the gallery request with the photo's file Uri. The screen then starts the crop
        // screen for result.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The crop request is read off the queue, which also removes it, so the crop's own output
        // address can be used.
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        ByteArrayOutputStream cropped = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        // Writes the cropped JPEG into the Uri that the crop intent named under EXTRA_OUTPUT, as a
        // crop app would. Only then is success reported with an empty Intent.
        try (OutputStream out = edit.getContentResolver().openOutputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(cropped.toByteArray());
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        touch(root(edit), "保存");
        // The save reaches the server when the account's realname changes to the typed nickname.
        until(() -> "李爸爸".equals(server.account(MOBILE).realname));
        until(edit::isFinishing);   // the reply read
        // the avatar's new address serves the picture sent, and 我的, 个人主页 and the edit screen show it at 64 x 64
        String avatar = MyApp.getInstance().getBindInfo().getMineProfileResponse().getAvatar();
        // Fetching the address with a plain OkHttp client checks that the server stores and serves
        // exactly the bytes the crop wrote.
        try (okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(cropped.toByteArray(), got.body().bytes());
        }
        // The edit screen is opened again so that all three places showing the avatar can be
        // checked.
        touch(root(personal), "编辑资料");
        // The same check runs on the Mine tab, the personal page and the newly opened edit screen.
        for (View screen : new View[]{mine(main), root(personal), root(next(EditPersonalInfoActivity.class))}) {
            shown(screen.getRootView(), "");   // laid out
            ImageView head = screen.findViewById(R.id.head_image);
            until(() -> picture(head) != null && picture(head).getWidth() == 64 && picture(head).getHeight() == 64);   // not the 16 x 16 placeholder
            // Once the picture is in, the ImageView itself also measures 64 x 64.
            assertEquals(List.of(64, 64), List.of(head.getWidth(), head.getHeight()));
        }
    }

    /** The row of the credit task shown with this title (its title and its button). */
    private static View task(Activity score, String title) {
        // shown finds the title's view. Its parent is taken as the task's row, so a search inside
        // it finds only that task's button. This relies on the title and its button sharing one
        // parent.
        return (View) shown(root(score), title).getParent();
    }

    @Test
    public void signingInForTheDayEarnsCredits() throws Exception {
        MainActivity main = mineTab();
        row(main, "赚取学分");
        ScoreActivity score = next(ScoreActivity.class);
        // The button reads 签到 only while today's sign-in is still open. Waiting for it also means
        // the credits reply has arrived.
        until(() -> "签到".contentEquals(((TextView) score.findViewById(R.id.btn_signin)).getText()));
        for (String open : new String[]{"浏览VIP资源", "邀请家人一起玩", "每日打卡", "每日看视频领积分"}) {   // none done today
            // The task title is the assertion message, so a failure names the task whose button
            // was not 去完成.
            assertTrue(open, findText(task(score, open), "去完成") != null);
        }
        touch(root(score), "签到");
        // The new account's score reaching 5 shows the day's sign-in credit was recorded on the
        // server.
        until(() -> server.account(MOBILE).score == 5);
    }

    @Test
    public void messagesShowTheLatestSystemMessage() throws Exception {
        // Adds one unread bind request under user_messages_type1 in the server's mine data, so the
        // 待处理 page has a row to open.
        server.data("mine").add("user_messages_type1", com.google.gson.JsonParser.parseString("[{\"id\": 41, \"type\": 1, "
                + "\"title\": \"绑定申请\", \"description\": \"王奶奶申请绑定平板\", \"created_at\": \"2026-12-02 10:00:00\", "
                + "\"readed\": 0, \"data\": {\"imei\": \"86012345678901\"}}]"));
        MainActivity main = mineTab();
        touch(mine(main), "消息");
        MessageActivity messages = next(MessageActivity.class);
        // The latest system message's description is shown as its raw HTML text, tags included.
        until(() -> "<p>家长助手新版本上线了。</p>".equals(text(messages, R.id.description0)));
        assertEquals("2026-12-01 09:00", text(messages, R.id.time0));   // the post time, without seconds
        touch(root(messages), "待处理");   // the second page: the messages waiting for an answer
        // Page index 1 of the ViewPager is the second page, so the tap switched pages.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) messages.findViewById(R.id.vp_content)).getCurrentItem());
        enter(root(messages), "绑定申请", com.dralatro.rbmanager.ui.activity.BindListActivity.class);   // a request opens its device's family
    }

    /** An account signed up with CTDID sees its CTDID row in account security. */
    @Test
    public void accountSecurityShowsTheCtdidRow() throws Exception {
        server.addAccount(MOBILE, ServerStandIn.md5("secret1"));
        // A non-null ctdidPid marks the account as signed up with CTDID, so the account-security
        // screen should show that row.
        server.account(MOBILE).ctdidPid = "pid-7";
        MainActivity main = mineTab();
        row(main, "账号管理");
        AcountActivity account = next(AcountActivity.class);
        assertEquals(View.VISIBLE, account.findViewById(R.id.ctdid_layout).getVisibility());
    }

    /** The parent's identity, verified from account security, lets the child see answers. */
    @Test
    public void identityAuthVerifiesTheParent() throws Exception {
        MainActivity main = mineTab();
        row(main, "账号管理");
        // enter taps the row and returns the screen it opens.
        IdentityAuthActivity auth = enter(root(next(AcountActivity.class)), "身份认证", IdentityAuthActivity.class);
        until(() -> !server.calls("/api/parent/identity_page").isEmpty() && auth.findViewById(R.id.et_name) != null);   // the form, once its page text came
        type(auth, R.id.et_name, "张妈妈");
        // The ID number typed here is the value the server accepts for this test.
        type(auth, R.id.et_id_code, "11010519491231002X");
        touch(root(auth), "认证");
        assertToast("认证成功");
        // The server sets isAuth to 1 once the identity is accepted.
        assertEquals(1, server.account(MOBILE).isAuth);
    }

    /** The mobile changes behind an SMS code sent to the new number, and the screen says so. */
    @Test
    public void changeMobileMovesTheAccount() throws Exception {
        MainActivity main = mineTab();
        row(main, "账号管理");
        touch(root(next(AcountActivity.class)), "更换手机号");
        ChangeMobileActivity change = next(ChangeMobileActivity.class);
        // The new number is typed before the code is requested, because the code is sent to that
        // number.
        type(change, R.id.et_phone, "13987654321");
        touch(root(change), "获取验证码");
        // codeSent waits until the screen shows that the SMS request went out for this number.
        codeSent(change, "13987654321");
        // The code is read from what the server generated for the new number, so no fixed code is
        // hard-coded.
        type(change, R.id.et_verify_code, server.smsCode("13987654321"));
        // The current password is also required to confirm the change.
        type(change, R.id.et_code, "secret1");
        touch(root(change), "提交");
        assertToast(change.getString(R.string.change_mobile_change_success));
        // The account is moved, not copied: the old number has no account left and the new one
        // has.
        assertTrue(server.account(MOBILE) == null && server.account("13987654321") != null);
    }

    /** 12 points given at 10:1 pay one credit to the chosen child; the Mine tab and the record show 10 less. */
    @Test
    public void givingCreditsPaysWholeUnitsAndIsRecorded() throws Exception {
        // addAccount returns the sign-in reply, and its access_token authorises the direct call
        // below.
        String token = server.addAccount(MOBILE, ServerStandIn.md5("secret1")).get("access_token").toString();
        // Binds the tablet to the account over HTTP with that token before the app starts, so the
        // give-credits list has a child to choose. The rbmanager.server property holds the
        // server's base address, and the header picks the API host that answers.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().header("X-Original-Host", ServerStandIn.API).url(
                System.getProperty("rbmanager.server") + "/api/parent_control/device_bind?imei=86012345678901&token=" + token).build()).execute().close();
        // Worked numbers: 35 points, 12 given at 10 points per credit. That is one whole credit,
        // which costs 10, leaving 25. The remaining 2 are not taken.
        server.account(MOBILE).score = 35;
        MainActivity main = mineTab();
        row(main, "赚取学分");
        ScoreActivity score = next(ScoreActivity.class);
        touch(root(score), "赠送积分");
        GiveScoreActivity give = next(GiveScoreActivity.class);
        // The row's button is only reachable after list(...) lays the list out, so the wait checks
        // both the child's name and the button's visibility.
        until(() -> shown(give.findViewById(R.id.recyclerview), "小明") != null
                && list(give.findViewById(android.R.id.content), R.id.recyclerview).getChildAt(0).findViewById(R.id.btn_transfer).isShown());
        touch(root(give), "转赠");
        // The amount dialog is shown after the tap. The wait ends once its score field exists.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_score_id) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_score_id)).setText("12");
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertToast("转赠学分成功");
        // 35 - 10 = 25 on the server, which confirms only the whole credit was paid.
        assertEquals(25, server.account(MOBILE).score);
        // The Mine tab refreshes its credit total without being reopened.
        until(() -> shown(mine(main), "25学分") != null);
        touch(root(score), R.id.img_score_detailed);
        ScoreDetailedActivity details = next(ScoreDetailedActivity.class);
        until(() -> shown(details.findViewById(R.id.recyclerview), "赠送学分给小明") != null);
        // The record lists the gift as -10, the points actually taken, not the 12 typed.
        assertTrue(shown(details.findViewById(R.id.recyclerview), "-10") != null);
    }

    /** Paged lists ask for the next page: 12 collections (the data's 2 and 10 more) come in two pages, each once. */
    @Test
    public void collectedArticlesLoadPageByPage() throws Exception {
        // The JsonArray is taken from the server's data and changed in place, so the added items
        // are served by the collections endpoint.
        com.google.gson.JsonArray all = server.data("mine").getAsJsonArray("collections");
        // Ten copies added to the 2 existing items give 12 in all, which needs more than one page.
        for (int i = 1; i <= 10; i++) {
            // deepCopy keeps the retitled copy from changing the first item's own title.
            com.google.gson.JsonObject more = all.get(0).getAsJsonObject().deepCopy();
            more.addProperty("title", "收藏文章" + i);
            all.add(more);
        }
        MainActivity main = mineTab();
        touch(mine(main), "个人主页");
        PersonnalActivity personal = next(PersonnalActivity.class);
        RecyclerView rows = personal.findViewById(R.id.recyclerview);
        // The last added title appearing and a second call to the collections endpoint show the
        // next page was asked for and shown.
        until(() -> shown(rows, "收藏文章10") != null && server.calls("/api/my_collect_articles").size() >= 2);
        // All 12 items are in the adapter, with no page added twice.
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        // The second call asked for page "2". Parameters are recorded as strings.
        assertEquals("2", server.calls("/api/my_collect_articles").get(1).get("page"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        MainActivity main = mineTab();
        row(main, "帮助与反馈");
        HelpHotListActivity help = next(HelpHotListActivity.class);
        // The help screen loads its list before the feedback row is used.
        until(() -> !server.calls("/api/help_center").isEmpty());
        touch(root(help), "意见反馈");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        type(feedback, R.id.edittext, "平板连不上网");
        touch(root(feedback), "提交");
        until(() -> !server.calls("/api/feedback_question").isEmpty());
        // The first feedback request carries the typed text as its question parameter.
        assertEquals("平板连不上网", server.calls("/api/feedback_question").get(0).get("question"));
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheUpdate() throws Exception {
        MainActivity main = mineTab();
        row(main, "设置");
        SettingActivity settings = next(SettingActivity.class);
        // Settings is searched from its content view, and the row with this label opens the
        // version screen.
        VersionActivity version = enter(settings.findViewById(android.R.id.content), "版本信息", VersionActivity.class);
        touch(version.getWindow().getDecorView(), "检查更新");
        // The release in the server's data is not newer than the app, so the check reports that
        // this is the latest version.
        assertToast("已是最新版本！");

        // A versionCode of Integer.MAX_VALUE is higher than any installed one, so the next check
        // must offer the update.
        server.data("mine").getAsJsonObject("release").addProperty("versionCode", Integer.MAX_VALUE);
        touch(version.getWindow().getDecorView(), "检查更新");
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View update = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The positive button is tapped by the label it currently shows, which is read from the
        // view rather than written out here.
        touch(update, text(update, R.id.rb_app_update_positive_btn));
        // A one-element array lets the lambda store the intent, because locals captured by a
        // lambda must be effectively final.
        Intent[] install = new Intent[1];
        // Each round takes and discards one started intent, until an ACTION_VIEW intent turns up.
        // Other intents started along the way are skipped.
        until(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        // The install intent carries the Android package MIME type, so it is the downloaded APK
        // being opened.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK was downloaded exactly once.
        assertEquals(1, server.calls("/apk/com.dralatro.rbmanager.apk").size());
    }

    @Test
    public void settingsLockPasswordAsksForANewPassword() throws Exception {
        MainActivity main = mineTab();
        row(main, "设置");
        SettingActivity settings = next(SettingActivity.class);
        touch(root(settings), R.id.switch_button);   // the first row's switch: 锁屏密码
        SetLockPwdActivity lock = next(SetLockPwdActivity.class);
        // The default of -1 tells a missing extra apart from a wrong value. Type 1 is what the
        // lock-password switch sends.
        assertEquals(1, lock.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void signedInElsewhereLeadsBackToLogin() throws Exception {
        mineTab();   // the app in front (as the system reports its tasks), when the push service shows the offline notice
        // A running task whose base activity is MainActivity makes the app look as if it is in
        // front when the system's task list is read.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.baseActivity = new android.content.ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class)).setTasks(java.util.List.of(task));
        // The notification-shown broadcast is limited to this app's package. Its custom_content
        // JSON carries type 8 and the other device's name, which the offline notice shows.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.android.tpush.action.NOTIFICATION_SHOWED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("title", "下线通知")
                .putExtra("content", "账号在其他设备登录").putExtra("custom_content",
                        "{\"type\":8,\"device_name\":\"iPhone\",\"device_id\":\"other-phone\",\"last_check\":1765000000}"));
        OfflineNotifActivity notice = next(OfflineNotifActivity.class);
        // The notice text includes the device_name from the broadcast.
        assertTrue(text(notice, R.id.tv_desc_id).contains("iPhone"));
        touch(root(notice), "确定");
        // Confirming the notice leads to the login screen.
        next(LoginActivity.class);
    }

    /** Touches the check-in's record picture and hands back this clip as the phone's camera does. */
    private static void record(DaKaDetailActivity daka, File clip) throws InterruptedException {
        // Tapping the record picture starts the capture for result. The capture must be the
        // activity's next unconsumed for-result start, or the checks below fail.
        touch(root(daka), R.id.iv_take_video);
        ShadowActivity.IntentForResult camera = shadowOf(daka).getNextStartedActivityForResult();
        // The action check fails the test if the tap started anything other than a video capture.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.getAction());
        // The clip comes back as a file Uri, as a camera app would return it.
        shadowOf(daka).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // With a clip held, the preview shows and the record picture hides. The other tests rely
        // on this state before publishing.
        assertTrue(daka.findViewById(R.id.iv_show_photo).isShown() && !daka.findViewById(R.id.iv_take_video).isShown());
    }

    @Test
    public void eventSquareAndAVideoCheckInFromTheMineTab() throws Exception {
        MainActivity main = mineTab();
        row(main, "活动广场");
        EventSquareActivity square = next(EventSquareActivity.class);
        // The event list holds exactly one item, the ongoing event from the server's data.
        until(() -> ((RecyclerView) square.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        assertTrue(shown(root(square), "亲子共读周") != null && shown(root(square), "限时免费") != null);   // the ongoing event

        row(main, "赚取学分");
        ScoreActivity score = next(ScoreActivity.class);
        // The check-in task's 去完成 button opens the same detail screen that the Mine tab's header
        // opens.
        touch(task(score, "每日打卡"), "去完成");
        DaKaDetailActivity daka = next(DaKaDetailActivity.class);
        // Both templates from the server must be listed before one can be tapped.
        until(() -> ((RecyclerView) daka.findViewById(R.id.rv_template)).getAdapter().getItemCount() == 2);
        touch(root(daka), "运动");   // a template
        // Tapping a template fills the content box with that template's text.
        assertEquals("今天跳绳500下。", text(daka, R.id.et_daka_content));

        // a video from the camera: seen, removed (nothing left to publish), then taken again
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File clip = new File(daka.getCacheDir(), "跳绳.mp4");   // a name in Chinese, sent URL-encoded
        // These bytes are compared at the end with the file that the preview plays, so the video
        // downloaded later must be this same file.
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 0x18, 'f', 't', 'y', 'p', (byte) 0xff, (byte) 0xc3, (byte) 0x80, 'm', 'p', '4', '2'});
        record(daka, clip);
        touch(root(daka), R.id.iv_show_photo);
        assertEquals(Uri.parse(clip.getPath()), next(VideoPreviewActivity.class).getIntent().getParcelableExtra("video"));
        touch(root(daka), R.id.iv_delphoto_id);
        // Removing the clip hides its preview, which leaves nothing to publish.
        assertFalse(daka.findViewById(R.id.iv_show_photo).isShown());
        touch(root(daka), "发布");
        // Publishing with no clip is refused by the screen with this toast.
        assertToast("请先拍照");
        record(daka, clip);
        // published, its data reaches the screen (which keeps the uploaded address for a recording it knows), and the
        // share card, once its picture is in, goes to a WeChat chat
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(AddDailyMarkBean.DataBean.class));
        touch(root(daka), "发布");
        assertToast("打卡成功");
        until(() -> daka.getSupportFragmentManager().findFragmentByTag("daka_share_dialog") != null);
        View card = ((DakaShareDialog) daka.getSupportFragmentManager().findFragmentByTag("daka_share_dialog"))
                .getDialog().getWindow().getDecorView();
        assertTrue(findText(card, "微信好友") != null && findText(card, "朋友圈") != null);
        while (shadowOf(app).getNextStartedActivity() != null) ;   // the camera's, taken above
        until(() -> {
            try {
                touch(card, "微信好友");
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        // The share starts an activity in the package com.tencent.mm.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // The detail screen finishes after sharing.
        until(daka::isFinishing);

        // the calendar, as the service page opens it, downloads the mark's video (FileDownloader's service bound here)
        // and plays it once it is in
        FileDownloadService.SeparateProcessService downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                downloads.onBind(null));
        // Switches to the 服务 tab, whose fragment is at index 3 in mFragments.
        touch(root(main), "服务");
        ((PublicAndroidInterface) shadowOf(((PublicWebFragment) main.mFragments.get(3)).mAgentWeb.getWebCreator().getWebView())
                .getJavascriptInterface("android")).callAndroidToOpenNewPage("{\"tab_type\":1,\"path\":\"native://calendarSign\"}");
        // The calendar is opened by calling the JavaScript interface registered as android on the
        // service tab's WebView directly, with the JSON the page would send.
        DakaCalendarActivity calendar = next(DakaCalendarActivity.class);
        VideoPreviewActivity played = enter(root(calendar), R.id.iv_daka_content, VideoPreviewActivity.class);   // 视频在下载中 till then
        // The player is the first child of the ll_vv_id container.
        VideoView video = (VideoView) ((ViewGroup) played.findViewById(R.id.ll_vv_id)).getChildAt(0);
        // ShadowVideoView records START once the screen asks the video to play.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // The played path holds the same bytes as the recorded clip, so the video went up with the
        // mark and came back down.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(Paths.get(shadowOf(video).getVideoURIString())));
    }

    @Test
    public void checkInRulesThatFailedToLoadLoadOnRetry() throws Exception {
        MainActivity main = mineTab();
        touch(mine(main), R.id.rl_layout_daka);   // the 打卡 header, before its data
        // The detail screen only opens once the header shows the not-checked-in text.
        until(() -> main.getString(R.string.text_not_daka).equals(text(mine(main), R.id.tv_if_daka)));
        DaKaDetailActivity daka = enter(mine(main), R.id.rl_layout_daka, DaKaDetailActivity.class);
        // route installs a handler that answers 500 and returns the route it replaced, which is
        // kept as urls.
        ServerStandIn.Route urls = server.route(ServerStandIn.API, "/api/get_web_url", c -> 500);   // the first load fails
        com.dralatro.rbmanager.modeule.daka.activity.DakaRuleActivity rules = enter(root(daka), "打卡规则",
                com.dralatro.rbmanager.modeule.daka.activity.DakaRuleActivity.class);
        // The failed load shows the failure container with its retry button.
        until(() -> rules.findViewById(R.id.fail_container).isShown());
        // Putting the saved route back lets the retry get the real reply.
        server.route(ServerStandIn.API, "/api/get_web_url", urls);
        touch(root(rules), "重试");
        // After a successful retry, the content container takes the failure container's place.
        until(() -> rules.findViewById(R.id.content_container).isShown());
        // The AgentWeb instance is read from the private field mAgentWeb by reflection, because
        // the screen offers no getter.
        com.just.agentweb.AgentWeb web = org.robolectric.util.ReflectionHelpers.getField(rules, "mAgentWeb");
        // The WebView's last loaded address is the rule page address returned by the restored
        // route.
        assertEquals("https://h5-yx.example/daka/rule", shadowOf(web.getWebCreator().getWebView()).getLastLoadedUrl());
    }

    /** Signing in shows the new total on the credits screen itself, not only on the Mine tab. */
    @Test
    public void signingInShowsTheNewTotal() throws Exception {
        MainActivity main = mineTab();
        row(main, "赚取学分");
        ScoreActivity score = next(ScoreActivity.class);
        // Waiting for 签到 ensures the credits reply has arrived before the tap.
        until(() -> "签到".contentEquals(((TextView) score.findViewById(R.id.btn_signin)).getText()));
        touch(root(score), "签到");
        // The credits screen's own total reads 5 after one sign-in, so it updates without being
        // reopened.
        until(() -> "5".contentEquals(((TextView) score.findViewById(R.id.tv_score)).getText()));
    }

    /** The credit record asks for each next page once, till one comes back empty: 24 records, pages of 10. */
    @Test
    public void creditRecordLoadsEveryPage() throws Exception {
        String token = server.addAccount(MOBILE, ServerStandIn.md5("secret1")).get("access_token").toString();
        // Binds the tablet to the account through the call helper before any credits are given.
        call(token, "device_bind?imei=" + TABLET);
        // 240 points is exactly enough for 24 gifts of 10, one credit each.
        server.account(MOBILE).score = 240;
        // Each gift of 10 points pays one whole credit and writes one record: 24 records, with 240
        // - 24 x 10 = 0 points left.
        for (int i = 0; i < 24; i++) {   // one credit given 24 times: 24 records
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().header("X-Original-Host", ServerStandIn.API).url(
                    System.getProperty("rbmanager.server") + "/api/credit/give_score?score=10&receiver_uid="
                            + server.account(MOBILE).devices.get(0).get("uid") + "&token=" + token).build()).execute().close();
        }
        MainActivity main = mineTab();
        row(main, "赚取学分");
        touch(root(next(ScoreActivity.class)), R.id.img_score_detailed);
        ScoreDetailedActivity details = next(ScoreDetailedActivity.class);
        RecyclerView rows = details.findViewById(R.id.recyclerview);
        // The no-more-data footer only appears after a page comes back with no records.
        until(() -> shown(root(details), "没有更多的数据") != null);   // laid out whole: scrolled to the end, page by page
        assertEquals(24, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        // The offset advances by the number of records received. Pages return 10, 10 and 4
        // records, so the offsets are 0, 10, 20 and 24, and the fourth request returns nothing.
        assertEquals(List.of("0", "10", "20", "24"), server.calls("/api/credit/detail_list").stream().map(c -> c.get("offset")).toList());
    }

    /** A photo the parent cancels leaves the avatar as it was when the profile is saved. */
    @Test
    public void aCancelledPhotoKeepsTheAvatar() throws Exception {
        MainActivity main = mineTab();
        touch(mine(main), "个人主页");
        PersonnalActivity personal = next(PersonnalActivity.class);
        touch(personal.getWindow().getDecorView(), "编辑资料");
        EditPersonalInfoActivity edit = next(EditPersonalInfoActivity.class);
        type(edit, R.id.nick_name, "李爸爸");
        // Only the camera is granted, because the 拍照 option needs nothing else.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        while (shadowOf(edit).getNextStartedActivityForResult() != null) ;   // the screens opened so far
        touch(root(edit), R.id.head_image);
        // The chooser's 拍照 option starts the camera for result.
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // a list row clicks once its press shows
        // A cancelled result with null data must leave the avatar as it was.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The stored avatar is read before saving, so it can be compared after the save reaches
        // the server.
        String avatar = server.account(MOBILE).avatar;
        touch(root(edit), "保存");
        until(() -> "李爸爸".equals(server.account(MOBILE).realname));
        // Saving sent the new nickname, but the avatar stayed the same.
        assertEquals(avatar, server.account(MOBILE).avatar);
    }
}
