/*
 * Holds the app's appearance and navigation settings, deserialized with fastjson from the bundled
 * asset config.json into one lazily created, process-wide instance. The top level carries theme
 * and tab bar colors, corner rounding, flags and font size. It also holds a list of TabBean
 * entries, each describing one tab and its navigation bar with nested NaviActionsBean action
 * lists. The rlc_bg JSON object is a LoginConfig. Field initializers serve as defaults: fastjson
 * constructs the object first and overwrites only the keys present in the JSON.
 */
package net.duohuo.magappx.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.common.util.ReadAssetUtil;

public class TabConfig {
    /**
     * Colors are kept as hex strings and parsed by the caller; this value stays when config.json
     * has no theme_color key.
     */
    private String theme_color = "#10E4C8";

    private int build_type;
    private String name;
    private int tab_style;
    private List<TabBean> tabs;
    private String tab_bg_color = "#ffffff";
    private String tab_text_color_n = "#999999";
    private String tab_text_color_f = "#222222";
    /**
     * Both rounding values are strings, not numbers, so consumers must convert them before use.
     */
    private String pic_tb_round = "2";
    private String component_round = "2";

    private boolean qiniu_video;
    private boolean show_welcome;
    /**
     * Filled from the JSON key rlc_bg, not config; keep the annotation if the field is renamed, or
     * the object will no longer load.
     */
    @JSONField(name="rlc_bg")
    private LoginConfig config;
    /**
     * Defaults to 1 when the key is missing.
     */
    private int font_size = 1;
    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }


    public LoginConfig getConfig() {
        return config;
    }

    public void setConfig(LoginConfig config) {
        this.config = config;
    }

    public boolean getShow_welcome() {
        return show_welcome;
    }

    public void setShow_welcome(boolean show_welcome) {
        this.show_welcome = show_welcome;
    }

    public boolean isQiniu_video() {
        return qiniu_video;
    }

    public void setQiniu_video(boolean qiniu_video) {
        this.qiniu_video = qiniu_video;
    }

    public int getBuild_type() {
        return build_type;
    }

    public void setBuild_type(int build_type) {
        this.build_type = build_type;
    }

    /**
     * volatile lets double-checked locking in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile TabConfig instance;

    /**
     * The first call reads and parses config.json under the class lock. Later calls return the
     * cached object without locking. If the read yields null, instance stays null and the next
     * call reads again. Every caller shares this one object, so a setter call changes the
     * configuration for all of them.
     */
    public static TabConfig getInstance() {
        if (instance == null) {
            synchronized (TabConfig.class) {
                if (instance == null) {
                    instance = ReadAssetUtil.read("config.json", TabConfig.class);
                }
            }
        }
        return instance;
    }

    public String getTheme_color() {
        return theme_color;
    }

    public void setTheme_color(String theme_color) {
        this.theme_color = theme_color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTab_style() {
        return tab_style;
    }

    public void setTab_style(int tab_style) {
        this.tab_style = tab_style;
    }

    /**
     * This has no default and is null when config.json has no tabs key. The list returned is the
     * stored list itself.
     */
    public List<TabBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabBean> tabs) {
        this.tabs = tabs;
    }

    public String getTab_bg_color() {
        return tab_bg_color;
    }

    public void setTab_bg_color(String tab_bg_color) {
        this.tab_bg_color = tab_bg_color;
    }

    public String getTab_text_color_n() {
        return tab_text_color_n;
    }

    public void setTab_text_color_n(String tab_text_color_n) {
        this.tab_text_color_n = tab_text_color_n;
    }

    public String getTab_text_color_f() {
        return tab_text_color_f;
    }

    public void setTab_text_color_f(String tab_text_color_f) {
        this.tab_text_color_f = tab_text_color_f;
    }

    public String getPic_tb_round() {
        return pic_tb_round;
    }

    public void setPic_tb_round(String pic_tb_round) {
        this.pic_tb_round = pic_tb_round;
    }

    public String getComponent_round() {
        return component_round;
    }

    public void setComponent_round(String component_round) {
        this.component_round = component_round;
    }

    /**
     * One tab's settings: identifying strings (title, name, type, url) plus navigation bar color,
     * title, left and middle elements, search style and action lists.
     */
    public static class TabBean {
        private String title;
        private String name;
        private String type;
        private int navi_color_type;
        /**
         * This default equals the top-level theme_color default but is a separate value, so
         * changing theme_color does not change it.
         */
        private String navi_color = "#10E4C8";
        /**
         * The status bar color type is a string defaulting to "1", while navi_color_type is an int
         * defaulting to 0.
         */
        private String status_bar_color_type = "1";
        private String navi_title;
        private int navi_left;
        private int navi_middle;
        private int navi_actions_type;
        private List<NaviActionsBean> navi_actions;
        /**
         * Loaded from navi_middle_search_scan, and 0 when that key is missing.
         */
        @JSONField(name="navi_middle_search_scan")
        private int naviMiddleSearchScan = 0;
        /**
         * Defaults to 2 when the key is missing.
         */
        private int navi_search_type = 2;
        private String url;
        private int style;
        private int quick_post;
        /**
         * This is a separate copy of the theme default and likewise does not follow theme_color.
         */
        private String navi_title_color = "#10E4C8";
        private int navi_left_color;

        /**
         * These two stay -1 when their keys are missing, unlike navi_actions_type, which falls
         * back to 0. A reader can therefore tell whether the key was absent.
         */
        private int navi_actions_type_line = -1;
        private int navi_actions_type_vertical = -1;

        /**
         * Both lists are null unless the JSON supplies them, so check for null before iterating.
         */
        private List<NaviActionsBean> navi_actions_line;
        private List<NaviActionsBean> navi_actions_vertical;

        /**
         * holiday and weekday both default to 1 when their keys are missing.
         */
        private int holiday = 1;
        private int weekday = 1;

        public int getHoliday() {
            return holiday;
        }

        public void setHoliday(int holiday) {
            this.holiday = holiday;
        }

        public int getWeekday() {
            return weekday;
        }

        public void setWeekday(int weekday) {
            this.weekday = weekday;
        }

        /**
         * This getter and setter pair exposes the field under the Java name naviMiddleSearchScan,
         * while JSON parsing still uses the annotated key.
         */
        public int getNaviMiddleSearchScan() {
            return naviMiddleSearchScan;
        }

        public void setNaviMiddleSearchScan(int naviMiddleSearchScan) {
            this.naviMiddleSearchScan = naviMiddleSearchScan;
        }

        public int getNavi_actions_type_line() {
            return navi_actions_type_line;
        }

        public void setNavi_actions_type_line(int navi_actions_type_line) {
            this.navi_actions_type_line = navi_actions_type_line;
        }

        public int getNavi_actions_type_vertical() {
            return navi_actions_type_vertical;
        }

        public void setNavi_actions_type_vertical(int navi_actions_type_vertical) {
            this.navi_actions_type_vertical = navi_actions_type_vertical;
        }

        public List<NaviActionsBean> getNavi_actions_line() {
            return navi_actions_line;
        }

        public void setNavi_actions_line(List<NaviActionsBean> navi_actions_line) {
            this.navi_actions_line = navi_actions_line;
        }

        public List<NaviActionsBean> getNavi_actions_vertical() {
            return navi_actions_vertical;
        }

        public void setNavi_actions_vertical(List<NaviActionsBean> navi_actions_vertical) {
            this.navi_actions_vertical = navi_actions_vertical;
        }

        public String getNavi_title_color() {
            return navi_title_color;
        }

        public String getStatus_bar_color_type() {
            return status_bar_color_type;
        }

        public void setStatus_bar_color_type(String status_bar_color_type) {
            this.status_bar_color_type = status_bar_color_type;
        }

        public void setNavi_title_color(String navi_title_color) {
            this.navi_title_color = navi_title_color;
        }

        public int getNavi_left_color() {
            return navi_left_color;
        }

        public void setNavi_left_color(int navi_left_color) {
            this.navi_left_color = navi_left_color;
        }

        public int getNavi_search_type() {
            return navi_search_type;
        }

        public void setNavi_search_type(int navi_search_type) {
            this.navi_search_type = navi_search_type;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getQuick_post() {
            return quick_post;
        }

        public void setQuick_post(int quick_post) {
            this.quick_post = quick_post;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getNavi_color_type() {
            return navi_color_type;
        }

        public void setNavi_color_type(int navi_color_type) {
            this.navi_color_type = navi_color_type;
        }

        public String getNavi_color() {
            return navi_color;
        }

        public void setNavi_color(String navi_color) {
            this.navi_color = navi_color;
        }

        public String getNavi_title() {
            return navi_title;
        }

        public void setNavi_title(String navi_title) {
            this.navi_title = navi_title;
        }

        public int getNavi_left() {
            return navi_left;
        }

        public void setNavi_left(int navi_left) {
            this.navi_left = navi_left;
        }

        public int getNavi_middle() {
            return navi_middle;
        }

        public void setNavi_middle(int navi_middle) {
            this.navi_middle = navi_middle;
        }

        public int getNavi_actions_type() {
            return navi_actions_type;
        }

        public void setNavi_actions_type(int navi_actions_type) {
            this.navi_actions_type = navi_actions_type;
        }

        public List<NaviActionsBean> getNavi_actions() {
            return navi_actions;
        }

        public void setNavi_actions(List<NaviActionsBean> navi_actions) {
            this.navi_actions = navi_actions;
        }

        /**
         * One navigation bar action. type defaults to an empty string, so it is non-null unless
         * the JSON sets it to null explicitly. title, link and name stay null when their keys are
         * missing.
         */
        public static class NaviActionsBean {

            private String type = "";
            private String title;
            private String link;
            private String name;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Parsed from the rlc_bg object. The annotations map its snake_case keys to camelCase fields;
     * the type annotation repeats the field's own name.
     */
    public static class LoginConfig {
        @JSONField(name="type")
        private int type;
        @JSONField(name="pic_type")
        private int picType;
        @JSONField(name="middle_type")
        private int middleType;
        @JSONField(name="middle_text")
        private String middleText;
        /**
         * The JSON key middle_text_custom_color differs from the field name, so renaming either
         * side without updating the annotation leaves the value null.
         */
        @JSONField(name="middle_text_custom_color")
        private String middleTextColor;

        public int getPicType() {
            return picType;
        }

        public void setPicType(int picType) {
            this.picType = picType;
        }

        public int getMiddleType() {
            return middleType;
        }

        public void setMiddleType(int middleType) {
            this.middleType = middleType;
        }

        public String getMiddleText() {
            return middleText;
        }

        public void setMiddleText(String middleText) {
            this.middleText = middleText;
        }

        public String getMiddleTextColor() {
            return middleTextColor;
        }

        public void setMiddleTextColor(String middleTextColor) {
            this.middleTextColor = middleTextColor;
        }

        /**
         * Returns 0 when rlc_bg has no type key, since the int field has no initializer.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
