/*
 * Shows one collection, named by the id extra. onCreate gets the view model, hands it the id, sets
 * a one-page pager holding ContentCollectionFragment, then requests the detail. setDetail fills
 * both the normal header and the enlarged panel (bigBoxV) from the same JSON. The subscribe state
 * is kept in isSubscribe and sent with each toggle. The sort and layout buttons only write to the
 * view model's LiveData and never touch the list directly.
 */
package net.duohuo.magappx.collection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.collection.viewmodel.ContentCollectionViewModel;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.StickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 合集详情: the header from collectDetail, the contents (ContentCollectionFragment) under the
 * indicator; sort and list/grid are posted to ContentCollectionViewModel for the fragment.
 */
public class ContentCollectionActivity extends MagBaseActivity {
  @Extra
  String id;

  FrescoImageView bigPicBgV;
  TextView naviTitleV;
  FrescoImageView picBgV;
  FrescoImageView iconV;
  MagicIndicator tabBox;
  View stickynavlayoutIndicatorV;
  ViewPager viewPager;
  StickyNavLayout stickyNavLayout;
  FrescoImageView headV;
  View subscribeBoxV;
  RelativeLayout topboxV;
  View userlayoutV;
  View blankForStatueV;
  View blankStatueV;
  TextView readNumV;
  TextView sortTextV;
  View subscribeV;
  FrescoImageView contentPayIconV;
  TextView collectionNameV;
  FrescoImageView headTagV;
  TextView userNameV;
  TextView introduceV;
  TextView updateTimeV;
  TextView subscribeStateV;
  ImageView subscribeStateIconV;
  View bigBoxV;
  FrescoImageView bigIconV;
  TextView bidCollectionNameV;
  FrescoImageView bigHeadv;
  FrescoImageView bidHeadTagV;
  TextView bidUserNameV;
  TextView bigIntroduceV;
  TextView bigCreatTimeV;
  TextView nameV;
  View bgShadeV;
  ImageView switchIconV;

  ContentCollectionViewModel viewModel;
  /**
   * Starts as an empty object, so reads made before the detail loads see an empty object instead
   * of null.
   */
  JSONObject detail = new JSONObject();
  /** "1" when the user has subscribed to the collection. */
  String isSubscribe;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_content_collection);
    // NewInstanceFactory builds the model through its no-argument constructor, so the collection
    // id is supplied afterwards by setCollectionId.
    viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ContentCollectionViewModel.class);
    viewModel.setCollectionId(id);
    // Only one page ever exists. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown
    // fragment reach the resumed state.
    viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
        return new ContentCollectionFragment();
      }

      @Override
      public int getCount() {
        return 1;
      }
    });
    // On failure nothing is filled in, so the header keeps its layout defaults; there is no retry.
    Net.url(API.Collection.collectDetail).param("id", id).get(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          setDetail(result.json());
        }
      }
    });
  }

  /**
   * Writes each value to both the header and the enlarged panel so the two always match. It keeps
   * the JSON for later clicks.
   */
  void setDetail(JSONObject detail) {
    this.detail = detail;
    String name = SafeJsonUtil.getString(detail, "name");
    for (TextView v : new TextView[]{naviTitleV, collectionNameV, bidCollectionNameV, nameV}) {
      v.setText(name);
    }
    for (FrescoImageView v : new FrescoImageView[]{picBgV, bigPicBgV, iconV, bigIconV}) {
      v.loadView(SafeJsonUtil.getString(detail, "cover_url"), R.color.image_def);
    }
    headV.loadView(SafeJsonUtil.getString(detail, "user.head"), R.color.image_def);
    bigHeadv.loadView(SafeJsonUtil.getString(detail, "user.head"), R.color.image_def);
    String tag = SafeJsonUtil.getString(detail, "user.tag_url");
    // The tag is hidden when the user has no tag URL, and the enlarged copy takes the same
    // visibility.
    headTagV.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
    bidHeadTagV.setVisibility(headTagV.getVisibility());
    headTagV.loadView(tag, R.color.image_def);
    bidHeadTagV.loadView(tag, R.color.image_def);
    userNameV.setText(SafeJsonUtil.getString(detail, "user.name"));
    bidUserNameV.setText(SafeJsonUtil.getString(detail, "user.name"));
    introduceV.setText(SafeJsonUtil.getString(detail, "des"));
    bigIntroduceV.setText(SafeJsonUtil.getString(detail, "des"));
    updateTimeV.setText(SafeJsonUtil.getString(detail, "update_time_str"));
    bigCreatTimeV.setText(SafeJsonUtil.getString(detail, "create_time_str") + "创建");
    // The count is concatenated with the label, so 1500 shows as "1500阅读".
    readNumV.setText(SafeJsonUtil.getInteger(detail, "read_num") + "阅读");
    String fee = SafeJsonUtil.getString(detail, "fee_url");
    // The paid icon shows only when fee_url is non-empty.
    contentPayIconV.setVisibility(TextUtils.isEmpty(fee) ? View.GONE : View.VISIBLE);
    contentPayIconV.loadView(fee, R.color.image_def);
    showSubscribe(SafeJsonUtil.getString(detail, "is_subscribe"));
  }

  void showSubscribe(String isSubscribe) {
    this.isSubscribe = isSubscribe;
    // Only "1" counts as subscribed; null or any other value shows the unsubscribed state.
    boolean on = "1".equals(isSubscribe);
    subscribeStateV.setText(on ? "已订阅" : "订阅");
    subscribeStateIconV.setImageResource(on ? R.drawable.collection_subscribed : R.drawable.collection_subscribe);
  }

  void iconClick() {
    bigBoxV.setVisibility(View.VISIBLE);
  }

  void bigNviBackClick() {
    bigBoxV.setVisibility(View.GONE);
  }

  /** Scrolls the header away so the indicator sticks at the top. */
  void stickynavlayout_indicatorClick() {
    // The height is read at click time, so it reflects the header's current layout.
    stickyNavLayout.scrollTo(0, findViewById(R.id.id_stickynavlayout_topview).getHeight());
  }

  /**
   * Does the same as tapping the subscribe view itself.
   */
  void subscribeBoxClick() {
    subscribeViewClick();
  }

  void subscribeViewClick() {
    // Sends the current state with the request. The state shown afterwards comes from the response
    // rather than being flipped locally, so a failed request leaves it unchanged.
    OperationHelper.subscribe(id, isSubscribe, new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          showSubscribe(SafeJsonUtil.getString(result.json(), "is_subscribe"));
        }
      }
    });
  }

  void sortTextClick() {
    // Flips between the two values: anything other than "asc", including an unset null, becomes
    // "asc", and "asc" becomes "desc".
    boolean asc = !"asc".equals(viewModel.getSort().getValue());
    sortTextV.setText(asc ? "正序" : "倒序");
    viewModel.getSort().setValue(asc ? "asc" : "desc");
  }

  void switchListBtnClick() {
    Integer orderType = viewModel.getOrderType().getValue();
    // A null or 1 value switches to 2 and shows the list icon; any other value switches to 1 and
    // shows the grid icon. Example: unset gives 2, the next click gives 1, and the one after gives
    // 2.
    boolean list = orderType != null && orderType != 1;
    switchIconV.setImageResource(list ? R.drawable.collection_icon_grid : R.drawable.collection_icon_list);
    viewModel.getOrderType().setValue(list ? 1 : 2);
  }

  void bigUserBoxClick() {
    // Reads the saved detail, so before the detail arrives the link comes from the empty object.
    UrlScheme.toUrl(this, SafeJsonUtil.getString(detail, "user.link"));
  }
}
