// Part of the server stand-in (see ServerStandIn): the parenting articles a parent reads, approves, collects and
// shares, the activities a parent joins and the courses and open courses (books) a parent watches. The articles are
// the "hot_articles" list of server-data.json (each with its article_content), the activities, courses and books the
// "activities", "courses" and "books" of its "reports" section; views, shares, plays, each parent's approvals,
// collections (the collection list begins as the "collections" of the "mine" section) and activity entries are
// state in memory.
package com.dralatro.rbmanager.stub;

import com.dralatro.rbmanager.stub.ServerStandIn.Account;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.dralatro.rbmanager.stub.ServerStandIn.API;
import static com.dralatro.rbmanager.stub.ServerStandIn.fail;
import static com.dralatro.rbmanager.stub.ServerStandIn.ok;
import static com.dralatro.rbmanager.stub.ServerStandIn.tokenInvalid;

public final class ContentRoutes {

    private final ServerStandIn server;
    /** "approve" -> the "uid:article" pairs set. */
    private final Map<String, Set<String>> marks = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();   // "view:article" / "share:article"

    private ContentRoutes(ServerStandIn server) {
        this.server = server;
    }

    static ContentRoutes register(ServerStandIn s) {
        ContentRoutes r = new ContentRoutes(s);
        s.route(API, "/api/article_detail", r::detail);
        r.event("view_article_event", "view", null, true);
        r.event("share_article_event", "share", null, true);
        r.event("approve_article_event", null, "approve", true);
        r.event("disapprove_article_event", null, "approve", false);
        r.event("collect_article_event", null, "collect", true);
        r.event("discollect_article_event", null, "collect", false);
        String sr = "/api/study_report/";
        s.route(API, sr + "dt/month_outline", c -> r.lessons(c, l -> l.get("live_start").getAsString().startsWith(c.get("date")), "ouline"));
        s.route(API, sr + "dt/day_schedule", c -> r.lessons(c, l -> l.get("live_start").getAsString().startsWith(c.get("date")), "details"));
        s.route(API, sr + "dt/weekly_report", c -> r.lessons(c, l -> inWeek(l, c.get("endday")), "lesson_list"));
        s.route(API, sr + "dt/week_list", r::weekList);
        s.route(API, sr + "dt/lesson_report", r::lessonReport);
        s.route(API, sr + "ai", r::aiReport);
        s.route(API, "/api/article_types", c -> r.signed(c, r.types()));
        s.route(API, "/api/type_articles", c -> r.articles(c, true));
        for (String more : new String[]{"good", "hot", "recommend"}) s.route(API, "/api/more_daily_" + more + "_articles", c -> r.articles(c, false));
        s.route(API, "/api/more_home_hot_articles", c -> r.articles(c, false));
        s.route(API, "/api/daily_recommend_articles", c -> r.signed(c, Map.of("daily_good_articles", s.data("hot_articles").get("data"),
                "daily_recommend_article", r.titles(), "daily_hot_article", r.titles())));
        s.route(API, "/api/recommend_videos", c -> r.signed(c, s.data("reports").has("videos") ? s.data("reports").get("videos") : java.util.List.of()));
        s.route(API, "/api/activity_detail", r::activityDetail);
        s.route(API, "/api/join_history", r::joinHistory);
        s.route(API, "/api/join_activity", r::join);
        s.route(API, "/api/course_list", r::courseList);
        s.route(API, "/api/course_detail", r::courseDetail);
        r.courseEvent("collect_course_event", "course", true);
        r.courseEvent("cancel_collect_course_event", "course", false);
        r.courseEvent("share_course_event", null, true);
        s.route(API, "/api/open_course/course_detail", r::bookDetail);
        r.bookEvent("collect_event", true);
        r.bookEvent("cancel_collect_event", false);
        s.route(API, "/api/play_video_event", c -> {
            Account a = s.user(c);
            if (a == null) return tokenInvalid();
            a.did("video");
            synchronized (r) {
                r.counts.merge("play:" + c.get("video_id"), 1, Integer::sum);
            }
            return ok();
        });
        s.route(API, "/api/credit/add_user_score", c -> {   // credits for a shared year report
            Account a = s.user(c);
            if (a == null) return tokenInvalid();
            int score = Integer.parseInt(c.get("score"));
            if (!"27".equals(c.get("type")) || score <= 0 || score > 15) return fail(1, "学分类型错误");
            synchronized (s) {
                a.score += score;
            }
            return ok();
        });
        return r;
    }

