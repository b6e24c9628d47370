/*
 * Drives a MagListView backed by a DataPageAdapter, inside a Robolectric activity, against the
 * stub server's paged t_rows table. Bringing the last loaded row into view with setSelection must
 * make the list request the next page. A scroll listener set before setAutoLoad must still receive
 * events. autoRefresh must then reload from page 1. The route records each requested page number,
 * so the test can check both the order of the fetches and their count.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AbsListView;
import com.alibaba.fastjson.JSONObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.adapter.DataPageAdapterTest;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagListViewTest extends StubServerTest {

    /** Lets the next frame lay the list out (the paused main looper's clock moves only when told). */
    private static boolean frame() {
        // Advances the paused main looper by 20 ms so pending layout and scroll callbacks run; it
        // returns true so it can sit at the head of a waitFor condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    @Test
    public void loadsTheNextPageWhenTheEndShowsAndKeepsTheScreensScrollListener() {
        for (int i = 1; i <= 45; i++) server.table("t_rows").add(new JSONObject().fluentPut("id", "" + i).fluentPut("name", "n" + i));
        // Filled from inside the route handler and read by the test, hence a synchronized list.
        List<String> pages = Collections.synchronizedList(new ArrayList<>());
        server.route("/mag/t/rows", req -> {
            pages.add(req.param("p"));
            return StubServer.page(req, server.table("t_rows"), null);
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MagListView list = new MagListView(activity, null);
        activity.setContentView(list);
        // An array so that the anonymous listener can increment it.
        int[] scrolls = {0};
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                scrolls[0]++;
            }
        });
        // Called after the custom scroll listener is set; the later check on scrolls shows that
        // auto-loading does not displace that listener.
        list.setAutoLoad();
        DataPageAdapter adapter = new DataPageAdapter(activity, "https://app.example/mag/t/rows",
                DataPageAdapterTest.Item.class, DataPageAdapterTest.ItemView.class);
        list.setAdapter(adapter);
        adapter.next();
        waitFor(() -> adapter.getCount() == 20);
        // Row 19 is the last of the first 20, and showing it is what triggers page 2.
        list.setSelection(19);
        waitFor(() -> frame() && adapter.getCount() == 40);
        list.setSelection(39);
        waitFor(() -> frame() && adapter.getCount() == 45);
        list.setSelection(44);
        // The 45 rows arrive as counts 20, 40 and 45 over pages 1 to 3, and showing row 44 still
        // makes a fourth request, for page 4.
        waitFor(() -> frame() && pages.size() == 4);
        assertEquals(List.of("1", "2", "3", "4"), pages);
        assertTrue(scrolls[0] > 0);

        list.autoRefresh();
        // autoRefresh shows the pull header at once, so the top padding is already positive before
        // any frame runs.
        assertTrue(list.getPaddingTop() > 0);
        // Padding back at 0 marks the refresh as finished, after which only page 1's 20 rows
        // remain in place of the 45.
        waitFor(() -> frame() && pages.size() == 5 && list.getPaddingTop() == 0);
        assertEquals("1", pages.get(4));
        assertEquals(20, adapter.getCount());
    }
}
