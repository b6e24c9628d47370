/*
 * Serializable so it can be passed as an Intent extra. fastjson maps the name, des and cover keys
 * to the fields below.
 */
package net.duohuo.magappx.collection.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A collection as it is created, edited or picked: id (null for a new one), title, description, cover.
 */
public class CollectionCreateBean implements Serializable {
    /**
     * Null until the server returns one; it has no JSONField, so its key stays id.
     */
    public String id;
    @JSONField(name = "name")
    public String collectionTitle;
    @JSONField(name = "des")
    public String collectionDes;
    @JSONField(name = "cover")
    public String coverId;
}
