/* Part of the backend stand-in: circle shows (list tabs, nearby) and topics. */
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.function.Predicate;

class ShowRoutes {
    static void register(StubServer s) {
        s.route("/mag/circle/v2/show/contentNew", r -> withAds(s, r, shows(s, r, o -> true)));
        s.route("/mag/circle/v2/show/contentVideo", r -> shows(s, r, o -> !o.getString("video").isEmpty()));
        s.route("/mag/circle/v2/show/contentFriend", r -> {
            JSONArray friends = friends(s, r.me());
            return shows(s, r, o -> friends.contains(o.getString("user_id")));
        });
        s.route("/mag/circle/v2/show/localCircle", r -> shows(s, r, o -> o.getString("cat_type_id").equals(r.param("cat_type_id"))));
        s.route("/mag/user/v1/User/catNearActivityPage", r -> near(s, r));
        s.route("/mag/circle/v1/show/topicPage", r -> StubServer.page(r, topics(s, o -> o.getString("circle_id").equals(r.param("circle_id"))), null));
        s.route("/mag/circle/v1/Show/topicSearch", r -> {
            String kw = r.param("keyword");
            JSONObject data = StubServer.page(r, topics(s, o -> o.getString("circle_id").equals(r.param("circle_id"))
                    && o.getString("name").contains(kw)), null);
            data.put("is_exist", !topics(s, o -> o.getString("name").equals(kw)).isEmpty());
            return data;
        });
        s.route("/mag/circle/v1/show/myTopic", r -> userTopics(s, r.me()));
        s.route("/mag/circle/v1/show/userTopic", r -> userTopics(s, r.param("user_id")));
        s.route("/mag/circle/v1/show/allTopic", r -> StubServer.page(r, topics(s, o -> true), null));
    }

    static JSONArray friends(StubServer s, String user) {
        JSONArray ids = new JSONArray();
        for (Object f : s.table("show_friends")) {
            if (((JSONObject) f).getString("user_id").equals(user)) ids.add(((JSONObject) f).getString("friend_id"));
        }
        return ids;
    }

    /** Newest first, of the circle when circle_id is given; paged with totalList/content_id. */
    static JSONObject shows(StubServer s, StubServer.Request r, Predicate<JSONObject> keep) {
        String circle = r.param("circle_id");
        JSONArray rows = new JSONArray();
        for (Object o : s.table("shows")) {
            JSONObject show = (JSONObject) o;
            if ((circle.isEmpty() || circle.equals(show.getString("circle_id"))) && keep.test(show)) rows.add(show);
        }
        rows.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("create_time"), ((JSONObject) a).getLongValue("create_time")));
        return StubServer.page(r, rows, "content_id");
    }

    /** The stored ad items ("feed_ads") go into the first page's list, each at its position. */
    static JSONObject withAds(StubServer s, StubServer.Request r, JSONObject data) {
        if (r.intParam("p", 1) != 1) return data;
        JSONArray list = data.getJSONArray("list");
        for (Object o : s.table("feed_ads")) {
            int at = ((JSONObject) o).getIntValue("position");
            if (at <= list.size()) list.add(at, o);
        }
        return data;
    }

    /** Shows of the given sex (0 = all), nearest first with their distance in metres when lat/lng are given. */
    static JSONObject near(StubServer s, StubServer.Request r) {
        double lat = r.doubleParam("lat", Double.NaN), lng = r.doubleParam("lng", Double.NaN);
        int sex = r.intParam("sex", 0);
        JSONArray rows = new JSONArray();
        for (Object o : s.table("shows")) {
            JSONObject show = (JSONObject) ((JSONObject) o).clone();
            if (sex != 0 && show.getIntValue("sex") != sex) continue;
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                show.put("distance", Math.round(NearRoutes.km(lat, lng, show.getDoubleValue("lat"), show.getDoubleValue("lng")) * 1000));
            }
            rows.add(show);
        }
        rows.sort((a, b) -> Long.compare(((JSONObject) a).getLongValue("distance"), ((JSONObject) b).getLongValue("distance")));
        JSONObject data = StubServer.page(r, rows, "content_id");
        data.put("channel_info", s.db.get("near_channel_info"));
        data.put("operate_config_info", s.db.get("near_operate_config_info"));
        return data;
    }

    static JSONArray topics(StubServer s, Predicate<JSONObject> keep) {
        JSONArray rows = new JSONArray();
        for (Object o : s.table("topics")) {
            if (keep.test((JSONObject) o)) rows.add(o);
        }
        return rows;
    }

    /** The topics the user follows ("list") and the ones the user created ("my_create"), one page. */
    static JSONObject userTopics(StubServer s, String user) {
        JSONArray followed = new JSONArray();
        for (Object f : s.table("topic_follows")) {
            if (((JSONObject) f).getString("user_id").equals(user)) {
                String id = ((JSONObject) f).getString("topic_id");
                followed.addAll(topics(s, o -> o.getString("id").equals(id)));
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", followed);
        data.put("my_create", topics(s, o -> o.getString("user_id").equals(user)));
        return data;
    }
}