    /** Whether this parent approved this article. */
    public synchronized boolean marked(String mark, int uid, String articleId) {
        return marks.computeIfAbsent(mark, k -> new HashSet<>()).contains(uid + ":" + articleId);
    }

    private JsonObject article(String id) {
        for (JsonElement e : server.data("hot_articles").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("article_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private synchronized Object detail(ServerStandIn.Call c) {
        Account a = server.user(c);
        if (a == null) return tokenInvalid();
        JsonObject art = article(c.get("article_id"));
        if (art == null) return fail(1, "文章不存在");
        Map<String, Object> m = ok();
        m.put("approve", marked("approve", a.uid, c.get("article_id")) ? 1 : 0);
        m.put("collect", collected(a, 1, c.get("article_id")) ? 1 : 0);
        m.put("data", Map.of("article_content", art.has("article_content") ? art.get("article_content").getAsString() : ""));
        return m;
    }

    // ---- the dual-teacher live lessons of a child (the "dt_lessons" of the "reports" section), by uid ----

    private java.util.List<JsonObject> lessonsOf(String uid) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        com.google.gson.JsonArray all = server.data("reports").getAsJsonArray("dt_lessons");
        if (all != null) for (JsonElement e : all) if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The child's lessons that pass the filter, under data.key (a month outline gives one entry per day). */
    private Object lessons(ServerStandIn.Call c, java.util.function.Predicate<JsonObject> filter, String key) {
        if (server.user(c) == null) return tokenInvalid();
        java.util.List<Object> list = new java.util.ArrayList<>();
        Set<String> days = new HashSet<>();
        for (JsonObject l : lessonsOf(c.get("uid"))) {
            if (!filter.test(l)) continue;
            String day = l.get("live_start").getAsString().substring(0, 10);
            if (!key.equals("ouline")) list.add(l);
            else if (days.add(day)) list.add(Map.of("date", day, "status", l.get("lesson_status").getAsInt()));
        }
        Map<String, Object> m = ok();
        m.put("data", Map.of(key, list));
        return m;
    }

    private static java.time.LocalDate day(JsonObject lesson) {
        return java.time.LocalDate.parse(lesson.get("live_start").getAsString().substring(0, 10));
    }

    /** Whether the lesson falls in the week (Monday to Sunday) that ends on endday. */
    private static boolean inWeek(JsonObject lesson, String endday) {
        java.time.LocalDate end = java.time.LocalDate.parse(endday);
        return !day(lesson).isAfter(end) && day(lesson).isAfter(end.minusDays(7));
    }

    /** The weeks that hold lessons, latest first. */
    private Object weekList(ServerStandIn.Call c) {
        if (server.user(c) == null) return tokenInvalid();
        java.util.TreeSet<java.time.LocalDate> ends = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        for (JsonObject l : lessonsOf(c.get("uid"))) ends.add(day(l).with(java.time.temporal.TemporalAdjusters.nextOrSame(java.time.DayOfWeek.SUNDAY)));
        java.util.List<Object> weeks = new java.util.ArrayList<>();
        java.time.format.DateTimeFormatter md = java.time.format.DateTimeFormatter.ofPattern("MM.dd");
        for (java.time.LocalDate end : ends) {
            weeks.add(Map.of("week_end", end.toString(), "week_comment", end.minusDays(6).format(md) + "-" + end.format(md)));
        }
        Map<String, Object> m = ok();
        m.put("data", weeks);
        return m;
    }

    private Object lessonReport(ServerStandIn.Call c) {
        if (server.user(c) == null) return tokenInvalid();
        for (JsonObject l : lessonsOf(c.get("uid"))) {
            if (!l.get("lesson_id").getAsString().equals(c.get("lessonid"))) continue;
            JsonObject report = l.has("report") ? l.getAsJsonObject("report").deepCopy() : new JsonObject();
            JsonObject info = new JsonObject();
            for (String k : new String[]{"lesson_id", "lesson_name", "course_title", "teacher"}) info.add(k, l.get(k));
            info.addProperty("live_date", l.get("live_start").getAsString());
            report.add("lesson_info", info);
            Map<String, Object> m = ok();
            m.put("data", report);
            return m;
        }
        return fail(1, "课程报告不存在");
    }

    /** The child's AI-course report of one period (report_type); errno 8000 when the child has none. */
    private Object aiReport(ServerStandIn.Call c) {
        if (server.user(c) == null) return tokenInvalid();
        com.google.gson.JsonArray all = server.data("reports").getAsJsonArray("ai");
        if (all != null) for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals(c.get("uid")) && o.get("report_type").getAsString().equals(c.get("report_type"))) {
                Map<String, Object> m = ok();
                m.put("data", Map.of("report", o.get("report")));
                return m;
            }
        }
        return fail(8000, "暂无报告");
    }

