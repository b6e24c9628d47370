package net.duohuo.magappx.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoveCollectionActivityTest extends StubServerTest {

    static List<View> cells(ViewGroup list) {
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.mark) != null) cells.add(list.getChildAt(i));
        }
        return cells;
    }

    @Test
    public void removeSelectedWorks() {
        Ioc.get(UserPreference.class).save("1", "token1");
        RemoveCollectionActivity a = Robolectric.buildActivity(RemoveCollectionActivity.class,
                new Intent().putExtra("collect_id", "1")).setup().get();
        waitFor(() -> cells(a.mRecyclerView).size() == 3);

        Dialog shown = ShadowDialog.getLatestDialog();
        a.removeV.performClick();
        waitFor(() -> true);
        assertEquals("请选择内容", ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowDialog.getLatestDialog());

        cells(a.mRecyclerView).get(0).performClick();
        cells(a.mRecyclerView).get(1).performClick();
        waitFor(() -> cells(a.mRecyclerView).get(1).findViewById(R.id.mark).getVisibility() == View.VISIBLE);
        a.removeV.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        int left = 0;
        for (Object o : server.table("collect_contents")) {
            if ("1".equals(((com.alibaba.fastjson.JSONObject) o).getString("collect_id"))) left++;
        }
        assertEquals(1, left);
    }
}
