/*
 * Tests the share panel. labels reads the text items of the share-platform box or the action box,
 * and click finds an item by its text in either box and taps it. One test opens the panel from the
 * video album screen and checks that the command-word item copies the code word the server made.
 * The others build the panel by hand to check which items show for a link or a picture share, and
 * what sharing, saving and copying do.
 */
package net.duohuo.magappx.common.comp.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.video.VideoAlbumListActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePopWindowTest extends StubServerTest {

    /**
     * The platform row that every panel in these tests is expected to show, in this order.
     */
    private static final List<String> PLATFORMS = Arrays.asList("微信", "朋友圈", "QQ好友", "QQ空间", "微博");

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * A link share whose url and originalUrl differ, so the tests can tell which of the two each
     * action uses.
     */
    private Share link() {
        Share share = new Share();
        share.title = "相册";
        share.url = "https://app.community.example/album/7";
        share.originalUrl = "magapp://videoAlbum?albumId=7";
        return share;
    }

    private static List<String> labels(SharePopWindow window, int box) {
        LinearLayout boxV = window.getContentView().findViewById(box);
        List<String> labels = new ArrayList<>();
        // A box whose parent is hidden reads as an empty list, so a hidden box and a box with no
        // items give the same result.
        if (((View) boxV.getParent()).getVisibility() == View.VISIBLE) {
            for (int i = 0; i < boxV.getChildCount(); i++) {
                labels.add(((TextView) boxV.getChildAt(i)).getText().toString());
            }
        }
        return labels;
    }

    private static void click(SharePopWindow window, String label) {
        // The share box is searched before the action box and the first item that matches is
        // tapped. If no label matches, the test fails with the missing label.
        for (int box : new int[]{R.id.share_box, R.id.action_box}) {
            LinearLayout boxV = window.getContentView().findViewById(box);
            for (int i = 0; i < boxV.getChildCount(); i++) {
                if (label.equals(((TextView) boxV.getChildAt(i)).getText().toString())) {
                    boxV.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no item " + label);
    }

    private String clip() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard reads as "", so the waits on it keep polling instead of throwing.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : "";
    }

    /** The album's panel: the word of command copies the code word the backend made for the album's link. */
    @Test
    public void albumPanelCopiesTheWordOfCommand() {
        Intent intent = new Intent().putExtra("albumId", "1").putExtra("title", "x");
        VideoAlbumListActivity album = Robolectric.buildActivity(VideoAlbumListActivity.class, intent).setup().get();
        // The share button is shown only after the album has loaded, so it is clicked only after
        // this wait.
        waitFor(() -> album.findViewById(R.id.navi_action).getVisibility() == View.VISIBLE);
        album.findViewById(R.id.navi_action).performClick();
        // The panel is not kept by the activity, so it is taken from the application's latest
        // popup window.
        SharePopWindow window = (SharePopWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        assertEquals(PLATFORMS, labels(window, R.id.share_box));
        assertEquals(Arrays.asList("口令分享"), labels(window, R.id.action_box));

        click(window, "口令分享");
        // The copied text is expected to start with the code word the stub returned, followed by
        // the album name.
        waitFor(() -> clip().startsWith("¥MAG0001¥ 城市漫游"));
        // The link the app asked a code word for is built from the intent's albumId and title
        // extras.
        assertEquals("magapp://videoAlbum?albumId=1&title=x", server.table("code_words").getJSONObject(0).getString("link"));
    }

    @Test
    public void itemsFollowTheSettings() {
        SharePopWindow plain = new SharePopWindow(activity);
        plain.setShare(link());
        plain.show(activity);
        assertEquals(Arrays.asList("名片", "复制", "刷新", "举报"), labels(plain, R.id.action_box));

        // the poster: a picture share, with and without its picture
        Share poster = new Share();
        poster.mBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565);
        // Passing true builds the picture variant. A share with a bitmap keeps the platforms and
        // its only action is saving the picture.
        SharePopWindow withPic = new SharePopWindow(activity, true);
        withPic.setShare(poster);
        withPic.hideShareCard();
        withPic.show(activity);
        assertEquals(PLATFORMS, labels(withPic, R.id.share_box));
        assertEquals(Arrays.asList("保存图片"), labels(withPic, R.id.action_box));

        poster.mBitmap = null;
        SharePopWindow noPic = new SharePopWindow(activity, true);
        noPic.setShare(poster);
        noPic.show(activity);
        // Without a bitmap the picture variant shows no action items at all.
        assertEquals(new ArrayList<String>(), labels(noPic, R.id.action_box));
    }

    @Test
    public void platformHandsTheLinkToTheShareSheetAndReportsIt() {
        SharePopWindow window = new SharePopWindow(activity);
        window.setShare(link());
        window.show(activity);
        click(window, "微信");
        // Choosing a platform closes the panel before the system share sheet opens.
        assertTrue(!window.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text sent is the title, a line break and the url; originalUrl is not used.
        assertEquals("相册\nhttps://app.community.example/album/7", send.getStringExtra(Intent.EXTRA_TEXT));
        waitFor(() -> !server.table("shares").isEmpty());
        // The share is reported to the server with the url.
        assertEquals("https://app.community.example/album/7", server.table("shares").getJSONObject(0).getString("url"));
    }

    @Test
    public void savePictureWritesItToThePictureFolder() {
        // The write permission is granted so that saving is not stopped waiting for a permission
        // prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Share poster = new Share();
        poster.mBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565);
        SharePopWindow window = new SharePopWindow(activity, true);
        window.setShare(poster);
        window.show(activity);
        click(window, "保存图片");
        // Exactly one PNG, the saved 4×4 bitmap, should be in the picture folder.
        assertEquals(1, new File(FileUtil.getPictureDir()).listFiles((d, n) -> n.endsWith(".png")).length);
    }

    @Test
    public void copyPutsTheLinkOnTheClipboard() {
        SharePopWindow window = new SharePopWindow(activity);
        window.setShare(link());
        window.show(activity);
        click(window, "复制");
        assertEquals("https://app.community.example/album/7", clip());
    }
}
