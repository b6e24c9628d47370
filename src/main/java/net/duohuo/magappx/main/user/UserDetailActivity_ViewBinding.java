/*
 * Looks up UserDetailActivity's views under a root view, stores them in the activity's fields, and
 * attaches debounced click listeners that forward taps on six rows to the activity's handlers. It
 * also copies one colour and two strings into the activity. The constructor does every lookup up
 * front. Each required lookup throws if the id is missing, and the message names the field or
 * method it was for. unbind reverses the work once: it nulls the activity's view fields and
 * detaches the six listeners held in this object's private fields, and any later call throws.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already cleared.
   */
  private UserDetailActivity target;

  /**
   * This field and the five below are not activity fields; they keep the clickable rows reachable
   * so unbind can detach their listeners.
   */
  private View sexLineView;

  private View avatarLayoutView;

  private View signatureLayoutView;

  private View labelLayoutView;

  private View authenticationLayoutView;

  private View birthLayoutView;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout; the
    // quoted text only goes into that error message.
    target.navigatorBar = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBar'", LinearLayout.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.birthDateV = Utils.findRequiredViewAsType(source, R.id.birth_date, "field 'birthDateV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", TextView.class);
    // A row that is both a field and a click target is looked up untyped, then stored twice: in
    // the activity field and in the private field used by unbind.
    view = Utils.findRequiredView(source, R.id.sex_line, "field 'sexLineV' and method 'sexLineClick'");
    target.sexLineV = view;
    sexLineView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap calls sexLineClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexLineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayoutV' and method 'avatarLayoutClick'");
    target.avatarLayoutV = view;
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_layout, "field 'signatureLayoutV' and method 'signatureLayoutClick'");
    target.signatureLayoutV = view;
    signatureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signatureLayoutClick(p0);
      }
    });
    target.labelV = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelV'", TextView.class);
    target.otherInfoV = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfoV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.label_layout, "field 'labelLayoutV' and method 'labelLayoutClick'");
    target.labelLayoutV = view;
    labelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // labelLayoutClick takes no argument, so the clicked view is dropped here, unlike the sex,
        // avatar and signature handlers.
        target.labelLayoutClick();
      }
    });
    target.paddingV = Utils.findRequiredView(source, R.id.padding, "field 'paddingV'");
    view = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authenticationLayoutV' and method 'authenticationLayoutClick'");
    target.authenticationLayoutV = view;
    authenticationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authenticationLayoutClick();
      }
    });
    target.paddingViewV = Utils.findRequiredView(source, R.id.padding_view, "field 'paddingViewV'");
    // birth_layout is bound only for its click and has no activity field, so unbind has nothing to
    // null on the target for it, only a listener to clear.
    view = Utils.findRequiredView(source, R.id.birth_layout, "method 'birthDateClick'");
    birthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthDateClick();
      }
    });

    // These values are read once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    // The colour is resolved through ContextCompat against the source view's context, so it
    // follows that context's theme.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.boy = res.getString(R.string.user_sex_boy);
    target.girl = res.getString(R.string.user_sex_girl);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, which exposes double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled; white, boy and girl stay set on the activity after unbind.
    target.navigatorBar = null;
    target.headV = null;
    target.birthDateV = null;
    target.nameV = null;
    target.signatureV = null;
    target.sexV = null;
    target.sexLineV = null;
    target.avatarLayoutV = null;
    target.signatureLayoutV = null;
    target.labelV = null;
    target.otherInfoV = null;
    target.labelLayoutV = null;
    target.paddingV = null;
    target.authenticationLayoutV = null;
    target.paddingViewV = null;

    // Listeners are removed before the references are dropped, so the detached rows can no longer
    // call back into the activity.
    sexLineView.setOnClickListener(null);
    sexLineView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    signatureLayoutView.setOnClickListener(null);
    signatureLayoutView = null;
    labelLayoutView.setOnClickListener(null);
    labelLayoutView = null;
    authenticationLayoutView.setOnClickListener(null);
    authenticationLayoutView = null;
    birthLayoutView.setOnClickListener(null);
    birthLayoutView = null;
  }
}
