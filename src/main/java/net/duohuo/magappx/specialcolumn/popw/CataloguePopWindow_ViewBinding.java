/*
 * Binds the popup's four view fields by resource id and routes clicks on the top area and the
 * cancel button to cancelClick(). unbind() releases the views and detaches both click listeners;
 * it can run only once.
 */
package net.duohuo.magappx.specialcolumn.popw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CataloguePopWindow_ViewBinding implements Unbinder {
  private CataloguePopWindow target;

  private View topView;

  private View cancelView;

  public CataloguePopWindow_ViewBinding(final CataloguePopWindow target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the inflated layout or has a different type.
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    target.verticalLineV = Utils.findRequiredViewAsType(source, R.id.vertical_line, "field 'verticalLineV'", TextView.class);
    target.listViewV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listViewV'", ListView.class);
    topView = Utils.findRequiredView(source, R.id.top, "method 'cancelClick'");
    // The debouncing listener ignores a click that arrives right after another, so a double tap
    // closes the popup once.
    topView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CataloguePopWindow target = this.target;
    // A second unbind fails here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutV = null;
    target.countV = null;
    target.verticalLineV = null;
    target.listViewV = null;

    // The listeners are detached so the views no longer hold a reference to the popup.
    topView.setOnClickListener(null);
    topView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
