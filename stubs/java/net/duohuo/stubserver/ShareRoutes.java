/* Part of the backend stand-in: cloud ad slots, words of command and reports of the share panel. */
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class ShareRoutes {
    static void register(StubServer s) {
        // the slot id of each cloud ad type of one ad platform (type)
        s.route("/mag/open/cloudAd/getCloudAdIds", req -> {
            JSONObject ids = new JSONObject();
            for (Object o : s.table("cloud_ad_slots")) {
                JSONObject slot = (JSONObject) o;
                if (req.param("type").equals(slot.getString("platform"))) {
                    ids.put(slot.getString("cloud_ad_type"), slot.getString("ad_id"));
                }
            }
            return ids;
        });
        // one code per link, made on first ask
        s.route("/mag/operative/v1/CodeWord/getCodeWord", req -> {
            String link = req.param("link");
            if (link.isEmpty()) throw new StubServer.Fail("缺少链接");
            JSONArray words = s.table("code_words");
            JSONObject word = null;
            for (Object o : words) {
                if (link.equals(((JSONObject) o).getString("link"))) word = (JSONObject) o;
            }
            if (word == null) {
                word = new JSONObject();
                word.put("code", String.format("MAG%04d", words.size() + 1));
                word.put("link", link);
                word.put("title", req.param("title"));
                words.add(word);
            }
            JSONObject data = new JSONObject();
            data.put("code", word.getString("code"));
            data.put("code_word", "¥" + word.getString("code") + "¥ " + word.getString("title") + " 复制这段话打开App查看");
            return data;
        });
        s.route("/mag/user/v1/User/userReport", req -> {
            if (req.param("url").isEmpty()) throw new StubServer.Fail("缺少举报内容");
            JSONObject report = new JSONObject();
            report.put("url", req.param("url"));
            report.put("title", req.param("title"));
            s.table("reports").add(report);
            return null;
        });
    }
}
