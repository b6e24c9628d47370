/*
 * Binds one FriendDynamicBean into the user_content_item row. The constructor finds the four text
 * views once and sets a tap on the whole row. bindView fills those views for each row the adapter
 * hands in. The tap reads the bound data when pressed, so it opens the link of whatever row the
 * view was last bound to.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * One forum post; its voice clip is shown only when the adapter value "voice" is "1".
 */
public class FriendDynamicDataView extends DataView<FriendDynamicBean> {

    TextView titleV;
    TextView contentV;
    TextView timeV;
    TextView voiceV;

    public FriendDynamicDataView(Context context) {
        super(context, R.layout.user_content_item);
        titleV = getRootView().findViewById(R.id.title);
        contentV = getRootView().findViewById(R.id.content);
        timeV = getRootView().findViewById(R.id.time);
        voiceV = getRootView().findViewById(R.id.voice);
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), getData().link);
            }
        });
    }

    @Override
    public void bindView(FriendDynamicBean data) {
        titleV.setText(data.title);
        contentV.setText(data.content);
        timeV.setText(data.time);
        // Both conditions must hold. The adapter value must be the String "1", so null or an
        // Integer 1 hides the clip, and the clip must last more than 0 seconds. For example, "1"
        // with 12 shows "语音 12″", while "1" with 0 hides it.
        boolean voice = "1".equals(get("voice")) && data.voice > 0;
        voiceV.setVisibility(voice ? View.VISIBLE : View.GONE);
        voiceV.setText("语音 " + data.voice + "″");
    }
}
