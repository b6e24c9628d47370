/*
 * Plain bean for a show's tag; type tells which kind of target the name and link point to.
 */
package net.duohuo.magappx.circle.show.model;

/**
 * One tag of a show: a circle or a collection the show belongs to, with its link.
 */
public class TagBean {
    /**
     * Values for type: 1 for a circle, 2 for a collection. Any other value matches neither
     * constant.
     */
    public static final int TYPE_CIRCLE_NAME = 1;
    public static final int TYPE_CIRCLE_COLLECTION = 2;

    private String name;
    private String link;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
