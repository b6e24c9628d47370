/*
 * Shows a nearby tab with two paged lists, nearby posts and nearby users, both queried with the
 * device's coordinates. On view creation it shows a loading animation and dialog and starts a
 * Baidu location client. The first fix stops the client and calls init, which builds both
 * adapters, wires the tabs, the sex filter dialog and the load callbacks, and shows the posts
 * list. Tab switches pass through a Handler that swaps the list's adapter and records the choice
 * in tab, which the sex filter reads. The channel_info object kept from post responses decides
 * whether the floating post button shows, and scrolling slides that button out and back.
 */
package net.duohuo.magappx.chat.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearPeopleDataView;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowListHeadTab;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Listens to the header tabs and to list scrolling so it can swap lists, pin the tabs and move the
 * floating button.
 */
public class NearByFragment extends TabFragment implements ShowListHeadTab.OnTabChangeListener, AbsListView.OnScrollListener {

    @BindView(R.id.navigator_bar)
    ViewGroup navigatorBar;
    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindView(R.id.floatButton)
    ImageView floatAd;
    @BindView(R.id.float_ad)
    FrescoImageView floatAdV;
    @BindView(R.id.forground)
    ImageView forgroundV;
    /**
     * The empty-state views below are looked up inside listEmptyView by init, so they are null
     * until the first location fix.
     */
    ViewGroup emptyView;
    ImageView listEmptyImage;
    TextView listEmptyText;
    View listEmptyView;
    LinearLayout topLayout;
    ShowListHeadTab tabs;
    /**
     * Posts adapter; it stays null until init runs after a location fix.
     */
    DataPageAdapter dynamicAdapter;
    /**
     * Users adapter, also created in init, and shown only after switching to tab 1.
     */
    DataPageAdapter userAdapter;
    /**
     * Receives the nearPost listener in onResume and loses it in onStop.
     */
    EventBus bus;
    private CustomerDialog mDialog;
    private LocationClient mLocationClient;
    LocationClientOption option;
    /**
     * Both location permissions, checked together by hasLocation.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Sent by lazyLoad and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Filled by the location callback before init reads it, and read again for the coordinates
     * attached to a new post.
     */
    private LocationBean locationBean = new LocationBean();
    private NearByBottomDialog dialog;

