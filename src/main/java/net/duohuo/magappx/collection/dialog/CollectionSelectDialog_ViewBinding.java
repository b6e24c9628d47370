/*
 * Attaches CollectionSelectDialog's list, layout and add-collection click to the dialog's views,
 * and detaches them on unbind; each view must exist or the lookup throws.
 */
package net.duohuo.magappx.collection.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CollectionSelectDialog_ViewBinding implements Unbinder {
    private CollectionSelectDialog target;

    private View view2131230833;

    @UiThread
    public CollectionSelectDialog_ViewBinding(CollectionSelectDialog target) {
        // Looks views up from the window's decor view, so the dialog's content must already be set
        // with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionSelectDialog_ViewBinding(CollectionSelectDialog target, View source) {
        this.target = target;

        View view;
        target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        view = Utils.findRequiredView(source, R.id.add_collection_box, "method 'onAddCollectionBox'");
        // Held so unbind can remove the listener it set on this view.
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddCollectionBox();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionSelectDialog target = this.target;
        // Unbinding twice throws; the first call clears target, so a later call finds it null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutV = null;
        target.listView = null;

        view2131230833.setOnClickListener(null);
        view2131230833 = null;
    }
}
