// Part of the server stand-in (see ServerStandIn): the api host's tablet-control endpoints — which apps the child may
// use and for how long, screen-time plans, the limited-mode whitelist, temporary unlock, remote uninstall, usage
// records, batch plans and mom commands. The rules a parent sets are kept in memory per
// tablet (imei) and are what a later read returns; what only the tablet reports (its installed apps, usage records)
// comes from the "tablet_control" section of server-data.json. The download switch is StoreRoutes'.
package com.dralatro.rbmanager.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TabletRoutes {

    private static final String P = "/api/parent_control/";
    // numbers of the data file stay whole numbers (1, not 1.0) in the replies
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** What the parent has set for one tablet. */
    public static final class Tablet {
        public final List<Map<String, Object>> apps;           // installed apps, each with its status (0 off, 1 on, 2 limited)
        public final List<Map<String, Object>> plans = new ArrayList<>();
        public final List<String> whitelist = new ArrayList<>();
        public final List<Map<String, Object>> commands = new ArrayList<>();   // commands sent, newest first
        public final Map<String, Object> temp = new LinkedHashMap<>();        // pack_name (or "" for the tablet) -> end time
        public int allowPwd, allowHide, downloadLevel, timeSwitch = 1, limitSwitch = 1, antiSwitch, use, rest;
        public int disable;
        public String disableNote = "", mamiCommand;
        public long disableEnd;

        Tablet(List<Map<String, Object>> apps) {
            this.apps = apps;
        }

        public Map<String, Object> app(String pack) {
            for (Map<String, Object> a : apps) if (pack.equalsIgnoreCase(String.valueOf(a.get("pack_name")))) return a;
            return null;
        }
    }

    private final ServerStandIn server;
    private final Map<String, Tablet> tablets = new LinkedHashMap<>();
    private final List<Map<String, Object>> multiPlans = new ArrayList<>();
    private int nextPlan = 1, nextTid = 1;   // time plans are numbered across tablets: a delete names only the tid

    TabletRoutes(ServerStandIn server) {
        this.server = server;
        apps();
        time();
        extras();
        records();
        multiPlans();
    }

    /** The tablet with this imei, its apps read from the data file the first time. */
    public synchronized Tablet tablet(String imei) {
        Tablet t = tablets.get(imei);
        if (t == null) {
            JsonElement apps = server.data("tablet_control").get("apps");
            List<Map<String, Object>> list = apps == null ? new ArrayList<>()
                    : GSON.fromJson(apps, new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> a : list) {
                a.putIfAbsent("status", 1);
                a.putIfAbsent("system_mode", 0);
            }
            t = new Tablet(list);
            tablets.put(imei, t);
        }
        return t;
    }

    private interface TabletRoute {
        Object answer(ServerStandIn.Call c, Tablet t) throws Exception;
    }

    /** A route that needs a signed-in parent; it runs with the tablet the call names, one call at a time. */
    private void on(String name, TabletRoute r) {
        server.route(ServerStandIn.API, P + name, c -> {
            if (server.user(c) == null) return ServerStandIn.tokenInvalid();
            Tablet t = tablet(c.get("imei"));
            synchronized (this) {
                return r.answer(c, t);
            }
        });
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> m = ServerStandIn.ok();
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int num(ServerStandIn.Call c, String key, int dflt) {
        try {
            return Integer.parseInt(c.get(key).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Object json(String s) {
        return s.isEmpty() ? null : GSON.fromJson(s, Object.class);
    }

    /** The text of one part of a multipart body. */
    private static String part(ServerStandIn.Call c, String name) {
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL)
                .matcher(c.body);
        return m.find() ? m.group(1) : c.get(name);
    }

    // ---- which apps, how long ----

    private void apps() {
        on("app_list", (c, t) -> {
            // status 0: the apps under control (off or limited), 1: the apps allowed, 2: all of them
            int which = num(c, "status", 2);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : t.apps) {
                int s = ((Number) a.get("status")).intValue();
                if (which == 2 || (which == 1 ? s == 1 : s != 1)) list.add(a);
            }
            return data(map("list", list, "controllable", 1, "allow_pwd", t.allowPwd, "allow_hide", t.allowHide, "extra_day", 0));
        });
        on("control_status", (c, t) -> data(map("has_control_app", 1)));
        on("control_app", (c, t) -> {
            int status = num(c, "status", 1);
            for (String pack : c.get("pack_name").split(",")) {
                Map<String, Object> a = t.app(pack.trim());
                if (a == null) continue;
                a.put("status", status);
                a.put("app_time", status == 2 ? json(c.get("app_time")) : null);
                a.put("anti_addiction", json(c.get("anti_addiction")));
            }
            return ServerStandIn.ok();
        });
        on("get_app_detail", (c, t) -> {
            Map<String, Object> a = t.app(c.get("pack_name"));
            if (a == null) return ServerStandIn.fail(404, "平板上没有这个应用");
            Object times = a.get("app_time") == null ? new ArrayList<>() : a.get("app_time");   // no plans: an empty list
            return data(map("status", a.get("status"), "app_time", times, "anti_addiction", a.get("anti_addiction")));
        });
        on("update_allow_pwd", (c, t) -> {
            t.allowPwd = num(c, "allow_pwd", 0);
            return ServerStandIn.ok();
        });
        on("set_allow_hide", (c, t) -> {
            t.allowHide = num(c, "status", 0);
            return ServerStandIn.ok();
        });
        on("update_app_mode", (c, t) -> {
            Map<String, Object> a = t.app(c.get("pack_name"));
            if (a == null) return ServerStandIn.fail(404, "平板上没有这个应用");
            a.put("system_mode", num(c, "system_mode", 0));
            return ServerStandIn.ok();
        });
    }

    // ---- screen time, disable the tablet, whitelist ----

    private void time() {
        on("time_setting", (c, t) -> {
            Map<String, Object> m = data(t.plans);
            m.put("time_switch", t.timeSwitch);
            m.put("limit_switch", t.limitSwitch);
            m.put("anti_switch", t.antiSwitch);
            m.put("anti_addiction", t.use == 0 ? null : map("use_duration", t.use, "rest_duration", t.rest));
            m.put("extra_days", 0);
            return m;
        });
        on("set_time", (c, t) -> {
            int tid = num(c, "tid", 0);
            Map<String, Object> plan = null;
            for (Map<String, Object> p : t.plans) if (((Number) p.get("tid")).intValue() == tid) plan = p;
            if (plan == null) {
                plan = map("tid", nextTid++);
                t.plans.add(plan);
            }
            plan.put("group", c.get("group"));
            plan.put("period_status", num(c, "period_status", 0));
            plan.put("periods", c.get("periods").isEmpty() ? new ArrayList<>() : json(c.get("periods")));
            plan.put("total_time", num(c, "total_time", 0));
            plan.put("imei", c.get("imei"));
            return ServerStandIn.ok();
        });
        on("delete_time_setting", (c, t) -> {
            int tid = num(c, "tid", -1);   // the app sends no imei: the plan goes from the tablet that holds it
            for (Tablet each : tablets.values()) each.plans.removeIf(p -> ((Number) p.get("tid")).intValue() == tid);
            return ServerStandIn.ok();
        });
        on("time_switch", (c, t) -> {
            if (num(c, "switch_type", 1) == 2) t.antiSwitch = num(c, "time_switch", 0);
            else t.limitSwitch = num(c, "time_switch", 0);
            return ServerStandIn.ok();
        });
        on("set_anti_addiction", (c, t) -> {
            boolean deleted = num(c, "deleted", 0) == 1;
            t.use = deleted ? 0 : num(c, "use_duartion", num(c, "use_duration", 0));
            t.rest = deleted ? 0 : num(c, "rest_duration", 0);
            t.antiSwitch = deleted ? 0 : 1;
            return ServerStandIn.ok();
        });
        on("get_disable_mode", (c, t) -> data(map("status", t.disable, "note", t.disableNote)));
        on("set_disable_mode", (c, t) -> {
            t.disable = num(c, "status", 0);
            t.disableNote = c.get("note");
            int duration = num(c, "duration", -1);
            t.disableEnd = t.disable == 1 && duration > 0 ? System.currentTimeMillis() / 1000 + duration : 0;
            t.mamiCommand = t.disable == 1 && !c.get("mami_command").isEmpty() ? c.get("mami_command") : null;
            if (t.mamiCommand != null) {
                String title = c.get("custom_title").isEmpty() ? command(c.get("mami_command")) : c.get("custom_title");
                // as CommandRecordResponse reads it: the command's name and the time as yyyy-MM-dd HH:mm:ss
                t.commands.add(0, map("id", c.get("mami_command"), "command", command(c.get("mami_command")), "description", title,
                        "create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
            }
            return ServerStandIn.ok();
        });
        on("get_device_whitelist", (c, t) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String pack : t.whitelist) if (t.app(pack) != null) list.add(white(t, t.app(pack)));
            return data(map("whitelist", list));
        });
        on("get_candidate_list", (c, t) -> {
            List<Map<String, Object>> own = new ArrayList<>(), third = new ArrayList<>();
            for (Map<String, Object> a : t.apps) {
                (Integer.valueOf(1).equals(num(a.get("system_app"))) ? own : third).add(white(t, a));
            }
            return data(map("dralatro_list", own, "third_list", third, "max_count", server.data("tablet_control").has("white_max")
                    ? server.data("tablet_control").get("white_max").getAsInt() : 10));
        });
        on("update_device_whitelist", (c, t) -> {
            String pack = c.get("pack_name");
            if (num(c, "status", 0) == 1) {
                if (!t.whitelist.contains(pack)) t.whitelist.add(pack);
            } else {
                t.whitelist.remove(pack);
            }
            return ServerStandIn.ok();
        });
    }

    private static Integer num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : null;
    }

    private static Map<String, Object> white(Tablet t, Map<String, Object> a) {
        return map("pack_name", a.get("pack_name"), "app_name", a.get("app_name"), "icon", a.get("icon"),
                "status", t.whitelist.contains(String.valueOf(a.get("pack_name"))) ? 1 : 0);
    }

    // ---- temporary unlock, remote uninstall, mom commands ----

    private void extras() {
        on("get_temp_apps", (c, t) -> {
            List<Map<String, Object>> apps = new ArrayList<>();
            for (Map<String, Object> a : t.apps) {
                if (((Number) a.get("status")).intValue() == 1) continue;
                Object end = t.temp.get(String.valueOf(a.get("pack_name")));
                apps.add(map("pack_name", a.get("pack_name"), "app_name", a.get("app_name"), "icon", a.get("icon"),
                        "base_category", a.get("base_category"), "start_time", end == null ? 0 : t.temp.get("start:" + a.get("pack_name")),
                        "end_time", end == null ? 0 : end));
            }
            Object deviceEnd = t.temp.get("");
            return data(map("apps", apps, "device", map("end_time", deviceEnd == null ? 0 : deviceEnd)));
        });
        // pack_name: one app, several joined with commas, or the tablet's own imei for the whole tablet
        on("set_temp_use", (c, t) -> {
            for (String pack : c.get("pack_name").split(",")) {
                String key = pack.equals(c.get("imei")) ? "" : pack;
                t.temp.put(key, num(c, "end_time", 0));
                t.temp.put("start:" + key, num(c, "start_time", 0));
            }
            return ServerStandIn.ok();
        });
        on("cancel_temp_use", (c, t) -> {
            t.temp.remove(c.get("pack_name").equals(c.get("imei")) ? "" : c.get("pack_name"));
            return ServerStandIn.ok();
        });
        on("third_part_app", (c, t) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : t.apps) {
                if (Integer.valueOf(1).equals(num(a.get("can_uninstall")))) list.add(a);
            }
            return data(map("appList", list));
        });
        on("delete_third_app", (c, t) -> {
            String packs = c.get("pack_name").isEmpty() ? part(c, "pack_name") : c.get("pack_name");
            if (packs.trim().isEmpty() && !c.body.isEmpty() && !c.body.contains("name=")) packs = c.body;
            for (String pack : packs.split(",")) {
                // the tablet uninstalls the app and then reports it gone
                t.apps.removeIf(a -> pack.trim().equalsIgnoreCase(String.valueOf(a.get("pack_name"))));
            }
            return ServerStandIn.ok();
        });
        on("get_mami_cmd", (c, t) -> {
            JsonElement cmds = server.data("tablet_control").get("mami_cmd");
            Object executing = t.disable == 1 && t.mamiCommand != null ? map("mami_command", t.mamiCommand.matches("\\d+") ? (Object) Integer.valueOf(t.mamiCommand) : t.mamiCommand) : null;
            return data(map("cmd_list", cmds == null ? new ArrayList<>() : GSON.fromJson(cmds, Object.class), "executing_cmd", executing));
        });
        on("command_list", (c, t) -> {
            JsonElement cmds = server.data("tablet_control").get("mami_cmd");
            List<Map<String, Object>> list = new ArrayList<>();
            if (cmds != null) {
                for (JsonElement e : cmds.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    list.add(map("id", o.get("id").getAsString(), "name", o.get("title").getAsString()));
                }
            }
            return data(map("command_list", list));
        });
        on("command_record", (c, t) -> {
            List<String> only = c.get("commands").isEmpty() ? null : List.of(c.get("commands").split(","));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : t.commands) if (only == null || only.contains(String.valueOf(r.get("id")))) list.add(r);
            int from = Math.min(num(c, "offset", 0), list.size());
            return data(map("list", list.subList(from, Math.min(list.size(), from + num(c, "limit", 20)))));
        });
    }

    private String command(String id) {
        JsonElement cmds = server.data("tablet_control").get("mami_cmd");
        if (cmds != null) {
            for (JsonElement e : cmds.getAsJsonArray()) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().get("title").getAsString();
            }
        }
        return id;
    }

    // ---- usage records the tablet reported ----

    private void records() {
        on("get_week_record", (c, t) -> {
            JsonElement week = server.data("tablet_control").get("week_record");
            return data(map("date_list", week == null ? new ArrayList<>() : GSON.fromJson(week, Object.class)));
        });
        on("app_use_record", (c, t) -> {
            JsonElement week = server.data("tablet_control").get("week_record");
            if (week != null) {
                for (JsonElement day : week.getAsJsonArray()) {
                    if (day.getAsJsonObject().get("date").getAsString().equals(c.get("date"))) {
                        return data(GSON.fromJson(day.getAsJsonObject().get("list"), Object.class));
                    }
                }
            }
            return data(new ArrayList<>());
        });
    }

    // ---- batch plans for several tablets ----

    private void multiPlans() {
        on("get_multi_plan", (c, t) -> data(map("plan_list", multiPlans, "max_count", 5, "max_msg", "最多创建5个方案")));
        on("add_multi_plan", (c, t) -> {
            if (multiPlans.size() >= 5) return ServerStandIn.fail(1001, "最多创建5个方案");
            multiPlans.add(map("id", nextPlan++, "imei", c.get("imei"), "status", 0, "plan_name", c.get("plan_name"),
                    "plan", part(c, "plan")));
            return ServerStandIn.ok();
        });
        on("del_multi_plan", (c, t) -> {
            int id = num(c, "id", num(c, "plan_id", -1));
            multiPlans.removeIf(p -> ((Number) p.get("id")).intValue() == id);
            return ServerStandIn.ok();
        });
        on("send_multi_plan", (c, t) -> {
            int id = num(c, "id", num(c, "plan_id", -1));
            for (Map<String, Object> p : multiPlans) {
                if (((Number) p.get("id")).intValue() == id) {
                    p.put("status", 1);
                    p.put("imei_list", part(c, "imei_list"));
                }
            }
            return ServerStandIn.ok();
        });
        on("get_multi_func", (c, t) -> {
            JsonElement funcs = server.data("tablet_control").get("multi_func");
            return data(map("func_list", funcs == null ? new ArrayList<>() : GSON.fromJson(funcs, Object.class)));
        });
    }
}
