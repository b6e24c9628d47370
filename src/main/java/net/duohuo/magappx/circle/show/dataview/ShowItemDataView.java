/*
 * Draws a ShowItem in the show_item_view layout. The static bind does all the field filling so
 * this row and ShowFriendsViewHolder share it. bindView adds only the row's own divider, driven by
 * the isShowLine extra.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;

/**
 * Row "show_item": the poster's head and name, the distance when the nearby list sends one, the text
 * and the first picture (or the video's cover). The line under it shows when "isShowLine" is "true".
 */
public class ShowItemDataView extends DataView<ShowItem> {

    public ShowItemDataView(Context context) {
        super(context, R.layout.show_item_view);
    }

    @Override
    public void bindView(ShowItem item) {
        bind(getRootView(), item);
        // Any value other than the exact string "true", including a missing one, hides the line.
        getRootView().findViewById(R.id.line).setVisibility("true".equals(get("isShowLine")) ? View.VISIBLE : View.GONE);
    }

    /** Fills a show_item_view layout; the list tabs' holder shares it. */
    static void bind(View root, ShowItem item) {
        ((FrescoImageView) root.findViewById(R.id.head)).loadView(item.getHead(), R.color.image_def);
        ((TextView) root.findViewById(R.id.name)).setText(item.getName());
        ((TextView) root.findViewById(R.id.distance)).setText(TextUtils.isEmpty(item.getDistance()) ? "" : item.getDistance() + "m");
        ((TextView) root.findViewById(R.id.content)).setText(item.getContent());
        // A show with a non-empty video always uses its cover, even when it has pictures.
        // Otherwise the first picture is used, or null when pics is null or empty. Example: a
        // video with pics [a,b] gives the cover; no video with pics [a,b] gives a.
        String pic = !TextUtils.isEmpty(item.getVideo()) ? item.getCover()
                : item.getPics() != null && !item.getPics().isEmpty() ? item.getPics().get(0) : null;
        FrescoImageView picV = root.findViewById(R.id.pic);
        // Hidden whenever pic is null, which includes a video show whose cover is null.
        picV.setVisibility(pic == null ? View.GONE : View.VISIBLE);
        picV.loadView(pic, R.color.image_def);
    }
}
