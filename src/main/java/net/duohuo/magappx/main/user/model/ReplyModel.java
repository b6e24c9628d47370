package net.duohuo.magappx.main.user.model;

/**
 * One of the user's replies, a row of User/userReplyList: the reply and the title of the post it
 * answers, in a post's fields.
 */
public class ReplyModel extends FriendDynamicBean {
}
