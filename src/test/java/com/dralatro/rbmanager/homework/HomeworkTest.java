/*
 * Robolectric flow tests for the homework, children's questions, AI planner and answer-control
 * screens, each reached from the tablet home for IMEI. Tests touch through the screens and then
 * check what shows and the latest request that ServerStandIn recorded for an endpoint. The wait
 * helpers advance the main looper clock in 20 ms steps, so delayed posts in the screens get to
 * run. Dialog fragments are found by their tag. The recording service and media player are faked,
 * so a voice note yields a file and a 2 s duration. Some tests read private fields by reflection
 * to see state that the screen does not show.
 */
package com.dralatro.rbmanager.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.activity.AskListActivity;
import com.dralatro.rbmanager.modeule.homework.activity.AskMineActivity;
import com.dralatro.rbmanager.modeule.homework.activity.AssignActivity;
import com.dralatro.rbmanager.modeule.homework.activity.AssignCustomActivity;
import com.dralatro.rbmanager.modeule.homework.activity.AssignIslandActivity;
import com.dralatro.rbmanager.modeule.homework.activity.HomeAskActivity;
import com.dralatro.rbmanager.modeule.homework.activity.HomeWorkActivity;
import com.dralatro.rbmanager.modeule.homework.activity.HomeWorkNewActivity;
import com.dralatro.rbmanager.modeule.homework.activity.HomeWorkPlanActivity;
import com.dralatro.rbmanager.modeule.homework.activity.HwVideoActivity;
import com.dralatro.rbmanager.modeule.homework.activity.InspectActivity;
import com.dralatro.rbmanager.modeule.homework.activity.InspectEditActivity;
import com.dralatro.rbmanager.modeule.homework.activity.IsLandTaskActivity;
import com.dralatro.rbmanager.modeule.homework.activity.TaskManageActivity;
import com.dralatro.rbmanager.modeule.homework.new_homework.activity.AiAssignHomeworkActivity;
import com.dralatro.rbmanager.modeule.homework.new_homework.activity.AiCreateHomeworkActivity;
import com.dralatro.rbmanager.modeule.homework.new_homework.activity.AiCustomHomeworkActivity;
import com.dralatro.rbmanager.modeule.homework.new_homework.activity.AiDetailHomeworkActivity;
import com.dralatro.rbmanager.modeule.homework.new_homework.activity.PlanListActivity;
import com.dralatro.rbmanager.modeule.homework.photoedit.OperateView;
import com.dralatro.rbmanager.start.Flow;
import com.dralatro.rbmanager.stub.ServerStandIn;
import com.dralatro.rbmanager.ui.activity.AnswerActivity;
import com.dralatro.rbmanager.ui.activity.GoodVideoContrActivity;
import com.dralatro.rbmanager.ui.activity.IdentityAuthActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

