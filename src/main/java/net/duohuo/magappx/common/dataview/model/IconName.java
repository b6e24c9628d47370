/*
 * A mutable bean with a getter and setter for each field and no logic; the strings start null and
 * createTopic false until something sets them.
 */
package net.duohuo.magappx.common.dataview.model;

/**
 * A named row with an icon: a topic in the topic lists and the topic picker. createTopic marks the
 * picker's offer to create a topic that does not exist yet.
 */
public class IconName {
    private String id;
    private String name;
    private String pic;
    private String des;
    private String link;
    /**
     * Defaults to false, so any row not marked through the setter is an ordinary topic.
     */
    private boolean createTopic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isCreateTopic() {
        return createTopic;
    }

    public void setCreateTopic(boolean createTopic) {
        this.createTopic = createTopic;
    }
}
