/*
 * A plain holder that callers fill and the share panel reads; its fields are public, set directly
 * and never checked.
 */
package net.duohuo.magappx.common.comp.share;

import android.graphics.Bitmap;

/** What the share panel hands on: a link with its title, description and picture, or a picture. */
public class Share {

    /** shareType of a share that may also go to the app's chats (through toChatUrl). */
    public static final int shareChat = 1;

    /** The platforms offered; the callers give "ALL", and the panel offers them all. */
    public String platforms;
    /** 1: a show, reported with the share (OperationHelper.shareSuccessCallback). */
    public int type;
    public int shareType;
    /**
     * When set, the panel shares this picture instead of the text and link, and offers to save it.
     */
    public Bitmap mBitmap;
    public String typeText;
    public String pic;
    public String title;
    public String description;
    public String url;
    public String toChatUrl;
    /** The app link of the shared page; a word of command leads back to it. */
    public String originalUrl;
}
