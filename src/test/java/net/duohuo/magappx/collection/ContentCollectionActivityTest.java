/*
 * Drives the collection detail screen and its content list against the stub server. open waits for
 * the header before any check. firstRow turns the first data row past the list headers into JSON,
 * so a check can look for a title inside it. The last test builds the list fragment alone, with an
 * order already set on the activity-scoped view model.
 */
package net.duohuo.magappx.collection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.collection.viewmodel.ContentCollectionViewModel;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentCollectionActivityTest extends StubServerTest {

    ContentCollectionActivity open(String id) {
        Ioc.get(UserPreference.class).save("1", "token1");
        ContentCollectionActivity a = Robolectric.buildActivity(ContentCollectionActivity.class, new Intent().putExtra("id", id)).setup().get();
        // The header counts as loaded once the name view has text. Waiting on it means the author,
        // read count and subscribe state are filled before they are asserted.
        waitFor(() -> a.collectionNameV.getText().length() > 0);
        return a;
    }

    static String firstRow(ContentCollectionFragment f) {
        // The row is read at index getHeaderViewsCount(), the first item after the headers. An
        // empty list gives "" so the contains checks simply fail and the wait keeps polling.
        return f.listView.getCount() == 0 ? "" : JSON.toJSONString(f.listView.getItemAtPosition(f.listView.getHeaderViewsCount()));
    }

    @Test
    public void headerSubscribeBigBoxAndAuthor() {
        ContentCollectionActivity a = open("3");
        assertEquals("阿杰", a.userNameV.getText().toString());
        assertEquals("41阅读", a.readNumV.getText().toString());
        assertEquals("已订阅", a.subscribeStateV.getText().toString());
        // Collection "3" starts as subscribed by user "1", so this tap unsubscribes. The server
        // row at index 2 then drops "1" from its subscribers.
        a.subscribeV.performClick();
        waitFor(() -> a.subscribeStateV.getText().toString().equals("订阅"));
        assertFalse(server.table("collections").getJSONObject(2).getJSONArray("subscribers").contains("1"));

        a.picBgV.performClick();
        assertEquals(View.VISIBLE, a.bigBoxV.getVisibility());
        // The always-true waits give the work queued by the previous tap a chance to run before
        // the next step.
        waitFor(() -> true);
        a.findViewById(R.id.big_navi_back).performClick();
        assertEquals(View.GONE, a.bigBoxV.getVisibility());
        waitFor(() -> true);
        a.userNameV.performClick();
        // Tapping the author name opens the author's user page with uid 2.
        assertEquals("magapp://userHome?uid=2", shadowOf(a).getNextStartedActivity().getDataString());
        waitFor(() -> true);
    }

    @Test
    public void sortAndSwitchReachTheContentList() {
        ContentCollectionActivity a = open("1");
        ContentCollectionFragment f = (ContentCollectionFragment) a.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> firstRow(f).contains("秋天的桂花"));
        // Switching to the grid hides the ListView, and the grid adapter then holds the
        // collection's three works.
        a.findViewById(R.id.switch_list_btn).performClick();
        assertEquals(View.GONE, f.listView.getVisibility());
        waitFor(() -> f.recycleAdapter.getItemCount() == 3);
        a.sortTextV.performClick(); // in the grid, then back to the list: label and list agree
        waitFor(() -> true);
        a.findViewById(R.id.switch_list_btn).performClick();
        assertEquals(View.VISIBLE, f.listView.getVisibility());
        // After the sort is flipped the first row is a different work, and the label switched on
        // the grid must match it.
        waitFor(() -> firstRow(f).contains("春天的苏堤"));
        assertEquals("正序", a.sortTextV.getText().toString());
    }

    @Test
    public void aListAddedWhileTheGridIsChosenShowsTheGrid() {
        Ioc.get(UserPreference.class).save("1", "token1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The model is scoped to the activity, so the fragment added below reads the id and order
        // type set here.
        ContentCollectionViewModel model = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(ContentCollectionViewModel.class);
        model.setCollectionId("1");
        // With order type 2 set before the fragment exists, the fragment is expected to open in
        // the grid. The ListView is hidden and the RecyclerView `list` is shown.
        model.getOrderType().setValue(2);
        ContentCollectionFragment f = new ContentCollectionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        waitFor(() -> f.recycleAdapter != null && f.recycleAdapter.getItemCount() == 3);
        assertEquals(View.GONE, f.listView.getVisibility());
        assertEquals(View.VISIBLE, f.list.getVisibility());
    }
}
