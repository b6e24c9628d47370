package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.ReplyModel;

/**
 * One reply with the title of the post it answers.
 */
public class ReplyDataView extends DataView<ReplyModel> {

    TextView titleV;
    TextView contentV;
    TextView timeV;

    public ReplyDataView(Context context) {
        super(context, R.layout.user_content_item);
        titleV = getRootView().findViewById(R.id.title);
        contentV = getRootView().findViewById(R.id.content);
        timeV = getRootView().findViewById(R.id.time);
        getRootView().findViewById(R.id.voice).setVisibility(View.GONE);
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), getData().link);
            }
        });
    }

    @Override
    public void bindView(ReplyModel data) {
        contentV.setText(data.content);
        titleV.setText("原帖：" + data.title);
        timeV.setText(data.time);
    }
}
