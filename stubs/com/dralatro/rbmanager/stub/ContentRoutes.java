// Part of the server stand-in (see ServerStandIn): the parenting articles a parent reads, approves, collects and
// shares. The articles are the "hot_articles" list of server-data.json (each with its article_content); views,
// shares and each parent's approvals and collections are state in memory.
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
    /** "approve" / "collect" -> the "uid:article" pairs set. */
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
        return r;
    }

    /** Whether this parent approved (or collected) this article. */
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
        m.put("collect", marked("collect", a.uid, c.get("article_id")) ? 1 : 0);
        m.put("data", Map.of("article_content", art.has("article_content") ? art.get("article_content").getAsString() : ""));
        return m;
    }

    /** A counted event (count) or a parent's mark set or cleared (mark, on). */
    private void event(String path, String count, String mark, boolean on) {
        server.route(API, "/api/" + path, c -> {
            Account a = server.user(c);
            if (a == null) return tokenInvalid();
            String id = c.get("article_id");
            if (article(id) == null) return fail(1, "文章不存在");
            synchronized (this) {
                if (count != null) counts.merge(count + ":" + id, 1, Integer::sum);
                else if (on) marks.computeIfAbsent(mark, k -> new HashSet<>()).add(a.uid + ":" + id);
                else marks.computeIfAbsent(mark, k -> new HashSet<>()).remove(a.uid + ":" + id);
            }
            return ok();
        });
    }
}