    /** data for a signed-in parent. */
    private Object signed(ServerStandIn.Call c, Object data) {
        if (server.user(c) == null) return tokenInvalid();
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    /** The article types, in the order the articles first name them. */
    private java.util.List<Object> types() {
        java.util.List<Object> out = new java.util.ArrayList<>();
        Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement e : server.data("hot_articles").getAsJsonArray("data")) {
            String t = e.getAsJsonObject().get("article_type").getAsString();
            if (seen.add(t)) out.add(Map.of("type_id", String.valueOf(seen.size()), "type_name", t, "type_cover", ""));
        }
        return out;
    }

    /** The articles as the day's recommended and hot lists give them (id, title). */
    private java.util.List<Object> titles() {
        java.util.List<Object> out = new java.util.ArrayList<>();
        for (JsonElement e : server.data("hot_articles").getAsJsonArray("data")) {
            JsonObject art = e.getAsJsonObject();
            out.add(Map.of("id", art.get("article_id").getAsInt(), "title", art.get("article_title").getAsString()));
        }
        return out;
    }

    /** One page (10) of the articles: of one type (type_id as article_types numbers them) as HotArticalsResponse rows,
     *  or all of them as the "more" lists' rows (id, title, created_at); page is the next page to ask for. */
    private Object articles(ServerStandIn.Call c, boolean ofType) {
        if (server.user(c) == null) return tokenInvalid();
        java.util.List<Object> types = types(), rows = new java.util.ArrayList<>();
        for (JsonElement e : server.data("hot_articles").getAsJsonArray("data")) {
            JsonObject art = e.getAsJsonObject();
            if (!ofType) {
                rows.add(Map.of("id", art.get("article_id").getAsInt(), "title", art.get("article_title").getAsString(),
                        "created_at", art.has("created_at") ? art.get("created_at").getAsString() : ""));
            } else if (types.contains(Map.of("type_id", c.get("type_id"), "type_name", art.get("article_type").getAsString(), "type_cover", ""))) {
                rows.add(art);
            }
        }
        return ServerStandIn.page(c, rows);
    }

