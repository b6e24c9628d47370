/*
 * Wraps an answer's text so callers never meet null. The constructor parses it once and stores the
 * envelope, its data object and data.list, each replaced by an empty JSON value when missing or of
 * another type.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * An answer in the envelope {"success":…,"msg":…,"data":{…}}. A missing or unreadable answer is a
 * failure; json() is never null and getList() (data.list) is an empty array when absent.
 */
public class Result {

    private final JSONObject envelope;
    private final JSONObject data;
    private final JSONArray list;

    public Result(String body) {
        JSONObject e = null;
        try {
            // A null body, as fetch gives on failure, and text the parser rejects both leave e
            // null.
            e = body == null ? null : JSON.parseObject(body);
        } catch (RuntimeException ignored) {
            // not JSON: a failed answer
        }
        envelope = e == null ? new JSONObject() : e;
        Object d = envelope.get("data");
        data = d instanceof JSONObject ? (JSONObject) d : new JSONObject();
        Object l = data.get("list");
        list = l instanceof JSONArray ? (JSONArray) l : new JSONArray();
    }

    public boolean success() {
        // An absent success, as in the empty envelope of a failed answer, reads as false.
        return envelope.getBooleanValue("success");
    }

    public JSONObject json() {
        return data;
    }

    public JSONArray getList() {
        return list;
    }

    public Object get(String key) {
        return data.get(key);
    }

    /** The envelope as JSON text, as it was received. */
    @Override
    public String toString() {
        // After a failed or unreadable answer this is "{}".
        return envelope.toJSONString();
    }
}
