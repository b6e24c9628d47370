/*
 * Reuses the post row and its tap, and changes only how the title reads.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * One reply with the title of the post it answers: a post's row (its adapter sets no "voice").
 */
public class ReplyDataView extends FriendDynamicDataView {

    public ReplyDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(FriendDynamicBean data) {
        // super.bindView must run first because it sets the plain title, which the next line
        // replaces with the prefixed one; title "Hi" shows "原帖：Hi".
        super.bindView(data);
        titleV.setText("原帖：" + data.title);
    }
}
