/*
 * Grid cell holder for a collection's contents: the constructor inflates the cell and sets one
 * click listener, and bindView refills the cover and text each time the holder is reused.
 */
package net.duohuo.magappx.collection.dataview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;

/**
 * A cell of a collection's content grid: the work's cover and text; a tap opens the work.
 */
public class ContentCollectionGrildViewHolder extends DataPageRecycleAdapter.MagViewHolder<ShowItem> {

    public ContentCollectionGrildViewHolder(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.item_content_collection_grid, null));
        // getData() is read when the tap happens, so after the holder is rebound a tap opens the
        // link of the item now shown, not the first one it held.
        itemView.setOnClickListener(v -> UrlScheme.toUrl(activity, getData().getLink()));
    }

    @Override
    public void bindView(ShowItem item) {
        ((FrescoImageView) itemView.findViewById(R.id.pic)).loadView(item.getCover(), R.color.image_def);
        ((TextView) itemView.findViewById(R.id.content)).setText(item.getContent());
    }
}
