/*
 * Binder for AdnetCustomDataView: the constructor assigns lineV from the root view and throws if
 * no view has the line id, and unbind clears it.
 */
package net.duohuo.magappx.common.dataview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds AdnetCustomDataView's line; its other views are looked up in its constructor. unbind may
 * run only once.
 */
public class AdnetCustomDataView_ViewBinding implements Unbinder {
    private AdnetCustomDataView target;

    @UiThread
    public AdnetCustomDataView_ViewBinding(AdnetCustomDataView target, View source) {
        this.target = target;

        target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdnetCustomDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting the target to null first makes a second unbind hit the check above and throw.
        this.target = null;

        target.lineV = null;
    }
}
