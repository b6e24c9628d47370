/*
 * Pages the works from the given URL and lets each cell toggle its id in selectId. After each
 * toggle the whole grid is redrawn so every mark reflects the list. In single mode a new pick
 * replaces the old one.
 */
package net.duohuo.magappx.collection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the user's works whose cells are selected by tapping (only one at a time when single);
 * getSelectId() gives the selected works' ids in the order they were picked.
 */
public class CollectionAdapter extends DataPageRecycleAdapter {
    private final Activity activity;
    private final boolean single;
    /**
     * Ids in the order they were picked, each at most once, because toggle removes an id that is
     * already present instead of adding it again.
     */
    private final List<String> selectId = new ArrayList<>();

    public CollectionAdapter(Activity activity, String url, boolean single) {
        super(activity, url);
        this.activity = activity;
        this.single = single;
    }

    @Override
    public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Cell(LayoutInflater.from(activity).inflate(R.layout.item_collection_remove, parent, false));
    }

    /**
     * Returns the live list, not a copy, so later taps change what the caller holds.
     */
    public List getSelectId() {
        return selectId;
    }

    void toggle(String id) {
        // remove returns true when the id was present, which turns a second tap into an unselect.
        // Example in single mode: picking a then b leaves [b], and tapping b again leaves [].
        if (!selectId.remove(id)) {
            if (single) selectId.clear();
            selectId.add(id);
        }
        // Redraws the whole grid because, in single mode, another cell's mark may need to
        // disappear.
        notifyDataSetChanged();
    }

    class Cell extends MagViewHolder<JSONObject> {
        Cell(View view) {
            super(view);
            // The id is read at click time from the cell's current data, so a recycled cell
            // toggles the work it now shows.
            view.setOnClickListener(v -> toggle(getData().getString("id")));
        }

        @Override
        public void bindView(JSONObject data) {
            ((FrescoImageView) itemView.findViewById(R.id.pic)).loadView(data.getString("cover"), R.color.image_def);
            itemView.findViewById(R.id.mark).setVisibility(selectId.contains(data.getString("id")) ? View.VISIBLE : View.GONE);
        }
    }
}
