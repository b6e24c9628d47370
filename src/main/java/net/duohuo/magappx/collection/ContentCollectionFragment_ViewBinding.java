/*
 * Must be built once the fragment's view exists. Every lookup is required and throws when an id is
 * absent or its view has another type. unbind nulls the held fragment before clearing the fields.
 */
package net.duohuo.magappx.collection;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

/**
 * Looks up the fragment's parent box, grid and list by id and clears them again in unbind.
 */
public class ContentCollectionFragment_ViewBinding implements Unbinder {
  private ContentCollectionFragment target;

  public ContentCollectionFragment_ViewBinding(ContentCollectionFragment target, View source) {
    this.target = target;

    target.viewPargentV = Utils.findRequiredViewAsType(source, R.id.view_pargent, "field 'viewPargentV'", ViewGroup.class);
    // Typed as MagScollerRecyclerView; a plain RecyclerView under R.id.list would make this lookup
    // throw.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MagScollerRecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    ContentCollectionFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPargentV = null;
    target.list = null;
    target.listView = null;
  }
}
