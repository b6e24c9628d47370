/*
 * Shows a single-page list of coupons under a fixed white title header, optionally filtered by
 * circle and user ids taken from the intent. The request is made as soon as the activity is
 * created, with no location or user input involved.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.dataview.CouponDataView;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

public class AllCouponActivity extends MagBaseActivity {

    /**
     * Both default to "", so extras that are absent leave their filters out of the request.
     */
    @Extra(def = "") String circleId;
    @Extra(def = "") String userId;

    @BindView(R.id.listview)
    MagListView listView;

    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindColor(R.color.white)
    int white;

    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        listView.setBackgroundColor(grey_bg);

        View listViewHead = LayoutInflater.from(this).inflate(R.layout.data_view_panel_title, null);
        TextView title = listViewHead.findViewById(R.id.title);
        title.setBackgroundColor(white);
        title.setText("欢迎大家领取卡券");
        listView.addHeaderView(listViewHead);

        setTitle("所有优惠");
        adapter = new DataPageAdapter(this, API.Business.businessAllCoupon, CouponItem.class, CouponDataView.class);
        // Each filter is added only when non-empty; both can be sent together.
        if (!TextUtils.isEmpty(circleId)) {
            adapter.param("circle_id", circleId);
        }
        if (!TextUtils.isEmpty(userId)) {
            adapter.param("user_id", userId);
        }
        // Loading starts at once because no location is needed here.
        adapter.next();
        adapter.singlePage();
        listView.setAutoLoad();
        listView.setAdapter(adapter);
    }
}
