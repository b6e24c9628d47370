/*
 * Plain fields of the album header; total is an int, so an unset count reads 0.
 */
package net.duohuo.magappx.video.model;

/**
 * The album header: the album's info with its video count.
 */
public class VideoAlbumListTopItem {
    public String title;
    public String pic;
    public String des;
    public int total;

    public String getTitle() {
        return title;
    }
}
