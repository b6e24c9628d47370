/* Part of the backend stand-in: collections (合集), their contents, and the content calls around them. */
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

class CollectionRoutes {
    static final String P = "/mag/circle/v1/collect/";

    static void register(StubServer s) {
        s.route(P + "myCollectList", r -> StubServer.page(r, collections(s, c -> c.getString("user_id").equals(r.me())
                && (r.param("status").isEmpty() || r.param("status").equals(c.getString("status")))), null));
        s.route(P + "mySubCollectList", r -> StubServer.page(r, collections(s, c -> subscribers(c).contains(r.me())), null));
        s.route(P + "collectDetail", r -> {
            JSONObject c = find(s, r.param("id"));
            c.put("read_num", c.getIntValue("read_num") + 1);
            JSONObject d = row(s, c);
            d.put("is_subscribe", subscribers(c).contains(r.me()) ? 1 : 0);
            d.put("user", user(s, c.getString("user_id")));
            return d;
        });
        s.route(P + "collectContentPage", r -> {
            JSONArray rows = contents(s, o -> o.getString("collect_id").equals(r.param("id")));
            if (!"asc".equals(r.param("sort"))) java.util.Collections.reverse(rows);
            return StubServer.page(r, rows, null);
        });
        s.route(P + "userContentList", r -> StubServer.page(r, contents(s, o -> o.getString("user_id").equals(r.me())
                && o.getString("collect_id").equals(r.param("collect_id"))
                && (r.intParam("type", 0) == 0 || r.param("type").equals(o.getString("type")))), null));
        s.route(P + "removeCollectContent", r -> {
            JSONObject c = own(s, r);
            List<String> ids = Arrays.asList(r.param("content_ids").split(","));
            int n = 0;
            for (Object o : s.table("collect_contents")) {
                JSONObject content = (JSONObject) o;
                if (ids.contains(content.getString("id")) && content.getString("collect_id").equals(c.getString("id"))) {
                    content.put("collect_id", "");
                    n++;
                }
            }
            if (n == 0) throw new StubServer.Fail("没有可移除的作品");
            return count(s, c);
        });
        s.route(P + "createCollect", r -> {
            if (r.me().isEmpty()) throw new StubServer.Fail("请先登录");
            JSONObject c = new JSONObject();
            int id = 0;
            for (Object o : s.table("collections")) id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            c.put("id", String.valueOf(id + 1));
            c.put("user_id", r.me());
            c.put("status", "1");
            c.put("create_time", System.currentTimeMillis() / 1000);
            c.put("subscribers", new JSONArray());
            s.table("collections").add(edit(c, r));
            return row(s, c);
        });
        s.route(P + "editCollect", r -> row(s, edit(own(s, r), r)));
        s.route(P + "collectDelete", r -> {
            JSONObject c = own(s, r);
            s.table("collections").remove(c);
            for (Object o : contents(s, x -> x.getString("collect_id").equals(c.getString("id")))) ((JSONObject) o).put("collect_id", "");
            return null;
        });
        s.route(P + "subscribe", r -> {
            if (r.me().isEmpty()) throw new StubServer.Fail("请先登录");
            JSONObject c = find(s, r.param("id"));
            JSONArray subs = subscribers(c);
            if (r.param("is_subscribe").equals("1") && !subs.contains(r.me())) subs.add(r.me());
            if (r.param("is_subscribe").equals("-1")) subs.remove(r.me());
            JSONObject d = new JSONObject();
            d.put("is_subscribe", subs.contains(r.me()) ? 1 : 0);
            d.put("subscribe_num", subs.size());
            return d;
        });
        s.route(P + "serialOrFinish", r -> set(own(s, r), "status", r.param("status")));
        s.route(P + "setCollectPrice", r -> {
            int percent = r.intParam("percent", -1);
            if (percent < 0 || percent > 100) throw new StubServer.Fail("比例不正确");
            return set(own(s, r), "price_percent", percent);
        });
        s.route(P + "setOrder", r -> {
            int top = 0;
            for (Object o : s.table("collections")) top = Math.max(top, ((JSONObject) o).getIntValue("order"));
            return set(own(s, r), "order", top + 1);
        });
        s.route(P + "getContentNextPage", r -> {
            JSONArray rows = contents(s, o -> o.getString("collect_id").equals(r.param("id")));
            for (int i = 0; i < rows.size() - 1; i++) {
                if (rows.getJSONObject(i).getString("id").equals(r.param("content_id"))) return rows.getJSONObject(i + 1);
            }
            throw new StubServer.Fail("已经是最后一篇了");
        });
        s.route("/mag/circle/v1/show/getContentPrivacy", r -> {
            JSONObject c = content(s, r.param("content_id"));
            JSONObject d = new JSONObject();
            d.put("allow_copy", c.getIntValue("allow_copy"));
            d.put("allow_download", c.getIntValue("allow_download"));
            return d;
        });
        s.route("/mag/circle/v1/show/buyContent", r -> {
            if (r.me().isEmpty()) throw new StubServer.Fail("请先登录");
            // a payment stand-in: only a user that a test itself put in "paid_users" has paid
            if (!s.table("paid_users").contains(r.me())) throw new StubServer.Fail("未支付");
            JSONObject c = content(s, r.param("id"));
            JSONArray buyers = c.getJSONArray("buyers");
            if (buyers == null) c.put("buyers", buyers = new JSONArray());
            if (buyers.contains(r.me())) throw new StubServer.Fail("已购买");
            buyers.add(r.me());
            return c;
        });
        s.route("/mag/user/v1/share/successCallBack", r -> {
            JSONObject share = new JSONObject();
            share.putAll(r.params);
            s.table("shares").add(share);
            if ("show".equals(r.param("content_type"))) {
                JSONObject c = content(s, r.param("id"));
                c.put("share_num", c.getIntValue("share_num") + 1);
            }
            return null;
        });
    }


