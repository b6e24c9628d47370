package net.duohuo.magappx.main.user.model;

/**
 * One of the user's replies, a row of User/userReplyList: the reply and the post it answers.
 */
public class ReplyModel {
    public String id;
    public String content;
    public String title;
    public String time;
    public String link;
}
