/*
 * Defines a fixed set of menu actions, each pairing a Chinese display label with an Android
 * drawable resource id. Callers read the label and icon through getName and getResId. getPosition
 * finds where a given action sits in a caller-built list of actions.
 */
package net.duohuo.magappx.common.model;

import java.util.List;

import net.duohuo.magapp.R;

/**
 * Each constant fixes its label and icon at class load, and nothing in the enum changes them
 * afterwards.
 */
public enum MAG_SHARE {
    WORD_OF_COMMAND("口令分享", R.drawable.share_more_btn_password),
    WEIXIN("微信", R.drawable.share_wechat_n),
    WEIXIN_CIRCLE("朋友圈", R.drawable.share_freindscircle_n),
    QZONE("QQ空间", R.drawable.share_qzone_n),
    QQ("QQ好友", R.drawable.share_qq_n),
    SINA("微博", R.drawable.share_weibo_n),
    VISITING_CARD("名片", R.drawable.share_more_btn_card),
    COPY("复制", R.drawable.share_more_btn_copyurl),
    PERSONAL_LETTER("私信和群", R.drawable.navi_more_share_chat),
    MANAGE("管理", R.drawable.share_more_btn_manage),
    DELETE("删除", R.drawable.share_more_btn_delete),
    REPORT("举报", R.drawable.share_more_btn_report),
    PUBLISH_COMMODITY("发到内容", R.drawable.share_pop_icon_commodity),
    COLLECT("收藏", R.drawable.share_more_btn_collection),
    CANCEL_COLLECT("取消收藏", R.drawable.share_more_btn_uncollection),
    REFRESH("刷新", R.drawable.share_more_btn_refresh),
    EDIT("编辑", R.drawable.share_btn_edit_n),
    BLACKLIST("拉黑", R.drawable.share_more_blacklist),
    FORUM_MANAGE("论坛管理", R.drawable.share_more_btn_thememanage),
    /**
     * ADD_REDPACKET and REDPACKET_RECORD use the same drawable, so only their labels tell them
     * apart in a menu.
     */
    ADD_REDPACKET("加红包", R.drawable.share_pop_icon_cashbonus),
    REDPACKET_RECORD("红包记录", R.drawable.share_pop_icon_cashbonus),
    DETAIL("查看详情", R.drawable.share_more_btn_details),
    /**
     * SAVE_VIDEO and SAVE_PIC share this download icon as well.
     */
    SAVE_VIDEO("保存视频", R.drawable.share_more_btn_download),
    PAY_TOP("付费推广", R.drawable.share_pop_icon_up),
    SAVE_PIC("保存图片",R.drawable.share_more_btn_download),
    CONTENT("内容图片", R.drawable.share_content_icon),
    COMMENT_MANAGE("评论管理", R.drawable.share_icon_comment_permissions),
    COLLECTION_EDIT("编辑合集", R.drawable.share_pop_icon_collection_edit),
    COLLECTION_ADD("添加作品", R.drawable.share_pop_icon_collection_add),
    COLLECTION_REMOVE("移除作品", R.drawable.share_pop_icon_collection_remove),
    COLLECTION_END("合集完结", R.drawable.share_pop_icon_collection_end),
    COLLECTION_UNLOCK("解散合集", R.drawable.share_pop_icon_collection_unlock),
    COLLECTION_CANCEL("取消完结", R.drawable.share_pop_icon_collection_cancel),
    COLLECTION_FEE("设置收费", R.drawable.share_pop_icon_collection_fee),
    COLLECTION_UNSUBSCRIBE("取消订阅", R.drawable.share_pop_icon_collection_unsubscribe);

    private int resId;

    private String name;

    MAG_SHARE(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans from index 0 and compares by identity, which is exact for enum constants, returning
     * the first match. For example [WEIXIN, QQ, QQ] with QQ gives 1. It returns -1 when the action
     * is absent, the list is empty or share is null, and throws if list is null.
     */
    public static int getPosition(List<MAG_SHARE> list, MAG_SHARE share) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == share) {
                return i;
            }
        }
        return -1;
    }
}