/** Homework, the child's questions, the AI planner and answer control, from the device home's grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends Flow {

    /**
     * Serial of the tablet whose homework data, on the server and in the tests, is read and
     * changed.
     */
    private static final String IMEI = "86012345678901";


    private static void untilShown(Activity a, String label) throws InterruptedException {
        until(() -> {
            // Each poll moves the main looper clock 20 ms, so timed callbacks in the screen fire
            // while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return findText(a.getWindow().getDecorView(), label) != null;
        });
    }

    /**
     * Counterpart of untilShown: waits, advancing the clock the same way, until the label is gone
     * from the window.
     */
    private static void untilGone(Activity a, String label) throws InterruptedException {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return findText(a.getWindow().getDecorView(), label) == null;
        });
    }

    private static void tap(Activity a, String label) throws InterruptedException {
        // Touches the label anywhere in the activity's window, found from its decor view.
        touch(a.getWindow().getDecorView(), label);
    }

    private ServerStandIn.Call last(String endpoint) {
        // Defaults to the homework folder, so last("add_homework") reads
        // /api/parent_control/homework/add_homework.
        return last(endpoint, "homework/");
    }

    private ServerStandIn.Call last(String endpoint, String folder) {
        List<ServerStandIn.Call> calls = server.calls("/api/parent_control/" + folder + endpoint);
        // Returns the most recent call to the endpoint, or null when none was made. An empty
        // folder reaches endpoints directly under parent_control, such as set_answer_status.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /** Touches a word of the dialog fragment shown under this tag. */
    private static void inDialog(androidx.fragment.app.FragmentActivity a, String tag, String word) throws InterruptedException {
        // The dialog fragment must be showing under this tag; if it is not, the lookup or the cast
        // fails.
        touch(((androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().getWindow().getDecorView(), word);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // a list row's click follows its pressed state
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Confirms the NoticeDialog the screen shows. */
    private static void confirm(androidx.fragment.app.FragmentActivity a) throws InterruptedException {
        inDialog(a, "notice_dialog", "确认");
    }

    /** The phone's recording service, bound as the screens ask, with the microphone allowed. */
    private static void recorder() {
        // The screens check these permissions before recording, so they are granted first.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a real RecordingService binder, so a bindService call from a screen connects
        // to a live service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app,
                com.dralatro.rbmanager.AppMarketControl.service.RecordingService.class),
                org.robolectric.Robolectric.setupService(com.dralatro.rbmanager.AppMarketControl.service.RecordingService.class).onBind(null));
    }

    /** A 2 s clip recorded in the popup that this word opens on the screen. */
    private static void recordInPopup(Activity screen, String word) throws InterruptedException {
        recorder();
        // The media provider must be in place before the recording, so the player finds a 2 s clip
        // when the note is checked or played.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(HomeworkTest::clip);
        touch(root(screen), word);
        // The word opens a popup; its record button is then pressed in the newest dialog.
        touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.btn_rec);
    }

    /** What the recorder made in the file it was given, as the player reads it: a 2 s clip (Robolectric's recorder
     *  writes no file, and its player knows no clip); a served address is played as the server keeps it. */
    private static org.robolectric.shadows.ShadowMediaPlayer.MediaInfo clip(org.robolectric.shadows.util.DataSource source) {
        // Reads the path or address from DataSource's private field, since the shadow exposes no
        // getter for it.
        String path = org.robolectric.util.ReflectionHelpers.getField(source, "dataSource");
        try {
            // Local paths receive a few bytes, so the recorder's output file exists and can be
            // uploaded. Addresses starting with http are left as the server holds them.
            if (!path.startsWith("http")) java.nio.file.Files.write(java.nio.file.Paths.get(path), new byte[] {0, 0, 0, 0x18, 'f', 't', 'y', 'p'});
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // 2000 ms duration with no preparation delay, so every clip this provider covers plays for
        // 2 s.
        return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0);
    }

    @Test
    public void submittedPicturesAreSeenPraisedAnnotatedAndCheckedDone() throws Exception {
        // The voice page used later needs the recording service bound.
        recorder();
        HomeWorkActivity home = enter(tabletHome(IMEI), "作业助手", HomeWorkActivity.class);   // the home card
        untilShown(home, "数学.口算练习");   // this month's results
        tap(home, "数学.口算练习");
        InspectActivity inspect = next(InspectActivity.class);
        // The viewpager tags its pages by index, so tag 0 is the child's first page.
        android.widget.ImageView first = inspect.findViewById(R.id.pics_viewpager).findViewWithTag(0).findViewById(R.id.imageview);
        until(() -> picture(first) != null);   // the child's first page as the server stand-in serves it, its own colour
        assertColour(0xCC3333, picture(first).getPixel(1, 1));
        until(() -> last("upload_result_check") != null);
        // Just opening the page records it as seen.
        assertEquals("5", last("upload_result_check").get("plan_status"));   // seen by the parent
        touch(root(inspect), "鼓励");
        // The praise button turns disabled once the praise is sent.
        until(() -> !inspect.findViewById(R.id.encourage_commit).isEnabled());
        assertEquals("1", last("upload_result_check").get("encourage"));

        touch(root(inspect), "贴纸");
        InspectEditActivity edit = next(InspectEditActivity.class);
        // Marks can only be added once the OperateView canvas is inside op_content.
        until(() -> find(edit.findViewById(R.id.op_content), OperateView.class) != null);
        touch(root(edit), R.id.tietu_1);
        touch(root(edit), "画笔");   // the brush's page, with its undo
        touch(root(edit), R.id.ib_inspect_huabi_roll);
        touch(root(edit), "语音");   // the voice page: its record button, pressed and let go at once
        touch(root(edit), R.id.btn_rec);
        // With no media provider set, the recording made is rejected as too short.
        assertToast("录音太短");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(HomeworkTest::clip);   // then a voice note
        // With the 2 s clip in place, the second recording is kept as a voice note.
        touch(root(edit), R.id.btn_rec);
        touch(root(edit), "完成");
        until(edit::isFinishing);
        // Exactly one upload_file call: the voice note. The sticker and the undone brush stroke
        // upload nothing here.
        assertEquals(1, server.calls("/api/parent_control/homework/upload_file").size());

        touch(root(inspect), "提交批改");
        // Submitting the marking moves plan_status from 5 to 6.
        until(() -> "6".equals(last("upload_result_check").get("plan_status")));
        // checked_result is a JSON array of pages, and the first belongs to the page just marked.
        com.google.gson.JsonObject page = com.google.gson.JsonParser.parseString(last("upload_result_check").get("checked_result"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(3011, page.get("result_id").getAsInt());
        // The rbmanager.server system property holds the server's base address, under which the
        // marked picture is stored.
        assertTrue(page.get("checked_pic").getAsString().startsWith(System.getProperty("rbmanager.server") + "/homework/"));
        // The marked picture is fetched back from the server. Its corner still shows the child's
        // page colour, so the marks were drawn over the page and did not replace it.
        int marked = javax.imageio.ImageIO.read(new java.net.URL(page.get("checked_pic").getAsString())).getRGB(1, 1);   // the child's page under the marks
        assertColour(0xCC3333, marked);
        // The voice note is sent as an address under the same homework path.
        assertTrue(page.getAsJsonArray("audio_list").get(0).getAsJsonObject().get("file_url").getAsString().startsWith(System.getProperty("rbmanager.server") + "/homework/"));
        until(inspect::isFinishing);
    }

    /** The first submitted page's marking screen, opened on the tool of this word (文字, 画笔). */
    private InspectEditActivity marking(String tool) throws InterruptedException {
        // Opens the first submitted page and its marking screen on the named tool, for the
        // pen-colour tests.
        HomeWorkActivity home = enter(tabletHome(IMEI), "作业助手", HomeWorkActivity.class);
        untilShown(home, "数学.口算练习");
        tap(home, "数学.口算练习");
        InspectActivity inspect = next(InspectActivity.class);
        touch(root(inspect), tool);
        InspectEditActivity edit = next(InspectEditActivity.class);
        until(() -> find(edit.findViewById(R.id.op_content), OperateView.class) != null);
        return edit;
    }

    @Test
    public void theOrangePenDrawsInOrange() throws Exception {
        InspectEditActivity edit = marking("画笔");
        // The brush panel's fragment is read from the private huaBiFragment field, so its orange
        // button is touched on that panel alone.
        touch(org.robolectric.util.ReflectionHelpers.<androidx.fragment.app.Fragment>getField(edit, "huaBiFragment").getView(), R.id.ib_inspect_orange);
        // penColor is OperateView's private field for the colour of the next stroke.
        int pen = org.robolectric.util.ReflectionHelpers.getField(find(edit.findViewById(R.id.op_content), OperateView.class), "penColor");
        assertEquals(edit.getResources().getColor(R.color.hw_orange), pen);
    }

    @Test
    public void anOrangeTextNoteIsAddedInOrange() throws Exception {
        InspectEditActivity edit = marking("文字");
        View tool = org.robolectric.util.ReflectionHelpers.<androidx.fragment.app.Fragment>getField(edit, "wenZiFragment").getView();
        touch(tool, R.id.ib_inspect_orange);
        touch(tool, "添加文字");
        View note = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(note, android.widget.EditText.class).setText("写得好");
        touch(note, "确定");
        // items is the canvas's list of marks, and the newest mark is last.
        List<?> marks = org.robolectric.util.ReflectionHelpers.getField(find(edit.findViewById(R.id.op_content), OperateView.class), "items");
        int colour = org.robolectric.util.ReflectionHelpers.getField(marks.get(marks.size() - 1), "color");
        assertEquals(edit.getResources().getColor(R.color.hw_orange), colour);
    }

    @Test
    public void plansOfTheDayOpenARecordingWhichIsPraisedAndDeleted() throws Exception {
        // the recording the child submitted, as the phone's player would find it
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                "https://files.example/homework/submit-3021.mp4"), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(65000, 0));
        HomeWorkActivity home = enter(tabletHome(IMEI), "作业助手", HomeWorkActivity.class);
        untilShown(home, "数学.口算练习");
        touch(root(home), "计划详情");
        HomeWorkPlanActivity plans = next(HomeWorkPlanActivity.class);
        untilShown(plans, "语文-背诵课文");
        tap(plans, "语文-背诵课文");
        HwVideoActivity recording = next(HwVideoActivity.class);
        // 65000 ms is 65 s, so the duration label must read DateUtil.getFormatMs(65).
        assertEquals(com.dralatro.rbmanager.util.DateUtil.getFormatMs(65), ((TextView) recording.findViewById(R.id.tv_total_duration)).getText().toString());
        until(() -> last("upload_result_check") != null);
        // Opening the recording marks plan 302 as checked on the server.
        assertEquals("302", last("upload_result_check").get("plan_id"));
        touch(root(recording), "鼓励");
        until(() -> "1".equals(last("upload_result_check").get("encourage")));
        touch(root(recording), R.id.ib_inspect_menu);
        // The menu is the circleDialog fragment; deleting asks for a confirmation before the
        // request is sent.
        inDialog(recording, "circleDialog", "删除");
        confirm(recording);
        until(() -> last("del_homework_result") != null);
        // The delete request names the same plan, 302.
        assertEquals("302", last("del_homework_result").get("plan_id"));
        until(recording::isFinishing);
    }

    @Test
    public void moreSubmittedPlansThanAPageAreAllListedAgainAfterAMonthIsChosen() throws Exception {
        com.google.gson.JsonArray plans = server.data("homework").getAsJsonObject("devices").getAsJsonObject(IMEI).getAsJsonArray("plans");
        // Copies the first plan nine times, with ids 312 to 320 and names 口算练习2 to 口算练习10.
        for (int i = 2; i <= 10; i++) {   // 11 submitted plans today, a page is 8
            com.google.gson.JsonObject plan = plans.get(0).getAsJsonObject().deepCopy();
            plan.addProperty("id", 310 + i);
            plan.getAsJsonObject("task").addProperty("task_name", "口算练习" + i);
            plans.add(plan);
        }
        HomeWorkActivity home = enter(tabletHome(IMEI), "作业助手", HomeWorkActivity.class);
        // The last copy lies past the first page of eight, so it shows only once a second page has
        // loaded.
        untilShown(home, "数学.口算练习10");   // on the second page
        touch(root(home), R.id.hw_month_select);   // the month, chosen again
        touchInDialog("确定");
        // More than two result loads means the month choice made the list load again.
        until(() -> server.calls("/api/parent_control/homework/get_homework_result").size() > 2);
        // The last copy shows again, so the reload fetched every page and not just the first.
        untilShown(home, "数学.口算练习10");
    }

    @Test
    public void customHomeworkIsAssignedAndListed() throws Exception {
        HomeWorkActivity home = enter(tabletHome(IMEI), "作业助手", HomeWorkActivity.class);
        untilShown(home, "数学.口算练习");
        touch(root(home), "布置作业");
        AssignActivity assign = next(AssignActivity.class);
        touch(root(assign), "自定义作业");
        AssignCustomActivity custom = next(AssignCustomActivity.class);
        touch(root(custom), "添加");
        // Adding with nothing entered is refused with this toast.
        assertToast("请先布置作业再提交");
        type(custom, R.id.et_custom_content, "背诵第三课");
        recordInPopup(custom, "录音");   // a voice task
        touch(root(custom), "添加");
        confirm(custom);
        until(custom::isFinishing);
        ServerStandIn.Call sent = last("add_homework");
        assertEquals("背诵第三课", sent.get("content"));
        // With no result type chosen, the request carries 拍照.
        assertEquals("拍照", sent.get("result_type"));
        // The voice note goes in the multipart request body as a part named audios.
        assertTrue(sent.body.contains("name=\"audios\""));
        untilShown(assign, sent.get("title"));   // the lists reload
        touch(root(assign), R.id.sl_play_id);   // the listed homework's voice note plays from its address, which serves what was sent
        // Reads the first fragment of the private mFragments list and that fragment's player.
        android.media.MediaPlayer player = org.robolectric.util.ReflectionHelpers.getField(((List<?>) org.robolectric.util.ReflectionHelpers.getField(assign, "mFragments")).get(0), "mediaPlayer");
        String played = org.robolectric.util.ReflectionHelpers.getField(shadowOf(player).getDataSource(), "dataSource");
        // The played address is fetched, and its content must occur in the body that was sent, so
        // the list plays the note that was uploaded.
        assertTrue(player.isPlaying() && sent.body.contains(new String(new java.net.URL(played).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)));
    }

    @Test
    public void homeworkIslandTaskIsPlannedAndSent() throws Exception {
        HomeWorkActivity home = enter(tabletHome(IMEI), "作业助手", HomeWorkActivity.class);
        untilShown(home, "数学.口算练习");
        touch(root(home), "布置作业");
        AssignActivity assign = next(AssignActivity.class);
        touch(root(assign), "布置作业岛");
        AssignIslandActivity island = next(AssignIslandActivity.class);
        touch(root(island), "发送作业");
        // Sending an island with no tasks is refused with this toast.
        assertToast("请添加任务");
        // The add-task view is created after the screen's data arrives, so the test waits for it.
        until(() -> island.findViewById(R.id.add_task) != null);
        touch(island.getWindow().getDecorView(), "添加任务");
        IsLandTaskActivity task = next(IsLandTaskActivity.class);
        untilShown(task, "背诵课文");
        tap(task, "+ 自定义");   // the parent's own task joins the subject's list
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.tv_task_name)).setText("朗读古诗");
        touch(popup.getWindow().getDecorView(), "确定");
        untilShown(task, "朗读古诗");
        // The custom task is added under the subject whose list is showing.
        assertEquals("语文", last("add_user_task").get("subject"));
        touch(root(task), "任务管理");
        TaskManageActivity manage = next(TaskManageActivity.class);
        // Task management lists the new task as subject-name.
        untilShown(manage, "语文-朗读古诗");
        tap(task, "背诵课文");
        type(task, R.id.et_remark, "背诵第三课");
        recordInPopup(task, "录音");
        // as on a phone, 添加任务 is touched once the note's upload has answered: 请稍候 closed and its voice row shown
        until(() -> task.getSupportFragmentManager().findFragmentByTag("progress") == null
                && shown(root(task), "") != null && task.findViewById(R.id.sll_play_id) != null && task.findViewById(R.id.sll_play_id).isShown());
        touch(root(task), "添加任务");
        until(task::isFinishing);
        untilShown(island, "语文.背诵课文");
        touch(root(island), R.id.sl_play_id);   // the task's voice note plays from the address it is sent at
        android.media.MediaPlayer player = org.robolectric.util.ReflectionHelpers.getField(island, "mediaPlayer");
        assertTrue(player.isPlaying());
        touch(root(island), "发送作业");
        confirm(island);
        until(() -> last("add_homework") != null);
        com.google.gson.JsonObject plan = com.google.gson.JsonParser.parseString(last("add_homework").get("plan"))
                .getAsJsonArray().get(0).getAsJsonObject();
        // The sent plan carries the server's id for the picked task and the typed remark.
        assertEquals(11, plan.get("task_id").getAsInt());
        assertEquals("背诵第三课", plan.get("remark").getAsString());
        // The player's source equals the voice address the plan was sent with.
        assertEquals(DataSource.toDataSource(plan.getAsJsonArray("audio_list").get(0).getAsJsonObject().get("file_url").getAsString()), shadowOf(player).getDataSource());
        until(island::isFinishing);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void childsQuestionIsAnsweredFromTheBankOrByTheParent() throws Exception {
        AskListActivity asks = enter(tabletHome(IMEI), "难题求助", AskListActivity.class);
        untilShown(asks, "系统已解答");   // question 502, in the tab of all questions
        // Each pair holds a question's time in seconds and the colour its picture must show at the
        // centre.
        for (long[] asked : new long[][]{{1765800000, 0xCC9933}, {1765700000, 0x9944CC}}) {   // each row's picture, 80 x 80 in its colour
            android.widget.ImageView tile = row(asks, dateOf(asked[0])).findViewById(R.id.ask_qus_iv);
            // Waits until the picture has loaded at its 80-pixel size, not merely until a drawable
            // is set.
            until(() -> shown(root(asks), "") != null && picture(tile) != null && picture(tile).getWidth() == 80);
            assertEquals(List.of(80, 80), List.of(tile.getWidth(), tile.getHeight()));
            assertColour((int) asked[1], picture(tile).getPixel(40, 40));
        }
        // The switch is toggled through its _copy overlay, and the real switch then turns checked.
        touch(root(asks), R.id.auto_answer_sb_copy);
        until(() -> ((SwitchButton) asks.findViewById(R.id.auto_answer_sb)).isChecked());
        // Turning auto answer on sends 1; the control-video switch starts on, so touching it sends
        // 0.
        assertEquals("1", last("update_auto_answer").get("auto_answer"));
        touch(root(asks), R.id.control_video_sb_copy);
        until(() -> !((SwitchButton) asks.findViewById(R.id.control_video_sb)).isChecked());
        assertEquals("0", last("update_control_video").get("control_video"));

        untilShown(asks, "系统解答");   // question 501 waits
        tap(asks, dateOf(1765800000));
        HomeAskActivity ask = next(HomeAskActivity.class);
        // askDetailResponse is private; reading it shows when the question detail has arrived.
        java.lang.reflect.Field detail = HomeAskActivity.class.getDeclaredField("askDetailResponse");
        detail.setAccessible(true);
        until(() -> { try { return detail.get(ask) != null && ask.findViewById(R.id.ask_wzy_commit).isShown()
                                   && picture(ask.findViewById(R.id.ask_qus_iv)) != null; }   // the question, its picture shown
                      catch (IllegalAccessException e) { throw new IllegalStateException(e); } });
        touch(root(ask), "提交答案");
        assertToast("已回复");
        // Submitting the bank answer sends answer_type 1, along with the chosen answer as JSON.
        assertEquals("1", last("upload_question_answer").get("answer_type"));
        assertEquals("{\"zh_qid\":\"q501\"}", last("upload_question_answer").get("checked_answer"));

        tap(asks, "全部");   // question 501 answered, it waits no more
        for (int frame = 0; frame < 60; frame++) {   // the page turns in (native graphics draw no page in Flow.touch's 1 x 1 frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            ((androidx.viewpager.widget.ViewPager) asks.findViewById(R.id.vp_content)).computeScroll();
        }
        tap(asks, "家长解答");
        AskMineActivity mine = next(AskMineActivity.class);
        android.widget.ImageView question = mine.findViewById(R.id.ask_qus_iv);   // the question's picture as the server stand-in serves it, 80 x 80
        until(() -> shown(root(mine), "") != null && picture(question) != null && picture(question).getWidth() == 80);
        assertEquals(List.of(80, 80), List.of(question.getWidth(), question.getHeight()));
        assertColour(0xCC9933, picture(question).getPixel(40, 40));
        touch(root(mine), R.id.ask_qus_iv);   // and previewed on a touch
        // The preview opens on the one picture, as page 1 of 1.
        untilShown(next(com.previewlibrary.GPreviewActivity.class), "1/1");
        assertNotNull(findText(root(mine), dateOf(1765800000)));   // the question's date
        type(mine, R.id.et_mine_content, "先想想平均分");
        touch(root(mine), "提交");
        until(mine::isFinishing);
        // The parent's own written answer is sent as answer_type 2.
        assertEquals("2", last("upload_question_answer").get("answer_type"));
        assertEquals("先想想平均分", last("upload_question_answer").get("content"));
        untilShown(asks, "家长已解答");   // the list reloads: the answered row shows 家长已解答 alone
        View answered = row(asks, "家长已解答");
        // Once the parent has answered, neither the system nor the user answer label shows in that
        // row.
        assertFalse(answered.findViewById(R.id.tv_answer_system).isShown() || answered.findViewById(R.id.tv_answer_user).isShown());
    }

    @Test
    public void questionsAnsweredBeforeTheListIsLaidOutAreListed() throws Exception {
        touch(tabletHome(IMEI), "难题求助");   // the home card; the list asks for its questions as it is made
        // The screen is built by hand from the started intent and only created, so its request
        // runs before the window is laid out.
        org.robolectric.android.controller.ActivityController<AskListActivity> opening = org.robolectric.Robolectric.buildActivity(
                AskListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        View loading = opening.get().findViewById(R.id.loading_container);
        // The loading view hides once the answer is in.
        until(() -> loading.getVisibility() == View.GONE);   // the answer is in, and the window not yet laid out
        // The lifecycle is then finished, and the rows that already loaded must still appear.
        untilShown(opening.start().postCreate(null).resume().visible().topActivityResumed(true).get(), "系统已解答");
    }

    @Test
    public void questionsScreenRebuiltByTheSystemStillTurnsAutoAnswerOn() throws Exception {
        AskListActivity asks = entered(tabletHome(IMEI), "难题求助", AskListActivity.class)
                .recreate().get();   // the system rebuilt the screen and its pages, e.g. on a rotation
        touch(root(asks), R.id.auto_answer_sb_copy);
        until(() -> ((SwitchButton) asks.findViewById(R.id.auto_answer_sb)).isChecked());
        // After the rebuild the switch still works and sends 1.
        assertEquals("1", last("update_auto_answer").get("auto_answer"));
    }

    private static String dateOf(long seconds) {
        // Seconds become milliseconds, then the row's date text: 1765800000 s is 1765800000000 ms.
        return com.dralatro.rbmanager.util.DateUtil.getDateStr("yyyy-MM-dd HH:mm", seconds * 1000L);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aiPlannerTurnsTheParentsWordsIntoHomeworkAndRemindsTheChild() throws Exception {
        // the tablet whose homework is planned by AI: its home card says so, and its screen offers the planner
        HomeWorkNewActivity entry = enter(tabletHome("86012345678902"), "AI作业规划", HomeWorkNewActivity.class);
        // The entry screen requests child_info as it opens.
        until(() -> !server.calls("/api/parent_control/child_info").isEmpty());
        touch(root(entry), "作业规划");
        PlanListActivity plans = next(PlanListActivity.class);
        // The planner's calls go to /homework, not to the parent_control endpoints.
        until(() -> !server.calls("/homework").isEmpty());
        touch(root(plans), "新增作业");   // the empty day's add
        AiAssignHomeworkActivity assign = next(AiAssignHomeworkActivity.class);
        touch(root(assign), "添加图片");   // its add tile opens the 拍照/相册 sheet
        // Closes the 拍照/相册 sheet so the test can go on.
        touchInDialog("取消");   // (the sheet closed again)
        touch(root(assign), "自定义");   // the parent's own homework, its subject and type picked
        AiCustomHomeworkActivity custom = next(AiCustomHomeworkActivity.class);
        touch(root(custom), "选择科目");
        touchInDialog("数学");
        touch(root(custom), "选择作业类型");
        touchInDialog("背诵");
        type(custom, R.id.edittext, "背诵乘法口诀");
        recordInPopup(custom, "添加语音0/3");   // and a voice note, uploaded and counted on its tile
        // After the upload, the voice tile's count moves from 0/3 to 1/3.
        untilShown(custom, "添加语音1/3");
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "homework.jpg");   // over 50 KB
        java.awt.image.BufferedImage noise = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Random pixels with a fixed seed keep the JPEG above 50 KB and the same on every run.
        noise.setRGB(0, 0, 400, 300, new java.util.Random(53).ints(400 * 300).toArray(), 0, 400);
        java.awt.Graphics paint = noise.getGraphics();   // its middle of one colour, 0x3366CC
        paint.setColor(new java.awt.Color(0x3366CC));
        // A solid block in the middle lets the colour be checked after compression and upload.
        paint.fillRect(100, 75, 200, 150);
        javax.imageio.ImageIO.write(noise, "jpg", photo);
        touch(root(custom), "添加图片0/9");   // and a picture from the gallery, compressed, uploaded and counted
        touchInDialog("相册");
        // Hands the gallery's pick back, as the file's URI, to the picker request.
        shadowOf(custom).receiveResult(shadowOf(custom).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        // The picture is uploaded, and the tile's count moves from 0/9 to 1/9.
        untilShown(custom, "添加图片1/9");
        touch(root(custom), "生成作业列表");
        until(custom::isFinishing);
        // Creating the homework sends a POST with the typed content.
        assertTrue(server.calls("/homework").stream().anyMatch(c -> c.method.equals("POST") && c.body.contains("背诵乘法口诀")));
        com.google.gson.JsonArray notes = com.google.gson.JsonParser.parseString(server.calls("/homework").stream().filter(c -> c.method.equals("POST"))
                .findFirst().get().body).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("comments");
        // comments holds two entries, the picture first and then the voice note.
        assertEquals(2, notes.size());   // the picture (type 1), then the voice note (type 2), at the addresses their uploads answered
        for (int i = 0; i < 2; i++) {
            assertEquals(i + 1, notes.get(i).getAsJsonObject().get("type").getAsInt());
            assertTrue(notes.get(i).getAsJsonObject().get("comment").getAsString().startsWith(System.getProperty("rbmanager.server") + "/homework/"));
        }
        java.awt.image.BufferedImage served = javax.imageio.ImageIO.read(new java.net.URL(notes.get(0).getAsJsonObject().get("comment").getAsString()));
        // The served picture keeps the photo's 400 x 300 size.
        assertEquals(List.of(400, 300), List.of(served.getWidth(), served.getHeight()));   // the picture's address serves the photo sent
        type(assign, R.id.edittext, "数学口算二十道\n背诵静夜思");
        touch(root(assign), "添加");
        AiCreateHomeworkActivity create = next(AiCreateHomeworkActivity.class);
        untilShown(create, "背诵静夜思");
        // The subject badge shows the subject's first character, and 综 when the line names no
        // subject.
        assertEquals("数", ((TextView) row(create, "数学口算二十道").findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("综", ((TextView) row(create, "背诵静夜思").findViewById(R.id.tv_subject)).getText().toString());   // names none
        touch(root(create), "发送作业");
        // Sending asks for a confirmation in the ai_delete_notice_dialog fragment.
        inDialog(create, "ai_delete_notice_dialog", "确定");
        until(create::isFinishing);
        untilShown(plans, "数学口算二十道");   // the day's list reloads
        assertNull(findText(root(plans), "添加作业后，AI老师可以为你智能规划作业，帮助孩子提高作业效率。"));   // the empty day's header gone
        touch(root(plans), "提醒孩子");
        until(() -> !server.calls("/homework/notify").isEmpty());
        // The reminder is sent to the notify endpoint with type 1.
        assertTrue(server.calls("/homework/notify").get(0).body.contains("\"type\":1"));
        // as on a phone, the list is touched once 请稍候 has closed on the reply and the day's list has reloaded
        // (提醒孩子 turns 已提醒), so that reload is not in flight beside the edit's
        untilShown(plans, "已提醒");
        touch(root(plans), "背诵乘法口诀");   // its detail, read-only: its picture has no delete mark, and a touch on it previews it
        AiDetailHomeworkActivity saved = next(AiDetailHomeworkActivity.class);
        until(() -> shown(root(saved), "") != null && saved.findViewById(R.id.iv_img) != null   // shown at the tile's size, 80 x 80
                && picture(saved.findViewById(R.id.iv_img)) != null && picture(saved.findViewById(R.id.iv_img)).getWidth() == 80);
        int centre = picture(saved.findViewById(R.id.iv_img)).getPixel(40, 40);   // the picture's own colour (its JPEG within 8 a channel)
        // The centre pixel must match the photo's middle colour, within the check's tolerance.
        assertColour(0x3366CC, centre);
        touch(root(saved), R.id.iv_img);
        // The detail is read-only, so the picture carries no delete mark.
        assertFalse(saved.findViewById(R.id.iv_delete).isShown());
        untilShown(next(com.previewlibrary.GPreviewActivity.class), "1/1");
        String voice = notes.get(1).getAsJsonObject().get("comment").getAsString();   // and its voice note plays from its address
        // The voice address gets a 2 s duration, so the player can prepare it when touched.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(2000, 0));
        touch(root(saved), R.id.sll_play_id);
        android.media.MediaPlayer player = org.robolectric.util.ReflectionHelpers.getField(saved, "mediaPlayer");
        // The detail's private player plays from the note's address.
        assertTrue(player.isPlaying() && shadowOf(player).getDataSource().equals(DataSource.toDataSource(voice)));
        touch(root(plans), "背诵静夜思");
        AiDetailHomeworkActivity detail = next(AiDetailHomeworkActivity.class);
        touch(root(detail), "编辑");   // the homework is changed and saved
        AiCustomHomeworkActivity edit = next(AiCustomHomeworkActivity.class);
        type(edit, R.id.edittext, "背诵静夜思和春晓");
        touch(root(edit), "保存作业");
        until(() -> edit.isFinishing() && detail.isFinishing());
        // Saving an edit sends a PUT, not a new POST.
        assertTrue(server.calls("/homework").stream().anyMatch(c -> c.method.equals("PUT") && c.body.contains("背诵静夜思和春晓")));
        untilShown(plans, "背诵静夜思和春晓");   // the day's list reloads
        touch(root(plans), "背诵静夜思和春晓");
        AiDetailHomeworkActivity changed = next(AiDetailHomeworkActivity.class);
        touch(root(changed), "删除");
        inDialog(changed, "ai_delete_notice_dialog", "确定");
        until(changed::isFinishing);
        // Deleting sends a DELETE, and the day's list then drops the row.
        until(() -> server.calls("/homework").stream().anyMatch(c -> c.method.equals("DELETE")));
        untilGone(plans, "背诵静夜思和春晓");
    }

    @Test
    public void answerAppsAndGoodVideoLabelsAreSwitched() throws Exception {
        View tablet = tabletHome(IMEI);
        AnswerActivity answers = enter(tablet, "答题管控", AnswerActivity.class);
        // as on a phone, the list's header row is bound and shown before the screen reads it at 0.5 s: the screen laid
        // out as a phone's until its answer-video switch, beside 次数限制, has a size, with the apps below it; waited
        // for without moving the clock (untilShown's 20 ms steps let the 0.5 s pass first when the list came late)
        until(() -> {
            View video = shown(root(answers), "作业帮手") == null ? null : answers.findViewById(R.id.control_video_sb);
            return video != null && video.isShown() && video.getWidth() > 0 && video.getHeight() > 0;
        });
        // The first app's switch is toggled through its _copy overlay.
        touch(root(answers), R.id.switch_button_copy);   // the first app's switch
        assertToast("设置成功");
        assertEquals("com.example.homeworkhelp", last("set_answer_status", "").get("pack_name"));
        // The first app is turned off: the request names its package with status 0.
        assertEquals("0", last("set_answer_status", "").get("status"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));   // the screen reads its video setting after 0.5 s
        touch(root(answers), R.id.control_video_sb_copy);   // the child's answer videos
        // The answer-video switch sends update_control_video.
        until(() -> last("update_control_video") != null);
        touch(root(answers), "次数限制");
        android.app.Dialog limit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.contrarywind.view.WheelView) limit.findViewById(R.id.wv_group)).setCurrentItem(6);   // the wheel turned to 6次
        touch(limit.getWindow().getDecorView(), "确定");
        // After the limit is confirmed, the screen reloads and shows the new limit.
        untilShown(answers, "6次");   // the reloaded limit

        GoodVideoContrActivity videos = enter(tablet, "视频管控", GoodVideoContrActivity.class);
        untilShown(videos, "动画");
        touch(root(videos), R.id.sb_video_contrl);   // the first label's switch
        until(() -> last("course_label/update_status", "") != null);
        // The first label's switch sends label_id 1 with status 0.
        assertEquals("1", last("course_label/update_status", "").get("label_id"));
        assertEquals("0", last("course_label/update_status", "").get("status"));
        // Two get_labels calls: the first load, then the reload after the change.
        until(() -> server.calls("/api/parent_control/course_label/get_labels").size() == 2);   // reloaded
    }

    @Test
    public void parentVerifiedFromAnswerControlTurnsTheHelpAppsAnswersOff() throws Exception {
        // Marks the identity check as required in the server's homework data.
        server.data("homework").getAsJsonObject("identity").addProperty("identity_verify", true);
        server.data("homework").getAsJsonObject("devices").getAsJsonObject(IMEI).getAsJsonArray("answer_apps").get(0)
                .getAsJsonObject().addProperty("app_name", "难题求助");
        AnswerActivity answers = enter(tabletHome(IMEI), "答题管控", AnswerActivity.class);
        untilShown(answers, "难题求助");
        touch(root(answers), R.id.switch_button_copy);   // its answers off: the parent is asked to verify first
        touchInDialog("确定");   // 授权提示
        IdentityAuthActivity auth = next(IdentityAuthActivity.class);
        // The request for a result is kept so the verified result can be handed back to the answer
        // screen by hand.
        ShadowActivity.IntentForResult asked = shadowOf(answers).getNextStartedActivityForResult();
        until(() -> !server.calls("/api/parent/identity_page").isEmpty() && auth.findViewById(R.id.et_name) != null);   // the form
        touch(root(auth), R.id.et_name);
        type(auth, R.id.et_name, "张妈妈");
        touch(root(auth), R.id.et_id_code);
        type(auth, R.id.et_id_code, "11010519491231002X");
        touch(root(auth), "认证");
        assertToast("认证成功");
        // Passes the auth screen's result code and data to the answer screen, as its finished
        // result.
        shadowOf(answers).receiveResult(asked.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // The screen shows 已授权 once the verified result arrives.
        untilShown(answers, "已授权");
        touch(root(answers), R.id.switch_button_copy);
        until(() -> last("set_answer_status", "") != null);
        // Now verified, the switch turns the app's answers off with status 0.
        assertEquals("0", last("set_answer_status", "").get("status"));
    }

    @Test
    public void customHomeworkEditedFromItsMenuIsUpdatedNotAddedAgain() throws Exception {
        HomeWorkActivity home = enter(tabletHome(IMEI), "作业助手", HomeWorkActivity.class);
        untilShown(home, "数学.口算练习");
        touch(root(home), "布置作业");
        AssignActivity assign = next(AssignActivity.class);
        touch(root(assign), "自定义作业");
        AssignCustomActivity custom = next(AssignCustomActivity.class);
        type(custom, R.id.et_custom_content, "背诵第三课");
        touch(root(custom), "添加");
        confirm(custom);
        until(custom::isFinishing);
        // The listed row is found by the title the add request sent.
        untilShown(assign, last("add_homework").get("title"));
        touch(root(assign), R.id.tv_assign_edit);   // the row's menu
        inDialog(assign, "circleDialog", "编辑");
        AssignCustomActivity edit = next(AssignCustomActivity.class);
        // Opened from the menu, the screen titles itself for editing.
        assertEquals("修改作业", ((TextView) edit.findViewById(R.id.top_title)).getText().toString());
        type(edit, R.id.et_custom_content, "背诵第四课");
        touch(root(edit), "添加");
        confirm(edit);
        until(() -> last("update_homework") != null);
        assertEquals("背诵第四课", last("update_homework").get("content"));
        // Saving the edit sends update_homework, and add_homework still shows one call.
        assertEquals(1, server.calls("/api/parent_control/homework/add_homework").size());
    }

    @Test
    public void islandTaskKeepsThePhotoTakenWhileItsScreenWasRecreated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        HomeWorkActivity home = enter(tabletHome(IMEI), "作业助手", HomeWorkActivity.class);
        untilShown(home, "数学.口算练习");
        touch(root(home), "布置作业");
        AssignActivity assign = next(AssignActivity.class);
        touch(root(assign), "布置作业岛");
        AssignIslandActivity island = next(AssignIslandActivity.class);
        until(() -> island.findViewById(R.id.add_task) != null);
        touch(root(island), "添加任务");
        android.content.Intent[] started = new android.content.Intent[1];
        // The started intent is polled for and built by hand, so the test keeps the controller it
        // needs to recreate the screen.
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        org.robolectric.android.controller.ActivityController<IsLandTaskActivity> screen =
                org.robolectric.Robolectric.buildActivity(IsLandTaskActivity.class, started[0]).setup();
        untilShown(screen.get(), "背诵课文");
        touch(root(screen.get()), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
        try (java.io.OutputStream photo = screen.get().getContentResolver().openOutputStream(   // the camera's photo, where it was asked
                camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        }
        IsLandTaskActivity task = screen.recreate().get();   // the system took the screen back while the camera was open
        // The camera returns no data intent, so the rebuilt screen must use the output URI it
        // asked for.
        shadowOf(task).receiveResult(camera.intent, Activity.RESULT_OK, null);
        until(() -> server.calls("/api/parent_control/homework/upload_file").size() == 1);   // the photo is sent
        // The upload body holds the JFIF marker of the JPEG written above, so the photo taken was
        // sent.
        assertTrue(server.calls("/api/parent_control/homework/upload_file").get(0).body.contains("JFIF"));
    }

    @Test
    public void taskListThatFailsToReloadAfterADeleteStopsItsSpinner() throws Exception {
        HomeWorkActivity home = enter(tabletHome(IMEI), "作业助手", HomeWorkActivity.class);
        untilShown(home, "数学.口算练习");
        touch(root(home), "布置作业");
        AssignActivity assign = next(AssignActivity.class);
        touch(root(assign), "布置作业岛");
        AssignIslandActivity island = next(AssignIslandActivity.class);
        until(() -> island.findViewById(R.id.add_task) != null);
        touch(root(island), "添加任务");
        IsLandTaskActivity task = next(IsLandTaskActivity.class);
        untilShown(task, "背诵课文");
        tap(task, "+ 自定义");
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.tv_task_name)).setText("朗读古诗");
        touch(popup.getWindow().getDecorView(), "确定");
        untilShown(task, "朗读古诗");
        touch(root(task), "任务管理");
        TaskManageActivity manage = next(TaskManageActivity.class);
        untilShown(manage, "语文-朗读古诗");
        String list = "/api/parent_control/homework/get_custom_task";
        // Counts the list loads made so far, so the reload after the delete can be told apart.
        int loads = server.calls(list).size();
        // From here on the task list answers with status 500.
        server.route(ServerStandIn.API, list, c -> 500);   // the list fails to reload
        tap(manage, "语文-朗读古诗");
        touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除任务");
        // The delete request itself is still answered normally.
        until(() -> last("del_user_task") != null);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout spinner = manage.findViewById(R.id.swiperefreshlayout);
        // A reload must have been tried and failed, and the pull-to-refresh spinner must then
        // stop.
        until(() -> server.calls(list).size() > loads && !spinner.isRefreshing());
    }
}
