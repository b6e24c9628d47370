/*
 * Renders one choice of the collection picker. The constructor inflates the row and keeps its name
 * and mark views. bindView, run for each bean, fills the name and sets the mark by comparing the
 * bean's id with the value the adapter holds under COLLECTION_ID.
 */
package net.duohuo.magappx.collection.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.dialog.CollectionSelectDialog;

/**
 * A row of the collection picker; the blank bean (no id) stands for "no collection". The row of the
 * adapter's "collection_id" is marked.
 */
public class CollectionSelectDataView extends DataView<CollectionCreateBean> {
    TextView nameV;
    View markV;

    public CollectionSelectDataView(Context context) {
        super(context, R.layout.dataview_collection_select);
        nameV = getRootView().findViewById(R.id.name);
        markV = getRootView().findViewById(R.id.mark);
    }

    @Override
    public void bindView(CollectionCreateBean bean) {
        nameV.setText(TextUtils.isEmpty(bean.id) ? "不添加到合集" : bean.collectionTitle);
        String current = (String) get(CollectionSelectDialog.COLLECTION_ID);
        // With no current id only the blank bean is marked; otherwise only the bean whose id
        // equals it, e.g. current "7" marks the bean with id "7" and not the blank one.
        boolean on = TextUtils.isEmpty(current) ? TextUtils.isEmpty(bean.id) : current.equals(bean.id);
        markV.setVisibility(on ? View.VISIBLE : View.GONE);
    }
}
