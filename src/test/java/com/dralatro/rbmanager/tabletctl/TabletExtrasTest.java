/*
 * Robolectric tests open each remaining tablet control screen from its grid item on the tablet
 * home and drive it through its visible UI. After each action they check the parameters of the
 * newest matching request that server recorded under the parent-control path. Helpers here build
 * on what Flow provides. untilLaidOut advances the main looper in 20 ms steps and lays out
 * recycler views at full length on every poll, so rows far down a list exist before they are
 * searched or touched. Several tests depend on order: a screen's reload must settle before the
 * next touch, and dialogs are read as the latest one shown.
 */
package com.dralatro.rbmanager.tabletctl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.modeule.applet.activity.LiteApplyActivity;
import com.dralatro.rbmanager.modeule.applet.activity.LiteProgramActivity;
import com.dralatro.rbmanager.modeule.applet.activity.LiteWhiteActivity;
import com.dralatro.rbmanager.modeule.browser.activity.BrowserActivity;
import com.dralatro.rbmanager.modeule.browser.activity.BrowserHisActivity;
import com.dralatro.rbmanager.modeule.browser.activity.WebsiteApproveActivity;
import com.dralatro.rbmanager.modeule.browser.activity.WhiteNewActivity;
import com.dralatro.rbmanager.modeule.browser.fragment.BrowserApplyFragment;
import com.dralatro.rbmanager.modeule.browser.fragment.BrowserWhiteFragment;
import com.dralatro.rbmanager.modeule.location.LocationMapActivity;
import com.dralatro.rbmanager.modeule.screenshot.ScreenHisActivity;
import com.dralatro.rbmanager.modeule.screenshot.ScreenShotActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.EyesCareNewActivity;
import com.dralatro.rbmanager.ui.activity.HomeMoreActivity;
import com.dralatro.rbmanager.ui.activity.password.PasswordChangeActivity;
import com.dralatro.rbmanager.ui.activity.password.PasswordRecordActivity;
import com.dralatro.rbmanager.ui.activity.password.PasswordchangelistActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/** The remaining control screens of the tablet home's grid, each opened from its grid item. */
@RunWith(RobolectricTestRunner.class)
public class TabletExtrasTest extends Flow {

    /**
     * Path prefix for every endpoint name given to last and server.calls here, so
     * "set_lite_app_level" is looked up as the full parent-control path.
     */
    private static final String PC = "/api/parent_control/";

    /**
     * Opens the tablet home for TABLET; the eye-care test keeps the returned view and opens its
     * screen from it more than once.
     */
    private View home() throws Exception {
        return tabletHome(TABLET);
    }

    /**
     * Thin alias over enter: title is the grid item's text, taken from Constant.appControlArray by
     * index, and the activity comes back as type A.
     */
    private <A extends Activity> A grid(View home, String title, Class<A> type) throws Exception {
        return enter(home, title, type);
    }

