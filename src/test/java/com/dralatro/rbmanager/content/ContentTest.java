/*
 * Robolectric tests that drive the parent app's content screens from a signed-in parent whose
 * tablet is bound, using the same entry points a user taps: the tablet home's card and banners,
 * the credits tasks, the Mine tab and the service web tab. Each test then checks what the screens
 * show, which requests reached the test server, and which intents, toasts, clipboard text or
 * JavaScript calls result. The @Before method fills MyApp's BindInfo the way the main screen's
 * load chain does, and every test starts from that shared state. Navigation uses helpers inherited
 * from Flow (enter, touch, next, until, shown) together with the local ones below. servicePage
 * sets the fields web and view, which js and the service-tab tests read, so it must run before
 * them.
 */
package com.dralatro.rbmanager.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.LessonReportWebActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiActivity;
import com.dralatro.rbmanager.ui.activity.ArticalContentActivity;
import com.dralatro.rbmanager.ui.activity.BannerContentActivity;
import com.dralatro.rbmanager.ui.activity.CourseDetailActivity;
import com.dralatro.rbmanager.ui.activity.CourseListActivity;
import com.dralatro.rbmanager.ui.activity.JoinActivityActivity;
import com.dralatro.rbmanager.ui.activity.ReadActivity;
import com.dralatro.rbmanager.ui.activity.ShuangshiYearReportActivity;
import com.dralatro.rbmanager.wxapi.WXEntryActivity;
import com.dralatro.rbmanager.ui.activity.ZhinengActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Study reports, articles, courses and the web container, each opened the way the program opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest extends Flow {

    /**
     * The tablet's identifier. It is used to bind the tablet, to choose it as the current one, and
     * as the value the page's user message must carry.
     */
    private static final String IMEI = "86012345678901";
    /**
     * The phone number the parent signs in with. server.account(MOBILE) looks up the same
     * account's uid, token and credit score.
     */
    private static final String MOBILE = "13812345678";
    /**
     * Set by signIn in the setup. servicePage replaces it with the account's current token, which
     * the user-info JavaScript is checked against.
     */
    private String token;
    /**
     * The device-list entry the app resolves for the current tablet. It is only checked to be
     * non-null.
     */
    private DeviceListResponse.DataBean child;

    /** A parent whose tablet is bound, with the account and device list as the main screen's load chain leaves them. */
    @Before
    public void parentWithTablet() throws Exception {
        // the screens of earlier tests stay subscribed to the app's event bus, with their old sign-in: a fresh bus
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        // The field is private and static. Clearing it makes the next EventBus.getDefault() build
        // a new bus, so screens from earlier tests no longer receive events.
        bus.setAccessible(true);
        bus.set(null, null);
        // The token returned here signs every direct request made during setup.
        token = signIn(MOBILE);
        // The bind call's answer is checked by substring only: any body containing "errno":0
        // counts as success.
        assertTrue(get("/api/parent_control/device_bind?imei=" + IMEI + "&token=" + token).contains("\"errno\":0"));
        // This is the app-wide bind state that the screens read. Each setter below fills one of
        // the responses that the main screen would otherwise load.
        com.dralatro.rbmanager.mode.entity.BindInfo info = MyApp.getInstance().getBindInfo();
        Gson gson = new Gson();
        // The simple-info JSON is parsed straight into the response type, with no decryption.
        info.setMySimpleInfoResponse(gson.fromJson(get("/api/my_simple_info?token=" + token),
                com.dralatro.rbmanager.mode.response.MySimpleInfoResponse.class));
        // the profile arrives sealed; opened as MainActivity opens it
        byte[] sealed = com.dralatro.rbmanager.util.JMBase64.decode(get("/api/parent/get_account_info2?token=" + token)
                .replace("-", "+").replace("_", "/"));
        // The profile body is URL-safe Base64, so '-' and '_' are mapped back to '+' and '/'
        // before decoding. The first 16 bytes of the decoded body are the IV and the rest is the
        // ciphertext; for example, a 48-byte body gives a 16-byte IV and 32 bytes of ciphertext.
        // The key comes from AESUtil.generateKey(), and the plain text is parsed as the profile
        // response.
        info.setMineProfileResponse(gson.fromJson(com.dralatro.rbmanager.util.AESUtil.decrypt(
                java.util.Arrays.copyOfRange(sealed, 16, sealed.length), com.dralatro.rbmanager.util.AESUtil.generateKey(),
                new javax.crypto.spec.IvParameterSpec(java.util.Arrays.copyOfRange(sealed, 0, 16))),
                com.dralatro.rbmanager.mode.response.MineProfileResponse.class));
        // The device list and the current IMEI are both set before getCurDataBean is called, so
        // the lookup below runs against this list.
        info.setDeviceListResponse(gson.fromJson(get("/api/parent_control/device_list?token=" + token), DeviceListResponse.class));
        // If the list held no entry for IMEI, child would be null and the assertion below would
        // fail the setup.
        info.setCurBindImei(IMEI);   // the tablet chosen on the home screen
        child = MyApp.getInstance().getCurDataBean();
        assertNotNull(child);
    }

    /** A request straight to the server (the tablet's bind code scanned, the main screen's load chain). */
    private static String get(String path) throws Exception {
        // Requests without an explicit host are meant for the API host.
        return get(ServerStandIn.API, path);
    }

    private static String get(String host, String path) throws Exception {
        // Every request goes to the single base URL held in the rbmanager.server system property.
        // The intended host travels in the X-Original-Host header, so one server can answer for
        // the API, repair-auth and repair-hub hosts.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("rbmanager.server") + path).openConnection();
        c.setRequestProperty("X-Original-Host", host);
        // HttpURLConnection throws from getInputStream on an error status, so a failed request
        // fails the test. The whole body is read as UTF-8, and the stream is closed by
        // try-with-resources.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static <A extends Activity> A open(Class<A> screen, Intent extras) {
        // The screen is started with the given intent's extras copied onto an explicit intent for
        // its class.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        // setup() runs the activity through create, start, resume and becoming visible before it
        // is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }


    private static View untilShown(Activity a, String label) throws InterruptedException {
        // A one-slot array lets the lambda hand the found view out, since a lambda can only
        // capture effectively final locals.
        View[] v = new View[1];
        // The view is searched for again on every poll, because the label may appear only after
        // data loads.
        until(() -> (v[0] = findText(a.getWindow().getDecorView(), label)) != null);
        return v[0];
    }

    private static String url(Activity a, int id) {
        // This is the last URL passed to loadUrl, or null before any load. The cast fails if the
        // id is not a WebView.
        return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
    }

    /** The view of the screen's page of this type. */
    private static View page(androidx.fragment.app.FragmentActivity screen, Class<?> type) {
        // The first attached fragment of the type is used. get() throws if none is attached, and
        // the view is null before the fragment has created it.
        return screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void dualTeacherReportShowsTheWeekAndTheLessonReports() throws Exception {
        // the child had the lesson today too: the day page (today's) lists it
        com.google.gson.JsonArray lessons = server.data("reports").getAsJsonArray("dt_lessons");
        // The copy leaves the original lesson in the server's report data untouched. The copy is
        // added before the screen opens, so the day schedule it loads includes a lesson for today.
        com.google.gson.JsonObject today = lessons.get(0).getAsJsonObject().deepCopy();
        // LocalDate.now() prints as yyyy-MM-dd, so the value becomes, for example, "2026-11-20
        // 19:00:00".
        today.addProperty("live_start", java.time.LocalDate.now() + " 19:00:00");
        today.addProperty("live_end", java.time.LocalDate.now() + " 20:00:00");
        lessons.add(today);
        ShuangshiActivity report = enter(tabletHome(IMEI), "双师课堂", ShuangshiActivity.class);   // the home's card
        View day = page(report, com.dralatro.rbmanager.ui.fragment.ChildFragment.class);
        until(() -> shown(day, "分数的意义") != null);
        // The row's time line is built from the hours of live_start and live_end: 19:00:00 and
        // 20:00:00 give "19:00 - 20:00".
        assertNotNull(shown(day, "19:00 - 20:00"));   // the row's time line
        banner(day, BannerContentActivity.class);   // the day page's banners, the server's first
        // The day-schedule request must carry the child's uid as its uid parameter.
        assertEquals("20001", server.calls("/api/study_report/dt/day_schedule").get(0).get("uid"));
        touch(day, "课堂报告");
        LessonReportWebActivity web = next(LessonReportWebActivity.class);
        until(() -> url(web, R.id.webview) != null);
        // The report page is opened by URL with the child's uid and the lesson's id as query
        // parameters.
        assertEquals("https://h5-yx.example/report/lesson?uid=20001&lessonid=L301", url(web, R.id.webview));
        touch(root(report), "切换周报");   // the week page
        // Sixty 16 ms steps advance the main looper about 960 ms. computeScroll is called by hand
        // on each step because the pager's smooth scroll is normally advanced by drawing, which
        // does not happen here.
        for (int frame = 0; frame < 60; frame++) {   // the pager's scroll to it
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            report.findViewById(R.id.vp_content).computeScroll();
        }
        // The week page is looked up only after the pager has settled on it.
        View week = page(report, com.dralatro.rbmanager.ui.fragment.ShuangshiFragment.class);
        until(() -> findText(week, "分数的意义") != null);
        // The picker is found by the date button's own text, whatever week it currently shows.
        touch(root(report), ((TextView) week.findViewById(R.id.btn_date)).getText().toString());   // the week picker
        // Opening the week picker must leave a popup window showing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aiReportOfTheChild() throws Exception {
        // the home's 双师课堂 opens the child's reports; the tablet that has AI learning shows its 智能学习
        ShuangshiActivity reports = enter(tabletHome(IMEI), "双师课堂", ShuangshiActivity.class);
        // The AI report is entered from the reports screen's own views, not from the home.
        ZhinengActivity ai = enter(root(reports), "智能学习", ZhinengActivity.class);
        untilShown(ai, "45");   // minutes of Chinese
        untilShown(ai, "86");   // the Chinese score
        // The AI report request must carry the child's uid.
        assertEquals("20001", server.calls("/api/study_report/ai").get(0).get("uid"));

    }

    /** The first view of this type under v, or null. */
    private static <V extends View> V find(View v, Class<V> type) {
        // The search is depth-first and pre-order: v itself matches before any child, and earlier
        // children are searched before later ones.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // Reached when neither v nor any descendant is of the type.
        return null;
    }

    /** Taps 分享 on the screen, then this target in the share dialog it shows (微信好友, 复制链接...). */
    private static void share(androidx.fragment.app.FragmentActivity screen, String target) throws InterruptedException {
        // The dialog is looked up by the tag it is shown under. Its targets are then touched
        // inside the dialog's own window, because dialog views are not under the activity's decor
        // view.
        touch(root(screen), "分享");
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("share_dialog");
        touch(dialog.getDialog().getWindow().getDecorView(), target);
    }

    @Test
    public void yearReportIsSharedAndEarnsCredits() throws Exception {
        // This is the page the banner jumps to, and the prefix the loaded URL must start with.
        String page = "https://annual-report-te.example/parent/index.html";
        // The banner is put first with jump_type 1 and the page as its jump_url, so tapping it
        // opens the year report.
        bannerFirst("{\"title\":\"2026年度报告\",\"url\":\"\",\"jump_type\":1,\"jump_url\":\"" + page + "\",\"tag_id\":\"0\"}");
        ShuangshiYearReportActivity report = banner(tabletHome(IMEI), ShuangshiYearReportActivity.class);
        String[] loaded = new String[1];
        // Both the WebView and its first load may appear late. The loaded URL is kept in loaded[0]
        // for the checks that follow.
        until(() -> find(report.getWindow().getDecorView(), WebView.class) != null
                && (loaded[0] = shadowOf(find(report.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl()) != null);
        String url = loaded[0];   // the child's uid goes sealed
        // Only the URL's shape is checked: the page, then ?uid=, and ending with &parent=1. The
        // uid's value is not compared.
        assertTrue(url, url.startsWith(page + "?uid=") && url.endsWith("&parent=1"));
        share(report, "复制链接");
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                report.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // String.replace changes every occurrence of "parent", so both the path and the flag
        // change: ".../parent/index.html?uid=X&parent=1" becomes
        // ".../share/index.html?uid=X&share=1".
        assertEquals(url.replace("parent", "share"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        share(report, "微信好友");   // WeChat is asked to send to a chat, and answers that the page was shared
        // The share must start an activity in the WeChat package.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The request's scene extra must be the chat scene. The default of -1 makes an absent
        // extra fail the check.
        assertEquals(com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        // WeChat's reply is simulated by building the entry activity directly and handing it a
        // freshly made Resp, whose error code keeps its default of 0, the SDK's success code.
        WXEntryActivity wechat = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        wechat.onResp(new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp());
        // The reward is polled on the server account's score, because it arrives through a request
        // after the reply.
        until(() -> server.account(MOBILE).score > 0);
        // WeChat's own reply may toast after the reward: look for the reward among the toasts shown
        String reward = "分享成功，获得" + server.account(MOBILE).score + "学分奖励！";
        until(() -> org.robolectric.shadows.ShadowToast.showedToast(reward));

        // a file the page offers is downloaded into the app's download folder
        shadowOf(find(report.getWindow().getDecorView(), WebView.class)).getDownloadListener().onDownloadStart(
                "https://appstore.example/apk/com.dralatro.rbmanager.apk", "", "", "application/vnd.android.package-archive", 0);
        // The file is expected under the app's external Downloads folder, named after the URL's
        // last path segment.
        java.io.File apk = new java.io.File(report.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "com.dralatro.rbmanager.apk");
        until(() -> apk.length() > 0);
        // Exactly one request for the APK must reach the server, so the download is not repeated.
        assertEquals(1, server.calls("/apk/com.dralatro.rbmanager.apk").size());
    }

    @Test
    public void articleFromTheReadingPageIsApprovedAndCollected() throws Exception {
        ReadActivity read = readingPage();
        RecyclerView rows = read.findViewById(R.id.read_list);
        // The reading list must settle at exactly three rows before one is tapped.
        until(() -> rows.getAdapter().getItemCount() == 3);
        touch(rows, "家庭教育  如何陪伴孩子做作业");   // the daily good article
        ArticalContentActivity article = next(ArticalContentActivity.class);
        // The article arrives as HTML passed to loadDataWithBaseURL, not as a URL, so its content
        // is checked in the data field.
        until(() -> shadowOf(find(article.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(find(article.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data.contains("先定时间"));
        // The account's uid is the key the server's approve record is checked under.
        int uid = server.account(MOBILE).uid;
        touch(root(article), "点赞");
        // The server's content records are polled, because the tap leads to a request that
        // completes later.
        until(() -> server.content.marked("approve", uid, "1"));
        // The collect tap waits until the like/collect control is enabled.
        until(() -> article.findViewById(R.id.like_collect).isEnabled());
        touch(root(article), "收藏");
        until(() -> article.findViewById(R.id.like_collect).isEnabled());
        share(article, "微信好友");   // WeChat answers that the article was shared: the day's share task is done
        // The same simulated WeChat reply is used as in the year-report test: a default Resp with
        // error code 0.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp());
        // The credits screen is entered from the main screen's third fragment, the same one
        // readingPage reaches through the Mine tab.
        Activity score = enter(main.mFragments.get(2).getView(), "赚取学分", com.dralatro.rbmanager.score.activity.ScoreActivity.class);
        // The task's title text has its row as parent, and "已完成" is searched only inside that row,
        // so another task's done state cannot satisfy the check.
        until(() -> findText((View) shown(root(score), "邀请家人一起玩").getParent(), "已完成") != null);
        touch(mine(main), "个人主页");   // the collected article is among the collections
        Activity personal = next(com.dralatro.rbmanager.ui.activity.PersonnalActivity.class);
        until(() -> shown(root(personal), "如何陪伴孩子做作业") != null);
    }

    /** The reading page's 推荐文章 and 热门文章 each open the first of the day's recommended and hot articles. */
    @Test
    public void readingPageOpensTheDaysRecommendedAndHotArticle() throws Exception {
        ReadActivity read = readingPage();
        RecyclerView rows = read.findViewById(R.id.read_list);
        until(() -> rows.getAdapter().getItemCount() == 3);
        // Both entries are opened in turn from the same list. Each must load article HTML
        // containing "先定时间".
        for (String entry : new String[]{"推荐文章", "热门文章"}) {
            ArticalContentActivity article = enter(rows, entry, ArticalContentActivity.class);
            until(() -> shadowOf(find(article.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(find(article.getWindow().getDecorView(), WebView.class)).getLastLoadDataWithBaseURL().data.contains("先定时间"));
        }
    }

    /** The reading page as the credits' reading task opens it: tablet home, Mine tab, 赚取学分. */
    private ReadActivity readingPage() throws Exception {
        // Called for its effect of leaving the main screen showing the tablet home, from which the
        // Mine tab is reached.
        tabletHome(IMEI);
        touch(root(main), "我的");
        Activity score = enter(main.mFragments.get(2).getView(), "赚取学分", com.dralatro.rbmanager.score.activity.ScoreActivity.class);
        // Every task row has its own "去完成" button, so the search is limited to the row whose title
        // is "浏览VIP资源".
        touch((View) shown(root(score), "浏览VIP资源").getParent(), "去完成");   // the task's row: its title and button
        return next(ReadActivity.class);
    }

    /** The book the parent collected opens from 我的, 个人主页's collections with its name, sections and 报名;
     *  收藏 takes it out of the collections. */
    @Test
    public void collectedBookOpensFromTheCollections() throws Exception {
        // The storage permission is granted up front, so no permission request stands in the way
        // of the book screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tabletHome(IMEI);
        touch(root(main), "我的");
        touch(mine(main), "个人主页");
        Activity personal = next(com.dralatro.rbmanager.ui.activity.PersonnalActivity.class);
        Activity book = enter(root(personal), "五年级数学同步课", com.dralatro.rbmanager.ui.activity.BookSectionActivity.class);
        until(() -> shown(root(book), "第二单元 小数乘法") != null);
        assertNotNull(shown(root(book), "五年级数学同步课"));
        assertNotNull(shown(root(book), "报名"));
        touch(root(book), "收藏");
        // The check waits for both conditions: the other collection stays listed while the book
        // leaves. This shows that the list was reloaded, not merely emptied.
        until(() -> shown(root(personal), "如何陪孩子制定暑假计划") != null && shown(root(personal), "五年级数学同步课") == null);
    }

    /** The reading page the credits' reading task opens lists an article type's articles, and its daily
     *  good articles' "more" list gives each article with its date. */
    @Test
    public void readingPageListsArticlesOfATypeAndMore() throws Exception {
        // The reading page's decor view is kept and touched again after later screens have started
        // on top of it.
        View page = readingPage().getWindow().getDecorView();
        // A type tag opens that type's article list.
        touch(page, "#家庭教育");
        assertFalse(page.findViewById(R.id.btn_course_one).isShown());   // no recommended videos: no course tiles
        View type = next(com.dralatro.rbmanager.ui.activity.TypeArticalsActivity.class).getWindow().getDecorView();
        until(() -> shown(type, "如何陪伴孩子做作业") != null);
        // "更多好文" opens the daily good articles' full list, where each row carries its date.
        touch(page, "更多好文");
        View more = next(com.dralatro.rbmanager.ui.activity.DailyGoodMoreActivity.class).getWindow().getDecorView();
        until(() -> shown(more, "如何陪伴孩子做作业") != null && shown(more, "2026-11-20") != null);
        View recommended = enter(page, "更多推荐", com.dralatro.rbmanager.ui.activity.DailyRecommendMoreActivity.class)
                .getWindow().getDecorView();   // its tabs 热门 and 推荐
        until(() -> shown(recommended, "如何陪伴孩子做作业") != null);
        touch(recommended, "推荐");
        // Tapping the "推荐" tab must move the pager to its second page, index 1.
        until(() -> ((androidx.viewpager.widget.ViewPager) recommended.findViewById(R.id.vp_content)).getCurrentItem() == 1);
    }

    /** The dialog the screen shows last. */
    private static androidx.fragment.app.DialogFragment dialog(androidx.fragment.app.FragmentActivity screen) {
        // Fragments are walked in the manager's order and the last DialogFragment is kept, so the
        // most recently added dialog wins. The result is null when no dialog fragment is attached.
        androidx.fragment.app.DialogFragment last = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) last = (androidx.fragment.app.DialogFragment) f;
        }
        return last;
    }

    /** A list laid out, so that its rows can be tapped. */
    private static RecyclerView laidOut(RecyclerView rows) {
        // The list is measured at exactly 1080 by 4000 pixels and laid out at that size. Without a
        // layout pass the RecyclerView creates no item views, so findViewHolderForAdapterPosition
        // and text searches would find nothing.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    @Test
    public void activityOfTheHomeBannerIsJoined() throws Exception {
        // the home banner of tag 1 (jump_type 0)
        BannerContentActivity page = banner(tabletHome(IMEI), BannerContentActivity.class);
        // The activity's page arrives as HTML data, so the load is awaited through
        // loadDataWithBaseURL.
        until(() -> shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(page.findViewById(R.id.bottom_bar).isShown());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("户外时间表"));
        // The action button's label shows that the parent has not joined yet.
        assertEquals("立即参加", ((TextView) page.findViewById(R.id.btn_action)).getText().toString());
        touch(root(page), "立即参加");
        JoinActivityActivity join = next(JoinActivityActivity.class);
        until(() -> join.findViewById(R.id.btn_action).isShown());   // no entry yet: an empty form
        type(join, R.id.edittext, "每天户外两小时");
        // two pictures from the gallery, through the picker's result
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Position 0 of the freshly laid-out picture list is the add tile.
        View add = laidOut(join.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;   // the add tile
        // The tile's image must be at least 48 pixels high after the 1080-wide layout above.
        assertTrue("the add tile is too small for a finger", add.findViewById(R.id.iv_img).getHeight() >= 48);
        touch(add, R.id.iv_img);
        // The DialogFragment exists before its Dialog is created, so both are awaited before
        // touching inside the dialog's window.
        until(() -> dialog(join) != null && dialog(join).getDialog() != null);
        touch(dialog(join).getDialog().getWindow().getDecorView(), "从相册选择");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));   // a list row clicks once its press shows
        java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> picked = new java.util.ArrayList<>();
        for (String name : new String[]{"run.jpg", "park.jpg"}) {
            com.lzy.imagepicker.bean.ImageItem item = new com.lzy.imagepicker.bean.ImageItem();
            // Each picked picture is a real three-byte file in the cache folder, so the upload has
            // a file to send under that name.
            item.path = new java.io.File(join.getCacheDir(), name).getPath();
            java.nio.file.Files.write(java.nio.file.Paths.get(item.path), new byte[]{1, 2, 3});
            picked.add(item);
        }
        // The picker must have been started for a result, and the next such start must be the
        // image grid.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(join).getNextStartedActivityForResult();
        assertEquals(com.lzy.imagepicker.ui.ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The result is delivered with the picker's own result code and items extra, as the grid
        // would return it.
        shadowOf(join).receiveResult(pick.intent, com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS, picked));
        touch(root(join), "提交作品");
        // Submitting asks for confirmation in a dialog, which is found again because it is a new
        // one.
        touch(dialog(join).getDialog().getWindow().getDecorView(), "提交");
        assertToast("提交成功");
        // The first recorded join request is the one checked.
        ServerStandIn.Call sent = server.calls("/api/join_activity").get(0);
        assertEquals("每天户外两小时", sent.get("content"));
        // The upload is multipart: both file names must appear in the body.
        assertTrue(sent.body.contains("filename=\"run.jpg\"") && sent.body.contains("filename=\"park.jpg\""));
        // After submitting, the entry shows as in review and the text field is locked.
        until(() -> join.findViewById(R.id.verify_text).isShown() && !join.findViewById(R.id.edittext).isEnabled());
        // The banner page opened first is still alive, and its button must change to "已参加" once
        // the entry is sent.
        until(() -> "已参加".contentEquals(((TextView) page.findViewById(R.id.btn_action)).getText()));

        // opened again, the entry in review comes back locked
        JoinActivityActivity again = open(JoinActivityActivity.class, new Intent().putExtras(join.getIntent()));
        until(() -> again.findViewById(R.id.verify_text).isShown());
        assertEquals("每天户外两小时", ((TextView) again.findViewById(R.id.edittext)).getText().toString());
        assertFalse(again.findViewById(R.id.btn_action).isShown());
        // The two pictures come back from the saved entry into the picker adapter.
        assertEquals(2, ((com.dralatro.rbmanager.ui.adapter.ImagePickerAdapter) ((RecyclerView) again.findViewById(R.id.recyclerView))
                .getAdapter()).getImages().size());
    }

    @Test
    public void courseFromTheServicePagePlaysItsVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The page's bridge is asked for the native course list, as the web page would ask it.
        servicePage().callAndroidToOpenNewPage("{\"tab_type\":1,\"path\":\"native://courseList\"}");
        CourseListActivity list = next(CourseListActivity.class);
        RecyclerView courses = list.findViewById(R.id.recyclerview);
        // The course list is laid out so that its rows exist to be searched and touched.
        until(() -> findText(laidOut(courses), "好习惯养成课") != null);
        CourseDetailActivity course = enter(root(list), "好习惯养成课", CourseDetailActivity.class);
        until(() -> findText(course.getWindow().getDecorView(), "好习惯养成课") != null);
        untilShown(course, "第一课 按时作息");
        // the video of the row, with the play auth the video server gave for it
        com.dralatro.aliyunplayerlib.view.AliPlayerView player = course.findViewById(R.id.ali_player_view);
        // The player state is polled until playback has started.
        until(() -> player.getPlayerState() == com.aliyun.player.IPlayer.started);
        // The first play-auth request must name the lesson's video id and the app's VOD domain.
        ServerStandIn.Call auth = server.calls("/playAuthByVids").get(0);
        assertEquals("vid-habit-71", auth.get("vids"));
        assertEquals("parent-management-vod", auth.get("domain"));

        touch(root(course), "收藏");
        // The toast text is taken from the app's string resource, not hard-coded.
        assertToast(RuntimeEnvironment.getApplication().getString(R.string.artical_collect_success));
        // The collect request must carry the course's id, 7.
        assertEquals("7", server.calls("/api/collect_course_event").get(0).get("course_id"));
    }

    /**
     * Set by servicePage to the main activity. Used for its clipboard and to check that it
     * finishes.
     */
    private Activity web;
    /**
     * Set by servicePage to the service tab's WebView. js and the tests read its shadow.
     */
    private WebView view;

    /** The main screen's service tab (我的页面), a web page, and the bridge the page is given. */
    private com.dralatro.rbmanager.web.PublicAndroidInterface servicePage() throws Exception {
        tabletHome(IMEI);
        token = server.account(MOBILE).token;   // this sign-in's
        // web is the same activity as main. It is kept separately so the bridge tests can name the
        // screen that hosts the page.
        web = main;
        touch(root(main), "服务");
        // The service tab is the main screen's fourth fragment, index 3. Its WebView is found by
        // type.
        view = find(main.mFragments.get(3).getView(), WebView.class);
        assertEquals("https://h5-yx.example/parent_endpoint_service/home", shadowOf(view).getLastLoadedUrl());
        // The bridge is the object registered on the WebView under the JavaScript name "android".
        return (com.dralatro.rbmanager.web.PublicAndroidInterface) shadowOf(view).getJavascriptInterface("android");
    }

    /** What the app called last on the page. */
    private String js() {
        // String.valueOf turns a missing evaluation into "null", so the startsWith and equals
        // checks fail instead of throwing before anything has run.
        return String.valueOf(shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void webPageOfTheServiceTabTalksToTheApp() throws Exception {
        com.dralatro.rbmanager.web.PublicAndroidInterface page = servicePage();

        page.callAndroidToGetUserInfo();
        // The bridge answers the page asynchronously, so the evaluated JavaScript is polled until
        // the reply call appears.
        until(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("callJsToGetUserInfo("));
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains(token));
        page.callAndroidToGetUserMsg();
        until(() -> String.valueOf(shadowOf(view).getLastEvaluatedJavascript()).startsWith("callJsToGetUserMsg("));
        // The user message is JSON escaped inside the JavaScript argument. The Java literal
        // matches the text warrantyUser\":\"86012345678901, with the tablet's IMEI as the value.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("warrantyUser\\\":\\\"" + IMEI));

        page.callAndroidToCopyWechat("rb_helper");
        // The copy lands on the clipboard, possibly after the call returns, so it is polled.
        until(() -> web.getSystemService(android.content.ClipboardManager.class).hasPrimaryClip());
        assertEquals("rb_helper", web.getSystemService(android.content.ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        page.callAndroidToSendSMS("{\"people\":\"10086\",\"content\":\"到校了\"}");
        // 100 ms of main-looper time lets the bridge hand the SMS intent to the main thread before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10086", sms.getDataString());
        // The page's people and content fields become the smsto: address and the sms_body extra.
        assertEquals("到校了", sms.getStringExtra("sms_body"));

    }

    @Test
    public void webPageSharesScansCallsAndPays() throws Exception {
        com.dralatro.rbmanager.web.PublicAndroidInterface page = servicePage();
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CALL_PHONE);
        page.callAndroidToGetAPPMsg();
        // The app-info reply must include the package name.
        until(() -> js().startsWith("callJsToGetAPPMsg(") && js().contains("com.dralatro.rbmanager"));
        page.callAndroidToGetFileMsg();
        // The file-info reply is matched exactly, with the method name as the app spells it.
        until(() -> js().equals("callJsToGetFileMsq(\"true\")"));

        // the page's share targets in the app's sheet; without WeChat on the phone nothing is sent
        page.callAndroidToShare("{\"control\":0,\"type\":\"微信,朋友圈\",\"value\":\"到校了\",\"valueType\":\"text\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is the latest dialog shown, and its list holds one row per target.
        RecyclerView targets = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycleview);
        assertEquals(2, targets.getAdapter().getItemCount());
        touch(targets, "微信");
        // Robolectric's package manager has no WeChat installed, so choosing it only shows a
        // toast.
        assertToast("未安装微信");
        // a picture to save that holds no image data
        page.callAndroidToShare("{\"control\":1,\"value\":\"data:image/png;base64,\"}");
        // Saving a data URL with no Base64 payload fails, and the app reports the failure.
        assertToast("保存失败");
        page.callAndroidToOpenOrShareSmallProgram("{}");
        assertToast("未安装微信");

        page.callAndroidToScan("1");
        // The scanner screen is started, and its success callback is called directly with a code;
        // the code must come back to the page through callJsToScan.
        next(com.dralatro.rbmanager.jixiu.ui.activity.BarCodeActivity.class).onScanQRCodeSuccess("RBS5A0000001");
        until(() -> js().equals("callJsToScan(\"RBS5A0000001\")"));

        page.callAndroidToCallUp("{\"data\":{\"phone\":\"10086\"}}");
        // The call intent is started asynchronously, so the test waits until one is queued before
        // taking it.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());

        // the repair order the page pays, inspected and quoted by the repair center; the providers answer unpaid
        String auth = new Gson().fromJson(get(com.dralatro.rbmanager.stub.RepairRoutes.AUTH, "/oauth2/token?userid="
                + server.account(MOBILE).uid + "&userauth=" + token), com.google.gson.JsonObject.class)
                .getAsJsonObject("data").get("access_token").getAsString();
        get(com.dralatro.rbmanager.stub.RepairRoutes.HUB, "/repair/add?access_token=" + auth + "&content=" + java.net.URLEncoder.encode(
                "{\"barcode\":\"RBS3P0000002\",\"model_id\":2,\"damage\":\"屏幕异常\",\"name\":\"张三\",\"phone\":\"" + MOBILE
                + "\",\"address\":\"南山区\"}", "UTF-8"));
        // The order created above is the first in the repair server's list, and its sn is what the
        // page pays.
        String sn = (String) server.repair.orders().get(0).get("sn");
        server.repair.step(sn, 500);
        // Earlier toasts are cleared, so the checks below see only what the payments show.
        org.robolectric.shadows.ShadowToast.reset();
        // The order is requested from the server's wxpay route first, then the app finds no WeChat
        // to hand it to.
        page.callAndroidToPay("{\"payType\":0,\"access_token\":\"" + auth + "\",\"order_sn\":\"" + sn + "\"}");
        assertToast("未安装微信");
        assertEquals(sn, server.calls("/repair/wxpay").get(0).get("order_sn"));
        // The second payment type fails with the app's wxpay_fail message.
        page.callAndroidToPay("{\"payType\":1,\"access_token\":\"" + auth + "\",\"order_sn\":\"" + sn + "\"}");
        assertToast(app.getString(R.string.wxpay_fail));
        // Neither attempt marks the order paid on the server.
        assertEquals(0, server.repair.orders().get(0).get("is_paid"));

        page.callAndroidTokenInvalid();
        assertToast(app.getString(R.string.access_token_invalid));
        page.callAndroidToFinish();
        // The bridge's finish call closes the hosting main activity itself.
        assertTrue(web.isFinishing());
    }

    @Test
    public void lessonsAtOneTimeStandUnderOneTimeLine() throws Exception {
        com.google.gson.JsonArray lessons = server.data("reports").getAsJsonArray("dt_lessons");
        // Both copies start at 19:00 today, so the day page has two lessons sharing one start
        // time, besides the original.
        for (int i = 0; i < 2; i++) {   // two lessons today, both at 19:00
            com.google.gson.JsonObject today = lessons.get(0).getAsJsonObject().deepCopy();
            today.addProperty("live_start", java.time.LocalDate.now() + " 19:00:00");
            today.addProperty("live_end", java.time.LocalDate.now() + " 20:00:00");
            lessons.add(today);
        }
        ShuangshiActivity report = enter(tabletHome(IMEI), "双师课堂", ShuangshiActivity.class);
        View day = page(report, com.dralatro.rbmanager.ui.fragment.ChildFragment.class);
        until(() -> shown(day, "分数的意义") != null);
        RecyclerView list = day.findViewById(R.id.content_container);
        int times = 0;
        // Only the rows currently attached to the list are counted. A row counts when its time
        // header is shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.rl_title).isShown()) times++;
        }
        assertEquals(1, times);   // one time header over both rows
    }

    /** A file input of the service page that takes neither pictures nor videos gets its answer (none). */
    @Test
    public void servicePageFileInputForOtherFilesIsAnswered() throws Exception {
        servicePage();
        boolean[] answered = {false};
        // The callback only sets a flag. Because the assertion follows immediately, the answer
        // must be given during onShowFileChooser itself.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> answered[0] = true,
                new android.webkit.WebChromeClient.FileChooserParams() {
                    // One file is requested, accepting only .pdf, with capture off, so neither
                    // pictures nor videos are accepted.
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[]{".pdf"}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() { return null; }
                });
        assertTrue(answered[0]);
    }

    /** A page that loads after a failed one is shown, not the error view. */
    @Test
    public void servicePageLoadedAfterAFailedOneHidesTheErrorView() throws Exception {
        servicePage();
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        View error = main.mFragments.get(3).getView().findViewById(R.id.fail_container);
        // The main-frame request fails with a host-lookup error, as an unreachable server would.
        client.onReceivedError(view, new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse("https://h5-yx.example/parent_endpoint_service/home"); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        }, new android.webkit.WebResourceError() {
            @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // Finishing the failed load leaves the error view showing.
        client.onPageFinished(view, "https://h5-yx.example/parent_endpoint_service/home");
        assertTrue(error.isShown());
        // A new load that starts and finishes without an error must hide the error view again.
        client.onPageStarted(view, "https://h5-yx.example/parent_endpoint_service/home", null);
        client.onPageFinished(view, "https://h5-yx.example/parent_endpoint_service/home");
        assertFalse(error.isShown());
    }
}
