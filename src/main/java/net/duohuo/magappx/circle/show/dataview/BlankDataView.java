/*
 * A list row with nothing to bind, so the layout alone draws the gap.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/** Row "blank": a grey gap between the sections of a list. */
public class BlankDataView extends DataView<Object> {

    public BlankDataView(Context context) {
        super(context, R.layout.blank_row);
    }

    /**
     * Ignores its data, so any object or null can back this row.
     */
    @Override
    public void bindView(Object data) {
    }
}
