/*
 * Holds the list of one row's videos; fastjson fills it from the JSON key album_item rather than
 * from the field name.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A row of the album list: one or two videos.
 */
public class VideoAlbumListItem {

    @JSONField(name = "album_item")
    private List<AlbumItem> albumItem;

    public List<AlbumItem> getAlbumItem() {
        return albumItem;
    }

    public void setAlbumItem(List<AlbumItem> albumItem) {
        this.albumItem = albumItem;
    }

    /**
     * One video: its picture and title, and the link opened on tap.
     */
    public static class AlbumItem {
        public String id;
        public String title;
        public String pic;
        public String link;
    }
}
