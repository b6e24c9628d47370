/*
 * Filled by fastjson, with JSONField mapping the snake_case keys. Getters exist for the name,
 * time, statistic and link, while coverUrl and feeUrl are read as public fields.
 */
package net.duohuo.magappx.collection.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A row of the user's collections (myCollectList / mySubCollectList).
 */
public class CollectionItem {
    @JSONField(name = "cover_url")
    public String coverUrl;
    @JSONField(name = "fee_url")
    public String feeUrl;
    public String name;
    @JSONField(name = "create_time_str")
    public String createTimeStr;
    /**
     * Sent and kept as a string rather than a number, so no counting happens here.
     */
    @JSONField(name = "show_statistic")
    public String showStatistic;
    public String link;

    public String getName() {
        return name;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getShowStatistic() {
        return showStatistic;
    }

    public String getLink() {
        return link;
    }
}
