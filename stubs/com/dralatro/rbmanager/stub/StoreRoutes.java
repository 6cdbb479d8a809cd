// Part of the server stand-in (see ServerStandIn): the app store, remote install, the child's install requests and the
// e-sign of the download agreement. The catalog and what the child's tablet reports (installed apps, updates, install
// requests) come from the "store" section of server-data.json; install commands, handled requests, download levels and
// signed agreements are kept in memory. The e-sign vendor can't be had either: its signing page is a route here too.
package com.dralatro.rbmanager.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dralatro.rbmanager.stub.ServerStandIn.API;
import static com.dralatro.rbmanager.stub.ServerStandIn.fail;
import static com.dralatro.rbmanager.stub.ServerStandIn.ok;
import static com.dralatro.rbmanager.stub.ServerStandIn.tokenInvalid;

public final class StoreRoutes {
    public static final String ESIGN = "esign.vendor.example";
    private static final String P = "/api/parent_control/";

    private final ServerStandIn server;
    private final List<Map<String, Object>> apps, categories, applies;
    private final JsonObject store;
    /** Install commands sent to each tablet (imei -> package names), oldest first. */
    public final Map<String, List<String>> commands = new HashMap<>();
    private final Map<String, Integer> levels = new HashMap<>();
    private final Map<String, Integer> premium = new HashMap<>();
    /** Agreements by flow id: imei, name, mobile, signed. */
    private final Map<String, Map<String, Object>> flows = new LinkedHashMap<>();

    private StoreRoutes(ServerStandIn server) {
        this.server = server;
        store = server.data("store");
        apps = list("apps");
        categories = list("categories");
        applies = list("applies");
    }

    public static StoreRoutes install(ServerStandIn server) {
        StoreRoutes s = new StoreRoutes(server);
        s.routes();
        return s;
    }

    private List<Map<String, Object>> list(String name) {
        JsonElement e = store.get(name);
        if (e == null) return new ArrayList<>();
        return TabletRoutes.GSON.fromJson(e, new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    private List<String> reported(String name) {
        JsonElement e = store.get(name);
        return e == null ? new ArrayList<>() : new Gson().fromJson(e, new TypeToken<List<String>>() { }.getType());
    }

    private interface Answer {
        Object answer(ServerStandIn.Call c, ServerStandIn.Account a) throws Exception;
    }

    /** A route that answers signed-in parents only. */
    private void on(String host, String path, Answer answer) {
        server.route(host, path, c -> {
            ServerStandIn.Account a = server.user(c);
            if (a == null) return tokenInvalid();
            synchronized (this) {
                return answer.answer(c, a);
            }
        });
    }

    private static Map<String, Object> with(String key, Object value) {
        Map<String, Object> m = ok();
        m.put(key, value);
        return m;
    }

    private static int num(Object v) {
        return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v));
    }

    private Map<String, Object> app(String idOrPkg) {
        for (Map<String, Object> app : apps) {
            if (idOrPkg.equals(app.get("pkgName")) || idOrPkg.equals(String.valueOf(num(app.get("id"))))) return app;
        }
        return null;
    }

