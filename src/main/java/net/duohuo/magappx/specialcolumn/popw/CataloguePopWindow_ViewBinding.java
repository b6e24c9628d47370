package net.duohuo.magappx.specialcolumn.popw;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Connects the popup's fields and click handlers to its inflated content view.
 */
public class CataloguePopWindow_ViewBinding implements Unbinder {
  private CataloguePopWindow target;

  /**
   * Held so unbind can detach the click listeners.
   */
  private View view7f080c24;

  private View view7f0801ab;

  public CataloguePopWindow_ViewBinding(final CataloguePopWindow target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, naming the field or method in the
    // message.
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutV'", ViewGroup.class);
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    target.verticalLineV = Utils.findRequiredViewAsType(source, R.id.vertical_line, "field 'verticalLineV'", TextView.class);
    target.listViewV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listViewV'", ListView.class);
    view7f080c24 = Utils.findRequiredView(source, R.id.top, "method 'cancelClick'");
    // Both R.id.top and R.id.cancel route to cancelClick. The debouncing listener ignores a second
    // tap that arrives before the main thread has handled the first.
    view7f080c24.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view7f0801ab = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view7f0801ab.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CataloguePopWindow target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutV = null;
    target.countV = null;
    target.verticalLineV = null;
    target.listViewV = null;

    view7f080c24.setOnClickListener(null);
    view7f080c24 = null;
    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
  }
}
