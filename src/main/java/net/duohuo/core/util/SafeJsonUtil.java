/*
 * Every getter walks the path through find() and then converts the value or substitutes a default,
 * so callers get typed values without checks.
 */
package net.duohuo.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Reads values from JSON by dotted paths ("hot_rank.hot_show", "list.0.url", "3.url"; a number
 * indexes an array). A missing value gives "", 0, an empty array or an empty object.
 */
public class SafeJsonUtil {

    /**
     * Each part is a key for an object or an index for an array. Reaching a non-container before
     * the path ends gives null, as "a.b" does on {a:1}.
     */
    private static Object find(Object json, String path) {
        Object cur = json;
        // split takes a regex, hence the escaped dot. A key that itself contains a dot cannot be
        // reached.
        for (String part : path.split("\\.")) {
            if (cur instanceof JSONObject) {
                cur = ((JSONObject) cur).get(part);
            } else if (cur instanceof JSONArray) {
                try {
                    cur = ((JSONArray) cur).get(Integer.parseInt(part));
                } catch (RuntimeException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return cur;
    }

    /** json is a JSONObject or a JSONArray. */
    public static String getString(Object json, String path) {
        Object v = find(json, path);
        // Objects and arrays come back as JSON text, other values through toString: 5 gives "5".
        return v == null ? "" : v instanceof JSONObject || v instanceof JSONArray ? JSON.toJSONString(v) : v.toString();
    }

    public static int getInteger(Object json, String path) {
        // The cast truncates toward zero: "3.9" gives 3 and -2.5 gives -2.
        return (int) getDouble(json, path);
    }

    public static float getFloat(Object json, String path) {
        return (float) getDouble(json, path);
    }

    private static double getDouble(Object json, String path) {
        Object v = find(json, path);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            // Number text is accepted too: " 12 " gives 12. A missing value becomes "null", which
            // fails to parse, so it gives 0 like any other non-number text.
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JSONArray getJSONArray(Object json, String path) {
        Object v = find(json, path);
        return v instanceof JSONArray ? (JSONArray) v : new JSONArray();
    }

    public static JSONObject getJSONObject(Object json, String path) {
        Object v = find(json, path);
        return v instanceof JSONObject ? (JSONObject) v : new JSONObject();
    }

    /** The parsed object, or an empty one when the text is empty or not a JSON object. */
    public static JSONObject parseJSONObject(String text) {
        try {
            JSONObject o = JSON.parseObject(text);
            return o == null ? new JSONObject() : o;
        } catch (RuntimeException e) {
            return new JSONObject();
        }
    }

    /** The parsed list, or null when the text is not a JSON array. */
    public static <T> List<T> parseList(String text, Class<T> cls) {
        try {
            // Unlike the getters, a failure gives null rather than an empty list, so callers must
            // check the result.
            return JSON.parseArray(text, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
