/*
 * Robolectric flow tests for the parent app's device screens, driven against the local
 * ServerStandIn through the helpers this class inherits from Flow. Each test first signs accounts
 * in and binds devices by direct server calls. It then builds MainActivity and touches its way
 * through the screens. Checks cover both the text the screens show and the requests or account
 * data the server kept. Setup comes before home(), since the home reads the account's devices as
 * it is built. The private helpers find list rows, dialogs and labels, and open a tablet's family
 * list from the home header.
 */
package com.dralatro.rbmanager.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.AdminTransferActivity;
import com.dralatro.rbmanager.ui.activity.BindDeviceActivity;
import com.dralatro.rbmanager.ui.activity.BindListActivity;
import com.dralatro.rbmanager.ui.activity.BindParentInfoActivity;
import com.dralatro.rbmanager.ui.activity.BinderrorActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.QRCActivity;
import com.dralatro.rbmanager.ui.activity.QRTextActivity;
import com.dralatro.rbmanager.ui.activity.group.GroupActivity;
import com.dralatro.rbmanager.ui.activity.group.GroupCheckActivity;
import com.dralatro.rbmanager.ui.activity.group.GroupEditActivity;
import com.dralatro.rbmanager.ui.activity.group.GroupMemberActivity;
import com.dralatro.rbmanager.ui.fragment.AddNewDeviceFragment;
import com.dralatro.rbmanager.ui.fragment.AiDeskHomeFragment;
import com.dralatro.rbmanager.ui.fragment.HomeFragment;
import com.dralatro.rbmanager.ui.fragment.PrinterHomeFragment;
import com.dralatro.rbmanager.util.PreUtils;
import com.evbelor.familyprint.release.ui.preview.main.PrintPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;


