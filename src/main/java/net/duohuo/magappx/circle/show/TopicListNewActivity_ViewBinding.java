/*
 * Connects the activity's listView field to the MagListView with id listview, found under a given
 * root or the window's decor view, and clears it once on unbind.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the field 'listView' by id and clears it again in unbind.
 */
public class TopicListNewActivity_ViewBinding implements Unbinder {
  private TopicListNewActivity target;

  public TopicListNewActivity_ViewBinding(TopicListNewActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TopicListNewActivity_ViewBinding(TopicListNewActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @Override
  public void unbind() {
    TopicListNewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
