// Part of the server stand-in (see ServerStandIn): the endpoints of the Mine tab's jobs (profile, credits and
// sign-in, messages, help and feedback, password change, daily check-in and its files) and the app-update server
// (appstore.example) with the APK it offers. State in memory per account; system messages, help questions, the
// agreement versions and the published release come from server-data.json.
package com.dralatro.rbmanager.stub;

import com.dralatro.rbmanager.stub.ServerStandIn.Account;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dralatro.rbmanager.stub.ServerStandIn.API;
import static com.dralatro.rbmanager.stub.ServerStandIn.ACCOUNT;
import static com.dralatro.rbmanager.stub.ServerStandIn.fail;
import static com.dralatro.rbmanager.stub.ServerStandIn.md5;
import static com.dralatro.rbmanager.stub.ServerStandIn.ok;
import static com.dralatro.rbmanager.stub.ServerStandIn.tokenInvalid;

final class MineRoutes {

    static final String STORE = "appstore.example";
    private static final int SIGN_SCORE = 5;
    private static final int TRANSFER_RATE = 10;
    private static final int CONSUMMATE_SCORE = 20;

    private final ServerStandIn server;
    private final Map<Integer, Set<String>> signDays = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<Integer, List<Map<String, Object>>> credits = new LinkedHashMap<>();
    private final Set<Integer> consummated = new HashSet<>();
    private final Map<Integer, Map<String, Map<String, Object>>> marks = new LinkedHashMap<>();   // uid -> day -> mark
    private final Map<String, byte[]> files = new LinkedHashMap<>();   // path on this server -> a check-in's file, an avatar, an upload

    private MineRoutes(ServerStandIn server) {
        this.server = server;
    }

    static MineRoutes register(ServerStandIn server) {
        MineRoutes routes = new MineRoutes(server);
        routes.routes();
        return routes;
    }

    /** Keeps a file sent to this server byte for byte under this path; answers its full address on this server's own base. */
    String serve(String path, byte[] file) {
        synchronized (server) {
            files.put(path, file);
        }
        return System.getProperty("rbmanager.server") + path;
    }

    private Object list(String section) {
        JsonObject d = server.data("mine");
        return d.has(section) ? new Gson().fromJson(d.get(section), List.class) : new ArrayList<>();
    }

