// Part of the server stand-in (see ServerStandIn): the learning features a parent sets for the child's tablet and desk:
// morning/evening listening plans, AI course tasks and section reports, the AI file cloud, red-flower rewards, notes
// and voice messages, and the AI desk's settings and call set-up. Plans, tasks, files, flowers, notes and desk settings
// are state in memory (what a write sends is what a later read returns). The book catalogue, the AI course catalogue,
// the reward labels, the child's section reports and the desk's first settings come from the "study" section of
// server-data.json, which a run can edit.
package com.dralatro.rbmanager.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StudyRoutes {

    private static final String AI_FILE = "ai-file.vendor.example";
    private static final Pattern PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--",
            Pattern.DOTALL);

    private final ServerStandIn server;
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, List<Map<String, Object>>> plans = new LinkedHashMap<>();   // by imei
    private final Map<String, List<Map<String, Object>>> tasks = new LinkedHashMap<>();   // by child uid
    private final Map<String, List<Map<String, Object>>> files = new LinkedHashMap<>();   // by account uid
    private final Map<Object, Object> contents = new java.util.concurrent.ConcurrentHashMap<>();   // uploaded files by id
    private final Map<String, Map<String, Object>> flowers = new LinkedHashMap<>();       // by child uid
    private final Map<String, List<Map<String, Object>>> notes = new LinkedHashMap<>();   // by imei
    private final Map<String, Map<String, Object>> desk = new LinkedHashMap<>();          // by imei + kind
    private int nextId = 1;

    private StudyRoutes(ServerStandIn server) {
        this.server = server;
    }

    static StudyRoutes register(ServerStandIn s) {
        StudyRoutes r = new StudyRoutes(s);
        String api = ServerStandIn.API;
        String pc = "/api/parent_control/";
        // listening plans and their books
        s.route(api, pc + "get_listener_plan", c -> r.signedIn(c, a -> r.planList(c)));
        s.route(api, pc + "add_listener_plan", c -> r.signedIn(c, a -> r.addPlan(c)));
        s.route(api, pc + "update_listener_plan", c -> r.signedIn(c, a -> r.updatePlan(c)));
        s.route(api, pc + "delete_listener_plan", c -> r.signedIn(c, a -> r.deletePlans(c)));
        s.route(api, pc + "update_smart_listener", c -> r.signedIn(c, a -> ServerStandIn.ok()));
        s.route(api, pc + "get_book_section", c -> r.signedIn(c, a -> r.bookSection(c)));
        s.route(api, pc + "get_book_list", c -> r.signedIn(c, a -> r.bookList(c, "books", "is_end")));
        s.route(api, pc + "zwt/book_list", c -> r.signedIn(c, a -> r.bookList(c, "list", "is_end")));
        s.route(api, pc + "zwt/edition_names", c -> r.signedIn(c, a -> r.editionNames()));
        s.route(api, pc + "zwt/book_grouped", c -> r.signedIn(c, a -> r.bookGrouped(c)));
        s.route(api, pc + "zwt/book_section", c -> r.signedIn(c, a -> r.zwtSections(c)));
        // AI course: section reports and weekly tasks
        String sr = "/api/study_report/";
        s.route(api, sr + "ai_course_list", c -> r.signedIn(c, a -> r.page(c, r.study().getAsJsonArray("ai_reports"))));
        s.route(api, sr + "ai_course_subject", c -> r.signedIn(c, a -> r.list(r.study().get("ai_subjects"))));
        s.route(api, sr + "ai_course_grade", c -> r.signedIn(c, a -> r.list(r.study().get("ai_grades"))));
        s.route(api, sr + "ai_course_books", c -> r.signedIn(c, a -> r.aiBooks(c)));
        s.route(api, sr + "ai_course_task", c -> r.signedIn(c, a -> "POST".equals(c.method) ? r.saveTask(c) : r.list(r.tasksOf(c.get("uid")))));
        s.route(api, sr + "del_course_task", c -> r.signedIn(c, a -> r.remove(r.tasksOf(c.get("uid")), c.get("task_id"))));
        // AI file cloud
        s.route(AI_FILE, "/api/v1/files/upload/file", r::upload);
        s.route(AI_FILE, "/api/v1/files/by_parent/*", r::fileList);
        s.route(AI_FILE, "/api/v1/files/batch", r::deleteFiles);
        s.route(AI_FILE, "/api/v1/files", r::deleteFiles);
        s.route(AI_FILE, "/api/v1/files/*", r::rename);
        s.route(AI_FILE, "/files/*", c -> r.contents.getOrDefault(c.path.replaceAll(".*/(\\d+)-.*", "$1"), 404));   // an uploaded file at its address
        // red flowers
        s.route(api, pc + "sub_user", c -> r.signedIn(c, a -> r.subUsers(c)));
        s.route(api, pc + "get_flower_list", c -> r.signedIn(c, a -> r.list(r.flowersOf(c.get("uid")))));
        s.route(api, pc + "save_label_flower", c -> r.signedIn(c, a -> r.saveFlowers(c)));
        s.route(api, pc + "reduce_flowers", c -> r.signedIn(c, a -> r.reduceFlowers(c)));
        // notes and voice messages
        s.route(api, pc + "get_reminder", c -> r.signedIn(c, a -> r.page(c, r.gson.toJsonTree(r.notesOf(c.get("imei"))).getAsJsonArray())));
        s.route(api, pc + "empty_reminder", c -> r.signedIn(c, a -> {
            r.notesOf(c.get("imei")).clear();
            return ServerStandIn.ok();
        }));
        s.route(api, pc + "add_type_reminder", c -> r.signedIn(c, a -> r.addNote(c)));
        s.route(api, pc + "add_reminder", c -> r.signedIn(c, a -> r.addNote(c)));
        // AI desk settings and calls
        for (String kind : new String[]{"induction", "posture", "notify"}) {
            s.route(api, pc + "desk/get_" + kind + "_status", c -> r.signedIn(c, a -> r.list(r.deskOf(c.get("imei"), kind))));
            s.route(api, pc + "desk/set_" + kind + "_status", c -> r.signedIn(c, a -> r.setDesk(c, kind)));
        }
        s.route(api, pc + "desk/answer_list", c -> r.signedIn(c, a -> r.answerList(c)));
        s.route(api, pc + "desk/set_answer_status", c -> r.signedIn(c, a -> r.setAnswer(c)));
        s.route(api, pc + "desk/set_voice_limit", c -> r.signedIn(c, a -> r.setDesk(c, "voice_limit")));
        s.route(api, pc + "homework/parent_call_push", c -> r.signedIn(c, a -> ServerStandIn.ok()));
        s.route(api, pc + "homework/desk_call_push", c -> r.signedIn(c, a -> ServerStandIn.ok()));
        s.route(api, pc + "homework/get_sw_token", c -> r.signedIn(c, a -> {
            Map<String, Object> m = ServerStandIn.ok();
            m.put("data", Map.of("token", ServerStandIn.md5("sw" + c.get("channel_name") + a.uid)));
            return m;
        }));
        return r;
    }

    private interface Answer {
        Object on(ServerStandIn.Account a) throws Exception;
    }

    private Object signedIn(ServerStandIn.Call c, Answer answer) throws Exception {
        synchronized (server) {
            ServerStandIn.Account a = server.user(c);
            return a == null ? ServerStandIn.tokenInvalid() : answer.on(a);
        }
    }

    private JsonObject study() {
        return server.data("study");
    }

    private Map<String, Object> list(Object data) {
        Map<String, Object> m = ServerStandIn.ok();
        m.put("data", data);
        return m;
    }

    /** One page (offset, limit) of a list. */
    private Map<String, Object> page(ServerStandIn.Call c, JsonArray all) {
        JsonArray out = new JsonArray();
        int offset = num(c.get("offset"), 0), limit = num(c.get("limit"), 1000);
        for (int i = offset; all != null && i < all.size() && out.size() < limit; i++) out.add(all.get(i));
        return list(out);
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private Object json(String s) {
        try {
            return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return s;
        }
    }

    private Map<String, Object> remove(List<Map<String, Object>> list, String id) {
        list.removeIf(e -> String.valueOf(e.get("id")).equals(id));
        return ServerStandIn.ok();
    }

    // ---- listening plans ----

    private List<Map<String, Object>> plansOf(String imei) {
        return plans.computeIfAbsent(imei, k -> new ArrayList<>());
    }

    /** The new-version list (has_guoxue 20) shows the subject-20 plans, the older list all others. */
    private Object planList(ServerStandIn.Call c) {
        boolean newList = "20".equals(c.get("has_guoxue"));
        JsonArray shown = new JsonArray();
        for (Map<String, Object> p : plansOf(c.get("imei"))) {
            if ((num(String.valueOf(p.get("subject")), 0) == 20) == newList) shown.add(gson.toJsonTree(p));
        }
        Map<String, Object> m = page(c, shown);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", m.get("data"));
        data.put("smart_listener", 0);
        data.put("smart_tutor", study().has("smart_tutor") ? study().get("smart_tutor").getAsInt() : 0);
        data.put("support_junior_high", study().has("support_junior_high") ? study().get("support_junior_high").getAsInt() : 0);
        m.put("data", data);
        return m;
    }

    private void fill(Map<String, Object> plan, ServerStandIn.Call c) {
        for (String k : new String[]{"subject", "book_id", "start_time", "mode", "status"}) {
            if (!c.get(k).isEmpty()) plan.put(k, Long.parseLong(c.get(k)));
        }
        for (String k : new String[]{"book_name", "repeat_day"}) {
            if (c.params.containsKey(k)) plan.put(k, c.get(k));
        }
        if (c.params.containsKey("content")) plan.put("content", json(c.get("content")));
        if (c.params.containsKey("play")) plan.put("play", json(c.get("play")));
    }

    private Object addPlan(ServerStandIn.Call c) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("id", nextId++);
        plan.put("status", 1L);
        plan.put("from_mobile", 1);
        fill(plan, c);
        plansOf(c.get("imei")).add(plan);
        Map<String, Object> m = ServerStandIn.ok();
        m.put("data", Map.of("id", plan.get("id")));
        return m;
    }

    private Object updatePlan(ServerStandIn.Call c) {
        for (Map<String, Object> p : plansOf(c.get("imei"))) {
            if (String.valueOf(p.get("id")).equals(c.get("id"))) {
                fill(p, c);
                return ServerStandIn.ok();
            }
        }
        return ServerStandIn.fail(7030, "计划不存在");
    }

    private Object deletePlans(ServerStandIn.Call c) {
        List<String> ids = List.of(c.get("ids").split(","));
        plansOf(c.get("imei")).removeIf(p -> ids.contains(String.valueOf(p.get("id"))));
        return ServerStandIn.ok();
    }

    private JsonObject book(String id) {
        JsonArray books = study().getAsJsonArray("listen_books");
        for (int i = 0; books != null && i < books.size(); i++) {
            JsonObject b = books.get(i).getAsJsonObject();
            if (b.get("id").getAsString().equals(id)) return b;
        }
        return null;
    }

    private Object bookSection(ServerStandIn.Call c) {
        JsonObject b = book(c.get("book_id").isEmpty() ? c.get("id") : c.get("book_id"));
        if (b == null) return ServerStandIn.fail(7031, "书本不存在");
        JsonObject data = new JsonObject();
        for (String k : new String[]{"book_name", "edition_name", "grade", "file", "total_page"}) data.add(k, b.get(k.equals("book_name") ? "name" : k));
        data.add("children", b.get("sections"));
        return list(data);
    }

    /** Books of the catalogue that match the subject, grade and edition asked for, by page. */
    private Object bookList(ServerStandIn.Call c, String listKey, String endKey) {
        JsonArray all = study().getAsJsonArray("listen_books");
        List<Object> match = new ArrayList<>();
        for (int i = 0; all != null && i < all.size(); i++) {
            JsonObject b = all.get(i).getAsJsonObject();
            if (!c.get("subject").isEmpty() && !c.get("subject").equals(b.get("subject").getAsString())) continue;
            if (!c.get("grade").matches("0?") && !c.get("grade").equals(b.get("grade").getAsString())) continue;   // 0: all grades
            if (!c.get("press").isEmpty() && !c.get("press").equals(b.get("edition_name").getAsString())) continue;
            if (!c.get("source").isEmpty() && !c.get("source").equals(b.get("source").getAsString())) continue;
            match.add(b);
        }
        int size = num(c.get("page_size"), 10), page = Math.max(1, num(c.get("page"), 1));
        List<Object> shown = match.subList(Math.min(match.size(), (page - 1) * size), Math.min(match.size(), page * size));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(listKey, new ArrayList<>(shown));
        data.put(endKey, page * size >= match.size());
        return list(data);
    }

    private Object editionNames() {
        List<String> names = new ArrayList<>();
        JsonArray all = study().getAsJsonArray("listen_books");
        for (int i = 0; all != null && i < all.size(); i++) {
            String n = all.get(i).getAsJsonObject().get("edition_name").getAsString();
            if (!names.contains(n)) names.add(n);
        }
        return list(Map.of("list", names));
    }

    /** The five shelves of the book picker, keyed "1".."5" by the books' source, at most page_size books each. */
    private Object bookGrouped(ServerStandIn.Call c) {
        Map<String, List<Object>> bySource = new LinkedHashMap<>();
        for (int s = 1; s <= 5; s++) bySource.put(String.valueOf(s), new ArrayList<>());
        JsonArray all = study().getAsJsonArray("listen_books");
        for (int i = 0; all != null && i < all.size(); i++) {
            JsonObject b = all.get(i).getAsJsonObject();
            List<Object> shelf = bySource.get(b.get("source").getAsString());
            if (shelf != null && shelf.size() < num(c.get("page_size"), 5)) shelf.add(b);
        }
        return list(bySource);
    }

    private Object zwtSections(ServerStandIn.Call c) {
        JsonObject b = book(c.get("book_id"));
        if (b == null) return ServerStandIn.fail(7031, "书本不存在");
        List<Object> sections = new ArrayList<>();
        JsonArray units = b.getAsJsonArray("sections");
        for (int i = 0; i < units.size(); i++) {
            JsonObject u = units.get(i).getAsJsonObject();
            List<Object> children = new ArrayList<>();
            JsonArray ch = u.has("children") ? u.getAsJsonArray("children") : new JsonArray();
            for (int j = 0; j < ch.size(); j++) {
                JsonObject x = ch.get(j).getAsJsonObject();
                children.add(Map.of("index", j + 1, "section_id", x.get("id").getAsLong(), "section_name", x.get("name").getAsString(), "is_collected", false));
            }
            sections.add(Map.of("section_id", u.get("id").getAsLong(), "section_name", u.get("name").getAsString(), "children", children));
        }
        return list(Map.of("book_name", b.get("name").getAsString(), "sections", sections));
    }

    // ---- AI course ----

    private List<Map<String, Object>> tasksOf(String uid) {
        return tasks.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private Object aiBooks(ServerStandIn.Call c) {
        JsonArray all = study().getAsJsonArray("ai_books");
        JsonArray match = new JsonArray();
        for (int i = 0; all != null && i < all.size(); i++) {
            JsonObject b = all.get(i).getAsJsonObject();
            if (c.get("subject").equals(b.get("subject").getAsString()) && c.get("grade").equals(b.get("grade").getAsString())
                    && c.get("semester").equals(b.get("semester").getAsString())) match.add(b);
        }
        int size = num(c.get("page_size"), 10), page = Math.max(1, num(c.get("page"), 1));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(match.size(), page * size); i++) shown.add(match.get(i));
        return list(shown);
    }

    /** Adds a task, or changes the one whose id is sent; the book's names come from the catalogue. */
    private Object saveTask(ServerStandIn.Call c) {
        JsonObject book = null;
        JsonArray all = study().getAsJsonArray("ai_books");
        for (int i = 0; all != null && i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("book_id").getAsString().equals(c.get("book_id"))) book = all.get(i).getAsJsonObject();
        }
        if (book == null) return ServerStandIn.fail(7032, "请选择教材");
        Map<String, Object> task = null;
        for (Map<String, Object> t : tasksOf(c.get("uid"))) if (String.valueOf(t.get("id")).equals(c.get("id"))) task = t;
        if (task == null) {
            task = new LinkedHashMap<>();
            task.put("id", nextId++);
            tasksOf(c.get("uid")).add(task);
        }
        task.put("subject", book.get("subject").getAsInt());
        for (String k : new String[]{"book_id", "book_name", "edition_name", "cover"}) task.put(k, book.get(k).getAsString());
        task.put("week_day", c.get("week_day"));
        return ServerStandIn.ok();
    }

    // ---- AI file cloud ----

    private List<Map<String, Object>> filesOf(String uid) {
        return files.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** Each part of the multipart body: name, file name (or null) and text. */
    private static List<String[]> parts(String body) {
        List<String[]> out = new ArrayList<>();
        Matcher m = PART.matcher(body);
        while (m.find()) out.add(new String[]{m.group(1), m.group(2), m.group(3)});
        return out;
    }

    private Object upload(ServerStandIn.Call c) {
        if (c.get("uid").isEmpty() || c.get("sn").isEmpty()) return Map.of("status", 0, "errmsg", "参数错误");
        int added = 0;
        for (String[] p : parts(c.body)) {
            if (p[1] == null) continue;
            String name = p[1];
            boolean picture = name.matches("(?i).*\\.(jpe?g|png|gif|webp|bmp)$");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", String.valueOf(nextId++));
            f.put("file_name", name);
            f.put("file_type", picture ? "图片" : "文档");
            f.put("file_url", "https://" + AI_FILE + "/files/" + f.get("id") + "-" + name);
            contents.put(f.get("id"), p[2]);
            f.put("file_size", p[2].length());
            f.put("child_id", c.get("child_id"));
            filesOf(c.get("uid")).add(0, f);
            added++;
        }
        return added == 0 ? Map.of("status", 0, "errmsg", "请先选择要上传的文件") : Map.of("status", 1, "errmsg", "success");
    }

    private Object fileList(ServerStandIn.Call c) {
        String uid = c.path.substring(c.path.lastIndexOf('/') + 1);
        String type = c.get("file_type");
        JsonArray shown = new JsonArray();
        for (Map<String, Object> f : filesOf(uid)) {
            if (type.isEmpty() || type.equals("all") || type.equals(f.get("file_type"))) shown.add(gson.toJsonTree(f));
        }
        Map<String, Object> m = page(c, shown);
        return Map.of("status", 1, "errmsg", "success", "data", Map.of("files", m.get("data")));
    }

    /** DELETE …/files/batch with {"ids": [...]}, or DELETE …/files?id=…. */
    private Object deleteFiles(ServerStandIn.Call c) {
        List<String> ids = new ArrayList<>();
        if (!c.get("id").isEmpty()) ids.add(c.get("id"));
        if (!c.body.isEmpty()) {
            for (JsonElement e : gson.fromJson(c.body, JsonObject.class).getAsJsonArray("ids")) ids.add(e.getAsString());
        }
        int before = filesOf(c.get("uid")).size();
        filesOf(c.get("uid")).removeIf(f -> ids.contains(String.valueOf(f.get("id"))));
        return before == filesOf(c.get("uid")).size() ? Map.of("code", 404, "message", "文件不存在") : Map.of("code", 0, "message", "success");
    }

    private Object rename(ServerStandIn.Call c) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        String name = gson.fromJson(c.body, JsonObject.class).get("new_file_name").getAsString();
        for (Map<String, Object> f : filesOf(c.get("uid"))) {
            if (id.equals(f.get("id"))) {
                f.put("file_name", name);
                return Map.of("code", 0, "message", "success");
            }
        }
        return Map.of("code", 404, "message", "文件不存在");
    }

    // ---- red flowers ----

    /** The child the request names (uid) as its tablet reports it. */
    private Object subUsers(ServerStandIn.Call c) {
        List<Object> users = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : server.data("tablets").entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            if (!e.getKey().equals(c.get("imei")) && !t.get("uid").getAsString().equals(c.get("uid"))) continue;
            users.add(Map.of("suid", t.get("uid").getAsLong(), "nickname", t.get("real_name").getAsString(), "avatar", t.get("avatar").getAsString()));
        }
        return list(Map.of("result", users));
    }

    private Map<String, Object> flowersOf(String uid) {
        return flowers.computeIfAbsent(uid, k -> {
            JsonObject f = study().getAsJsonObject("flowers");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("max_flower", f == null ? 99 : f.get("max_flower").getAsInt());
            d.put("total_flower", 0);
            d.put("flower_label", f == null ? new ArrayList<>() : gson.fromJson(f.get("labels"), new TypeToken<List<Map<String, Object>>>() { }.getType()));
            return d;
        });
    }

    @SuppressWarnings("unchecked")
    private Object saveFlowers(ServerStandIn.Call c) {
        Map<String, Object> d = flowersOf(c.get("uid"));
        List<Map<String, Object>> labels = (List<Map<String, Object>>) d.get("flower_label");
        int total = 0;
        for (JsonElement e : gson.fromJson(c.get("label_list"), JsonArray.class)) {
            JsonObject x = e.getAsJsonObject();
            for (Map<String, Object> l : labels) {
                if (String.valueOf(l.get("label_id")).equals(x.get("label_id").getAsString())) {
                    l.put("owned", x.get("owned").getAsInt());
                }
            }
        }
        for (Map<String, Object> l : labels) total += ((Number) l.getOrDefault("owned", 0)).intValue();
        d.put("total_flower", total);
        return ServerStandIn.ok();
    }

    private Object reduceFlowers(ServerStandIn.Call c) {
        Map<String, Object> d = flowersOf(c.get("uid"));
        int total = (Integer) d.get("total_flower"), n = num(c.get("flower"), 0);
        if (n <= 0 || n > total) return ServerStandIn.fail(7033, "小红花数量不足");
        d.put("total_flower", total - n);
        return ServerStandIn.ok();
    }

    // ---- notes ----

    private List<Map<String, Object>> notesOf(String imei) {
        return notes.computeIfAbsent(imei, k -> new ArrayList<>());
    }

    /** A note to each device named in the imei part (several, comma-separated, for a group). */
    private Object addNote(ServerStandIn.Call c) {
        String imeis = c.get("imei");
        String[] file = null;
        for (String[] p : parts(new String(c.bytes, StandardCharsets.ISO_8859_1))) {   // byte for byte
            if (p[0].equals("imei")) imeis = p[2];
            else if (p[1] != null) file = p;
        }
        if (imeis.isEmpty()) return ServerStandIn.fail(7034, "请选择设备");
        String url = file == null ? "" : server.mine.serve("/reminder/" + nextId + "-" + file[1], file[2].getBytes(StandardCharsets.ISO_8859_1));
        for (String imei : imeis.split(",")) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", nextId++);
            n.put("imei", imei);
            n.put("title", c.get("title"));
            n.put("content", c.get("content"));
            n.put("type", num(c.get("type"), 0));
            n.put("file_url", url);
            n.put("duration", num(c.get("duration"), 0));
            n.put("status", 0);
            n.put("has_reply", 0);
            n.put("create_time", System.currentTimeMillis() / 1000);
            notesOf(imei).add(0, n);
        }
        Map<String, Object> m = ServerStandIn.ok();
        m.put("data", Map.of("file_url", url));
        return m;
    }

    // ---- AI desk ----

    private Map<String, Object> deskOf(String imei, String kind) {
        return desk.computeIfAbsent(imei + "/" + kind, k -> {
            JsonObject d = study().getAsJsonObject("desk");
            Map<String, Object> m = d != null && d.has(kind) ? gson.fromJson(d.get(kind), new TypeToken<Map<String, Object>>() { }.getType()) : new LinkedHashMap<>();
            m.put("imei", imei);
            return m;
        });
    }

    private Object setDesk(ServerStandIn.Call c, String kind) {
        Map<String, Object> m = deskOf(c.get("imei"), kind);
        c.params.forEach((k, v) -> {
            if (!k.equals("sn") && !k.equals("token") && !k.equals("imei")) m.put(k, num(v, 0));
        });
        return ServerStandIn.ok();
    }

    @SuppressWarnings("unchecked")
    private Object answerList(ServerStandIn.Call c) {
        Map<String, Object> apps = deskOf(c.get("imei"), "answer_apps");
        Map<String, Object> m = list(apps.getOrDefault("list", new ArrayList<>()));
        Map<String, Object> limit = new LinkedHashMap<>(deskOf(c.get("imei"), "voice_limit"));
        limit.remove("imei");
        m.put("voice_limit", limit);
        return m;
    }

    @SuppressWarnings("unchecked")
    private Object setAnswer(ServerStandIn.Call c) {
        for (Map<String, Object> app : (List<Map<String, Object>>) deskOf(c.get("imei"), "answer_apps").getOrDefault("list", new ArrayList<>())) {
            if (c.get("pack_name").equals(app.get("pack_name"))) app.put("status", num(c.get("status"), 0));
        }
        return ServerStandIn.ok();
    }
}
