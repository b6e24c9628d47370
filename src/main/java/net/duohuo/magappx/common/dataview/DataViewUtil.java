/*
 * For each entry of the array, one static method inflates a row, loads its picture, sets its title
 * and a click that opens its link, and appends the row to the parent in array order.
 */
package net.duohuo.magappx.common.dataview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * Builds operation rows from a server config (each item: pic, title, link) into a header.
 */
public class DataViewUtil {

    public static void addView(LinearLayout parent, JSONArray config) {
        // A null config adds nothing; calling again with the same config adds the rows a second
        // time.
        if (config == null) return;
        for (int i = 0; i < config.size(); i++) {
            // Declared final so the click listener can read this item's link later.
            final JSONObject item = config.getJSONObject(i);
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.dataview_operate_item, parent, false);
            ((FrescoImageView) row.findViewById(R.id.pic)).loadView(item.getString("pic"), R.color.image_def);
            ((TextView) row.findViewById(R.id.title)).setText(item.getString("title"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(v.getContext(), item.getString("link"));
                }
            });
            parent.addView(row);
        }
    }
}