    private void routes() {
        server.route(API, "/api/parent/update_account_info", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            synchronized (server) {
                a.realname = c.get("name");
                a.gender = c.get("gender");
                a.sign = c.get("introduce");
                if (c.body.contains("name=\"avatar\"")) {   // kept byte for byte, served from this server's own base
                    a.avatar = serve("/avatar/" + a.uid + ".jpg", PrintRoutes.parts(new String(c.bytes, StandardCharsets.ISO_8859_1))
                            .get("avatar").getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            Map<String, Object> m = ok();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("avatar", a.avatar);
            m.put("data", d);
            return m;
        });
        server.route(API, "/api/fetch_message", c -> page(c, "messages"));
        server.route(API, "/api/get_user_message", c -> server.user(c) == null ? tokenInvalid() : page(c, "user_messages_type" + c.get("type")));
        server.route(API, "/api/help_center", c -> page(c, "help"));
        server.route(API, "/api/agreement_update", c -> {
            Map<String, Object> m = ok();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list("agreements"));
            m.put("data", d);
            return m;
        });
        server.route(API, "/api/feedback_question", c -> {
            if (server.user(c) == null) return tokenInvalid();
            if (c.get("question").trim().isEmpty()) return fail(7030, "问题不能为空");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("phone", c.get("phone"));
            f.put("question", c.get("question"));
            synchronized (feedback) {
                feedback.add(f);
            }
            return ok();
        });
        server.route(API, "/api/my_sign", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> m = ok();
            synchronized (server) {
                boolean first = signDays.computeIfAbsent(a.uid, k -> new HashSet<>()).add(LocalDate.now().toString());
                if (first) {
                    a.score += SIGN_SCORE;
                    credit(a, SIGN_SCORE, "每日签到", "");
                }
                m.put("score", first ? SIGN_SCORE : 0);
            }
            return m;
        });
        server.route(API, "/api/my_sign_history", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> m = ok();
            List<Integer> days = new ArrayList<>();   // today first, then the six days before
            Set<String> signed = signDays.getOrDefault(a.uid, new HashSet<>());
            for (int i = 0; i < 7; i++) days.add(signed.contains(LocalDate.now().minusDays(i).toString()) ? 1 : 0);
            m.put("days", days);
            synchronized (server) {   // each task 1 while open, 0 once done today (the check-in, an article read or shared, a video)
                m.put("daily_mark", marks.getOrDefault(a.uid, Map.of()).containsKey(LocalDate.now().toString()) ? 0 : 1);
            }
            for (String task : new String[]{"view", "share", "video"}) m.put(task, a.open(task));
            m.put("consummate", a.realname.isEmpty() ? 0 : 1);
            return m;
        });
        server.route(ACCOUNT, "/member/chpwd", c -> {
            synchronized (server) {
                Account a = bySn(c.get("sn"));
                if (a == null) return fail(7200, "access_token invalid");
                if (!a.passwordMd5.equalsIgnoreCase(c.get("oldpassword"))) return fail(7005, "原密码错误");
                a.passwordMd5 = c.get("password");
                Map<String, Object> m = ok();
                m.put("status", "success");
                return m;
            }
        });
        server.route(STORE, "/update", c -> {
            JsonObject release = release();
            if (!c.get("pkg").equals(release.has("pkg") ? release.get("pkg").getAsString() : "")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("errorcode", 1);
                return m;
            }
            if (Integer.parseInt(c.get("version")) >= release.get("versionCode").getAsInt()) return 304;
            JsonObject m = release.deepCopy();
            m.addProperty("file", "http://" + STORE + "/apk/" + c.get("pkg") + ".apk");
            m.addProperty("md5", md5Bytes(apk(release)));
            return m;
        });
        server.route(STORE, "/apk/com.dralatro.rbmanager.apk", c -> apk(release()));
        accountRoutes();
        creditRoutes();
        dakaRoutes();
    }

    /** Account security: unbind WeChat or CTDID, change the mobile, cancel the account (each behind an SMS code); identity. */
    private void accountRoutes() {
        server.route(ACCOUNT, "/wx/unregister", c -> coded(c, plain(c, "mobile"), a -> a.unionid = ""));
        server.route(ACCOUNT, "/ctdid/unregister", c -> coded(c, plain(c, "mobile"), a -> a.ctdidPid = ""));
        server.route(ACCOUNT, "/mobile/rebind", c -> {
            String to = plain(c, "newmobile");
            // answered as ChangeMobileResponse: the account's new mobile, which is also its user name
            return coded(c, to, a -> server.moveAccount(a.mobile, to), Map.of("status", "success", "mobile", to, "username", to));
        });
        ServerStandIn.Route unregister = c -> coded(c, plain(c, "mobile"), a -> server.moveAccount(a.mobile, null));
        server.route(API, "/api/mobile_unregister", unregister);
        server.route(API, "/api/crypto/mobile_unregister", unregister);
        server.route(API, "/api/parent/identity_verify", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            if (c.get("name").trim().isEmpty() || !c.get("id_card").matches("\\d{17}[\\dXx]")) return fail(7040, "身份信息有误");
            a.isAuth = 1;
            return ok();
        });
        server.route(API, "/api/my_collect_articles", c -> server.user(c) == null ? tokenInvalid()
                : ServerStandIn.page(c, server.content.collections(server.user(c))));
        server.route(API, "/api/my_comments", c -> server.user(c) == null ? tokenInvalid() : page(c, "comments"));
    }

    /** Checks the SMS code sent to codeMobile, then changes the account that the mobile field names. */
    private Object coded(ServerStandIn.Call c, String codeMobile, java.util.function.Consumer<Account> change) throws Exception {
        return coded(c, codeMobile, change, Map.of());
    }

    private Object coded(ServerStandIn.Call c, String codeMobile, java.util.function.Consumer<Account> change, Map<String, Object> done) throws Exception {
        Object reply;
        synchronized (server) {
            reply = server.checkCode(codeMobile, c);
            Account a = server.account(plain(c, "mobile"));
            if (reply == null && a == null) reply = fail(7003, "该手机号未注册");
            if (reply == null) {
                change.accept(a);
                Map<String, Object> m = ok();
                m.putAll(done);
                reply = m;
            }
        }
        return "1".equals(c.get("encrypt")) ? ServerStandIn.sealed(reply) : reply;
    }

    /** Credits: the record of each account's changes, giving credits to a member of a bound tablet at the transfer rate. */
    private void creditRoutes() {
        server.route(API, "/api/credit/transfer_rule", c -> data("content", server.data("mine").get("transfer_rule").getAsString()));
        server.route(API, "/api/credit/receiver_list", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("proportion", TRANSFER_RATE);
            List<Map<String, Object>> receivers = new ArrayList<>();
            for (Map<String, Object> dev : a.devices) {
                Map<String, Object> r = new LinkedHashMap<>(dev);
                r.put("uid", String.valueOf(dev.getOrDefault("uid", "")));
                r.put("is_vip", 1);   // every bound child may receive credits
                receivers.add(r);
            }
            d.put("receiver_list", receivers);
            Map<String, Object> m = ok();
            m.put("data", d);
            return m;
        });
        server.route(API, "/api/credit/give_score", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            int score = Integer.parseInt(c.get("score"));
            // one credit for the member for each TRANSFER_RATE points given; the giver pays those whole units
            int credit = score / TRANSFER_RATE;
            synchronized (server) {
                if (credit <= 0 || score > a.score) return fail(7050, "学分不足");
                String name = null;
                for (Map<String, Object> dev : a.devices) {
                    if (String.valueOf(dev.get("uid")).equals(c.get("receiver_uid"))) name = String.valueOf(dev.get("real_name"));
                }
                if (name == null) return fail(7051, "接收者不存在");
                a.score -= credit * TRANSFER_RATE;
                credit(a, -credit * TRANSFER_RATE, "赠送学分给" + name, name);
            }
            return data("credit", credit);
        });
        server.route(API, "/api/consummate", c -> {   // a completed profile earns its credits once
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> m = ok();
            synchronized (server) {
                boolean first = !a.realname.isEmpty() && consummated.add(a.uid);
                if (first) {
                    a.score += CONSUMMATE_SCORE;
                    credit(a, CONSUMMATE_SCORE, "完善个人信息", "");
                }
                m.put("score", first ? CONSUMMATE_SCORE : 0);
            }
            return m;
        });
        server.route(API, "/api/credit/detail_list", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> m = ok();
            List<Map<String, Object>> all = credits.getOrDefault(a.uid, new ArrayList<>());
            int from = c.get("offset").isEmpty() ? 0 : Integer.parseInt(c.get("offset"));
            int limit = c.get("limit").isEmpty() ? 10 : Integer.parseInt(c.get("limit"));
            synchronized (server) {
                m.put("data", Map.of("detail_list", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())))));
            }
            return m;
        });
    }

    /** One row of the account's credit record, as ScordDetailedListResponse reads it (create_time in seconds). */
    private void credit(Account a, int change, String content, String receiver) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("score", change);
        e.put("receiver", receiver);
        e.put("type", receiver.isEmpty() ? 0 : 1);
        e.put("content", content);
        e.put("create_time", System.currentTimeMillis() / 1000);
        credits.computeIfAbsent(a.uid, k -> new ArrayList<>()).add(0, e);
    }

    /** Daily check-in: one mark a day per account, the streak, the month's calendar; the event square's list. */
    private void dakaRoutes() {
        server.route(API, "/api/get_day_mark", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> d = new LinkedHashMap<>();
            synchronized (server) {
                d.put("continue_day", streak(a));
                d.put("user_count", String.valueOf(marks.values().stream().filter(m -> m.containsKey(LocalDate.now().toString())).count()));
                d.put("detail", marks.getOrDefault(a.uid, new LinkedHashMap<>()).get(c.get("date")));
            }
            Map<String, Object> m = ok();
            m.put("data", d);
            return m;
        });
        server.route(API, "/api/add_daily_mark", c -> {
            Account a = server.user(withParts(c));
            if (a == null) return tokenInvalid();
            Map<String, Object> mark = new LinkedHashMap<>();
            String today = LocalDate.now().toString();
            mark.put("title", c.get("title"));
            mark.put("content", c.get("content"));
            mark.put("type", "1".equals(c.get("type")) ? 1 : 0);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(c.body);
            String path = "/daka/" + a.uid + "-" + today + "-" + (file.find() ? file.group(1) : "");   // the name sent, with its extension
            mark.put("file", System.getProperty("rbmanager.server") + path);   // served from this server's own base
            mark.put("created_at", today + " 08:00:00");
            Map<String, Object> d = new LinkedHashMap<>();
            synchronized (server) {
                marks.computeIfAbsent(a.uid, k -> new LinkedHashMap<>()).put(today, mark);
                files.put(java.net.URI.create(path).getPath(), PrintRoutes.parts(new String(c.bytes, StandardCharsets.ISO_8859_1))
                        .getOrDefault("file", "").getBytes(StandardCharsets.ISO_8859_1));   // byte for byte
                d.put("content", mark.get("content"));
                d.put("date", today);
                d.put("file_type", mark.get("type"));
                d.put("file_url", mark.get("file"));
                d.put("total_day", marks.get(a.uid).size());
                d.put("total_duration", 0);
            }
            Map<String, Object> m = ok();
            m.put("data", d);
            return m;
        });
        for (String dir : new String[]{"/daka/*", "/avatar/*", "/repair/files/*", "/homework/*", "/reminder/*"}) server.route("127.0.0.1", dir, c -> {
            synchronized (server) {
                return files.containsKey(c.path) ? files.get(c.path) : (Object) 404;   // kept under the decoded path its address asks for
            }
        });
        server.route(API, "/api/get_month_mark", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> d = new LinkedHashMap<>();
            List<Map<String, Object>> outline = new ArrayList<>();
            synchronized (server) {
                Map<String, Map<String, Object>> mine = marks.getOrDefault(a.uid, new LinkedHashMap<>());
                for (String day : mine.keySet()) {
                    if (day.startsWith(c.get("date"))) outline.add(new LinkedHashMap<>(Map.of("date", day, "status", 1)));
                }
                d.put("continue_day", streak(a));
                d.put("total_day", mine.size());
            }
            d.put("total_duration", 0);
            d.put("outline", outline);
            d.put("activity", Map.of("enabled", 0, "goals", new ArrayList<>(), "progress", 0));
            Map<String, Object> m = ok();
            m.put("data", d);
            return m;
        });
        // the check-in event a parent joins on its web page: none runs (get_month_mark says so), so the parent has none
        server.route(API, "/api/get_user_activity", c -> server.user(c) == null ? tokenInvalid() : data("activity", null));
        server.route(API, "/api/get_mark_template", c -> {
            Map<String, Object> m = ok();
            m.put("data", list("mark_templates"));
            return m;
        });
        server.route(API, "/api/activity_square/get_activity", c -> {
            if (server.user(c) == null) return tokenInvalid();
            Map<String, Object> m = ok();
            List<Object> asked = new ArrayList<>();   // the events of the statuses asked for (e.g. "2,3")
            for (Object e : (List<?>) list("events")) {
                if (List.of(c.get("status").split(",")).contains(String.valueOf(((Number) ((Map<?, ?>) e).get("status")).intValue()))) asked.add(e);
            }
            m.put("data", asked);
            return m;
        });
    }

    /** Days marked in a row, up to today (or up to yesterday while today has no mark yet). */
    private int streak(Account a) {
        Map<String, Map<String, Object>> mine = marks.getOrDefault(a.uid, new LinkedHashMap<>());
        LocalDate day = LocalDate.now();
        if (!mine.containsKey(day.toString())) day = day.minusDays(1);
        int n = 0;
        while (mine.containsKey(day.minusDays(n).toString())) n++;
        return n;
    }

    /** The fields of a multipart body (as sent with @PartMap) added to the call's params. */
    private static ServerStandIn.Call withParts(ServerStandIn.Call c) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"(?:\\r\\n[^\\r]*)*?\\r\\n\\r\\n(.*?)\\r\\n--", java.util.regex.Pattern.DOTALL).matcher(c.body);
        while (m.find()) c.params.putIfAbsent(m.group(1), m.group(2));
        return c;
    }

    private static Map<String, Object> data(String key, Object value) {
        Map<String, Object> m = ok();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(key, value);
        m.put("data", d);
        return m;
    }

    private static String plain(ServerStandIn.Call c, String key) throws Exception {
        return ServerStandIn.plain(c, key);
    }

    /** The release the store publishes (the "release" entry of the data file, which a run can change). */
    private JsonObject release() {
        JsonObject d = server.data("mine");
        return d.has("release") ? d.getAsJsonObject("release") : new JsonObject();
    }

    /**
     * The bytes offered as the APK are a short UTF-8 text naming the release's verName, not an
     * Android package. The md5 that /update reports is computed over this same text, so it always
     * matches what /apk serves.
     */
    private static byte[] apk(JsonObject release) {
        return ("APK of the server stand-in, version " + release.get("verName")).getBytes(StandardCharsets.UTF_8);
    }

    /** One page (10 items) of a list from the data file. */
    private Object page(ServerStandIn.Call c, String section) {
        return ServerStandIn.page(c, (List<?>) list(section));
    }

    /** The account a request signed with its token names: sn = uid8 + timestamp + md5(timestamp + key + token) + package. */
    private Account bySn(String sn) {
        if (sn.length() < 8 + 32 + 22) return null;
        int uid = Integer.parseInt(sn.substring(0, 8));
        String timestamp = sn.substring(8, sn.length() - 22 - 32);
        String sign = sn.substring(sn.length() - 22 - 32, sn.length() - 22);
        for (Account a : server.accounts()) {
            if (a.uid == uid && !a.token.isEmpty() && sign.equals(md5(timestamp + "YOUR_SN_KEY" + a.token))) return a;
        }
        return null;
    }

    private static String md5Bytes(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
