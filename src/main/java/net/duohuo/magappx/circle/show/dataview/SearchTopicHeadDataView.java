/*
 * Extends the topic row so it can serve as a list header. The constructor wires a click that
 * passes the current data to a listener as position 0, then binds null so the row starts empty.
 * Binding an IconName later shows and fills the row, and binding null hides every child again.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.magappx.common.dataview.model.IconName;

/**
 * Head of the topic picker's list: the offer to create the searched topic. Hidden while its data is
 * null; a click hands the topic to the listener.
 */
public class SearchTopicHeadDataView extends IconNameLineDataView {
    private BeanAdapter.OnItemClickListener listener;

    public SearchTopicHeadDataView(Activity activity) {
        super(activity);
        getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks matter: a click on the empty head, or before a listener is set, does
                // nothing.
                if (listener != null && getData() != null) {
                    listener.onItemClick(getData(), 0);
                }
            }
        });
        // Runs after the click is wired, so the head stays hidden until a search supplies data.
        bindView(null);
    }

    public void setOnItemClickListener(BeanAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(IconName iconName) {
        // Wrapped in a list header, the row keeps its slot but shows nothing while there is no offer.
        ViewGroup root = (ViewGroup) getRootView();
        for (int i = 0; i < root.getChildCount(); i++) {
            root.getChildAt(i).setVisibility(iconName == null ? View.GONE : View.VISIBLE);
        }
        if (iconName != null) {
            super.bindView(iconName);
        }
    }
}
