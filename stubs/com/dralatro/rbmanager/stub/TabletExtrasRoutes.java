// Part of the server stand-in (see ServerStandIn): the tablet's eye-care settings, its parent password, loss report,
// shutdown, USB/Bluetooth switches, mini-programs, browser, screenshots, location and desk lamp. What only the tablet
// reports (its display settings, apps and applet requests, sites asked for and visited, its screen, its position,
// the lamp, password entries) starts from the "tablet_reports" section of server-data.json, the same for every tablet;
// a day in it is given as days_ago. What the parent sets is state in memory per tablet (per child uid for the
// browser): a write changes what the next read returns. Only a parent bound to the tablet may read or change it.
package com.dralatro.rbmanager.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class TabletExtrasRoutes {

    static final String IMAGES = "img.vendor.example";
    private static final long DAY = 24L * 3600 * 1000;

    private final ServerStandIn server;
    private final Map<String, JsonObject> tablets = new HashMap<>();   // by imei (browser: by child uid)
    private int nextId = 1000;

    private TabletExtrasRoutes(ServerStandIn server) {
        this.server = server;
    }

    static void register(ServerStandIn s) {
        TabletExtrasRoutes r = new TabletExtrasRoutes(s);
        String api = ServerStandIn.API;
        String pc = "/api/parent_control/";
        // eye care
        s.route(api, pc + "display_status", c -> r.bound(c, t -> r.data(t.get("display"))));
        s.route(api, pc + "set_display_status", c -> r.bound(c, t -> {
            JsonObject d = t.getAsJsonObject("display");
            d.addProperty("status", r.num(c, "status"));
            if (!c.get("details").isEmpty()) d.add("details", JsonParser.parseString(c.get("details")));
            return ServerStandIn.ok();
        }));
        // parent password on the tablet
        s.route(api, pc + "update_password", c -> r.bound(c, t -> {
            String pwd = c.get("new_pwd");
            if (!pwd.isEmpty() && (pwd.length() < 6 || pwd.length() > 20 || ("0".equals(c.get("is_long_pwd")) && !pwd.matches("\\d{6}")))) {
                return ServerStandIn.fail(7040, "密码格式不正确");
            }
            t.addProperty("password", pwd);
            t.addProperty("is_long_pwd", "0".equals(c.get("is_long_pwd")) ? 0 : 1);
            return ServerStandIn.ok();
        }));
        s.route(api, pc + "change_allow_input_pwd", c -> r.bound(c, t -> {
            r.entry(c).put("allow_input_pwd", r.num(c, "allow_input_pwd"));
            return ServerStandIn.ok();
        }));
        s.route(api, pc + "get_control_pwd", c -> r.bound(c, t -> r.data(Map.of("allow_input_pwd", r.entry(c).getOrDefault("allow_input_pwd", 0),
                "is_long_pwd", t.has("is_long_pwd") ? t.get("is_long_pwd") : 0, "password", t.has("password") ? t.get("password") : ""))));
        s.route(api, pc + "password_record", c -> r.bound(c, t -> {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", r.slice(t.getAsJsonArray("password_records"), c));
            return r.data(page);
        }));
        // extras: USB, Bluetooth, shutdown (the loss report is the disable mode: TabletRoutes)
        s.route(api, pc + "device_status", c -> r.bound(c, t -> r.data(t.get("device_status"))));
        s.route(api, pc + "change_usb_status", c -> r.bound(c, t -> r.set(t, "device_status", "usb_status", r.num(c, "status"))));
        s.route(api, pc + "change_bluetooth_status", c -> r.bound(c, t -> r.set(t, "device_status", "bluetooth_status", r.num(c, "status"))));
        s.route(api, pc + "remote_shutdown", c -> r.bound(c, t -> r.online(c) ? ServerStandIn.ok() : r.offline()));
        // location and smart fence
        s.route(api, pc + "location_now", c -> r.bound(c, t -> {
            if (!r.online(c)) return r.offline();
            JsonObject now = t.getAsJsonObject("location").deepCopy();
            now.addProperty("imei", c.get("imei"));
            now.addProperty("create_time", System.currentTimeMillis() / 1000);
            t.add("last_location", now);
            return r.data(now);
        }));
        s.route(api, pc + "location_history", c -> r.bound(c, t -> r.data(t.get("location_history"))));
        s.route(api, pc + "get_alert", c -> r.bound(c, t -> {
            // The loss report is the tablet's disable mode (get/set_disable_mode, TabletRoutes' state).
            Map<String, Object> loss = new LinkedHashMap<>();
            loss.put("has_disable_mode", 1);
            loss.put("report_loss", 1);
            loss.put("status", s.tabletControl.tablet(c.get("imei")).disable);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("alert", t.get("alert"));
            data.put("report_loss", loss);
            data.put("last_location", t.has("last_location") ? t.get("last_location") : t.get("location"));
            return r.data(data);
        }));
        s.route(api, pc + "set_alert", c -> r.bound(c, t -> {
            r.set(t, "alert", "pwd_stop", r.num(c, "pwd_stop"));
            return r.set(t, "alert", "status", r.num(c, "status"));
        }));
        // mini-programs in WeChat, QQ, DingTalk
        s.route(api, pc + "get_lite_app", c -> r.bound(c, t -> r.data(Map.of("app_list", t.get("applets")))));
        s.route(api, pc + "set_lite_app_level", c -> r.bound(c, t -> {
            JsonObject app = r.applet(t, c);
            if (app == null) return ServerStandIn.fail(7050, "应用未安装");
            for (String k : new String[]{"level", "status", "applet_limit"}) {
                if (!c.get(k).isEmpty()) app.addProperty(k, r.num(c, k));
            }
            return ServerStandIn.ok();
        }));
        s.route(api, pc + "set_applet_state", c -> r.bound(c, t -> {
            JsonObject app = r.applet(t, c);
            JsonObject asked = app == null ? null : r.take(app.getAsJsonArray("apply_list"), "applet_id", c.get("applet_id"));
            if (asked == null) return ServerStandIn.fail(7051, "申请不存在");
            if (r.num(c, "applet_state") == 1) app.getAsJsonArray("white_list").add(asked);
            return ServerStandIn.ok();
        }));
        s.route(api, pc + "delete_applet", c -> r.bound(c, t -> {
            JsonObject app = r.applet(t, c);
            boolean gone = app != null && r.take(app.getAsJsonArray("white_list"), "applet_id", c.get("applet_id")) != null;
            return gone ? ServerStandIn.ok() : ServerStandIn.fail(7051, "小程序不在白名单中");
        }));
        // browser, by the child's uid
        String br = pc + "browser/";
        s.route(api, br + "get_site_apply", c -> r.child(c, b -> r.data(b.get("site_apply"))));
        s.route(api, br + "get_whitelist", c -> r.child(c, b -> r.data(b.get("whitelist"))));
        s.route(api, br + "handle_site_apply", c -> r.child(c, b -> {
            JsonObject site = r.take(b.getAsJsonArray("site_apply"), "id", c.get("id"));
            if (site == null) return ServerStandIn.fail(7060, "申请不存在");
            if (r.num(c, "status") == 1) b.getAsJsonArray("whitelist").add(site);
            return ServerStandIn.ok();
        }));
        s.route(api, br + "add_whitelist", c -> r.child(c, b -> {
            if (c.get("name").isEmpty() || c.get("url").isEmpty()) return ServerStandIn.fail(7061, "名称和网址不能为空");
            JsonObject site = new JsonObject();
            site.addProperty("id", r.nextId++);
            site.addProperty("name", c.get("name"));
            site.addProperty("url", c.get("url"));
            b.getAsJsonArray("whitelist").add(site);
            return ServerStandIn.ok();
        }));
        s.route(api, br + "del_whitelist", c -> r.child(c, b ->
                r.take(b.getAsJsonArray("whitelist"), "id", c.get("id")) != null ? ServerStandIn.ok() : ServerStandIn.fail(7060, "网址不在白名单中")));
        s.route(api, br + "get_visit_history", c -> r.child(c, b -> {
            JsonArray day = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("visits")) {
                if (r.date(e.getAsJsonObject()).equals(c.get("date"))) day.add(e);
            }
            return r.data(day);
        }));
        // screenshots
        String sc = pc + "screenshot/";
        s.route(api, pc + "screenshot", c -> r.bound(c, t -> {
            if (!r.online(c)) return r.offline();
            JsonObject shot = t.getAsJsonObject("screen").deepCopy();
            shot.addProperty("days_ago", 0);
            shot.addProperty("time", new SimpleDateFormat("HH:mm:ss").format(new Date()));
            t.getAsJsonArray("screenshots").add(shot);
            Map<String, Object> m = ServerStandIn.ok();
            m.put("screenshot", r.shot(shot));
            return m;
        }));
        s.route(api, sc + "week_history", c -> r.bound(c, t -> {
            Map<String, List<Object>> byDate = new LinkedHashMap<>();
            for (int ago = 0; ago < 7; ago++) {
                for (JsonElement e : t.getAsJsonArray("screenshots")) {
                    JsonObject shot = e.getAsJsonObject();
                    if (shot.get("days_ago").getAsInt() == ago) byDate.computeIfAbsent(r.date(shot), k -> new ArrayList<>()).add(0, r.shot(shot));
                }
            }
            List<Object> dates = new ArrayList<>();
            byDate.forEach((date, list) -> dates.add(Map.of("date", date, "note", "", "list", list)));
            return r.data(Map.of("date_list", dates));
        }));
        s.route(api, sc + "del_history", c -> r.bound(c, t -> {
            t.add("screenshots", new JsonArray());
            return ServerStandIn.ok();
        }));
        s.route(api, sc + "get_auto_upload", c -> r.bound(c, t -> r.data(Map.of("auto_upload", t.get("auto_upload").getAsInt()))));
        s.route(api, sc + "set_auto_upload", c -> r.bound(c, t -> {
            t.addProperty("auto_upload", r.num(c, "auto_upload"));
            return ServerStandIn.ok();
        }));
        s.route(IMAGES, "/shot.png", c -> {
            // The picture of a shot: one solid colour a name gives, as a PNG.
            BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            int rgb = ServerStandIn.md5(c.get("app")).hashCode() & 0xffffff;
            for (int x = 0; x < 64; x++) for (int y = 0; y < 40; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        });
        // desk lamp
        s.route(api, pc + "get_lamp_info", c -> r.bound(c, t -> r.data(t.get("lamp"))));
        s.route(api, pc + "set_lamp_switch", c -> r.bound(c, t -> r.copy(c, t.getAsJsonObject("lamp"), "lamp_switch", "use_timing", "start_time", "end_time")));
        s.route(api, pc + "set_lamp_system", c -> r.bound(c, t -> r.copy(c, t.getAsJsonObject("lamp"), "lamp_brightness", "screen_brightness", "volume")));
    }

    private interface Answer {
        Object on(JsonObject state) throws Exception;
    }

    /** A call about a tablet the signed-in parent has bound, with that tablet's state. */
    private Object bound(ServerStandIn.Call c, Answer answer) throws Exception {
        synchronized (server) {
            ServerStandIn.Account a = server.user(c);
            if (a == null) return ServerStandIn.tokenInvalid();
            if (entry(c) == null) return ServerStandIn.fail(7020, "您未绑定该设备");
            return answer.on(state(c.get("imei")));
        }
    }

    /** A browser call about a child (uid) of one of the parent's tablets. */
    private Object child(ServerStandIn.Call c, Answer answer) throws Exception {
        synchronized (server) {
            ServerStandIn.Account a = server.user(c);
            if (a == null) return ServerStandIn.tokenInvalid();
            boolean own = false;
            for (Map<String, Object> d : a.devices) own |= c.get("uid").equals(String.valueOf(d.get("uid")));
            if (!own) return ServerStandIn.fail(7020, "您未绑定该设备");
            return answer.on(state("uid:" + c.get("uid")).getAsJsonObject("browser"));
        }
    }

    /** The caller's device_list entry for the call's imei, or null when not bound. */
    private Map<String, Object> entry(ServerStandIn.Call c) {
        ServerStandIn.Account a = server.user(c);
        for (Map<String, Object> d : a.devices) if (c.get("imei").equals(d.get("imei"))) return d;
        return null;
    }

    private JsonObject state(String key) {
        return tablets.computeIfAbsent(key, k -> server.data("tablet_reports").deepCopy());
    }

    private boolean online(ServerStandIn.Call c) {
        JsonObject all = server.data("tablets");
        JsonObject t = all.has(c.get("imei")) ? all.getAsJsonObject(c.get("imei")) : null;
        return t != null && t.has("online") && t.get("online").getAsInt() == 1;
    }

    private Map<String, Object> offline() {
        return ServerStandIn.fail(7000, "设备不在线");
    }

    private Map<String, Object> data(Object data) {
        Map<String, Object> m = ServerStandIn.ok();
        m.put("data", data);
        return m;
    }

    private int num(ServerStandIn.Call c, String key) {
        return Integer.parseInt(c.get(key).trim());
    }

    private Map<String, Object> set(JsonObject t, String part, String key, int value) {
        t.getAsJsonObject(part).addProperty(key, value);
        return ServerStandIn.ok();
    }

    private Map<String, Object> copy(ServerStandIn.Call c, JsonObject into, String... keys) {
        for (String k : keys) if (!c.get(k).isEmpty()) into.addProperty(k, num(c, k));
        return ServerStandIn.ok();
    }

    private JsonObject applet(JsonObject t, ServerStandIn.Call c) {
        for (JsonElement e : t.getAsJsonArray("applets")) {
            if (e.getAsJsonObject().get("pack_name").getAsString().equalsIgnoreCase(c.get("pack_name"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Removes and returns the item whose key has this value. */
    private JsonObject take(JsonArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get(key).getAsString().equals(value)) return list.remove(i).getAsJsonObject();
        }
        return null;
    }

    /** The page offset/limit asks for (all when no limit is given). */
    private JsonArray slice(JsonArray all, ServerStandIn.Call c) {
        int from = c.get("offset").isEmpty() ? 0 : num(c, "offset");
        int to = c.get("limit").isEmpty() ? all.size() : Math.min(all.size(), from + num(c, "limit"));
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) page.add(all.get(i));
        return page;
    }

    private String date(JsonObject item) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - item.get("days_ago").getAsInt() * DAY));
    }

    /** A shot as the app reads it: app name, time taken, and the address of its picture. */
    private Map<String, Object> shot(JsonObject shot) {
        String app = shot.get("app_name").getAsString();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("app_name", app);
        m.put("shotTime", shot.get("time").getAsString());
        m.put("url", "https://" + IMAGES + "/shot.png?app=" + java.net.URLEncoder.encode(app, java.nio.charset.StandardCharsets.UTF_8)
                + "&at=" + java.net.URLEncoder.encode(date(shot) + " " + shot.get("time").getAsString(), java.nio.charset.StandardCharsets.UTF_8));
        return m;
    }
}
