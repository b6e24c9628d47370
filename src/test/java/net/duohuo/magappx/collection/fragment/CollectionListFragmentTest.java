/*
 * Tests the list of collections. The fragment is opened for a chosen user with SUB_COLLECT_TAG
 * set: "" gives the user's own collections and "1" gives the collections they subscribe to. row,
 * text and rows build and read the items past the list headers. One test checks the rows, the tap
 * that opens a collection, and the reload driven by CollectionCreateViewModel's refresh LiveData.
 * The other checks the subscribed list and the empty hint.
 */
package net.duohuo.magappx.collection.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.collection.viewmodel.CollectionCreateViewModel;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionListFragmentTest extends StubServerTest {
    FragmentActivity activity;
    CollectionListFragment fragment;

    /**
     * Each call logs in the given user, for example "3" with token "token3", and builds a new
     * activity. A second call in the same test replaces both fields. commitNow adds the fragment
     * at once, so its views exist when this returns.
     */
    void open(String user, String subTag) {
        Ioc.get(UserPreference.class).save(user, "token" + user);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new CollectionListFragment();
        Bundle args = new Bundle();
        args.putString(CollectionListFragment.SUB_COLLECT_TAG, subTag);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    View row(int i) {
        // Builds the row for item i with no parent, offset past the header views.
        return fragment.listView.getAdapter().getView(i + fragment.listView.getHeaderViewsCount(), null, null);
    }

    String text(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    /**
     * getCount includes the headers, so they are subtracted to leave only the data rows.
     */
    int rows() {
        return fragment.listView.getCount() - fragment.listView.getHeaderViewsCount();
    }

    @Test
    public void myCollectionsListOpenAndReload() {
        open("1", "");
        waitFor(() -> rows() == 2);
        assertEquals("老街小吃", text(0, R.id.name));
        // Only the second collection shows the pay tag.
        assertEquals(View.GONE, row(0).findViewById(R.id.pay_tag).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.pay_tag).getVisibility());
        // The description joins the work count, the read count and the subscriber count.
        assertEquals("3篇作品 · 12阅读 · 1订阅", text(1, R.id.des));

        row(1).findViewById(R.id.layout).performClick();
        waitFor(() -> true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));
        // The package manager resolves the started intent, which checks that it targets the detail
        // screen, and the intent carries the collection id.
        assertEquals("net.duohuo.magappx.collection.ContentCollectionActivity",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        server.table("collections").remove(1);
        CollectionCreateViewModel model = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(CollectionCreateViewModel.class);
        // Setting refresh on the activity-scoped model makes the fragment reload. With row index 1
        // removed on the server, one row remains.
        model.getRefresh().setValue(true);
        waitFor(() -> rows() == 1);
        // a removed list stops listening; the activity goes on
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Once the fragment is removed, the refresh LiveData must have no observers left, even
        // though the activity that owns the model lives on.
        assertFalse(model.getRefresh().hasObservers());
    }

    @Test
    public void subscribedListAndEmptyHint() {
        open("1", "1");
        waitFor(() -> rows() == 1 && text(0, R.id.name).equals("山野徒步"));
        open("3", "");
        // A user with no collections gets one row: the empty hint with its text.
        waitFor(() -> rows() == 1 && row(0).findViewById(R.id.list_empty_text) != null);
        assertEquals("暂无创建的合集", text(0, R.id.list_empty_text));
    }
}
