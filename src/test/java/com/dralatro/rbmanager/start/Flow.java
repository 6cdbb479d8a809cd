package com.dralatro.rbmanager.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.activity.group.GroupActivity;
import com.dralatro.rbmanager.ui.fragment.HomeDeviceFragment;
import com.dralatro.rbmanager.ui.fragment.HomeFragment;
import com.dralatro.rbmanager.ui.fragment.PrinterHomeFragment;
import com.dralatro.rbmanager.util.PreUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Shared steps of the start-path tests: the server stand-in, and driving screens as the program starts them. */
public abstract class Flow {

    protected ServerStandIn server;
    /** The main screen that tabletHome started. */
    protected MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn();
        server.start();
        // FileProvider keeps each authority's roots (an earlier test's storage folders) in a static that outlives it.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Stops the server once the screens' calls have come in (a call sent later would reach the next test's server
     * with this test's token, which answers 8002 and signs that test's parent out), and drops the event bus, whose
     * subscribers (screens of this test) outlive Robolectric's reset;
     */
    @After
    public void stopServer() throws Exception {
        for (int i = 0, count = -1, still = 0; still < 10 && i < 300; i++, Thread.sleep(10)) {   // 0.1 s without a call
            int now = server.calls().size();
            still = now == count ? still + 1 : 0;
            count = now;
        }
        server.stop();
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // so do the WeChat shares of this test's screens, which a process would drop with the screens
        java.lang.reflect.Field shares = com.dralatro.rbmanager.wxapi.WXShare.class.getDeclaredField("REGISTERED");
        shares.setAccessible(true);
        ((java.util.List<?>) shares.get(null)).clear();
    }

    /** Idles the main looper until the condition holds (network replies and page renders come from other threads), up to ~30 s. */
    protected static void until(BooleanSupplier condition) throws InterruptedException {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 3000 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }

    /** The screen the app started last, opened from the Intent it built. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Class<A> type) throws InterruptedException {
        return startedScreen(type).get();
    }

    /** The screen the app started last, as next opens it, with its controller: a test can have the system rebuild it. */
    protected static <A extends Activity> ActivityController<A> startedScreen(Class<A> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && started[0].getComponent().getClassName().equals(type.getName()));
        System.out.println("screen: " + type.getSimpleName());
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** Waits until the SMS code reached the phone and the screen holds the reply's serial, which its next request sends. */
    protected void codeSent(Activity screen, String mobile) throws Exception {
        java.lang.reflect.Field field = screen.getClass().getDeclaredField("mVerifyCodeResponse");
        field.setAccessible(true);
        until(() -> {
            try {
                return server.smsCode(mobile) != null
                        && ((com.dralatro.rbmanager.mode.response.VerifyCodeResponse) field.get(screen)).getSerial() != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Lays the tree out a phone's width wide and tall (lists make their rows); returns the shown view with this text,
     *  or null (the root for ""). */
    protected static View shown(View root, String text) {
        layout(root, 9000);
        return text.isEmpty() ? root : findText(root, text);
    }

    /** Lays a window's tree out 360 px (a phone's 360 dp) wide and this high; a popup's own window lays it out. */
    protected static void layout(View root, int height) {
        if (!root.isAttachedToWindow() || root instanceof com.android.internal.policy.DecorView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 360, height);
        }
    }

    /** Fails where a phone (360 x 780 dp) can't bring v on screen: with the window laid out that size and v (a list's
     *  row: its list) asked on screen as a scroll container or list brings it, v has a size and its centre lies inside
     *  the window. Then lays the tree out tall again. */
    private static void onPhone(View root, View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof android.widget.AdapterView || p instanceof androidx.recyclerview.widget.RecyclerView) v = p;
        }
        keepRows(root);
        layout(root, 780);
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        float[] c = centre(root, v);   // the window: 360 x 780, or a popup's own
        assertTrue(v + " can't be brought on a phone's screen: " + v.getWidth() + " x " + v.getHeight() + " at " + c[0] + "," + c[1],
                v.getWidth() > 0 && v.getHeight() > 0 && c[0] >= 0 && c[1] >= 0 && c[0] < root.getWidth() && c[1] < root.getHeight());
        layout(root, 9000);
    }

    /** The shown view under root with this text: the first whose centre lies inside root (not on a page beside the
     *  shown one), else the first, or null. */
    protected static View findText(View root, String text) {
        java.util.List<View> found = new java.util.ArrayList<>();
        findText(root, text, found);
        for (View v : found) {
            float[] c = centre(root, v);
            if (c[0] >= 0 && c[1] >= 0 && c[0] < root.getWidth() && c[1] < root.getHeight()) return v;
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void findText(View v, String text, java.util.List<View> found) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            findText(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /** Has each list under v keep the rows a short window lets go for their own places, so that the tall window takes
     *  them back as they were (a row the test holds stays that row). */
    private static void keepRows(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) v).setItemViewCacheSize(Integer.MAX_VALUE / 2);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) keepRows(((ViewGroup) v).getChildAt(i));
    }

    /** Taps the shown text under within (a screen, a list row) as a finger does: a touch at its centre, dispatched from
     *  the window's root, reaches the view there that takes it. */
    protected static void touch(View within, String text) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();   // replies already in first: a list they reload would drop the tapped row
        until(() -> shown(within.getRootView(), "") != null && findText(within, text) != null);
        onPhone(within.getRootView(), findText(within, text));
        touch(within.getRootView(), findText(within, text));   // found again: a row the phone's list let go is bound anew
    }

    /** Swipes the row that shows this text leftwards as a finger does (from the right edge of its list, or of the window,
     *  onto the word), as a row's hidden menu is opened. */
    protected static void swipeLeft(View within, String text) throws InterruptedException {
        View root = within.getRootView();
        until(() -> shown(root, "") != null && findText(within, text) != null);
        onPhone(root, findText(within, text));
        View list = root;
        for (View p = findText(within, text); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof android.widget.AdapterView || p instanceof androidx.recyclerview.widget.RecyclerView) list = p;
        }
        float[] c = centre(root, findText(within, text)), l = centre(root, list);
        drag(root, l[0] + list.getWidth() / 2f - 1, c[1], c[0], c[1]);
    }

    /** A finger's drag on the root from (x0, y0) to (x1, y1), in ten moves. */
    protected static void drag(View root, float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + i * (x1 - x0) / 10, y0 + i * (y1 - y0) / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view with this id (a picture, a box) the same way. */
    protected static void touch(View within, int id) throws InterruptedException {
        until(() -> shown(within.getRootView(), "") != null && within.findViewById(id) != null && within.findViewById(id).isShown());
        onPhone(within.getRootView(), within.findViewById(id));
        touch(within.getRootView(), within.findViewById(id));
    }

    /** Fails where a finger can't touch v: no size, its centre outside the root, or the touch taken by a view that is
     *  neither v, a view inside it, nor one that holds it and listens for clicks or rows (a sibling over it, a screen that
     *  takes touches for a slide, where v stands outside the row the code listens on). */
    private static void touch(View root, View v) {
        float[] c = centre(root, v);
        float x = c[0], y = c[1];
        assertTrue(v + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue(v + " is off screen, at " + x + "," + y + " in " + root, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        View taker = taker(root);
        boolean related = false;
        for (View p = v; p != null && !related; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            related = p == taker && (p == v || p.hasOnClickListeners() || p instanceof android.widget.AdapterView
                    || p instanceof androidx.recyclerview.widget.RecyclerView);   // a row, or a list that takes its rows' touches
        }
        for (View p = taker; p != null && !related; p = p.getParent() instanceof View ? (View) p.getParent() : null) related = p == v;
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue("the touch on " + v + " is taken by " + taker, related);
        shadowOf(Looper.getMainLooper()).idle();
        // A page the touch turned to scrolls in frame by frame, as the screen draws (here nothing draws unless asked).
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60 && scrolling(root); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(frame);
        }
    }

    /** Whether a page pager under v is still scrolling to the page it was turned to. */
    private static boolean scrolling(View v) {
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            try {
                java.lang.reflect.Field scroller = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScroller");
                scroller.setAccessible(true);
                if (!((android.widget.Scroller) scroller.get(v)).isFinished()) return true;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (scrolling(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** Where v's centre lies in root. */
    private static float[] centre(View root, View v) {
        int[] at = new int[2], origin = new int[2];
        v.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        return new float[]{at[0] - origin[0] + v.getWidth() / 2f, at[1] - origin[1] + v.getHeight() / 2f};
    }

    /** The innermost view that took the touch going on (each group's first touch target, followed down), or null. */
    private static View taker(View root) {
        try {
            java.lang.reflect.Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            View at = root;
            Object target = root instanceof ViewGroup ? first.get(root) : null;
            while (target != null) {
                java.lang.reflect.Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                at = (View) child.get(target);
                target = at instanceof ViewGroup ? first.get(at) : null;
            }
            return root instanceof ViewGroup && first.get(root) == null && !root.isClickable() ? null : at;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches this word in the dialog shown last, once it shows it (a progress dialog may come first). */
    protected static void touchInDialog(String word) throws InterruptedException {
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), word) != null);
        touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), word);
    }

    /** Waits for the toast (another may follow it, e.g. from a reload of the screen behind). */
    protected static void assertToast(String text) throws InterruptedException {
        until(() -> ShadowToast.showedToast(text));
        System.out.println("toast: " + text);
    }

    /** A signed-in parent, as a login screen leaves it. */
    protected String signIn(String mobile) {
        String json = new Gson().toJson(server.addAccount(mobile, ServerStandIn.md5("secret1")));
        PreUtils.putString("signup_success_info", json);
        String token = new Gson().fromJson(json, java.util.Map.class).get("access_token").toString();
        assertNotNull(token);
        return token;
    }

    /** A bind on the server stand-in as the app sends it (route and query), with this account's token. */
    protected static void bindOnServer(String token, String query) throws java.io.IOException {
        assertTrue(call(token, query).contains("\"errno\":0"));
    }

    /** The page the device home shows. */
    protected static androidx.fragment.app.Fragment deviceHomePage(MainActivity main) {
        HomeDeviceFragment home = (HomeDeviceFragment) main.mFragments.get(1);
        return home.isAdded() ? home.getChildFragmentManager().findFragmentByTag("device") : null;
    }

    /**
     * The printer home as a parent reaches it, signed in: with the family's tablet and this printer bound, the printer
     * chosen on the switch-device screen that the device home opens (which makes it the printer Print uses); unchosen,
     * the family has only the printer, whose home shows from the start.
     */
    protected MainActivity printerHome(String printerNo, boolean chosen) throws Exception {
        // A fresh install: the utilities keep the application and its cached preferences (the chosen printer) in statics.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
        String token = signIn("13800000001");
        if (chosen) bindOnServer(token, "device_bind?imei=" + TABLET);
        bindOnServer(token, "bind_printer?printer_no=" + printerNo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        if (chosen) {
            until(() -> deviceHomePage(main) instanceof HomeFragment);
            GroupActivity devices = enter(deviceHomePage(main).getView().findViewById(R.id.home_list), "切换设备", GroupActivity.class);
            touch(devices.getWindow().getDecorView(), server.data("printers").getAsJsonObject("devices")
                    .getAsJsonObject(printerNo).get("printer_ssid").getAsString());
        }
        until(() -> deviceHomePage(main) instanceof PrinterHomeFragment);
        return main;
    }

    /** The sample tablet, as the server stand-in's data file reports it. */
    protected static final String TABLET = "86012345678901";

    /** A call from a family member's phone (as the bind screen sends it), as the server receives it. */
    protected static String call(String token, String query) {
        okhttp3.Request r = new okhttp3.Request.Builder().header("X-Original-Host", ServerStandIn.API)
                .url(System.getProperty("rbmanager.server") + "/api/parent_control/" + query + "&token=" + token).build();
        try (okhttp3.Response reply = new okhttp3.OkHttpClient().newCall(r).execute()) {
            return reply.body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A parent who has bound this sample tablet, on the main screen's tablet home once the account and its devices
     *  have arrived (the grid opens a screen only then); returns the home's view. */
    protected View tabletHome(String imei) throws InterruptedException {
        call(signIn("13812345678"), "device_bind?imei=" + imei);
        MyApp.getInstance().getBindInfo().setDeviceListResponse(null);   // a fresh start: none read yet
        // a screen as tall as the laid-out tree (see shown), as if scrolled to what is tapped: rows below a screen's end
        // would be recycled before the tap's click runs
        RuntimeEnvironment.setQualifiers("+w360dp-h9000dp");
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View[] home = new View[1];
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // the home asks for banners after 0.5 s
            androidx.fragment.app.Fragment f = deviceHomePage(main);
            return f instanceof HomeFragment && shown(home[0] = f.getView(), "应用管控") != null && pages(home[0]) != null
                    && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) home[0].findViewById(R.id.swiperefreshlayout)).isRefreshing()
                    && MyApp.getInstance().getBindInfo().getMySimpleInfoResponse() != null
                    && MyApp.getInstance().getBindInfo().getMineProfileResponse() != null
                    && MyApp.getInstance().getBindInfo().getDeviceListResponse() != null;
        });
        return home[0];
    }

    /** Taps what shows this text (a grid item, card, row or button) and opens the screen the app starts. */
    protected static <A extends Activity> A enter(View from, String text, Class<A> screen) throws InterruptedException {
        return entered(from, text, 0, screen).get();
    }

    /** Taps the shown picture with this id the same way and opens the screen the app starts. */
    protected static <A extends Activity> A enter(View from, int id, Class<A> screen) throws InterruptedException {
        return entered(from, null, id, screen).get();
    }

    /** As enter, with the screen's controller: a test can have the system rebuild it. */
    protected static <A extends Activity> ActivityController<A> entered(View from, String text, Class<A> screen) throws InterruptedException {
        return entered(from, text, 0, screen);
    }

    private static <A extends Activity> ActivityController<A> entered(View from, String text, int id, Class<A> screen) throws InterruptedException {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        until(() -> {   // a reply may rebuild the list under the finger before the click runs: tap again, as a user would
            try {
                if (text != null) touch(from, text);
                else touch(from, id);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return startedScreen(screen);
    }

    /** The server's home banners, with this one first (the carousel shows it on start). */
    protected void bannerFirst(String json) {
        com.google.gson.JsonArray banners = new com.google.gson.JsonArray();
        banners.add(com.google.gson.JsonParser.parseString(json));
        banners.addAll(server.data("banners").getAsJsonArray("data"));
        server.data("banners").add("data", banners);
    }

    /** Taps the first page of the home's banner carousel (a picture) and opens the screen the app starts. */
    protected static <A extends Activity> A banner(View home, Class<A> screen) throws InterruptedException {
        ViewGroup[] pager = new ViewGroup[1];
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // the home asks for banners after 0.5 s
            return (pager[0] = pages(shown(home, ""))) != null;
        });
        ((androidx.viewpager.widget.ViewPager) pager[0]).setCurrentItem(0, false);   // swiped back to the first banner
        shown(home, "");
        for (int i = 0; i < pager[0].getChildCount(); i++) {
            View page = pager[0].getChildAt(i);
            if (page.getLeft() - pager[0].getPaddingLeft() == pager[0].getScrollX()) {
                onPhone(home.getRootView(), page);
                touch(home.getRootView(), page);
            }
        }
        return next(screen);
    }

    /** The pages of the banner carousel under v that holds banners, or null. */
    private static ViewGroup pages(View v) {
        if (v instanceof com.stx.xhb.xbanner.XBanner && ((ViewGroup) ((ViewGroup) v).getChildAt(0)).getChildCount() > 0) {
            return (ViewGroup) ((ViewGroup) v).getChildAt(0);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewGroup found = pages(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A new batch plan (the home grid's 作业计划), and the view of one of its functions. */
    protected <A extends Activity> A planFunction(View home, String function, Class<A> screen) throws InterruptedException {
        Activity plans = enter(home, "作业计划", com.dralatro.rbmanager.modeule.multiplan.activity.MultiPlanActivity.class);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout loading = plans.findViewById(R.id.swiperefreshlayout);
        until(() -> !server.calls("/api/parent_control/get_multi_plan").isEmpty() && !loading.isRefreshing());   // with its cap
        touch(root(plans), "新建计划");
        shadowOf(Looper.getMainLooper()).idle();
        Activity functions = next(com.dralatro.rbmanager.modeule.multiplan.activity.MultiFuncActivity.class);
        until(() -> shown(root(functions), function) != null);
        View row = shown(root(functions), function);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return enter(row, "查看", screen);
    }

    /** The Mine tab's own view. */
    protected static View mine(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dralatro.rbmanager.ui.fragment.MineFragment) return f.getView();
        }
        throw new AssertionError("no Mine tab");
    }

    /** The bitmap an image view shows: a loaded picture's once it has faded in over the placeholder; null for none. */
    protected static android.graphics.Bitmap picture(android.widget.ImageView v) {
        android.graphics.drawable.Drawable d = v.getDrawable() instanceof android.graphics.drawable.TransitionDrawable
                ? ((android.graphics.drawable.TransitionDrawable) v.getDrawable()).getDrawable(1) : v.getDrawable();
        return d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
    }

    /** Fails unless the pixel is this colour, within 8 a channel (a JPEG's shift). */
    protected static void assertColour(int rgb, int pixel) {
        for (int shift : new int[]{16, 8, 0}) org.junit.Assert.assertEquals(rgb >> shift & 0xFF, pixel >> shift & 0xFF, 8);
    }

    /** The list row (a RecyclerView's child) of this screen that shows this label. */
    protected static View row(Activity a, String label) {
        View v = findText(root(a), label);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        assertNotNull(label, v);
        return v;
    }

    /** A screen's whole window. */
    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
