/*
 * Binds TopicAssitancePosterActivity to its layout. The constructor looks up each view field by id
 * and attaches click listeners that forward change, share, back and save taps to onChange,
 * onShare, close and download. The four clicked views are kept so unbind can detach their
 * listeners. unbind clears every field and listener and may run only once; a second call throws
 * because target is already null.
 */
package net.duohuo.magappx.circle.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class TopicAssitancePosterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private TopicAssitancePosterActivity target;

  private View changeView;

  private View iconNaviBackView;

  private View shareView;

  private View saveView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public TopicAssitancePosterActivity_ViewBinding(TopicAssitancePosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicAssitancePosterActivity_ViewBinding(final TopicAssitancePosterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted string names the field
    // in that error.
    target.shodowV = Utils.findRequiredView(source, R.id.shodow, "field 'shodowV'");
    target.bgV = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bgV'", FrescoImageView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.hotV = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hotV'", TextView.class);
    target.weekV = Utils.findRequiredViewAsType(source, R.id.week, "field 'weekV'", TextView.class);
    target.indexV = Utils.findRequiredViewAsType(source, R.id.index, "field 'indexV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.playV = Utils.findRequiredView(source, R.id.play, "field 'playV'");
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    // Each clickable view is stored in its own field because unbind needs it later to remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.change, "method 'onChange'");
    changeView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a handled one, so a double
    // tap does not start two shares or saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'close'");
    iconNaviBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'download'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicAssitancePosterActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shodowV = null;
    target.bgV = null;
    target.headV = null;
    target.nameV = null;
    target.contentV = null;
    target.total = null;
    target.hotV = null;
    target.weekV = null;
    target.indexV = null;
    target.picV = null;
    target.playV = null;
    target.qrcodeV = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes.
    changeView.setOnClickListener(null);
    changeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    iconNaviBackView.setOnClickListener(null);
    iconNaviBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
