/*
 * Inflates video_album_list_top once, keeps its four views, and fills them from one
 * VideoAlbumListTopItem on each bind.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.video.model.VideoAlbumListTopItem;

/**
 * The album's header: cover, title, description and video count.
 */
public class VideoAlbumListTopDataView extends DataView<VideoAlbumListTopItem> {

    FrescoImageView picV;
    TextView titleV;
    TextView desV;
    TextView totalV;

    public VideoAlbumListTopDataView(Context context) {
        super(context, R.layout.video_album_list_top);
        picV = getRootView().findViewById(R.id.pic);
        titleV = getRootView().findViewById(R.id.title);
        desV = getRootView().findViewById(R.id.des);
        totalV = getRootView().findViewById(R.id.total);
    }

    @Override
    public void bindView(VideoAlbumListTopItem data) {
        // The cover url is passed to FrescoImageView together with the image_def color.
        picV.loadView(data.pic, R.color.image_def);
        titleV.setText(data.title);
        desV.setText(data.des);
        // The count is wrapped in fixed text, so total 12 shows "共12个视频".
        totalV.setText("共" + data.total + "个视频");
    }
}
