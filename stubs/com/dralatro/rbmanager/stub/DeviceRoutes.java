// Part of the server stand-in (see ServerStandIn): binding tablets, their family members and roles, device groups
// and the device home's first reads. Which tablets exist (imei, model, the child's uid and name, the features its
// system has) is what only those devices would report, so it comes from the "tablets" section of server-data.json
// (an entry with "model_type": 3 is an AI desk, bound the same way; a device list entry's model_type tells tablets 0,
// printers 2 and desks 3 apart);
// roles, banners and articles from the sections of the same names. Binds, members, groups and settings are state in
// memory: a bind shows up in the member's device list, an unbind takes it out again.
package com.dralatro.rbmanager.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DeviceRoutes {

    /** One parent bound to a tablet. power: 1 admin, 0 member, -1 member asking to become admin. */
    static final class Member {
        ServerStandIn.Account account;
        int power, roleId;
        String remarkName = "";
        int groupId;
        final Map<String, Integer> permissions = new LinkedHashMap<>();   // permission_id -> 1 allowed, 0 not
    }

    /** A tablet that at least one parent has bound, with its members in bind order. */
    static final class Device {
        String imei;
        int allowBind = 1;
        Integer systemMode;   // as a parent last switched it; until then as the tablet reports it (its features)
        final List<Member> members = new ArrayList<>();
    }

    static final class Group {
        int id;
        String name;
    }

    private final ServerStandIn server;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<Integer, List<Group>> groups = new LinkedHashMap<>();   // by account uid
    private int nextGroupId = 1;

    private DeviceRoutes(ServerStandIn server) {
        this.server = server;
    }

    static void register(ServerStandIn s) {
        DeviceRoutes r = new DeviceRoutes(s);
        String api = ServerStandIn.API;
        String pc = "/api/parent_control/";
        s.route(api, pc + "child_info", c -> r.signedIn(c, a -> r.childInfo(c, a)));
        s.route(ServerStandIn.ACCOUNT, "/profile/getOthers", r::othersProfile);
        s.route(api, pc + "get_role_list", c -> r.signedIn(c, a -> r.list(s.data("roles").getAsJsonArray("data"))));
        s.route(api, pc + "device_bind", c -> r.signedIn(c, a -> r.bind(c, a)));
        s.route(api, pc + "device_unbind", c -> r.signedIn(c, a -> r.unbind(c.get("imei"), a)));
        s.route(api, pc + "bind_list", c -> r.signedIn(c, a -> r.bindList(c, a)));
        s.route(api, pc + "update_parent_role", c -> r.signedIn(c, a -> r.setRole(c, a)));
        s.route(api, pc + "set_remark_name", c -> r.member(c, m -> m.remarkName = c.get("remark_name")));
        s.route(api, pc + "change_system_mode", c -> r.member(c, m -> r.devices.get(c.get("imei")).systemMode = Integer.parseInt(c.get("system_mode"))));
        s.route(api, pc + "set_allow_bind", c -> r.admin(c, (a, d) -> d.allowBind = c.get("allow_bind").equals("1") ? 1 : 0));
        s.route(api, pc + "admin_apply", c -> r.member(c, m -> m.power = c.get("type").equals("1") ? -1 : 0));
        s.route(api, pc + "admin_refuse", c -> r.admin(c, (a, d) -> r.find(d, c.get("uid")).power = 0));
        s.route(api, pc + "admin_transfer", c -> r.admin(c, (a, d) -> {
            r.find(d, String.valueOf(a.uid)).power = 0;
            r.find(d, c.get("uid")).power = 1;
        }));
        // The admin takes a member out of the family.
        s.route(api, pc + "admin_quit", c -> r.admin(c, (a, d) -> r.unbind(d.imei, r.find(d, c.get("uid")).account)));
        s.route(api, pc + "get_parent_permission", c -> r.signedIn(c, a -> r.permissions(c, a)));
        s.route(api, pc + "update_parent_permission", c -> r.admin(c, (a, d) ->
                r.find(d, c.get("uid")).permissions.put(c.get("permission_id"), Integer.parseInt(c.get("status")))));
        s.route(api, pc + "get_group", c -> r.signedIn(c, a -> r.groupList(a)));
        s.route(api, pc + "get_group_device", c -> r.signedIn(c, a -> r.groupList(a)));
        s.route(api, pc + "add_group", c -> r.signedIn(c, a -> r.addGroup(c, a)));
        s.route(api, pc + "update_group", c -> r.group(c, (list, g) -> g.name = c.get("group_name")));
        s.route(api, pc + "delete_group", c -> r.group(c, List::remove));
        s.route(api, pc + "update_device_group", c -> r.member(c, m -> m.groupId = Integer.parseInt(c.get("id"))));
        s.route(api, pc + "device_group", c -> r.signedIn(c, a -> r.deviceGroups(a)));
        s.route(api, pc + "get_is_online", c -> r.signedIn(c, a -> r.online(c)));
        s.route(api, pc + "today_time_setting", c -> r.signedIn(c, a -> r.today(c.get("imei"))));
        // A printer (model_type 2) has a family as a tablet has; its printer_no stands for the imei.
        s.route(api, pc + "bind_printer", c -> r.signedIn(c, a -> r.bind(printer(c), a)));
        s.route(api, pc + "quit_printer", c -> r.signedIn(c, a -> r.unbind(printer(c).get("imei"), a)));
        s.route(api, pc + "printer_allow_bind", c -> r.admin(printer(c), (a, d) -> d.allowBind = c.get("allow_bind").equals("1") ? 1 : 0));
        s.route(api, pc + "printer_remark_name", c -> r.member(printer(c), m -> m.remarkName = c.get("remark_name")));
        s.route(api, pc + "printer_transfer_power", c -> r.admin(printer(c), (a, d) -> {
            r.find(d, String.valueOf(a.uid)).power = 0;
            r.find(d, c.get("uid")).power = 1;
        }));
        s.route(api, pc + "admin_quit_printer", c -> r.admin(printer(c), (a, d) -> r.unbind(d.imei, r.find(d, c.get("uid")).account)));
        s.route(api, pc + "printer_net", c -> r.signedIn(c, a -> r.printerNet(c.get("printer_no"))));
        s.route(api, "/api/home_banners", c -> r.signedIn(c, a -> r.list(s.data("banners").getAsJsonArray("data"))));
        s.route(api, "/api/home_hot_articles", c -> r.signedIn(c, a -> r.list(s.data("hot_articles").getAsJsonArray("data"))));
    }

    /** The call with the printer's printer_no as its imei (a bind from the add-printer steps sends imei itself). */
    private static ServerStandIn.Call printer(ServerStandIn.Call c) {
        Map<String, String> params = new LinkedHashMap<>(c.params);
        if (c.get("imei").isEmpty()) params.put("imei", c.get("printer_no"));
        return new ServerStandIn.Call(c.method, c.host, c.path, params, c.bytes);
    }

    /** printer_net: the printer's facts and saved network (PrintRoutes) with its family's allow_bind; no data for an
     *  unknown printer. */
    private Object printerNet(String printerNo) {
        JsonObject p = tablet(printerNo);
        if (p == null || !p.has("model_type") || p.get("model_type").getAsInt() != 2) return list(null);
        Map<String, Object> data = new Gson().fromJson(p, new TypeToken<Map<String, Object>>() { }.getType());
        Device d = devices.get(printerNo);
        data.put("printer_no", printerNo);
        data.put("allow_bind", d == null ? 1 : d.allowBind);
        return list(data);
    }

    private interface Answer {
        Object on(ServerStandIn.Account a) throws Exception;
    }

    private interface Change<T> {
        void on(T t);
    }

    private interface GroupChange {
        void on(List<Group> list, Group g);
    }

    private interface AdminChange {
        void on(ServerStandIn.Account a, Device d);
    }

    private Object signedIn(ServerStandIn.Call c, Answer answer) throws Exception {
        synchronized (server) {
            ServerStandIn.Account a = server.user(c);
            return a == null ? ServerStandIn.tokenInvalid() : answer.on(a);
        }
    }

    /** Changes the caller's own membership of the device the call names. */
    private Object member(ServerStandIn.Call c, Change<Member> change) throws Exception {
        return signedIn(c, a -> {
            Device d = devices.get(c.get("imei"));
            Member m = d == null ? null : find(d, String.valueOf(a.uid));
            if (m == null) return ServerStandIn.fail(7020, "您未绑定该设备");
            change.on(m);
            sync(d);
            return ServerStandIn.ok();
        });
    }

    /** A change only the device's admin may make. */
    private Object admin(ServerStandIn.Call c, AdminChange change) throws Exception {
        return signedIn(c, a -> {
            Device d = devices.get(c.get("imei"));
            Member m = d == null ? null : find(d, String.valueOf(a.uid));
            if (m == null || m.power != 1) return ServerStandIn.fail(7021, "您不是该设备的管理员");
            if (!c.get("uid").isEmpty() && find(d, c.get("uid")) == null) return ServerStandIn.fail(7022, "该成员未绑定设备");
            change.on(a, d);
            sync(d);
            return ServerStandIn.ok();
        });
    }

    private Object group(ServerStandIn.Call c, GroupChange change) throws Exception {
        return signedIn(c, a -> {
            for (Group g : groupsOf(a)) {
                if (String.valueOf(g.id).equals(c.get("id"))) {
                    change.on(groupsOf(a), g);
                    return ServerStandIn.ok();
                }
            }
            return ServerStandIn.fail(7030, "分组不存在");
        });
    }

    private Member find(Device d, String uid) {
        for (Member m : d.members) if (String.valueOf(m.account.uid).equals(uid)) return m;
        return null;
    }

    /** A tablet or desk of the data file, or else a printer the printing cloud knows (PrintRoutes). */
    private JsonObject tablet(String imei) {
        JsonObject all = server.data("tablets");
        return imei == null || !all.has(imei) ? server.print.printer(imei) : all.getAsJsonObject(imei);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private Map<String, Object> list(Object data) {
        Map<String, Object> m = ServerStandIn.ok();
        m.put("data", data);
        return m;
    }

    private Object childInfo(ServerStandIn.Call c, ServerStandIn.Account a) {
        JsonObject t = tablet(c.get("imei"));
        if (t == null) return list(null);   // no such device: no data
        Map<String, Object> data = new LinkedHashMap<>();
        Device d = devices.get(c.get("imei"));
        Member admin = null;
        if (d != null) for (Member m : d.members) if (m.power == 1) admin = m;
        boolean own = d != null && find(d, String.valueOf(a.uid)) != null;
        data.put("imei", c.get("imei"));
        data.put("model", str(t, "model"));
        data.put("uid", str(t, "uid"));
        data.put("real_name", str(t, "real_name"));
        data.put("nick_name", str(t, "real_name"));
        data.put("avatar", str(t, "avatar"));
        data.put("allow_bind", d == null ? 1 : d.allowBind);
        data.put("bind_count", d == null ? 0 : d.members.size());
        data.put("mobile", admin == null ? "" : admin.account.mobile);
        Member self = own ? find(d, String.valueOf(a.uid)) : null;
        data.put("role_name", self == null ? "" : roleName(self.roleId));
        data.put("remark_name", self == null ? "" : self.remarkName);
        Group group = null;   // the group this member put the tablet in; "默认" holds it otherwise (as groupList)
        if (self != null) for (Group g : groupsOf(a)) if (g.id == self.groupId) group = g;
        data.put("group", List.of(mapOf("group_name", group == null ? "默认" : group.name)));
        return list(data);
    }

    /** What a member may do on the tablet (the "parent_permissions" section), as the admin set it. */
    private Object permissions(ServerStandIn.Call c, ServerStandIn.Account a) {
        Device d = devices.get(c.get("imei"));
        Member m = d == null || find(d, String.valueOf(a.uid)) == null ? null : find(d, c.get("uid"));
        if (m == null) return ServerStandIn.fail(7020, "您未绑定该设备");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : server.data("parent_permissions").getAsJsonArray("data")) {
            String id = e.getAsJsonObject().get("permission_id").getAsString();
            out.add(mapOf("permission_id", id, "permission_name", str(e.getAsJsonObject(), "permission_name"),
                    "status", m.permissions.getOrDefault(id, 1)));
        }
        return list(mapOf("permission_list", out));
    }

    private Object othersProfile(ServerStandIn.Call c) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : server.data("tablets").entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            if (c.get("uids").equals(str(t, "uid"))) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("uid", str(t, "uid"));
                p.put("realname", str(t, "real_name"));
                p.put("avatar", str(t, "avatar"));
                result.add(p);
            }
        }
        Map<String, Object> m = ServerStandIn.ok();
        m.put("result", result);
        return m;
    }

    private Object bind(ServerStandIn.Call c, ServerStandIn.Account a) {
        String imei = c.get("imei");
        if (tablet(imei) == null) return ServerStandIn.fail(7015, "设备不存在，请确认序列号");
        Device d = devices.get(imei);
        if (d == null) {
            d = new Device();
            d.imei = imei;
            devices.put(imei, d);
        }
        if (find(d, String.valueOf(a.uid)) != null) return ServerStandIn.fail(7014, "您扫描的设备已绑定");
        if (d.allowBind != 1) return ServerStandIn.fail(7016, "管理员未允许新成员绑定");
        Member m = new Member();
        m.account = a;
        m.power = d.members.isEmpty() ? 1 : 0;
        m.remarkName = c.get("remark_name");
        m.roleId = c.get("role").isEmpty() ? 0 : Integer.parseInt(c.get("role"));
        m.groupId = c.get("group_id").isEmpty() ? 0 : Integer.parseInt(c.get("group_id"));
        d.members.add(m);
        sync(d);
        return ServerStandIn.ok();
    }

    private Object unbind(String imei, ServerStandIn.Account a) {
        Device d = devices.get(imei);
        Member m = d == null ? null : find(d, String.valueOf(a.uid));
        if (m == null) return ServerStandIn.fail(7020, "您未绑定该设备");
        d.members.remove(m);
        a.devices.removeIf(e -> imei.equals(e.get("imei")));
        // The admin leaving hands the device to the member who bound it first.
        if (m.power == 1 && !d.members.isEmpty()) d.members.get(0).power = 1;
        if (d.members.isEmpty()) devices.remove(imei);
        sync(d);
        return ServerStandIn.ok();
    }

    private Object bindList(ServerStandIn.Call c, ServerStandIn.Account a) {
        Device d = devices.get(c.get("imei"));
        if (d == null || find(d, String.valueOf(a.uid)) == null) return ServerStandIn.fail(7020, "您未绑定该设备");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Member m : d.members) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("uid", String.valueOf(m.account.uid));
            e.put("imei", d.imei);
            e.put("mobile", m.account.mobile);
            e.put("real_name", m.account.realname);
            e.put("avatar", "");
            e.put("power", m.power);
            e.put("role_name", roleName(m.roleId));
            out.add(e);
        }
        return list(out);
    }

    private Object setRole(ServerStandIn.Call c, ServerStandIn.Account a) {
        int role = Integer.parseInt(c.get("role"));
        for (Device d : devices.values()) {
            JsonObject t = tablet(d.imei);
            Member m = find(d, String.valueOf(a.uid));
            if (m != null && t != null && str(t, "uid").equals(c.get("c_uid"))) {
                m.roleId = role;
                sync(d);
                return ServerStandIn.ok();
            }
        }
        return ServerStandIn.fail(7020, "您未绑定该设备");
    }

    private String roleName(int roleId) {
        for (JsonElement e : server.data("roles").getAsJsonArray("data")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("role_id").getAsInt() == roleId) return r.get("role_name").getAsString();
        }
        return "";
    }

    private List<Group> groupsOf(ServerStandIn.Account a) {
        return groups.computeIfAbsent(a.uid, k -> new ArrayList<>());
    }

    private Object addGroup(ServerStandIn.Call c, ServerStandIn.Account a) {
        String name = c.get("group_name").trim();
        if (name.isEmpty()) return ServerStandIn.fail(7031, "分组名不能为空");
        Group g = new Group();
        g.id = nextGroupId++;
        g.name = name;
        groupsOf(a).add(g);
        Device d = devices.get(c.get("imei"));
        Member m = d == null ? null : find(d, String.valueOf(a.uid));
        if (m != null) m.groupId = g.id;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", g.id);
        bean.put("group_name", g.name);
        Map<String, Object> out = ServerStandIn.ok();
        out.put("dataBean", bean);
        return out;
    }

    /** The account's groups, each with its devices as device_list entries; "默认" (id 0) holds the rest (also the
     *  devices of a deleted group). */
    private Object groupList(ServerStandIn.Account a) {
        List<Group> all = new ArrayList<>();
        Group none = new Group();
        none.name = "默认";
        all.add(none);
        all.addAll(groupsOf(a));
        List<Integer> ids = new ArrayList<>();
        for (Group g : all) ids.add(g.id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Group g : all) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("id", g.id);
            e.put("group_name", g.name);
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> dev : a.devices) {
                Device d = devices.get(String.valueOf(dev.get("imei")));
                Member m = d == null ? null : find(d, String.valueOf(a.uid));
                if (m != null && (ids.contains(m.groupId) ? m.groupId : 0) == g.id) members.add(dev);
            }
            e.put("device_list", members);
            out.add(e);
        }
        return list(out);
    }

    /** device_group: the tablets by group, then the printers and the desks, each kind in a group of its own. */
    private Object deviceGroups(ServerStandIn.Account a) {
        List<Map<String, Object>> tablets = new ArrayList<>();
        for (Object o : (List<?>) ((Map<?, ?>) groupList(a)).get("data")) {
            Map<?, ?> g = (Map<?, ?>) o;
            tablets.add(deviceGroup(g.get("group_name"), (List<?>) g.get("device_list"), 0));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("device_list", tablets);
        data.put("printer_list", Collections.singletonList(deviceGroup("打印机", a.devices, 2)));
        data.put("desk_list", Collections.singletonList(deviceGroup("学习桌", a.devices, 3)));
        return list(data);
    }

    private static Map<String, Object> deviceGroup(Object name, List<?> devices, int modelType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object dev : devices) {
            Map<?, ?> e = (Map<?, ?>) dev;
            if (modelType(e) != modelType) continue;
            Map<String, Object> b = new LinkedHashMap<>();
            for (String k : new String[]{"imei", "model", "real_name", "remark_name", "avatar", "power", "model_type"}) b.put(k, e.get(k));
            list.add(b);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("group_name", name);
        bean.put("groupType", modelType);
        bean.put("device_list", list);
        return bean;
    }

    static int modelType(Map<?, ?> device) {
        Object t = device.get("model_type");
        return t instanceof Number ? ((Number) t).intValue() : 0;
    }

    /** today_time_setting: the tablet home's control state, from the rules the parents set (TabletRoutes: today's time
     *  plan, anti-addiction, disable mode) and today's usage in seconds as the tablet reports it ("usage_today" of its
     *  entry in "tablets"). device_status 0 means the tablet is locked. */
    private Object today(String imei) {
        TabletRoutes.Tablet t = server.tabletControl.tablet(imei);
        JsonObject tablet = tablet(imei);
        int usage = tablet != null && tablet.has("usage_today") ? tablet.get("usage_today").getAsInt() : 0;
        String day = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) - 1);   // 0 Sunday
        Map<String, Object> m = ServerStandIn.ok();
        Map<String, Object> plan = null;
        synchronized (server.tabletControl) {
            for (Map<String, Object> p : t.plans) {
                if (t.limitSwitch == 1 && java.util.Arrays.asList(String.valueOf(p.get("group")).split(",")).contains(day)) plan = new LinkedHashMap<>(p);
            }
            if (plan != null) {
                plan.put("unlock_status", t.temp.containsKey("") ? 1 : 0);
                plan.put("usage_total", usage);
            }
            m.put("data", plan);
            m.put("total_time", plan == null ? 0 : plan.get("total_time"));
            m.put("anti_addiction", t.antiSwitch == 1 && t.use > 0   // a string, as TodayTimeSettingResponse reads it
                    ? new Gson().toJson(mapOf("use_duration", t.use, "rest_duration", t.rest)) : null);
            long now = System.currentTimeMillis() / 1000;
            m.put("disable_mode", t.disable == 1 ? mapOf("status", 1, "note", t.disableNote, "start_time", now,
                    "duration", t.disableEnd > now ? t.disableEnd - now : 0) : mapOf("status", 0, "note", "", "start_time", 0, "duration", 0));
            m.put("device_status", t.disable == 1 ? 0 : 1);
        }
        m.put("today_usage", mapOf("total_usage", usage));
        return m;
    }

    private static Map<String, Object> mapOf(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Object online(ServerStandIn.Call c) {
        JsonObject t = tablet(c.get("imei"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_online", t != null && t.has("online") ? t.get("online").getAsInt() : 0);
        return list(data);
    }

    /** Puts the device in each member's device list as device_list reports it, and takes it out of others'. */
    private void sync(Device d) {
        JsonObject t = tablet(d.imei);
        for (Member m : d.members) {
            Map<String, Object> e = null;
            for (Map<String, Object> x : m.account.devices) if (d.imei.equals(x.get("imei"))) e = x;
            if (e == null) {
                e = new LinkedHashMap<>();
                if (t != null && t.has("features")) {
                    e.putAll(new Gson().<Map<String, Object>>fromJson(t.get("features"), new TypeToken<Map<String, Object>>() { }.getType()));
                }
                m.account.devices.add(e);
            }
            e.put("imei", d.imei);
            e.put("model_type", t != null && t.has("model_type") ? t.get("model_type").getAsInt() : 0);
            e.put("model", t == null ? "" : str(t, "model"));
            e.put("uid", t == null ? "" : str(t, "uid"));
            e.put("real_name", t == null ? "" : str(t, "real_name"));
            e.put("avatar", t == null ? "" : str(t, "avatar"));
            e.put("remark_name", m.remarkName);
            e.put("power", m.power);
            e.put("role_id", m.roleId);
            e.put("role_name", roleName(m.roleId));
            if (d.systemMode != null) e.put("system_mode", d.systemMode);
            if (t != null && t.has("printer_ssid")) {   // a printer's entry (DeviceListResponse.PrinterBean)
                e.put("printer_no", d.imei);
                e.put("printer_name", str(t, "printer_ssid"));
            }
        }
    }
}
