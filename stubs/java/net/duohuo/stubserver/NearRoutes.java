/* Part of the backend stand-in: nearby people, merchants' classes, merchants and coupons. */
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

class NearRoutes {
    static void register(StubServer s) {
        s.route("/mag/user/v1/UserNotify/userNearbyList", r -> {
            JSONArray rows = new JSONArray();
            int sex = r.intParam("sex", 0); // 0 (or none) means everyone
            for (int i = 0; i < s.table("near_users").size(); i++) {
                JSONObject u = s.table("near_users").getJSONObject(i);
                if (sex == 0 || sex == u.getIntValue("sex")) rows.add(u);
            }
            return StubServer.page(r, nearest(rows, r), null);
        });
        s.route("/mag/user/v1/Merchant/getAllClassification", r -> {
            JSONObject data = new JSONObject();
            data.put("list", s.table("merchant_classes"));
            return data;
        });
        s.route("/mag/user/v1/Merchant/businessList", r -> {
            JSONArray rows = matching(s.table("merchants"), r, "circle_id", "class_id");
            if ("1".equals(r.param("order"))) {
                rows = nearest(rows, r);
            } else if ("2".equals(r.param("order"))) {
                rows.sort(Comparator.comparingInt(o -> -((JSONObject) o).getIntValue("hot")));
            }
            return StubServer.page(r, rows, null);
        });
        s.route("/mag/user/v1/Merchant/couponList", r ->
                StubServer.page(r, matching(s.table("coupons"), r, "circle_id", "user_id"), null));
    }

    /** Rows whose value of each given key equals that param; an absent or empty param matches all. */
    static JSONArray matching(JSONArray table, StubServer.Request r, String... keys) {
        JSONArray rows = new JSONArray();
        next:
        for (int i = 0; i < table.size(); i++) {
            JSONObject row = table.getJSONObject(i);
            for (String k : keys) {
                if (!r.param(k).isEmpty() && !r.param(k).equals(row.getString(k))) continue next;
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * With lat and lng given: copies of the rows carrying "distance" from that point, nearest first.
     * Without them: the rows as stored.
     */
    static JSONArray nearest(JSONArray rows, StubServer.Request r) {
        double lat = r.doubleParam("lat", Double.NaN), lng = r.doubleParam("lng", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) return rows;
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = (JSONObject) rows.getJSONObject(i).clone();
            row.put("km", km(lat, lng, row.getDoubleValue("lat"), row.getDoubleValue("lng")));
            row.put("distance", String.format("%.1fkm", row.getDoubleValue("km")));
            out.add(row);
        }
        out.sort(Comparator.comparingDouble(o -> ((JSONObject) o).getDoubleValue("km")));
        return out;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
