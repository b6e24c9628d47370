package net.duohuo.magappx.common.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.List;
import net.duohuo.core.adapter.DataPageAdapterTest;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncludeEmptyAdapterTest extends StubServerTest {

    @Test
    public void showsTheEmptyRowOnlyWhenLoadedWithoutRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server.route("/mag/t/empty", req -> StubServer.page(req, server.table("t_empty"), null));
        IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(activity, "https://app.example/mag/t/empty",
                DataPageAdapterTest.Item.class, DataPageAdapterTest.ItemView.class);
        adapter.set(adapter.EMPTY_KEY_HINT, "暂无视频");
        adapter.set(adapter.EMPTY_KEY_PIC, android.R.drawable.ic_delete);
        adapter.set(adapter.BACK_ROUND, "2");
        adapter.hideProgress();
        adapter.next();
        assertEquals(0, adapter.getCount()); // loading
        waitFor(() -> adapter.getCount() == 1);
        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("暂无视频", ((TextView) row.findViewById(R.id.list_empty_text)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.list_empty_image)).getDrawable());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) row.getBackground()).getColor());
        adapter.addAll(List.of(new DataPageAdapterTest.Item()));
        assertEquals(DataPageAdapterTest.ItemView.class, adapter.getView(0, null, null).getTag().getClass());
    }
}
