/*
 * Drives the parent app's calling and push handling end to end under Robolectric, against the
 * server whose address comes from the rbmanager.server property. Before each test a fixed phone
 * number is signed in, and a test may then bind a desk or tablet through that server. Every screen
 * opened through open keeps its controller, so all of them are torn down in reverse order
 * afterwards. The call tests touch labelled controls and check the call screen's intent extras,
 * texts and visibilities. The push test sends the two push channels' broadcasts and records which
 * events reach EventBus, which screen starts next and what is stored in preferences.
 */
package com.dralatro.rbmanager.calling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.modeule.homework.activity.AskListActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.ui.fragment.AiDeskHomeFragment;
import com.dralatro.rbmanager.util.PreUtils;
import com.tencent.liteav.board.core.TICManager;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.ui.videocall.RBTCVideoCallActivity;
import com.tencent.qcloud.tuicore.TUILogin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The parent's video call to the child's device, and the push messages the receivers route. */
@RunWith(RobolectricTestRunner.class)
public class CallPushTest extends Flow {

    /**
     * The parent's sign-in number. The tablet and desk ids below are the imeis bound to it, and
     * their md5 values are the callees' user ids.
     */
    private static final String MOBILE = "13812345678";
    private static final String TABLET = "86012345678901";
    private static final String DESK = "AD0123456789";
    /**
     * Set by signIn before each test and sent with every bind request.
     */
    private String token;
    /**
     * Controllers of the screens opened through open, in opening order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void parent() {
        // Granted before any screen opens, so the call screens already hold camera, microphone and
        // storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TUILogin.logout(null);   // a new process: nobody signed in to the IM service yet
        token = signIn(MOBILE);
    }

    /** Screens of this test are closed after it, so that none of them answers the next test's events. */
    @After
    public void closeScreens() {
        // Reverse order closes the latest screen first, so a screen opened over another goes
        // before the one beneath it.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup moves the activity through create, start, resume and visible, so its views are
        // laid out before the test touches them.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Binds the device to the signed-in parent, as the bind screen's request does, and makes it the current one. */
    private void bind(String imei) throws Exception {
        // The request goes to the server named by the system property, and the header carries
        // ServerStandIn.API as the host.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("rbmanager.server")
                + "/api/parent_control/device_bind?role=1&imei=" + imei + "&token=" + token).openConnection();
        c.setRequestProperty("X-Original-Host", ServerStandIn.API);
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
        // The app does not read the server's reply back, so the current device is set directly.
        MyApp.getInstance().getBindInfo().setCurBindImei(imei);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * The desk home is a child fragment of one of the main screen's fragments. It counts only once
     * its view exists, so the test can touch inside it.
     */
    private static AiDeskHomeFragment desk(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g instanceof AiDeskHomeFragment && g.getView() != null) return (AiDeskHomeFragment) g;
            }
        }
        return null;
    }

    @Test
    public void deskHomeVideoCallsTheDeskAndHangsUp() throws Exception {
        bind(DESK);
        MainActivity main = open(MainActivity.class, null);
        until(() -> desk(main) != null);
        RBTCVideoCallActivity call = enter(desk(main).getView(), "视频通话", RBTCVideoCallActivity.class);
        // The first call-push request recorded by the server names the called device.
        assertEquals(DESK, server.calls("/api/parent_control/homework/parent_call_push").get(0).get("imei"));
        String uid = String.valueOf(server.account(MOBILE).uid);
        // The sig is the md5 of "sig" plus the parent's uid, and the callee id is the md5 of the
        // desk's imei, both as the server derives them.
        assertEquals(ServerStandIn.md5("sig" + uid), call.getIntent().getStringExtra("usersig"));
        assertEquals(ServerStandIn.md5(DESK), call.getIntent().getStringArrayExtra("userIDs")[0]);
        assertEquals(4, call.getIntent().getIntExtra("dralatroCallType", 0));
        assertEquals("小刚", text(call, R.id.tv_sponsor_user_name));
        assertEquals("正在等待对方接受邀请…", text(call, R.id.tv_sponsor_video_tag));
        // While the caller waits, neither the board switch nor the board is visible.
        assertTrue(!shown(call, R.id.ll_switch_board) && !shown(call, R.id.board_layout));
        touch(root(call), "挂断");   // while the caller waits: at the foot of the screen, where the call's controls stand
        View hangup = call.findViewById(R.id.ll_hangup);
        assertEquals(((View) hangup.getParent()).getHeight(), hangup.getBottom());
        assertTrue(call.isFinishing());
    }

    @Test
    public void questionListVideoCallEndsWhenTheTabletDoesNotAnswer() throws Exception {
        bind(TABLET);
        MainActivity main = open(MainActivity.class, null);
        // Waits for the user-sig fetch and the current device's data before the question card is
        // looked for.
        until(() -> !server.calls("/api/parent_control/homework/get_user_sig").isEmpty() && MyApp.getInstance().getCurDataBean() != null);
        // the tablet home's question card: the sample tablet reports questions and parent calls
        AskListActivity ask = enter(main.getWindow().getDecorView(), "难题求助", AskListActivity.class);
        assertTrue(shown(ask, R.id.parent_call_layout));
        RBTCVideoCallActivity call = enter(root(ask), "视频通话", RBTCVideoCallActivity.class);
        assertEquals(TABLET, server.calls("/api/parent_control/homework/parent_call_push").get(0).get("imei"));
        assertEquals(ServerStandIn.md5(TABLET), call.getIntent().getStringArrayExtra("userIDs")[0]);
        assertEquals("小明", text(call, R.id.tv_sponsor_user_name));
        // no call service reaches the tablet: after the calling module's wait the call ends unanswered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(call.isFinishing());
    }

    /** The calling module opens its screen for an invitation from the tablet. */
    private RBTCVideoCallActivity invited() throws InterruptedException {
        // The extras make the screen an invitation: the CALLED role, the tablet's hashed id as
        // sponsor, no other participants, and the parent-call flag set to 1.
        Intent invite = new Intent(RuntimeEnvironment.getApplication(), RBTCVideoCallActivity.class)
                .putExtra("role", TUICalling.Role.CALLED).putExtra("sponsorID", ServerStandIn.md5(TABLET))
                .putExtra("userIDs", new String[0]).putExtra("dralatroName", "小明").putExtra("has_parent_call", 1)
                .putExtra("usersig", "sig").putExtra("UserID", "10001");
        RBTCVideoCallActivity call = open(RBTCVideoCallActivity.class, invite);
        // The screen is ready for the test once its tag shows the invitation text.
        until(() -> "邀请你进行视频通话".equals(text(call, R.id.tv_sponsor_video_tag)));
        return call;
    }

    @Test
    public void incomingCallIsAnsweredSwitchedToTheBoardAndBackThenToAudioAndHungUp() throws Exception {
        RBTCVideoCallActivity call = invited();
        // Before the call is answered, the hang-up control reads as reject.
        assertEquals("拒绝", text(call, R.id.tv_hangup));
        touch(root(call), "接听");
        // A timer of 00:0 followed by one digit means the call is running and is less than ten
        // seconds old.
        assertTrue(text(call, R.id.tv_time).matches("00:0\\d"));
        assertEquals("挂断", text(call, R.id.tv_hangup));

        touch(root(call), "白板");
        assertTrue(shown(call, R.id.board_layout) && !shown(call, R.id.video_layout));
        // Switching to the board also turns the screen to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, call.getRequestedOrientation());
        // a video call keeps the board's close button hidden: the board's own controls go on
        touch(root(call), "语音");
        assertEquals("语音通话中", text(call, R.id.tv_yuyin_or_video));
        assertTrue(shown(call, R.id.ll_mute_board) && !shown(call, R.id.ll_switch_audio_call_board));
        touch(root(call), R.id.btn_board_hangup);
        assertTrue(call.isFinishing());
    }

    @Test
    public void answeredCallTurnedToVoiceIsMutedAndHungUp() throws Exception {
        RBTCVideoCallActivity call = invited();
        touch(root(call), "接听");
        touch(root(call), "语音");
        until(() -> "语音通话中".equals(text(call, R.id.tv_yuyin_or_video)));
        touch(root(call), "静音");
        // The mute icon shows its state through the activated flag.
        assertTrue(call.findViewById(R.id.iv_mute).isActivated());
        touch(root(call), "挂断");
        assertTrue(call.isFinishing());
    }

    /** The listeners the shared classroom manager holds. */
    private static int classroomListeners() throws Exception {
        // setAccessible lets the test read the field whatever its access level.
        java.lang.reflect.Field listeners = TICManager.class.getDeclaredField("mStatusListeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(TICManager.getInstance())).size();
    }

    @Test
    public void rejectedCallLeavesNoListenerOnTheClassroom() throws Exception {
        int before = classroomListeners();
        RBTCVideoCallActivity call = invited();
        touch(root(call), "拒绝");
        assertTrue(call.isFinishing());
        // A rejected call must leave the shared manager with the same number of listeners it had
        // before the call screen opened.
        assertEquals(before, classroomListeners());
    }

    /** Every event the receivers post, in order. */
    public static class Events {
        /**
         * The subscriber takes Object, so it records every event posted to the bus it is
         * registered on.
         */
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }

        boolean got(String simpleName) {
            // Matching by simple name lets a single check cover event classes from any package.
            for (Object e : posted) if (e.getClass().getSimpleName().equals(simpleName)) return true;
            return false;
        }
    }

    private static void tpns(String action, String custom) {
        // The broadcast is limited to the app's own package and carries the custom JSON that the
        // receiver routes on.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.android.tpush.action." + action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", "提醒").putExtra("content", "内容").putExtra("custom_content", custom));
        // Idling the main looper delivers the broadcast and runs whatever the receiver posts
        // before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void mipush(String action, String key, String value) {
        Bundle extra = new Bundle();
        extra.putString(key, value);
        // MiPush carries the payload inside a bundle under the extra key, keyed by the name the
        // caller passes (data or ext).
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.xiaomi.mipush." + action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", "提醒").putExtra("description", "内容").putExtra("extra", extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // Each call removes the next started activity from the shadow's record, so a second call
        // returns the one after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String screen() {
        Intent i = started();
        // Returns null when no screen was started, otherwise the class name relative to the
        // package, such as .ui.activity.MainActivity.
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void pushMessagesReachTheirEventsAndScreens() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Pairs each pass-through message type with the event class it yields. The same pair
            // is checked on both channels.
            String[][] routed = {
                    {"15", "MPNoteListModel"}, {"16", "UninstallAppModel"}, {"17", "UpdateAppInstallStatusEvent"},
                    {"18", "PadStatusModel"}, {"19", "NowUseModel"}, {"21", "ChangeSystemModeEvent"},
                    {"25", "RecentPlanNotifModel"}, {"27", "FocusModeNotifModel"}};
            for (String[] r : routed) {
                tpns("TEXT_MESSAGE", "{\"type\":" + r[0] + "}");
                assertTrue(r[1], events.got(r[1]));
                events.posted.clear();
                // pad_online is reset to 0 before each MiPush message, so each one starts from the
                // same stored value.
                PreUtils.putInt("pad_online", 0);
                mipush("PASS_THROUGH_MESSAGE", "data", "{\"type\":" + r[0] + "}");
                assertTrue("MiPush " + r[1], events.got(r[1]));
                events.posted.clear();
            }
            // Pairs each type with the event posted when such a notification is shown or arrives.
            String[][] shownTypes = {{"1", "UpdateBindListEvent"}, {"2", "UpdateRemarkNameEvent"}, {"14", "UpdateReqAppInsEvent"},
                    {"28", "RefreshRedCircleEvent"}, {"20", "PermitPadEvent"}, {"29", "AskReqNotifModel"}};
            for (String[] r : shownTypes) {
                tpns("NOTIFICATION_SHOWED", "{\"type\":" + r[0] + "}");
                assertTrue(r[1], events.got(r[1]));
                events.posted.clear();
                mipush("NOTIFICATION_ARRIVED", "data", "{\"type\":" + r[0] + "}");
                assertTrue("MiPush " + r[1], events.got(r[1]));
                events.posted.clear();
            }

            // a tapped bind notice opens the device's member list; a tapped request opens the app on its device
            tpns("NOTIFICATION_CLICKED", "{\"type\":2,\"imei\":\"" + TABLET + "\"}");
            assertEquals(".ui.activity.BindListActivity", screen());
            // The last bound device is set to the desk. After the tap, the current device must be
            // the notice's tablet and a refetch of bound devices must be posted.
            PreUtils.putString("last_bind_imei", DESK);
            mipush("NOTIFICATION_CLICKED", "data", "{\"type\":14,\"imei\":\"" + TABLET + "\"}");
            assertEquals(".ui.activity.SplashActivity", screen());   // no task of the app runs: it is started afresh
            assertTrue(events.got("ReGetBindDevicesEvent"));
            assertEquals(TABLET, MyApp.getInstance().getBindInfo().getCurBindImei());
            mipush("NOTIFICATION_CLICKED", "ext", "{\"call\":1}");   // an IM (call) notification
            assertEquals(".ui.activity.MainActivity", screen());

            // a call notice signs the parent in to the calling service: MainActivity fetches the user sig
            open(MainActivity.class, null);
            // Opening MainActivity makes the first sig fetch, and the type-50 call notice must
            // cause a second one.
            until(() -> server.calls("/api/parent_control/homework/get_user_sig").size() == 1);
            tpns("TEXT_MESSAGE", "{\"type\":50,\"call\":1}");
            assertTrue(events.got("LoginTenCentIMEvent"));
            until(() -> server.calls("/api/parent_control/homework/get_user_sig").size() == 2);
            // The sig held by the IM login is the server's md5 of "sig" plus the parent's uid.
            assertEquals(ServerStandIn.md5("sig" + server.account(MOBILE).uid), TUILogin.getUserSig());

            // an offline notice (another phone signed in), with no screen of the app in front: this one signs out
            tpns("NOTIFICATION_SHOWED", "{\"type\":8,\"device_id\":\"other-phone\",\"last_check\":5}");
            // last_check_time takes the notice's last_check value, and the saved sign-up info is
            // emptied.
            assertEquals(5, PreUtils.getInt("last_check_time", 0));
            assertEquals("", PreUtils.getString("signup_success_info", null));
        } finally {
            // Unregistered in finally, so a failed assertion leaves no subscriber on the shared
            // default bus for later tests.
            EventBus.getDefault().unregister(events);
        }
    }
}
