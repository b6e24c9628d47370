/*
 * Checks through fastjson how TabConfig fills itself from JSON. Keys absent from the input keep
 * the field defaults asserted here, both on the config and on each tab. An rlc_bg object supplies
 * the nested config's middle type, text and colour, and it wins even over a middle_text the config
 * gives itself. Two short parses then show that a given theme colour replaces the default and that
 * the config stays null when no config key is present.
 */
package net.duohuo.magappx.common.model;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class TabConfigTest {
    @Test
    public void missingKeysKeepTheDefaultsAndRlcBgFillsTheLoginConfig() {
        // The tab gives only title and navi_middle_search_scan, and config gives only middle_text,
        // so every other value asserted below comes from the class's own defaults.
        TabConfig config = JSON.parseObject("{\"tabs\":[{\"title\":\"a\",\"navi_middle_search_scan\":1}],"
                + "\"config\":{\"middle_text\":\"no\"},"
                + "\"rlc_bg\":{\"middle_type\":2,\"middle_text\":\"hi\",\"middle_text_custom_color\":\"#123456\"}}", TabConfig.class);
        assertEquals("#10E4C8", config.getTheme_color());
        assertEquals("#ffffff", config.getTab_bg_color());
        assertEquals("2", config.getPic_tb_round());
        assertEquals(1, config.getFont_size());
        TabConfig.TabBean tab = config.getTabs().get(0);
        assertEquals("#10E4C8", tab.getNavi_color());
        assertEquals("1", tab.getStatus_bar_color_type());
        assertEquals(2, tab.getNavi_search_type());
        assertEquals(-1, tab.getNavi_actions_type_line());
        assertNull(tab.getNavi_actions_vertical());
        assertEquals(1, tab.getHoliday());
        assertEquals(1, tab.getNaviMiddleSearchScan());
        // The values 2, "hi" and #123456 all come from rlc_bg, and the config's own middle_text
        // "no" does not survive.
        assertEquals(2, config.getConfig().getMiddleType());
        assertEquals("hi", config.getConfig().getMiddleText());
        assertEquals("#123456", config.getConfig().getMiddleTextColor());

        assertEquals("#000000", JSON.parseObject("{\"theme_color\":\"#000000\"}", TabConfig.class).getTheme_color());
        // With neither a config key nor rlc_bg, getConfig is left null.
        assertNull(JSON.parseObject("{}", TabConfig.class).getConfig());
    }
}
