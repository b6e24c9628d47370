/*
 * Rows live in the values list, which the adapter hands to DataPage at construction. DataPage
 * fills that list and calls back after a load; the adapter then drops keyed rows and redraws.
 * Holders read shared extras through the adapter reference set at bind time. List actions such as
 * refresh, next and cache are passed straight to the page.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.dataview.TypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * The RecyclerView form of DataPageAdapter, with the same paging (DataPage): subclasses make the
 * holders; each holder gets its row's data (the bean, or a JSONObject without a bean class) and
 * reads the values given to set(key, value). Binding the last row loads the next page.
 */
public abstract class DataPageRecycleAdapter extends RecyclerView.Adapter<DataPageRecycleAdapter.MagViewHolder> {

    /** A row holder: binds its ButterKnife fields to itemView, then bindView gets each row's data. */
    public abstract static class MagViewHolder<T> extends RecyclerView.ViewHolder {
        /**
         * Set on each bind, so get(key) gives null in a holder not yet bound.
         */
        private DataPageRecycleAdapter adapter;
        private T data;

        public MagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindView(T data);

        public T getData() {
            return data;
        }

        /** A value the adapter was given with set(key, value). */
        public Object get(String key) {
            return adapter == null ? null : adapter.get(key);
        }
    }

    /**
     * Owned here but filled by DataPage, which receives this same instance. Every row is a
     * TypeBean, as the casts below require.
     */
    private final List values = new ArrayList();
    private final Map<String, Object> extras = new HashMap<>();
    private final DataPage page;
    private LRecyclerViewAdapter lAdapter;

    public DataPageRecycleAdapter(Activity context, String url) {
        this(context, url, null);
    }

    public DataPageRecycleAdapter(Activity context, String url, Class<?> bean) {
        // The callback runs after each page load has changed values.
        page = new DataPage(context, url, bean, values, () -> {
            // keyed rows (ads) have row views in a ListView only: a recycler list shows its own rows
            for (Iterator it = values.iterator(); it.hasNext(); ) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the list. A row whose getType() is null stays.
                if (((TypeBean) it.next()).getType() != null) it.remove();
            }
            // The whole list is redrawn, since removals shift positions.
            notifyDataSetChanged();
        });
    }

    @Override
    public abstract MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(MagViewHolder holder, int position) {
        // The page is told which position is shown before the holder binds.
        page.bound(position);
        // The holder keeps the adapter for get(key) and its row's data for getData().
        holder.adapter = this;
        holder.data = ((TypeBean) values.get(position)).getData();
        holder.bindView(holder.data);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /** This adapter wrapped for LRecyclerView (made once). */
    public LRecyclerViewAdapter getLRecyclerViewAdapter() {
        // Made on the first call and reused, so every caller gets the same wrapper around this
        // adapter.
        if (lAdapter == null) lAdapter = new LRecyclerViewAdapter(this);
        return lAdapter;
    }

    /**
     * Setting a key again replaces its value; holders read it through get(key) when their code
     * asks.
     */
    public void set(String key, Object value) {
        extras.put(key, value);
    }

    public Object get(String key) {
        return extras.get(key);
    }

    public void param(String key, Object value) {
        // Passed to the page as a request parameter for its loads.
        page.param(key, value);
    }

    public void cache() {
        page.cache();
    }

    public void next() {
        page.next();
    }

    public void refresh() {
        page.refresh();
    }

    /** A progress dialog while the first page loads into an empty list (off by default). */
    public void showProgress() {
        page.showProgress(true);
    }

    public void hideProgress() {
        page.showProgress(false);
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        page.addOnLoadSuccessCallBack(callBack);
    }

    public void setOnLoadPageListener(DataPage.OnLoadPageListener listener) {
        page.setOnLoadPageListener(listener);
    }
}
