/*
 * Fills the topic_item layout from an IconName, loading its picture and setting its name and
 * description on each bind.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.IconName;

/** Topic row of the topic lists: its picture, name and description. */
public class TopicItemDataView extends DataView<IconName> {

    public TopicItemDataView(Context context) {
        super(context, R.layout.topic_item);
    }

    @Override
    public void bindView(IconName topic) {
        ((FrescoImageView) getRootView().findViewById(R.id.pic)).loadView(topic.getPic(), R.color.image_def);
        ((TextView) getRootView().findViewById(R.id.name)).setText("#" + topic.getName() + "#");
        ((TextView) getRootView().findViewById(R.id.des)).setText(topic.getDes());
    }
}
