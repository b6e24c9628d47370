/*
 * Opens AllBusinessActivity through its magapp link and checks the merchants the stub server
 * returns for circle 7. With mag.location set they come nearest first with a distance; without it,
 * they come in default order with no distance. pick opens a dropdown, clicks an item by name and
 * waits until the list shows exactly the expected comma-joined names, because each pick starts a
 * new request.
 */
package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllBusinessActivityTest extends StubServerTest {

    /** Starts the screen a link names, as the app's router does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // toUrl starts an intent on the application, and the shadow queues it instead of launching
        // anything.
        UrlScheme.toUrl(app, link);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The package manager resolves the intent to an activity declared in the manifest, the
        // same way the system would when the link is opened.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // The activity is built with the routed intent, so its link parameters reach onCreate; the
        // cast is unchecked, so a caller's T that does not match the resolved class fails with a
        // ClassCastException at the assignment.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(name), intent).setup().get();
    }

    @After
    public void clearLocation() {
        // Cleared after every test, because two tests set a point and the third must run without
        // one.
        System.clearProperty("mag.location");
    }

    static ListAdapter rows(AllBusinessActivity a) {
        return ((HeaderViewListAdapter) a.listView.getAdapter()).getWrappedAdapter();
    }

    static String names(AllBusinessActivity a) {
        StringBuilder names = new StringBuilder();
        // Names are joined without a trailing comma, and an empty list gives "", which pick uses
        // to wait for a result with no matches.
        for (int i = 0; i < rows(a).getCount(); i++) names.append(i > 0 ? "," : "").append(((AllMerchantBean) rows(a).getItem(i)).name);
        return names.toString();
    }

    /** Picks a dropdown's item by its name and waits for the reloaded rows. */
    static void pick(AllBusinessActivity a, int button, String item, String rows) {
        a.findViewById(button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by equals on the popup adapter's getItem, so the label must equal
            // the item exactly.
            if (item.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
        waitFor(() -> names(a).equals(rows));
    }

    @Test
    public void nearestMerchantsThenNothingMatches() throws Exception {
        System.setProperty("mag.location", "30.2741,120.1551");
        AllBusinessActivity a = open("magapp://allBusiness?circleId=7");
        // The first permission the screen asks for is fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        waitFor(() -> names(a).equals("老街烧烤,湖畔面馆,花间美甲"));
        // The nearest merchant's distance comes back formatted as 0.1km.
        assertEquals("0.1km", ((AllMerchantBean) rows(a).getItem(0)).distance);
        // With a location set, the second dropdown's label shows the nearest-first sort.
        assertEquals("离我最近 ▾", ((TextView) a.findViewById(R.id.btn_menu_second)).getText().toString());

        // No merchant in circle 7 falls in this category, so the list empties and shows its
        // no-match text.
        pick(a, R.id.btn_menu_first, "休闲", "");
        View empty = a.findViewById(R.id.listview_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有符合条件的商家", ((TextView) empty.findViewById(R.id.list_empty_text)).getText().toString());
    }

    @Test
    public void dropdownsReloadWithTheirParams() throws Exception {
        System.setProperty("mag.location", "30.2741,120.1551");
        AllBusinessActivity a = open("magapp://allBusiness?circleId=7");
        waitFor(() -> rows(a).getCount() == 3);
        // Each pick sends both dropdowns' current choices: the category narrows the rows to two,
        // and the sort then reorders those two.
        pick(a, R.id.btn_menu_first, "美食", "老街烧烤,湖畔面馆");
        pick(a, R.id.btn_menu_second, "最热", "湖畔面馆,老街烧烤");
        // Going back to all categories keeps the popularity sort over all three rows; the default
        // sort then restores the order used without a location.
        pick(a, R.id.btn_menu_first, "全部商家", "湖畔面馆,花间美甲,老街烧烤");
        pick(a, R.id.btn_menu_second, "默认排序", "湖畔面馆,老街烧烤,花间美甲");
    }

    @Test
    public void withoutLocationTheListLoadsWithoutCoordinates() throws Exception {
        // With no mag.location the list still loads, in default order, and rows carry no distance.
        AllBusinessActivity a = open("magapp://allBusiness?circleId=7");
        waitFor(() -> names(a).equals("湖畔面馆,老街烧烤,花间美甲"));
        assertNull(((AllMerchantBean) rows(a).getItem(0)).distance);
    }
}