    /** Lays out a list and the lists inside its rows at full length, so that every grid item has its view. */
    private static void layOut(View v) {
        // Only recycler views are measured, at exactly 1080 by 8000 pixels, so a long list binds
        // rows far below what a screen would show; other views keep their size.
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 8000);
        }
        // Recurses into every child, including the rows of a list just laid out, so lists nested
        // inside rows get the same full length.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOut(((ViewGroup) v).getChildAt(i));
    }

    /** Waits for what a reply shows, letting the screen's own delays run and its lists lay out. */
    private static void untilLaidOut(View root, java.util.function.BooleanSupplier shown) throws InterruptedException {
        // Each poll first advances the main looper by 20 ms of simulated time so the screen's
        // delayed work runs, then lays out again, and only then tests the condition.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            layOut(root);
            return shown.getAsBoolean();
        });
    }

    /** Touches this word once its list row is laid out. */
    private static void tapWhenShown(View root, String word) throws InterruptedException {
        // Waits first because a row's word is not in the view tree until its list has been laid
        // out.
        untilLaidOut(root, () -> shows(root, word));
        touch(root, word);
    }

    /** The page once a level change is answered: its progress dialog ("progress") closed and the reload it starts
     *  done (the refresh spinner stopped). */
    private static boolean settled(LiteProgramActivity lite) {
        // Both must hold; checking only the dialog would let the next touch land while the page is
        // still refreshing from the change.
        return lite.getSupportFragmentManager().findFragmentByTag("progress") == null
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) lite.findViewById(R.id.swiperefreshlayout)).isRefreshing();
    }

    /** Confirms the question the screen asks last. */
    private static void confirm(String word) throws InterruptedException {
        // Waits for a dialog that is showing, since the latest dialog may be null or an earlier,
        // dismissed one when the question is posted.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Searches only the dialog's decor view, so the same word on the screen beneath is not
        // touched instead.
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), word);
    }

    /**
     * Collects, depth first, every text view whose text equals text exactly and is shown up its
     * parent chain; a hidden view is skipped but its children are still walked.
     */
    private static void withText(View v, String text, List<View> into) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withText(((ViewGroup) v).getChildAt(i), text, into);
        }
    }

    /**
     * True when at least one visible text view matches the whole text; partial matches do not
     * count.
     */
    private static boolean shows(View root, String text) {
        List<View> found = new ArrayList<>();
        withText(root, text, found);
        return !found.isEmpty();
    }

    /**
     * Waits until at least one call to PC + name exists, then returns the newest; older calls stay
     * recorded, so tests that must tell a new call from an old one compare counts with
     * server.calls.
     */
    private ServerStandIn.Call last(String name) throws Exception {
        until(() -> !server.calls(PC + name).isEmpty());
        List<ServerStandIn.Call> calls = server.calls(PC + name);
        return calls.get(calls.size() - 1);
    }

    /** The items listed in this tab of a pager (its empty view aside). */
    private static int rows(androidx.fragment.app.FragmentActivity a, Class<?> tab) {
        // Takes the first attached fragment whose class is exactly tab (a subclass does not match)
        // and counts its adapter's data list, which leaves out the empty view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerview);
                return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
            }
        }
        // -1 when no fragment of that class is attached, a value no expected count equals.
        return -1;
    }

    private static int rows(Activity a, int recyclerId) {
        RecyclerView list = a.findViewById(recyclerId);
        // Counts adapter items, so header rows count too; a list with no adapter yet reads 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void eyeCareShowsTheTabletsSettingsAndSavesAChange() throws Exception {
        server.data("tablet_reports").getAsJsonObject("display").getAsJsonObject("details").addProperty("enable_custom_settings", 1);   // sends the reminder's radios
        View home = home();
        EyesCareNewActivity eyes = grid(home, Constant.appControlArray[7], EyesCareNewActivity.class);
        SwitchButton warm = eyes.findViewById(R.id.switch_warm_mode);
        until(() -> eyes.findViewById(R.id.content_container).getVisibility() == View.VISIBLE && warm.isChecked());
        TabletControlTest.flip(root(eyes), "护眼模式");
        // Checked before any choice is touched, while the tablet's own reminder setting still
        // applies.
        assertNull(findText(root(eyes), "小弹窗"));   // under 强提醒, as the tablet starts, the custom reminder's choices are hidden
        for (String choice : new String[]{"高灵敏度", "自定义", "小弹窗", "无提示音"}) touch(root(eyes), choice);   // one of each group
        touch(root(eyes), "保存");
        ServerStandIn.Call set = last("set_display_status");
        // status stays 1 because only one feature was flipped, not the master switch; details is a
        // JSON string, checked by substring.
        assertEquals("1", set.get("status"));
        assertTrue(set.get("details").contains("\"switch_warm_mode\":false"));
        // The details string is the assertion message, so a failure prints the whole JSON; the two
        // type values are what the test expects after the choices touched above.
        assertTrue(set.get("details"), set.get("details").contains("\"type_dis\":1") && set.get("details").contains("\"type_info\":2"));
        // Saving finishes the screen; the loop below then opens new ones from the same home view.
        until(eyes::isFinishing);
        for (boolean on : new boolean[]{false, true}) {   // the master 护眼卫士 switched off, then on, sets every feature with it
            EyesCareNewActivity again = grid(home, Constant.appControlArray[7], EyesCareNewActivity.class);
            // Waits until the master switch is the opposite of on, so the flip makes it equal to
            // on: first pass checked to unchecked, second pass back again.
            until(() -> again.findViewById(R.id.content_container).getVisibility() == View.VISIBLE
                    && ((SwitchButton) again.findViewById(R.id.switch_total)).isChecked() != on);
            TabletControlTest.flip(root(again), "护眼卫士");
            // Counting saves before the touch lets the wait below see this save; last alone would
            // return the previous one at once.
            int saves = server.calls(PC + "set_display_status").size();
            touch(root(again), "保存");
            until(() -> server.calls(PC + "set_display_status").size() > saves);
            ServerStandIn.Call save = last("set_display_status");
            // status mirrors the master switch: "0" when turned off, "1" when turned on.
            assertEquals(on ? "1" : "0", save.get("status"));
            // Each of the eight feature switches in details must equal on, e.g.
            // "switch_shake":false on the first pass.
            for (String k : "warm_mode proximity overturn shake bright rest exercise notice".split(" ")) {
                assertTrue(save.get("details"), save.get("details").contains("\"switch_" + k + "\":" + on));
            }
            // Face detection is sent as the number 1 or 0, not as a boolean.
            assertTrue(save.get("details"), save.get("details").contains("\"enable_magic_facedetect\":" + (on ? 1 : 0)));
            until(again::isFinishing);
        }
    }

    /** A batch plan's eye-care function shows the tablet's settings to copy (warm mode on), read-only; a tablet without
     *  custom settings gets no reminder choices. */
    @Test
    public void eyeCareInABatchPlanIsReadOnly() throws Exception {
        EyesCareNewActivity eyes = planFunction(home(), "护眼卫士", EyesCareNewActivity.class);
        SwitchButton warm = eyes.findViewById(R.id.switch_warm_mode);
        until(() -> eyes.findViewById(R.id.content_container).getVisibility() == View.VISIBLE && warm.isChecked());
        // The settings shown come from a display_status request for TABLET.
        assertEquals(TABLET, last("display_status").get("imei"));
        // Read-only shows as a disabled switch and a hidden save button.
        assertFalse(warm.isEnabled());
        assertEquals(View.GONE, eyes.findViewById(R.id.btn_save).getVisibility());
        // With no custom settings on this tablet, no reminder choice is shown, not even one that
        // would be selected.
        for (String choice : new String[]{"高灵敏度", "强提醒", "大弹窗", "有提示音"}) assertNull(choice, findText(root(eyes), choice));
    }

    @Test
    public void devicePasswordIsChangedAndItsUseShown() throws Exception {
        PasswordchangelistActivity list = grid(home(), Constant.appControlArray[4], PasswordchangelistActivity.class);
        touch(root(list), "修改密码");
        PasswordChangeActivity change = next(PasswordChangeActivity.class);
        touch(root(change), "复杂密码");   // from the six-digit code to a complex password
        // The complex-password fields appear only after that choice.
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_complex_id).getVisibility());
        ((EditText) change.findViewById(R.id.layout_code).findViewById(R.id.et_code)).setText("abc12345");
        ((EditText) change.findViewById(R.id.layout_code_confirm).findViewById(R.id.et_code)).setText("abc12399");
        // Both included layouts reuse the et_code id, so each field is found inside its own
        // layout; here the two entries differ and the screen refuses with a toast.
        touch(root(change), "确定");
        assertToast("输入的密码不相同，请重新输入");
        ((EditText) change.findViewById(R.id.layout_code_confirm).findViewById(R.id.et_code)).setText("abc12345");
        // Same text in both fields now, so the change is sent and confirmed by a toast.
        touch(root(change), "确定");
        assertToast("已修改平板端家长管理密码");
        ServerStandIn.Call set = last("update_password");
        assertEquals("abc12345", set.get("new_pwd"));
        // is_long_pwd "1" marks a complex password; the six-digit code in the next test sends "0".
        assertEquals("1", set.get("is_long_pwd"));

        // The list screen stays open under the change screen, and its record button opens the
        // history.
        touch(root(list), R.id.btn_record);
        PasswordRecordActivity records = next(PasswordRecordActivity.class);
        until(() -> rows(records, R.id.recyclerview) >= 3);   // each with the time it was typed
        // The layout pass is needed before the first row's time_text view exists; its text must
        // read as a date followed by hours and minutes.
        untilLaidOut(root(records), () -> ((TextView) records.findViewById(R.id.time_text)).getText().toString().matches("2024-05-0\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void simpleCodeIsTypedTwiceAndAMismatchStartsOver() throws Exception {
        PasswordchangelistActivity list = grid(home(), Constant.appControlArray[4], PasswordchangelistActivity.class);
        touch(root(list), "修改密码");
        PasswordChangeActivity change = next(PasswordChangeActivity.class);
        // The simple code field is the first child of the simple_password_id group.
        EditText code = (EditText) ((ViewGroup) change.findViewById(R.id.simple_password_id)).getChildAt(0);
        code.setText("123456");
        // The two setText calls act as the two entries; because they differ, the screen shows the
        // mismatch toast and the entry starts over.
        code.setText("123457");
        assertToast("密码不一致，请重新输入密码");
        // Started over, the same code entered twice is accepted.
        code.setText("246810");
        code.setText("246810");
        touch(root(change), "确定");
        ServerStandIn.Call set = last("update_password");
        assertEquals("246810", set.get("new_pwd"));
        // A six-digit code is sent with is_long_pwd "0".
        assertEquals("0", set.get("is_long_pwd"));
        until(change::isFinishing);
    }

    @Test
    public void deviceExtrasSwitchUsbReportTheTabletLostAndShutItDown() throws Exception {
        // The last entry of Constant.appControlArray opens the extras screen.
        HomeMoreActivity more = grid(home(), Constant.appControlArray[Constant.appControlArray.length - 1], HomeMoreActivity.class);
        // The USB switch is checked once the screen has loaded, so the flip turns it off and sends
        // status "0".
        until(() -> more.findViewById(R.id.switch_usb_sb) != null && ((SwitchButton) more.findViewById(R.id.switch_usb_sb)).isChecked());
        TabletControlTest.flip(root(more), "USB");
        assertEquals("0", last("change_usb_status").get("status"));
        until(() -> !((SwitchButton) more.findViewById(R.id.switch_usb_sb)).isChecked());

        TabletControlTest.flip(root(more), "挂失");
        // No wait comes before this, so the loss dialog must already be showing when the flip
        // returns.
        Dialog loss = ShadowDialog.getLatestDialog();
        ((EditText) loss.findViewById(R.id.et_msg_id)).setText("捡到请联系13800000091");
        touch(loss.getWindow().getDecorView(), "确定");
        assertToast("挂失成功");
        ServerStandIn.Call set = last("set_disable_mode");
        assertEquals("1", set.get("status"));
        assertEquals("捡到请联系13800000091", set.get("note"));
        // The loss switch sb_id ends up checked after the report succeeds.
        until(() -> ((SwitchButton) more.findViewById(R.id.sb_id)).isChecked());

        touch(root(more), "远程关机");
        // Shutdown asks first; its toast follows the confirmation.
        confirm("确定");
        assertToast("远程关机指令发送成功");
    }

    @Test
    public void miniProgramLevelIsSetAndARequestAllowed() throws Exception {
        LiteProgramActivity lite = grid(home(), Constant.appControlArray[2], LiteProgramActivity.class);
        View page = lite.getWindow().getDecorView();
        // Touching the level word sends the change; the level sent for it is "3".
        tapWhenShown(page, "高强度");
        assertEquals("3", last("set_lite_app_level").get("level"));
        untilLaidOut(page, () -> settled(lite));   // as on a phone, the next touch waits for the change's reload
        // Advanced mode (status 2) lists the applets the child asked for; the list reloads after the change.
        TabletControlTest.flip(page, "高级模式");
        // Counting calls tells the second change from the first, which last would return at once.
        until(() -> server.calls(PC + "set_lite_app_level").size() == 2);
        assertEquals("2", last("set_lite_app_level").get("status"));
        untilLaidOut(page, () -> settled(lite));
        untilLaidOut(page, () -> !shows(page, "高强度"));   // the simple mode's switch is off: its levels are hidden
        // Waits for the entry word because the reloaded page lays it out later.
        untilLaidOut(page, () -> findText(page, "申请名单") != null); touch(page, "申请名单");
        LiteApplyActivity apply = next(LiteApplyActivity.class);
        // Two requests are listed before one is allowed.
        assertEquals(2, rows(apply, R.id.recyclerview));
        tapWhenShown(apply.getWindow().getDecorView(), "允许");
        // applet_state "1" is the allowing answer, after which the list drops to one row.
        assertEquals("1", last("set_applet_state").get("applet_state"));
        until(() -> rows(apply, R.id.recyclerview) == 1);
        // The page reloads with the allowed applet in the whitelist, where one is then removed.
        untilLaidOut(page, () -> "2个".contentEquals(((TextView) page.findViewById(R.id.white_count_id)).getText()));
        touch(page, "白名单");
        LiteWhiteActivity white = next(LiteWhiteActivity.class);
        assertEquals(2, rows(white, R.id.recyclerview));
        tapWhenShown(white.getWindow().getDecorView(), "删除");
        // The delete on the first row sends that applet's id.
        assertEquals("wx0a9", last("delete_applet").get("applet_id"));
        until(() -> rows(white, R.id.recyclerview) == 1);
        untilLaidOut(page, () -> findText(page, "仅白名单") != null);
        TabletControlTest.flip(page, "仅白名单");   // advanced mode turned it on: off, any applet is allowed
        until(() -> server.calls(PC + "set_lite_app_level").size() == 3);
        // applet_limit "0" is the whitelist-only switch turned off.
        assertEquals("0", last("set_lite_app_level").get("applet_limit"));
        untilLaidOut(page, () -> settled(lite));
        touch(page, "QQ");   // the tab bar's word shows the QQ page, whose switch is then the one on screen
        TabletControlTest.flip(page, "开启小程序管控");
        until(() -> server.calls(PC + "set_lite_app_level").size() == 4);
        // The fourth change carries the QQ package name, which shows the switch flipped belongs to
        // the QQ tab.
        assertEquals("com.tencent.mobileqq", last("set_lite_app_level").get("pack_name"));
    }

    @Test
    public void browserRequestIsApprovedIntoTheWhitelistAndTodaysVisitsShown() throws Exception {
        BrowserActivity browser = grid(home(), Constant.appControlArray[13], BrowserActivity.class);
        View tabs = browser.getWindow().getDecorView();
        // The child's request is previewed, allowed there, and the answer handed back to the list.
        tapWhenShown(tabs, "审批");
        WebsiteApproveActivity preview = next(WebsiteApproveActivity.class);
        // The preview receives the requested address as its url extra.
        assertEquals("https://kids-wiki.example/", preview.getIntent().getStringExtra("url"));
        // Robolectric does not deliver the preview's result by itself, so the for-result intent is
        // taken here and the result is handed back by hand once the preview answers.
        ShadowActivity.IntentForResult asked = shadowOf(browser).getNextStartedActivityForResult();
        touch(root(preview), "允许");
        shadowOf(browser).receiveResult(asked.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals("1", last("browser/handle_site_apply").get("status"));
        // After approval the whitelist tab lists two sites and the request tab none.
        untilLaidOut(tabs, () -> rows(browser, BrowserWhiteFragment.class) == 2 && rows(browser, BrowserApplyFragment.class) == 0);
        // A site added by hand joins the list; the first one is then removed.
        touch(tabs, "白名单");   // its whitelist tab: the pager scrolls there as frames are drawn
        // Forty frames of 20 ms each, about 800 ms, are each drawn onto an off-screen 1080 by 1920
        // bitmap, giving the pager's scroll frames and time to finish.
        for (int i = 0; i < 40; i++) { tabs.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888))); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); }
        touch(tabs, "添加网址");
        WhiteNewActivity add = next(WhiteNewActivity.class);
        type(add, R.id.et_browser_name, "数学乐园");
        type(add, R.id.et_browser_web, "math example");
        touch(root(add), "添加");
        // An entry that is not a web address is refused with this toast before a proper address is
        // typed.
        assertToast("请输入正确的网址");
        type(add, R.id.et_browser_web, "https://math.example/");
        touch(root(add), "添加");
        assertEquals("https://math.example/", last("browser/add_whitelist").get("url"));
        until(add::isFinishing);
        // Three sites, with the new name visible, before the first row is deleted.
        untilLaidOut(tabs, () -> rows(browser, BrowserWhiteFragment.class) == 3 && shows(tabs, "数学乐园"));
        tapWhenShown(tabs, "删除");
        // This delete asks with 确认 rather than 确定, so confirm is given that word.
        confirm("确认");
        assertEquals("12", last("browser/del_whitelist").get("id"));
        untilLaidOut(tabs, () -> rows(browser, BrowserWhiteFragment.class) == 2);
        touch(root(browser), "浏览记录");
        BrowserHisActivity his = next(BrowserHisActivity.class);
        View visits = his.getWindow().getDecorView();
        // One visit is listed, with its site name shown.
        untilLaidOut(visits, () -> rows(his, R.id.recyclerview) == 1 && shows(visits, "学习园地"));
    }

    @Test
    public void browserScreenRebuiltByTheSystemStillApprovesTheChildsRequest() throws Exception {
        // recreate and get, from Robolectric's activity controller, rebuild the activity and
        // return the new instance, which is used from here on.
        BrowserActivity browser = entered(home(), Constant.appControlArray[13], BrowserActivity.class)
                .recreate().get();   // the system rebuilt the screen, e.g. on a rotation
        View tabs = browser.getWindow().getDecorView();
        tapWhenShown(tabs, "审批");   // the child's request, listed again
        WebsiteApproveActivity preview = next(WebsiteApproveActivity.class);
        ShadowActivity.IntentForResult asked = shadowOf(browser).getNextStartedActivityForResult();
        touch(root(preview), "允许");
        shadowOf(browser).receiveResult(asked.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // The approval carries the tablet's imei, so the rebuilt screen still knows its device.
        assertEquals(TABLET, last("browser/handle_site_apply").get("imei"));
        untilLaidOut(tabs, () -> rows(browser, BrowserWhiteFragment.class) == 2 && rows(browser, BrowserApplyFragment.class) == 0);
    }

    @Test
    public void screenshotIsTakenAndTheWeeksHistoryGroupedByDateThenCleared() throws Exception {
        ScreenShotActivity shot = grid(home(), Constant.appControlArray[6], ScreenShotActivity.class);
        // mOnline is private and is read by reflection; the shot button is pressed only after it
        // reads true.
        java.lang.reflect.Field online = ScreenShotActivity.class.getDeclaredField("mOnline");
        online.setAccessible(true);
        // The lambda cannot throw checked exceptions, so IllegalAccessException is rethrown
        // unchecked.
        until(() -> { try { return online.getBoolean(shot); } catch (IllegalAccessException e) { throw new IllegalStateException(e); } });
        touch(root(shot), R.id.btn_screenshot);
        // The app name shown with the shot is the sign that it has loaded.
        until(() -> "同步课堂".contentEquals(((TextView) shot.findViewById(R.id.app_name)).getText()));
        assertFalse(shows(root(shot), "重试"));   // loaded: no retry
        touch(root(shot), "截屏记录");
        ScreenHisActivity his = next(ScreenHisActivity.class);
        // Today: the shot just taken and one from this morning; yesterday: two. Each date has its header row.
        until(() -> rows(his, R.id.recyclerview) == 6);
        touch(root(his), "清除历史");
        confirm("确定");
        // Only waits for the delete request; the returned call is not used.
        last("screenshot/del_history");
        View list = his.getWindow().getDecorView();
        // Once cleared, the list shows its empty message.
        untilLaidOut(list, () -> shows(list, "无截屏数据"));
    }

    @Test
    public void locateShowsThePlaceTurnsTheFenceOnAndReportsLossWithAPhone() throws Exception {
        // a family with two tablets: choosing one on the switch-device screen asks whether it is online
        call(signIn("13812345678"), "device_bind?imei=86012345678902");
        View home = home();
        touch(home, "切换设备");
        // The device is chosen by its name on the group screen.
        touch(root(next(com.dralatro.rbmanager.ui.activity.group.GroupActivity.class)), "小明");
        until(() -> com.dralatro.rbmanager.util.PreUtils.getInt("pad_online", 0) == 1);   // the server's answer kept
        LocationMapActivity map = grid(home, Constant.appControlArray[5], LocationMapActivity.class);
        // Waits for the location request before the map is read.
        last("location_now");
        until(() -> {
            // The title and snippet are looked up inside bmapView.
            TextView title = map.findViewById(R.id.bmapView).findViewById(R.id.title);
            return title != null && "岳麓书院附近".contentEquals(title.getText());
        });
        TextView where = map.findViewById(R.id.bmapView).findViewById(R.id.snippet);
        // The snippet need only contain the district, so more address text does not fail the
        // check.
        assertTrue(where.getText().toString().contains("长沙市岳麓区"));

        TabletControlTest.flip(root(map), "智能围栏");   // the fence, with its prompt confirmed
        // Waits for the fence prompt, recognised by its commit button, since another dialog may be
        // the latest until it shows.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit) != null);
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("1", last("set_alert").get("status"));
        until(() -> ((SwitchButton) map.findViewById(R.id.switch_alert)).isChecked());
        touch(root(map), "刷新定位");
        // The refresh makes a second location_now call.
        until(() -> server.calls(PC + "location_now").size() == 2);

        TabletControlTest.flip(root(map), "挂失");
        // This loss dialog has separate content and phone fields, unlike the single note on the
        // extras screen.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_loss_content) != null);
        Dialog loss = ShadowDialog.getLatestDialog();
        ((EditText) loss.findViewById(R.id.et_loss_content)).setText("请归还");
        ((EditText) loss.findViewById(R.id.et_loss_phone)).setText("13800000091");
        touch(loss.getWindow().getDecorView(), "提交");
        // The note sent is the content followed directly by the phone, with nothing between.
        assertEquals("请归还13800000091", last("set_disable_mode").get("note"));
        until(() -> ((SwitchButton) map.findViewById(R.id.switch_loss)).isChecked());
    }

    /** Words typed into the middle of the loss note past its 30 characters are refused; the note keeps its own. */
    @Test
    public void lossNoteRefusesWordsTypedInItsMiddlePastTheLimit() throws Exception {
        HomeMoreActivity more = grid(home(), Constant.appControlArray[Constant.appControlArray.length - 1], HomeMoreActivity.class);
        until(() -> more.findViewById(R.id.switch_usb_sb) != null && ((SwitchButton) more.findViewById(R.id.switch_usb_sb)).isChecked());
        TabletControlTest.flip(root(more), "挂失");
        Dialog loss = ShadowDialog.getLatestDialog();
        EditText note = loss.findViewById(R.id.et_msg_id);
        note.setText("捡到请联系13800000091");
        note.getText().insert(5, "，好心人请您尽快和我们联系谢谢");   // 16 + 15 characters, typed after 联系
        // Together the two parts would make 31 characters, past the limit of 30, so the whole
        // insert is refused and the original 16 stay.
        assertEquals("捡到请联系13800000091", note.getText().toString());
        touch(loss.getWindow().getDecorView(), "确定");
        assertToast("挂失成功");
        assertEquals("捡到请联系13800000091", last("set_disable_mode").get("note"));
    }

    @Test
    public void anEmptyRequestListWhoseLoadFailsStaysOpen() throws Exception {
        server.data("tablet_reports").getAsJsonArray("applets").get(0).getAsJsonObject()
                .add("apply_list", new com.google.gson.JsonArray());   // the child asked for no applet
        LiteProgramActivity lite = grid(home(), Constant.appControlArray[2], LiteProgramActivity.class);
        View page = lite.getWindow().getDecorView();
        TabletControlTest.flip(page, "高级模式");
        // Only one level change happens in this test, so one call is awaited.
        until(() -> server.calls(PC + "set_lite_app_level").size() == 1);
        untilLaidOut(page, () -> settled(lite));
        // Loads are counted before the failure is routed, so the wait below sees the request
        // screen's own load.
        int loads = server.calls(PC + "get_lite_app").size();
        // From here get_lite_app is answered with status 500.
        server.route(ServerStandIn.API, PC + "get_lite_app", c -> 500);   // the request screen's own load fails
        untilLaidOut(page, () -> findText(page, "申请名单") != null); touch(page, "申请名单");
        List<Throwable> crashes = new ArrayList<>();   // what would end the app on a phone
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread are collected instead of ending the run, so a crash
        // shows up in crashes.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            LiteApplyActivity apply = next(LiteApplyActivity.class);
            until(() -> server.calls(PC + "get_lite_app").size() > loads);
            // A fixed second of wall-clock time lets the failed reply arrive; until polls until it
            // has passed.
            long answered = System.currentTimeMillis() + 1000;
            until(() -> System.currentTimeMillis() > answered);   // the failure reaches the screen
            assertFalse(apply.isFinishing());
        } finally {
            // The previous handler is restored even if an assertion above fails.
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        // No exception reached the handler while the failed load was handled.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void navigationLeadsToThePlaceTheMapShows() throws Exception {
        android.content.pm.PackageInfo amap = new android.content.pm.PackageInfo();
        amap.packageName = "com.autonavi.minimap";   // the phone has the AMap app
        // Installing a package with this name in the shadow package manager makes that app count
        // as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        LocationMapActivity map = grid(home(), Constant.appControlArray[5], LocationMapActivity.class);
        until(() -> {
            TextView title = map.findViewById(R.id.bmapView).findViewById(R.id.title);
            return title != null && "岳麓书院附近".contentEquals(title.getText());
        });
        touch(root(map), "导航");
        touchInDialog("高德地图");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // a list row answers after its press shows
        android.content.Intent[] route = new android.content.Intent[1];
        // Started activities are taken one at a time until one addressed to that package appears;
        // the one-element array lets the lambda keep it.
        until(() -> (route[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && amap.packageName.equals(route[0].getPackage()));
        assertTrue(route[0].getDataString().contains("&dlat=28.228&dlon=112.939&"));   // the tablet's latitude and longitude
    }
}
