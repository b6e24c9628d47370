package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSON;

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
        if (row instanceof String) bean.setType((String) row);
        else bean.setData(row);
        return bean;
    }

    /** Parses a JSON array into rows of cls, each wrapped in a TypeBean. */
    public static List parseList(String json, Class<?> cls) {
        List rows = new ArrayList();
        List<?> items = JSON.parseArray(json, cls);
        if (items != null) {
            for (Object item : items) rows.add(wrap(item));
        }
        return rows;
    }
}
