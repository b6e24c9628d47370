/*
 * Fills the icon_name_line layout from an IconName: it sets the name text and decides whether the
 * tag view shows.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.IconName;

/**
 * Row "icon_name_line": a name over a line, as the topic picker lists topics. A row marked
 * createTopic also shows the create-topic tag.
 */
public class IconNameLineDataView extends DataView<IconName> {

    public IconNameLineDataView(Context context) {
        super(context, R.layout.icon_name_line);
    }

    @Override
    public void bindView(IconName iconName) {
        ((TextView) getRootView().findViewById(R.id.name)).setText(iconName.getName());
        // GONE rather than INVISIBLE, so ordinary topic rows take no room for the tag. The
        // visibility is set on every bind, so a reused row never keeps an old tag.
        getRootView().findViewById(R.id.tag).setVisibility(iconName.isCreateTopic() ? View.VISIBLE : View.GONE);
    }
}
