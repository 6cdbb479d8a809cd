package com.dralatro.rbmanager.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.AppMarketControl.activity.AppMarketActivity;
import com.dralatro.rbmanager.AppMarketControl.activity.SettingActivity;
import com.dralatro.rbmanager.AppMarketControl.activity.StoreAppDetailActivity;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.activity.AppInstallDetailActivity;
import com.dralatro.rbmanager.RemoteAppInstall.activity.AppInstallMainActivity;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.appstore.activity.ESignActivity;
import com.dralatro.rbmanager.modeule.appstore.activity.ESignListActivity;
import com.dralatro.rbmanager.modeule.appstore.activity.H5Activity;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.modeule.multiplan.activity.MultiAppStoreActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.stub.StoreRoutes;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.fragment.AppStoreFragment;
import com.dralatro.rbmanager.util.Util;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Issue 10: the store screens, opened with the Intents the device home (HomeFragment) builds for the bound tablet,
 * with the real presenters and network layer against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends Flow {

    private static final String MOBILE = "13812345678";
    private static final String IMEI = "86012345678901";
    private String token;

    /** A parent who bound the tablet, with the device list as the main screen leaves it. */
    @Before
    public void parentWithTablet() throws Exception {
        token = signIn(MOBILE);
        assertTrue(get(ServerStandIn.API, "/api/parent_control/device_bind?imei=" + IMEI + "&token=" + token).contains("\"errno\":0"));
        devices(token);
    }

    private static void devices(String token) throws Exception {
        MyApp.getInstance().getBindInfo().setDeviceListResponse(new Gson().fromJson(
                get(ServerStandIn.API, "/api/parent_control/device_list?token=" + token), DeviceListResponse.class));
        MyApp.getInstance().getBindInfo().setCurBindImei(IMEI);
    }

    /** A request straight to the server (the tablet's bind code scanned, a web page). */
    private static String get(String host, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("rbmanager.server") + path).openConnection();
        c.setRequestProperty("X-Original-Host", host);
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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

    /** The list row that shows this label. */
    private static View row(Activity a, String label) {
        return row(a.getWindow().getDecorView(), label);
    }

    private static View row(View root, String label) {
        View v = text(root, label);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        assertNotNull(label, v);
        return v;
    }

    /** The pager's page on screen: the tab's replies come in any order, and the pages beside it hold rows too. */
    private static View shownPage(Activity a) {
        ViewPager pager = a.findViewById(R.id.viewpager_id);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    /** A list laid out whole, so that rows below the screen's end can be tapped. */
    private static RecyclerView layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Taps the shown view with this text (or its nearest clickable parent). */
    private static void tap(Activity a, String label) {
        View v = text(a.getWindow().getDecorView(), label);
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        assertNotNull(label, v);
        v.performClick();
    }

    private static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<String> sentTo(String imei) {
        return server.store.commands.getOrDefault(imei, java.util.Collections.emptyList());
    }

    private static int installState(String pkg) {
        return MyApp.getInstance().getDaoSession().getAppInstallStatusModelDao().queryBuilder()
                .where(AppInstallStatusModelDao.Properties.PkgName.eq(pkg)).list().get(0).getStatus();
    }

    @Test
    public void storeTabOpensTheShopAndTheDetailInstallsToTheTablet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_app_store_item);
        WebView shop = ((AppStoreFragment) main.mFragments.get(0)).mAgentWeb.getWebCreator().getWebView();
        String uid = Util.getMobileRegisterResponse().getUid();
        assertEquals("https://app-shop.example/#/?token=" + token + "&userId=" + uid, shadowOf(shop).getLastLoadedUrl());

        // an app the device home shows (a banner or the child's apps) opens its store page
        Intent home = new Intent().putExtra("pkgname", "com.example.kousuan").putExtra("imei", IMEI).putExtra("appid", 0);
        StoreDetailActivity detail = open(StoreDetailActivity.class, home);
        until(() -> "安装至平板".equals(label(detail, R.id.tv_accept_id)));
        assertEquals("口算练习", label(detail, R.id.tv_name_id2));
        click(detail, R.id.tv_accept_id);
        until(() -> sentTo(IMEI).contains("com.example.kousuan"));
        until(() -> "已发指令".equals(label(detail, R.id.tv_accept_id)));
        assertEquals(1, installState("com.example.kousuan"));

        StoreDetailActivity again = open(StoreDetailActivity.class, home);
        until(() -> "已发指令".equals(label(again, R.id.tv_accept_id)));
    }

    @Test
    public void installToATabletNotBoundIsRefusedAndLeavesTheDetail() throws Exception {
        StoreDetailActivity detail = open(StoreDetailActivity.class, new Intent().putExtra("pkgname", "com.example.kousuan")
                .putExtra("imei", "86012345678902").putExtra("appid", 0));
        until(() -> "安装至平板".equals(label(detail, R.id.tv_accept_id)));
        click(detail, R.id.tv_accept_id);
        until(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "没有远程下载权限") != null);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(popup, "取消") == null);
        text(popup, "确定").performClick();
        assertTrue(detail.isFinishing());
        assertEquals("安装至平板", label(detail, R.id.tv_accept_id));
        assertTrue(server.store.commands.isEmpty());
    }

    @Test
    public void olderStoreShowsInstalledUpdatesAndInstallsFromTheList() throws Exception {
        AppInstallMainActivity store = open(AppInstallMainActivity.class, new Intent().putExtra("imei", IMEI)
                .putExtra("has_store_update", 1));
        until(() -> text(shownPage(store), "口算练习") != null);
        View shown = shownPage(store);
        // the tablet reports 单词卡片 installed with an update waiting
        assertEquals("更新", ((TextView) row(shown, "单词卡片").findViewById(R.id.tv_install_id)).getText().toString());
        TextView install = row(shown, "口算练习").findViewById(R.id.tv_install_id);
        assertEquals("一键安装", install.getText().toString());
        install.performClick();
        until(() -> sentTo(IMEI).contains("com.example.kousuan"));
        until(() -> "已发指令".contentEquals(((TextView) row(shown, "口算练习").findViewById(R.id.tv_install_id)).getText()));
        assertEquals(1, installState("com.example.kousuan"));

        row(shown, "单词卡片").performClick();
        AppInstallDetailActivity detail = next(AppInstallDetailActivity.class);
        until(() -> "单词卡片".equals(label(detail, R.id.tv_appname_id)));
        assertEquals("更新", label(detail, R.id.tv_accept_id));
        click(detail, R.id.tv_accept_id);
        until(() -> sentTo(IMEI).contains("com.example.danci"));
        until(() -> "已发指令".equals(label(detail, R.id.tv_accept_id)));
    }

    @Test
    public void downloadAgreementIsSignedBeforeAHeavyGameInstalls() throws Exception {
        StoreDetailActivity detail = open(StoreDetailActivity.class, new Intent().putExtra("pkgname", "com.example.saiche")
                .putExtra("imei", IMEI).putExtra("appid", 0));
        until(() -> "安装至平板".equals(label(detail, R.id.tv_accept_id)));
        click(detail, R.id.tv_accept_id);
        assertTrue(sentTo(IMEI).isEmpty());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();

        ESignActivity esign = next(ESignActivity.class);
        click(esign, R.id.btn_next);
        assertToast("请输入管理员真实姓名");
        type(esign, R.id.et_name, "张妈妈");
        click(esign, R.id.btn_next);
        H5Activity h5 = next(H5Activity.class);
        WebView web = h5.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("https://" + StoreRoutes.ESIGN + "/sign?"));

        // the signer confirms on the vendor's page, which sends the browser back to the app
        String signed = get(StoreRoutes.ESIGN, page.substring(page.indexOf("/sign?")) + "&confirm=1");
        String back = signed.substring(signed.indexOf("url=") + 4, signed.indexOf("\"></head>"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
        assertToast("签署结果： 签署成功");
        assertTrue(h5.isFinishing());
        assertTrue(esign.isFinishing());

        // the home reloads the devices; the settings then offer the signed agreement
        devices(token);
        SettingActivity settings = open(SettingActivity.class, new Intent());
        layOut(settings.findViewById(R.id.recyclerview_id));
        tap(settings, "下载娱乐等应用权限协议书");
        next(ESignListActivity.class);
        until(() -> !server.calls("/esign/file").isEmpty());   // the signed PDF, fetched for the viewer
    }

    @Test
    public void childsInstallRequestIsApprovedAndTheDownloadLevelSet() throws Exception {
        AppMarketActivity market = open(AppMarketActivity.class, new Intent().putExtra("imei", IMEI));
        untilShown(market, "极速赛车");
        row(market, "极速赛车").findViewById(R.id.btn_en_id).performClick();
        until(() -> sentTo(IMEI).contains("com.example.saiche"));
        until(() -> text(market.getWindow().getDecorView(), "极速赛车") == null);
        tap(market, "口算练习");
        StoreAppDetailActivity request = next(StoreAppDetailActivity.class);
        until(() -> "口算练习".equals(label(request, R.id.tv_appname_id)));
        click(request, R.id.tv_reject_id);
        until(() -> "已拒绝请求".equals(label(request, R.id.tv_status_id)));
        until(() -> text(market.getWindow().getDecorView(), "口算练习") == null);
        assertEquals(1, sentTo(IMEI).size());

        click(market, R.id.btn_ycjx_copy);
        until(() -> ((SwitchButton) market.findViewById(R.id.btn_ycjx)).isChecked());
        click(market, R.id.btn_auth_id);
        String[] levels = market.getResources().getStringArray(R.array.download_status_description_array);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOut(popup.findViewById(R.id.recyclerview)).getChildAt(1).performClick();   // the second level from the top: level 2
        until(() -> !server.calls("/api/parent_control/set_download_status").isEmpty());
        assertEquals("2", server.calls("/api/parent_control/set_download_status").get(0).get("level"));
        until(() -> (levels[1] + "  ").equals(label(market, R.id.btn_auth_id)));
        // a batch plan shows the tablet's level as the server keeps it
        MultiAppStoreActivity plan = open(MultiAppStoreActivity.class, new Intent().putExtra("imei", IMEI));
        until(() -> (levels[1] + "  ").equals(label(plan, R.id.multi_down_level_tv)));
    }
}
