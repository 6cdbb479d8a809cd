package com.dralatro.rbmanager.tabletctl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppCtrSetTimeActivity;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppManagerActivity;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppTimeDisableListActivity;
import com.dralatro.rbmanager.modeule.appCtrl.fragment.DisableAppFragment;
import com.dralatro.rbmanager.modeule.appCtrl.fragment.SystemModeAppFragment;
import com.dralatro.rbmanager.modeule.machineCtl.DisableTabletAvtivity;
import com.dralatro.rbmanager.modeule.machineCtl.MachineCtrlActivity;
import com.dralatro.rbmanager.modeule.machineCtl.TimeCtrlActivity;
import com.dralatro.rbmanager.modeule.multiplan.activity.InstallQueryActivity;
import com.dralatro.rbmanager.modeule.multiplan.activity.MultiFuncActivity;
import com.dralatro.rbmanager.modeule.multiplan.activity.MultiInstallActivity;
import com.dralatro.rbmanager.modeule.multiplan.activity.MultiPlanActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.stub.TabletRoutes;
import com.dralatro.rbmanager.ui.activity.AppManagerOldActivity;
import com.dralatro.rbmanager.ui.activity.AppRecordActivity;
import com.dralatro.rbmanager.ui.activity.AppTimeControlActivity;
import com.dralatro.rbmanager.ui.activity.DownloadStatusActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.MomOrderActivity;
import com.dralatro.rbmanager.ui.activity.MomOrderSettingActivity;
import com.dralatro.rbmanager.ui.activity.TempUnlockActivity;
import com.dralatro.rbmanager.ui.activity.UninstallActivity;
import com.dralatro.rbmanager.ui.activity.commandrecord.CommandRecordActivity;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each screen opened from the bound tablet's device home (HomeFragment), with the real presenters and network
 * layer against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TabletControlTest extends Flow {

    private static final String IMEI = "86012345678901";
    /** The older sample tablet (no app time rules, no family chat). */
    private static final String TABLET2 = "86012345678902";
    private TabletRoutes.Tablet tablet;

    @Before
    public void parentWithTablet() {
        tablet = server.tabletControl.tablet(IMEI);
    }


    private static void untilShown(Activity a, String label) throws InterruptedException {
        until(() -> findText(a.getWindow().getDecorView(), label) != null);
    }

    private static boolean checked(View root, int id) {
        return ((SwitchButton) root.findViewById(id)).isChecked();
    }

    /** A touch on the switch beside this word (on its tap copy where it has one): it flips with its animation. */
    static void flip(View root, String word) throws InterruptedException {
        until(() -> shown(root, word) != null);
        ViewGroup row = (ViewGroup) shown(root, word).getParent();
        View at = row.getChildAt(row.getChildCount() - 1), sw = at instanceof SwitchButton ? at : ((ViewGroup) at).getChildAt(1);
        touch(root.findViewById(sw.getId()) == sw ? root : row, sw.getId());   // in its row where other rows share its id
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Confirms the dialog shown under this tag. */
    private static void confirm(FragmentActivity a, String tag) throws InterruptedException {
        Fragment[] d = new Fragment[1];
        until(() -> (d[0] = a.getSupportFragmentManager().findFragmentByTag(tag)) != null && d[0].getView() != null);
        touch(d[0].getView(), "确定");
    }

    private ServerStandIn.Call last(String endpoint) {
        java.util.List<ServerStandIn.Call> calls = server.calls("/api/parent_control/" + endpoint);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    @Test
    public void appManagerFromTheHomeGridListsControlledAppsAndSetsAllowPasswordAndHide() throws Exception {
        tablet.app("com.example.racing").put("status", 0);
        AppManagerActivity screen = enter(tabletHome(IMEI), "应用管控", AppManagerActivity.class);   // the home grid
        View controlled = null;   // the first tab: the apps under control (the tablet is not in system mode: no third tab)
        for (Object f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DisableAppFragment) controlled = ((DisableAppFragment) f).getView();
        }
        View tab = controlled;
        until(() -> findText(tab, "极速赛车") != null);
        // the tablet allows both: the password and hide switches show
        until(() -> tab.findViewById(R.id.allow_pwd_layout).isShown() && tab.findViewById(R.id.allow_pwd_layout1).isShown());
        assertFalse(checked(tab, R.id.switch_button));
        flip(root(screen), "允许输入密码");
        until(() -> tablet.allowPwd == 1 && checked(tab, R.id.switch_button));   // the reloaded list turns it on
        flip(root(screen), "允许隐藏应用");   // the password row goes
        until(() -> tablet.allowHide == 1 && tab.findViewById(R.id.allow_pwd_layout).getVisibility() == View.GONE);
    }

    @Test
    public void oldTabletAppManagerDisablesTheSelectedApps() throws Exception {
        // the older tablet, without app time rules, gets the older manager
        AppManagerOldActivity screen = enter(tabletHome(TABLET2), "应用管控", AppManagerOldActivity.class);
        touch(screen.findViewById(R.id.radio_group), "已启用");   // the apps allowed
        untilShown(screen, "口算练习");
        View heading = shown(root(screen), "已禁用");   // across the page: what 确定 makes the chosen apps
        assertEquals(((View) heading.getParent()).getWidth(), heading.getWidth());
        touch(root(screen), "口算练习");
        touch(root(screen), "确定");
        assertToast("设置成功");
        assertEquals(0, ((Number) server.tabletControl.tablet(TABLET2).app("com.example.kousuan").get("status")).intValue());
    }

    @Test
    public void tappingAControlledAppOpensItsModeAndSetsAntiAddiction() throws Exception {
        tablet.app("com.example.racing").put("status", 0);
        AppManagerActivity manager = enter(tabletHome(IMEI), "应用管控", AppManagerActivity.class);
        untilShown(manager, "极速赛车");
        touch(root(manager), "极速赛车");
        AppTimeDisableListActivity mode = next(AppTimeDisableListActivity.class);
        // the app's detail fills the form (status 0: 禁止使用, as the list shows it) and shows the save button
        until(() -> mode.findViewById(R.id.btn_save).isShown() && checked(mode.getWindow().getDecorView(), R.id.switch_button));
        assertEquals("com.example.racing", last("get_app_detail").get("pack_name"));
        assertEquals(null, shown(root(mode), "添加时长"));   // forbidden: no times to add
        flip(mode.getWindow().getDecorView(), "限制使用");   // time rules, with anti-addiction
        touch(mode.getWindow().getDecorView(), "添加时间段");   // the time-plan editor opens, every day by default
        AppCtrSetTimeActivity plan = next(AppCtrSetTimeActivity.class);
        untilShown(plan, "每天");
        flip(root(plan), "时间段");   // by periods: one added, its end picked beside its start
        touch(root(plan), R.id.btn_add);
        Fragment[] range = new Fragment[1];
        until(() -> (range[0] = plan.getSupportFragmentManager().findFragmentByTag("time_range_dialog")) != null && range[0].getView() != null);
        touch(range[0].getView(), "结束时间");
        confirm(plan, "time_range_dialog");
        until(() -> ((androidx.recyclerview.widget.RecyclerView) plan.findViewById(R.id.recyclerview1)).getAdapter().getItemCount() == 2);   // with its footer
        touch(mode.getWindow().getDecorView(), "添加时长");
        AppTimeControlActivity times = next(AppTimeControlActivity.class);
        touch(root(times), "单次可使用时长");   // its picker: the first choice, 15 minutes
        confirm(times, "temp_unlock_time_dialog");
        touch(root(times), "保存");   // then an hour's rest
        until(() -> mode.findViewById(R.id.time_set).isShown());
        touch(mode.getWindow().getDecorView(), "保存");
        until(mode::isFinishing);   // closed by the saved reply
        assertEquals("com.example.racing", last("control_app").get("pack_name"));
        assertEquals("2", last("control_app").get("status"));
        assertEquals("{\"use_duration\":900,\"rest_duration\":3600}", last("control_app").get("anti_addiction"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the lists reload 200 ms after the save
        until(() -> shown(root(manager), "限制使用") != null);   // the app's new mode
    }

    @Test
    public void anAllowedAppForbiddenOnItsModeScreenIsListedAsForbidden() throws Exception {
        AppManagerActivity manager = enter(tabletHome(IMEI), "应用管控", AppManagerActivity.class);
        touch(manager.getWindow().getDecorView(), "可用应用");
        View allowed = null;
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dralatro.rbmanager.modeule.appCtrl.fragment.EnableAppFragment) allowed = f.getView();
        }
        touch(allowed, "批量设置");   // edit mode, left again
        touch(allowed, "取消");
        untilShown(manager, "口算练习");
        touch(root(manager), "口算练习");
        AppTimeDisableListActivity mode = next(AppTimeDisableListActivity.class);
        flip(mode.getWindow().getDecorView(), "禁止使用");
        touch(mode.getWindow().getDecorView(), "保存");
        until(mode::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the lists reload 200 ms after the save
        touch(manager.getWindow().getDecorView(), "禁用应用");
        until(() -> ((androidx.viewpager.widget.ViewPager) manager.findViewById(R.id.vp_content)).getCurrentItem() == 0);
        View controlled = null;
        for (Object f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof DisableAppFragment) controlled = ((DisableAppFragment) f).getView();
        }
        View tab = controlled;
        until(() -> {
            View row = shown(tab, "口算练习");
            while (row != null && row.getId() != R.id.root) row = (View) row.getParent();
            return row != null && "禁止使用".contentEquals(((TextView) row.findViewById(R.id.status_text)).getText());
        });
    }

    @Test
    public void screenTimeShowsThePlansAndDisablesTheTabletForAWhile() throws Exception {
        Map<String, Object> plan = new HashMap<>(Map.of("tid", 1, "group", "1,3,5", "periods", List.of(), "total_time", 5400));
        tablet.plans.add(plan);
        tablet.disable = 1;
        tablet.disableNote = "先写完作业";
        View home = tabletHome(IMEI);
        until(() -> ((TextView) home.findViewById(R.id.btn_start_permitpad)).length() > 0);
        touch(home, ((TextView) home.findViewById(R.id.btn_start_permitpad)).getText().toString());   // the today card
        MachineCtrlActivity screen = next(MachineCtrlActivity.class);   // the tablet has a whitelist too
        untilShown(screen, "周一 周三 周五");   // the plan's days
        untilShown(screen, "先写完作业");
        View page = screen.getWindow().getDecorView();
        assertTrue(checked(page, R.id.sb_id));
        assertEquals(IMEI, last("time_setting").get("imei"));
        flip(page, "禁用平板");   // off
        until(() -> tablet.disable == 0 && !checked(page, R.id.sb_id));
        flip(page, "禁用平板");   // on, for a while
        DisableTabletAvtivity disable = next(DisableTabletAvtivity.class);
        untilShown(disable, "30分钟");
        touch(root(disable), "30分钟");
        type(disable, R.id.et_note, "去练琴");
        touch(root(disable), "确定");
        until(() -> checked(page, R.id.sb_id) && findText(page, "去练琴") != null && findText(page, "30分钟") != null);
        assertTrue(tablet.disable == 1 && tablet.disableEnd > 0);
        flip(page, "时间段");   // the plans: off
        until(() -> tablet.limitSwitch == 0 && shown(page, "删除") == null && shown(page, "编辑") == null);
    }

    @Test
    public void aTimePlanIsDeleted() throws Exception {
        View home = tabletHome(IMEI);
        until(() -> shown(home, "未管控") != null);
        tablet.plans.add(new HashMap<>(Map.of("tid", 7, "group", "1,3,5", "periods", List.of(), "total_time", 5400)));
        ServerStandIn.Route plans = server.route(ServerStandIn.API, "/api/parent_control/time_setting", c -> 500);   // the first load fails
        touch(home, R.id.card_time);   // the home's screen-time card
        MachineCtrlActivity screen = next(MachineCtrlActivity.class);
        untilShown(screen, "重试");
        server.route(ServerStandIn.API, "/api/parent_control/time_setting", plans);
        touch(root(screen), "重试");   // over the list, not under it
        untilShown(screen, "周一 周三 周五");
        touch(root(screen), "删除");
        until(() -> tablet.plans.isEmpty() && shown(root(screen), "周一 周三 周五") == null);
    }

    @Test
    public void whitelistShowsTheAppsAllowedInLimitedMode() throws Exception {
        tablet.whitelist.add("com.example.kousuan");
        tablet.antiSwitch = 1;   // anti-addiction is set: half an hour's use, ten minutes' rest
        tablet.use = 1800;
        tablet.rest = 600;
        View home = tabletHome(IMEI);
        until(() -> shown(home, "可使用") != null);   // today's state arrived, with it
        touch(home, R.id.card_time);   // the home's screen-time card
        MachineCtrlActivity screen = next(MachineCtrlActivity.class);
        untilShown(screen, "口算练习");
        touch(root(screen), "白名单");
        assertEquals(null, shown(root(screen), "重试"));   // both tabs loaded
        touch(root(screen), "平板管控");
        touch(root(screen), "单次可使用时长");   // the anti-addiction row, each time beside its word
        assertEquals(1800, next(AppTimeControlActivity.class).getIntent().getIntExtra("usetime", 0));
    }

    @Test
    public void temporaryUnlockOfAnAppAndOfTheWholeTablet() throws Exception {
        tablet.app("com.example.racing").put("status", 0);
        TempUnlockActivity screen = enter(tabletHome(IMEI), "临时解锁", TempUnlockActivity.class);
        untilShown(screen, "极速赛车");
        touch(root(screen), "极速赛车");
        Fragment[] dialog = new Fragment[1];
        until(() -> (dialog[0] = screen.getSupportFragmentManager().findFragmentByTag("temp_unlock_time_dialog")) != null && dialog[0].getView() != null);
        assertFalse(dialog[0].getView().findViewById(R.id.hour).isShown());   // a preset duration: the custom wheels are hidden
        confirm(screen, "temp_unlock_time_dialog");   // the first choice: 10 minutes
        assertToast("设置成功");
        ServerStandIn.Call set = last("set_temp_use");
        assertEquals(600, Integer.parseInt(set.get("end_time")) - Integer.parseInt(set.get("start_time")));
        touch(root(screen), "整机解锁");
        confirm(screen, "temp_unlock_time_dialog");
        until(() -> IMEI.equals(last("set_temp_use").get("pack_name")));   // the request goes out after the touch
        touch(root(screen), "整机已解锁");   // a touch there cancels the tablet's unlock, not an app's
        assertToast("已取消临时管控");
        assertEquals(IMEI, last("cancel_temp_use").get("pack_name"));
    }

    /** The store entry of a tablet whose store takes no install requests opens its download switch. */
    @Test
    public void downloadSwitchSetsTheLevel() throws Exception {
        DownloadStatusActivity screen = enter(tabletHome(TABLET2), "应用商店", DownloadStatusActivity.class);
        untilShown(screen, "禁止：不可下载应用");
        touch(root(screen), "禁止：不可下载应用");
        assertToast("设置成功");
        assertEquals("0", last("set_download_status").get("level"));
    }

    @Test
    public void uninstallListsThirdPartyApps() throws Exception {
        UninstallActivity screen = enter(tabletHome(IMEI), "远程卸载", UninstallActivity.class);
        untilShown(screen, "口算练习");
        untilShown(screen, "极速赛车");
        assertTrue(findText(screen.getWindow().getDecorView(), "词典") == null);
    }

    @Test
    public void weekRecordsAreGroupedByDay() throws Exception {
        AppRecordActivity screen = enter(tabletHome(IMEI), "使用报告", AppRecordActivity.class);
        untilShown(screen, "2026-12-15  周二");
        untilShown(screen, "极速赛车");
        Activity detail = enter(root(screen), "极速赛车", com.dralatro.rbmanager.ui.activity.AppRecordDetailActivity.class);
        until(() -> ((ViewGroup) shown(root(detail), "").findViewById(R.id.recyclerview)).getChildCount() > 0);   // its sessions
    }

    @Test
    public void batchPlansOpenTheFunctionsOfANewPlan() throws Exception {
        MultiPlanActivity plans = enter(tabletHome(IMEI), "作业计划", MultiPlanActivity.class);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout loading = plans.findViewById(R.id.swiperefreshlayout);
        until(() -> last("get_multi_plan") != null && !loading.isRefreshing());   // the plan list (and its cap) arrived
        touch(root(plans), "新建计划");
        MultiFuncActivity functions = next(MultiFuncActivity.class);
        untilShown(functions, "应用管控");
        // 远程下载's install list: 添加应用 lists the recommended apps, and 添加 puts one in the list
        MultiInstallActivity install = enter(row(functions, "远程下载"), "编辑", MultiInstallActivity.class);
        InstallQueryActivity query = enter(root(install), "添加应用", InstallQueryActivity.class);
        until(() -> shown(root(query), "口算练习") != null);
        touch(row(query, "口算练习"), "添加");
        until(() -> shown(root(install), "口算练习") != null);
    }

    @Test
    public void appAddedToAPlansInstallListStaysWhenTheSystemRebuildsTheList() throws Exception {
        MultiPlanActivity plans = enter(tabletHome(IMEI), "作业计划", MultiPlanActivity.class);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout loading = plans.findViewById(R.id.swiperefreshlayout);
        until(() -> last("get_multi_plan") != null && !loading.isRefreshing());
        touch(root(plans), "新建计划");
        MultiFuncActivity functions = next(MultiFuncActivity.class);
        untilShown(functions, "应用管控");
        org.robolectric.android.controller.ActivityController<MultiInstallActivity> screen =
                entered(row(functions, "远程下载"), "编辑", MultiInstallActivity.class);
        InstallQueryActivity query = enter(root(screen.get()), "添加应用", InstallQueryActivity.class);
        until(() -> shown(root(query), "口算练习") != null);
        touch(row(query, "口算练习"), "添加");
        untilShown(screen.get(), "口算练习");
        untilShown(screen.recreate().get(), "口算练习");   // the system rebuilt the list, e.g. on a rotation
    }

    @Test
    public void momCommandIsSentAndRecorded() throws Exception {
        // the grid entry shows for a tablet with mom commands and no family chat
        View home = tabletHome(TABLET2);
        MomOrderActivity orders = enter(home, "妈妈命令", MomOrderActivity.class);
        untilShown(orders, "该吃饭了");
        touch(root(orders), "该吃饭了");
        MomOrderSettingActivity setting = next(MomOrderSettingActivity.class);
        touch(root(setting), "发送");
        assertToast("发送成功");
        assertEquals("1", server.tabletControl.tablet(TABLET2).mamiCommand);
        CommandRecordActivity records = enter(home, "命令记录", CommandRecordActivity.class);
        untilShown(records, "【该吃饭了】");   // the command's name, and when it was sent
        assertTrue(((TextView) records.findViewById(R.id.date_text)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void customCommandDialogRebuiltByTheSystemStillClosesOnConfirm() throws Exception {
        org.robolectric.android.controller.ActivityController<MomOrderActivity> screen =
                entered(tabletHome(TABLET2), "妈妈命令", MomOrderActivity.class);
        untilShown(screen.get(), "该吃饭了");
        touch(root(screen.get()), "自定义");
        until(() -> screen.get().getSupportFragmentManager().findFragmentByTag("mami_custom_dialog") != null);
        MomOrderActivity orders = screen.recreate().get();   // the phone turned while the dialog was open
        Fragment[] custom = new Fragment[1];
        until(() -> (custom[0] = orders.getSupportFragmentManager().findFragmentByTag("mami_custom_dialog")) != null && custom[0].getView() != null);
        touch(custom[0].getView(), R.id.icon);   // the first command's icon
        ((TextView) custom[0].getView().findViewById(R.id.edit_text)).setText("练琴");
        touch(custom[0].getView(), "确定");
        until(() -> orders.getSupportFragmentManager().findFragmentByTag("mami_custom_dialog") == null);
    }

    @Test
    public void theTabletIsDisabledForGoodWhenTheShownChoiceIsKept() throws Exception {
        View home = tabletHome(IMEI);
        until(() -> ((TextView) home.findViewById(R.id.btn_start_permitpad)).length() > 0);
        touch(home, ((TextView) home.findViewById(R.id.btn_start_permitpad)).getText().toString());   // the today card
        MachineCtrlActivity screen = next(MachineCtrlActivity.class);
        flip(screen.getWindow().getDecorView(), "禁用平板");   // on
        DisableTabletAvtivity disable = next(DisableTabletAvtivity.class);
        untilShown(disable, "保持禁用");   // shown selected
        touch(root(disable), "确定");
        until(() -> last("set_disable_mode") != null);
        assertEquals("", last("set_disable_mode").get("duration"));   // no end, not a duration of 0
    }

    @Test
    public void anAppUnlockedForAWhileShowsItsDuration() throws Exception {
        tablet.app("com.example.racing").put("status", 0);
        TempUnlockActivity screen = enter(tabletHome(IMEI), "临时解锁", TempUnlockActivity.class);
        untilShown(screen, "极速赛车");
        touch(root(screen), "极速赛车");
        confirm(screen, "temp_unlock_time_dialog");   // the first choice: 10 minutes
        assertToast("设置成功");
        until(() -> shown(root(screen), "10 分钟") != null);   // the reloaded row shows the unlock's length
    }

    @Test
    public void unlockTimePickerRebuiltByTheSystemStillClosesOnConfirm() throws Exception {
        tablet.app("com.example.racing").put("status", 0);
        org.robolectric.android.controller.ActivityController<TempUnlockActivity> screen =
                entered(tabletHome(IMEI), "临时解锁", TempUnlockActivity.class);
        untilShown(screen.get(), "极速赛车");
        touch(root(screen.get()), "极速赛车");
        until(() -> screen.get().getSupportFragmentManager().findFragmentByTag("temp_unlock_time_dialog") != null);
        TempUnlockActivity unlock = screen.recreate().get();   // the phone turned while the picker was open
        confirm(unlock, "temp_unlock_time_dialog");
        until(() -> unlock.getSupportFragmentManager().findFragmentByTag("temp_unlock_time_dialog") == null);
    }
}
