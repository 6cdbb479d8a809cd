// Stand-in for the vendor's servers (api-super.vendor.example, account.vendor.example and the other hosts the app
// names). They manage other machines (the child's tablet, desk and printer) and can't be had, so this is a plain
// replacement, not a rebuild: one small HTTP server on 127.0.0.1 that answers the endpoints the app's jobs call, in
// the shape the app parses, with state in memory (what a write sends is what a later read returns). What only a
// child's device would report comes from server-data.json beside this file, which a run can edit.
// start() sets the system property rbmanager.server, which points every host the app names at this server; the
// original host arrives in the X-Original-Host (or Host) header, so routes are keyed by host + path.
package com.dralatro.rbmanager.stub;

import com.dralatro.rbmanager.util.AESUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.spec.IvParameterSpec;

public class ServerStandIn {

    public static final String API = "api-super.vendor.example";
    public static final String ACCOUNT = "account.vendor.example";
    /** The data file; the system property rbmanager.serverData names another one. */
    public static final String DATA_FILE = "stubs/com/dralatro/rbmanager/stub/server-data.json";
    private static final long TOKEN_LIFE = 30L * 24 * 3600;

    /** One request as the server received it: query and form fields together in params. */
    public static final class Call {
        public final String method, host, path, body;
        public final Map<String, String> params;
        /** The body as its bytes came (body is them read as UTF-8), for a file sent in it. */
        public final byte[] bytes;

        Call(String method, String host, String path, Map<String, String> params, byte[] bytes) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        @Override
        public String toString() {
            return method + " " + host + path + " " + params;
        }
    }

    /** Answers one call: a Map or bean is sent as JSON, a String or byte[] as it is, an Integer as a bare status. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** A parent's account. */
    public static final class Account {
        public int uid;
        public String mobile, passwordMd5 = "", unionid = "", ctdidPid = "", realname = "", token = "";
        public String gender = "0", sign = "", avatar = "";
        public long expire;
        public int score, level = 1, isAuth;
        public long useTime;
        public final List<Map<String, Object>> devices = new ArrayList<>();
        /** The credit tasks (view, share, video) done through the app's calls, as "task@day". */
        public final java.util.Set<String> tasksDone = Collections.synchronizedSet(new java.util.HashSet<>());

        public void did(String task) {
            tasksDone.add(task + "@" + java.time.LocalDate.now());
        }

        /** 1 while today's task is still open, 0 once done (as the credit tasks read it). */
        public int open(String task) {
            return tasksDone.contains(task + "@" + java.time.LocalDate.now()) ? 0 : 1;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Account> accounts = new LinkedHashMap<>();   // by mobile
    private final Map<String, String> smsCodes = new HashMap<>();           // mobile -> last code sent
    private final Map<String, String> serials = new HashMap<>();            // mobile -> serial of that code
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private int nextUid = 10001;
    private HttpServer http;
    /** The repair service (RepairRoutes): its repair center and payment provider steps, for tests. */
    public final RepairRoutes repair;
    /** The tablet-control rules parents set (TabletRoutes), per imei, for tests. */
    public final TabletRoutes tabletControl;
    /** The parenting articles and what parents did with them (ContentRoutes), for tests. */
    public final ContentRoutes content;
    /** The printing cloud (PrintRoutes): bound printers, print tasks and uploads, for tests. */
    public final PrintRoutes print;
    /** The app store (StoreRoutes): install commands sent to each tablet, for tests. */
    public final StoreRoutes store;
    /** The Mine tab's routes (MineRoutes), which keep and serve the files sent to this server. */
    final MineRoutes mine;

    public ServerStandIn() {
        data = loadData();
        accountRoutes();
        startRoutes();
        store = StoreRoutes.install(this);
        contentRoutes();
        DeviceRoutes.register(this);
        repair = RepairRoutes.register(this);
        mine = MineRoutes.register(this);
        StudyRoutes.register(this);
        TabletExtrasRoutes.register(this);
        HomeworkRoutes.register(this);
        print = PrintRoutes.register(this);
        tabletControl = new TabletRoutes(this);
        content = ContentRoutes.register(this);
    }

    /** Adds or replaces the answer for host + path (path as the app sends it, e.g. "/api/mobile_login"; a last segment "*" takes any id);
     *  returns the answer it replaced, or null. */
    public Route route(String host, String path, Route route) {
        return routes.put(host + path, route);
    }

    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "server-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("rbmanager.server", base);
        return base;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        System.clearProperty("rbmanager.server");
    }

