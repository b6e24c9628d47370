/*
 * Draws a ShowItem as the jigsaw row. The static bind fills the name, the text and a strip of
 * equal-width pictures, and ShowJigsawViewHolder shares it. bindView only adds the isShowLine
 * divider.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;

/**
 * Row "pintu" (jigsaw style): the poster's name and text over the show's pictures tiled side by side.
 * The line under it shows when "isShowLine" is "true".
 */
public class ShowPintuDataView extends DataView<ShowItem> {

    public ShowPintuDataView(Context context) {
        super(context, R.layout.show_pintu_view);
    }

    @Override
    public void bindView(ShowItem item) {
        bind(getRootView(), item);
        // Only the exact string "true" shows the line; a missing value hides it.
        getRootView().findViewById(R.id.line).setVisibility("true".equals(get("isShowLine")) ? View.VISIBLE : View.GONE);
    }

    /** Fills a show_pintu_view layout; the jigsaw holder shares it. */
    static void bind(View root, ShowItem item) {
        ((TextView) root.findViewById(R.id.name)).setText(item.getName());
        ((TextView) root.findViewById(R.id.content)).setText(item.getContent());
        LinearLayout pics = root.findViewById(R.id.pics);
        // Clears the tiles from the previous bind first; without this a reused view would keep
        // adding pictures.
        pics.removeAllViews();
        // A null list counts as no pictures, which hides the whole strip.
        int n = item.getPics() == null ? 0 : item.getPics().size();
        pics.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < n; i++) {
            FrescoImageView pic = new FrescoImageView(root.getContext());
            pic.setPadding(2, 2, 2, 2);
            // Width 0 with weight 1 splits the strip evenly; with three pictures, each takes a
            // third of the width.
            pics.addView(pic, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            pic.loadView(item.getPics().get(i), R.color.image_def);
        }
    }
}
