/*
 * Joins DataPage to a ListView: the pager fills this adapter's row list and calls
 * notifyDataSetChanged. getView picks a DataView class for each row, reuses a recycled one when it
 * is of that class, and binds the row's data into it. Row keys map to DataView classes in a static
 * registry shared by every adapter and by TypeBean.parseList, so a key must be registered before
 * data that uses it is parsed. The public paging methods only forward to the DataPage.
 */
package net.duohuo.core.adapter;

import com.alibaba.fastjson.JSONObject;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A ListView adapter that pages a URL (see DataPage) and shows each row with a DataView: a row
 * without a type uses the adapter's view (a class, or a key registered with register), a row
 * typed with a key uses the view given to setView(key, view) or the DataView registered for it.
 * Showing the last row loads the next page.
 */
public class DataPageAdapter extends BeanAdapter {

    /**
     * Shared by the whole process: a key registered once serves every adapter, and registering a
     * key again replaces its class.
     */
    private static final Map<String, Class<? extends DataView>> VIEWS = new HashMap<>();

    /** Makes a row key (e.g. "show_item") stand for a DataView class with a (Context) constructor. */
    public static void register(String key, Class<? extends DataView> view) {
        VIEWS.put(key, view);
    }

    protected final DataPage page;
    private final Class<? extends DataView> view;
    private final String viewKey;
    /**
     * Views given per key; they are returned as they are, never recycled or bound again.
     */
    private final Map<String, View> fixedViews = new HashMap<>();

    public DataPageAdapter(Activity context, String url, Class<?> bean, Class<? extends DataView> view) {
        this(context, url, bean, view, null, null);
    }

    /** Answers are dropped once the host fragment has left its activity. */
    public DataPageAdapter(Activity context, String url, Class<?> bean, Class<? extends DataView> view, Fragment host) {
        this(context, url, bean, view, null, host);
    }

    /** Rows are parsed into the bean type of the DataView registered for viewKey. */
    public DataPageAdapter(Activity context, String url, String viewKey) {
        this(context, url, viewKey, null);
    }

    public DataPageAdapter(Activity context, String url, String viewKey, Fragment host) {
        // The bean is looked up here, so viewKey must already be registered; otherwise bean is
        // null and DataPage parses rows as JSONObject.
        this(context, url, beanOf(VIEWS.get(viewKey)), null, viewKey, host);
    }

    private DataPageAdapter(Activity context, String url, Class<?> bean, Class<? extends DataView> view, String viewKey, Fragment host) {
        super(context);
        this.view = view;
        this.viewKey = viewKey;
        // The pager writes into this adapter's own list and redraws it through
        // notifyDataSetChanged.
        page = new DataPage(context, url, bean, values, this::notifyDataSetChanged);
        page.host = host;
        // The first page shows a progress dialog unless hideProgress is called.
        page.showProgress(true);
    }

    /** The bean type of the DataView registered for key, or null when key is not registered. */
    public static Class<?> registeredBean(String key) {
        Class<?> view = key == null ? null : VIEWS.get(key);
        if (view == null) return null;
        Class<?> bean = beanOf(view);
        // A registered view whose bean can't be found still counts, with its rows kept as
        // JSONObject.
        return bean == null ? JSONObject.class : bean;
    }

    /** The T of a DataView<T> subclass, or null. */
    private static Class<?> beanOf(Class<?> view) {
        // Walks up to the class that extends DataView directly. For ShowView extends
        // DataView<Show>, or for a subclass of ShowView, the answer is Show; a type variable such
        // as DataView<T> gives null.
        for (Class<?> c = view; c != null && c != DataView.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == DataView.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                return arg instanceof Class ? (Class<?>) arg : null;
            }
        }
        return null;
    }

    /** Rows typed key show this view. */
    public void setView(String key, View view) {
        fixedViews.put(key, view);
    }

    @Override
    public int getItemViewType(int position) {
        String type = getTItem(position).getType();
        // Fixed views are marked IGNORE_ITEM_VIEW_TYPE so the ListView never hands them back as
        // convertView; all other rows share type 0.
        return type != null && fixedViews.containsKey(type) ? IGNORE_ITEM_VIEW_TYPE : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Called first, so reaching the last row loads the next page whatever kind of row it is.
        page.bound(position);
        TypeBean row = getTItem(position);
        String type = row.getType();
        if (type != null && fixedViews.containsKey(type)) return fixedViews.get(type);
        // A typed row uses the registry; an untyped row uses the adapter's class, or else the
        // class registered for viewKey.
        Class<? extends DataView> cls = type != null ? VIEWS.get(type) : view != null ? view : VIEWS.get(viewKey);
        if (cls == null) throw new IllegalStateException("no DataView for row key " + (type != null ? type : viewKey));
        // Rows of different classes share view type 0, so a recycled view is reused only when its
        // tagged DataView is of the class needed.
        DataView dataView = convertView != null && cls.isInstance(convertView.getTag()) ? (DataView) convertView.getTag() : null;
        if (dataView == null) {
            try {
                dataView = cls.getConstructor(android.content.Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cls.getName(), e);
            }
            // The tag lets later calls find this DataView again from its recycled root view.
            dataView.getRootView().setTag(dataView);
        }
        // Adapter and position are set before the data, so bindView can already read get(key) and
        // getPosition.
        dataView.setAdapter(this, position);
        dataView.setData(row.getData());
        if (onItemClickListener != null) {
            // row and position are captured on each bind, so a recycled view reports the row it
            // now shows.
            dataView.getRootView().setOnClickListener(v -> onItemClickListener.onItemClick(row.getData(), position));
        }
        return dataView.getRootView();
    }

    protected boolean isLoading() {
        return page.loading;
    }

    public void param(String key, Object value) {
        page.param(key, value);
    }

    public void setUrl(String url) {
        page.setUrl(url);
    }

    public void next() {
        page.next();
    }

    public void refresh() {
        page.refresh();
    }

    /** Reloads page 1 with the progress dialog shown. */
    public void refreshWithLoading() {
        page.refreshWithLoading();
    }

    public void cache() {
        page.cache();
    }

    public void singlePage() {
        page.singlePage();
    }

    /** No progress dialog for the first page (shown by default); closes one that is showing. */
    public void hideProgress() {
        page.showProgress(false);
    }

    /** An image shown while a page loads. */
    public void loadingView(ImageView view) {
        page.loadingView(view);
    }

    public void setDataBuilder(DataPage.DataBuilder builder) {
        page.setDataBuilder(builder);
    }

    public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack callBack) {
        page.addOnLoadSuccessCallBack(callBack);
    }

    public void setOnLoadPageListener(DataPage.OnLoadPageListener listener) {
        page.setOnLoadPageListener(listener);
    }
}
