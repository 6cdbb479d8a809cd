package com.dralatro.rbmanager.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
 * Issue 12: the learning screens, each opened with the Intent the device home's grid (HomeFragment) or the desk home
 * builds for the bound device, with the real presenters and network layer against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTest extends Flow {

    private static final String IMEI = "86012345678901";
    private static final String MOBILE = "13812345678";
    private String token;

    @Before
    public void parentWithTablet() {
        token = signIn(MOBILE);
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
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(instance));
            java.util.Collections.reverse(roots);
            return roots;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }


    /** The shown view with this text in any window, or null. */
    private static View shown(String label) {
        for (View root : windows()) {
            View v = findText(root, label);
            if (v != null) return v;
        }
        return null;
    }

    private static void untilShown(String label) throws InterruptedException {
        until(() -> shown(label) != null);
    }

    /** Taps the shown text (or the nearest parent that takes taps). */
    private static void tap(String label) throws InterruptedException {
        untilShown(label);
        View v = shown(label);
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        assertNotNull(label, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the row (or other parent) of the given view. */
    private static View row(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Taps the view with this id in the row that shows this text. */
    private static void tapInRow(String rowText, int id) throws InterruptedException {
        untilShown(rowText);
        row(shown(rowText), id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view once the screen shows its content (it shows a loading page until the first reply). */
    private static void clickShown(Activity a, int id) throws InterruptedException {
        until(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
        click(a, id);
    }

    private ServerStandIn.Call last(String path) {
        List<ServerStandIn.Call> calls = server.calls(path.startsWith("/") ? path : "/api/parent_control/" + path);
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    private ServerStandIn.Call waitFor(String path) throws InterruptedException {
        until(() -> last(path) != null);
        return last(path);
    }

    @Test
    public void listeningPlanIsAddedSwitchedAndDeleted() throws Exception {
        // the tablet with the new listening version only: its 日夜听 opens the new plan list
        DNListenerListNewActivity list = enter(tabletHome("86012345678902"), "日夜听", DNListenerListNewActivity.class);
        waitFor("get_listener_plan");
        click(list, R.id.ib_new_id);
        DNListenerSettingNewActivity setting = next(DNListenerSettingNewActivity.class);
        click(setting, R.id.tv_bn_id1);
        next(BookNewActivity.class);
        tap("热门推荐");
        next(BookListActivity.class);
        tap("语文 三年级上册");
        until(() -> "语文 三年级上册".contentEquals(((TextView) setting.findViewById(R.id.tv_bn_id1)).getText()));
        click(setting, R.id.tv_bn_section_id1);
        BookSectionActivity sections = next(BookSectionActivity.class);
        until(() -> sections.findViewById(R.id.btn_all).getVisibility() == View.VISIBLE
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) sections.findViewById(R.id.swiperefreshlayout)).isRefreshing());
        click(sections, R.id.btn_all);
        click(sections, R.id.btn_confirm);
        click(setting, R.id.btn_save);
        ServerStandIn.Call add = waitFor("add_listener_plan");
        assertEquals("101", add.get("book_id"));
        assertTrue(add.get("content"), add.get("content").contains("10111"));

        // the list reloads with the new plan; its switch turns it off, then it is selected and deleted
        untilShown("书本: 语文 三年级上册");
        ((com.suke.widget.SwitchButton) row(shown("书本: 语文 三年级上册"), R.id.sb_open)).toggle(false);
        ServerStandIn.Call off = waitFor("update_listener_plan");
        assertEquals("0", off.get("status"));
        click(list, R.id.btn_select_id);
        tapInRow("书本: 语文 三年级上册", R.id.iv_delete);
        click(list, R.id.btn_select_id);
        assertEquals(off.get("id"), waitFor("delete_listener_plan").get("ids"));
        until(() -> shown("书本: 语文 三年级上册") == null);
    }

    @Test
    public void aiCourseShowsReportsAndSavesAWeeklyTask() throws Exception {
        AiCourseActivity course = enter(tabletHome(IMEI), "AI课程", AiCourseActivity.class);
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
        assertTrue(next(PublicWebActivity.class).getIntent().getStringExtra("url").contains("section_id=3011"));

        ((ViewPager) course.findViewById(R.id.viewpager_id)).setCurrentItem(1);
        tap("新建课程");
        AiCourseSetActivity set = next(AiCourseSetActivity.class);
        untilShown("语文");
        click(set, R.id.aicourse_sub_tv);
        tap("数学");
        click(set, R.id.aicourse_book_tv);
        next(AiCourseBookActivity.class);
        tap("人教版数学 三年级上册");
        click(set, R.id.btn_aicourse_save);
        assertToast("请选择任务时间");
        for (String day : com.dralatro.rbmanager.constants.Constant.DayArray) untilShown(day);   // the whole week in its row
        tapInRow("周日", R.id.icon);
        click(set, R.id.btn_aicourse_save);
        untilShown("数学 三年级上册");   // the task list reloads with the saved task
        ServerStandIn.Call saved = server.calls("/api/study_report/ai_course_task").stream()
                .filter(c -> c.method.equals("POST")).findFirst().get();
        assertEquals("301", saved.get("book_id"));
        assertEquals("0", saved.get("week_day"));
    }

    @Test
    public void aiFileCloudUploadsRenamesPreviewsAndDeletes() throws Exception {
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
        View all = cloud.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":0").getView();
        click(cloud, R.id.btn_file);
        Intent picker = shadowOf(cloud).getNextStartedActivityForResult().intent;
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        shadowOf(cloud).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        until(() -> findText(all, "lesson.pdf") != null);
        assertEquals("20001", waitFor("/api/v1/files/upload/file").get("child_id"));
        row(findText(all, "lesson.pdf"), R.id.btn_edit).performClick();
        ((TextView) windows().get(0).findViewById(R.id.et_group_id)).setText("unit1");
        windows().get(0).findViewById(R.id.btn_confirm).performClick();
        until(() -> findText(all, "unit1.pdf") != null);
        touch(cloud.getWindow().getDecorView(), "unit1.pdf");
        PdfPreviewActivity preview = next(PdfPreviewActivity.class);
        waitFor(Uri.parse(preview.getIntent().getStringExtra("fileUrl")).getPath());   // the download goes to the stand-in
        until(() -> preview.getSupportFragmentManager().findFragmentByTag("progress") == null);
        all.findViewById(R.id.btn_manager).performClick();
        row(findText(all, "unit1.pdf"), R.id.select_icon).performClick();
        all.findViewById(R.id.btn_delete).performClick();
        waitFor("/api/v1/files/batch");
        until(() -> findText(all, "unit1.pdf") == null);
    }

    @Test
    public void redFlowersAreGivenAndDeducted() throws Exception {
        RedFlowerActivity flowers = enter(tabletHome(IMEI), "小红花", RedFlowerActivity.class);   // the home's study strip
        untilShown("小明");
        untilShown("主动阅读");
        click(flowers, R.id.tv_edit_id);
        tapInRow("主动阅读", R.id.flower_edit_up);
        tapInRow("主动阅读", R.id.flower_edit_up);
        click(flowers, R.id.tv_edit_id);
        ServerStandIn.Call saved = waitFor("save_label_flower");
        assertTrue(saved.get("label_list"), saved.get("label_list").contains("\"owned\":2"));
        until(() -> "2".contentEquals(((TextView) shown("小明").getRootView().findViewById(R.id.flower_total_tv)).getText()));
        tap("小明");
        ((TextView) windows().get(0).findViewById(R.id.et_reduce)).setText("1");
        windows().get(0).findViewById(R.id.reduce_commit).performClick();
        assertEquals("1", waitFor("reduce_flowers").get("flower"));
        until(() -> "1".contentEquals(((TextView) shown("小明").getRootView().findViewById(R.id.flower_total_tv)).getText()));
    }

    @Test
    public void notesReachTheDeviceAndShowInTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotesListActivity notes = enter(tabletHome(IMEI), "便签管理", NotesListActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordingService recording = Robolectric.setupService(RecordingService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordingService.class), recording.onBind(null));
        waitFor("get_reminder");

        // a voice message: held record button, then send (the recorder's shadow writes no file: the test puts one where it recorded)
        click(notes, R.id.btn_add);
        EditAudioNotesActivity voice = next(EditAudioNotesActivity.class);
        RecImageView rec = voice.findViewById(R.id.btn_rec);
        rec.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        until(rec::isOver15Sec);
        java.lang.reflect.Field recorded = RecordingService.class.getDeclaredField("mFileName");
        recorded.setAccessible(true);
        File audio = new File((String) recorded.get(recording));
        Files.write(audio.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        rec.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        click(voice, R.id.ib_send_id);
        ServerStandIn.Call sent = waitFor("add_type_reminder");
        assertEquals("1", sent.get("type"));
        assertEquals("3", sent.get("duration"));
        assertTrue(sent.body.contains("filename=\"" + audio.getName() + "\""));
        tap("好的");
        click(notes, R.id.btn_add);
        EditAudioNotesActivity edit = next(EditAudioNotesActivity.class);
        type(edit, R.id.et_note_content, "记得练琴");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));   // the screen refuses taps within 3 s of the last
        click(edit, R.id.btn_send);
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

    }

    /** Binds a desk and opens MainActivity, whose home is then the desk's. */
    private String deskHome() throws Exception {
        String desk = "AD0123456789";
        HttpURLConnection bind = (HttpURLConnection) new URL(System.getProperty("rbmanager.server")
                + "/api/parent_control/device_bind?imei=" + desk + "&token=" + token).openConnection();
        bind.setRequestProperty("X-Original-Host", ServerStandIn.API);
        assertEquals(200, bind.getResponseCode());
        Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> desk.equals(MyApp.getInstance().getBindInfo().getCurBindImei()));
        return desk;
    }

    @Test
    public void deskListeningPlanIsAddedSwitchedAndDeleted() throws Exception {
        deskHome();
        tap("早晚听");
        DNListenerListActivity list = next(DNListenerListActivity.class);
        clickShown(list, R.id.ib_new_id);   // shown once the plans arrived
        DNListenerSettingActivity setting = next(DNListenerSettingActivity.class);
        click(setting, R.id.ll_book);
        next(BookActivity.class);
        tap("英语 三年级上册");
        waitFor("get_book_section");
        click(setting, R.id.ll_unitsel_id);
        next(ContentActivity.class);
        tap("Hello!");
        until(() -> "Unit 1  Hello!".contentEquals(((TextView) setting.findViewById(R.id.tv_unitsel_id)).getText()));
        click(setting, R.id.tv_save_id);
        ServerStandIn.Call add = waitFor("add_listener_plan");
        assertEquals("102", add.get("book_id"));
        assertTrue(add.get("content"), add.get("content").contains("10211"));

        untilShown("书本: 英语 三年级上册");   // the new plan joins the list
        ((com.suke.widget.SwitchButton) row(shown("书本: 英语 三年级上册"), R.id.sb_en_id)).toggle(false);
        ServerStandIn.Call off = waitFor("update_listener_plan");
        assertEquals("0", off.get("status"));
        click(list, R.id.btn_select_id);
        tapInRow("书本: 英语 三年级上册", R.id.app_icon);
        click(list, R.id.btn_select_id);
        assertEquals(off.get("id"), waitFor("delete_listener_plan").get("ids"));
        until(() -> shown("书本: 英语 三年级上册") == null);
    }

    @Test
    public void deskHomeOpensItsSettings() throws Exception {
        String desk = deskHome();
        tap("智能感应");
        AiSenseActivity sense = next(AiSenseActivity.class);
        waitFor("desk/get_induction_status");
        clickShown(sense, R.id.sb_auto_open_light);
        assertEquals("0", waitFor("desk/set_induction_status").get("auto_on"));
        assertEquals("300", waitFor("desk/set_induction_status").get("leave_duration"));   // the shown 5 minutes, in seconds

        tap("坐姿矫正");
        DeskPostureCorrectionActivity posture = next(DeskPostureCorrectionActivity.class);
        waitFor("desk/get_posture_status");
        clickShown(posture, R.id.sb_desk_posture);
        waitFor("desk/set_posture_status");

        tap("久坐提醒");
        SittingReminderActivity sitting = next(SittingReminderActivity.class);
        waitFor("desk/get_notify_status");
        clickShown(sitting, R.id.sb_sit_reminder);
        assertEquals("2700", waitFor("desk/set_notify_status").get("sedentary_duration"));

        tap("答案管控");
        DeskVoiceAssistantActivity voice = next(DeskVoiceAssistantActivity.class);
        untilShown("词典");
        clickShown(voice, R.id.sb_voice_assistant_switch);
        assertEquals(desk, waitFor("desk/set_voice_limit").get("imei"));
    }
    @Test
    public void incompleteFormsAreRefusedWithoutARequest() throws Exception {
        View home = tabletHome(IMEI);
        DNListenerListActivity plans = enter(home, "日夜听", DNListenerListActivity.class);
        clickShown(plans, R.id.ib_new_id);
        DNListenerSettingActivity plan = next(DNListenerSettingActivity.class);
        int sections = server.calls("/api/parent_control/get_book_section").size();
        click(plan, R.id.ll_unitsel_id);
        assertToast("请先选择教材");
        assertEquals(sections, server.calls("/api/parent_control/get_book_section").size());

        AiCourseActivity course = enter(home, "AI课程", AiCourseActivity.class);
        ((ViewPager) course.findViewById(R.id.viewpager_id)).setCurrentItem(1);
        tap("新建课程");
        click(next(AiCourseSetActivity.class), R.id.btn_aicourse_save);
        assertToast("请选择教材");

        AiFileActivity cloud = enter(home, "云盘文件", AiFileActivity.class);
        View all = cloud.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":0").getView();
        all.findViewById(R.id.btn_manager).performClick();
        all.findViewById(R.id.btn_delete).performClick();
        assertToast("请先选择要删除的文件");

        assertTrue(server.calls("/api/study_report/ai_course_task").stream().noneMatch(c -> c.method.equals("POST"))
                && last("/api/v1/files/batch") == null);
    }
}
