/*
 * Numbers each catalogue row by its list position and highlights the row whose position equals the
 * adapter value "current".
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.specialcolumn.bean.CatalogueItem;

/**
 * A catalogue row; the adapter value "current" (a position) marks the lesson being played.
 */
public class CatalogueDataView extends DataView<CatalogueItem> {

    TextView titleV;
    View currentV;

    public CatalogueDataView(Context context) {
        super(context, R.layout.catalogue_item);
        titleV = getRootView().findViewById(R.id.title);
        currentV = getRootView().findViewById(R.id.current);
    }

    @Override
    public void bindView(CatalogueItem data) {
        // Integer.equals matches only an Integer with the same value, so "current" must be stored
        // as an Integer; a String "2" or a Long 2 never matches.
        boolean current = Integer.valueOf(getPosition()).equals(get("current"));
        // Positions start at 0, so position 2 shows "3. " before the title.
        titleV.setText((getPosition() + 1) + ". " + data.title);
        titleV.setTextColor(context.getResources().getColor(current ? R.color.catalogue_current : R.color.grey_dark));
        currentV.setVisibility(current ? View.VISIBLE : View.GONE);
        titleV.setSelected(current);
    }
}
