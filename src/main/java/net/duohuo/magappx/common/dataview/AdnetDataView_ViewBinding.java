/*
 * The constructor assigns both fields from the source view and checks that the container is a
 * FrameLayout; unbind clears both, so the data view no longer holds them.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds AdnetDataView's ad container and line. unbind may run only once.
 */
public class AdnetDataView_ViewBinding implements Unbinder {
    private AdnetDataView target;

    @UiThread
    public AdnetDataView_ViewBinding(AdnetDataView target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, and the message names the field.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdnetDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.lineV = null;
    }
}
