/*
 * Binds the remove view once and stores it both in the activity's removeV and in removeView. That
 * way unbind can still reach the view after the activity's field is cleared. Clicks go through a
 * debouncing listener to remove(View).
 */
package net.duohuo.magappx.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Binds RemoveCollectionActivity's remove button as field and click. unbind may run only once.
 */
public class RemoveCollectionActivity_ViewBinding implements Unbinder {
  private RemoveCollectionActivity target;

  private View removeView;

  @UiThread
  public RemoveCollectionActivity_ViewBinding(RemoveCollectionActivity target) {
    // The one-argument form searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveCollectionActivity_ViewBinding(final RemoveCollectionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remove, "field 'removeV' and method 'remove'");
    target.removeV = view;
    removeView = view;
    // Butterknife's DebouncingOnClickListener drops clicks that follow an accepted click in quick
    // succession, so a double tap calls remove once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeV = null;

    // Detaching the listener drops the view's reference to it, and through it to the activity.
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
