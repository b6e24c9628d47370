/*
 * Wraps each list item with an optional row key, so one list can mix kinds of item. wrap turns
 * whatever a builder returns into rows. parseList turns a JSON array into rows, checking each
 * object's "type" against the keys registered with DataPageAdapter to choose the bean class and
 * the key.
 */
package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a DataPageAdapter: its data and the key of the view that shows it (null = the
 * adapter's own view).
 */
public class TypeBean<T> {

    private String type;
    private T data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** A row as given: a TypeBean stays, a String becomes that key's row, anything else the data. */
    @SuppressWarnings("unchecked")
    public static TypeBean wrap(Object row) {
        if (row instanceof TypeBean) return (TypeBean) row;
        TypeBean bean = new TypeBean();
        // A key row has no data, so its view is picked by the key alone; a null row becomes a row
        // with neither key nor data.
        if (row instanceof String) bean.setType((String) row);
        else bean.setData(row);
        return bean;
    }

    /**
     * Parses a JSON array into rows of cls, each wrapped in a TypeBean. An item whose "type" is a
     * registered row key (an ad, say) becomes a row of that key, parsed into that row's bean.
     */
    public static List parseList(String json, Class<?> cls) {
        List rows = new ArrayList();
        JSONArray items = JSON.parseArray(json);
        if (items != null) {
            for (Object item : items) {
                String key = item instanceof JSONObject ? ((JSONObject) item).getString("type") : null;
                // A missing or unregistered "type" gives null here, so the item is parsed into cls
                // and left untyped.
                Class<?> keyed = DataPageAdapter.registeredBean(key);
                Class<?> target = keyed != null ? keyed : cls;
                // Items that are not objects, such as numbers, are written back to JSON and parsed
                // into the chosen class.
                TypeBean row = wrap(item instanceof JSONObject ? ((JSONObject) item).toJavaObject(target)
                        : JSON.parseObject(JSON.toJSONString(item), target));
                if (keyed != null) row.setType(key);
                rows.add(row);
            }
        }
        return rows;
    }
}
