// Part of the server stand-in (see ServerStandIn): homework. The classic homework plans with the pictures, videos and
// answers the child's tablet submitted, the child's questions with their question-bank matches, the answer apps and
// course labels of a tablet, the task catalogue and the AI planner's homework types are what only the tablet or the
// vendor's back end would report, so they come from the "homework" section of server-data.json (per imei under
// "devices"). What the parent does is state in memory: checks, encouragement, deletions, the focus-mode and question
// switches, assigned homework, custom tasks, answers, AI-planner homework (by the child uid its sn carries) and
// uploads, whose files are kept and served (MineRoutes) at addresses computed from their names. The pictures the
// tablet submitted or asked with ship beside the data file, which names them by their path here (/homework/<name>).
package com.dralatro.rbmanager.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HomeworkRoutes {

    static final String DT = "double-teacher.vendor.example";
    static final String GPT = "api-gpt.vendor.example";
    private static final String FILES = "/homework/";   // the uploads' folder on this server
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--",
            Pattern.DOTALL);

    private final ServerStandIn server;
    private final Gson gson = new Gson();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();   // by imei
    private final Map<String, JsonArray> aiHomework = new LinkedHashMap<>(); // by child uid
    private final JsonArray customTasks = new JsonArray();
    private int nextId = 9001;

    private HomeworkRoutes(ServerStandIn server) {
        this.server = server;
    }

    static HomeworkRoutes register(ServerStandIn s) {
        HomeworkRoutes r = new HomeworkRoutes(s);
        String api = ServerStandIn.API;
        String pc = "/api/parent_control/";
        String hw = pc + "homework/";
        // classic homework: results, plans, checks
        s.route(api, hw + "get_homework_result", c -> r.device(c, d -> r.results(c, d)));
        s.route(api, hw + "get_homework_plan", c -> r.device(c, r::recentPlan));
        s.route(api, hw + "update_focus_mode", c -> r.device(c, d -> r.set(d, "focus_mode", c.get("focus_mode"))));
        s.route(api, hw + "upload_result_check", c -> r.device(c, d -> r.check(c, d)));
        s.route(api, hw + "del_homework_result", c -> r.device(c, d -> r.remove(d.getAsJsonArray("plans"), c.get("plan_id"))));
        s.route(api, hw + "upload_file", c -> r.signedIn(c, () -> r.upload(c)));
        // assigned homework and tasks
        s.route(api, hw + "get_parent_homework", c -> r.device(c, d -> r.assigned(c, d)));
        s.route(api, hw + "add_homework", c -> r.device(c, d -> r.saveHomework(c, d, null)));
        s.route(api, hw + "update_homework", c -> r.device(c, d -> r.saveHomework(c, d, r.find(d.getAsJsonArray("homework"), c.get("id")))));
        s.route(api, hw + "del_homework", c -> r.device(c, d -> r.remove(d.getAsJsonArray("homework"), c.get("id"))));
        s.route(api, hw + "get_user_task", c -> r.signedIn(c, () -> r.reply(r.taskList())));
        s.route(api, hw + "get_custom_task", c -> r.signedIn(c, () -> r.reply(Map.of("custom_task", r.customTasks))));
        s.route(api, hw + "add_user_task", c -> r.signedIn(c, () -> r.reply(r.saveTask(c, new JsonObject()))));
        s.route(api, hw + "update_user_task", c -> r.signedIn(c, () -> {
            JsonObject t = r.find(r.customTasks, c.get("id"));
            if (t == null) return ServerStandIn.fail(7030, "任务不存在");
            r.saveTask(c, t);
            return ServerStandIn.ok();
        }));
        s.route(api, hw + "del_user_task", c -> r.signedIn(c, () -> r.remove(r.customTasks, c.get("id"))));
        // the child's questions
        s.route(api, hw + "get_question_list", c -> r.device(c, d -> r.questions(c, d)));
        s.route(api, hw + "get_question_detail", c -> r.device(c, d -> r.question(c, d)));
        s.route(api, hw + "update_auto_answer", c -> r.device(c, d -> r.set(d, "auto_answer", c.get("auto_answer"))));
        s.route(api, hw + "update_control_video", c -> r.device(c, d -> r.set(d, "control_video", c.get("control_video"))));
        s.route(api, hw + "update_parent_call", c -> r.device(c, d -> r.set(d, "call_status", c.get("status"))));
        s.route(api, hw + "upload_question_answer", c -> r.device(c, d -> r.answer(c, d)));
        s.route(api, hw + "upload_aft_status", c -> r.device(c, d -> r.aftStatus(c, d)));
        s.route(api, "/api/parent/identity_page", c -> r.signedIn(c, () -> r.reply(Map.of("page_text", r.data().get("identity_page").getAsString()))));
        // answer control and good-video control
        s.route(api, pc + "answer_list", c -> r.device(c, d -> r.answerApps(c, d)));
        s.route(api, pc + "set_answer_status", c -> r.device(c, d -> {
            JsonObject app = r.byKey(d.getAsJsonArray("answer_apps"), "pack_name", c.get("pack_name"));
            if (app == null) return ServerStandIn.fail(7031, "应用不存在");
            app.addProperty("status", num(c.get("status")));
            return ServerStandIn.ok();
        }));
        s.route(api, pc + "set_voice_limit", c -> r.device(c, d -> {
            d.getAsJsonObject("voice_limit").addProperty("use_count", num(c.get("use_count")));
            return ServerStandIn.ok();
        }));
        s.route(api, pc + "course_label/get_labels", c -> r.device(c, d -> r.reply(Map.of("list", d.get("labels")))));
        s.route(api, pc + "course_label/update_status", c -> r.device(c, d -> {
            JsonObject label = r.byKey(d.getAsJsonArray("labels"), "label_id", c.get("label_id"));
            if (label == null) return ServerStandIn.fail(7032, "标签不存在");
            label.addProperty("status", num(c.get("status")));
            return ServerStandIn.ok();
        }));
        // the AI homework planner (double-teacher host; the child is named by the uid its sn starts with)
        s.route(DT, "/homework", r::aiHomework);
        s.route(DT, "/homework/type", c -> r.dt(c, u -> r.dtReply(Map.of("list", r.data().get("homework_types")))));
        s.route(DT, "/homework/check", c -> r.dt(c, u -> r.aiCheck(c, u)));
        s.route(DT, "/homework/notify", c -> r.dt(c, u -> {
            r.notifyStatus.put(u, JsonParser.parseString(c.body).getAsJsonObject().get("type").getAsInt());
            return r.dtReply(null);
        }));
        s.route(DT, "/common/upload_file", c -> r.dt(c, u -> {
            List<String[]> files = r.files(c);
            return r.dtReply(files.isEmpty() ? "" : r.fileUrl(files.get(0)));
        }));
        s.route(GPT, "/v1/directive/chat", r::aiChat);
        return r;
    }

    // ---- helpers ----

    private interface Reply {
        Object get() throws Exception;
    }

    private interface DeviceReply {
        Object on(JsonObject device) throws Exception;
    }

    private interface ChildReply {
        Object on(String uid) throws Exception;
    }

    private final Map<String, Integer> notifyStatus = new LinkedHashMap<>();   // by child uid

    private Object signedIn(ServerStandIn.Call c, Reply reply) throws Exception {
        synchronized (server) {
            return server.user(c) == null ? ServerStandIn.tokenInvalid() : reply.get();
        }
    }

    /** The tablet the call's imei names, as the data file describes it, with the state the parent changed since. */
    private Object device(ServerStandIn.Call c, DeviceReply reply) throws Exception {
        return signedIn(c, () -> {
            JsonObject d = devices.get(c.get("imei"));
            if (d == null) {
                JsonObject given = data().has("devices") ? data().getAsJsonObject("devices").getAsJsonObject(c.get("imei")) : null;
                if (given == null) return ServerStandIn.fail(7020, "您未绑定该设备");
                d = given.deepCopy();
                for (String list : new String[]{"plans", "questions", "homework", "answer_apps", "labels"}) {
                    if (!d.has(list)) d.add(list, new JsonArray());
                }
                if (!d.has("voice_limit")) d.add("voice_limit", new JsonObject());
                for (JsonElement e : d.getAsJsonArray("plans")) {   // a plan's day is given as days before today
                    JsonObject p = e.getAsJsonObject();
                    long day = System.currentTimeMillis() - p.get("days_ago").getAsLong() * 86400000L;
                    p.addProperty("plan_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(day)));
                    p.addProperty("submit_time", day / 1000);
                    for (JsonElement f : p.getAsJsonArray("result_file")) shipped(f.getAsJsonObject());
                }
                for (JsonElement e : d.getAsJsonArray("questions")) shipped(e.getAsJsonObject());
                devices.put(c.get("imei"), d);
            }
            return reply.on(d);
        });
    }

    /** A file the data names by its path on this server (a picture shipped beside the data file): kept and answered
     *  at its full address on this server's own base. */
    private void shipped(JsonObject o) throws java.io.IOException {
        String path = o.get("file_url").getAsString();
        if (path.startsWith(FILES)) o.addProperty("file_url", server.mine.serve(path,
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(ServerStandIn.DATA_FILE).resolveSibling(path.substring(FILES.length())))));
    }

    private Object dt(ServerStandIn.Call c, ChildReply reply) throws Exception {
        String sn = c.params.containsKey("sn") ? c.get("sn") : PrintRoutes.parts(c.body).getOrDefault("sn", "");   // an upload sends it as a part
        if (sn.length() < 10) return Map.of("status", 0, "errmsg", "sn invalid");
        synchronized (server) {
            return reply.on(String.valueOf(Integer.parseInt(sn.substring(0, 10))));
        }
    }

    private JsonObject data() {
        return server.data("homework");
    }

    /** The answers' identity as the data gives it, with is_auth the calling parent's (授权认证 sets it). */
    private JsonObject identity(ServerStandIn.Call c) {
        JsonObject identity = data().getAsJsonObject("identity").deepCopy();
        identity.addProperty("is_auth", server.user(c).isAuth);
        return identity;
    }

    private Map<String, Object> reply(Object data) {
        Map<String, Object> m = ServerStandIn.ok();
        m.put("data", data);   // a JsonElement goes out as it is (as Object its numbers would turn into 1.0)
        return m;
    }

    private Map<String, Object> dtReply(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("errmsg", "success");
        m.put("data", data);   // a JsonElement goes out as it is (as Object its numbers would turn into 1.0)
        return m;
    }

    private Map<String, Object> set(JsonObject d, String key, String value) {
        d.addProperty(key, num(value));
        return ServerStandIn.ok();
    }

    private JsonObject find(JsonArray list, String id) {
        return byKey(list, "id", id);
    }

    private JsonObject byKey(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private Map<String, Object> remove(JsonArray list, String id) {
        JsonObject o = find(list, id);
        if (o == null) return ServerStandIn.fail(7030, "记录不存在");
        list.remove(o);
        return ServerStandIn.ok();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String suffix(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** The file parts of a multipart call: {part name, file name, its bytes read as ISO-8859-1}. */
    private List<String[]> files(ServerStandIn.Call c) {
        List<String[]> out = new ArrayList<>();
        Matcher m = PART.matcher(new String(c.bytes, StandardCharsets.ISO_8859_1));
        while (m.find()) {
            if (m.group(2) != null) out.add(new String[]{m.group(1), m.group(2), m.group(3)});
        }
        return out;
    }

    /** A file part kept byte for byte under a new name with its suffix; its full address on this server's own base. */
    private String fileUrl(String[] f) {
        return server.mine.serve(FILES + ServerStandIn.md5(f[1] + (nextId++)) + suffix(f[1]), f[2].getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---- classic homework ----

    /** The plans of a month (date yyyy-MM) the child submitted, newest day first, one page (offset, limit). */
    private Map<String, Object> results(ServerStandIn.Call c, JsonObject d) {
        List<JsonObject> month = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("plan_date").getAsString().startsWith(c.get("date")) && p.getAsJsonArray("result_file").size() > 0) {
                month.add(p);
            }
        }
        month.sort((a, b) -> b.get("plan_date").getAsString().compareTo(a.get("plan_date").getAsString()));
        int offset = num(c.get("offset")), limit = c.get("limit").isEmpty() ? 1000 : num(c.get("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < month.size() && page.size() < limit; i++) page.add(month.get(i));
        JsonObject out = new JsonObject();
        out.add("plan_list", page);
        return reply(out);
    }

    /** The plans of the latest day with the summary the home row shows, and the focus mode. */
    private Map<String, Object> recentPlan(JsonObject d) {
        String day = "";
        for (JsonElement e : d.getAsJsonArray("plans")) {
            String date = e.getAsJsonObject().get("plan_date").getAsString();
            if (date.compareTo(day) > 0) day = date;
        }
        JsonArray plans = new JsonArray();
        JsonObject recent = new JsonObject();
        int finished = 0, duration = 0;
        for (JsonElement e : d.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("plan_date").getAsString().equals(day)) continue;
            plans.add(p);
            if (p.get("plan_status").getAsInt() >= 4) finished++;
            duration += p.has("use_duration") ? p.get("use_duration").getAsInt() : 0;
            recent.addProperty("plan_id", p.get("id").getAsInt());
            recent.addProperty("plan_status", p.get("plan_status").getAsInt());
            JsonObject task = p.getAsJsonObject("task");
            recent.addProperty("subject", task == null ? "" : task.get("subject").getAsString());
            recent.addProperty("task_name", task == null ? "" : task.get("task_name").getAsString());
        }
        recent.addProperty("total_plan", plans.size());
        recent.addProperty("finished_plan", finished);
        recent.addProperty("total_duration", duration);
        JsonObject out = new JsonObject();
        out.addProperty("focus_mode", d.has("focus_mode") ? d.get("focus_mode").getAsInt() : 0);
        out.add("recent_plan", recent);
        out.add("plan_list", plans);
        return reply(out);
    }

    /** A plan's check: its status, the encouragement, and each page's checked picture and voice notes. */
    private Map<String, Object> check(ServerStandIn.Call c, JsonObject d) {
        JsonObject plan = find(d.getAsJsonArray("plans"), c.get("plan_id"));
        if (plan == null) return ServerStandIn.fail(7030, "作业不存在");
        if (!c.get("plan_status").isEmpty()) plan.addProperty("plan_status", num(c.get("plan_status")));
        if (!c.get("encourage").isEmpty()) plan.addProperty("encourage", num(c.get("encourage")));
        if (!c.get("checked_result").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(c.get("checked_result")).getAsJsonArray()) {
                JsonObject checked = e.getAsJsonObject();
                JsonObject page = find(plan.getAsJsonArray("result_file"), checked.get("result_id").getAsString());
                if (page == null) continue;
                if (checked.has("checked_pic")) page.add("checked_pic", checked.get("checked_pic"));
                page.add("audio_list", checked.get("audio_list"));
            }
        }
        return ServerStandIn.ok();
    }

    /** Stores the uploaded pictures and recordings (durations in audio_duration, in part order). */
    private Map<String, Object> upload(ServerStandIn.Call c) {
        List<String> pictures = new ArrayList<>();
        List<Map<String, Object>> audios = new ArrayList<>();
        String[] durations = c.get("audio_duration").split("[,;]");
        for (String[] f : files(c)) {
            if (f[0].equals("audios")) {
                int i = audios.size();
                audios.add(Map.of("file_url", fileUrl(f), "duration", i < durations.length ? num(durations[i]) : 0));
            } else {
                pictures.add(fileUrl(f));
            }
        }
        return reply(Map.of("picture_urls", pictures, "audio_list", audios));
    }

    // ---- assigned homework ----

    /** homework_type 0 all, 1 custom, 2 homework island; one page (offset, limit), newest first. */
    private Map<String, Object> assigned(ServerStandIn.Call c, JsonObject d) {
        int type = num(c.get("homework_type"));
        JsonArray all = d.getAsJsonArray("homework");
        JsonArray page = new JsonArray();
        int offset = num(c.get("offset")), limit = c.get("limit").isEmpty() ? 1000 : num(c.get("limit")), seen = 0;
        for (int i = all.size() - 1; i >= 0 && page.size() < limit; i--) {
            JsonObject h = all.get(i).getAsJsonObject();
            if (type != 0 && h.get("homework_type").getAsInt() != type) continue;
            if (seen++ >= offset) page.add(h);
        }
        JsonObject out = new JsonObject();
        out.add("homework_list", page);
        return reply(out);
    }

    /** A new homework (old == null) or changes to one: the fields sent, its files, and the island's plans. */
    private Map<String, Object> saveHomework(ServerStandIn.Call c, JsonObject d, JsonObject old) {
        if (old == null && !c.get("id").isEmpty()) return ServerStandIn.fail(7030, "作业不存在");
        JsonObject h = old == null ? new JsonObject() : old;
        if (old == null) {
            h.addProperty("id", nextId++);
            h.addProperty("homework_type", c.get("plan").isEmpty() ? 1 : 2);
            for (String list : new String[]{"pictures", "audio_list", "video_list", "homework_plan"}) h.add(list, new JsonArray());
        }
        for (String key : new String[]{"title", "content", "plan_date", "result_type"}) {
            if (!c.get(key).isEmpty()) h.addProperty(key, c.get(key));
        }
        for (String key : new String[]{"start_time", "end_time"}) {
            if (!c.get(key).isEmpty()) h.addProperty(key, Long.parseLong(c.get(key)));
        }
        JsonArray pictures = new JsonArray();   // the pictures kept (picture_url) and the new ones
        if (!c.get("picture_url").isEmpty()) for (String url : c.get("picture_url").split(";")) pictures.add(url);
        JsonArray audios = c.get("audio_list").isEmpty() ? h.getAsJsonArray("audio_list") : JsonParser.parseString(c.get("audio_list")).getAsJsonArray();
        JsonArray videos = c.get("video_list").isEmpty() ? h.getAsJsonArray("video_list") : JsonParser.parseString(c.get("video_list")).getAsJsonArray();
        String[] durations = c.get("audio_duration").split(";");
        int audio = 0;
        for (String[] f : files(c)) {
            JsonObject file = new JsonObject();
            file.addProperty("file_url", fileUrl(f));
            if (f[0].equals("audios")) {
                file.addProperty("duration", audio < durations.length ? num(durations[audio]) : 0);
                audio++;
                audios.add(file);
            } else if (f[0].equals("videos")) {
                file.addProperty("duration", num(c.get("video_duration")));
                videos.add(file);
            } else {
                pictures.add(file.get("file_url"));
            }
        }
        if (c.get("plan").isEmpty()) h.add("pictures", pictures);
        h.add("audio_list", audios);
        h.add("video_list", videos);
        if (!c.get("plan").isEmpty()) {
            JsonArray plans = JsonParser.parseString(c.get("plan")).getAsJsonArray();
            for (JsonElement e : plans) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("id") || p.get("id").getAsInt() <= 0) p.addProperty("id", nextId++);
                for (String list : new String[]{"pictures", "audio_list", "video_list"}) {
                    if (!p.has(list)) p.add(list, new JsonArray());
                }
                if (p.has("task_id")) {
                    JsonObject task = findTask(p.get("task_id").getAsString());
                    if (task != null) p.add("task", task);
                }
            }
            h.add("homework_plan", plans);
        }
        if (old == null) d.getAsJsonArray("homework").add(h);
        return ServerStandIn.ok();
    }

    /** The task catalogue by subject, with the parent's own tasks added to their subjects. */
    private JsonObject taskList() {
        JsonArray bySubject = data().getAsJsonArray("tasks").deepCopy();
        for (JsonElement e : customTasks) {
            JsonObject t = e.getAsJsonObject();
            JsonObject subject = byKey(bySubject, "subject", t.get("subject").getAsString());
            if (subject == null) {
                subject = new JsonObject();
                subject.addProperty("subject", t.get("subject").getAsString());
                subject.add("task_list", new JsonArray());
                bySubject.add(subject);
            }
            subject.getAsJsonArray("task_list").add(t);
        }
        JsonObject out = new JsonObject();
        out.add("task_list", bySubject);
        return out;
    }

    private JsonObject findTask(String id) {
        JsonObject t = find(customTasks, id);
        if (t != null) return t;
        for (JsonElement subject : data().getAsJsonArray("tasks")) {
            t = find(subject.getAsJsonObject().getAsJsonArray("task_list"), id);
            if (t != null) return t;
        }
        return null;
    }

    private JsonObject saveTask(ServerStandIn.Call c, JsonObject t) {
        if (!t.has("id")) {
            t.addProperty("id", nextId++);
            customTasks.add(t);
        }
        for (String key : new String[]{"subject", "task_name", "task_type"}) {
            if (!c.get(key).isEmpty()) t.addProperty(key, c.get(key));
        }
        return t;
    }

    // ---- the child's questions ----

    private Map<String, Object> questions(ServerStandIn.Call c, JsonObject d) {
        JsonArray list = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject(), row = new JsonObject();
            for (String key : new String[]{"id", "imei", "created_at", "file_url", "answer_type", "with_call"}) row.add(key, q.get(key));
            list.add(row);
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"auto_answer", "control_video", "call_status", "has_homework_control_video", "homework_call"}) {
            out.add(key, d.has(key) ? d.get(key) : gson.toJsonTree(0));
        }
        out.addProperty("show_auto_answer", d.has("show_auto_answer") && d.get("show_auto_answer").getAsBoolean());
        out.addProperty("data_message", d.has("data_message") ? d.get("data_message").getAsString() : "");
        out.add("identity", identity(c));
        out.add("question_list", list);
        return reply(out);
    }

    private Map<String, Object> question(ServerStandIn.Call c, JsonObject d) {
        JsonObject q = find(d.getAsJsonArray("questions"), c.get("id"));
        return q == null ? ServerStandIn.fail(7030, "问题不存在") : reply(q);
    }

    /** The parent's answer: answer_type 1 picks a bank page (its id in checked_answer), 2 sends the parent's own content. */
    private Map<String, Object> answer(ServerStandIn.Call c, JsonObject d) {
        JsonObject q = find(d.getAsJsonArray("questions"), c.get("id"));
        if (q == null) return ServerStandIn.fail(7030, "问题不存在");
        q.addProperty("answer_type", num(c.get("answer_type")));
        if (!c.get("checked_answer").isEmpty()) q.add("checked_answer", JsonParser.parseString(c.get("checked_answer")));
        if (!c.get("content").isEmpty()) q.addProperty("checked_content", c.get("content"));
        JsonArray pictures = new JsonArray(), audios = new JsonArray();
        String[] durations = c.get("audio_duration").split("[,;]");
        for (String[] f : files(c)) {
            if (f[0].equals("audios")) {
                JsonObject a = new JsonObject();
                a.addProperty("file_url", fileUrl(f));
                a.addProperty("duration", audios.size() < durations.length ? num(durations[audios.size()]) : 0);
                audios.add(a);
            } else {
                pictures.add(fileUrl(f));
            }
        }
        if (pictures.size() > 0) q.add("pictures", pictures);
        if (audios.size() > 0) q.add("audio_list", audios);
        return ServerStandIn.ok();
    }

    private Map<String, Object> aftStatus(ServerStandIn.Call c, JsonObject d) {
        JsonObject q = find(d.getAsJsonArray("questions"), c.get("id"));
        if (q == null) return ServerStandIn.fail(7030, "问题不存在");
        q.addProperty("aft_status", num(c.get("aft_status")));
        if (!c.get("aft_qid").isEmpty()) q.addProperty("aft_qid", c.get("aft_qid"));
        return ServerStandIn.ok();
    }

    // ---- answer control ----

    private Map<String, Object> answerApps(ServerStandIn.Call c, JsonObject d) {
        Map<String, Object> m = reply(d.get("answer_apps"));
        m.put("voice_limit", d.get("voice_limit"));
        m.put("identity", identity(c));
        return m;
    }

    // ---- the AI homework planner ----

    private Object aiHomework(ServerStandIn.Call c) throws Exception {
        return dt(c, uid -> {
            JsonArray list = aiHomework.computeIfAbsent(uid, u -> new JsonArray());
            switch (c.method) {
                case "GET": {
                    JsonArray day = new JsonArray();
                    for (JsonElement e : list) {
                        if (e.getAsJsonObject().get("date").getAsString().equals(c.get("date"))) day.add(e);
                    }
                    JsonObject out = new JsonObject();
                    out.add("homework", day);
                    out.addProperty("notify_status", notifyStatus.getOrDefault(uid, 0));
                    out.addProperty("start_time", 0);
                    return dtReply(out);
                }
                case "POST": {
                    JsonObject body = JsonParser.parseString(c.body).getAsJsonObject();
                    String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                    for (JsonElement e : body.getAsJsonArray("list")) {
                        JsonObject h = e.getAsJsonObject();
                        h.addProperty("id", nextId++);
                        h.addProperty("date", today);
                        h.addProperty("status", 0);
                        h.addProperty("duration", 0);
                        h.add("type", typeOf(h.get("type").getAsInt()));
                        if (!h.has("comments")) h.add("comments", new JsonArray());
                        h.add("photos", new JsonArray());
                        list.add(h);
                    }
                    return dtReply(Map.of("is_merge", 0));
                }
                case "PUT": {
                    JsonObject body = JsonParser.parseString(c.body).getAsJsonObject();
                    JsonObject h = find(list, body.get("id").getAsString());
                    if (h == null) return Map.of("status", 0, "errmsg", "作业不存在");
                    for (String key : new String[]{"content", "subject", "suggest_duration", "comments"}) {
                        if (body.has(key)) h.add(key, body.get(key));
                    }
                    if (body.has("type")) h.add("type", typeOf(body.get("type").getAsInt()));
                    return dtReply(null);
                }
                case "DELETE": {
                    JsonObject h = find(list, c.get("id"));
                    if (h == null) return Map.of("status", 0, "errmsg", "作业不存在");
                    list.remove(h);
                    return dtReply(null);
                }
                default:
                    return 405;
            }
        });
    }

    private JsonObject typeOf(int id) {
        JsonObject type = byKey(data().getAsJsonArray("homework_types"), "id", String.valueOf(id));
        if (type == null) {
            type = new JsonObject();
            type.addProperty("id", id);
            type.addProperty("name", "");
        }
        return type;
    }

    /** The parent's check of a done homework: its comments and the checked status (3). */
    private Object aiCheck(ServerStandIn.Call c, String uid) {
        JsonObject body = JsonParser.parseString(c.body).getAsJsonObject();
        JsonObject h = find(aiHomework.computeIfAbsent(uid, u -> new JsonArray()), body.get("id").getAsString());
        if (h == null) return Map.of("status", 0, "errmsg", "作业不存在");
        h.addProperty("status", 3);
        if (body.has("comments")) h.add("comments", body.get("comments"));
        return dtReply(null);
    }

    /**
     * The AI service can't be had; this answers in its reply's form with one homework item per line of the parent's
     * text, its subject the one the line names (<recommended_basis> then <homework1>, <homework2>, ... each holding one
     * item's JSON).
     */
    private Object aiChat(ServerStandIn.Call c) {
        JsonObject body = JsonParser.parseString(c.body).getAsJsonObject();
        StringBuilder text = new StringBuilder("<recommended_basis>家长的要求</recommended_basis>");
        int order = 1;
        for (JsonElement e : body.getAsJsonArray("user_content")) {
            JsonObject part = e.getAsJsonObject();
            if (!"text".equals(part.get("type").getAsString())) continue;
            for (String line : part.get("text").getAsString().split("\n")) {
                if (line.trim().isEmpty()) continue;
                JsonObject item = new JsonObject();
                item.addProperty("homework_content", line.trim());
                item.addProperty("subject", line.contains("语文") ? 1 : line.contains("数学") ? 2 : line.contains("英语") ? 3 : 0);   // 0 综合
                item.addProperty("homework_type", 1);
                item.addProperty("estimated_time", 20);
                item.addProperty("homework_order", order);
                text.append("<homework").append(order).append('>').append(item).append("</homework").append(order).append('>');
                order++;
            }
        }
        Map<String, Object> message = Map.of("role", "assistant", "content", text.toString());
        return Map.of("status", 1, "errmsg", "success", "data", Map.of("choices", List.of(Map.of("message", message))));
    }
}
