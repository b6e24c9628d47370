/*
 * Connects the fragment's mRecyclerView field to the view with id list inside the given root, and
 * undoes it once on unbind.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

/**
 * Binds the field 'mRecyclerView' by id and clears it again in unbind.
 */
public class ShowNearByGridFragment_ViewBinding implements Unbinder {
  private ShowNearByGridFragment target;

  public ShowNearByGridFragment_ViewBinding(ShowNearByGridFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with that id, or if that view is not a
    // MagScollerRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", MagScollerRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShowNearByGridFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
