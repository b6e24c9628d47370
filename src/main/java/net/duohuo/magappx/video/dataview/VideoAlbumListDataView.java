/*
 * Shows one row of up to two videos in fixed left and right cells. The constructor looks up each
 * cell's picture and title inside that cell, since both cells use the same ids. It also gives each
 * cell a tap that reads the bound row when pressed. bindView then fills or hides the cells
 * according to the size of the row's list.
 */
package net.duohuo.magappx.video.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.video.model.VideoAlbumListItem;

import java.util.List;

/**
 * A row of two videos; the right cell stays blank when the row holds one. A tap opens the video's
 * link.
 */
public class VideoAlbumListDataView extends DataView<VideoAlbumListItem> {

    View[] cellV = new View[2];
    FrescoImageView[] picV = new FrescoImageView[2];
    TextView[] titleV = new TextView[2];

    public VideoAlbumListDataView(Context context) {
        super(context, R.layout.video_album_list_item);
        int[] cells = {R.id.left, R.id.right};
        for (int i = 0; i < 2; i++) {
            cellV[i] = getRootView().findViewById(cells[i]);
            picV[i] = cellV[i].findViewById(R.id.pic);
            titleV[i] = cellV[i].findViewById(R.id.title);
            // Each listener keeps its own cell index, and getData() is read at tap time, so a
            // reused view opens its current row's video.
            final int index = i;
            cellV[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(getContext(), getData().getAlbumItem().get(index).link);
                }
            });
        }
    }

    @Override
    public void bindView(VideoAlbumListItem data) {
        List<VideoAlbumListItem.AlbumItem> items = data.getAlbumItem();
        for (int i = 0; i < 2; i++) {
            // INVISIBLE, unlike GONE, keeps the cell's space, so a list of 1 shows the left cell
            // and leaves the right one blank at its place.
            cellV[i].setVisibility(i < items.size() ? View.VISIBLE : View.INVISIBLE);
            // A hidden cell is not rebound and keeps whatever it showed before.
            if (i < items.size()) {
                picV[i].loadView(items.get(i).pic, R.color.image_def);
                titleV[i].setText(items.get(i).title);
            }
        }
    }
}
