/* Part of the backend stand-in: the user's profile, posts and replies, and video albums. */
package net.duohuo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.stubserver.StubServer.Fail;
import net.duohuo.stubserver.StubServer.Request;

class UserRoutes {

    static void register(StubServer s) {
        s.route("/mag/user/v1/user/myInfo", req -> user(s, req));
        s.route("/mag/user/v1/user/updateUser", req -> {
            JSONObject user = user(s, req);
            for (String key : new String[]{"name", "birthday", "signature"}) {
                if (req.params.containsKey(key)) user.put(key, req.param(key));
            }
            if (req.params.containsKey("sex")) {
                int sex = req.intParam("sex", -1);
                if (sex < 0 || sex > 2) throw new Fail("性别不正确");
                user.put("sex", sex);
            }
            return user;
        });
        // The picture comes as base64 and is kept as a data URI, which the image view loads.
        s.route("/mag/user/v1/user/changUserHead", req -> {
            JSONObject user = user(s, req);
            if (req.param("head").isEmpty()) throw new Fail("请选择图片");
            user.put("head", "data:image;base64," + req.param("head"));
            JSONObject data = new JSONObject();
            data.put("head", user.get("head"));
            return data;
        });
        s.route("/mag/user/v1/user/getTagsByMyHome", req -> {
            JSONArray mine = user(s, req).getJSONArray("tags");
            JSONArray list = new JSONArray();
            for (Object name : s.table("userTagPool")) {
                JSONObject tag = new JSONObject();
                tag.put("name", name);
                tag.put("checked", mine.contains(name));
                list.add(tag);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return data;
        });
        s.route("/mag/user/v1/user/saveTagsByMyHome", req -> {
            JSONObject user = user(s, req);
            JSONArray tags = new JSONArray();
            for (String name : req.param("tags").split(",")) {
                if (name.isEmpty()) continue;
                if (!s.table("userTagPool").contains(name)) throw new Fail("没有这个标签：" + name);
                tags.add(name);
            }
            user.put("tags", tags);
            return user;
        });
        s.route("/mag/user/v1/user/userContentList", req -> StubServer.page(req, rows(s, req, "userContents"), null));
        s.route("/mag/user/v1/User/userReplyList", req -> StubServer.page(req, rows(s, req, "userReplies"), null));
        // Page 1 carries the album's info, share data, video count and the ids of all its videos;
        // deleted videos keep their place in totalList but are left out of every page. An unknown
        // album answers an empty info and list.
        s.route("/mag/livevideo/v1/Video/albumDetail", req -> {
            JSONObject album = null;
            for (Object o : s.table("videoAlbums")) {
                if (req.param("album_id").equals(((JSONObject) o).getString("id"))) album = (JSONObject) o;
            }
            JSONArray videos = new JSONArray();
            int total = 0;
            for (Object o : s.table("videoAlbumVideos")) {
                JSONObject video = (JSONObject) o;
                if (album != null && album.getString("id").equals(video.getString("album_id"))) {
                    videos.add(video);
                    if (!video.getBooleanValue("deleted")) total++;
                }
            }
            JSONObject data = StubServer.page(req, videos, "videoIds");
            data.getJSONArray("list").removeIf(v -> ((JSONObject) v).getBooleanValue("deleted"));
            JSONObject info = new JSONObject();
            JSONObject shareInfo = new JSONObject();
            if (album != null) {
                info.put("title", album.get("title"));
                info.put("pic", album.get("pic"));
                info.put("des", album.get("des"));
                shareInfo.put("title", album.get("title"));
                shareInfo.put("des", album.get("des"));
                shareInfo.put("share_pic", album.get("pic"));
                shareInfo.put("share_url", album.get("share_url"));
            }
            data.put("info", info);
            data.put("shareInfo", shareInfo);
            data.put("total", total);
            return data;
        });
    }

    static JSONObject user(StubServer s, Request req) {
        for (Object o : s.table("userProfiles")) {
            if (req.me().equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        throw new Fail("请先登录");
    }

    /** The logged-in user's rows of the given type, newest first. */
    static JSONArray rows(StubServer s, Request req, String table) {
        JSONArray rows = new JSONArray();
        for (Object o : s.table(table)) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("type") == req.intParam("type", 1) && req.me().equals(row.getString("user_id"))) {
                rows.add(0, row);
            }
        }
        return rows;
    }
}