    private List<Map<String, Object>> inCategory(int category) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> app : apps) if (category == 0 || num(app.get("categoryId")) == category) out.add(app);
        return out;
    }

    /** A store section: its title and apps, as the store pages read it. */
    private Map<String, Object> section(Map<String, Object> category) {
        Map<String, Object> d = new LinkedHashMap<>();
        List<Map<String, Object>> items = inCategory(num(category.get("id")));
        d.put("type", 1);
        d.put("title", category.get("categoryName"));
        d.put("id", num(category.get("id")));
        d.put("categoryName", category.get("categoryName"));
        d.put("count", items.size());
        d.put("items", items);
        d.put("data", items);
        d.put("apps", items);
        d.put("recommend", with("apps", items));
        return d;
    }

    private List<Map<String, Object>> sections() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : categories) out.add(section(c));
        return out;
    }

    private List<Map<String, Object>> matching(String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> app : apps) {
            if (!keyword.isEmpty() && (String.valueOf(app.get("appName")).contains(keyword)
                    || String.valueOf(app.get("pkgName")).contains(keyword))) out.add(app);
        }
        return out;
    }

    private Map<String, Object> page(List<Map<String, Object>> items) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("current", 1);
        p.put("total", items.size());
        p.put("totalPage", 1);
        p.put("pageSize", items.size());
        p.put("data", items);
        return p;
    }

    private boolean owns(ServerStandIn.Account a, String imei) {
        for (Map<String, Object> d : a.devices) if (imei.equalsIgnoreCase(String.valueOf(d.get("imei")))) return true;
        return false;
    }

    private void routes() {
        // ---- new store (modeule/appstore) ----
        on(API, P + "store_recommend_page", (c, a) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("banner", list("banners"));
            d.put("recommendData", sections());
            return with("data", d);
        });
        on(API, P + "store_study_page", (c, a) -> with("data", with("recommend", sections().subList(0, Math.min(1, categories.size())))));
        on(API, P + "store_app_page", (c, a) -> with("data", with("recommend", sections())));
        on(API, P + "store_rank_page", (c, a) -> {
            List<Map<String, Object>> ranked = new ArrayList<>(apps);
            ranked.sort(Comparator.comparingInt((Map<String, Object> m) -> num(m.get("downCount"))).reversed());
            return with("data", ranked);
        });
        on(API, P + "store_theme_app", (c, a) -> {
            Map<String, Object> theme = null;
            for (Map<String, Object> t : list("themes")) if (num(t.get("id")) == num(c.get("id"))) theme = t;
            if (theme == null) return fail(7031, "专题不存在");
            theme.put("apps", inCategory(num(theme.get("categoryId"))));
            return with("data", theme);
        });
        on(API, P + "store_app_detail", (c, a) -> {
            Map<String, Object> app = app(c.get("appid"));
            return app == null ? fail(7030, "应用不存在") : with("data", app);
        });
        on(API, P + "get_installed_app", (c, a) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("pack_names", reported("installed"));
            d.put("update_list", reported("updates"));
            return with("data", d);
        });
        on(API, P + "remote_update_list", (c, a) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String pkg : reported("updates")) {
                Map<String, Object> app = app(pkg);
                if (app == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pack_name", pkg);
                row.put("app_name", app.get("appName"));
                row.put("icon", app.get("logo"));
                row.put("status", 0);
                list.add(row);
            }
            return with("data", with("app_list", list));
        });
        on(API, P + "remote_install", (c, a) -> {
            List<String> pkgs = Arrays.asList(c.get("pack_name").split(","));
            for (String pkg : pkgs) if (app(pkg) == null) return fail(7030, "应用不存在");
            if (c.method.equals("GET")) {
                if (!owns(a, c.get("imei"))) return fail(7032, "没有远程下载权限");
                commands.computeIfAbsent(c.get("imei"), k -> new ArrayList<>()).addAll(pkgs);
                return ok();
            }
            List<String> refused = new ArrayList<>();
            for (String imei : c.get("imei").split(",")) {
                if (owns(a, imei)) commands.computeIfAbsent(imei, k -> new ArrayList<>()).addAll(pkgs);
                else refused.add(imei);
            }
            return with("data", with("no_permission", refused));
        });
        // ---- older remote-install store (RemoteAppInstall) ----
        on(API, P + "get_store_recommend", (c, a) -> with("data", sections()));
        on(API, P + "get_store_category", (c, a) -> with("data", sections()));
        on(API, P + "get_category_apps", (c, a) -> {
            for (Map<String, Object> cat : categories) {
                if (num(cat.get("id")) == num(c.get("category_id"))) return with("data", section(cat));
            }
            return with("data", section(with("id", -1)));
        });
        on(API, P + "get_search_recommend", (c, a) -> with("data", sections()));
        on(API, P + "store_pre_search", (c, a) -> with("data", page(matching(c.get("key_word")))));
        on(API, P + "store_search", (c, a) -> with("data", page(matching(c.get("key_word")))));
        on(API, P + "get_store_detail", (c, a) -> {
            Map<String, Object> app = app(c.get("pack_name"));
            return app == null ? fail(7030, "应用不存在") : with("data", app);
        });
        // ---- download permission and the child's install requests ----
        on(API, P + "download_status", (c, a) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("level", levels.getOrDefault(c.get("imei"), 1));
            int admin = 0;   // the caller's role among the device's members
            for (Map<String, Object> dev : a.devices) if (c.get("imei").equals(dev.get("imei"))) admin = num(dev.get("power")) == 1 ? 1 : 0;
            d.put("isAdmin", admin);
            d.put("control_store_premium", premium.getOrDefault(c.get("imei"), 0));
            return with("data", d);
        });
        on(API, P + "set_download_status", (c, a) -> {
            levels.put(c.get("imei"), num(c.get("level")));
            return ok();
        });
        on(API, P + "control_store_premium", (c, a) -> {
            premium.put(c.get("imei"), num(c.get("control_store_premium")));
            return ok();
        });
        on(API, P + "get_apply_list", (c, a) -> {
            boolean done = num(c.get("status")) != 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : applies) if ((num(r.get("status")) != 0) == done && c.get("imei").equals(r.get("imei"))) rows.add(r);
            int from = Math.min(num(c.get("offset")), rows.size());
            int limit = c.get("limit").isEmpty() ? rows.size() : num(c.get("limit"));
            return with("data", with("app_list", rows.subList(from, Math.min(rows.size(), from + limit))));
        });
        on(API, P + "set_apply_status", (c, a) -> {
            for (Map<String, Object> r : applies) {
                if (num(r.get("id")) != num(c.get("id")) || !c.get("imei").equals(r.get("imei"))) continue;
                r.put("status", num(c.get("status")));
                r.put("handle_time", System.currentTimeMillis() / 1000);
                if (num(c.get("status")) == 1) {
                    commands.computeIfAbsent(c.get("imei"), k -> new ArrayList<>()).add(String.valueOf(r.get("pack_name")));
                }
                return with("status", String.valueOf(num(c.get("status"))));
            }
            return fail(7033, "申请不存在");
        });
        // ---- e-sign of the download agreement ----
        on(API, P + "esign/sign_url", (c, a) -> {
            if (c.get("name").isEmpty()) return fail(7034, "请输入管理员真实姓名");
            String flow = ServerStandIn.md5(a.uid + c.get("imei") + flows.size()).substring(0, 12);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("imei", c.get("imei"));
            f.put("name", c.get("name"));
            f.put("mobile", c.get("mobile"));
            f.put("redirect", c.get("redirect_url"));
            f.put("signed", false);
            flows.put(flow, f);
            return with("data", with("url", "https://" + ESIGN + "/sign?flow=" + flow));
        });
        on(API, P + "esign/signed_list", (c, a) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : flows.entrySet()) {
                if (!e.getValue().get("mobile").equals(c.get("mobile"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("imei", e.getValue().get("imei"));
                boolean signed = (Boolean) e.getValue().get("signed");
                row.put("status", signed ? 1 : 0);
                row.put("file_url", signed ? System.getProperty("rbmanager.server") + "/esign/file?flow=" + e.getKey() : "");
                list.add(row);
            }
            return with("data", with("list", list));
        });
        // The signer's page: opening it with confirm=1 is the signature; it sends the browser back to the app.
        server.route(ESIGN, "/sign", c -> {
            synchronized (this) {
                Map<String, Object> f = flows.get(c.get("flow"));
                if (f == null) return "<html><body>签署链接无效</body></html>";
                if (!"1".equals(c.get("confirm"))) {
                    return "<html><body><p>娱乐应用下载协议 " + f.get("name") + "</p><a href=\"/sign?flow=" + c.get("flow")
                            + "&confirm=1\">确认签署</a></body></html>";
                }
                f.put("signed", true);
                ServerStandIn.Account signer = server.account(String.valueOf(f.get("mobile")));
                if (signer != null) {
                    for (Map<String, Object> d : signer.devices) if (f.get("imei").equals(d.get("imei"))) d.put("is_store_sign", 1);
                }
                return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + f.get("redirect")
                        + "?tsignCode=0\"></head></html>";
            }
        });
        server.route("127.0.0.1", "/esign/file", c -> {
            synchronized (this) {
                Map<String, Object> f = flows.get(c.get("flow"));
                return f == null || !(Boolean) f.get("signed") ? "" : pdf("Agreement signed by " + f.get("mobile"));
            }
        });
    }

    /** A one-page PDF holding one line of text. */
    static String pdf(String text) {
        String stream = "BT /F1 14 Tf 40 760 Td (" + text + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(sb.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString();
    }
}
