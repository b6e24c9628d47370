/*
 * Drives NearByFragment inside a bare FragmentActivity, with a fixed mag.location and the location
 * permissions granted, against the posts and nearby users in the stub server's tables. Tests
 * change server.db or a table before open() or before a reload, so the next request sees the
 * change. Tabs, the sex filter and the post button are worked through the real views and dialogs.
 * waitFor then polls until forgroundV is GONE or a list reaches the expected count, because every
 * page arrives asynchronously.
 */
package net.duohuo.magappx.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NearByFragmentTest extends StubServerTest {
    FragmentActivity activity;
    NearByFragment fragment;

    @Before
    public void setUp() {
        // A fixed point for the fragment's location lookup, so the nearest-first order of posts
        // and users is the same on every run.
        System.setProperty("mag.location", "30.27,120.35");
        // Granted before open(), so the fragment's permission check passes on its first attempt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NearByFragment.PERMISSIONS);
    }

    @After
    public void tearDown() {
        // Cleared so the fixed point does not leak into later test classes running in the same
        // JVM.
        System.clearProperty("mag.location");
    }

    void open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new NearByFragment();
        // commitNow attaches the fragment synchronously, so its views exist by the time waitFor
        // reads forgroundV.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The tests treat forgroundV turning GONE as the sign that the first page has been
        // answered.
        waitFor(() -> fragment.forgroundV.getVisibility() == View.GONE);
    }

    Object shown() {
        // The list has header views, so its adapter is a HeaderViewListAdapter; unwrapping it lets
        // the tests compare by identity with dynamicAdapter or userAdapter.
        return ((HeaderViewListAdapter) fragment.listview.getAdapter()).getWrappedAdapter();
    }

    void tab(int id) {
        activity.findViewById(id).performClick();
        // Plain idle() only runs tasks that are already due; idleFor moves the paused clock past
        // the 100 ms delay so the posted switch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the switch runs 100 ms later
        waitFor(() -> fragment.forgroundV.getVisibility() == View.GONE);
    }

    void chooseSex(String name) {
        activity.findViewById(net.duohuo.magapp.R.id.screen).performClick();
        // Searches the latest dialog's whole decor view for the entry with this label, because the
        // dialog's layout is not known to the test.
        click((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the label and returns
     * performClick's result, or false when no view matches; contentEquals compares against the
     * CharSequence as it is, so a styled text with the same characters still matches.
     */
    static boolean click(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
            if (v instanceof ViewGroup && click((ViewGroup) v, text)) return true;
        }
        return false;
    }

    @Test
    public void postsThenPeopleAndBack() {
        // This JSONObject lives inside server.db, so putting a key changes what the server answers
        // to the next channel request.
        JSONObject channel = server.db.getJSONObject("near_channel_info");
        channel.put("is_open_post", "1");
        // Logs in as user 501 before open(), so the fragment's first requests already carry a
        // login.
        Ioc.get(UserPreference.class).save("501", "t");
        open();
        // nearest post first, the operation header from operate_config_info
        assertEquals(12, fragment.dynamicAdapter.getCount());
        assertEquals("2", ((ShowItem) fragment.dynamicAdapter.getItem(0)).getId());
        assertEquals(1, fragment.topLayout.getChildCount());
        assertEquals(View.VISIBLE, fragment.floatAdV.getVisibility());
        // the post button opens the group tree without to_circle_id, the show-post link with it
        fragment.floatAdV.performClick();
        assertEquals("magapp://groupTree?type=1", shadowOf(activity).getNextStartedActivity().getDataString());
        // a "near_post" event reloads the posts (and the channel's config)
        channel.put("to_circle_id", "9");
        // Cloning keeps the new row from sharing its object with row 0, and the id 99 makes it a
        // separate post, taking the count from 12 to 13.
        JSONObject added = (JSONObject) server.table("shows").getJSONObject(0).clone();
        added.put("id", "99");
        server.table("shows").add(added);
        // The event only starts a reload; the request is answered later, so the test waits on the
        // count rather than asserting it at once.
        fragment.bus.fireEvent("near_post");
        waitFor(() -> fragment.dynamicAdapter.getCount() == 13);
        // to_circle_id 9 arrived with the reloaded channel config, so the button now starts the
        // show-post screen with circle_id 9 as an extra.
        fragment.floatAdV.performClick();
        assertEquals("9", shadowOf(activity).getNextStartedActivity().getStringExtra("circle_id"));

        // Cleared before the switch, so the people tab's network answer is an empty page.
        server.table("near_users").clear();
        tab(net.duohuo.magapp.R.id.tab_people);
        assertSame(fragment.userAdapter, shown());
        // The post button is hidden while the people tab is shown.
        assertEquals(View.GONE, fragment.floatAdV.getVisibility());
        // a cached page may answer first: wait for the network's empty one
        waitFor(() -> "没有发现附近的人，邀请好友一起玩吧".equals(fragment.listEmptyText.getText().toString()));

        // Cleared before switching back, so the posts tab's next answer is empty and its own empty
        // text appears.
        server.table("shows").clear();
        tab(net.duohuo.magapp.R.id.tab_post);
        assertSame(fragment.dynamicAdapter, shown());
        waitFor(() -> "暂无更多附近动态".equals(fragment.listEmptyText.getText().toString()));
    }

    @Test
    public void sexGoesOnlyToTheCurrentTab() {
        open();
        // The filter picked on the posts tab reloads only the posts: 6 remain, while the people
        // tab still lists all 4 users when it is opened.
        chooseSex("女");
        waitFor(() -> fragment.dynamicAdapter.getCount() == 6);
        tab(net.duohuo.magapp.R.id.tab_people);
        assertEquals(4, fragment.userAdapter.getCount());
        // Chosen on the people tab, the filter narrows the users to 2 and leaves the 6 posts,
        // still led by post 2, unchanged.
        chooseSex("男");
        waitFor(() -> fragment.userAdapter.getCount() == 2);
        tab(net.duohuo.magapp.R.id.tab_post);
        assertEquals(6, fragment.dynamicAdapter.getCount());
        assertEquals("2", ((ShowItem) fragment.dynamicAdapter.getItem(0)).getId());
    }

    @Test
    public void postButtonSlidesWhileScrollingAndTabsPin() {
        server.db.getJSONObject("near_channel_info").put("is_open_post", "1");
        open();
        // A touch scroll slides the post button sideways; idleFor 500 ms gives the slide time to
        // run, so translationX is away from 0.
        fragment.onScrollStateChanged(fragment.listview, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotEquals(0f, fragment.floatAdV.getTranslationX(), 0.1f);
        // Going idle slides it back, and after another 500 ms it rests at 0 within 0.1 px.
        fragment.onScrollStateChanged(fragment.listview, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, fragment.floatAdV.getTranslationX(), 0.1f);

        // Looked up from the root view, because the bar moves between parents as the list scrolls.
        View bar = fragment.tabs.getRootView().findViewById(net.duohuo.magapp.R.id.tab_bar);
        // Scrolled past the header, the bar is pinned: its parent becomes tabsLayout.
        fragment.listview.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment.tabsLayout, bar.getParent());
        // Back at the top, the bar returns under the root view of tabs.
        fragment.listview.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment.tabs.getRootView(), bar.getParent());
        // Even with the tabs' header only partly scrolled off, 20 px above the top, the bar is
        // already pinned.
        fragment.listview.setSelectionFromTop(2, -20); // the tabs' header 20 px above the top
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(fragment.tabsLayout, bar.getParent());
    }

    @Test
    public void aFailedFirstPageClosesTheLoadingDialog() {
        // Every request to the first-page route fails, so the test can check that the failure path
        // closes all shown dialogs and shows the posts' empty text.
        server.route("/mag/user/v1/User/catNearActivityPage", r -> {
            throw new StubServer.Fail("down");
        });
        open();
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
        assertEquals("暂无更多附近动态", fragment.listEmptyText.getText().toString());
    }

    @Test
    public void locationRefusalToasts() {
        open();
        // Request code 1 with both location permissions denied; the fragment answers with a toast.
        fragment.onRequestPermissionsResult(1, NearByFragment.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("位置权限已被禁止", ShadowToast.getTextOfLatestToast());
    }
}
