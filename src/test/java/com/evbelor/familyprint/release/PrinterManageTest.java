package com.evbelor.familyprint.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.view.View;
import android.widget.TextView;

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
import com.dralatro.rbmanager.ui.fragment.AddNewDeviceFragment;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.web.PublicWebActivity;
import com.evbelor.familyprint.release.service.PrintV2Service;
import com.evbelor.lib_ft800.FTHelper;
import com.evbelor.lib_ft800.operator.bluetooth.BluetoothOperator;
import com.evbelor.lib_ft800.utils.ThreadExecutors;
import com.evbelor.stub.PrinterStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Adding and managing a family printer from MainActivity (the device home's add page, the printer home's
 * header), against the server stand-in and the stand-in printer (Bluetooth through Robolectric's socket shadow, Wi-Fi
 * on its loopback address). The camera's read of a printer's code comes in where the scan screen receives it.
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
    private volatile boolean off;

    @Before
    public void printerAndPhone() throws Exception {
        app = RuntimeEnvironment.getApplication();
        printer.start();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The system runs the app's print service when a screen binds it.
        Intent service = new Intent(app, PrintV2Service.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, new ComponentName(app, PrintV2Service.class),
                Robolectric.setupService(PrintV2Service.class).onBind(service));
    }

    /** The printer library is one per process: the next test starts with no link and no status loop left over. */
    @After
    public void printerOff() throws Exception {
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

    /** The device home's add page of a parent with no device yet. */
    private View addPage() throws Exception {
        signIn(MOBILE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        until(() -> deviceHomePage(main) instanceof AddNewDeviceFragment);
        return deviceHomePage(main).getView();
    }

    /** The scan screen that the entry with this label opens, and the camera's read of this code. */
    private static QRCActivity scan(View from, String entry, String code) throws InterruptedException {
        QRCActivity scan = enter(from, entry, QRCActivity.class);
        scan.onScanQRCodeSuccess(code);
        return scan;
    }

    /** The printer home of the family's networked printer, and the detail screen that the header's picture opens. */
    private View detail() throws Exception {
        touch(deviceHomePage(printerHome(NETWORKED, false)).getView(), R.id.head_image);
        View screen = root(next(PrinterDetailActivity.class));
        until(() -> "FT800-0002".equals(text(screen, R.id.tv_printer_name)));
        return screen;
    }

    /** The allow-bind row is hidden for every parent (initView), its switch with it. */
    @Test
    public void printerDetailConnectsRenamesAndUnbinds() throws Exception {
        View screen = detail();
        assertFalse(shown(screen, "").findViewById(R.id.switch_allow_bind).isShown());
        assertEquals("HomeWifi", text(screen, R.id.tv_printer_net_name));
        assertEquals("未连接", text(screen, R.id.tv_printer_connect_state));
        until(() -> "离线".equals(text(screen, R.id.tv_printer_cloud_state)));   // not in the cloud's online list
        touch(screen, "连接");
        until(() -> "已连接".equals(text(screen, R.id.tv_printer_connect_state)));
        touch(screen, "断开连接");
        until(() -> "未连接".equals(text(screen, R.id.tv_printer_connect_state)));

        touch(screen, R.id.ib_printer_name_edit);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) shown(popup, "FT800-0002")).setText("书房打印机");
        touch(popup, "确定");
        until(() -> "书房打印机".equals(text(screen, R.id.tv_printer_name)));
        assertEquals("书房打印机", server.calls("/api/parent_control/printer_remark_name").get(0).get("remark_name"));

        RecyclerView rows = enter(screen, "打印机信息", PrinterInfoActivity.class).findViewById(R.id.rv_printer_info);
        assertEquals(4, rows.getAdapter().getItemCount());

        touch(screen, "解绑打印机");
        assertToast("解绑成功");
        assertEquals(NETWORKED, last("quit_printer").get("printer_no"));
    }

    @Test
    public void scannedPrinterJoinsTheHomeWifiAndIsBound() throws Exception {
        scan(addPage(), "添加打印机", "BT:DC0D30000001;SN:" + SN + ";SSID:" + NAME + ";");
        ConfigPrinterNetworkActivity config = next(ConfigPrinterNetworkActivity.class);   // printer_net: no address yet
        type(config, R.id.et_wifi_name, "HomeWifi");
        type(config, R.id.et_wifi_psw, "wifi-secret");
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(java.util.List.of(ShadowScanResult.newInstance("HomeWifi", "00:11:22:33:44:55", "[WPA2-PSK-CCMP]", -40, 2437)));
        printerOnBluetooth();
        AddPrinterActivity add = enter(root(config), "连接", AddPrinterActivity.class);
        assertToast("添加打印机成功");
        assertTrue(add.isFinishing());
        assertEquals("HomeWifi", printer.ssid);   // the Wi-Fi sent over Bluetooth
        ServerStandIn.Call saved = last("save_printer_net");
        assertEquals(SN, saved.get("printer_no"));
        assertEquals(MAC, saved.get("bluetooth"));
        assertEquals(printer.ip, saved.get("ip"));   // the address the printer reported
        assertEquals(SN, last("bind_printer").get("imei"));
        assertEquals("FT800", last("bind_printer").get("model"));
        assertEquals(SN, MyApp.getInstance().getBindInfo().getCurBindImei());
    }

    /** From the printer home's add button: a code of another kind, then a printer already on a Wi-Fi, bound as it is. */
    @Test
    public void scannedCodesOfOtherKindsAndNetworkedPrinters() throws Exception {
        MainActivity main = printerHome(SN, false);
        String code = Util.generatePrinterQRCodeUrl("DC:0D:30:00:00:02", NETWORKED, "FT800-0002");
        QRCActivity scan = scan(deviceHomePage(main).getView(), "添加设备", "BT:DC0D30000002;SN:" + NETWORKED + ";SSID:Home;Wifi;");
        assertToast("未能正确识别打印机二维码，请重新扫描");   // a ';' in the SSID: four fields
        scan.onScanQRCodeSuccess(code);   // the camera reads the printer's code: a device that reads nothing here
        BindPrinterActivity bind = next(BindPrinterActivity.class);
        assertEquals("打印机FT800-0002", text(root(bind), R.id.name));
        touch(root(bind), "绑定");
        assertToast("请先阅读并同意服务条款");
        touch(root(bind), R.id.checkbox);
        type(bind, R.id.et_bak_id, "客厅打印机");
        touch(root(bind), "绑定");
        assertToast("绑定成功");
        assertEquals("客厅打印机", last("bind_printer").get("remark_name"));
        scan(deviceHomePage(main).getView(), "添加设备", code);
        View again = root(next(BindPrinterActivity.class));
        touch(again, R.id.checkbox);
        touch(again, "绑定");
        assertToast("该打印机已被绑定");
    }

    @Test
    public void printGuideOpensThePrintersManual() throws Exception {
        View home = deviceHomePage(printerHome(SN, false)).getView();
        PublicWebActivity guide = enter(home, "打印指南", PublicWebActivity.class);
        assertEquals("https://h5-yx.example/printer/manual/FT800", guide.getIntent().getStringExtra("url"));
    }

    @Test
    public void adminHandsThePrinterToAnotherMember() throws Exception {
        View screen = detail();
        Map<String, Object> other = server.addAccount("13900001111", ServerStandIn.md5("secret1"));
        server.account("13900001111").realname = "李爸爸";
        bindOnServer(String.valueOf(other.get("access_token")), "bind_printer?printer_no=" + NETWORKED);
        View members = root(enter(screen, "成员管理", PrinterMemberManageActivity.class));
        until(() -> shown(members, "李爸爸") != null);
        AdminTransferActivity transfer = enter(members, "转让管理员", AdminTransferActivity.class);
        touch(root(transfer), "李爸爸");
        touch(root(transfer), "确定");
        until(transfer::isFinishing);
        assertEquals(String.valueOf(other.get("uid")), last("printer_transfer_power").get("uid"));
        // Back on the member list, this parent is no longer the admin: no transfer button.
        View again = root(enter(screen, "成员管理", PrinterMemberManageActivity.class));
        until(() -> shown(again, "李爸爸") != null);
        assertNull(shown(again, "转让管理员"));
    }

    @Test
    public void consumablesFollowThePrinterStatus() throws Exception {
        View screen = detail();
        touch(screen, "耗材信息");
        assertToast("请先连接打印机");
        touch(screen, "连接");
        until(() -> "已连接".equals(text(screen, R.id.tv_printer_connect_state)));
        View rows = root(enter(screen, "耗材信息", PrinterConsumeInfoActivity.class));
        until(() -> shown(rows, "C-A4-01") != null && shown(rows, "连续纸") != null);
        assertNotNull(shown(rows, "正常"));
        printer.status[0] = 4;   // the cover is opened: the next status report says so
        until(() -> shown(rows, "开盖") != null);
    }

    /** The detail's network setup (the program's own: PrinterNetInfoActivity has no route) and its FAQ. */
    @Test
    public void faqOpensFromTheNetworkSetup() throws Exception {
        View setup = root(enter(detail(), "重新配网", ConfigPrinterNetworkActivity.class));
        PrinterComQAActivity faq = enter(setup, "常见问题", PrinterComQAActivity.class);
        assertTrue(text(root(faq), R.id.tv_printer_qa).contains("2.4GHz"));
    }

    /** A printer that is not the chosen device, opened from the switch-device screen, takes its own new name. */
    @Test
    public void aPrinterOpenedFromTheDeviceListIsRenamed() throws Exception {
        String token = signIn("13800000001");
        bindOnServer(token, "device_bind?imei=" + TABLET);
        bindOnServer(token, "bind_printer?printer_no=" + NETWORKED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        until(() -> deviceHomePage(main) instanceof com.dralatro.rbmanager.ui.fragment.HomeFragment);
        com.dralatro.rbmanager.ui.activity.group.GroupActivity devices = enter(deviceHomePage(main).getView()
                .findViewById(R.id.home_list), "切换设备", com.dralatro.rbmanager.ui.activity.group.GroupActivity.class);
        swipeLeft(root(devices), "FT800-0002");
        View screen = root(enter(row(devices, "FT800-0002"), "详情", PrinterDetailActivity.class));
        until(() -> "FT800-0002".equals(text(screen, R.id.tv_printer_name)));
        touch(screen, R.id.ib_printer_name_edit);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) shown(popup, MyApp.getInstance().getBindInfo().getCurBindDevice().getDeviceName())).setText("书房打印机");   // the field
        touch(popup, "确定");
        until(() -> "书房打印机".equals(text(screen, R.id.tv_printer_name)));
        assertEquals(NETWORKED, last("printer_remark_name").get("printer_no"));
    }

    /** A printer-like code whose fields have no ':' (a label written with dashes) is refused, not a crash. */
    @Test
    public void printerCodeWithoutColonsIsRefused() throws Exception {
        MainActivity main = printerHome(SN, false);
        scan(deviceHomePage(main).getView(), "添加设备", "SN-" + NETWORKED + ";BT-DC0D30000002;SSID-Home");
        assertToast("未能正确识别打印机二维码，请重新扫描");
    }
}