    static JSONObject find(StubServer s, String id) {
        for (Object o : s.table("collections")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        throw new StubServer.Fail("合集不存在");
    }

    /** The collection named by "id", when it belongs to the caller. */
    static JSONObject own(StubServer s, StubServer.Request r) {
        JSONObject c = find(s, r.param("id"));
        if (!c.getString("user_id").equals(r.me())) throw new StubServer.Fail("无权操作该合集");
        return c;
    }

    /** A collection's content, or a show of the feeds. */
    static JSONObject content(StubServer s, String id) {
        for (Object o : s.table("collect_contents")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        for (Object o : s.table("shows")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        throw new StubServer.Fail("内容不存在");
    }

    static JSONObject edit(JSONObject c, StubServer.Request r) {
        if (r.param("name").trim().isEmpty()) throw new StubServer.Fail("请输入合集名称");
        c.put("name", r.param("name"));
        c.put("des", r.param("des"));
        c.put("cover", r.param("cover"));
        c.put("update_time", System.currentTimeMillis() / 1000);
        return c;
    }

    static JSONObject set(JSONObject c, String key, Object value) {
        c.put(key, value);
        return c;
    }

    static JSONArray subscribers(JSONObject c) {
        JSONArray subs = c.getJSONArray("subscribers");
        if (subs == null) c.put("subscribers", subs = new JSONArray());
        return subs;
    }

    /** Matching collections as rows, pinned (higher "order") first, then newest first. */
    static JSONArray collections(StubServer s, Predicate<JSONObject> keep) {
        JSONArray rows = new JSONArray();
        for (Object o : s.table("collections")) if (keep.test((JSONObject) o)) rows.add(row(s, (JSONObject) o));
        rows.sort((a, b) -> {
            JSONObject x = (JSONObject) a, y = (JSONObject) b;
            int byOrder = Integer.compare(y.getIntValue("order"), x.getIntValue("order"));
            return byOrder != 0 ? byOrder : Long.compare(y.getLongValue("create_time"), x.getLongValue("create_time"));
        });
        return rows;
    }

    /** Contents in their collection's order (oldest first). */
    static JSONArray contents(StubServer s, Predicate<JSONObject> keep) {
        JSONArray rows = new JSONArray();
        for (Object o : s.table("collect_contents")) if (keep.test((JSONObject) o)) rows.add(o);
        rows.sort((a, b) -> Long.compare(((JSONObject) a).getLongValue("create_time"), ((JSONObject) b).getLongValue("create_time")));
        return rows;
    }

    static JSONObject user(StubServer s, String id) {
        for (Object o : s.table("collect_users")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return new JSONObject();
    }

    static JSONObject count(StubServer s, JSONObject c) {
        JSONObject d = new JSONObject();
        d.put("content_num", contents(s, o -> o.getString("collect_id").equals(c.getString("id"))).size());
        return d;
    }

    /** A collection as the app reads it: stored fields plus link, counts and display strings. */
    static JSONObject row(StubServer s, JSONObject c) {
        JSONObject d = (JSONObject) c.clone();
        int num = count(s, c).getIntValue("content_num");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        d.put("link", "magapp://contentCollection?id=" + c.getString("id"));
        d.put("cover_url", "http://img.example/collect/" + c.getString("cover") + ".jpg");
        d.put("fee_url", c.getIntValue("price_percent") > 0 ? "http://img.example/tag/fee.png" : "");
        d.put("content_num", num);
        d.put("subscribe_num", subscribers(c).size());
        d.put("create_time_str", day.format(new Date(c.getLongValue("create_time") * 1000)));
        d.put("update_time_str", day.format(new Date(Math.max(c.getLongValue("create_time"), c.getLongValue("update_time")) * 1000)) + "更新");
        d.put("show_statistic", num + "篇作品 · " + c.getIntValue("read_num") + "阅读 · " + subscribers(c).size() + "订阅");
        d.remove("subscribers");
        return d;
    }
}
