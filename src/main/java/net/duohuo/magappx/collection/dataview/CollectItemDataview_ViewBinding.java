/*
 * Connects CollectItemDataview's view fields and row click to the views of an inflated row, and
 * undoes that on unbind. The constructor looks up each view by id and fails if one is missing. It
 * keeps the clicked view so unbind can detach its listener, and unbind may run only once per
 * binding.
 */
package net.duohuo.magappx.collection.dataview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CollectItemDataview_ViewBinding implements Unbinder {
    private CollectItemDataview target;

    /**
     * Kept only so unbind can remove the listener from the same row view.
     */
    private View view2131232439;

    @UiThread
    public CollectItemDataview_ViewBinding(CollectItemDataview target, View source) {
        this.target = target;

        View view;
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.payTagV = Utils.findRequiredViewAsType(source, R.id.pay_tag, "field 'payTagV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout, "method 'toDetail'");
        view2131232439 = view;
        // The debouncing listener drops a repeat tap that lands before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toDetail(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectItemDataview target = this.target;
        // A second unbind throws because the first one cleared target, instead of silently nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picV = null;
        target.payTagV = null;
        target.nameV = null;
        target.timeV = null;
        target.desV = null;

        view2131232439.setOnClickListener(null);
        view2131232439 = null;
    }
}
