/*
 * Checks SafeJsonUtil's dotted-path reads on one parsed object. Names step into objects and
 * numbers index arrays. Anything missing or of the wrong kind yields an empty default instead of
 * an exception.
 */
package net.duohuo.core.util;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import org.junit.Test;

public class SafeJsonUtilTest {

    private final JSONObject json = SafeJsonUtil.parseJSONObject(
            "{\"hot_rank\":{\"hot_show\":\"12\"},\"arr\":[{\"url\":\"u0\"},{\"url\":\"u1\"}],\"f\":2.5,\"o\":{\"a\":1}}");

    @Test
    public void dottedPathsReachObjectsAndArrayItems() {
        assertEquals("12", SafeJsonUtil.getString(json, "hot_rank.hot_show"));
        // The string "12" is read as the integer 12.
        assertEquals(12, SafeJsonUtil.getInteger(json, "hot_rank.hot_show"));
        assertEquals("u1", SafeJsonUtil.getString(json, "arr.1.url"));
        // A path may start on an array, with the index as its first step.
        assertEquals("u0", SafeJsonUtil.getString(json.getJSONArray("arr"), "0.url"));
        assertEquals(2.5f, SafeJsonUtil.getFloat(json, "f"), 0);
        // Reading an object as a String gives its JSON text.
        assertEquals("{\"a\":1}", SafeJsonUtil.getString(json, "o"));
        assertEquals(1, SafeJsonUtil.getJSONObject(json, "o").getIntValue("a"));
        assertEquals(2, SafeJsonUtil.getJSONArray(json, "arr").size());
    }

    @Test
    public void missingOrWrongValuesGiveEmptyDefaults() {
        assertEquals("", SafeJsonUtil.getString(json, "hot_rank.none"));
        assertEquals("", SafeJsonUtil.getString(json, "arr.5.url"));
        // x is not a number, so it cannot index arr.
        assertEquals("", SafeJsonUtil.getString(json, "arr.x"));
        // An array is not a number, so the result is 0.
        assertEquals(0, SafeJsonUtil.getInteger(json, "arr"));
        assertEquals(0, SafeJsonUtil.getJSONArray(json, "o").size());
        assertEquals(0, SafeJsonUtil.getJSONObject(json, "missing").size());
        assertEquals(0, SafeJsonUtil.parseJSONObject(null).size());
        assertEquals(0, SafeJsonUtil.parseJSONObject("not json").size());
        // Unlike parseJSONObject, which gives an empty object, parseList returns null for broken
        // input.
        assertNull(SafeJsonUtil.parseList("[{", JSONObject.class));
    }
}
