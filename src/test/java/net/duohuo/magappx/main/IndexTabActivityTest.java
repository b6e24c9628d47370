/*
 * Opens IndexTabActivity as logged-in user 1 with a fixed location and checks its bottom tab bar
 * against TabConfig. Each tab's fragment is created only when its tab is first selected, has the
 * configured class and navigation title, colours its own label and greys the previous one, and
 * lists rows from the stub server. Tapping the shown tab again, or a collection-created result,
 * must reload that page so that rows added to the server afterwards appear. page() finds fragments
 * by the tag "tab" plus the index, and shows/texts search the view tree for a server row's field.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexTabActivityTest extends StubServerTest {
    private IndexTabActivity activity;
    private LinearLayout bar;

    @Before
    public void open() {
        // The location stub reports this point once started; both location permissions are granted
        // before the activity is built.
        System.setProperty("mag.location", "30.2741,120.1551");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Stores user 1's session before setup so the activity starts logged in.
        new UserPreference(RuntimeEnvironment.getApplication()).save("1", "token1");
        activity = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        bar = activity.findViewById(R.id.tab_bar);
    }

    @Test
    public void eachTabShowsItsPageWithItsListFromTheStandIn() {
        // One {table, field} pair per tab, in bar order: the server table the tab's page lists,
        // and the row field that must appear in its text.
        String[][] rows = {{"collections", "name"}, {"shows", "content"}, {"shows", "content"},
                {"shows", "content"}, {"topics", "name"}, {"shows", "content"}};
        List<TabConfig.TabBean> tabs = TabConfig.getInstance().getTabs();
        // The bar must have exactly one child per pair, while the loop itself runs over
        // TabConfig's tab count.
        assertEquals(rows.length, bar.getChildCount());
        for (int i = 0; i < tabs.size(); i++) {
            if (i > 0) {
                // A tab's fragment does not exist until its tab is first clicked.
                assertNull(page(i));
                bar.getChildAt(i).performClick();
                // Switching tabs hides the previous page rather than removing it, and its label
                // turns #999999.
                assertTrue(page(i - 1).isHidden());
                assertEquals(Color.parseColor("#999999"), ((TextView) bar.getChildAt(i - 1)).getCurrentTextColor());
            }
            Fragment page = page(i);
            // A tab's type is the fully qualified class name of its fragment.
            assertEquals(tabs.get(i).getType(), page.getClass().getName());
            assertEquals(tabs.get(i).getNavi_title(), ((TextView) activity.findViewById(R.id.navi_title)).getText());
            // #10E4C8 is TabConfig's default theme colour, used here for the selected label.
            assertEquals(Color.parseColor("#10E4C8"), ((TextView) bar.getChildAt(i)).getCurrentTextColor());
            String table = rows[i][0], field = rows[i][1];
            waitFor(() -> shows(page.getView(), table, field));
        }
    }

    @Test
    public void tappingTheShownTabAgainReloadsIt() {
        for (int tab = 1; tab <= 2; tab++) { // the list tab, then the grid tab at its top (its first rows have no height)
            // An effectively final copy of the loop variable for the lambdas.
            int index = tab;
            bar.getChildAt(index).performClick();
            waitFor(() -> shows(page(index).getView(), "shows", "content"));
            // The row is added after the first load, with id 91 or 92, content ending in the tab
            // index and create_time 1800000001 or 1800000002, so only a reload can show it.
            server.table("shows").add(JSONObject.parseObject("{\"id\":\"9" + index + "\",\"circle_id\":\"1\",\"cat_type_id\":\"6\",\"user_id\":\"2\","
                    + "\"name\":\"阿杰\",\"content\":\"刚刚发的" + index + "\",\"pics\":[],\"video\":\"http://video.example/9.mp4\",\"create_time\":180000000" + index + "}"));
            // Clicking the tab that is already shown is what must trigger the reload.
            bar.getChildAt(index).performClick();
            waitFor(() -> texts(page(index).getView()).contains("刚刚发的" + index));
        }
    }

    @Test
    public void aCreatedCollectionReloadsTheCollectionsTab() {
        waitFor(() -> shows(page(0).getView(), "collections", "name"));
        server.table("collections").add(JSONObject.parseObject("{\"id\":\"9\",\"user_id\":\"1\",\"name\":\"新合集\","
                + "\"status\":\"1\",\"create_time\":1800000000,\"update_time\":1800000000,\"subscribers\":[]}"));
        // Delivers the create-collection screen's OK result straight to the activity, with no
        // intent data.
        activity.onActivityResult(IntentUtils.code_collection_create, Activity.RESULT_OK, null);
        waitFor(() -> texts(page(0).getView()).contains("新合集"));
    }

    private Fragment page(int index) {
        // Returns null until that tab has been shown once.
        return activity.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    /** Whether the view shows one of the stand-in's rows, by the given field. */
    private boolean shows(View view, String table, String field) {
        for (String text : texts(view)) {
            for (Object row : server.table(table)) {
                if (text.contains(((JSONObject) row).getString(field))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the text of every TextView in the tree, depth first in child order; other leaf
     * views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
