// Part of the server stand-in (see ServerStandIn): the repair service's sign-in (api-auth-hub /oauth2/token and
// /oauth2/refresh), repair hub (api-repair-hub /repair/*) and self-test FAQ (api-pad-feedback /api/faq/*). What the
// vendor's records hold (each device's barcode and warranty, models, faults, part prices, service centers, regions,
// texts and FAQ) comes from the "repair" section of server-data.json. Tokens, contacts, orders and uploaded files are
// state in memory: an order submitted is in the order list, a file uploaded is served at the address answered. An
// order moves on only through the repair center's steps (step(), a test's own call) and is paid only through paid(),
// the payment provider's notice; a pay request only answers the order to pay.
package com.dralatro.rbmanager.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RepairRoutes {

    public static final String AUTH = "api-auth-hub.vendor.example";
    public static final String HUB = "api-repair-hub.vendor.example";
    public static final String FAQ = "api-pad-feedback.vendor.example";
    private static final long TOKEN_LIFE = 2 * 3600, REFRESH_LIFE = 30L * 24 * 3600;
    /** Orders in these states are closed: the device may get a new one. */
    private static final List<Integer> CLOSED = Arrays.asList(900, -900, -200);

    private static final class Token {
        int uid;
        String access, refresh;
        long accessExpire, refreshExpire;
    }

    private final ServerStandIn server;
    private final JsonObject data;
    private final List<Token> tokens = new ArrayList<>();
    private final Map<Integer, List<Map<String, Object>>> contacts = new LinkedHashMap<>();
    private final Map<Integer, Integer> defaults = new LinkedHashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> faqAppraisals = new ArrayList<>();
    private int nextContactId = 1, nextOrder = 1;
    private long lastCreated;

    private RepairRoutes(ServerStandIn server) {
        this.server = server;
        this.data = server.data("repair");
    }

    static RepairRoutes register(ServerStandIn s) {
        RepairRoutes r = new RepairRoutes(s);
        s.route(AUTH, "/oauth2/token", r::token);
        s.route(AUTH, "/oauth2/refresh", r::refresh);
        s.route(HUB, "/repair/explain", c -> r.explain(c.get("key")));
        s.route(HUB, "/repair/ban", c -> r.signedIn(c, uid -> ok(null)));
        s.route(HUB, "/repair/fault_equip_info", c -> r.signedIn(c, uid -> r.equipInfo(c)));
        s.route(HUB, "/repair/v1/period", c -> r.signedIn(c, uid -> r.period(c, uid)));
        s.route(HUB, "/repair/region", c -> r.regions(c));
        s.route(HUB, "/repair/contacts", c -> r.signedIn(c, r::contactList));
        s.route(HUB, "/repair/add_contact", c -> r.signedIn(c, uid -> r.saveContact(c, uid, null)));
        s.route(HUB, "/repair/update_contact", c -> r.signedIn(c, uid -> r.saveContact(c, uid, c.get("id"))));
        s.route(HUB, "/repair/drop_contact", c -> r.signedIn(c, uid -> r.dropContact(c, uid)));
        s.route(HUB, "/repair/exp_filter", c -> r.signedIn(c, uid -> r.expFilter(c)));
        s.route(HUB, "/repair/estimate", c -> r.signedIn(c, uid -> ok(r.parts(c.get("model_id"), c.get("damage_id")))));
        s.route(HUB, "/repair/accessory", c -> r.signedIn(c, uid -> ok(r.parts(c.get("model_id"), null))));
        s.route(HUB, "/repair/machine", c -> r.signedIn(c, uid -> r.machines(c.get("name"))));
        s.route(HUB, "/repair/upload_file", c -> r.signedIn(c, uid -> r.upload(c)));
        s.route(HUB, "/repair/period_file", c -> r.signedIn(c, uid -> r.upload(c)));
        s.route(HUB, "/repair/add", c -> r.signedIn(c, uid -> r.add(c, uid)));
        s.route(HUB, "/repair/history", c -> r.signedIn(c, uid -> r.history(c, uid)));
        s.route(HUB, "/repair/detail", c -> r.order(c, o -> ok(r.detail(o))));
        s.route(HUB, "/repair/cancel", c -> r.order(c, o -> r.move(o, Arrays.asList(100, 200, -300), -900)));
        s.route(HUB, "/repair/change", c -> r.order(c, o -> r.change(c, o)));
        s.route(HUB, "/repair/change_address", c -> r.order(c, o -> r.changeAddress(c, o)));
        s.route(HUB, "/repair/order_abandon", c -> r.order(c, o -> r.abandon(o)));
        s.route(HUB, "/repair/finish", c -> r.order(c, o -> r.receive(o)));
        s.route(HUB, "/repair/appraise", c -> r.order(c, o -> r.appraise(c, o)));
        s.route(HUB, "/repair/exp_route", c -> r.signedIn(c, uid -> r.route(c.get("exp_sn"))));
        s.route(HUB, "/repair/wxpay", c -> r.order(c, o -> r.pay(o, false, true)));
        s.route(HUB, "/repair/ar_wxpay", c -> r.order(c, o -> r.pay(o, true, true)));
        s.route(HUB, "/repair/alipay", c -> r.order(c, o -> r.pay(o, false, false)));
        s.route(HUB, "/repair/ar_alipay", c -> r.order(c, o -> r.pay(o, true, false)));
        s.route(FAQ, "/api/faq/machine_type", c -> r.signedIn(c, uid -> ok(r.faq().get("machine_types"))));
        s.route(FAQ, "/api/faq/category", c -> r.signedIn(c, uid -> r.faqCategories(c.get("machine_category_id"))));
        s.route(FAQ, "/api/faq/list", c -> r.signedIn(c, uid -> r.faqList(c)));
        s.route(FAQ, "/api/faq/detail", c -> r.signedIn(c, uid -> r.faqDetail(c.get("id"))));
        s.route(FAQ, "/api/faq/appraise", c -> r.signedIn(c, uid -> r.faqAppraise(c)));
        return r;
    }

    // ---- what the repair center and the payment provider do, and what they would show (tests) ----

    /** The repair center moves the order on (e.g. 200 audited, 500 inspected with the quote, 800 sent back). */
    public synchronized void step(String sn, int status) {
        Map<String, Object> o = find(sn);
        if (status == 500) {
            double amount = 0;
            List<Map<String, Object>> used = new ArrayList<>();
            for (Map<String, Object> p : parts(String.valueOf(num(o.get("model_id"))), damageIds(o))) {
                amount += ((Number) p.get("price")).doubleValue();
                Map<String, Object> a = new LinkedHashMap<>(p);
                a.put("count", 1);
                a.put("is_charge", num(o.get("in_period")) == 1 ? 0 : 1);
                used.add(a);
            }
            if (num(o.get("in_period")) == 1) amount = 0;
            o.put("accessory", used);
            o.put("amount", amount);
            o.put("accessory_cast", String.valueOf(amount));
            o.put("staff_cast", "0");
            o.put("pay_amount", amount);
            o.put("amount_in_ar", data.get("inspection_fee").getAsInt());
        }
        if (status == 800) {
            o.put("rb_go_exp_sn", "SF" + sn);
            o.put("go_exp_com", "顺丰速运");
            o.put("go_exp_sn", "SF" + sn);
        }
        log(o, status);
    }

    /** The payment provider's notice that the order's bill (the repair, or the inspection when given up) is paid. */
    public synchronized void paid(String sn) {
        Map<String, Object> o = find(sn);
        o.put("is_paid", 1);
        if (num(o.get("status")) == 500) log(o, Boolean.TRUE.equals(o.get("giving_up")) ? -700 : 600);
    }

    /** Time passes: every repair access token expires (refresh tokens still work). */
    public synchronized void expireTokens() {
        for (Token t : tokens) t.accessExpire = 0;
    }

    /** The orders as the repair center sees them, oldest first. */
    public synchronized List<Map<String, Object>> orders() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : orders) out.add(new LinkedHashMap<>(o));
        return out;
    }

    // ---- sign-in ----

    /** A repair token for the app's signed-in parent: userid and userauth are the account's uid and token. */
    private synchronized Object token(ServerStandIn.Call c) {
        Map<String, String> auth = new LinkedHashMap<>();
        auth.put("token", c.get("userauth"));
        ServerStandIn.Account a = server.user(new ServerStandIn.Call(c.method, c.host, c.path, auth, new byte[0]));
        if (a != null && String.valueOf(a.uid).equals(c.get("userid"))) return tokenReply(issue(a.uid));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", 0);
        m.put("msg", "用户认证失败");
        return m;
    }

    private synchronized Object refresh(ServerStandIn.Call c) {
        for (Token t : tokens) {
            if (t.refresh.equals(c.get("refresh_token")) && t.refreshExpire > now()) {
                tokens.remove(t);
                return tokenReply(issue(t.uid));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", -3);
        m.put("msg", "refresh_token已失效，请重新进入");
        return m;
    }

    private Token issue(int uid) {
        Token t = new Token();
        t.uid = uid;
        t.access = ServerStandIn.md5("a" + uid + ":" + System.nanoTime() + ":" + tokens.size());
        t.refresh = ServerStandIn.md5("r" + t.access);
        t.accessExpire = now() + TOKEN_LIFE;
        t.refreshExpire = now() + REFRESH_LIFE;
        tokens.add(t);
        return t;
    }

    private static Map<String, Object> tokenReply(Token t) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("access_token", t.access);
        d.put("access_expire", String.valueOf(t.accessExpire));
        d.put("refresh_token", t.refresh);
        d.put("refresh_expire", String.valueOf(t.refreshExpire));
        return ok(d);
    }

    private interface Answer {
        Object on(int uid) throws Exception;
    }

    private interface OrderAnswer {
        Object on(Map<String, Object> order) throws Exception;
    }

    private synchronized Object signedIn(ServerStandIn.Call c, Answer answer) throws Exception {
        for (Token t : tokens) {
            if (t.access.equals(c.get("access_token"))) {
                return t.accessExpire > now() ? answer.on(t.uid) : fail(6003, "access_token已过期");
            }
        }
        return fail(7200, "access_token无效");
    }

    /** A call on one of the caller's own orders (order_sn). */
    private Object order(ServerStandIn.Call c, OrderAnswer answer) throws Exception {
        return signedIn(c, uid -> {
            Map<String, Object> o = find(c.get("order_sn"));
            return o == null || num(o.get("uid")) != uid ? fail(7013, "维修单不存在") : answer.on(o);
        });
    }

    // ---- devices, contacts, regions ----

    private Object explain(String key) {
        JsonObject texts = data.getAsJsonObject("explain");
        return texts.has(key) ? ok(texts.get(key).getAsString()) : fail(7013, "没有相关说明");
    }

    private Object equipInfo(ServerStandIn.Call c) {
        List<Object> out = new ArrayList<>();
        JsonObject content = JsonParser.parseString(c.get("content").isEmpty() ? "{}" : c.get("content")).getAsJsonObject();
        if (content.has("imei")) {
            for (JsonElement e : content.getAsJsonArray("imei")) {
                JsonObject d = deviceBy("imei", e.getAsString());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("imei", e.getAsString());
                m.put("has_info", d != null);
                if (d != null) {
                    m.put("barcode", d.get("barcode").getAsString());
                    m.put("has_warranty", d.get("has_warranty").getAsInt());
                    m.put("in_period", d.get("in_period").getAsInt());
                    m.put("period", d.get("period").getAsString());
                    m.put("is_repair", active(d.get("barcode").getAsString()) == null ? 0 : 1);
                }
                out.add(m);
            }
        }
        return ok(out);
    }

    private Object period(ServerStandIn.Call c, int uid) {
        JsonObject d = null;
        for (String key : new String[]{"number", "imei", "barcode"}) {
            if (d == null && !c.get(key).isEmpty()) d = deviceBy(key, c.get(key));
        }
        if (d == null) return fail(7013, "没有该设备的信息");
        if (d.get("has_warranty").getAsInt() == 0 && d.get("in_period").getAsInt() == 0) return fail(7008, "该设备不支持寄修服务");
        JsonObject model = model(d.get("model_id").getAsString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("barcode", d.get("barcode").getAsString());
        m.put("model_id", d.get("model_id").getAsInt());
        m.put("model_name", model.get("name").getAsString());
        m.put("in_period", d.get("in_period").getAsInt());
        m.put("has_warranty", d.get("has_warranty").getAsInt());
        m.put("damage", data.get("damage"));
        m.put("endpoint", data.get("endpoints"));
        m.put("contact", defaultContact(uid));
        m.put("express_fee_description", data.get("express_fee_description").getAsString());
        m.put("external_fault_tip", data.get("external_fault_tip").getAsString());
        m.put("internal_fault_tip", data.get("internal_fault_tip").getAsString());
        m.put("prompt_enable", 0);
        m.put("prompt_info", "");
        Map<String, Object> open = active(d.get("barcode").getAsString());
        m.put("can", open == null);
        if (open != null) {
            Map<String, Object> h = new LinkedHashMap<>();
            for (String k : new String[]{"sn", "model_name", "status", "created_at"}) h.put(k, open.get(k));
            m.put("history", h);
        }
        return ok(m);
    }

    private Object regions(ServerStandIn.Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("regions")) {
            JsonObject r = e.getAsJsonObject();
            // Level 1 answers the provinces (type 0) with their cities (type 1); a pid answers its children.
            boolean top = "1".equals(c.get("level")) && r.get("region_type").getAsInt() <= 1;
            if (top || (c.get("level").isEmpty() && r.get("parent_id").getAsString().equals(c.get("pid")))) out.add(r);
        }
        return out.isEmpty() ? fail(7013, "没有地区信息") : ok(out);
    }

    private Object contactList(int uid) {
        List<Map<String, Object>> contacts = contactsOf(uid);
        if (contacts.isEmpty()) return fail(7013, "没有联系人");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("contacts", contacts);
        d.put("default", defaults.getOrDefault(uid, 0));
        return ok(d);
    }

    private Object saveContact(ServerStandIn.Call c, int uid, String id) {
        JsonObject in = JsonParser.parseString(c.get("content")).getAsJsonObject();
        if (text(in, "name").isEmpty() || text(in, "phone").isEmpty() || text(in, "address").isEmpty()) return fail(7001, "联系人信息不完整");
        Map<String, Object> contact = id == null ? new LinkedHashMap<>() : contactOf(uid, id);
        if (contact == null) return fail(7013, "联系人不存在");
        if (id == null) {
            contact.put("id", nextContactId++);
            contactsOf(uid).add(contact);
        }
        for (String k : new String[]{"name", "phone", "address"}) contact.put(k, text(in, k));
        for (String k : new String[]{"province", "city", "district"}) {
            contact.put(k, text(in, k));
            contact.put(k + "_name", regionName(text(in, k)));
        }
        if ("1".equals(c.get("set_default")) || contactsOf(uid).size() == 1) defaults.put(uid, num(contact.get("id")));
        else if (num(contact.get("id")) == defaults.getOrDefault(uid, 0)) defaults.remove(uid);
        return ok(null);
    }

    private Object dropContact(ServerStandIn.Call c, int uid) {
        Map<String, Object> contact = contactOf(uid, c.get("id"));
        if (contact == null) return fail(7013, "联系人不存在");
        contactsOf(uid).remove(contact);
        if (num(contact.get("id")) == defaults.getOrDefault(uid, 0)) defaults.remove(uid);
        return ok(null);
    }

    private Object expFilter(ServerStandIn.Call c) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("self", true);
        // A courier picks up only in a region the repair center's courier serves.
        d.put("visit", !c.get("province").isEmpty() && regionId(c.get("province")) != null);
        return ok(d);
    }

    private List<Map<String, Object>> parts(String modelId, String damageIds) {
        List<String> damages = damageIds == null ? null : Arrays.asList(damageIds.split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("accessory")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.get("model_id").getAsString().equals(modelId)) continue;
            if (damages != null && !damages.contains(p.get("damage_id").getAsString())) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", p.get("title").getAsString());
            m.put("price", p.get("price").getAsDouble());
            out.add(m);
        }
        return out;
    }

    private Object machines(String name) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("model_id", m.get("id").getAsInt());
                r.put("name", m.get("name").getAsString());
                out.add(r);
            }
        }
        return ok(out);
    }

    private Object upload(ServerStandIn.Call c) {
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(c.body);
        if (!m.find()) return fail(7001, "没有上传文件");
        String name = m.group(1), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        byte[] file = PrintRoutes.parts(new String(c.bytes, StandardCharsets.ISO_8859_1)).get("images").getBytes(StandardCharsets.ISO_8859_1);
        return ok(server.mine.serve("/repair/files/" + ServerStandIn.md5(c.body) + ext, file));   // kept, served from this server's own base
    }

    // ---- orders ----

    private Object add(ServerStandIn.Call c, int uid) {
        JsonObject in = JsonParser.parseString(c.get("content")).getAsJsonObject();
        String barcode = text(in, "barcode");
        for (String k : new String[]{"barcode", "damage", "name", "phone", "address"}) {
            if (text(in, k).isEmpty()) return fail(7001, "维修单信息不完整");
        }
        if (active(barcode) != null) return fail(7016, "该设备已有维修单");
        Map<String, Object> o = new Gson().fromJson(in, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        long created = Math.max(now(), lastCreated + 1);
        lastCreated = created;
        o.put("sn", String.format(Locale.ROOT, "JX%s%04d", new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(created * 1000)), nextOrder++));
        o.put("uid", uid);
        o.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(created * 1000)));
        o.put("created", created);
        JsonObject d = deviceBy("barcode", barcode);
        o.put("imei", d == null ? "" : d.get("imei").getAsString());
        for (String k : new String[]{"amount", "pay_amount", "amount_in_ar", "ar_repeat", "is_paid", "go_received", "appraise"}) o.put(k, 0);
        o.put("log", new ArrayList<Map<String, Object>>());
        o.put("accessory", new ArrayList<>());
        JsonObject endpoint = endpoint(text(in, "repair_endpoint"));
        o.put("endpoint", endpoint == null ? data.getAsJsonArray("endpoints").get(0) : endpoint);
        orders.add(o);
        log(o, 100);
        return ok(null);
    }

    private Object history(ServerStandIn.Call c, int uid) {
        int number = c.get("number").isEmpty() ? 10 : Integer.parseInt(c.get("number"));
        List<Map<String, Object>> page = new ArrayList<>();
        boolean more = false;
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = orders.get(i);
            if (num(o.get("uid")) != uid || (!c.get("date").isEmpty() && ((String) o.get("created_at")).compareTo(c.get("date")) >= 0)) continue;
            if (page.size() == number) {
                more = true;
                break;
            }
            Map<String, Object> h = new LinkedHashMap<>();
            for (String k : new String[]{"sn", "created_at", "model_name", "status", "appraise"}) h.put(k, o.get(k));
            page.add(h);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", page);
        d.put("is_end", !more);
        return ok(d);
    }

    private Map<String, Object> detail(Map<String, Object> o) {
        Map<String, Object> info = new LinkedHashMap<>(o);
        for (String k : new String[]{"log", "accessory", "endpoint", "uid", "created", "giving_up"}) info.remove(k);
        info.putIfAbsent("upload_file", new ArrayList<>());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("info", info);
        d.put("log", o.get("log"));
        d.put("endpoint", o.get("endpoint"));
        d.put("accessory", o.get("accessory"));
        return d;
    }

    private Object move(Map<String, Object> o, List<Integer> from, int to) {
        if (!from.contains(num(o.get("status")))) return fail(7015, "维修单当前状态不能进行此操作");
        log(o, to);
        return ok(null);
    }

    private Object change(ServerStandIn.Call c, Map<String, Object> o) {
        JsonObject in = JsonParser.parseString(c.get("content")).getAsJsonObject();
        if (text(in, "come_exp_sn").isEmpty()) return fail(7001, "请填写快递单号");
        for (String k : new String[]{"come_exp_com", "come_exp_sn"}) o.put(k, text(in, k));
        o.put("come_exp_type", 2);
        return move(o, Arrays.asList(200, -300), 300);
    }

    private Object changeAddress(ServerStandIn.Call c, Map<String, Object> o) {
        int status = num(o.get("status"));
        if (status < 100 || status > 700) return fail(7015, "维修单当前状态不能修改地址");
        JsonObject in = JsonParser.parseString(c.get("content")).getAsJsonObject();
        for (String k : new String[]{"name", "phone", "province", "city", "district", "address"}) o.put(k, text(in, k));
        return ok(null);
    }

    private Object abandon(Map<String, Object> o) {
        if (num(o.get("status")) != 500) return fail(7015, "维修单当前状态不能弃修");
        o.put("ar_repeat", num(o.get("ar_repeat")) + 1);
        if (num(o.get("amount_in_ar")) > 0) return fail(7017, "请先支付检测费用");
        log(o, -700);
        return ok(null);
    }

    private Object receive(Map<String, Object> o) {
        Object r = move(o, Arrays.asList(800, -700), 900);
        if (r instanceof Map && num(((Map<?, ?>) r).get("ok")) == 1) o.put("go_received", 1);
        return r;
    }

    private Object appraise(ServerStandIn.Call c, Map<String, Object> o) {
        if (num(o.get("status")) != 900) return fail(7015, "服务完成后才能评价");
        JsonObject in = JsonParser.parseString(c.get("content")).getAsJsonObject();
        o.put("appraise", 1);
        o.put("star", in.has("star") ? in.get("star").getAsInt() : 0);
        o.put("appraise_text", text(in, "description"));
        return ok(null);
    }

    private Object route(String expSn) {
        for (Map<String, Object> o : orders) {
            if (expSn.equals(o.get("rb_go_exp_sn"))) {
                List<Object> out = new ArrayList<>();
                for (Map<?, ?> l : logOf(o)) {
                    if (num(l.get("log_status")) < 800) continue;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("accept_time", l.get("date"));
                    r.put("accept_address", ((JsonObject) o.get("endpoint")).get("city_name").getAsString());
                    r.put("remark", l.get("title"));
                    r.put("opcode", String.valueOf(l.get("log_status")));
                    out.add(r);
                }
                return ok(out);
            }
        }
        return fail(7013, "暂无物流信息");
    }

    /** The bill to pay: the repair quote, or the inspection fee when the repair is given up. Paying is the provider's. */
    private Object pay(Map<String, Object> o, boolean givingUp, boolean wechat) {
        double amount = givingUp ? num(o.get("amount_in_ar")) : ((Number) o.get("pay_amount")).doubleValue();
        if (num(o.get("status")) != 500 || num(o.get("is_paid")) == 1 || amount <= 0) return fail(7015, "该维修单无需支付");
        o.put("giving_up", givingUp);
        String nonce = ServerStandIn.md5(o.get("sn") + ":" + givingUp).substring(0, 16);
        JsonObject keys = data.getAsJsonObject("pay");
        if (!wechat) {
            String info = "app_id=" + keys.get("alipay_app_id").getAsString() + "&out_trade_no=" + o.get("sn")
                    + "&total_amount=" + amount + "&nonce=" + nonce;
            // In this stub the sign is an MD5 digest of the order string itself. Alipay's app
            // payment instead expects the order string to be signed with the merchant's RSA
            // private key and to carry sign_type, so Alipay's SDK cannot check this string.
            return ok(info + "&sign=" + ServerStandIn.md5(info));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appid", keys.get("wx_app_id").getAsString());
        d.put("partnerid", keys.get("wx_partner_id").getAsString());
        // In this stub the prepay id is made locally from an MD5 digest of the order number and
        // nonce. In WeChat Pay, a prepay id can only come from WeChat's unified-order API, which
        // returns it for an order the merchant has registered there.
        d.put("prepayid", "wx" + ServerStandIn.md5(o.get("sn") + nonce).substring(0, 24));
        d.put("noncestr", nonce);
        d.put("timestamp", String.valueOf(now()));
        d.put("package", "Sign=WXPay");
        // In this stub the sign is the upper-cased MD5 of the map's toString text. WeChat Pay
        // signs instead over the fields sorted by name and joined as key=value pairs with '&',
        // with the merchant's API key appended before hashing.
        d.put("sign", ServerStandIn.md5(d.toString()).toUpperCase(Locale.ROOT));
        return ok(d);
    }

    // ---- self-test FAQ ----

    private JsonObject faq() {
        return data.getAsJsonObject("faq");
    }

    private Object faqCategories(String machineType) {
        JsonObject cats = faq().getAsJsonObject("categories");
        return cats.has(machineType) ? ok(cats.get(machineType)) : fail(7013, "没有该机型的分类");
    }

    private Object faqList(ServerStandIn.Call c) {
        List<Object> all = new ArrayList<>();
        for (JsonElement e : faq().getAsJsonArray("items")) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("machine_category_id").getAsString().equals(c.get("machine_category_id"))) continue;
            if (!c.get("damage_id").isEmpty() && !q.get("damage_id").getAsString().equals(c.get("damage_id"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", q.get("id").getAsInt());
            m.put("title", q.get("title").getAsString());
            all.add(m);
        }
        int page = c.get("page").isEmpty() ? 1 : Integer.parseInt(c.get("page"));
        int count = c.get("count").isEmpty() ? 10 : Integer.parseInt(c.get("count"));
        int from = Math.min(all.size(), (page - 1) * count), to = Math.min(all.size(), from + count);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", all.subList(from, to));
        d.put("isEnd", to >= all.size());
        return ok(d);
    }

    private Object faqDetail(String id) {
        for (JsonElement e : faq().getAsJsonArray("items")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("id").getAsString().equals(id)) {
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("content", q.get("content").getAsString());
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("detail", detail);
                return ok(d);
            }
        }
        return fail(7013, "问题不存在");
    }

    private Object faqAppraise(ServerStandIn.Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "helpful", "appraise"}) m.put(k, c.get(k));
        faqAppraisals.add(m);
        return ok(null);
    }

    /** What users answered to "was this helpful", oldest first. */
    public synchronized List<Map<String, Object>> faqAppraisals() {
        return new ArrayList<>(faqAppraisals);
    }

    // ---- helpers ----

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", 1);
        m.put("errno", 0);
        m.put("msg", "success");
        if (data != null) m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(int errno, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", 0);
        m.put("errno", errno);
        m.put("msg", msg);
        return m;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? 0 : (int) Double.parseDouble(o.toString());
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private Map<String, Object> find(String sn) {
        for (Map<String, Object> o : orders) if (o.get("sn").equals(sn)) return o;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> logOf(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("log");
    }

    private void log(Map<String, Object> o, int status) {
        o.put("status", status);
        JsonObject titles = data.getAsJsonObject("status_titles");
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("log_status", status);
        l.put("title", titles.has(String.valueOf(status)) ? titles.get(String.valueOf(status)).getAsString() : "");
        l.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        logOf(o).add(0, l);
    }

    private Map<String, Object> active(String barcode) {
        for (Map<String, Object> o : orders) {
            if (barcode.equals(o.get("barcode")) && !CLOSED.contains(num(o.get("status")))) return o;
        }
        return null;
    }

    private String damageIds(Map<String, Object> o) {
        List<String> titles = Arrays.asList(String.valueOf(o.get("damage")).split(","));
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : data.getAsJsonArray("damage")) {
            JsonObject d = e.getAsJsonObject();
            if (titles.contains(d.get("title").getAsString())) ids.append(ids.length() == 0 ? "" : ",").append(d.get("id").getAsString());
        }
        return ids.toString();
    }

    /** A device of the vendor's records by "imei", "barcode", or either ("number"). */
    private JsonObject deviceBy(String field, String value) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("devices").entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject().deepCopy();
            d.addProperty("imei", e.getKey());
            boolean byImei = !field.equals("barcode") && e.getKey().equals(value);
            if (byImei || (!field.equals("imei") && d.get("barcode").getAsString().equalsIgnoreCase(value))) return d;
        }
        return null;
    }

    private JsonObject model(String id) {
        for (JsonElement e : data.getAsJsonArray("models")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return new JsonObject();
    }

    private JsonObject endpoint(String id) {
        for (JsonElement e : data.getAsJsonArray("endpoints")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private String regionName(String id) {
        for (JsonElement e : data.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("region_id").getAsString().equals(id)) return e.getAsJsonObject().get("region_name").getAsString();
        }
        return "";
    }

    private String regionId(String name) {
        for (JsonElement e : data.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("region_name").getAsString().equals(name)) return e.getAsJsonObject().get("region_id").getAsString();
        }
        return null;
    }

    private List<Map<String, Object>> contactsOf(int uid) {
        return contacts.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private Map<String, Object> contactOf(int uid, String id) {
        for (Map<String, Object> c : contactsOf(uid)) if (String.valueOf(c.get("id")).equals(id)) return c;
        return null;
    }

    private Map<String, Object> defaultContact(int uid) {
        Integer id = defaults.get(uid);
        return id == null ? null : contactOf(uid, String.valueOf(id));
    }
}
