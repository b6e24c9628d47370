/*
 * When setAdapter is called, wires the LRecyclerView's pull-to-refresh to the first page of its
 * inner DataPageRecycleAdapter. isOnTop tells whether the list is scrolled to its start.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.magappx.DataPageRecycleAdapter;

/**
 * An LRecyclerView of DataPageRecycleAdapter pages (the adapter loads its next page itself when its
 * last row shows): a refresh reloads the adapter's first page, unless the screen sets its own
 * refresh listener.
 */
public class MagScollerRecyclerView extends LRecyclerView {
    public MagScollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOnTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // The cast needs the LRecyclerViewAdapter wrapper and throws ClassCastException on
        // anything else; only the wrapped adapter's type decides whether a refresh gets wired.
        if (((LRecyclerViewAdapter) adapter).getInnerAdapter() instanceof DataPageRecycleAdapter) {
            DataPageRecycleAdapter pages = (DataPageRecycleAdapter) ((LRecyclerViewAdapter) adapter).getInnerAdapter();
            setOnRefreshListener(pages::refresh);
        }
    }
}
