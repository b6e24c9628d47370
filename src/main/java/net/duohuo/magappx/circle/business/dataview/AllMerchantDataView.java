/*
 * Binds one AllMerchantBean into the dataview_all_merchant layout. The four views are found once
 * in the constructor, and each bind sets the picture and the three texts straight from the bean's
 * fields.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;

/**
 * Row of a circle's merchant list: picture, name, address and distance.
 */
public class AllMerchantDataView extends DataView<AllMerchantBean> {

    FrescoImageView picV;
    TextView nameV;
    TextView addressV;
    TextView distanceV;

    public AllMerchantDataView(Context context) {
        super(context, R.layout.dataview_all_merchant);
        picV = getRootView().findViewById(R.id.pic);
        nameV = getRootView().findViewById(R.id.name);
        addressV = getRootView().findViewById(R.id.address);
        distanceV = getRootView().findViewById(R.id.distance);
    }

    @Override
    public void bindView(AllMerchantBean data) {
        picV.loadView(data.pic, R.color.image_def);
        nameV.setText(data.name);
        addressV.setText(data.address);
        // Distance is shown as the bean's text, with no formatting here.
        distanceV.setText(data.distance);
    }
}
