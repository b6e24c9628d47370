/*
 * A plain row of fields bound by FriendDynamicDataView: title, content and time as text, and link
 * opened on tap.
 */
package net.duohuo.magappx.main.user.model;

/**
 * One of the user's forum posts, a row of user/userContentList.
 */
public class FriendDynamicBean {
    public String id;
    public String title;
    public String content;
    public String time;
    public String link;
    /** Seconds of the post's voice clip, 0 when it has none. */
    public int voice;
}
