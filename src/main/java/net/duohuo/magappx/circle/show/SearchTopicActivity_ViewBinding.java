/*
 * Binds the views SearchTopicActivity needs by looking each required view up under a source view
 * and assigning it to the activity's fields. It wires the clear and back buttons to onClear and
 * finish through debounced click listeners, and the input box to onTextChanged through a text
 * watcher. unbind undoes all of this once: it nulls the fields and detaches the listeners, and a
 * second call throws.
 */
package net.duohuo.magappx.circle.show;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class SearchTopicActivity_ViewBinding implements Unbinder {
  private SearchTopicActivity target;

  private View searchClearView;

  private View contentView;

  private TextWatcher contentViewTextWatcher;

  private View naviBackView;

  public SearchTopicActivity_ViewBinding(SearchTopicActivity target) {
    // Without an explicit source, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchTopicActivity_ViewBinding(final SearchTopicActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails straight away if the layout lacks the id, naming the field in the
    // message.
    target.coordinatorV = Utils.findRequiredView(source, R.id.coordinator, "field 'coordinatorV'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClear'");
    target.searchClear = view;
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The raw view is kept separately so the watcher can be attached to it and removed from it
    // later. The field gets the cast EditText.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
    contentView = view;
    contentViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Every change to the text, however small, calls the activity's handler. The other two
        // callbacks do nothing.
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contentViewTextWatcher);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    view = Utils.findRequiredView(source, R.id.navi_back, "method 'finish'");
    naviBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    SearchTopicActivity target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorV = null;
    target.listView = null;
    target.loginIcon = null;
    target.searchClear = null;
    target.contentV = null;
    target.layoutV = null;

    // The listeners are detached so the views no longer hold references back to the activity.
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    ((TextView) contentView).removeTextChangedListener(contentViewTextWatcher);
    contentViewTextWatcher = null;
    contentView = null;
    naviBackView.setOnClickListener(null);
    naviBackView = null;
  }
}
