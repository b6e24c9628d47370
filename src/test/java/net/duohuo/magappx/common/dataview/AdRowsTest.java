/*
 * Tests the ad rows that DataPageAdapter draws for ad items. setUp waits until ConfigService holds
 * the cloud ad slot ids, then routes a test URL to the "test_ads" table. feed adds one item per
 * cloud ad type to that table and loads a single page through an adapter whose key picks the row
 * type: "adnet_custom" or "adnet". The tests check the rows shown, the close buttons, ads that
 * arrive after a row was reused, types with no slot, and the download button labels.
 */
package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.qq.e.ads.nativ.AppAdData;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.common.dataview.model.AdNetCustomModel;
import net.duohuo.magappx.common.dataview.model.AdNetModel;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.stubserver.StubServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRowsTest extends StubServerTest {

    private FragmentActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        list = new ListView(activity);
        activity.setContentView(list);
        // as at the app's start: the slot ids are in before the lists ask
        ConfigService config = Ioc.get(ConfigService.class);
        // The slot id for info_ad_pic_text is used as the sign that the config has loaded, so no
        // row asks for an ad before its slot id is known.
        waitFor(() -> !config.loadCloudAdIdByType("info_ad_pic_text").isEmpty());
        // The route serves "test_ads" as pages through StubServer.page, so the adapter pages
        // through it like a real list.
        server.route("/mag/test/ads", r -> StubServer.page(r, server.table("test_ads"), null));
    }

    /** A one-page feed of ad items of the given cloud ad types, shown with the rows of the key. */
    private DataPageAdapter feed(String key, String... cloudAdTypes) {
        // Items are added to the shared table, so a second feed in the same test needs the table
        // cleared first, or it would also return the earlier items.
        for (String type : cloudAdTypes) {
            JSONObject item = new JSONObject();
            item.put("cloud_ad_type", type);
            server.table("test_ads").add(item);
        }
        DataPageAdapter adapter = new DataPageAdapter(activity, "https://app.community.example/mag/test/ads", key);
        // singlePage means next() loads only the first page. The wait below then ends once the
        // count equals the number of types.
        adapter.hideProgress();
        adapter.singlePage();
        list.setAdapter(adapter);
        adapter.next();
        waitFor(() -> adapter.getCount() == cloudAdTypes.length);
        return adapter;
    }

    @Test
    public void customRowShowsTheAdOfItsSlotAndItsCloseRemovesIt() {
        DataPageAdapter adapter = feed("adnet_custom", "info_ad_pic_text", "info_ad_wide_pic");
        View row = adapter.getView(0, null, list);
        View container = row.findViewById(R.id.native_ad_container);
        // The ad loads after the row is built, so the container is checked only after it has
        // become visible.
        waitFor(() -> container.getVisibility() == View.VISIBLE);
        assertEquals("广告位 7020001", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        assertEquals("点击查看详情", ((Button) row.findViewById(R.id.btn_download)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ad_info_container).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_poster).getVisibility());

        // the wide picture style: no info block, the second title and close instead
        View wide = adapter.getView(1, null, list);
        waitFor(() -> wide.findViewById(R.id.native_ad_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wide.findViewById(R.id.ad_info_container).getVisibility());
        assertEquals("广告位 7020002", ((TextView) wide.findViewById(R.id.text_title2)).getText().toString());

        wide.findViewById(R.id.btn_close2).performClick();
        // Each close removes its own item from the adapter, so the count goes from 2 to 1 to 0.
        assertEquals(1, adapter.getCount());
        row.findViewById(R.id.btn_close).performClick();
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void templateRowShowsTheRenderedAd() {
        DataPageAdapter adapter = feed("adnet", "info_ad_express");
        View row = adapter.getView(0, null, list);
        android.widget.FrameLayout container = row.findViewById(R.id.container);
        waitFor(() -> container.getVisibility() == View.VISIBLE);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void anAdAnsweredAfterItsRowMovedOnGoesToTheItemThatAskedForIt() {
        // The list is taken off the screen, so the only rows are the ones the test builds by hand.
        activity.setContentView(new View(activity)); // the list lays out no rows of its own
        DataPageAdapter custom = feed("adnet_custom", "info_ad_pic_text", "info_ad_wide_pic");
        // Item 0's row is passed back in as the convertView for item 1. An ad that arrives after
        // that must still go to item 0's model, and not to the item the row now shows.
        custom.getView(1, custom.getView(0, null, list), list); // item 0 asks, then its row shows item 1
        waitFor(() -> true);
        assertEquals("广告位 7020001", ((AdNetCustomModel) custom.getItem(0)).getNativeUnifiedADData().getTitle());
        assertEquals("广告位 7020002", ((AdNetCustomModel) custom.getItem(1)).getNativeUnifiedADData().getTitle());

        server.table("test_ads").clear();
        // Both template items must also keep their own express ad data after the row is reused.
        DataPageAdapter template = feed("adnet", "info_ad_express", "info_ad_express");
        template.getView(1, template.getView(0, null, list), list);
        waitFor(() -> true);
        assertNotNull(((AdNetModel) template.getItem(0)).getNativeExpressADData2());
        assertNotNull(((AdNetModel) template.getItem(1)).getNativeExpressADData2());
    }

    @Test
    public void rowsWithoutASlotIdStayHidden() {
        // A type with no slot id in the config leaves both row kinds hidden.
        View custom = feed("adnet_custom", "no_such_type").getView(0, null, list);
        server.table("test_ads").clear();
        View template = feed("adnet", "no_such_type").getView(0, null, list);
        waitFor(() -> true);
        assertEquals(View.GONE, custom.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, template.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void downloadButtonLabelFollowsTheAppStatus() {
        Button button = new Button(activity);
        // Each status is paired by index with its expected label. Status 4 shows the progress
        // value, 37, as a percent, and statuses 0 and 32 give the same label.
        int[] statuses = {0, 1, 4, 8, 16, 32, 64};
        String[] labels = {"点击下载", "点击启动", "37%", "点击安装", "下载失败，重新下载", "点击下载", "点击查看详情"};
        for (int i = 0; i < statuses.length; i++) {
            AdnetCustomDataView.updateAdAction(button, new AppAdData(statuses[i], 37));
            assertEquals(labels[i], button.getText().toString());
        }
    }
}
