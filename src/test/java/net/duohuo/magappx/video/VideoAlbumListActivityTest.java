/*
 * Opens VideoAlbumListActivity for an album id against the stub server and checks its list. Each
 * adapter value is a TypeBean wrapping one row of up to two videos. rows() renders the rows as
 * bracketed id lists so that pairing can be compared as a single string. The tests cover album 1's
 * header title, total and share data, the pairing when a video is deleted or a page has an odd
 * count, and an unknown album's empty state with the more action hidden.
 */
package net.duohuo.magappx.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.video.model.VideoAlbumListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAlbumListActivityTest extends StubServerTest {

    VideoAlbumListActivity open(String albumId) {
        // albumId and title travel as extras, and the share link later reopens the album with
        // these same extras.
        Intent intent = new Intent().putExtra("albumId", albumId).putExtra("title", "x");
        return Robolectric.buildActivity(VideoAlbumListActivity.class, intent).setup().get();
    }

    /** The videos of each row, as ids. */
    static String rows(VideoAlbumListActivity activity) {
        StringBuilder rows = new StringBuilder();
        // Every adapter value must be a TypeBean around a VideoAlbumListItem, or the casts fail.
        for (Object row : activity.adapter.getValues()) {
            List<String> ids = new ArrayList<>();
            for (VideoAlbumListItem.AlbumItem item : ((VideoAlbumListItem) ((TypeBean) row).getData()).getAlbumItem()) {
                ids.add(item.id);
            }
            rows.append("[").append(String.join(" ", ids)).append("]");
        }
        return rows.toString();
    }

    @Test
    public void albumShowsHeaderRowsOfTwoAndSharesIt() {
        VideoAlbumListActivity activity = open("1");
        // share is set once the album has loaded, so it marks the page as ready.
        waitFor(() -> activity.share != null);
        assertEquals("城市漫游", ((TextView) activity.findViewById(R.id.navi_title)).getText().toString());
        assertEquals("共3个视频", ((TextView) activity.listView.findViewById(R.id.total)).getText().toString());
        // Three videos are paired: 101 and 102 share a row, and 103 sits alone.
        assertEquals("[101 102][103]", rows(activity));

        activity.findViewById(R.id.navi_action).performClick();
        // The share panel is read back as the application's latest PopupWindow.
        SharePopWindow panel = (SharePopWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        assertEquals("城市漫游", activity.share.title);
        // share.url is the public album page, while share.originalUrl holds the in-app link used
        // below.
        assertEquals("https://app.community.example/video/album/1", activity.share.url);
        // The album's own link, kept by the share, opens the album again.
        UrlScheme.toUrl(activity, activity.share.originalUrl);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", link.getStringExtra("albumId"));
        assertEquals("x", link.getStringExtra("title"));
    }

    @Test
    public void oddPageIsPairedWithTheNextPage() {
        JSONArray videos = server.table("videoAlbumVideos");
        // The default videos are replaced by 25 in album 1, with video 5 marked deleted.
        videos.clear();
        for (int i = 1; i <= 25; i++) {
            JSONObject video = new JSONObject();
            video.put("id", "" + i);
            video.put("album_id", "1");
            video.put("title", "v" + i);
            video.put("deleted", i == 5);
            videos.add(video);
        }
        VideoAlbumListActivity activity = open("1");
        // Video 5 is deleted and dropped, so 6 pairs with 7; of the first page's 20 ids, 19 show,
        // and 20 is left alone.
        waitFor(() -> activity.share != null);
        // Page 1 holds 19 videos: the last row waits for its partner.
        assertEquals("[1 2][3 4][6 7][8 9][10 11][12 13][14 15][16 17][18 19][20]", rows(activity));

        activity.adapter.next();
        // The 24 live videos give 12 rows once page 2 arrives, and 20 now pairs with 21 in the
        // same row instead of starting a new one.
        waitFor(() -> activity.adapter.getValues().size() == 12);
        assertEquals("[1 2][3 4][6 7][8 9][10 11][12 13][14 15][16 17][18 19][20 21][22 23][24 25]", rows(activity));
    }

    @Test
    public void missingAlbumShowsItsEmptyTextAndHidesTheMoreAction() {
        VideoAlbumListActivity activity = open("404");
        // An unknown album hides the more action, which is awaited as the sign that loading
        // finished.
        waitFor(() -> activity.findViewById(R.id.navi_action).getVisibility() == View.GONE);
        // With no album, no share is built.
        assertNull(activity.share);
        assertEquals("详情", ((TextView) activity.findViewById(R.id.navi_title)).getText().toString());
        // Position 0 is the adapter's empty row, not a video row.
        View empty = activity.adapter.getView(0, null, activity.listView);
        assertEquals("内容找不到了，请查看其他精彩内容", ((TextView) empty.findViewById(R.id.list_empty_text)).getText().toString());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) empty.getBackground()).getColor()); // BACK_ROUND "2"
    }
}