    /** A counted event (count), a parent's mark set or cleared (mark, on), or the article put into the parent's
     *  collection list or taken out of it (mark "collect"). */
    private void event(String path, String count, String mark, boolean on) {
        server.route(API, "/api/" + path, c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            String id = c.get("article_id");
            JsonObject art = article(id);
            if (art == null) return fail(1, "文章不存在");
            synchronized (this) {
                if (count != null) a.did(count);   // an article read or shared: the day's credit task done
                if (count != null) counts.merge(count + ":" + id, 1, Integer::sum);
                else if (mark.equals("collect")) collect(a, on, 1, art.get("article_id").getAsInt(), art.get("article_title").getAsString(),
                        art.get("article_cover_url").getAsString(), 0, "", "");
                else if (on) marks.computeIfAbsent(mark, k -> new HashSet<>()).add(a.uid + ":" + id);
                else marks.computeIfAbsent(mark, k -> new HashSet<>()).remove(a.uid + ":" + id);
            }
            return ok();
        });
    }

    // ---- activities: one entry per parent and activity, reviewed by the organiser (status 0 in review, 1 refused, 2 passed) ----

    private final Map<String, Map<String, Object>> entries = new HashMap<>();   // "uid:tag_id" -> the entry

    private JsonObject listed(String list, String key, String id) {
        com.google.gson.JsonArray all = server.data("reports").getAsJsonArray(list);
        if (all != null) for (JsonElement e : all) if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The activity's page; status is the parent's entry status, -1 without one. */
    private synchronized Object activityDetail(ServerStandIn.Call c) {
        Account a = server.user(c);
        if (a == null) return tokenInvalid();
        JsonObject act = listed("activities", "tag_id", c.get("tag_id"));
        if (act == null) return fail(1, "活动不存在");
        Map<String, Object> entry = entries.get(a.uid + ":" + c.get("tag_id"));
        Map<String, Object> m = ok();
        m.put("status", entry == null ? -1 : entry.get("status"));
        m.put("data", act);
        return m;
    }

    /** The parent's entry, or no data when there is none. */
    private synchronized Object joinHistory(ServerStandIn.Call c) {
        Account a = server.user(c);
        if (a == null) return tokenInvalid();
        if (listed("activities", "tag_id", c.get("tag_id")) == null) return fail(1, "活动不存在");
        Map<String, Object> m = ok();
        m.put("data", entries.get(a.uid + ":" + c.get("tag_id")));
        return m;
    }

    /**
     * An entry of text and up to 6 pictures (the kept addresses in picture, new ones uploaded as parts). It is taken for
     * review (reply status -1) when the parent has none or the last was refused; else the reply holds the entry's status.
     */
    private synchronized Object join(ServerStandIn.Call c) {
        Account a = server.user(c);
        if (a == null) return tokenInvalid();
        JsonObject act = listed("activities", "tag_id", c.get("tag_id"));
        if (act == null) return fail(1, "活动不存在");
        if (!act.get("active").getAsBoolean()) return fail(1, "活动已结束");
        String key = a.uid + ":" + c.get("tag_id");
        Map<String, Object> m = ok();
        Map<String, Object> entry = entries.get(key);
        if (entry != null && (int) entry.get("status") != 1) {
            m.put("status", entry.get("status"));
            return m;
        }
        java.util.List<String> pictures = new java.util.ArrayList<>();
        for (String url : c.get("picture").split(";")) if (!url.isEmpty()) pictures.add(url);
        java.util.regex.Matcher part = java.util.regex.Pattern.compile("filename=\"([^\"]+)\"").matcher(c.body);
        while (part.find()) pictures.add("https://img.vendor.example/activity/" + c.get("tag_id") + "/" + a.uid + "/" + part.group(1));
        if (pictures.size() > 6) return fail(1, "最多上传6张图片");
        if (c.get("content").isEmpty() && pictures.isEmpty()) return fail(1, "请填写内容或上传图片");
        entry = new java.util.LinkedHashMap<>();
        entry.put("content", c.get("content"));
        entry.put("picture", String.join(";", pictures));
        entry.put("status", 0);
        entry.put("response", "");
        entries.put(key, entry);
        m.put("status", -1);
        return m;
    }

    // ---- courses: the "courses" of the "reports" section, each with its videos ----

    private static final int COURSE_PAGE = 10;

    /** One row per course, standing for its first video; page is the next page to ask for. */
    private synchronized Object courseList(ServerStandIn.Call c) {
        if (server.user(c) == null) return tokenInvalid();
        int page = c.get("page").isEmpty() ? 1 : Integer.parseInt(c.get("page"));
        com.google.gson.JsonArray all = server.data("reports").getAsJsonArray("courses");
        java.util.List<Object> rows = new java.util.ArrayList<>();
        for (int i = (page - 1) * COURSE_PAGE; all != null && i < Math.min(all.size(), page * COURSE_PAGE); i++) {
            JsonObject course = all.get(i).getAsJsonObject();
            JsonObject first = course.getAsJsonArray("videos").get(0).getAsJsonObject();
            Map<String, Object> row = new java.util.LinkedHashMap<>();
            row.put("course_id", course.get("course_id").getAsInt());
            row.put("title", course.get("title").getAsString());
            row.put("teacher", course.get("teacher").getAsString());
            row.put("cover_url", course.get("cover_url").getAsString());
            row.put("ali_vid", first.get("ali_vid").getAsString());
            row.put("video_id", first.get("video_id").getAsInt());
            row.put("video_title", first.get("video_title").getAsString());
            row.put("play", String.valueOf(plays(course)));
            row.put("collect", String.valueOf(collectors(2, course.get("course_id").getAsString())));
            rows.add(row);
        }
        Map<String, Object> m = ok();
        m.put("data", rows);
        m.put("page", page + 1);
        return m;
    }

    private synchronized Object courseDetail(ServerStandIn.Call c) {
        Account a = server.user(c);
        if (a == null) return tokenInvalid();
        JsonObject course = listed("courses", "course_id", c.get("course_id"));
        if (course == null) return fail(1, "课程不存在");
        com.google.gson.JsonArray videos = new com.google.gson.JsonArray();
        for (JsonElement e : course.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("video_play", counts.getOrDefault("play:" + v.get("video_id").getAsString(), 0));
            videos.add(v);
        }
        Map<String, Object> data = new java.util.LinkedHashMap<>();
        data.put("title", course.get("title").getAsString());
        data.put("description", course.get("description").getAsString());
        data.put("video_count", String.valueOf(videos.size()));
        data.put("course_play", plays(course));
        data.put("videos", videos);
        Map<String, Object> m = ok();
        m.put("collect", collected(a, 2, c.get("course_id")) ? 1 : 0);
        m.put("data", data);
        return m;
    }

    private int plays(JsonObject course) {
        int n = 0;
        for (JsonElement v : course.getAsJsonArray("videos")) n += counts.getOrDefault("play:" + v.getAsJsonObject().get("video_id").getAsString(), 0);
        return n;
    }

    /** How many parents' collection lists hold the row of this type and id. */
    private int collectors(int type, String id) {
        int n = 0;
        for (java.util.List<JsonElement> rows : collections.values()) if (rows.stream().anyMatch(row -> isRow(row, type, id))) n++;
        return n;
    }

    /** A course's share counted (mark null), or the course (its first video) put into the parent's collection list
     *  or taken out of it. */
    private void courseEvent(String path, String mark, boolean on) {
        server.route(API, "/api/" + path, c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            String id = c.get("course_id");
            JsonObject course = listed("courses", "course_id", id);
            if (course == null) return fail(1, "课程不存在");
            synchronized (this) {
                if (mark == null) a.did("share");
                if (mark == null) counts.merge("share_course:" + id, 1, Integer::sum);
                else {
                    JsonObject first = course.getAsJsonArray("videos").get(0).getAsJsonObject();
                    collect(a, on, 2, course.get("course_id").getAsInt(), course.get("title").getAsString(), course.get("cover_url").getAsString(),
                            first.get("video_id").getAsInt(), first.get("video_title").getAsString(), first.get("ali_vid").getAsString());
                }
            }
            return ok();
        });
    }

    // ---- open courses: the "books" of the "reports" section; a book is joined by the parents whose mobiles it lists ----

    /** Each parent's collection list (my_collect_articles), by uid. */
    private final Map<Integer, java.util.List<JsonElement>> collections = new HashMap<>();

    private java.util.List<JsonElement> collectionsOf(Account a) {
        return collections.computeIfAbsent(a.uid, k -> {
            java.util.List<JsonElement> rows = new java.util.ArrayList<>();
            server.data("mine").getAsJsonArray("collections").forEach(rows::add);
            return rows;
        });
    }

    /** The parent's collection list as it stands now. */
    public synchronized java.util.List<JsonElement> collections(Account a) {
        return new java.util.ArrayList<>(collectionsOf(a));
    }

    private static boolean isRow(JsonElement row, int type, String id) {
        return row.getAsJsonObject().get("type").getAsInt() == type && row.getAsJsonObject().get("id").getAsString().equals(id);
    }

    /** Whether the parent's collection list holds the row of this type (1 article, 2 course, 3 book) and id. */
    private synchronized boolean collected(Account a, int type, String id) {
        return collectionsOf(a).stream().anyMatch(row -> isRow(row, type, id));
    }

    /** The row put into the parent's collection list (on) or taken out of it, in MyCollectResponse's shape. */
    private synchronized void collect(Account a, boolean on, int type, int id, String title, String cover, int videoId, String videoTitle, String aliVid) {
        collectionsOf(a).removeIf(row -> isRow(row, type, String.valueOf(id)));
        if (on) collectionsOf(a).add(new com.google.gson.Gson().toJsonTree(Map.of("id", id, "type", type, "title", title,
                "cover_url", cover, "video_id", videoId, "video_title", videoTitle, "ali_vid", aliVid)));
    }

    /** The book's sections, whether this parent joined it and whether its collection list holds it. */
    private synchronized Object bookDetail(ServerStandIn.Call c) {
        Account a = server.user(c);
        if (a == null) return tokenInvalid();
        JsonObject book = listed("books", "book_id", c.get("book_id"));
        if (book == null) return fail(1, "课程不存在");
        Map<String, Object> data = new java.util.LinkedHashMap<>();
        data.put("book_name", book.get("book_name").getAsString());
        data.put("joined", book.getAsJsonArray("joined_mobiles").contains(new com.google.gson.JsonPrimitive(a.mobile)) ? 1 : 0);
        data.put("limit_duration", book.get("limit_duration").getAsInt());
        data.put("section", book.get("section"));
        Map<String, Object> m = ok();
        m.put("collect", collected(a, 3, c.get("book_id")) ? 1 : 0);
        for (String k : new String[]{"share_title", "share_desc", "share_url"}) m.put(k, book.get(k).getAsString());
        m.put("data", data);
        return m;
    }

    /** A book (source_type 3) put into the parent's collection list (on) or taken out of it. */
    private void bookEvent(String path, boolean on) {
        server.route(API, "/api/common/" + path, c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            JsonObject book = listed("books", "book_id", c.get("source_id"));
            if (!"3".equals(c.get("source_type")) || book == null) return fail(1, "课程不存在");
            collect(a, on, 3, book.get("book_id").getAsInt(), book.get("book_name").getAsString(), "", 0, "", "");
            return ok();
        });
    }
}
