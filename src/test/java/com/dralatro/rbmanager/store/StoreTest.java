/*
 * Follows the store flows a parent reaches from a tablet's home and from the main screen. A banner
 * opens an app's detail, which sends an install to the tablet. An install is refused when the
 * tablet is unbound meanwhile. An agreement is signed before a heavy game installs. Each tablet
 * shows only its own install requests, with approve, reject and the download level. The store tab
 * loads its web page. Tests seed the server through bannerFirst and server.data, and hold a reply
 * back with a CountDownLatch so they can act while a screen waits. Results are checked through the
 * commands the server keeps per IMEI, its recorded calls, on-screen labels and the local
 * install-status table.
 */
package com.dralatro.rbmanager.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralatro.rbmanager.AppMarketControl.activity.AppMarketActivity;
import com.dralatro.rbmanager.AppMarketControl.activity.SettingActivity;
import com.dralatro.rbmanager.AppMarketControl.activity.StoreAppDetailActivity;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.modeule.appstore.activity.ESignActivity;
import com.dralatro.rbmanager.modeule.appstore.activity.ESignListActivity;
import com.dralatro.rbmanager.modeule.appstore.activity.H5Activity;
import com.dralatro.rbmanager.modeule.appstore.activity.StoreDetailActivity;
import com.dralatro.rbmanager.modeule.multiplan.activity.MultiAppStoreActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.stub.StoreRoutes;
import com.dralatro.rbmanager.ui.fragment.AppStoreFragment;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The store screens, from the main screen's store tab and the tablet home's banners, grid and batch plans. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends Flow {

    /**
     * The signed-in account's phone, used to read its token from the server; IMEI is the tablet
     * whose home the tests open and whose commands they read.
     */
    private static final String MOBILE = "13812345678";
    private static final String IMEI = "86012345678901";

    /** A home banner of an app in the store (jump_type 4 names its package), as the server publishes it. */
    private static String appBanner(String pkg) {
        // Only jump_url varies, carrying pkg; url stays empty and tag_id is 0.
        return "{\"title\":\"应用推荐\",\"url\":\"\",\"jump_type\":4,\"jump_url\":\"" + pkg + "\",\"tag_id\":\"0\"}";
    }

    /** A request straight to the server (the tablet's bind code scanned, a web page). */
    private static String get(String host, String path) throws Exception {
        // The base address comes from the rbmanager.server system property, and the
        // X-Original-Host header names the host the request is meant for.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("rbmanager.server") + path).openConnection();
        c.setRequestProperty("X-Original-Host", host);
        // Statuses of 400 and above have no input stream, so the error stream is read in that
        // case; either way the whole body comes back as UTF-8.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }


    private static void untilShown(Activity a, String label) throws InterruptedException {
        // Searches the whole decor view, not just the content view, until some view shows the
        // label.
        until(() -> findText(a.getWindow().getDecorView(), label) != null);
    }

    private static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<String> sentTo(String imei) {
        // Returns the commands the server recorded for this tablet, or an empty list when none
        // were sent yet, so callers can test contains without a null check.
        return server.store.commands.getOrDefault(imei, java.util.Collections.emptyList());
    }

    private static int installState(String pkg) {
        // Reads the status of the first stored row for the package; get(0) throws when there is no
        // row, so call it only after an install was requested.
        return MyApp.getInstance().getDaoSession().getAppInstallStatusModelDao().queryBuilder()
                .where(AppInstallStatusModelDao.Properties.PkgName.eq(pkg)).list().get(0).getStatus();
    }

    @Test
    public void storeTabOpensTheShopAndTheDetailInstallsToTheTablet() throws Exception {
        bannerFirst(appBanner("com.example.kousuan"));
        View home = tabletHome(IMEI);
        CountDownLatch held = new CountDownLatch(1);   // the app's detail held back
        // A one-element array, so the lambda can reach the Route that server.route returns; that
        // Route is assigned only after the lambda is created.
        ServerStandIn.Route[] answer = new ServerStandIn.Route[1];
        answer[0] = server.route(ServerStandIn.API, "/api/parent_control/store_app_detail", c -> {
            // Blocks the server's reply for up to 30 seconds, until the test counts the latch
            // down.
            held.await(30, TimeUnit.SECONDS);
            return answer[0].answer(c);
        });
        StoreDetailActivity detail = banner(home, StoreDetailActivity.class);
        // meanwhile the tablet pushes that it installed an app (type 17): no bar, whose button had no app to install
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.android.tpush.action.TEXT_MESSAGE")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("custom_content", "{\"type\":17,\"pack_name\":\"com.example.danci\",\"app_name\":\"单词卡片\"}"));
        // Runs the broadcast's handling on the main looper before the bar is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.findViewById(R.id.ll_tcclick_id).getVisibility());
        // Registers answer[0] for the path again, before the held reply is released.
        server.route(ServerStandIn.API, "/api/parent_control/store_app_detail", answer[0]);
        held.countDown();
        // The accept button reads 安装至平板 only once the held detail has arrived.
        until(() -> "安装至平板".equals(label(detail, R.id.tv_accept_id)));
        assertEquals("口算练习", label(detail, R.id.tv_name_id2));
        touch(root(detail), "安装至平板");
        // The install reaches the server as a command for this tablet.
        until(() -> sentTo(IMEI).contains("com.example.kousuan"));
        until(() -> "已发指令".equals(label(detail, R.id.tv_accept_id)));
        // Once the command is sent, install status 1 is stored locally for the package.
        assertEquals(1, installState("com.example.kousuan"));
        touch(root(detail), R.id.btn_return);   // the back picture
        assertTrue(detail.isFinishing());

        // Adds the package to the installed list in the server's store data, so the next detail
        // request reports it as installed.
        server.data("store").getAsJsonArray("installed").add("com.example.kousuan");   // the tablet reports it installed
        StoreDetailActivity again = banner(home, StoreDetailActivity.class);
        until(() -> "已安装".equals(label(again, R.id.tv_accept_id)));

        touch(root(main), "应用商店");
        // The first of main's fragments is cast to the store tab's fragment; its web view's last
        // loaded URL must carry the account token and the uid as query parameters.
        WebView shop = ((AppStoreFragment) main.mFragments.get(0)).mAgentWeb.getWebCreator().getWebView();
        String uid = Util.getMobileRegisterResponse().getUid();
        assertEquals("https://app-shop.example/#/?token=" + server.account(MOBILE).token + "&userId=" + uid, shadowOf(shop).getLastLoadedUrl());
    }

    @Test
    public void installToATabletNoLongerBoundIsRefusedAndLeavesTheDetail() throws Exception {
        bannerFirst(appBanner("com.example.kousuan"));
        StoreDetailActivity detail = banner(tabletHome(IMEI), StoreDetailActivity.class);
        until(() -> "安装至平板".equals(label(detail, R.id.tv_accept_id)));
        // Unbinds the tablet on the server with the same account's token after the detail has
        // loaded, so the install tap meets a tablet that is no longer bound.
        call(server.account(MOBILE).token, "device_unbind?imei=" + IMEI);   // meanwhile, unbound on another phone
        touch(root(detail), "安装至平板");
        // Polls until a dialog exists and its window shows the no-permission text.
        until(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "没有远程下载权限") != null);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The popup offers only 确定, with no 取消.
        assertTrue(findText(popup, "取消") == null);
        touch(popup, "确定");
        assertTrue(detail.isFinishing());
        // The label is unchanged and no command reached any tablet.
        assertEquals("安装至平板", label(detail, R.id.tv_accept_id));
        assertTrue(server.store.commands.isEmpty());
    }

    @Test
    public void downloadAgreementIsSignedBeforeAHeavyGameInstalls() throws Exception {
        bannerFirst(appBanner("com.example.saiche"));
        View home = tabletHome(IMEI);
        StoreDetailActivity detail = banner(home, StoreDetailActivity.class);
        until(() -> "安装至平板".equals(label(detail, R.id.tv_accept_id)));
        touch(root(detail), "安装至平板");
        // The first install tap only asks for agreement; nothing has been sent to the tablet yet.
        assertTrue(sentTo(IMEI).isEmpty());
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");

        ESignActivity esign = next(ESignActivity.class);
        touch(root(esign), "下一步");
        // An empty name is refused with a toast, and the screen stays open.
        assertToast("请输入管理员真实姓名");
        type(esign, R.id.et_name, "张妈妈");
        touch(root(esign), "下一步");
        H5Activity h5 = next(H5Activity.class);
        WebView web = h5.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        // The loaded page is the signing host's /sign path, with the query the app built.
        assertTrue(page, page.startsWith("https://" + StoreRoutes.ESIGN + "/sign?"));

        // the signer confirms on the vendor's page, which sends the browser back to the app
        String signed = get(StoreRoutes.ESIGN, page.substring(page.indexOf("/sign?")) + "&confirm=1");
        // Fetches the signing page again with confirm=1 added, then cuts the redirect address out
        // of the returned HTML: the text after url= up to the quote that closes before </head>.
        String back = signed.substring(signed.indexOf("url=") + 4, signed.indexOf("\"></head>"));
        // A true return means the app's WebViewClient handled the redirect itself; handling it
        // shows the result toast and finishes both signing screens.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back));
        assertToast("签署结果： 签署成功");
        assertTrue(h5.isFinishing());
        assertTrue(esign.isFinishing());

        // back on the main screen, which reloads the devices, the Mine tab's settings offer the signed agreement
        touch(root(main), "我的");
        // Waits for the reloaded device data to mark the store agreement as signed.
        until(() -> MyApp.getInstance().getCurDataBean().getIs_store_sign() == 1);   // the devices as reloaded
        SettingActivity settings = enter(root(main), "设置", SettingActivity.class);
        enter(root(settings), "下载娱乐等应用权限协议书", ESignListActivity.class);
        // Opening the agreement list fetches the signed file from the server.
        until(() -> !server.calls("/esign/file").isEmpty());   // the signed PDF, fetched for the viewer
    }

    @Test
    public void aTabletShowsOnlyItsOwnInstallRequests() throws Exception {
        // Sets has_store_apply to 1 in the second tablet's features before its home is built.
        server.data("tablets").getAsJsonObject("86012345678902").getAsJsonObject("features").addProperty("has_store_apply", 1);
        AppMarketActivity market = enter(tabletHome("86012345678902"), "应用商店", AppMarketActivity.class);
        untilShown(market, "单词卡片");
        assertTrue(findText(market.getWindow().getDecorView(), "极速赛车") == null);   // the other tablet's request
    }

    @Test
    public void childsInstallRequestIsApprovedAndTheDownloadLevelSet() throws Exception {
        View home = tabletHome(IMEI);
        AppMarketActivity market = enter(home, "应用商店", AppMarketActivity.class);
        untilShown(market, "极速赛车");
        // row narrows the touch to this request's row, so 允许 is touched there and not on another
        // request.
        touch(row(market, "极速赛车"), "允许");
        until(() -> sentTo(IMEI).contains("com.example.saiche"));
        // An approved request leaves the list.
        until(() -> findText(market.getWindow().getDecorView(), "极速赛车") == null);
        touch(root(market), "口算练习");
        StoreAppDetailActivity request = next(StoreAppDetailActivity.class);
        until(() -> "口算练习".equals(label(request, R.id.tv_appname_id)));
        layout(root(request), 780);   // on a phone, the app's facts below the page indicator have their room
        // A height above 0 shows the name was laid out within the 780 height.
        assertTrue(findText(root(request), "口算练习").getHeight() > 0);
        touch(root(request), "拒绝");
        until(() -> "已拒绝请求".equals(label(request, R.id.tv_status_id)));
        until(() -> findText(market.getWindow().getDecorView(), "口算练习") == null);
        // Rejecting sends nothing to the tablet; the only command is still the approved game's.
        assertEquals(1, sentTo(IMEI).size());

        // The copy button is touched, and the test then waits for the btn_ycjx switch itself to
        // become checked.
        touch(root(market), R.id.btn_ycjx_copy);
        until(() -> ((SwitchButton) market.findViewById(R.id.btn_ycjx)).isChecked());
        // Level labels come from download_status_description_array, and the screen shows each one
        // followed by two spaces.
        String[] levels = market.getResources().getStringArray(R.array.download_status_description_array);
        touch(root(market), levels[2] + "  ");   // the tablet's level as the server keeps it: 1
        touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), levels[1]);   // the second level from the top: level 2
        until(() -> !server.calls("/api/parent_control/set_download_status").isEmpty());
        // The request carries level 2, and the button then shows the chosen label.
        assertEquals("2", server.calls("/api/parent_control/set_download_status").get(0).get("level"));
        until(() -> (levels[1] + "  ").equals(label(market, R.id.btn_auth_id)));
        // a batch plan shows the tablet's level as the server keeps it
        MultiAppStoreActivity plan = planFunction(home, "商城管控", MultiAppStoreActivity.class);
        // The batch plan screen reads the same level back, so it also shows levels[1].
        until(() -> (levels[1] + "  ").equals(label(plan, R.id.multi_down_level_tv)));
    }
}
