/*
 * Recycler holder that inflates show_item_view and fills it through ShowItemDataView.bind. The
 * list-style tabs and the show_item row therefore draw a show the same way.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.circle.show.model.ShowItem;

/** Show cell of the list-style show tabs, drawn like the "show_item" row. */
public class ShowFriendsViewHolder extends DataPageRecycleAdapter.MagViewHolder<ShowItem> {

    public ShowFriendsViewHolder(Activity activity, Fragment fragment) {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied
        // here.
        super(LayoutInflater.from(activity).inflate(R.layout.show_item_view, null));
    }

    @Override
    public void bindView(ShowItem data) {
        ShowItemDataView.bind(itemView, data);
    }
}
