/*
 * Hosts the show tabs and the topic tab in bare activities and checks what their lists render,
 * with pages from the stub server. host fills the fragment's arguments from key/value pairs before
 * attaching it. contents asks a ListAdapter for each row view, while cells and noMore walk a
 * recycler's live view tree and keep only TextViews that are actually shown. Every test waits on a
 * count or a text, because pages arrive asynchronously.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.common.service.ConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The three show tabs hosted as the app hosts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShowTabsTest extends StubServerTest {

    static <T extends Fragment> T host(T fragment, String... args) {
        Bundle bundle = new Bundle();
        // Arguments are read in key/value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        // Set before the commit, so the fragment already sees them when it is created.
        fragment.setArguments(bundle);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The "content" texts of the rows a list adapter renders. */
    static List<String> contents(ListAdapter adapter, ViewGroup parent) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView inflates a fresh row each time; rows without an
            // R.id.content view, such as the ad row, are skipped, so the list can be shorter than
            // getCount.
            TextView content = adapter.getView(i, null, parent).findViewById(R.id.content);
            if (content != null) texts.add(content.getText().toString());
        }
        return texts;
    }

    /** The "content" texts of the cells a recycler view shows. */
    static List<String> cells(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, R.id.content, texts);
        return texts;
    }

    /** Whether the list's footer tells that no page is left. */
    static boolean noMore(View root) {
        List<String> texts = new ArrayList<>();
        // NO_ID gathers only TextViews without an id, and the footer's text is looked for among
        // those.
        collect(root, View.NO_ID, texts);
        return texts.contains("没有更多了");
    }

    private static void collect(View v, int id, List<String> texts) {
        // isShown is true only when the view and all its ancestors are visible, so hidden cells
        // and footers are left out.
        if (v.getId() == id && v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, texts);
        }
    }

    @Test
    public void listTabListsTheCircleNewestFirstWithItsAdRow() {
        // The feed can only fill its ad item once ConfigService knows the ad slot ids, so the test
        // waits for those ids before hosting the tab.
        ConfigService config = Ioc.get(ConfigService.class); // the slot ids the app loads at its start
        waitFor(() -> !config.loadCloudAdIdByType("info_ad_pic_text").isEmpty());
        ShowNewFragment news = host(new ShowNewFragment(), "cat_id", "1", "style_type", "normal", "circle_id", "1");
        waitFor(() -> news.getAdapter().getCount() == 9); // 8 shows and the feed's ad item
        // Newest first: show 8 leads the list.
        assertEquals("第8条动态", contents(news.getAdapter(), news.listView).get(0));
        // The feed's ad item sits at position 2.
        assertEquals("adnet_custom", news.getAdapter().getTItem(2).getType());
        View ad = news.getAdapter().getView(2, null, news.listView);
        // The ad container turns visible only after the ad loads asynchronously, and its title
        // then names the slot.
        waitFor(() -> ad.findViewById(R.id.native_ad_container).getVisibility() == View.VISIBLE);
        assertEquals("广告位 7020001", ((TextView) ad.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void listTabShowsTheLoginHintWhenTheFriendsTabIsEmpty() {
        // With no login, the friends category, cat_id 2, comes back empty and shows the login
        // hint.
        ShowNewFragment friends = host(new ShowNewFragment(), "cat_id", "2", "style_type", "normal", "circle_id", "1");
        waitFor(() -> friends.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("您还没有登录哦~", friends.listEmptyText.getText().toString());
    }

    @Test
    public void gridTabShowsVideoCellsAndStopsAfterAShortPage() {
        ShowNewGridFragment grid = host(new ShowNewGridFragment(), "cat_id", "3", "style_type", "grid", "circle_id", "1");
        // Category 3 yields two video cells, newest first, and a page that short makes the footer
        // say there are no more pages.
        waitFor(() -> cells(grid.mRecyclerView).size() == 2);
        assertEquals(List.of("第6条动态", "第3条动态"), cells(grid.mRecyclerView));
        assertTrue(noMore(grid.mRecyclerView));
        RecyclerView.LayoutManager rows = grid.mRecyclerView.getLayoutManager();
        float dp = grid.getResources().getDisplayMetrics().density;
        // Position 0 holds the hidden empty hint, so the first cell is at position 1; its 4 dp
        // left margin is truncated to int exactly as the assertion expects.
        assertEquals((int) (4 * dp), ((ViewGroup.MarginLayoutParams) rows.findViewByPosition(1).getLayoutParams()).leftMargin);
        // The last position is the footer, and its content spans the full width of the recycler.
        View footer = ((ViewGroup) rows.findViewByPosition(rows.getItemCount() - 1)).getChildAt(0);
        assertEquals(grid.mRecyclerView.getWidth(), footer.getWidth());
    }

    /** The feed's ad item has no cell in a grid; the hidden empty hint above the cells takes no room. */
    @Test
    public void gridTabOnAFeedWithAnAdShowsItsShowsFromTheTop() {
        ShowNewGridFragment grid = host(new ShowNewGridFragment(), "cat_id", "1", "style_type", "grid", "circle_id", "1");
        // The feed's 8 shows come without their ad item, because a grid has no cell for ads.
        waitFor(() -> grid.recycleAdapter.getItemCount() == 8);
        assertEquals("第8条动态", cells(grid.mRecyclerView).get(0));
        View first = grid.mRecyclerView.getLayoutManager().findViewByPosition(1);
        // The first cell's top equals its own top margin, which proves the hidden hint above it
        // takes no height.
        assertEquals(((ViewGroup.MarginLayoutParams) first.getLayoutParams()).topMargin, first.getTop());
    }

    @Test
    public void gridTabKeepsLoadingAfterAFullPage() {
        // A grid tab with an empty circle_id gets a full first page, so its footer never reports
        // that no page is left.
        ShowNewGridFragment list = host(new ShowNewGridFragment(), "cat_id", "1", "style_type", "normal", "circle_id", "");
        waitFor(() -> !cells(list.mRecyclerView).isEmpty());
        assertFalse(noMore(list.mRecyclerView));
    }

    @Test
    public void nearbyTabAsksForLocationThenListsNearestFirst() {
        // The fixed point is cleared in the finally block, so a failed assertion cannot leak it
        // into later tests.
        System.setProperty("mag.location", "30.37,120.15");
        try {
            ShowNearByGridFragment near = host(new ShowNearByGridFragment(), "style_type", "normal");
            String[] perms = ShowNearByGridFragment.PERMISSIONS;
            // The tab asks for its permissions as soon as it is hosted; the test compares the
            // second one it asked for.
            assertEquals(perms[1], shadowOf(near.getActivity()).getLastRequestedPermission().requestedPermissions[1]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
            // The result is delivered by hand after granting, as the system would after the user
            // agreed; the loading dialog then stays up until the first cells arrive, nearest
            // first.
            near.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            waitFor(() -> !cells(near.mRecyclerView).isEmpty());
            assertEquals("第12条动态", cells(near.mRecyclerView).get(0));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty("mag.location");
        }
    }

    @Test
    public void leavingTheNearbyTabBeforeAFixClosesItsLoadingDialog() {
        // Without mag.location the fix comes back null, so the loading dialog opened by the
        // permission result never closes on its own.
        ShowNearByGridFragment near = host(new ShowNearByGridFragment(), "style_type", "normal");
        near.onRequestPermissionsResult(1, ShowNearByGridFragment.PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> true); // no point set: the fix is null
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Removing the fragment must close the dialog it left open.
        near.getParentFragmentManager().beginTransaction().remove(near).commitNow();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
