/*
 * Inflates user_post_head once, then on each bind shows or hides the whole head by the String it
 * is given.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * Head of the user's post list: names the list for "forum", hidden for null (the replies).
 */
public class UserPostHeadDataView extends DataView<String> {

    TextView titleV;

    public UserPostHeadDataView(Context context) {
        super(context, R.layout.user_post_head);
        titleV = getRootView().findViewById(R.id.title);
    }

    @Override
    public void bindView(String data) {
        // Only the exact String "forum" shows the head; null or any other value hides the root, so
        // the fixed title below is still set but not seen.
        getRootView().setVisibility("forum".equals(data) ? View.VISIBLE : View.GONE);
        titleV.setText("我的论坛帖子");
    }
}
