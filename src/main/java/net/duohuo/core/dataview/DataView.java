/*
 * Base for views that show one item: a subclass provides bindView, and setData stores the item and
 * then calls it. The view comes from a layout id or from setView, which also runs ButterKnife so
 * annotated fields point into it. An adapter calls setAdapter before each setData, giving the row
 * its position and access to the adapter's shared values.
 */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import net.duohuo.core.adapter.BeanAdapter;

import butterknife.ButterKnife;

/**
 * A row or header that binds data of type T to its own view. setView binds the subclass's
 * ButterKnife fields; the adapter that shows the row gives get(key) its values.
 */
public abstract class DataView<T> {

    protected Context context;
    private View rootView;
    private T data;
    private BeanAdapter adapter;
    private int position;

    /**
     * Subclasses using this constructor must call setView themselves, since DataPageAdapter reads
     * getRootView right after creating a row.
     */
    public DataView(Context context) {
        this.context = context;
    }

    /** Inflates the layout (its root keeping the size it gives) and binds it. */
    public DataView(Context context, int layout) {
        this(context);
        // A throwaway FrameLayout parent lets the root's layout params be read, while attachToRoot
        // false keeps the root unattached.
        setView(LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false));
    }

    public void setView(View view) {
        rootView = view;
        ButterKnife.bind(this, view);
    }

    public View getRootView() {
        return rootView;
    }

    public abstract void bindView(T data);

    public void setData(T data) {
        this.data = data;
        bindView(data);
    }

    public T getData() {
        return data;
    }

    /** Binds the current data again. */
    public void notifyChange() {
        bindView(data);
    }

    public Context getContext() {
        return context;
    }

    /** A value the adapter was given with set(key, value); null without an adapter. */
    public Object get(String key) {
        return adapter == null ? null : adapter.get(key);
    }

    /** The adapter showing this row (null for a header), and the row's position in it. */
    public BeanAdapter getAdapter() {
        return adapter;
    }

    public int getPosition() {
        return position;
    }

    /** Called by the adapter before each bind. */
    public void setAdapter(BeanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
