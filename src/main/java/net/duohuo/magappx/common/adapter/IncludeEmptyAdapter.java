/*
 * Lets an empty list that has finished loading still show something. getCount, getItemViewType and
 * getView each check showsEmpty and put one built row in place of the normal rows. The key values
 * are read through get each time the row is built, so they can be set at any time before the list
 * redraws.
 */
package net.duohuo.magappx.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

/**
 * A DataPageAdapter that shows one empty-state row when it has no rows and is not loading: the
 * image set under EMPTY_KEY_PIC, the text under EMPTY_KEY_HINT, a white background when
 * BACK_ROUND is "2".
 */
public class IncludeEmptyAdapter extends DataPageAdapter {

    public static final String EMPTY_KEY_HINT = "EMPTY_KEY_HINT";
    public static final String EMPTY_KEY_PIC = "EMPTY_KEY_PIC";
    public static final String BACK_ROUND = "BACK_ROUND";

    public IncludeEmptyAdapter(Activity context, String url, Class<?> bean, Class<? extends DataView> view) {
        super(context, url, bean, view);
    }

    public IncludeEmptyAdapter(Activity context, String url, String viewKey) {
        super(context, url, viewKey);
    }

    private boolean showsEmpty() {
        // No empty row is shown while loading, so the first fetch never flashes the empty state.
        return values.isEmpty() && !isLoading();
    }

    @Override
    public int getCount() {
        return showsEmpty() ? 1 : super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // IGNORE_ITEM_VIEW_TYPE keeps the list from recycling the empty row into a data row.
        return showsEmpty() ? IGNORE_ITEM_VIEW_TYPE : super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!showsEmpty()) return super.getView(position, convertView, parent);
        View row = LayoutInflater.from(context).inflate(R.layout.list_empty_row, parent, false);
        Object pic = get(EMPTY_KEY_PIC);
        // The pic value must be an Integer drawable id; any other type throws on the cast.
        if (pic != null) ((ImageView) row.findViewById(R.id.list_empty_image)).setImageResource((Integer) pic);
        Object hint = get(EMPTY_KEY_HINT);
        if (hint != null) ((TextView) row.findViewById(R.id.list_empty_text)).setText(hint.toString());
        if ("2".equals(get(BACK_ROUND))) row.setBackgroundResource(R.color.white);
        return row;
    }
}
