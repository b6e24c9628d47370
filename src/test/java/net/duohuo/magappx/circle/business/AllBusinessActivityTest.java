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
        UrlScheme.toUrl(app, link);
        Intent intent = shadowOf(app).getNextStartedActivity();
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(name), intent).setup().get();
    }

    @After
    public void clearLocation() {
        System.clearProperty("mag.location");
    }

    static ListAdapter rows(AllBusinessActivity a) {
        return ((HeaderViewListAdapter) a.listView.getAdapter()).getWrappedAdapter();
    }

    static String name(AllBusinessActivity a, int position) {
        return ((AllMerchantBean) rows(a).getItem(position)).name;
    }

    /** Picks a dropdown's item by its name and waits for the reloaded first page. */
    static void pick(AllBusinessActivity a, int button, String item, int count) {
        a.findViewById(button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
        waitFor(() -> rows(a).getCount() == count);
    }

    @Test
    public void nearestMerchantsThenNothingMatches() throws Exception {
        System.setProperty("mag.location", "30.2741,120.1551");
        AllBusinessActivity a = open("magapp://allBusiness?circleId=7");
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        waitFor(() -> rows(a).getCount() == 3);
        assertEquals("老街烧烤", name(a, 0));
        assertEquals("0.1km", ((AllMerchantBean) rows(a).getItem(0)).distance);
        assertEquals("离我最近 ▾", ((TextView) a.findViewById(R.id.btn_menu_second)).getText().toString());

        pick(a, R.id.btn_menu_first, "休闲", 0);
        View empty = a.findViewById(R.id.listview_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有符合条件的商家", ((TextView) empty.findViewById(R.id.list_empty_text)).getText().toString());
    }

    @Test
    public void dropdownsReloadWithTheirParams() throws Exception {
        System.setProperty("mag.location", "30.2741,120.1551");
        AllBusinessActivity a = open("magapp://allBusiness?circleId=7");
        waitFor(() -> rows(a).getCount() == 3);
        pick(a, R.id.btn_menu_first, "美食", 2);
        assertEquals("老街烧烤", name(a, 0));
        pick(a, R.id.btn_menu_second, "最热", 2);
        assertEquals("湖畔面馆", name(a, 0));
        pick(a, R.id.btn_menu_first, "全部商家", 3);
        assertEquals("花间美甲", name(a, 2));
        pick(a, R.id.btn_menu_second, "默认排序", 3);
        assertEquals("湖畔面馆", name(a, 0));
        assertEquals("花间美甲", name(a, 2));
    }

    @Test
    public void withoutLocationTheListLoadsWithoutCoordinates() throws Exception {
        AllBusinessActivity a = open("magapp://allBusiness?circleId=7");
        waitFor(() -> rows(a).getCount() == 3);
        assertEquals("湖畔面馆", name(a, 0));
        assertNull(((AllMerchantBean) rows(a).getItem(0)).distance);
    }
}
