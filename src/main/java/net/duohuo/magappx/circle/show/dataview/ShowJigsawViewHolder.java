/*
 * Recycler holder for the jigsaw-style tabs. It inflates show_pintu_view and passes every bind to
 * ShowPintuDataView.bind, so the tab cell and the pintu row stay identical.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.circle.show.model.ShowItem;

/** Show cell of the "pintu" (jigsaw) style show tabs, drawn like the "pintu" row. */
public class ShowJigsawViewHolder extends DataPageRecycleAdapter.MagViewHolder<ShowItem> {

    public ShowJigsawViewHolder(Activity activity, Fragment fragment) {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied
        // here.
        super(LayoutInflater.from(activity).inflate(R.layout.show_pintu_view, null));
    }

    @Override
    public void bindView(ShowItem data) {
        ShowPintuDataView.bind(itemView, data);
    }
}
