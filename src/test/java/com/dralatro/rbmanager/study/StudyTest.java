/*
 * Walks the learning features a parent controls for a bound tablet or desk: listening plans in the
 * new and the desk versions, AI courses with reports and weekly tasks, the cloud file store, red
 * flowers, voice and text notes, and the desk's settings screens. Before each test,
 * parentWithTablet signs in and sets the current bound IMEI. Screens are reached from tabletHome,
 * or from deskHome, which binds a desk and lets MainActivity switch to it. The helpers here search
 * every window's root view, so dialogs and popups are found as well as screens. They read the
 * server's recorded calls by path, where a short path means one under /api/parent_control/. Most
 * steps wait with until for a request or a shown label, because replies and screen updates come
 * after the touch.
 */
package com.dralatro.rbmanager.study;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.AppMarketControl.service.RecordingService;
import com.dralatro.rbmanager.AppMarketControl.view.RecImageView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.modeule.DNListener.activity.BookActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.ContentActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.DNListenerListActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.DNListenerSettingActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.newversion.BookListActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.newversion.BookNewActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.newversion.BookSectionActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.newversion.DNListenerListNewActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.newversion.DNListenerSettingNewActivity;
import com.dralatro.rbmanager.modeule.aicoursetask.activity.AiCourseActivity;
import com.dralatro.rbmanager.modeule.aicoursetask.activity.AiCourseBookActivity;
import com.dralatro.rbmanager.modeule.aicoursetask.activity.AiCourseSetActivity;
import com.dralatro.rbmanager.modeule.aifile.activity.AiFileActivity;
import com.dralatro.rbmanager.modeule.aifile.activity.PdfPreviewActivity;
import com.dralatro.rbmanager.modeule.redflower.RedFlowerActivity;
import com.dralatro.rbmanager.modeule.reminder.activity.EditAudioNotesActivity;
import com.dralatro.rbmanager.modeule.reminder.activity.NotesListActivity;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.AiSenseActivity;
import com.dralatro.rbmanager.ui.activity.DeskPostureCorrectionActivity;
import com.dralatro.rbmanager.ui.activity.DeskVoiceAssistantActivity;
import com.dralatro.rbmanager.ui.activity.MainActivity;
import com.dralatro.rbmanager.web.PublicWebActivity;
import com.dralatro.rbmanager.ui.activity.SittingReminderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The learning screens, each opened with the Intent the device home's grid (HomeFragment) or the desk home
 * builds for the bound device, with the real presenters and network layer against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTest extends Flow {

    /**
     * The tablet most tests open and the account's phone; token is set before each test and used
     * by deskHome for a direct bind request.
     */
    private static final String IMEI = "86012345678901";
    private static final String MOBILE = "13812345678";
    private String token;

    @Before
    public void parentWithTablet() {
        // signIn returns the account token, which is kept for requests the test sends itself.
        token = signIn(MOBILE);
        // Makes IMEI the current bound device before any screen reads it.
        MyApp.getInstance().getBindInfo().setCurBindImei(IMEI);
    }

    private static <A extends Activity> A open(Class<A> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every window's root view, the latest (a dialog or popup over its screen) first. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            // WindowManagerGlobal is a hidden platform class, so both it and its mViews list of
            // window root views are reached by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied before it is reversed, so the platform's own list keeps its
            // order; after reversal, the most recently added window comes first.
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            java.util.Collections.reverse(roots);
            return roots;
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is rethrown unchecked, so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }


    /** The shown view with this text in any window, or null. */
    private static View shown(String label) {
        // Windows are searched newest first, so a label shown both on a dialog and on the screen
        // beneath it resolves to the dialog's view.
        for (View root : windows()) {
            View v = findText(root, label);
            if (v != null) return v;
        }
        return null;
    }

    private static void untilShown(String label) throws InterruptedException {
        until(() -> shown(label) != null);
    }

    /** Touches the shown text in the window (a screen, dialog or popup) that shows it. */
    private static void tap(String label) throws InterruptedException {
        untilShown(label);
        // Touches within the newest window that holds the label; untilShown has already waited for
        // such a window, so get() finds one.
        touch(windows().stream().filter(w -> findText(w, label) != null).findFirst().get(), label);
    }



    private ServerStandIn.Call last(String path) {
        // A path without a leading slash is taken as being under /api/parent_control/; for
        // example, get_listener_plan becomes /api/parent_control/get_listener_plan.
        List<ServerStandIn.Call> calls = server.calls(path.startsWith("/") ? path : "/api/parent_control/" + path);
        // Returns the newest call to the path, or null when none was made.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    private ServerStandIn.Call waitFor(String path) throws InterruptedException {
        // Waits for at least one call, then returns the newest.
        until(() -> last(path) != null);
        return last(path);
    }

    @Test
    public void listeningPlanIsAddedSwitchedAndDeleted() throws Exception {
        // the tablet with the new listening version only: its 日夜听 opens the new plan list
        DNListenerListNewActivity list = enter(tabletHome("86012345678902"), "日夜听", DNListenerListNewActivity.class);
        // Waits for the plan list request, so the empty list and its 新建计划 are in place before the
        // touch.
        waitFor("get_listener_plan");
        touch(root(list), "新建计划");   // the empty list's
        DNListenerSettingNewActivity setting = next(DNListenerSettingNewActivity.class);
        touch(root(setting), "请选择教材");
        next(BookNewActivity.class);
        tap("热门推荐");
        next(BookListActivity.class);
        tap("语文 三年级上册");
        // The book picked on the list screen shows on the plan form once the form is back in
        // front.
        until(() -> "语文 三年级上册".contentEquals(((TextView) setting.findViewById(R.id.tv_bn_id1)).getText()));
        touch(root(setting), "请选择章节");
        BookSectionActivity sections = next(BookSectionActivity.class);
        // The all button is touched only once it is visible and the section list has stopped
        // refreshing.
        until(() -> sections.findViewById(R.id.btn_all).getVisibility() == View.VISIBLE
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) sections.findViewById(R.id.swiperefreshlayout)).isRefreshing());
        touch(root(sections), R.id.btn_all);
        touch(root(sections), "确定");
        touch(root(setting), R.id.sb_auto_workday);   // off: the week's days can be picked
        // 三 is the day that the request below carries as repeat_day 3.
        touch(root(setting), "三");
        touch(root(setting), "播放次数");   // a choice of its own: the English mode stays as it was
        assertTrue(((android.widget.RadioButton) setting.findViewById(R.id.rb_modeboth_id)).isChecked());
        assertNull(shown(root(setting), "中英文"));   // nor is it offered for a 语文 book
        touch(root(setting), "保存");
        ServerStandIn.Call add = waitFor("add_listener_plan");
        // The add request carries the book's id, the picked day and the chosen sections in its
        // content.
        assertEquals("101", add.get("book_id"));
        assertEquals("3", add.get("repeat_day"));
        assertTrue(add.get("content"), add.get("content").contains("10111"));

        // the list reloads with the new plan; its switch turns it off, then it is selected and deleted
        untilShown("书本: 语文 三年级上册");
        touch(root(list), R.id.sb_open);   // the only plan's switch
        ServerStandIn.Call off = waitFor("update_listener_plan");
        // Switching a plan off sends status 0.
        assertEquals("0", off.get("status"));
        touch(root(list), "选择");
        touch(root(list), R.id.iv_delete);
        touch(root(list), "删除");
        // Deleting sends the plan's id as ids; it is the same id the switch update sent.
        assertEquals(off.get("id"), waitFor("delete_listener_plan").get("ids"));
        until(() -> shown("书本: 语文 三年级上册") == null);
    }

    @Test
    public void aiCourseShowsReportsAndSavesAWeeklyTask() throws Exception {
        com.google.gson.JsonArray books = server.data("study").getAsJsonArray("ai_books");
        for (int i = 2; i <= 11; i++) {   // 11 books of the subject and grade, a page is 10
            // Each extra book is a deep copy of the first with its own id (312 to 321 for i from 2
            // to 11) and its own name, giving 11 books, one more than a page holds.
            com.google.gson.JsonObject book = books.get(0).getAsJsonObject().deepCopy();
            book.addProperty("book_id", String.valueOf(310 + i));
            book.addProperty("book_name", "数学 三年级上册 " + i);
            books.add(book);
        }
        AiCourseActivity course = enter(tabletHome(IMEI), "AI课程", AiCourseActivity.class);
        // The first fragment is the report list; its private ai_report_detail field holds the
        // report address once that address has arrived.
        Object reports = course.getSupportFragmentManager().getFragments().get(0);
        java.lang.reflect.Field url = reports.getClass().getDeclaredField("ai_report_detail");
        url.setAccessible(true);
        until(() -> {
            try {
                return url.get(reports) != null;   // a tap before the report address arrived only asks for it again
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        tap("第一单元 时、分、秒");
        // A report opens in PublicWebActivity with the section's id in its url extra.
        assertTrue(next(PublicWebActivity.class).getIntent().getStringExtra("url").contains("section_id=3011"));

        // taskTab also runs the pager's scroll to its end, so the task page's views are in place
        // before tap.
        taskTab(course);
        tap("新建课程");
        AiCourseSetActivity set = next(AiCourseSetActivity.class);
        untilShown("语文");
        touch(root(set), "语文");
        tap("数学");
        touch(root(set), "请选择教材");
        AiCourseBookActivity picker = next(AiCourseBookActivity.class);
        until(() -> shown(root(picker), "人教版数学 三年级上册 11") != null);   // on the second page
        // While the first semester is chosen, the other semester's book is not listed.
        assertNull(shown(root(picker), "人教版数学 三年级下册"));
        touch(root(picker), "年级");
        tap("三年级下册");   // the other semester lists its own book, none of the first's
        until(() -> shown(root(picker), "人教版数学 三年级下册") != null);
        assertNull(shown(root(picker), "人教版数学 三年级上册"));
        tap("人教版数学 三年级下册");
        touch(root(set), "保存");
        // Saving with no day chosen is refused with a toast.
        assertToast("请选择任务时间");
        for (String day : com.dralatro.rbmanager.constants.Constant.DayArray) untilShown(day);   // the whole week in its row
        touch(root(set), R.id.icon);   // 周一's, the first
        touch(root(set), "保存");
        untilShown("数学 三年级下册");   // the task list reloads with the saved task
        ServerStandIn.Call saved = server.calls("/api/study_report/ai_course_task").stream()
                .filter(c -> c.method.equals("POST")).findFirst().get();
        // The saved task is the second-semester book, and week_day 1 is the first day, 周一.
        assertEquals("303", saved.get("book_id"));
        assertEquals("1", saved.get("week_day"));
    }

    /** A report tapped before its address arrived asks for the address; the list shows again with the reply, and the
     *  next tap opens the report. */
    @Test
    public void aiReportTappedBeforeItsAddressShowsTheListAgain() throws Exception {
        View home = tabletHome(IMEI);
        java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);   // the address comes late
        ServerStandIn.Route[] urls = new ServerStandIn.Route[1];
        // The array lets the lambda answer through the Route that server.route returns; the await
        // holds each get_web_url reply until slow is counted down.
        urls[0] = server.route(ServerStandIn.API, "/api/get_web_url", c -> {
            slow.await(30, java.util.concurrent.TimeUnit.SECONDS);
            return urls[0].answer(c);
        });
        // Calls counted before the screen opens, so the two new calls below can be told apart from
        // earlier ones.
        int asked = server.calls("/api/get_web_url").size();
        AiCourseActivity course = enter(home, "AI课程", AiCourseActivity.class);
        Object reports = course.getSupportFragmentManager().getFragments().get(0);
        tap("第一单元 时、分、秒");
        until(() -> server.calls("/api/get_web_url").size() == asked + 2);   // the screen's own, then the tap's
        slow.countDown();
        // The fragment's address field is filled once the held reply arrives.
        until(() -> org.robolectric.util.ReflectionHelpers.getField(reports, "ai_report_detail") != null);
        // The report list is visible again after the reply.
        assertTrue(((androidx.fragment.app.Fragment) reports).getView().findViewById(R.id.recyclerview).isShown());
        tap("第一单元 时、分、秒");
        assertTrue(next(PublicWebActivity.class).getIntent().getStringExtra("url").contains("section_id=3011"));
    }

    @Test
    public void aiReportsRebuiltByTheSystemAreStillAskedForTheChild() throws Exception {
        String list = "/api/study_report/ai_course_list";
        org.robolectric.android.controller.ActivityController<AiCourseActivity> course =
                entered(tabletHome(IMEI), "AI课程", AiCourseActivity.class);
        waitFor(list);
        // Calls counted before recreation, so that a request made after it can be detected.
        int asked = server.calls(list).size();
        course.recreate();   // the system rebuilt the screen, e.g. on a rotation
        until(() -> server.calls(list).size() > asked);   // the report list asks again
        assertEquals("20001", last(list).get("uid"));   // for the tablet's child
    }

    /** The course screen's 任务设置 tab, with its page scrolled in. */
    private static void taskTab(AiCourseActivity course) throws InterruptedException {
        // Touches the tab, then advances the main looper 16 ms at a time for 60 frames, 960 ms in
        // all. Each frame calls computeScroll, so the ViewPager's scroll runs to its end.
        touch(root(course), "任务设置");
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            ((ViewPager) course.findViewById(R.id.viewpager_id)).computeScroll();
        }
    }

    @Test
    public void aiFileCloudUploadsRenamesPreviewsAndDeletes() throws Exception {
        // Storage permissions are granted before the screen can ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AiFileActivity cloud = enter(tabletHome(IMEI), "云盘文件", AiFileActivity.class);   // the home grid
        ViewPager pager = cloud.findViewById(R.id.vp_content);
        for (String tab : new String[]{"文档", "全部"}) {   // its tabs, there and back
            touch(cloud.getWindow().getDecorView(), tab);
            for (int frame = 0; frame < 60; frame++) {   // the frames of the page's scroll: the pages it leaves go
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                pager.computeScroll();
            }
        }
        // FragmentPagerAdapter tags its page fragments android:switcher:<pager id>:<position>;
        // this is position 0's page view, where the uploaded file is looked for.
        View all = cloud.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":0").getView();
        touch(root(cloud), "文件");
        // The file button started an activity for a result; that same request intent is answered
        // with a file in the cache directory.
        Intent picker = shadowOf(cloud).getNextStartedActivityForResult().intent;
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.pdf");
        // The file holds only a PDF header line.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        shadowOf(cloud).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        until(() -> findText(all, "lesson.pdf") != null);
        // The upload is made for child 20001.
        assertEquals("20001", waitFor("/api/v1/files/upload/file").get("child_id"));
        touch(root(cloud), R.id.btn_edit);   // the only file's
        ((TextView) windows().get(0).findViewById(R.id.et_group_id)).setText("unit1");
        // windows().get(0) is the newest window, the rename dialog whose field was just filled.
        touch(windows().get(0), "确定");
        // The rename keeps the extension, so unit1 shows as unit1.pdf.
        until(() -> findText(all, "unit1.pdf") != null);
        touch(cloud.getWindow().getDecorView(), "unit1.pdf");
        PdfPreviewActivity preview = next(PdfPreviewActivity.class);
        waitFor(Uri.parse(preview.getIntent().getStringExtra("fileUrl")).getPath());   // the download goes to the stand-in
        // The preview has finished loading once its progress fragment is gone.
        until(() -> preview.getSupportFragmentManager().findFragmentByTag("progress") == null);
        assertNull(findText(all, "取消"));   // the manage buttons show in manage mode only
        touch(root(cloud), "管理");
        // With nothing selected, the delete button reads 删除（0）, and the tap gives a toast and no
        // batch request.
        touch(root(cloud), "删除（0）");
        assertToast("请先选择要删除的文件");
        assertNull(last("/api/v1/files/batch"));
        // Selecting the only file changes the button to 删除（1）.
        touch(root(cloud), R.id.select_icon);
        touch(root(cloud), "删除（1）");
        waitFor("/api/v1/files/batch");
        until(() -> findText(all, "unit1.pdf") == null);
    }

    @Test
    public void redFlowersAreGivenAndDeducted() throws Exception {
        RedFlowerActivity flowers = enter(tabletHome(IMEI), "小红花", RedFlowerActivity.class);   // the home's study strip
        untilShown("小明");
        untilShown("主动阅读");
        touch(root(flowers), "奖励/扣除");
        touch(root(flowers), R.id.flower_edit_up);   // the first label's
        // Two increments of the first label make the saved label list carry owned 2.
        touch(root(flowers), R.id.flower_edit_up);
        touch(root(flowers), "完成");
        ServerStandIn.Call saved = waitFor("save_label_flower");
        assertTrue(saved.get("label_list"), saved.get("label_list").contains("\"owned\":2"));
        // The total shown on the same root view as 小明 updates to 2.
        until(() -> "2".contentEquals(((TextView) shown("小明").getRootView().findViewById(R.id.flower_total_tv)).getText()));
        tap("小明");
        ((TextView) windows().get(0).findViewById(R.id.et_reduce)).setText("1");
        // Deducting 1 from 2 leaves a total of 1.
        touch(windows().get(0), "扣除");
        assertEquals("1", waitFor("reduce_flowers").get("flower"));
        until(() -> "1".contentEquals(((TextView) shown("小明").getRootView().findViewById(R.id.flower_total_tv)).getText()));
    }

    @Test
    public void notesReachTheDeviceAndShowInTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // RECORD_AUDIO is granted, and a real RecordingService is set up with its binder returned
        // for any bind to that component. The notes screen therefore binds to this instance, whose
        // fields the test reads.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordingService recording = Robolectric.setupService(RecordingService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordingService.class), recording.onBind(null));
        NotesListActivity notes = enter(tabletHome(IMEI), "便签管理", NotesListActivity.class);   // which binds the service to play
        waitFor("get_reminder");

        // a voice message: held record button, then send (the recorder's shadow writes no file: the test puts one where it recorded)
        touch(root(notes), R.id.btn_add);
        EditAudioNotesActivity voice = next(EditAudioNotesActivity.class);
        RecImageView rec = voice.findViewById(R.id.btn_rec);
        int[] at = new int[2];
        shown(root(voice), "");
        rec.getLocationInWindow(at);   // the finger held on the record button's centre
        // The centre in window coordinates is the location plus half the width and half the
        // height.
        float x = at[0] + rec.getWidth() / 2f, y = at[1] + rec.getHeight() / 2f;
        // A down event at that centre is dispatched through the root view, and the press is held
        // until the up event below.
        root(voice).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The press is held until the button reports passing 15 seconds.
        until(rec::isOver15Sec);
        java.lang.reflect.Field recorded = RecordingService.class.getDeclaredField("mFileName");
        recorded.setAccessible(true);
        // The recording's file name is read from the service's private field, so the bytes are
        // written where the service recorded.
        File audio = new File((String) recorded.get(recording));
        Files.write(audio.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', (byte) 0xFF});
        // Tells the media player shadow that the file lasts 3000 ms, which the send later reports
        // as duration 3.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        root(voice).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        touch(root(voice), R.id.ib_send_id);
        ServerStandIn.Call sent = waitFor("add_type_reminder");
        assertEquals("1", sent.get("type"));
        assertEquals("3", sent.get("duration"));
        // The multipart body names the recorded file.
        assertTrue(sent.body.contains("filename=\"" + audio.getName() + "\""));
        // tap waits for 好的 in any window and touches it.
        tap("好的");
        touch(root(notes), R.id.btn_add);
        EditAudioNotesActivity edit = next(EditAudioNotesActivity.class);
        type(edit, R.id.et_note_content, "记得练琴");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));   // the screen refuses taps within 3 s of the last
        touch(root(edit), "发送");
        until(() -> server.calls("/api/parent_control/add_type_reminder").size() == 2);
        assertEquals("记得练琴", last("add_type_reminder").get("content"));
        tap("好的");
        RecyclerView list = notes.findViewById(R.id.recyclerview);
        until(() -> {   // the list reloads with the note (laid out whole: the order of notes of one second may vary)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            return findText(list, "记得练琴") != null;
        });
        View note = findText(list, "记得练琴");
        while (note.getParent() != list) note = (View) note.getParent();
        assertFalse(note.findViewById(R.id.sl_play1_id).isShown());   // a note without a reply shows no reply bubble
        // The adapter's data yields the file address of the first note of type 1, the voice note.
        String url = ((com.dralatro.rbmanager.modeule.reminder.adapter.NotesListAdapter) list.getAdapter()).getData().stream()
                .filter(n -> n.getType() == 1).findFirst().get().getFile_url();   // the voice note plays from its address
        // Registers the same 3000 ms length for that address, so playback of it can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // 00:03s is the voice note's 3-second length as the list shows it.
        touch(root(notes), "00:03s");
        // The player is read from the bound RecordingService, the instance that plays the note.
        android.media.MediaPlayer player = org.robolectric.util.ReflectionHelpers.getField(recording, "mMediaPlayer");
        assertTrue(player.isPlaying() && shadowOf(player).getDataSource().equals(DataSource.toDataSource(url)));
        // Fetching the address with OkHttp must return exactly the bytes written for the
        // recording.
        try (okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(audio.toPath()), got.body().bytes());   // an address that serves the bytes sent
        }
        android.graphics.drawable.AnimationDrawable icon = (android.graphics.drawable.AnimationDrawable)
                ((View) findText(root(notes), "00:03s").getParent()).findViewById(R.id.iv_note_content).getBackground();
        assertTrue(icon.isRunning());   // its icon animating until the end of play
        // 4 s of main-looper time is past the 3 s length, so the icon has stopped by then.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertTrue(!icon.isRunning());
        touch(root(notes), "清空");   // under the list, within a phone's window
        untilShown(notes.getString(R.string.clear_notes_dialog_body));   // its question
    }

    /** Binds a desk and opens MainActivity, whose home is then the desk's. */
    private String deskHome() throws Exception {
        // A fixed desk id, bound by a request sent straight to the server with the account's
        // token.
        String desk = "AD0123456789";
        HttpURLConnection bind = (HttpURLConnection) new URL(System.getProperty("rbmanager.server")
                + "/api/parent_control/device_bind?imei=" + desk + "&token=" + token).openConnection();
        // The header names the API host the request is meant for.
        bind.setRequestProperty("X-Original-Host", ServerStandIn.API);
        assertEquals(200, bind.getResponseCode());
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity takes up the newly bound desk as the current device.
        until(() -> desk.equals(MyApp.getInstance().getBindInfo().getCurBindImei()));
        return desk;
    }

    @Test
    public void deskListeningPlanIsAddedSwitchedAndDeleted() throws Exception {
        deskHome();
        // 早晚听 on the desk home opens the desk listening list.
        tap("早晚听");
        DNListenerListActivity list = next(DNListenerListActivity.class);
        touch(root(list), R.id.ib_new_id);   // shown once the plans arrived
        DNListenerSettingActivity setting = next(DNListenerSettingActivity.class);
        touch(root(setting), "请选择教材");
        next(BookActivity.class);
        tap("英语 三年级上册");
        waitFor("get_book_section");
        touch(root(setting), "请设置单元");
        next(ContentActivity.class);
        tap("Hello!");
        until(() -> "Unit 1  Hello!".contentEquals(((TextView) setting.findViewById(R.id.tv_unitsel_id)).getText()));
        touch(root(setting), "按页码");   // by pages, then back to the unit
        untilShown("请设置页码");
        touch(root(setting), "按单元");
        touch(root(setting), "播放次数");
        touch(root(setting), "每天");   // the repeat and start-time rows, at the form's end
        tap("仅国家法定工作日");
        tap("确定");
        // 07:00 is the start time, sent below as 25200, that is 7 × 3600 seconds.
        touch(root(setting), "07:00");
        tap("确定");
        touch(root(setting), "保存");
        ServerStandIn.Call add = waitFor("add_listener_plan");
        assertEquals("102", add.get("book_id"));
        assertTrue(add.get("content"), add.get("content").contains("10211"));
        // The 仅国家法定工作日 choice is sent as repeat_day workday.
        assertEquals("workday", add.get("repeat_day"));
        assertEquals("25200", add.get("start_time"));
        assertTrue(add.get("play"), add.get("play").contains("\"type\":2"));

        untilShown("书本: 英语 三年级上册");   // the new plan joins the list
        touch(root(list), R.id.sb_en_id);   // the only plan's switch
        ServerStandIn.Call off = waitFor("update_listener_plan");
        assertEquals("0", off.get("status"));
        touch(root(list), "选择");
        touch(root(list), R.id.app_icon);
        touch(root(list), "删除");
        assertEquals(off.get("id"), waitFor("delete_listener_plan").get("ids"));
        until(() -> shown("书本: 英语 三年级上册") == null);
    }

    @Test
    public void deskHomeOpensItsSettings() throws Exception {
        String desk = deskHome();
        tap("智能感应");
        AiSenseActivity sense = next(AiSenseActivity.class);
        waitFor("desk/get_induction_status");
        TextView[] from = new TextView[1];   // the screen's content comes in with the reply
        // from keeps the view outside the lambda; its text, the auto-on time shown on screen,
        // becomes the label touched next.
        until(() -> (from[0] = sense.findViewById(R.id.tv_open_start_time)) != null && from[0].isShown() && from[0].length() > 0);
        touch(root(sense), from[0].getText().toString());   // the auto-on time row
        // Touching the time row opens the time range dialog.
        until(() -> sense.getSupportFragmentManager().findFragmentByTag("time_range_dialog") != null);
        touch(root(sense), R.id.sb_auto_open_light);
        // Switching the automatic light off sends auto_on 0 in the newest set_induction_status
        // call.
        assertEquals("0", waitFor("desk/set_induction_status").get("auto_on"));
        assertEquals("300", waitFor("desk/set_induction_status").get("leave_duration"));   // the shown 5 minutes, in seconds

        tap("坐姿矫正");
        DeskPostureCorrectionActivity posture = next(DeskPostureCorrectionActivity.class);
        waitFor("desk/get_posture_status");
        untilShown("智能检测");   // each switch with its word
        touch(root(posture), R.id.sb_desk_posture);
        waitFor("desk/set_posture_status");

        tap("久坐提醒");
        SittingReminderActivity sitting = next(SittingReminderActivity.class);
        waitFor("desk/get_notify_status");
        touch(root(sitting), R.id.sb_sit_reminder);
        // 2700 seconds is 45 minutes, the value sent once the reminder switch is touched.
        assertEquals("2700", waitFor("desk/set_notify_status").get("sedentary_duration"));

        tap("答案管控");
        DeskVoiceAssistantActivity voice = next(DeskVoiceAssistantActivity.class);
        untilShown("词典");
        touch(root(voice), R.id.sb_voice_assistant_switch);
        // The voice limit is sent for the desk's IMEI.
        assertEquals(desk, waitFor("desk/set_voice_limit").get("imei"));
    }
    @Test
    public void incompleteFormsAreRefusedWithoutARequest() throws Exception {
        View home = tabletHome(IMEI);
        DNListenerListActivity plans = enter(home, "日夜听", DNListenerListActivity.class);
        touch(root(plans), R.id.ib_new_id);
        DNListenerSettingActivity plan = next(DNListenerSettingActivity.class);
        // Counted before the tap, so the equal count afterwards shows that no section request was
        // made.
        int sections = server.calls("/api/parent_control/get_book_section").size();
        touch(root(plan), "请设置单元");
        assertToast("请先选择教材");
        assertEquals(sections, server.calls("/api/parent_control/get_book_section").size());

        AiCourseActivity course = enter(home, "AI课程", AiCourseActivity.class);
        taskTab(course);
        tap("新建课程");
        touch(root(next(AiCourseSetActivity.class)), "保存");
        assertToast("请选择教材");
        // No POST to the task path means nothing was saved.
        assertTrue(server.calls("/api/study_report/ai_course_task").stream().noneMatch(c -> c.method.equals("POST")));
    }

    @Test
    public void anEnglishPlanKeepsItsModeAndASwitchedOffPlanStaysOffWhenEdited() throws Exception {
        DNListenerListNewActivity list = enter(tabletHome("86012345678902"), "日夜听", DNListenerListNewActivity.class);
        waitFor("get_listener_plan");
        touch(root(list), "新建计划");
        DNListenerSettingNewActivity setting = next(DNListenerSettingNewActivity.class);
        touch(root(setting), "请选择教材");
        next(BookNewActivity.class);
        tap("热门推荐");
        next(BookListActivity.class);
        tap("英语 三年级上册");
        until(() -> "英语 三年级上册".contentEquals(((TextView) setting.findViewById(R.id.tv_bn_id1)).getText()));
        touch(root(setting), "请选择章节");
        BookSectionActivity sections = next(BookSectionActivity.class);
        until(() -> sections.findViewById(R.id.btn_all).getVisibility() == View.VISIBLE
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) sections.findViewById(R.id.swiperefreshlayout)).isRefreshing());
        touch(root(sections), R.id.btn_all);
        touch(root(sections), "确定");
        touch(root(setting), "中英文");   // the English book's mode
        touch(root(setting), "保存");
        // The 中英文 mode is sent as mode 2.
        assertEquals("2", waitFor("add_listener_plan").get("mode"));

        // switched off on the list, then opened and saved: it stays off
        untilShown("书本: 英语 三年级上册");
        touch(root(list), R.id.sb_open);
        assertEquals("0", waitFor("update_listener_plan").get("status"));
        // Idles the main looper 50 times with a 10 ms sleep each, about half a second, so the
        // update's reply is handled before the plan is opened.
        for (int i = 0; i < 50; i++) {   // the answer comes in
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        DNListenerSettingNewActivity edit = enter(root(list), "书本: 英语 三年级上册", DNListenerSettingNewActivity.class);
        touch(root(edit), "保存");
        // The save is the second update call; the first came from the switch.
        until(() -> server.calls("/api/parent_control/update_listener_plan").size() == 2);
        assertEquals("0", last("update_listener_plan").get("status"));
    }

    @Test
    public void aiCourseTaskWithoutDaysIsListed() throws Exception {
        // The task's week_day is an empty string; the other fields give it a book, edition and
        // subject.
        java.util.Map<String, Object> task = new java.util.LinkedHashMap<>(java.util.Map.of("id", 9, "subject", 2,
                "book_id", "301", "book_name", "数学 三年级上册", "edition_name", "人教版", "cover", "", "week_day", ""));
        server.route(ServerStandIn.API, "/api/study_report/ai_course_task", c -> {   // the tablet's task has no days
            // ok() gives the base reply map, and the one task is put in it as the data list.
            java.util.Map<String, Object> reply = ServerStandIn.ok();
            reply.put("data", List.of(task));
            return reply;
        });
        AiCourseActivity course = enter(tabletHome(IMEI), "AI课程", AiCourseActivity.class);
        taskTab(course);
        // The task is listed even though it has no days.
        untilShown("数学 三年级上册");
    }

    @Test
    public void aiCourseBookOfTheFormerSubjectIsNotSaved() throws Exception {
        AiCourseActivity course = enter(tabletHome(IMEI), "AI课程", AiCourseActivity.class);
        taskTab(course);
        tap("新建课程");
        AiCourseSetActivity set = next(AiCourseSetActivity.class);
        untilShown("语文");
        touch(root(set), "语文");
        tap("数学");
        touch(root(set), "请选择教材");
        AiCourseBookActivity picker = next(AiCourseBookActivity.class);
        until(() -> shown(root(picker), "人教版数学 三年级上册") != null);
        touch(root(picker), "人教版数学 三年级上册");
        untilShown("人教版数学 三年级上册");   // on the task form
        touch(root(set), "数学");   // the subject changed back: its book goes
        tap("语文");
        touch(root(set), R.id.icon);   // 周一
        touch(root(set), "保存");
        // Saving is refused for want of a book, so the book picked under 数学 was not kept.
        assertToast("请选择教材");
        assertTrue(server.calls("/api/study_report/ai_course_task").stream().noneMatch(c -> c.method.equals("POST")));
    }
}
