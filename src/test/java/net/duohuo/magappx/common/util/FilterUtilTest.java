package net.duohuo.magappx.common.util;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import org.junit.Test;

public class FilterUtilTest {
    @Test
    public void picksTheIdsOfTheAskedPageOfTwenty() {
        JSONArray total = new JSONArray();
        for (int i = 1; i <= 45; i++) {
            total.add(String.valueOf(i));
        }
        assertEquals("21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40", FilterUtil.filterVideoIds(2, total));
        assertEquals("41,42,43,44,45", FilterUtil.filterVideoIds(3, total));
        assertEquals("", FilterUtil.filterVideoIds(4, total));
        assertEquals("", FilterUtil.filterVideoIds(2, null));
    }
}