    /**
     * Holds the latest channel_info from a successful posts page. It starts empty, so getString
     * returns null and the floating button stays hidden until the server sends is_open_post "1".
     */
    JSONObject obj = new JSONObject();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_list_tab_activity, null);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife has bound the views.
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs = new ShowListHeadTab(getActivity());
        topLayout = new LinearLayout(getActivity());
        listEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_empty, null);
        // Header order is operation views, a wrap layout, the tabs, then the empty view. These
        // four rows come before the first data row, which is why the handler later calls
        // setSelection(4).
        listview.addHeaderView(topLayout);
        listview.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null));
        listview.addHeaderView(tabs.getRootView());
        listview.addHeaderView(listEmptyView);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        forgroundV.setVisibility(View.VISIBLE);
        ((AnimationDrawable) forgroundV.getDrawable()).start();
        navigatorBar.setVisibility(View.GONE);
        floatAd.setVisibility(View.GONE);
        // Drops any nearPost event queued before this view existed.
        bus.clearEvents(API.Event.nearPost);
        // Shown by initLocation and dismissed by the first posts page load.
        mDialog = new CustomerDialog(getActivity(), "加载中...");
        dialog = new NearByBottomDialog(getActivity());
        listview.setBackgroundResource(R.color.grey_bg);
        // Starts locating straight away, without checking permission first; the permission request
        // is made separately in lazyLoad.
        getPermission();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        //获取位置
        PermissionChecker permissionsChecker = new PermissionChecker(getActivity());
        // Passes PERMISSION_REQUEST_CODE and this fragment so the answer can reach
        // onRequestPermissionsResult with the code it checks.
        permissionsChecker.hasLocationPermission(PERMISSION_REQUEST_CODE,this);
    }

    /**
     * Runs on every location fix. Each run builds new adapters with the current coordinates and
     * puts the posts list back on screen.
     */
    public void init() {

        dynamicAdapter = new DataPageAdapter(getActivity(), API.Info.catNearActivityPage, ShowItem.class, ShowItemDataView.class, this);

        dynamicAdapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result r, int page) {
                JSONArray list = null;
                if (r.success()) {
                    JSONObject json = r.json();
                    list = json.getJSONArray("list");
                    if (r.get("channel_info") != null) {
                        obj = (JSONObject) r.get("channel_info");
                    }
                    return TypeBean.parseList(list.toJSONString(), ShowItem.class);
                }
                return null;
            }
        });

        // Double.MIN_VALUE or 0 counts as no fix and sends an empty string. For example, longitude
        // 0.0 is sent as "", while 116.4 is sent as is.
        dynamicAdapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE && locationBean.getLongitude() != 0 ? locationBean.getLongitude() : "");
        dynamicAdapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE && locationBean.getLatitude() != 0 ? locationBean.getLatitude() : "");
        // Sex 0 is the starting filter; the bottom dialog replaces it later.
        dynamicAdapter.param("sex", 0);
        dynamicAdapter.cache();
        // Loads the first page. Page-1 handling comes from the callback added below.
        dynamicAdapter.next();

        dynamicAdapter.set("isShowLine", "true");
        dynamicAdapter.hideProgress();
        // Registers this fragment for tab changes; onTabChange forwards each change to the
        // handler.
        tabs.setVisible(View.INVISIBLE);
        tabs.setOnTabChangeListener(this);
        tabs.setVisible(View.VISIBLE);

        emptyView = listEmptyView.findViewById(R.id.listview_empty);
        listEmptyImage = listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = listEmptyView.findViewById(R.id.list_empty_text);
        // Empty state starts hidden until a first page reports no items.
        hideListEmptyView();
        // 附近人
        userAdapter = new DataPageAdapter(getActivity(), API.Chat.nearByList, NearByUserInfo.class, NearPeopleDataView.class, this);
        userAdapter.cache();
        userAdapter.hideProgress();
        userAdapter.param("lng", locationBean.getLongitude() != Double.MIN_VALUE && locationBean.getLongitude() != 0 ? locationBean.getLongitude() : "");
        userAdapter.param("lat", locationBean.getLatitude() != Double.MIN_VALUE && locationBean.getLatitude() != 0 ? locationBean.getLatitude() : "");
        userAdapter.param("sex", 0);
        userAdapter.param("step", 20);
        userAdapter.next();

        // Posts are the list shown first, which matches tab starting at 0.
        listview.setAdapter(dynamicAdapter);
        listview.setOnScrollListener(this);

        dynamicAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task t, int page) {
                forgroundV.setVisibility(View.GONE);
                if (t.getResult().success()) {

                    if (page == 1) {
                        if (t.getResult().getList().size() > 0) {
                            hideListEmptyView();
                        } else {
                            setListEmptyView("暂无更多附近动态");
                        }
                        mDialog.dismiss();
                        // Clearing first stops a refresh from stacking a second copy of the
                        // operation views.
                        topLayout.removeAllViews();
                        loadAd();

                        JSONArray array = t.getResult().json().getJSONArray("operate_config_info");
                        // 添加正常布局
                        DataViewUtil.addView(topLayout, array);
                    }
                } else if (page == 1) {
                    mDialog.dismiss();
                    setListEmptyView("暂无更多附近动态");
                }
            }
        });

        // The tabs' screen action opens the sex filter dialog.
        tabs.setOnScreenListener(new ShowListHeadTab.OnScreenListener() {
            @Override
            public void onScreen() {
                dialog.show();
            }
        });

        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                // The current tab picks which adapter gets the new sex value. Tab 0 refilters
                // posts and any other value refilters users, each only if that adapter exists.
                if (tab == 0 && dynamicAdapter != null) {
                    dynamicAdapter.param("sex", sex);
                    dynamicAdapter.refresh();
                } else if (userAdapter != null) {
                    userAdapter.param("sex", sex);
                    userAdapter.refresh();
                }
            }

        });


    }

    public void loadAd() {
        // The button shows only when channel_info has is_open_post "1". On tap it asks for login
        // first, then opens the group tree or the post composer.
        if ("1".equals(obj.getString("is_open_post"))) {
            floatAdV.setVisibility(View.VISIBLE);
            floatAdV.loadView(obj.getString("post_thumb_src"), R.color.transparent);
            floatAdV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            //跳转至我的群组
                            if ("0".equals(obj.getString("to_circle_id")) || TextUtils.isEmpty(obj.getString("to_circle_id"))) {
                                UrlScheme.toUrl(getActivity(), UrlScheme.appcode + "://groupTree?type=1");
                            } else {
                                UrlSchemeProxy.showPost(getActivity()).addPicFromPick(false).circle_id(obj.getString("to_circle_id"))
                                        .circleTitle(obj.getString("to_circle_name")).type("near").latitude(locationBean.getLatitude())
                                        .longitude(locationBean.getLongitude()).goForResult(4102);
                            }
                        }
                    });
                }
            });
        } else {
            floatAdV.setVisibility(View.GONE);
        }
    }


    /**
     * Asks PermissionsChecker about both location permissions at once.
     */
    private boolean hasLocation() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getContext());
        return mPermissionsChecker.judgePermissions(PERMISSIONS);
    }


    private void setListEmptyView(String text) {
        emptyView.setVisibility(View.VISIBLE);
        listEmptyImage.setVisibility(View.VISIBLE);
        listEmptyText.setVisibility(View.VISIBLE);
        // Empty state pairs the no-user image with a grey list background, and hideListEmptyView
        // switches back to white.
        listEmptyImage.setImageResource(R.drawable.exception_no_user);
        listEmptyText.setText(text);
        listview.setBackgroundResource(R.color.grey_bg);

    }

    private void hideListEmptyView() {
        emptyView.setVisibility(View.GONE);
        listEmptyImage.setVisibility(View.GONE);
        listEmptyText.setVisibility(View.GONE);
        listview.setBackgroundResource(R.color.white);
    }

    /**
     * 初始化定位sdk
     */
    private void initLocation() {
        // Needs the dialog made in onViewCreated and an attached activity; otherwise nothing
        // starts.
        if (mDialog != null && getActivity() != null) {
            mDialog.show();
            // A new client is created on each call, so a second call, for example after a
            // permission grant, starts a second lookup.
            mLocationClient = new LocationClient(getContext());
            option = new LocationClientOption();
            option.setOpenGps(true);//打开gps
            // bd09ll asks Baidu for latitude/longitude in its own coordinate system, and these
            // values go straight to the API.
            option.setCoorType("bd09ll");
            mLocationClient.setLocOption(option);


            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Drops callbacks after the fragment detaches, stopping the client, and null
                    // locations.
                    if (getContext() == null) mLocationClient.stop();
                    if (getContext() == null || bdLocation == null) {
                        return;
                    }
                    locationBean.setLatitude(bdLocation.getLatitude());
                    locationBean.setLongitude(bdLocation.getLongitude());
                    // Stopping after the first fix means each start yields one init call.
                    mLocationClient.stop();
                    init();
                }
            });
            mLocationClient.start();
        }
    }

    private void getPermission() {
        initLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the posts list only when the location permissions are not all held.
        if (!hasLocation()) {
            dynamicAdapter.refresh();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Needs the matching code and no denied result. An empty grantResults array passes the
        // check, because the loop never finds a denial and returns true.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            initLocation();
        } else {
            showToast("位置权限已被禁止");
        }
    }

    //判断是否所有的权限都已经授予了
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * List滑动时按钮移出，停止时按钮移入
     */
    boolean isSwitchingIn = false;
    boolean isSwitchingOut = false;
    boolean isSwitchShow = true;
    boolean isScrolling = false;

    public void switchIn() {
        // Does nothing when the button is already shown, a slide is in progress, or the fragment
        // is detached.
        if (isSwitchShow || isSwitchingOut || isSwitchingIn || isDetached()) {
            return;
        }
        isSwitchingIn = true;
        // Runs from -50dp to 0, and the update listener sets translationX to minus three times
        // that value. If dip2px returns 100px, the button moves from 300px right of its place back
        // to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50), 0f);
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = true;
                isSwitchingIn = false;
                // A scroll that began during this slide was blocked by the flags, so the button
                // slides out now.
                if (isScrolling) {
                    switchOut();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -((float) animation.getAnimatedValue()) * 3);
            }
        });
    }

    public void switchOut() {
        if (!isSwitchShow || isSwitchingOut || isSwitchingIn || isDetached()) {
            return;
        }
        isSwitchingOut = true;
        // Reverse of switchIn: translationX grows from 0 to 150dp worth of pixels, pushing the
        // button off to the right.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, -IUtil.dip2px(getActivity(), 50));
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isSwitchShow = false;
                isSwitchingOut = false;
                // If scrolling stopped while the button was leaving, it comes back at once.
                if (!isScrolling) {
                    switchIn();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationX(floatAdV, -((float) animation.getAnimatedValue()) * 3);
            }
        });
    }

    /**
     * 0 means the posts list is showing and 1 means users. The sex filter reads it.
     */
    int tab = 0;
    /**
     * The users adapter that already has the empty-state callback. After init builds a new
     * userAdapter the two differ, so the new adapter gets its own callback.
     */
    DataPageAdapter watchedUserAdapter;

    /**
     * msg.what carries the tab position from onTabChange. Position 1 shows users and any other
     * value shows posts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideListEmptyView();

            if (msg.what == 1) {
                userAdapter.refresh();
                // The refresh is queued before the adapter is swapped in, and the floating button
                // is hidden on the users tab.
                listview.setAdapter(userAdapter);
                floatAdV.setVisibility(View.GONE);
                tab = 1;
                // Added once per adapter, not again on each switch back to this tab.
                if (watchedUserAdapter != userAdapter) userAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                    @Override
                    public void onLoadSuccess(Task t, int page) {
                        forgroundV.setVisibility(View.GONE);
                        if (t.getResult().success()) {
                            if (page == 1) {
                                if (t.getResult().getList().size() > 0) {
                                    hideListEmptyView();
                                } else {
                                    setListEmptyView("没有发现附近的人，邀请好友一起玩吧");
                                }
                            }
                        } else if (page == 1) {
                            setListEmptyView("没有发现附近的人，邀请好友一起玩吧");
                        }
                    }
                });
                watchedUserAdapter = userAdapter;
            } else {
                dynamicAdapter.refresh();
                listview.setAdapter(dynamicAdapter);

                // 按配置显示发帖悬浮按钮
                if ("1".equals(obj.getString("is_open_post"))) {
                    floatAdV.setVisibility(View.VISIBLE);
                } else {
                    floatAdV.setVisibility(View.GONE);
                }
                tab = 0;
            }
            // Jumps to the first data row below the four header rows, keeping the tabs in place
            // across a switch.
            listview.setSelection(4);
        }
    };

    @Override
    public void onTabChange(int position) {
        // The animation stays up until the new list's load callback hides it, and the 100 ms delay
        // moves the switch out of the tab click.
        forgroundV.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(position, 100);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Tabs pin to tabsLayout once the first visible position is past the headers. For example,
        // with four headers, firstVisibleItem 4 gives 5 > 4, so they pin.
        if (tabs.isOutParent() || firstVisibleItem + 1 > listview.getHeaderViewsCount()) {
            tabs.nearTabsAddTo(tabsLayout);
        } else {
            tabs.nearResetTabs();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // State 0 is idle. A call made while a slide is running returns early, and the slide's end
        // handler uses isScrolling to finish the job.
        if (scrollState == 0) {
            switchIn();
            isScrolling = false;
        } else {
            switchOut();
            isScrolling = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keyed by class name, so onStop can remove it; each nearPost event refreshes the posts
        // list.
        bus.registerListener(API.Event.nearPost, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                dynamicAdapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregisterListener(API.Event.nearPost, getClass().getSimpleName());
    }

    @Override
    public void showToast(String msg) {
        // Toasts go through the IDialog service taken from Ioc.
        Ioc.get(IDialog.class).showToastShort(getContext(), msg);
    }


}
