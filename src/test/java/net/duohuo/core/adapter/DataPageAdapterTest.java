/*
 * Drives DataPageAdapter against the stub server's t_items table of 45 rows, named n1 to n45. Each
 * request's p, step and x values are recorded, and so is each success callback as page:success.
 * The tests cover paging until an empty page, single-page loads with a custom row builder, failed
 * loads and the first-page cache.
 */
package net.duohuo.core.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.stubserver.StubServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataPageAdapterTest extends StubServerTest {

    public static final String URL = "https://app.example/mag/t/items";

    public static class Item {
        public String id;
        public String name;
    }

    public static class ItemView extends DataView<Item> {
        public ItemView(Context context) {
            super(context);
            setView(new TextView(context));
        }

        /**
         * A null item renders "-", and the adapter value "suffix" is appended to the name when
         * set, so n1 with suffix "!" gives "n1!".
         */
        @Override
        public void bindView(Item item) {
            ((TextView) getRootView()).setText(item == null ? "-" : item.name + (get("suffix") == null ? "" : get("suffix")));
        }
    }

    protected Activity activity;
    /**
     * Written from the stub route and read by the test, so it is wrapped as synchronized.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> loaded = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 1; i <= 45; i++) server.table("t_items").add(new JSONObject().fluentPut("id", "" + i).fluentPut("name", "n" + i));
        server.route("/mag/t/items", req -> {
            requests.add(req.param("p") + "/" + req.param("step") + "/" + req.param("x"));
            // Any non-empty fail parameter makes the stub answer with a failure instead of a page.
            if (!req.param("fail").isEmpty()) throw new StubServer.Fail("failed");
            return StubServer.page(req, server.table("t_items"), null);
        });
        // Maps the type name "t_item" to ItemView, so an adapter built with only that name can
        // render rows.
        DataPageAdapter.register("t_item", ItemView.class);
    }

    private void track(DataPageAdapter adapter) {
        // Records the page number and whether the result succeeded, such as "2:true", for every
        // load.
        adapter.addOnLoadSuccessCallBack((task, page) -> loaded.add(page + ":" + task.getResult().success()));
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void pagesWithPAndStepUntilAnEmptyPageAndLoadsOnTheLastRow() {
        DataPageAdapter adapter = new DataPageAdapter(activity, URL, "t_item");
        adapter.hideProgress();
        // Runs before each request, so x carries the page being asked for: q1 for page 1, and so
        // on.
        adapter.setOnLoadPageListener(page -> adapter.param("x", "q" + page));
        adapter.next();
        track(adapter); // registered after next(): still called
        waitFor(() -> loaded.size() == 1);
        assertEquals(20, adapter.getCount());
        assertEquals("n1", ((Item) adapter.getItem(0)).name);
        // Binding row 19, the last of page 1's 20 rows, asks for page 2 without any next() call.
        assertEquals("n20", text(adapter.getView(19, null, null))); // last row asks for page 2
        waitFor(() -> loaded.size() == 2);
        adapter.next();
        waitFor(() -> loaded.size() == 3);
        // With pages of 20, the count is 20 + 20 + 5 = 45 after page 3.
        assertEquals(45, adapter.getCount());
        adapter.next(); // a short page is not the end: an empty one is
        waitFor(() -> loaded.size() == 4);
        // After the empty page 4, next() sends nothing; idling the main looper lets any queued
        // work run before the count is checked.
        adapter.next();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(45, adapter.getCount());
        // Every request carries step 20 and the x set for its own page.
        assertEquals(List.of("1/20/q1", "2/20/q2", "3/20/q3", "4/20/q4"), requests);
        assertEquals(List.of("1:true", "2:true", "3:true", "4:true"), loaded);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void singlePageBuildsTypeBeanAndStringRows() {
        // Built with an item class and a view class instead of a registered type name.
        DataPageAdapter adapter = new DataPageAdapter(activity, URL, Item.class, ItemView.class);
        View title = new View(activity);
        // A String row equal to "title" is shown as this exact view.
        adapter.setView("title", title);
        adapter.set("suffix", "!");
        adapter.singlePage();
        // step 5 makes the single page hold n1 to n5.
        adapter.param("step", 5);
        track(adapter);
        adapter.next();
        // Set after next() but before the answer arrives, the builder still shapes the rows. They
        // are a typed blank, the "title" string, then the five parsed items, 7 rows in all.
        adapter.setDataBuilder((result, page) -> {
            List rows = new ArrayList();
            TypeBean blank = new TypeBean();
            blank.setType("t_item");
            rows.add(blank);
            rows.add("title");
            rows.addAll(TypeBean.parseList(result.getList().toJSONString(), Item.class));
            return rows;
        });
        waitFor(() -> loaded.size() == 1);
        assertEquals(7, adapter.getCount());
        // The blank TypeBean of type t_item carries no Item, so ItemView shows "-".
        assertEquals("-", text(adapter.getView(0, null, null)));
        assertSame(title, adapter.getView(1, null, null));
        // The title view is excluded from recycling by view type.
        assertEquals(DataPageAdapter.IGNORE_ITEM_VIEW_TYPE, adapter.getItemViewType(1));
        assertEquals("n1!", text(adapter.getView(2, null, null)));
        // In single-page mode a second next() sends no request.
        adapter.next();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, requests.size());
    }

    @Test
    public void failedLoadsReachCallbacksButNotTheBuilder() {
        DataPageAdapter adapter = new DataPageAdapter(activity, URL, Item.class, ItemView.class);
        adapter.param("fail", 1);
        adapter.setDataBuilder((result, page) -> {
            throw new AssertionError("builder called for a failure");
        });
        track(adapter);
        adapter.next();
        waitFor(() -> loaded.size() == 1);
        // The failure still reaches the load callbacks with success() false, yet the builder is
        // skipped and no rows are added.
        assertEquals(List.of("1:false"), loaded);
        assertEquals(0, adapter.getCount());
        adapter.next(); // no retry by paging
        // Only refresh() sends the page again, which gives the second request and a second false
        // callback.
        adapter.refresh();
        waitFor(() -> loaded.size() == 2);
        assertEquals(2, requests.size());
    }

    @Test
    public void cacheShowsTheLastFirstPageBeforeTheNetworkAnswers() {
        DataPageAdapter first = new DataPageAdapter(activity, URL, Item.class, ItemView.class);
        // Caching stores the first page, so a later adapter on the same url can show it before its
        // own answer.
        first.cache();
        track(first);
        first.next();
        waitFor(() -> loaded.size() == 1);
        // Renames row 1 on the server only; the cache still holds n1.
        server.table("t_items").getJSONObject(0).put("name", "changed");

        DataPageAdapter second = new DataPageAdapter(activity, URL, Item.class, ItemView.class);
        List<String> names = new ArrayList<>();
        // Called twice: first with the cached page, then with the fresh page from the network.
        second.addOnLoadSuccessCallBack((task, page) -> names.add(((Item) second.getItem(0)).name));
        second.cache();
        second.next();
        waitFor(() -> names.size() == 2);
        assertEquals(List.of("n1", "changed"), names);
    }
}
