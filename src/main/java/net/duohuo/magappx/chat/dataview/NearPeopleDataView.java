/*
 * Binds one NearByUserInfo into the dataview_near_people layout. Its four views are looked up once
 * in the constructor and filled on each bind.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;

/**
 * Row of the nearby people list: avatar, name, sex and distance, signature.
 */
public class NearPeopleDataView extends DataView<NearByUserInfo> {

    FrescoImageView headV;
    TextView nameV;
    TextView distanceV;
    TextView signatureV;

    public NearPeopleDataView(Context context) {
        super(context, R.layout.dataview_near_people);
        headV = getRootView().findViewById(R.id.head);
        nameV = getRootView().findViewById(R.id.name);
        distanceV = getRootView().findViewById(R.id.distance);
        signatureV = getRootView().findViewById(R.id.signature);
    }

    @Override
    public void bindView(NearByUserInfo data) {
        headV.loadView(data.head, R.color.image_def);
        nameV.setText(data.name);
        // Sex and distance share one view: sex 2 with distance "1.2km" shows "女 1.2km". Any sex
        // code other than 1 or 2 adds no prefix, and a null distance adds nothing.
        distanceV.setText((data.sex == 1 ? "男 " : data.sex == 2 ? "女 " : "") + (data.distance == null ? "" : data.distance));
        signatureV.setText(data.signature);
    }
}
