package com.dralatro.rbmanager.tabletctl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppManagerActivity;
import com.dralatro.rbmanager.modeule.appCtrl.activity.AppTimeDisableListActivity;
import com.dralatro.rbmanager.modeule.appCtrl.fragment.DisableAppFragment;
import com.dralatro.rbmanager.modeule.machineCtl.MachineCtrlActivity;
import com.dralatro.rbmanager.modeule.machineCtl.TimeCtrlActivity;
import com.dralatro.rbmanager.modeule.multiplan.activity.MultiFuncActivity;
import com.dralatro.rbmanager.modeule.multiplan.activity.MultiPlanActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.stub.TabletRoutes;
import com.dralatro.rbmanager.ui.activity.AppRecordActivity;
import com.dralatro.rbmanager.ui.activity.MomOrderActivity;
import com.dralatro.rbmanager.ui.activity.MomOrderSettingActivity;
import com.dralatro.rbmanager.ui.activity.UninstallActivity;
import com.dralatro.rbmanager.ui.activity.commandrecord.CommandRecordActivity;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Issue 8: each screen opened with the Intent the device home's grid (HomeFragment) builds for the bound tablet,
 * with the real presenters and network layer against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TabletControlTest extends Flow {

    private static final String IMEI = "86012345678901";
    private TabletRoutes.Tablet tablet;

    @Before
    public void parentWithTablet() {
        signIn("13812345678");
        MyApp.getInstance().getBindInfo().setCurBindImei(IMEI);
        tablet = server.tabletControl.tablet(IMEI);
    }

    private static <A extends Activity> A open(Class<A> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The shown view with this text, or null. */
    private static View text(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void untilShown(Activity a, String label) throws InterruptedException {
        until(() -> text(a.getWindow().getDecorView(), label) != null);
    }

    private static boolean checked(View root, int id) {
        return ((SwitchButton) root.findViewById(id)).isChecked();
    }

    private static void tap(Activity a, String label) {
        View v = text(a.getWindow().getDecorView(), label);
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        assertNotNull(label, v);
        v.performClick();
    }

    private ServerStandIn.Call last(String endpoint) {
        java.util.List<ServerStandIn.Call> calls = server.calls("/api/parent_control/" + endpoint);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    @Test
    public void appManagerListsControlledAppsAndSetsAllowPassword() throws Exception {
        tablet.app("com.example.racing").put("status", 0);
        AppManagerActivity screen = open(AppManagerActivity.class, new Intent().putExtra("imei", IMEI)
                .putExtra("has_allow_pwd", 1).putExtra("has_hide", 1));
        View controlled = null;   // the first tab: the apps under control
        for (Object f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DisableAppFragment) controlled = ((DisableAppFragment) f).getView();
        }
        View tab = controlled;
        until(() -> text(tab, "极速赛车") != null);
        assertFalse(checked(tab, R.id.switch_button));
        tab.findViewById(R.id.switch_button_copy).performClick();
        until(() -> tablet.allowPwd == 1 && checked(tab, R.id.switch_button));   // the reloaded list turns it on
    }

    @Test
    public void tappingAControlledAppOpensItsModeAndSavesIt() throws Exception {
        tablet.app("com.example.racing").put("status", 0);
        AppManagerActivity manager = open(AppManagerActivity.class, new Intent().putExtra("imei", IMEI));
        untilShown(manager, "极速赛车");
        tap(manager, "极速赛车");
        AppTimeDisableListActivity mode = next(AppTimeDisableListActivity.class);
        // the app's detail fills the form (status 0: not limited) and shows the save button
        until(() -> mode.findViewById(R.id.btn_save).isShown() && checked(mode.getWindow().getDecorView(), R.id.switch_button));
        assertEquals("com.example.racing", last("get_app_detail").get("pack_name"));
        click(mode, R.id.btn_save);
        until(mode::isFinishing);   // closed by the saved reply
        assertEquals("com.example.racing", last("control_app").get("pack_name"));
        assertEquals("0", last("control_app").get("status"));
    }

    @Test
    public void screenTimeShowsThePlansAndTheDisableMode() throws Exception {
        Map<String, Object> plan = new HashMap<>(Map.of("tid", 1, "group", "everyday", "periods", List.of(), "total_time", 5400));
        tablet.plans.add(plan);
        tablet.disable = 1;
        tablet.disableNote = "先写完作业";
        TimeCtrlActivity screen = open(TimeCtrlActivity.class, new Intent().putExtra("imei", IMEI)
                .putExtra("has_disable_mode", 1).putExtra("has_anti_addiction", 1));
        untilShown(screen, "每天");
        untilShown(screen, "先写完作业");
        assertTrue(checked(screen.getWindow().getDecorView(), R.id.sb_id));
        assertEquals(IMEI, last("time_setting").get("imei"));
    }

    @Test
    public void whitelistShowsTheAppsAllowedInLimitedMode() throws Exception {
        tablet.whitelist.add("com.example.kousuan");
        MachineCtrlActivity screen = open(MachineCtrlActivity.class, new Intent().putExtra("imei", IMEI)
                .putExtra("has_disable_mode", 1));
        untilShown(screen, "口算练习");
    }

    @Test
    public void uninstallListsThirdPartyApps() throws Exception {
        UninstallActivity screen = open(UninstallActivity.class, new Intent().putExtra("imei", IMEI));
        untilShown(screen, "口算练习");
        untilShown(screen, "极速赛车");
        assertTrue(text(screen.getWindow().getDecorView(), "词典") == null);
    }

    @Test
    public void weekRecordsAreGroupedByDay() throws Exception {
        DeviceListResponse.DataBean device = new Gson().fromJson("{\"imei\":\"" + IMEI + "\",\"uid\":\"20001\"}",
                DeviceListResponse.DataBean.class);
        AppRecordActivity screen = open(AppRecordActivity.class, new Intent().putExtra("DataBean", device).putExtra("uid", "20001"));
        untilShown(screen, "2026-12-15  周二");
        untilShown(screen, "极速赛车");
    }

    @Test
    public void batchPlansOpenTheFunctionsOfANewPlan() throws Exception {
        MultiPlanActivity plans = open(MultiPlanActivity.class, new Intent().putExtra("imei", IMEI));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout loading = plans.findViewById(R.id.swiperefreshlayout);
        until(() -> last("get_multi_plan") != null && !loading.isRefreshing());   // the plan list (and its cap) arrived
        click(plans, R.id.btn_new_multi_plan);
        MultiFuncActivity functions = next(MultiFuncActivity.class);
        untilShown(functions, "应用管控");
    }

    @Test
    public void momCommandIsSentAndRecorded() throws Exception {
        MomOrderActivity orders = open(MomOrderActivity.class, new Intent());
        untilShown(orders, "该吃饭了");
        tap(orders, "该吃饭了");
        MomOrderSettingActivity setting = next(MomOrderSettingActivity.class);
        click(setting, R.id.tv_send);
        assertToast("发送成功");
        assertEquals("1", tablet.mamiCommand);
        CommandRecordActivity records = open(CommandRecordActivity.class, new Intent().putExtra("imei", IMEI));
        untilShown(records, "该吃饭了");
    }
}
