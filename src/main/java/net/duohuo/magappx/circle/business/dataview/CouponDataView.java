/*
 * Binds one CouponItem into the dataview_coupon layout, finding its three text views once and
 * setting them from the bean on each bind.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.CouponItem;

/**
 * Row of the coupon list: title, terms and the merchant giving it.
 */
public class CouponDataView extends DataView<CouponItem> {

    TextView titleV;
    TextView desV;
    TextView merchantV;

    public CouponDataView(Context context) {
        super(context, R.layout.dataview_coupon);
        titleV = getRootView().findViewById(R.id.title);
        desV = getRootView().findViewById(R.id.des);
        // The merchant's name goes into the view with id name, not a merchant-specific id.
        merchantV = getRootView().findViewById(R.id.name);
    }

    @Override
    public void bindView(CouponItem data) {
        titleV.setText(data.title);
        desV.setText(data.des);
        merchantV.setText(data.merchant_name);
    }
}
