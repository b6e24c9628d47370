/*
 * Shows all merchants of a circle in one list, filtered by a category dropdown loaded from the
 * server and by a sort dropdown. The first load waits for a location fix so the request can carry
 * lat and lng; picking either dropdown entry changes one adapter parameter and refreshes. Location
 * permission is requested at start and a denial only shows a toast. The empty view is a ViewStub
 * inflated once in onCreate.
 */
package net.duohuo.magappx.circle.business;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.AllMerchantDataView;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.DropBean;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.popup.DropdownButton;

public class AllBusinessActivity extends MagBaseActivity {

    /**
     * Circle id from the launching intent, sent as circle_id on every list request.
     */
    @Extra  String circleId;

    @BindView(R.id.listview)
    MagListView listView;

    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.white)
    int white;

    private DataPageAdapter adapter;

    /**
     * Set in onCreate from the googleMapKey string resource; when true, coordinates are converted
     * before being sent.
     */
    private boolean hasGoogleMapKey = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        listView.setBackgroundColor(grey_bg);

        // Requested before the location lookup below; the result arrives in
        // onRequestPermissionsResult.
        getPermission();

        View head = LayoutInflater.from(this).inflate(R.layout.tab_select_head, null);
        getNavigator().addView(head);
        // Runs while adapter is still null, which is why both dropdown listeners check for null
        // first.
        initSomeData(head);

        setTitle("全部商家");
        View headOfList = LayoutInflater.from(this).inflate(R.layout.listv_item_line, null);
        listView.addHeaderView(headOfList);
        adapter = new DataPageAdapter(this, API.Business.businessAllBusiness, AllMerchantBean.class, AllMerchantDataView.class);
        adapter.param("circle_id", circleId);
        // Starts as order "1", the id of the entry at index 1 in the sort menu built in
        // initSomeData.
        adapter.param("order", "1");
        listView.setAutoLoad();
        adapter.singlePage();
        listView.setAdapter(adapter);

        //定位
        hasGoogleMapKey = !TextUtils.isEmpty(getResources().getString(R.string.googleMapKey));
        // The first page is loaded only from this callback: adapter.next() is called in both
        // branches, so a null location still loads the list, just without coordinates.
        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    adapter.next();
                    return;
                }
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                // With a map key the Baidu fix is converted through PositionUtil and the converted
                // WG latitude and longitude are sent; without one the raw Baidu values are sent
                // unchanged.
                if (hasGoogleMapKey) {
                    GpsItem item = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, latitude, longitude);
                    latitude =  item.getWgLat();
                    longitude =  item.getWgLon();
                }
                adapter.param("lng", longitude);
                adapter.param("lat", latitude);
                adapter.next();
            }
        });


        // The stub must be inflated before listview_empty and its child views can be looked up.
        ViewStub viewStub = findViewById(R.id.empty_box);
        viewStub.inflate();
        View view = findViewById(R.id.listview_empty);
        ImageView emptyImage = findViewById(R.id.list_empty_image);
        TextView emptyText = view.findViewById(R.id.list_empty_text);
        emptyImage.setImageResource(R.drawable.exception_no_search_results);
        emptyText.setText("没有符合条件的商家");
        listView.setEmptyView(view);
    }

    /**
     * Fills both dropdowns in the navigator header and links each selection to an adapter
     * parameter plus a refresh.
     */
    private void initSomeData(View head){
        DropdownButton btnMenuFirst = head.findViewById(R.id.btn_menu_first);
        DropdownButton btnMenuSecond = head.findViewById(R.id.btn_menu_second);
        final List<DropBean> data = new ArrayList<>();
        // Index 0 is the fixed "全部商家" entry; server categories are appended after it, so a
        // dropdown position maps straight into this list.
        data.add(new DropBean("全部商家"));
        Net net = Net.url(API.Business.getAllClassification);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // On an empty list or a failed request the menu still gets the single "全部商家"
                    // entry.
                    if(result.getList() == null || result.getList().isEmpty()) {
                        btnMenuFirst.setData(data);
                        return;
                    }
                    JSONArray jsonArray = result.getList();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        data.add(new DropBean(jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("id")));
                    }
                    btnMenuFirst.setData(data);
                }else {
                    btnMenuFirst.setData(data);
                }
            }
        });
        btnMenuFirst.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                //处理第一个回调数据
                if(null == adapter) return;
                // Position indexes data directly, e.g. position 2 sends the id of the second
                // category the server returned.
                adapter.param("class_id", data.get(position).getId());
                adapter.refresh();
            }
        });

        final List<DropBean> order = new ArrayList<>();
        order.add(new DropBean("默认排序"));
        // Ids "1" and "2" are the order values sent for nearest and hottest.
        order.add(new DropBean("离我最近", "1"));
        order.add(new DropBean("最热", "2"));
        btnMenuSecond.setData(order, 1);
        btnMenuSecond.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int position) {
                //处理第二个回调数据
                if(null == adapter) return;
                adapter.param("order", order.get(position).getId());
                adapter.refresh();
            }
        });
    }

    private static final int PERMISSION_REQUEST_CODE = 1;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A toast is shown for any other request code or if any permission was denied; the list
        // still loads either way.
        if (requestCode != PERMISSION_REQUEST_CODE || !hasAllPermissionsGranted(grantResults)) {
            showToast("权限获取失败！");
        }
    }

    /**
     * Returns true for an empty results array, because the loop finds no denial.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults){
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void getPermission(){
        PermissionChecker permissionChecker = new PermissionChecker(this);
        permissionChecker.hasLocationPermission(PERMISSION_REQUEST_CODE);
    }
}
