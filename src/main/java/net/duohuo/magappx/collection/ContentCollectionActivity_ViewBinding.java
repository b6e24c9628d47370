/*
 * Binds the collection screen's views to fields of ContentCollectionActivity and sends their
 * clicks to its handler methods, then undoes both on request. Construction looks up each id under
 * a source view and assigns it to its field on the target. For clickable ids it also attaches a
 * debouncing listener that calls one handler. Views that carry a listener are also kept in this
 * object's own fields, because unbind() must detach those listeners after it clears the target's
 * fields. Construction needs the layout already in place, and unbind() may run only once.
 */
package net.duohuo.magappx.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.StickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ContentCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value here marks the bindings as cleared.
   */
  private ContentCollectionActivity target;

  /**
   * Each of these View fields keeps one clicked view so its listener can be removed in unbind(). A
   * view bound only for a click has no field on the target, so this field is the only reference to
   * it.
   */
  private View picBgView;

  private View indicatorView;

  private View subscribeBoxView;

  private View sortTextView;

  private View subscribeView;

  private View userNameView;

  private View topviewView;

  private View bigNaviBackView;

  private View headBoxView;

  private View bigUserBoxView;

  private View switchListBtnView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole window. The
   * activity's content view must already be set, or the required lookups fail.
   */
  public ContentCollectionActivity_ViewBinding(ContentCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContentCollectionActivity_ViewBinding(final ContentCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from source, naming the quoted field or
    // method in the message. The AsType variant also checks the view's class, so a layout change
    // that drops or retypes an id fails here at bind time.
    target.bigPicBgV = Utils.findRequiredViewAsType(source, R.id.big_pic_bg, "field 'bigPicBgV'", FrescoImageView.class);
    target.naviTitleV = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitleV'", TextView.class);
    // When an id is bound to both a field and a method, the view is found once, cast for the
    // field, stored for unbind(), and then given its click listener.
    view = Utils.findRequiredView(source, R.id.pic_bg, "field 'picBgV' and method 'iconClick'");
    target.picBgV = Utils.castView(view, R.id.pic_bg, "field 'picBgV'", FrescoImageView.class);
    picBgView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession after a debounced
    // click, so rapid repeat taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // iconClick is also wired to the sticky top view below, so both views share this handler.
        target.iconClick();
      }
    });
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.tabBox = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'tabBox'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'stickynavlayoutIndicatorV' and method 'stickynavlayout_indicatorClick'");
    target.stickynavlayoutIndicatorV = view;
    indicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stickynavlayout_indicatorClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_box, "field 'subscribeBoxV' and method 'subscribeBoxClick'");
    target.subscribeBoxV = view;
    subscribeBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeBoxClick();
      }
    });
    target.topboxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topboxV'", RelativeLayout.class);
    target.userlayoutV = Utils.findRequiredView(source, R.id.userlayout, "field 'userlayoutV'");
    target.blankForStatueV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatueV'");
    target.blankStatueV = Utils.findRequiredView(source, R.id.blank_statue, "field 'blankStatueV'");
    target.readNumV = Utils.findRequiredViewAsType(source, R.id.read_num, "field 'readNumV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort_text, "field 'sortTextV' and method 'sortTextClick'");
    target.sortTextV = Utils.castView(view, R.id.sort_text, "field 'sortTextV'", TextView.class);
    sortTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_view, "field 'subscribeV' and method 'subscribeViewClick'");
    target.subscribeV = view;
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeViewClick();
      }
    });
    target.contentPayIconV = Utils.findRequiredViewAsType(source, R.id.content_pay_icon, "field 'contentPayIconV'", FrescoImageView.class);
    target.collectionNameV = Utils.findRequiredViewAsType(source, R.id.collection_name, "field 'collectionNameV'", TextView.class);
    target.headTagV = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTagV'", FrescoImageView.class);
    // user_name, head_box and big_user_box all call bigUserBoxClick, so a tap on any of the three
    // has the same effect.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userNameV' and method 'bigUserBoxClick'");
    target.userNameV = Utils.castView(view, R.id.user_name, "field 'userNameV'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigUserBoxClick();
      }
    });
    target.introduceV = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduceV'", TextView.class);
    target.updateTimeV = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTimeV'", TextView.class);
    target.subscribeStateV = Utils.findRequiredViewAsType(source, R.id.subscribe_state, "field 'subscribeStateV'", TextView.class);
    target.subscribeStateIconV = Utils.findRequiredViewAsType(source, R.id.subscribe_state_icon, "field 'subscribeStateIconV'", ImageView.class);
    target.bigBoxV = Utils.findRequiredView(source, R.id.big_box, "field 'bigBoxV'");
    target.bigIconV = Utils.findRequiredViewAsType(source, R.id.big_icon, "field 'bigIconV'", FrescoImageView.class);
    target.bidCollectionNameV = Utils.findRequiredViewAsType(source, R.id.bid_collection_name, "field 'bidCollectionNameV'", TextView.class);
    target.bigHeadv = Utils.findRequiredViewAsType(source, R.id.big_head, "field 'bigHeadv'", FrescoImageView.class);
    target.bidHeadTagV = Utils.findRequiredViewAsType(source, R.id.bid_head_tag, "field 'bidHeadTagV'", FrescoImageView.class);
    target.bidUserNameV = Utils.findRequiredViewAsType(source, R.id.bid_user_name, "field 'bidUserNameV'", TextView.class);
    target.bigIntroduceV = Utils.findRequiredViewAsType(source, R.id.big_introduce, "field 'bigIntroduceV'", TextView.class);
    target.bigCreatTimeV = Utils.findRequiredViewAsType(source, R.id.big_creat_time, "field 'bigCreatTimeV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.bgShadeV = Utils.findRequiredView(source, R.id.bg_shade, "field 'bgShadeV'");
    target.switchIconV = Utils.findRequiredViewAsType(source, R.id.switch_icon, "field 'switchIconV'", ImageView.class);
    // Method-only bindings: the view gets a listener but no field on the target, so it is held
    // only in this object's field.
    view = Utils.findRequiredView(source, R.id.id_stickynavlayout_topview, "method 'iconClick'");
    topviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.big_navi_back, "method 'bigNviBackClick'");
    bigNaviBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigNviBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_box, "method 'bigUserBoxClick'");
    headBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigUserBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.big_user_box, "method 'bigUserBoxClick'");
    bigUserBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigUserBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_list_btn, "method 'switchListBtnClick'");
    switchListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchListBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be nulled before the clearing starts. A
    // second call finds null and throws.
    ContentCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the bound views, so the activity no
    // longer holds them after unbinding.
    target.bigPicBgV = null;
    target.naviTitleV = null;
    target.picBgV = null;
    target.iconV = null;
    target.tabBox = null;
    target.stickynavlayoutIndicatorV = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.headV = null;
    target.subscribeBoxV = null;
    target.topboxV = null;
    target.userlayoutV = null;
    target.blankForStatueV = null;
    target.blankStatueV = null;
    target.readNumV = null;
    target.sortTextV = null;
    target.subscribeV = null;
    target.contentPayIconV = null;
    target.collectionNameV = null;
    target.headTagV = null;
    target.userNameV = null;
    target.introduceV = null;
    target.updateTimeV = null;
    target.subscribeStateV = null;
    target.subscribeStateIconV = null;
    target.bigBoxV = null;
    target.bigIconV = null;
    target.bidCollectionNameV = null;
    target.bigHeadv = null;
    target.bidHeadTagV = null;
    target.bidUserNameV = null;
    target.bigIntroduceV = null;
    target.bigCreatTimeV = null;
    target.nameV = null;
    target.bgShadeV = null;
    target.switchIconV = null;

    // Each listener is removed before its field is cleared. Each anonymous listener refers to the
    // activity through the captured constructor parameter, and removing it breaks that link from
    // the view to the activity.
    picBgView.setOnClickListener(null);
    picBgView = null;
    indicatorView.setOnClickListener(null);
    indicatorView = null;
    subscribeBoxView.setOnClickListener(null);
    subscribeBoxView = null;
    sortTextView.setOnClickListener(null);
    sortTextView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    topviewView.setOnClickListener(null);
    topviewView = null;
    bigNaviBackView.setOnClickListener(null);
    bigNaviBackView = null;
    headBoxView.setOnClickListener(null);
    headBoxView = null;
    bigUserBoxView.setOnClickListener(null);
    bigUserBoxView = null;
    switchListBtnView.setOnClickListener(null);
    switchListBtnView = null;
  }
}