/** The device home, binding a tablet, its family members, switching devices and groups. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest extends Flow {

    /**
     * ME and OTHER are the phone numbers that signIn logs in with; TABLET2 and DESK are device
     * serials that bind attaches to an account.
     */
    private static final String ME = "13800000001", OTHER = "13900000009";
    private static final String TABLET2 = "86012345678902", DESK = "AD0123456789";

    /**
     * Attaches the device with a device_bind request made with the account's token, not through
     * the UI, so a test starts with the account already holding it; the raw reply text is
     * returned.
     */
    private static String bind(String token, String imei) {
        return call(token, "device_bind?imei=" + imei);
    }

    /** The main screen, signed in, on its device home tab. */
    private static MainActivity home() {
        RuntimeEnvironment.setQualifiers("+w360dp-h9000dp");   // as tall as the laid-out tree: no row is recycled under the finger
        // setup() runs create, start and resume, and visible() attaches the window, so views are
        // laid out and touches reach them.
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }


    /** A list row (the item root) that shows this text. */
    private static View row(View root, String text) throws InterruptedException {
        // Waits for the text first, because rows fill in from a server reply after the screen
        // opens.
        until(() -> shown(root, text) != null);
        // Climbs from the matched view to the enclosing view whose id is R.id.root. The loop has
        // no other stop, so each row's item layout must use that id. If no ancestor has it, the
        // walk passes the top View and the cast fails.
        View v = shown(root, text);
        while (v.getId() != R.id.root) v = (View) v.getParent();
        return v;
    }

    /** The tablet's family as its member sees it: the device home's header opens it. */
    private BindListActivity family(String name) throws Exception {
        // Assigns the inherited main field, not a local, so the test that calls this can still
        // reach the home afterwards (the rescan test opens the scanner from main).
        main = home();
        // Both conditions are needed: the tablet page can be in place before its data has arrived
        // and shows the child's name.
        until(() -> deviceHomePage(main) instanceof HomeFragment && shown(deviceHomePage(main).getView(), name) != null);
        BindListActivity family = enter(deviceHomePage(main).getView(), R.id.head_image, BindListActivity.class);
        // The signed-in member's own row, marked (我), shows only once the list has loaded. Every
        // caller must first set ME's realname to 张妈妈, or this wait never ends.
        until(() -> shown(root(family), "张妈妈(我)") != null);
        return family;
    }

    /**
     * Reads a TextView's current text by id; a missing view or one that is not a TextView throws.
     */
    private static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Presses the positive button of the confirm dialog that is showing. */
    private static void confirm() throws InterruptedException {
        // Taps 确定 in whichever dialog shows it, so it serves each confirm prompt in these tests.
        touchInDialog("确定");
    }

    /** The latest popup or dialog window's root. */
    private static View dialog() throws InterruptedException {
        // Waits for the newest dialog to be showing, because the tap that opens one may be handled
        // a little later. Returns its decor view so text can be searched inside the dialog.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void deviceHomeShowsTheAddPageTheDeskHomeAndThePrinterHome() throws Exception {
        // signIn returns the access token that later server calls need.
        String token = signIn(ME);
        MainActivity main = home();
        // With no device bound, the home shows the add-device page and its no-device hint.
        until(() -> deviceHomePage(main) instanceof AddNewDeviceFragment);
        assertEquals(View.VISIBLE, deviceHomePage(main).getView().findViewById(R.id.tv_no_device_hint).getVisibility());

        // Binding the desk on the server changes nothing on screen until getMySimpleInfo makes the
        // activity read the account again; only then does the page switch.
        bind(token, DESK);
        main.getMySimpleInfo();
        until(() -> deviceHomePage(main) instanceof AiDeskHomeFragment);

        Map<String, Object> printer = new LinkedHashMap<>();   // what a printer's bind leaves in the account
        printer.put("printer_no", "FT800A0001234");
        printer.put("model", "FT800");
        printer.put("model_type", 2);
        printer.put("power", 1);
        // The printer is pushed straight into the account's device list. last_bind_imei marks it
        // as the current device, so the next account read picks its page.
        server.account(ME).devices.add(printer);
        PreUtils.putString("last_bind_imei", "FT800A0001234");
        main.getMySimpleInfo();
        until(() -> deviceHomePage(main) instanceof PrinterHomeFragment);

        // Photos picked on the printer home open the print preview.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 60 x 80 JPEG, so the URI handed back by the picker points at a
            // readable file.
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        while (shadowOf(main).getNextStartedActivity() != null) ;
        touch(deviceHomePage(main).getView(), "图片打印");
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        // A one-element array lets the lambda keep the intent it polled.
        until(() -> (picker[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        // Returns the picker's request as if the gallery had picked the photo.
        shadowOf(main).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent[] preview = new Intent[1];
        until(() -> (preview[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(PrintPreviewActivity.class.getName(), preview[0].getComponent().getClassName());
        // One photo was picked, so the preview receives a list of one.
        assertEquals(1, ((List<?>) preview[0].getSerializableExtra("tag_image_list")).size());
    }

    @Test
    public void tabletHomeShowsTodayAndEachGridEntryOpensItsScreen() throws Exception {
        bind(signIn(ME), TABLET);
        MainActivity main = home();
        until(() -> deviceHomePage(main) instanceof HomeFragment);
        View tab = deviceHomePage(main).getView();
        // Waits for today's usage and the control state, which come from the tablet's server data.
        until(() -> shown(tab, "今日使用\n小时 30 分钟") != null && shown(tab, "未管控") != null);
        assertNotNull(shown(tab, "小明"));
        Set<String> opened = new HashSet<>();
        int entries = 0;
        // Walks every known grid title. Titles not shown are skipped and not counted, so entries
        // counts only the visible ones.
        for (String title : Constant.appControlArray) {
            View entry = shown(tab, title);
            if (entry == null) continue;
            entries++;
            until(() -> {   // again if a reply rebuilt the grid under the finger
                try {
                    // touch throws a checked InterruptedException, which the lambda cannot throw,
                    // so it is wrapped.
                    touch(tab, title);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                // peek leaves the intent queued. The getNext call below takes it off, so each loop
                // pass sees only its own screen start.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            });
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(title, started);
            opened.add(started.getComponent().getClassName());
        }
        // the tablet's features show all but remote install, and mom commands, which give way to its family chat
        assertEquals(Constant.appControlArray.length - 2, entries);
        assertNull(shown(tab, "妈妈命令"));
        assertNull(shown(tab, "切换模式"));   // not in system mode: its switch-back is hidden with its panel
        // Each entry must open a different activity class. Two titles opening the same screen
        // would make the set smaller than the count.
        assertEquals(entries, opened.size());
    }

    @Test
    public void switchingATabletOutOfSystemModeBringsItsGridBack() throws Exception {
        server.data("tablets").getAsJsonObject(TABLET).getAsJsonObject("features").addProperty("system_mode", 1);   // the tablet reports it
        String me = signIn(ME);
        bind(me, TABLET);
        MainActivity main = home();
        // 切换模式 shows only while the tablet is in system mode, so seeing it proves the server flag
        // was read.
        until(() -> deviceHomePage(main) instanceof HomeFragment && shown(deviceHomePage(main).getView(), "切换模式") != null);
        View tab = deviceHomePage(main).getView();
        // In system mode the app-control grid is hidden.
        assertNull(shown(tab, "应用管控"));
        touch(tab, "切换模式");
        until(() -> shown(tab, "应用管控") != null && shown(tab, "切换模式") == null);
        // After the switch the server holds system_mode 2 for the tablet.
        assertTrue(call(me, "device_list?imei=" + TABLET).contains("\"system_mode\":2"));
    }

    @Test
    public void scanningATabletBindsItWithRoleAndRemarkAndTheHomeSwitchesToIt() throws Exception {
        // Granting camera and storage up front lets the scanner open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn(ME);
        MainActivity main = home();
        until(() -> deviceHomePage(main) instanceof AddNewDeviceFragment);
        QRCActivity scan = enter(deviceHomePage(main).getView(), "添加平板", QRCActivity.class);
        scan.onScanQRCodeSuccess("https://qr.example/bind?imei=" + TABLET + "&model=S5&uid=20001");   // the camera's read
        BindDeviceActivity bind = next(BindDeviceActivity.class);
        // Waits for the bind screen to fill from the server with the child's name and the default
        // role 爸爸.
        until(() -> "小明".contentEquals(((TextView) bind.findViewById(R.id.name)).getText())
                && "爸爸".contentEquals(((TextView) bind.findViewById(R.id.tv_clan_id)).getText()));
        touch(root(bind), "爸爸");   // the role row
        touch(dialog(), "妈妈");
        // Picks 妈妈 from the role dialog and types the remark that the server should then keep.
        type(bind, R.id.et_bak_id, "小明同学");
        touch(root(bind), "绑定");
        // Until the agreement box is ticked, 绑定 only shows this toast and sends nothing.
        assertToast(bind.getString(R.string.bind_device_click_checkbox_tip));
        touch(root(bind), R.id.checkbox);   // the agreement
        touch(root(bind), "绑定");
        // The screen finishes once the bind succeeds.
        until(bind::isFinishing);
        until(() -> deviceHomePage(main) instanceof HomeFragment);
        // The app's current device becomes the tablet just bound.
        assertEquals(TABLET, MyApp.getInstance().getBindInfo().getCurBindImei());
        assertTrue(call(server.account(ME).token, "bind_list?imei=" + TABLET).contains("\"role_name\":\"妈妈\""));
        // devices.get(0) is this tablet because it is the account's only device.
        assertEquals("小明同学", server.account(ME).devices.get(0).get("remark_name"));
    }

    @Test
    public void aTypedSerialOfAClosedTabletShowsWhoHoldsItAndAnUnknownOneIsRefused() throws Exception {
        // OTHER binds first and becomes the admin, then closes the tablet to new binds with
        // allow_bind 0.
        String admin = signIn(OTHER);
        bind(admin, TABLET2);
        call(admin, "set_allow_bind?imei=" + TABLET2 + "&allow_bind=0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        signIn(ME);
        MainActivity main = home();
        until(() -> deviceHomePage(main) instanceof AddNewDeviceFragment);
        QRCActivity scan = enter(deviceHomePage(main).getView(), "添加平板", QRCActivity.class);
        QRTextActivity typed = enter(root(scan), "手动输入", QRTextActivity.class);
        // A serial the server does not know is refused with this toast, and no screen opens.
        type(typed, R.id.edit_text, "86000000000000");
        touch(root(typed), "确定");
        assertToast("未获取到信息，请输入正确的系列号");

        type(typed, R.id.edit_text, TABLET2);
        touch(root(typed), "确定");
        BinderrorActivity refused = next(BinderrorActivity.class);
        // The refusal screen shows the admin's number masked: the first three and last four digits
        // kept, so 13900000009 becomes 139****0009.
        assertEquals("139****0009", ((TextView) refused.findViewById(R.id.callnum)).getText().toString());
        assertEquals("小红", ((TextView) refused.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void theAdminNamesTheChildSetsRolesPermissionsAndBindsAndRefusesARequest() throws Exception {
        // Both accounts exist before either binds. ME binds first and so is the admin who sees the
        // other member's request.
        String other = signIn(OTHER);
        String me = signIn(ME);
        server.account(ME).realname = "张妈妈";
        server.account(OTHER).realname = "李爸爸";
        bind(me, TABLET);
        bind(other, TABLET);
        // OTHER asks to become admin (type=1), so a pending request with 拒绝 shows in ME's family
        // list.
        call(other, "admin_apply?imei=" + TABLET + "&type=1");
        BindListActivity family = family("小明");
        View screen = root(family);

        touch(screen, "拒绝");   // 李爸爸's request
        assertToast(family.getString(R.string.bind_list_refuse_success_text));
        // After the refusal, the server's member list carries power 0.
        assertTrue(call(me, "bind_list?imei=" + TABLET).contains("\"power\":0,"));
        // Waits for the pull-to-refresh spinner to stop, so the list is not rebuilt under the next
        // touch.
        until(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) family.findViewById(R.id.swiperefreshlayout)).isRefreshing());

        touch(screen, "小明");   // the remark row
        ((TextView) dialog().findViewById(R.id.et_remark_id)).setText("小明同学");
        touch(dialog(), "确定");
        // The new remark is saved on ME's device entry on the server.
        until(() -> "小明同学".equals(server.account(ME).devices.get(0).get("remark_name")));
        until(() -> shown(screen, "小明同学") != null);   // the page then loads again: wait for it, as a user would
        until(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) family.findViewById(R.id.swiperefreshlayout)).isRefreshing());

        // The role row is found by its current text, read from tv_clan_id, because that text is
        // the role itself.
        touch(screen, ((TextView) family.findViewById(R.id.tv_clan_id)).getText().toString());   // the role row
        touch(dialog(), "爷爷");
        until(() -> shown(screen, "我是孩子的爷爷") != null);
        // The new role shows on screen as a sentence and is stored on ME's device entry.
        assertEquals("爷爷", server.account(ME).devices.get(0).get("role_name"));

        touch(screen, R.id.aothers);   // others may bind: off
        // The switch turns allow_bind off, as the other member's child_info then reports.
        until(() -> call(other, "child_info?imei=" + TABLET).contains("\"allow_bind\":0"));

        BindParentInfoActivity member = enter(screen, "李爸爸", BindParentInfoActivity.class);
        until(() -> shown(root(member), "应用管控") != null);
        touch(root(member), R.id.switch_status_copy);   // the first permission's switch
        // Toggling the first permission switch stores status 0 for that permission, for the other
        // member's uid.
        until(() -> call(me, "get_parent_permission?imei=" + TABLET + "&uid=" + server.account(OTHER).uid)
                .contains("\"permission_name\":\"应用管控\",\"status\":0"));

        touch(screen, R.id.iv_padcode_id);   // the invitation: a QR code to bind the tablet
        until(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "邀您绑定 小明 的学习平板") != null);
    }

    @Test
    public void theAdminRemovesAMemberHandsOverAndUnbinds() throws Exception {
        // Three accounts bind the same tablet in this order, so ME, who binds first, is the admin.
        String third = signIn("13700000003");
        String other = signIn(OTHER);
        String me = signIn(ME);
        server.account(ME).realname = "张妈妈";
        server.account(OTHER).realname = "李爸爸";
        server.account("13700000003").realname = "王奶奶";
        bind(me, TABLET);
        bind(other, TABLET);
        bind(third, TABLET);
        BindListActivity family = family("小明");
        View screen = root(family);

        swipeLeft(screen, "王奶奶");   // the row's menu
        touch(row(screen, "王奶奶"), "移除");
        // Removing the member empties that account's device list on the server.
        confirm();
        until(() -> server.account("13700000003").devices.isEmpty());
        until(() -> shown(screen, "李爸爸") != null && shown(screen, "王奶奶") == null);   // the family loaded again

        // The button's label is read from the screen because its text depends on the viewer's
        // role.
        AdminTransferActivity transfer = enter(screen, label(family, R.id.btn_confirm), AdminTransferActivity.class);
        touch(root(transfer), "李爸爸");
        touch(root(transfer), "确定");
        // After the handover, OTHER's entry for the tablet has power 1.
        until(() -> Integer.valueOf(1).equals(server.account(OTHER).devices.get(0).get("power")));
        // ME is now a plain member, so the button offers to apply instead.
        until(() -> shown(screen, family.getString(R.string.bind_list_btn_confirm_apply_text)) != null);

        touch(screen, "解除绑定");
        confirm();
        // Unbinding closes the family screen, and the device list empties both on the server and
        // in the app.
        until(family::isFinishing);
        assertTrue(server.account(ME).devices.isEmpty());
        assertTrue(MyApp.getInstance().getBindInfo().getAllDeviceList().isEmpty());
    }

    @Test
    public void switchingTheCurrentTabletAndGroupingDevices() throws Exception {
        // Sets the home's first banner to an app. The end of the test uses it to open that app's
        // store detail.
        bannerFirst("{\"title\":\"应用推荐\",\"url\":\"\",\"jump_type\":4,\"jump_url\":\"com.example.kousuan\",\"tag_id\":\"0\"}");
        String me = signIn(ME);
        bind(me, TABLET);
        String[] names = {"小华", "小丽", "小军", "小芳", "小强"};
        for (int i = 0; i < names.length; i++) {   // seven tablets, 小红 the seventh: the switch list shows its index
            // deepCopy gives each new tablet TABLET's data with its own real_name, so changing one
            // leaves the others alone.
            com.google.gson.JsonObject tablet = server.data("tablets").getAsJsonObject(TABLET).deepCopy();
            tablet.addProperty("real_name", names[i]);
            // The serials are 8601234567891 plus the index, so 小华 (index 0) is 86012345678910 and
            // 小丽 (index 1) is 86012345678911.
            server.data("tablets").add("8601234567891" + i, tablet);
            bind(me, "8601234567891" + i);
        }
        bind(me, TABLET2);
        for (int i = 0; i < 5; i++) {   // a family of six: the store detail shows 批量安装
            // Five more accounts bind TABLET2, each signing up through addAccount and binding with
            // its own token.
            bind(server.addAccount("1370000000" + i, ServerStandIn.md5("secret1")).get("access_token").toString(), TABLET2);
        }
        MainActivity main = home();
        until(() -> deviceHomePage(main) instanceof HomeFragment && shown(deviceHomePage(main).getView(), "小明") != null);
        GroupActivity groups = enter(deviceHomePage(main).getView(), "切换设备", GroupActivity.class);
        // 小红 is TABLET2; touching its row makes it the current device.
        touch(root(groups), "小红");
        assertTrue(root(groups).findViewById(R.id.sb_index).isShown());   // the letter index stands beside the rows
        assertNull(shown(root(groups), "重试"));   // the list loaded: nothing failed
        until(() -> TABLET2.equals(MyApp.getInstance().getBindInfo().getCurBindImei()));
        until(() -> shown(deviceHomePage(main).getView(), "小红") != null);   // the home follows
        swipeLeft(root(groups), "小华");   // another tablet's row: its 解绑 stands left of the index
        touch(row(root(groups), "小华"), "解绑");
        confirm();
        // Exactly one unbind request is expected, and the row then leaves the list.
        until(() -> server.calls("/api/parent_control/device_unbind").size() == 1 && shown(root(groups), "小华") == null);
        // 小华, index 0, carries the serial 86012345678910.
        assertEquals("86012345678910", server.calls("/api/parent_control/device_unbind").get(0).get("imei"));
        swipeLeft(root(groups), "小丽");   // 详情 beside 解绑 opens that tablet's detail
        BindListActivity detail = enter(row(root(groups), "小丽"), "详情", BindListActivity.class);
        // The detail opened from 小丽's row shows her serial, index 1, so 86012345678911.
        until(() -> shown(root(detail), "小丽") != null && shown(root(detail), "序列号 : 86012345678911") != null);

        GroupEditActivity edit = enter(root(groups), "编辑", GroupEditActivity.class);
        touch(root(edit), "添加分组");
        ((TextView) dialog().findViewById(R.id.et_group_id)).setText("一年级");
        touch(dialog(), "确定");
        until(() -> shown(root(edit), "一年级") != null);
        // The server now lists the new group.
        assertTrue(call(me, "get_group?x=1").contains("\"group_name\":\"一年级\""));

        // Another screen's device pick: the store's install to a group of tablets, for an app a home banner shows.
        StoreDetailActivity app = banner(deviceHomePage(main).getView(), StoreDetailActivity.class);
        until(() -> "安装至平板".contentEquals(((TextView) app.findViewById(R.id.tv_accept_id)).getText()));
        GroupCheckActivity check = enter(root(app), "批量安装", GroupCheckActivity.class);
        // Seven tablets less the unbound one leave six, all in the default group, so the label
        // reads 默认(6).
        until(() -> shown(root(check), "默认(6)") != null);
        touch(root(check), R.id.btn_group_detail_id);   // the first group's detail picture
        GroupMemberActivity members = next(GroupMemberActivity.class);
        until(() -> shown(root(members), "小明") != null && shown(root(members), "小红") != null);
        touch(root(check), "默认(6)");
        touch(root(check), "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        String imeis = shadowOf(check).getResultIntent().getStringExtra("imeis");
        // Confirming returns RESULT_OK with the picked serials; the default group holds both
        // TABLET and TABLET2.
        assertTrue(imeis, imeis.contains(TABLET) && imeis.contains(TABLET2));

        // The family of six shows the group its tablet is in, and moves it to another.
        BindListActivity family = enter(deviceHomePage(main).getView(), R.id.head_image, BindListActivity.class);
        touch(root(family), "组别:默认");
        touchInDialog("一年级");   // in the group picker
        // Picking 一年级 in the group dialog moves the current tablet, and its row shows the new
        // group.
        until(() -> shown(root(family), "组别:一年级") != null);
    }

    @Test
    public void rescanningABoundTabletSwitchesToItAndAMemberOnlyAsksToBeAdmin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // OTHER binds first and is admin, so ME joins as a plain member.
        String other = signIn(OTHER);
        String me = signIn(ME);
        server.account(ME).realname = "张妈妈";
        bind(other, TABLET);
        bind(me, TABLET);
        bind(me, TABLET2);
        BindListActivity family = family("小明");
        View screen = root(family);
        // For a member the allow-others switch is disabled.
        assertTrue(!family.findViewById(R.id.aothers).isEnabled());   // only the admin opens or closes the family
        touch(screen, label(family, R.id.btn_confirm));
        assertToast(family.getString(R.string.bind_list_apply_success_text));
        until(() -> shown(screen, family.getString(R.string.bind_list_btn_confirm_cancel_apply_text)) != null);
        // Applying leaves the request pending, which the admin's list shows as power -1.
        assertTrue(call(other, "bind_list?imei=" + TABLET).contains("\"power\":-1"));
        touch(screen, label(family, R.id.btn_confirm));
        assertToast(family.getString(R.string.bind_list_cancel_apply_success_text));
        // Cancelling removes the pending -1 entry.
        assertTrue(!call(other, "bind_list?imei=" + TABLET).contains("\"power\":-1"));

        // main is the field set by family(), which is still the home behind the family screen.
        QRCActivity scan = enter(deviceHomePage(main).getView(), "绑定设备", QRCActivity.class);   // back on the tablet home
        scan.onScanQRCodeSuccess("https://qr.example/bind?imei=" + TABLET2 + "&model=S3&uid=20002");
        BindDeviceActivity bind = next(BindDeviceActivity.class);
        until(() -> "小红".contentEquals(((TextView) bind.findViewById(R.id.name)).getText()));
        touch(root(bind), R.id.checkbox);
        touch(root(bind), "绑定");
        // Scanning a device the account already holds does not bind it again; the app switches to
        // it with this toast.
        assertToast("该设备已绑定，已切换到该设备");
        until(() -> TABLET2.equals(MyApp.getInstance().getBindInfo().getCurBindImei()));
    }

    @Test
    public void unbindingTheLastTabletFromTheSwitchListLoadsTheListAgainOnlyOnce() throws Exception {
        bind(signIn("13812345678"), TABLET2);   // two tablets: the home offers 切换设备
        GroupActivity groups = enter(tabletHome(TABLET), "切换设备", GroupActivity.class);
        for (String name : new String[]{"小红", "小明"}) {
            swipeLeft(root(groups), name);
            touch(row(root(groups), name), "解绑");
            confirm();
            until(() -> shown(root(groups), name) == null);
        }
        until(() -> server.account("13812345678").devices.isEmpty());
        // Counts device_list requests made up to this point, so only later loads are measured.
        int lists = server.calls("/api/parent_control/device_list").size();
        // Runs the main looper about a second, 100 times 10 ms. A screen that keeps asking for its
        // empty list would add many loads here.
        for (int i = 0; i < 100; i++) {   // a second: the empty list asks for itself no more
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        int more = server.calls("/api/parent_control/device_list").size() - lists;
        // Up to two more loads pass. Anything beyond that fails and reports the count.
        assertTrue("device list loaded " + more + " more times", more <= 2);
    }

    @Test
    public void switchScreenRebuiltByTheSystemReloadsEachPageByItsOwnKind() throws Exception {
        bind(signIn("13812345678"), TABLET2);   // two tablets: the home offers 切换设备
        GroupActivity groups = entered(tabletHome(TABLET), "切换设备", GroupActivity.class)
                .recreate().get();   // the system rebuilt the screen, e.g. on a rotation
        // The switch screen's pages each load their content from device_group.
        String pages = "/api/parent_control/device_group";
        int before = server.calls(pages).size();
        GroupEditActivity edit = enter(root(groups), "编辑", GroupEditActivity.class);
        touch(root(edit), "添加分组");
        ((TextView) dialog().findViewById(R.id.et_group_id)).setText("一年级");
        touch(dialog(), "确定");   // a new group: each page of the switch screen loads again
        // Adding a group reloads each page, so at least four new requests are awaited.
        until(() -> server.calls(pages).size() >= before + 4);
        Set<String> kinds = new HashSet<>();
        // Gathers the type parameter of each new request.
        for (ServerStandIn.Call c : server.calls(pages).subList(before, server.calls(pages).size())) kinds.add(c.get("type"));
        // Each of types 1 to 4 must occur. Pages rebuilt by the system that all asked with the
        // same type would leave the set short.
        assertEquals(Set.of("1", "2", "3", "4"), kinds);
    }
}
