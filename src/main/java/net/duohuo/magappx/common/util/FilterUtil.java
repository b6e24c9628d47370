/*
 * Pages through an id list held on the client, 20 ids per page, with no server call.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSONArray;

/** Picks one page of ids out of the full id list that page 1 of a list returned. */
public class FilterUtil {
    static final int PAGE_SIZE = 20;

    /** The ids of page (from 1) of totalList, comma-joined; "" past the end or without a list. */
    public static String filterVideoIds(int page, JSONArray totalList) {
        if (totalList == null) {
            return "";
        }
        StringBuilder ids = new StringBuilder();
        // Page 2 of 45 ids runs i from 20 to 39, page 3 from 40 to 44; page must be 1 or more, or
        // i starts below 0.
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(totalList.size(), page * PAGE_SIZE); i++) {
            ids.append(ids.length() > 0 ? "," : "").append(totalList.getString(i));
        }
        return ids.toString();
    }
}
