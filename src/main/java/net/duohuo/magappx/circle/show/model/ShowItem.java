/*
 * Plain bean with a getter and setter for each field, read by the show rows and holders. Any field
 * may be null. The binders treat an empty video, and a null or empty pics list, as absent.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;

/**
 * One circle show (a post of text, pictures or a video) as the show lists and the nearby list send
 * it. distance (metres) is sent only by the nearby list.
 */
public class ShowItem {
    private String id;
    private String name;
    private String head;
    private String content;
    /**
     * Picture addresses in display order; ShowItemDataView uses only the first, while
     * ShowPintuDataView tiles them all.
     */
    private List<String> pics;
    /**
     * When this is non-empty, ShowItemDataView shows the cover instead of any picture.
     */
    private String video;
    private String cover;
    private String link;
    /**
     * Kept as text. ShowItemDataView appends "m", so "120" shows as "120m", and an empty value
     * shows nothing.
     */
    private String distance;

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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
