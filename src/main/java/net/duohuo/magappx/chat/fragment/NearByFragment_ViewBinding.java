/*
 * Binds the fragment's six annotated views by id from the inflated layout and clears them again on
 * unbind.
 */
package net.duohuo.magappx.chat.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class NearByFragment_ViewBinding implements Unbinder {
  private NearByFragment target;

  /**
   * findRequiredViewAsType fails when an id is missing or the view has the wrong type, so a layout
   * change breaks this constructor.
   */
  public NearByFragment_ViewBinding(NearByFragment target, View source) {
    this.target = target;

    target.navigatorBar = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBar'", ViewGroup.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    target.floatAd = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatAd'", ImageView.class);
    target.floatAdV = Utils.findRequiredViewAsType(source, R.id.float_ad, "field 'floatAdV'", FrescoImageView.class);
    target.forgroundV = Utils.findRequiredViewAsType(source, R.id.forground, "field 'forgroundV'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearByFragment target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigatorBar = null;
    target.listview = null;
    target.tabsLayout = null;
    target.floatAd = null;
    target.floatAdV = null;
    target.forgroundV = null;
  }
}
