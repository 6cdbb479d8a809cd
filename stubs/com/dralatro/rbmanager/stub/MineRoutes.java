// Part of the server stand-in (see ServerStandIn): the endpoints of the Mine tab's jobs (profile, credits and
// sign-in, messages, help and feedback, password change) and the app-update server (appstore.example) with the
// APK it offers. State in memory per account; system messages, help questions, the agreement versions and the
// published release come from server-data.json.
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

    private final ServerStandIn server;
    private final Map<Integer, Set<String>> signDays = new LinkedHashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    private MineRoutes(ServerStandIn server) {
        this.server = server;
    }

    static void register(ServerStandIn server) {
        new MineRoutes(server).routes();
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
                if (c.body.contains("name=\"avatar\"")) a.avatar = "/avatar/" + a.uid + ".jpg";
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
                if (first) a.score += SIGN_SCORE;
                m.put("score", first ? SIGN_SCORE : 0);
            }
            return m;
        });
        server.route(API, "/api/my_sign_history", c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> m = ok();
            List<Boolean> days = new ArrayList<>();
            Set<String> signed = signDays.getOrDefault(a.uid, new HashSet<>());
            LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
            for (int i = 0; i < 7; i++) days.add(signed.contains(monday.plusDays(i).toString()));
            m.put("days", days);
            m.put("daily_mark", signed.contains(LocalDate.now().toString()) ? 1 : 0);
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
                m.put("status", "ok");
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
    }

    /** The release the store publishes (the "release" entry of the data file, which a run can change). */
    private JsonObject release() {
        JsonObject d = server.data("mine");
        return d.has("release") ? d.getAsJsonObject("release") : new JsonObject();
    }

    private static byte[] apk(JsonObject release) {
        return ("APK of the server stand-in, version " + release.get("verName")).getBytes(StandardCharsets.UTF_8);
    }

    /** One page (10 items) of a list from the data file. */
    private Object page(ServerStandIn.Call c, String section) {
        @SuppressWarnings("unchecked")
        List<Object> all = (List<Object>) list(section);
        int page = c.get("page").isEmpty() ? 1 : Integer.parseInt(c.get("page"));
        Map<String, Object> m = ok();
        m.put("page", page);
        m.put("data", all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)));
        return m;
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
