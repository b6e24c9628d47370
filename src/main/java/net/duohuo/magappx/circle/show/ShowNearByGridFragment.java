/*
 * Shows nearby posts as a list or a two-column grid, fetched from a paged endpoint using the
 * device's location. After the activity is created, it sets up the loading dialog and an
 * empty-hint header, checks location permissions, and then starts a Baidu location client. The
 * first non-null fix fills locationBean and calls initView, which builds the adapter, sends lng,
 * lat and sex, and loads page 1. The "style_type" argument read in onCreateView picks the layout,
 * background, view holders and layout manager, and the later methods read the same style field.
 */
package net.duohuo.magappx.circle.show;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsViewHolder;
import net.duohuo.magappx.circle.show.dataview.ShowJigsawViewHolder;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class ShowNearByGridFragment extends TabFragment {
    /**
     * Page size the server is expected to fill: a page with fewer rows than this ends paging, and
     * the value is also passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    private static final int PERMISSION_REQUEST_CODE = 1;
    AppPreference appPreference;
    @BindView(R.id.list)
    MagScollerRecyclerView mRecyclerView;
    /**
     * Built in initView only after a location fix, so it is null until then and
     * getDataPageRecycleAdapter returns null before that.
     */
    DataPageRecycleAdapter recycleAdapter;
    ViewGroup emptyView;
    ImageView listEmptyImage;
    TextView listEmptyText;
    /**
     * Inflated once and added as a header of the adapter, so the empty hint scrolls with the list
     * rather than replacing it.
     */
    View listEmptyView;
    private CustomerDialog mDialog;
    private NearByBottomDialog dialog;

    /**
     * 需要进行检测的权限数组
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private LocationClient mLocationClient;
    private LocationBean locationBean = new LocationBean();
    JSONObject obj = new JSONObject();
    LocationClientOption option;
    boolean isLocation = true;
    String style = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding "style_type": "grid" picks the grid layout, and any other
        // value, null included, picks the plain recycler layout. Both layouts must contain a view
        // with id list for the binding of mRecyclerView.
        style = getArguments().getString("style_type");
        if ("grid".equals(style)) {
            View view = inflater.inflate(R.layout.mag_test_fragment, null);
            ButterKnife.bind(this, view);
            return view;
        } else {
            View view = inflater.inflate(R.layout.mag_recycler_view, null);
            ButterKnife.bind(this, view);
            return view;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDialog = new CustomerDialog(getActivity(), "加载中...");
        dialog = new NearByBottomDialog(getActivity());
        // The refresh header is detached, and pull to refresh is also turned off in initView, so
        // reloading happens only through refresh().
        mRecyclerView.removeView(mRecyclerView.getRefreshHeader().getHeaderView());
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        // The empty views must exist before hideListEmptyView and before any load callback,
        // because both touch them.
        listEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_empty, null);
        emptyView = listEmptyView.findViewById(R.id.listview_empty);
        listEmptyImage = listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = listEmptyView.findViewById(R.id.list_empty_text);
        hideListEmptyView();
        // Runs last because initLocation shows mDialog, so the dialog has to be created first.
        getPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts whatever the grant results hold, once the system dialog for PERMISSIONS
        // closes.
        initLocation();
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void getPermission() {
        //缺少权限时请求权限
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity());
        // When judgePermissions returns true, the permissions are requested and location waits for
        // onRequestPermissionsResult; otherwise location starts at once.
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            initLocation();
        }
    }

    private void initLocation() {
        // The dialog stays up until the first page load reports back through the callback set in
        // initView, or until the view is destroyed.
        mDialog.show();
        mLocationClient = new LocationClient(getContext());
        option = new LocationClientOption();
        //打开GPS
        option.setOpenGps(true);
        //设置返回经纬度坐标类型
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {


                // A null fix is ignored and the client keeps running, so the dialog stays until a
                // real fix arrives.
                if (location == null) {
                    return;
                }

                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());
                initView();
                // Stopping after the first fix means initView builds the adapter once per location
                // start, not on every update.
                mLocationClient.stop();

            }
        });
        mLocationClient.start();
    }


    public void init() {
    }

    public void initView() {
        if ("grid".equals(style)) {
            mRecyclerView.setBackgroundResource(R.color.grey_bg);
            // The grid adapter is given no item class and always yields ShortVideoViewHolder, so
            // every cell is drawn by that holder.
            recycleAdapter = new DataPageRecycleAdapter(getActivity(), API.Info.catNearActivityPage) {
                @Override
                public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new ShortVideoViewHolder(ShowNearByGridFragment.this.getActivity());
                }
            };
        } else {
            mRecyclerView.setBackgroundResource(R.color.white);
            recycleAdapter = new DataPageRecycleAdapter(getActivity(), API.Info.catNearActivityPage, ShowItem.class) {
                @Override
                public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // "pintu" gets the jigsaw holder; "normal" and any other style fall back to
                    // the friends holder.
                    if ("normal".equals(style)) {
                        return  new ShowFriendsViewHolder(ShowNearByGridFragment.this.getActivity(),ShowNearByGridFragment.this);
                    } else if ("pintu".equals(style)) {
                        return new ShowJigsawViewHolder(ShowNearByGridFragment.this.getActivity(), ShowNearByGridFragment.this);
                    }
                    return new ShowFriendsViewHolder(ShowNearByGridFragment.this.getActivity(),ShowNearByGridFragment.this);
                }
            };
        }
        recycleAdapter.getLRecyclerViewAdapter().addHeaderView(listEmptyView);
        // A coordinate equal to Double.MIN_VALUE is sent as an empty string, so the request then
        // carries no value for that position field.
        recycleAdapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE ? "" : locationBean.getLongitude());
        recycleAdapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE ? "" : locationBean.getLatitude());
        recycleAdapter.param("sex", 0);
        recycleAdapter.set("isShowLine", "true");
        // Both calls come before setAdapter, so the first page is requested while the list is
        // still being attached.
        recycleAdapter.cache();
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1, loaded or failed, decides the empty hint.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                // For example, a page returning 7 rows (fewer than 10) marks the list as having no
                // more pages, so load-more stops.
                if (task.getResult().getList().size() < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                }
                // Any load result closes the loading dialog shown by initLocation, including a
                // failed one.
                mDialog.dismiss();
                if (task.getResult().success()) {
                    if (page == 1) {
                        if (task.getResult().getList().size() > 0) {
                            hideListEmptyView();
                        } else {
                            setListEmptyView("暂无更多附近动态");
                        }
                    }
                } else if (page == 1) {
                    setListEmptyView("暂无更多附近动态");
                }
            }
        });
        mRecyclerView.setPullRefreshEnabled(false);
        if ("grid".equals(style)) {
            // Two vertical columns; GAP_HANDLING_NONE keeps items where they land instead of
            // moving them to close gaps between columns.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Shows the hint with the no-user image and switches to the grey background, which in list
     * style replaces the white one.
     */
    private void setListEmptyView(String text) {
        listEmptyView.setVisibility(View.VISIBLE);
        listEmptyImage.setVisibility(View.VISIBLE);
        listEmptyText.setVisibility(View.VISIBLE);
        listEmptyImage.setImageResource(R.drawable.exception_no_user);
        listEmptyText.setText(text);
        mRecyclerView.setBackgroundResource(R.color.grey_bg);

    }

    private void hideListEmptyView() {
        listEmptyView.setVisibility(View.GONE);
        listEmptyImage.setVisibility(View.GONE);
        listEmptyText.setVisibility(View.GONE);
        // Restores the style's own background, grey for grid and white otherwise, matching what
        // initView sets.
        if ("grid".equals(style)) {
            mRecyclerView.setBackgroundResource(R.color.grey_bg);
        } else {
            mRecyclerView.setBackgroundResource(R.color.white);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving before a fix: the client stops and its loading dialog goes.
        if (mLocationClient != null) mLocationClient.stop();
        mDialog.dismiss();
    }

    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return recycleAdapter;
    }

    @Override
    public void refresh() {
        super.refresh();
        // mRecyclerView is null before onCreateView binds it, so nothing happens then. At the top
        // a reload is forced; otherwise the list only scrolls back to the first row, and a second
        // call is needed to reload.
        if (mRecyclerView != null) {
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

}
