/*
 * Base list adapter that holds its rows as TypeBeans in one live list, plus a key-value map that
 * every row view can read through DataView.get. Subclasses supply getView, and getItem unwraps a
 * row to its data. Each change to the list goes through a method that then calls
 * notifyDataSetChanged, so the ListView redraws.
 */
package net.duohuo.core.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import net.duohuo.core.dataview.TypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter over TypeBean rows, with values (set/get) that its rows read and a click
 * listener that gets each row's data.
 */
public abstract class BeanAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(Object bean, int position);
    }

    protected final Context context;
    /**
     * Every add here and in DataPage wraps the item in a TypeBean, which getTItem casts back.
     */
    protected final List values = new ArrayList();
    protected final Map<String, Object> extras = new HashMap<>();
    protected OnItemClickListener onItemClickListener;

    public BeanAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    /** The row's data. */
    @Override
    public Object getItem(int position) {
        return getTItem(position).getData();
    }

    /** The row itself. */
    public TypeBean getTItem(int position) {
        return (TypeBean) values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The live rows (TypeBean each). */
    public List getValues() {
        return values;
    }

    /** Appends rows (beans, TypeBeans or view keys). */
    @SuppressWarnings("unchecked")
    public void addAll(List rows) {
        // Each row is wrapped: a String becomes a keyed row with no data, and a TypeBean is kept
        // as it is.
        for (Object row : rows) values.add(TypeBean.wrap(row));
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void remove(int position) {
        values.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        values.clear();
        notifyDataSetChanged();
    }

    public void set(String key, Object value) {
        extras.put(key, value);
    }

    public Object get(String key) {
        return extras.get(key);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
