/*
 * Binds one raw JSON row into the short_video_item cell each time bindView is called, looking its
 * views up by id on every bind rather than caching them. Whether the row holds a video decides
 * both the picture used and the play mark.
 */
package net.duohuo.magappx.video.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;

/**
 * Cell of the two-column grids: the video's cover (or the first picture), the play mark for videos,
 * the text and the poster's name. Its data is the raw JSON row.
 */
public class ShortVideoViewHolder extends DataPageRecycleAdapter.MagViewHolder<JSONObject> {

    public ShortVideoViewHolder(Activity activity) {
        // Inflating against a throwaway FrameLayout without attaching lets the item root's layout
        // params be resolved.
        super(LayoutInflater.from(activity).inflate(R.layout.short_video_item, new FrameLayout(activity), false));
    }

    @Override
    public void bindView(JSONObject row) {
        boolean video = !TextUtils.isEmpty(row.getString("video"));
        JSONArray pics = row.getJSONArray("pics");
        // A video row, or a row without pictures, shows cover; otherwise the first picture is
        // shown. So video "v" gives cover, no video with pics [a, b] gives a, and no video with
        // empty pics gives cover.
        String cover = video || pics == null || pics.isEmpty() ? row.getString("cover") : pics.getString(0);
        ((FrescoImageView) itemView.findViewById(R.id.cover)).loadView(cover, R.color.image_def);
        // The play mark shows only when video is a non-empty string.
        itemView.findViewById(R.id.play).setVisibility(video ? View.VISIBLE : View.GONE);
        ((TextView) itemView.findViewById(R.id.content)).setText(row.getString("content"));
        ((TextView) itemView.findViewById(R.id.name)).setText(row.getString("name"));
    }
}