    // ---- what a user or a server log would show (read by tests and by the start command) ----

    /** The code last sent by SMS to this mobile, as the user reads it on the phone; null if none was sent. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Every call received, oldest first. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The calls received on this path, oldest first. */
    public List<Call> calls(String path) {
        List<Call> out = new ArrayList<>();
        synchronized (calls) {
            for (Call c : calls) if (c.path.equals(path)) out.add(c);
        }
        return out;
    }

    public synchronized Account account(String mobile) {
        return accounts.get(mobile);
    }

    synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** An account that signed up earlier (with this password, MD5 as the app sends it); returns its login reply. */
    public synchronized Map<String, Object> addAccount(String mobile, String passwordMd5) {
        Account a = accountFor(mobile);
        a.passwordMd5 = passwordMd5;
        return signIn(a, 1);
    }

    /** Moves an account to another mobile, or drops it (to == null, a cancelled account). */
    synchronized void moveAccount(String from, String to) {
        Account a = accounts.remove(from);
        if (a == null || to == null) return;
        a.mobile = to;
        accounts.put(to, a);
    }

    /** The server drops this token (signed in elsewhere, or revoked): its next use gets errno 8002. */
    public synchronized void revoke(String token) {
        for (Account a : accounts.values()) if (a.token.equals(token)) a.token = "";
    }

    // ---- helpers for routes ----

    public static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errno", 0);
        m.put("errmsg", "success");
        return m;
    }

