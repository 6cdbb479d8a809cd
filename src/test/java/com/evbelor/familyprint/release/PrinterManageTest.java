package com.evbelor.familyprint.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.AddPrinterActivity;
import com.dralatro.rbmanager.ui.activity.AdminTransferActivity;
import com.dralatro.rbmanager.ui.activity.BindPrinterActivity;
import com.dralatro.rbmanager.ui.activity.PrinterMemberManageActivity;
import com.dralatro.rbmanager.ui.activity.ConfigPrinterNetworkActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.PrinterComQAActivity;
import com.dralatro.rbmanager.ui.activity.PrinterConsumeInfoActivity;
import com.dralatro.rbmanager.ui.activity.PrinterDetailActivity;
import com.dralatro.rbmanager.ui.activity.PrinterInfoActivity;
import com.dralatro.rbmanager.ui.activity.QRCActivity;
import com.dralatro.rbmanager.ui.fragment.PrinterHomeFragment;
import com.dralatro.rbmanager.util.Util;
import com.evbelor.familyprint.release.service.PrintV2Service;
import com.evbelor.lib_ft800.FTHelper;
import com.evbelor.lib_ft800.operator.bluetooth.BluetoothOperator;
import com.evbelor.lib_ft800.utils.ThreadExecutors;
import com.evbelor.stub.PrinterStandIn;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Issue 15: adding and managing a family printer, each screen reached the way the program reaches it, against the
 * server stand-in and the stand-in printer (Bluetooth through Robolectric's socket shadow, Wi-Fi on 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterManageTest extends Flow {

    private static final String MOBILE = "13812345678";
    /** The stand-in printer's serial number, Bluetooth name and address (server-data.json "printers"). */
    private static final String SN = "FT8000000001", NAME = "FT800-STANDIN", MAC = "DC:0D:30:00:00:01";
    /** A printer another family already put on its Wi-Fi (its saved address is this machine). */
    private static final String NETWORKED = "FT8000000002";
    private final PrinterStandIn printer = new PrinterStandIn();
    private Application app;
    private ActivityController<MainActivity> home;
    private volatile boolean off;

    @Before
    public void printerAndPhone() throws Exception {
        app = RuntimeEnvironment.getApplication();
        printer.start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        // The system runs the app's print service when a screen binds it.
        Intent service = new Intent(app, PrintV2Service.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, PrintV2Service.class),
                Robolectric.setupService(PrintV2Service.class).onBind(service));
    }

    /** The printer library is one per process: the next test starts with no link and no status loop left over. */
    @After
    public void printerOff() throws Exception {
        if (home != null) home.pause().stop().destroy();   // its reloads would reach the next test's server
        off = true;
        FTHelper.INSTANCE.disconnect();
        FTHelper.INSTANCE.disconnectBluetooth();
        PrintV2Service.Companion.setActiveDevice(null);
        until(() -> ((ThreadPoolExecutor) ThreadExecutors.INSTANCE.getDataThread()).getActiveCount() == 0);
        printer.stop();
    }

    /** The text of a view, or "" while the screen shows its loading page instead. */
    private static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    private ServerStandIn.Call last(String endpoint) {
        java.util.List<ServerStandIn.Call> calls = server.calls("/api/parent_control/" + endpoint);
        return calls.get(calls.size() - 1);
    }

    /** The first shown view of this type, or with this text. */
    private static View find(View v, Object what) {
        if (v.isShown() && (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && what.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View root, String label) {
        View v = find(root, label);
        assertNotNull(label, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in printer answers on the phone's Bluetooth socket once the app has opened one. */
    private void printerOnBluetooth() throws Exception {
        Field field = BluetoothOperator.class.getDeclaredField("socket");
        field.setAccessible(true);
        Object before = FTHelper.INSTANCE.mBletoothOperator == null ? null : field.get(FTHelper.INSTANCE.mBletoothOperator);
        Thread t = new Thread(() -> {
            try {
                BluetoothSocket socket = null;
                while (socket == null || socket == before) {
                    Thread.sleep(10);
                    socket = FTHelper.INSTANCE.mBletoothOperator == null ? null : (BluetoothSocket) field.get(FTHelper.INSTANCE.mBletoothOperator);
                }
                while (!off) {
                    try {
                        printer.serve(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
                    } catch (java.io.IOException pause) {   // a pipe whose last writer thread ended; a new writer resumes it
                        Thread.sleep(20);
                    }
                }
            } catch (Exception ignored) {
            }
        }, "printer-bluetooth");
        t.setDaemon(true);
        t.start();
    }

    /** Another parent's phone binds the printer (the program's own bind is tested in the add-printer test). */
    private void bindAs(String token, String sn) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("rbmanager.server")
                + "/api/parent_control/bind_printer?token=" + token + "&printer_no=" + sn).openConnection();
        c.setRequestProperty("X-Original-Host", ServerStandIn.API);
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** The device home with the bound printer current, and its detail screen opened from the header's picture. */
    private PrinterDetailActivity detail(String sn) throws Exception {
        bindAs(signIn(MOBILE), sn);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View[] header = new View[1];
        until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof PrinterHomeFragment && child.getView() != null) header[0] = child.getView().findViewById(R.id.head_image);
                }
            }
            return header[0] != null;
        });
        header[0].performClick();
        return next(PrinterDetailActivity.class);
    }

    @Test
    public void printerDetailConnectsRenamesAndUnbinds() throws Exception {
        PrinterDetailActivity detail = detail(NETWORKED);
        View screen = detail.getWindow().getDecorView();
        until(() -> "FT800-0002".equals(text(screen, R.id.tv_printer_name)));
        assertEquals("HomeWifi", text(screen, R.id.tv_printer_net_name));
        assertEquals("未连接", text(screen, R.id.tv_printer_connect_state));
        until(() -> "离线".equals(text(screen, R.id.tv_printer_cloud_state)));   // not in the cloud's online list
        click(detail, R.id.tv_printer_con_discon);
        until(() -> "已连接".equals(text(screen, R.id.tv_printer_connect_state)));
        click(detail, R.id.tv_printer_con_discon);
        until(() -> "未连接".equals(text(screen, R.id.tv_printer_connect_state)));

        click(detail, R.id.ib_printer_name_edit);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) find(popup, EditText.class)).setText("书房打印机");
        tap(popup, "确定");
        until(() -> "书房打印机".equals(text(screen, R.id.tv_printer_name)));
        assertEquals("书房打印机", server.calls("/api/parent_control/printer_remark_name").get(0).get("remark_name"));

        // The row is hidden for every parent (initView); its switch still sets the printer's allow_bind.
        ((SwitchButton) detail.findViewById(R.id.switch_allow_bind)).toggle();
        assertToast("设置成功");
        assertEquals("0", last("printer_allow_bind").get("allow_bind"));

        click(detail, R.id.rl_printer_info);
        RecyclerView rows = next(PrinterInfoActivity.class).findViewById(R.id.rv_printer_info);
        assertEquals(4, rows.getAdapter().getItemCount());

        tap(screen, "解绑打印机");
        assertToast("解绑成功");
        assertTrue(detail.isFinishing());
        assertEquals(NETWORKED, last("quit_printer").get("printer_no"));
    }

    @Test
    public void scannedPrinterJoinsTheHomeWifiAndIsBound() throws Exception {
        signIn(MOBILE);
        QRCActivity scan = Robolectric.buildActivity(QRCActivity.class).setup().get();
        scan.onScanQRCodeSuccess("BT:DC0D30000001;SN:" + SN + ";SSID:" + NAME + ";");
        ConfigPrinterNetworkActivity config = next(ConfigPrinterNetworkActivity.class);   // printer_net: no address yet
        type(config, R.id.et_wifi_name, "HomeWifi");
        type(config, R.id.et_wifi_psw, "wifi-secret");
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(java.util.List.of(ShadowScanResult.newInstance("HomeWifi", "00:11:22:33:44:55", "[WPA2-PSK-CCMP]", -40, 2437)));
        printerOnBluetooth();
        click(config, R.id.tv_connect);
        AddPrinterActivity add = next(AddPrinterActivity.class);
        assertToast("添加打印机成功");
        assertTrue(add.isFinishing());
        assertEquals("HomeWifi", printer.ssid);   // the Wi-Fi sent over Bluetooth
        ServerStandIn.Call saved = last("save_printer_net");
        assertEquals(SN, saved.get("printer_no"));
        assertEquals(MAC, saved.get("bluetooth"));
        assertEquals("127.0.0.1", saved.get("ip"));   // the address the printer reported
        assertEquals(SN, last("bind_printer").get("imei"));
        assertEquals("FT800", last("bind_printer").get("model"));
        assertEquals(SN, MyApp.getInstance().getBindInfo().getCurBindImei());
    }

    @Test
    public void scannedCodesOfOtherKindsAndNetworkedPrinters() throws Exception {
        signIn(MOBILE);
        QRCActivity scan = Robolectric.buildActivity(QRCActivity.class).setup().get();
        scan.onScanQRCodeSuccess("BT:DC0D30000002;SN:" + NETWORKED + ";SSID:Home;Wifi;");   // a ';' in the SSID: four fields
        assertToast("未能正确识别打印机二维码，请重新扫描");
        // A printer already on a Wi-Fi (printer_net names its address) is bound as it is.
        scan.onScanQRCodeSuccess(Util.generatePrinterQRCodeUrl("DC:0D:30:00:00:02", NETWORKED, "FT800-0002"));
        BindPrinterActivity bind = next(BindPrinterActivity.class);
        assertEquals("打印机FT800-0002", text(bind.getWindow().getDecorView(), R.id.name));
        click(bind, R.id.btn_bind);
        assertToast("请先阅读并同意服务条款");
        ((CheckBox) bind.findViewById(R.id.checkbox)).setChecked(true);
        type(bind, R.id.et_bak_id, "客厅打印机");
        click(bind, R.id.btn_bind);
        assertToast("绑定成功");
        assertEquals("客厅打印机", last("bind_printer").get("remark_name"));
        BindPrinterActivity again = Robolectric.buildActivity(BindPrinterActivity.class, bind.getIntent()).setup().get();
        ((CheckBox) again.findViewById(R.id.checkbox)).setChecked(true);
        click(again, R.id.btn_bind);
        assertToast("该打印机已被绑定");
    }

    @Test
    public void adminHandsThePrinterToAnotherMember() throws Exception {
        PrinterDetailActivity detail = detail(NETWORKED);
        Map<String, Object> other = server.addAccount("13900001111", ServerStandIn.md5("secret1"));
        server.account("13900001111").realname = "李爸爸";
        bindAs(String.valueOf(other.get("access_token")), NETWORKED);
        until(() -> "FT800-0002".equals(text(detail.getWindow().getDecorView(), R.id.tv_printer_name)));
        click(detail, R.id.rl_printer_manage);
        PrinterMemberManageActivity members = next(PrinterMemberManageActivity.class);
        until(() -> find(members.getWindow().getDecorView(), "李爸爸") != null);
        click(members, R.id.btn_confirm);
        AdminTransferActivity transfer = next(AdminTransferActivity.class);
        RecyclerView list = transfer.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
        click(transfer, R.id.btn_confirm);
        until(transfer::isFinishing);
        assertEquals(String.valueOf(other.get("uid")), last("printer_transfer_power").get("uid"));
        // Back on the member list, this parent is no longer the admin: no transfer button.
        click(detail, R.id.rl_printer_manage);
        PrinterMemberManageActivity again = next(PrinterMemberManageActivity.class);
        until(() -> find(again.getWindow().getDecorView(), "李爸爸") != null);
        assertEquals(View.GONE, again.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void consumablesFollowThePrinterStatus() throws Exception {
        PrinterDetailActivity detail = detail(NETWORKED);
        View screen = detail.getWindow().getDecorView();
        until(() -> "FT800-0002".equals(text(screen, R.id.tv_printer_name)));
        click(detail, R.id.rl_consume_info);
        assertToast("请先连接打印机");
        click(detail, R.id.tv_printer_con_discon);
        until(() -> "已连接".equals(text(screen, R.id.tv_printer_connect_state)));
        click(detail, R.id.rl_consume_info);
        PrinterConsumeInfoActivity consume = next(PrinterConsumeInfoActivity.class);
        View rows = consume.getWindow().getDecorView();
        until(() -> find(rows, "C-A4-01") != null && find(rows, "连续纸") != null);
        assertNotNull(find(rows, "正常"));
        printer.status[0] = 4;   // the cover is opened: the next status report says so
        until(() -> find(rows, "开盖") != null);
    }

    @Test
    public void faqOpensFromTheNetworkSetup() throws Exception {
        signIn(MOBILE);
        QRCActivity scan = Robolectric.buildActivity(QRCActivity.class).setup().get();
        scan.onScanQRCodeSuccess(Util.generatePrinterQRCodeUrl(MAC, SN, NAME));
        ConfigPrinterNetworkActivity config = next(ConfigPrinterNetworkActivity.class);
        click(config, R.id.btn_edit);
        PrinterComQAActivity faq = next(PrinterComQAActivity.class);
        assertTrue(text(faq.getWindow().getDecorView(), R.id.tv_printer_qa).contains("2.4GHz"));
    }
}
