package net.duohuo.magappx.collection.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.collection.ContentCollectionActivity;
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

    ListAdapter open(String subTag) {
        return open("1", subTag);
    }

    ListAdapter open(String user, String subTag) {
        Ioc.get(UserPreference.class).save(user, "token" + user);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CollectionListFragment fragment = new CollectionListFragment();
        Bundle args = new Bundle();
        args.putString(CollectionListFragment.SUB_COLLECT_TAG, subTag);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListAdapter adapter = fragment.listView.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    View row(ListAdapter adapter, int i) {
        return adapter.getView(i, null, null);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myCollectionsListOpenAndReload() {
        ListAdapter adapter = open("");
        waitFor(() -> adapter.getCount() == 2);
        View newest = row(adapter, 0), paid = row(adapter, 1);
        assertEquals("老街小吃", text(newest, R.id.name));
        assertEquals(View.GONE, newest.findViewById(R.id.pay_tag).getVisibility());
        assertEquals("西湖四季", text(paid, R.id.name));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.pay_tag).getVisibility());
        assertEquals("3篇作品 · 12阅读 · 1订阅", text(paid, R.id.des));

        paid.findViewById(R.id.layout).performClick();
        waitFor(() -> true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals(ContentCollectionActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        server.table("collections").remove(1);
        new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(CollectionCreateViewModel.class).getRefresh().setValue(true);
        waitFor(() -> adapter.getCount() == 1);
    }

    @Test
    public void subscribedListAndEmptyHint() {
        ListAdapter adapter = open("1");
        waitFor(() -> adapter.getCount() == 1 && adapter.getItem(0) != null);
        assertEquals("山野徒步", text(row(adapter, 0), R.id.name));
        ListAdapter none = open("3", "");
        waitFor(() -> none.getCount() == 1);
        assertEquals("暂无创建的合集", text(row(none, 0), R.id.list_empty_text));
    }
}