    /** One page (10 items) of a list, the page the call asks for (1 when none); page is the next page the screen asks for. */
    static Map<String, Object> page(Call c, List<?> all) {
        int page = c.get("page").isEmpty() ? 1 : Integer.parseInt(c.get("page"));
        Map<String, Object> m = ok();
        m.put("page", page + 1);
        m.put("data", all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)));
        return m;
    }

    public static Map<String, Object> fail(int errno, String errmsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errno", errno);
        m.put("errmsg", errmsg);
        m.put("desp", errmsg);
        return m;
    }

    /** The signed-in account a call's token names, or null when the token is unknown, revoked or expired. */
    public synchronized Account user(Call c) {
        String token = c.get("token").isEmpty() ? c.get("access_token") : c.get("token");
        if (token.isEmpty()) return null;
        for (Account a : accounts.values()) {
            if (a.token.equals(token) && a.expire > System.currentTimeMillis() / 1000) return a;
        }
        return null;
    }

    public static Map<String, Object> tokenInvalid() {
        return fail(8002, "access_token invalid");
    }

    /** The section of server-data.json with this name (an empty object when absent). */
    public JsonObject data(String name) {
        return data.has(name) ? data.getAsJsonObject(name) : new JsonObject();
    }

    /** Reads a field that the app sends AES-encrypted when encrypt=1 (IV first, Base64). */
    public static String plain(Call c, String key) throws Exception {
        String v = c.get(key);
        if (!"1".equals(c.get("encrypt"))) return v;
        byte[] all = Base64.getMimeDecoder().decode(v.replace(' ', '+').replace('-', '+').replace('_', '/'));
        byte[] iv = new byte[16];
        byte[] enc = new byte[all.length - 16];
        System.arraycopy(all, 0, iv, 0, 16);
        System.arraycopy(all, 16, enc, 0, enc.length);
        return AESUtil.decrypt(enc, AESUtil.generateKey(), new IvParameterSpec(iv));
    }

    /** Encrypts a reply the way the app's crypto endpoints expect it: URL-safe Base64 of IV + AES(JSON). */
    public static String sealed(Object reply) throws Exception {
        IvParameterSpec iv = AESUtil.generateIv();
        byte[] enc = AESUtil.encrypt(new Gson().toJson(reply), AESUtil.generateKey(), iv);
        return Base64.getUrlEncoder().encodeToString(AESUtil.concatenateByteArrays(iv.getIV(), enc));
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- account host: SMS codes, password reset, account status ----

    private void accountRoutes() {
        route(ACCOUNT, "/mobile/verify", c -> {
            String mobile = plain(c, "mobile");
            Object reply;
            synchronized (this) {
                if (mobile.isEmpty()) {
                    reply = fail(7001, "手机号不能为空");
                } else if ("2".equals(c.get("type")) && !accounts.containsKey(mobile)) {
                    reply = fail(7003, "该手机号未注册");
                } else {
                    String code = String.format("%06d", random.nextInt(1000000));
                    String serial = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                    smsCodes.put(mobile, code);
                    serials.put(mobile, serial);
                    Map<String, Object> m = ok();
                    m.put("serial", serial);
                    m.put("sms_result", "sent");
                    reply = m;
                }
            }
            return "1".equals(c.get("encrypt")) ? sealed(reply) : reply;
        });
        route(ACCOUNT, "/mobile/resetpwd", c -> {
            synchronized (this) {
                String mobile = c.get("mobile");
                Map<String, Object> refused = checkCode(mobile, c);
                if (refused != null) return refused;
                Account a = accounts.get(mobile);
                if (a == null) return fail(7003, "该手机号未注册");
                a.passwordMd5 = c.get("password");
                a.token = "";   // the old sign-in ends with the old password
                return ok();
            }
        });
        route(ACCOUNT, "/member/status", c -> {
            synchronized (this) {
                Map<String, Object> m = ok();
                Account a = byUnionid(c.get("username"));
                m.put("status", a == null ? 1 : 0);
                m.put("mobile", a == null ? "" : a.mobile);
                return m;
            }
        });
    }

    // ---- api host: sign-up, login, legal texts, the main screen's first reads ----

    private void startRoutes() {
        Route register = c -> {
            Object reply;
            synchronized (this) {
                String mobile = plain(c, "mobile");
                Map<String, Object> refused = checkCode(mobile, c);
                if (refused != null) {
                    reply = refused;
                } else {
                    boolean known = accounts.containsKey(mobile);
                    Account a = accountFor(mobile);
                    if (!c.get("ctdid_pid").isEmpty()) a.ctdidPid = c.get("ctdid_pid");
                    reply = signIn(a, known ? 1 : 0);
                }
            }
            return "1".equals(c.get("encrypt")) ? sealed(reply) : reply;
        };
        route(API, "/api/mobile_reg_login", register);
        route(API, "/api/crypto/mobile_reg_login", register);
        route(API, "/api/ctdid_register", register);
        route(API, "/api/crypto/ctdid_register", register);
        Route wxRegister = c -> {
            Object reply;
            synchronized (this) {
                String mobile = plain(c, "mobile");
                Map<String, Object> refused = checkCode(mobile, c);
                Account a = accounts.get(mobile);
                if (refused != null) {
                    reply = refused;
                } else if (a != null && !a.unionid.isEmpty() && !a.unionid.equals(c.get("unionid"))) {
                    reply = fail(7010, "该手机号已绑定其他微信");
                } else {
                    boolean known = a != null;
                    a = accountFor(mobile);
                    a.unionid = c.get("unionid");
                    if (!c.get("password").isEmpty()) a.passwordMd5 = c.get("password");
                    reply = signIn(a, known ? 1 : 0);
                }
            }
            return "1".equals(c.get("encrypt")) ? sealed(reply) : reply;
        };
        route(API, "/api/wechat_register", wxRegister);
        route(API, "/api/crypto/wechat_register", wxRegister);
        route(API, "/api/mobile_login", c -> {
            synchronized (this) {
                Account a = accounts.get(c.get("username"));
                if (a == null || a.passwordMd5.isEmpty() || !a.passwordMd5.equalsIgnoreCase(c.get("password"))) {
                    return fail(7004, "用户名或密码错误");
                }
                return signIn(a, 1);
            }
        });
        route(API, "/api/wechat_user_info", c -> {
            // The WeChat side: an auth code names one WeChat user, always the same for the same code.
            if (c.get("code").isEmpty()) return fail(7020, "code invalid");
            String id = md5("wx" + c.get("code")).substring(0, 16);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("unionid", "u" + id);
            user.put("openid", "o" + id);
            user.put("nickname", "wx" + id.substring(0, 4));
            user.put("sex", 0);
            user.put("province", "");
            user.put("city", "");
            user.put("country", "");
            user.put("headimgurl", "");
            Map<String, Object> m = ok();
            m.put("data", user);
            return m;
        });
        route(API, "/api/wechat_login", c -> {
            synchronized (this) {
                Account a = byUnionid(c.get("unionid"));
                return a == null ? fail(7011, "该微信未注册") : signIn(a, 1);
            }
        });
        route(API, "/api/parent_control/device_bind_sync", c -> user(c) == null ? tokenInvalid() : ok());
        route(API, "/api/privacy_policy", c -> legal("privacy_policy"));
        route(API, "/api/user_agreement", c -> legal("user_agreement"));
        route(API, "/api/my_simple_info", c -> {
            Account a = user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> m = ok();
            m.put("level", a.level);
            m.put("score", a.score);
            m.put("invitation", 0);
            m.put("consummate", a.realname.isEmpty() ? 0 : 1);
            return m;
        });
        route(API, "/api/parent/get_account_info2", c -> {
            Account a = user(c);
            if (a == null) return sealed(fail(7200, "access_token invalid"));
            Map<String, Object> m = ok();
            m.put("uid", String.valueOf(a.uid));
            m.put("mobile", a.mobile);
            m.put("realname", a.realname);
            m.put("avatar", a.avatar);
            m.put("gender", a.gender);
            m.put("sign", a.sign);
            m.put("weixin", a.unionid);
            m.put("ctdid_pid", a.ctdidPid);
            m.put("identity", Map.of("is_auth", a.isAuth, "identity_verify", true));
            return sealed(m);
        });
        route(API, "/api/parent_control/device_list", c -> {
            Account a = user(c);
            if (a == null) return tokenInvalid();
            Map<String, Object> m = ok();
            // Tablets, AI desks and printers each in their own list (model_type 0, 3, 2).
            for (Object[] kind : new Object[][]{{"data", 0}, {"desk_list", 3}, {"printer_list", 2}}) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : a.devices) if (kind[1].equals(DeviceRoutes.modelType(d))) list.add(d);
                m.put((String) kind[0], list);
            }
            return m;
        });
        route(API, "/api/upload_use_time", c -> {
            Account a = user(c);
            if (a == null) return tokenInvalid();
            try {
                a.useTime += Long.parseLong(c.get("use_time"));
            } catch (NumberFormatException ignored) {
            }
            return ok();
        });
        route(API, "/api/parent_control/homework/get_user_sig", c -> {
            Map<String, Object> m = ok();
            Map<String, Object> sig = new LinkedHashMap<>();
            sig.put("user_sig", c.get("user_id").isEmpty() ? "" : md5("sig" + c.get("user_id")));
            m.put("data", sig);
            return m;
        });
    }

    // ---- content: the addresses of the web pages, course video play auth ----

    private void contentRoutes() {
        route(API, "/api/get_web_url", c -> {
            if (user(c) == null) return tokenInvalid();
            Map<String, Object> m = ok();
            m.put("data", new Gson().fromJson(data("web_urls"), Map.class));
            return m;
        });
        // The video server: one play auth per vid asked for (comma-separated), tied to the vid and domain.
        route("api-video.example", "/playAuthByVids", c -> {
            if (c.get("vids").isEmpty()) return Map.of("ok", 0, "errno", 6001, "msg", "vids missing");
            List<Object> videos = new ArrayList<>();
            for (String vid : c.get("vids").split(",")) {
                videos.add(Map.of("VideoMeta", Map.of("VideoId", vid),
                        "PlayAuth", md5("play" + vid + c.get("domain"))));
            }
            return Map.of("ok", 1, "data", Map.of("videos", videos));
        });
    }

    private Map<String, Object> legal(String name) {
        JsonObject texts = data("legal");
        Map<String, Object> m = ok();
        m.put("content", texts.has(name) ? texts.get(name).getAsString() : "");
        return m;
    }

    /** Null when the SMS code is the one last sent to this mobile (with its serial); else the refusal. */
    Map<String, Object> checkCode(String mobile, Call c) {
        String code = smsCodes.get(mobile);
        if (code == null || c.get("verify").isEmpty()) return fail(7002, "请先获取验证码");
        String serial = serials.get(mobile);
        if (!code.equals(c.get("verify")) || (!c.get("serial").isEmpty() && !c.get("serial").equals(serial))) {
            return fail(7002, "验证码错误");
        }
        smsCodes.remove(mobile);   // a code is good for one sign-in
        return null;
    }

    private Account accountFor(String mobile) {
        Account a = accounts.get(mobile);
        if (a == null) {
            a = new Account();
            a.uid = nextUid++;
            a.mobile = mobile;
            accounts.put(mobile, a);
        }
        return a;
    }

    private Account byUnionid(String unionid) {
        if (unionid == null || unionid.isEmpty()) return null;
        for (Account a : accounts.values()) if (unionid.equals(a.unionid)) return a;
        return null;
    }

    /** A new token for the account, answered in the shape of MobileRegisterResponse. */
    private Map<String, Object> signIn(Account a, int registered) {
        a.token = md5(a.uid + ":" + random.nextLong());
        a.expire = System.currentTimeMillis() / 1000 + TOKEN_LIFE;
        Map<String, Object> m = ok();
        m.put("uid", String.valueOf(a.uid));
        m.put("access_token", a.token);
        m.put("access_expire", a.expire);
        m.put("mobile", a.mobile);
        m.put("username", a.mobile);
        m.put("realname", a.realname);
        m.put("avatar", "");
        m.put("country_code", 86);
        m.put("registered", registered);
        return m;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("X-Original-Host");
        if (host == null) host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "";
        host = host.replaceFirst(":\\d+$", "");
        Map<String, String> params = new LinkedHashMap<>();
        Call call = new Call(ex.getRequestMethod(), host, ex.getRequestURI().getPath(), params, readAll(ex.getRequestBody()));
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(call.body, params);
        calls.add(call);
        Route route = routes.get(host + call.path);
        if (route == null) route = routes.get(host + call.path.substring(0, call.path.lastIndexOf('/') + 1) + "*");   // a path ending in an id
        int status = 200;
        Object reply;
        try {
            reply = route == null ? fail(404, "no such endpoint on the stand-in: " + host + call.path) : route.answer(call);
            if (route == null) status = 404;
        } catch (Exception e) {
            status = 500;
            reply = fail(500, String.valueOf(e));
        }
        if (reply instanceof Integer) {   // a bare status, such as 304 Not Modified
            ex.sendResponseHeaders((Integer) reply, -1);
            ex.close();
            return;
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply
                : (reply instanceof String ? (String) reply : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream"
                : reply instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static JsonObject loadData() {
        Path p = Paths.get(System.getProperty("rbmanager.serverData", DATA_FILE));
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** Runs the stand-in alone until killed (the README's start command runs it inside the app's run). */
    public static void main(String[] args) throws Exception {
        ServerStandIn server = new ServerStandIn();
        System.out.println("server stand-in at " + server.start());
        Thread.currentThread().join();
    }
}
