/*
 * Tests the screen that removes works from a collection. The screen is opened for collection 1 as
 * its owner, with the first page loaded. One test selects cells and confirms the removal, then
 * counts what is left in the server's "collect_contents" table. The other fakes a pull-down touch
 * gesture and expects a reload that picks up a row added on the server.
 */
package net.duohuo.magappx.collection;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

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

@RunWith(RobolectricTestRunner.class)
public class RemoveCollectionActivityTest extends StubServerTest {

    /** The n-th grid cell (the first child is the refresh header). */
    static View cell(RemoveCollectionActivity a, int n) {
        // Cells are counted back from the end, so leading children such as the refresh header do
        // not shift them. With four children, n = 0 gives index 4 - 3 + 0 = 1.
        return a.mRecyclerView.getChildAt(a.mRecyclerView.getChildCount() - 3 + n);
    }

    /** The remove screen of collection 1 (three works), logged in as its owner, with its first page in. */
    static RemoveCollectionActivity open() {
        Ioc.get(UserPreference.class).save("1", "token1");
        RemoveCollectionActivity a = Robolectric.buildActivity(RemoveCollectionActivity.class,
                new Intent().putExtra("collect_id", "1")).setup().get();
        waitFor(() -> a.recycleAdapter.getItemCount() == 3);
        return a;
    }

    @Test
    public void removeSelectedWorks() {
        RemoveCollectionActivity a = open();
        // The cell is bound once its mark view exists, so clicks after this point reach a bound
        // cell.
        waitFor(() -> cell(a, 0).findViewById(R.id.mark) != null);

        // The latest dialog is kept so the check below can show that pressing remove with nothing
        // selected opened no new dialog and only gave a toast.
        Dialog shown = ShadowDialog.getLatestDialog();
        a.removeV.performClick();
        waitFor(() -> true);
        assertEquals("请选择内容", ShadowToast.getTextOfLatestToast());
        assertSame(shown, ShadowDialog.getLatestDialog());

        cell(a, 0).performClick();
        cell(a, 1).performClick();
        // The wait goes on until the second cell's mark is visible, which shows both selections
        // have been applied before remove is pressed.
        waitFor(() -> cell(a, 1).findViewById(R.id.mark).getVisibility() == View.VISIBLE);
        a.removeV.performClick();
        // Confirming the alert sends the removal, and the screen finishes when the server answers.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(a::isFinishing);
        int left = 0;
        for (Object o : server.table("collect_contents")) if ("1".equals(((JSONObject) o).getString("collect_id"))) left++;
        // Collection 1 held three works and two were selected, so one row with collect_id "1"
        // should remain.
        assertEquals(1, left);
    }

    /** A pull down at the top (its pull header at rest has no height) reloads the list. */
    @Test
    public void pullAtTheTopReloads() {
        RemoveCollectionActivity a = open();
        // The row is cloned so that fluentPut changes the copy and leaves the original row alone.
        // The copy is given the new id "199", so a reload returns four items.
        JSONObject added = (JSONObject) server.table("collect_contents").getJSONObject(0).clone();
        server.table("collect_contents").add(added.fluentPut("id", "199"));
        long t = SystemClock.uptimeMillis();
        a.mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The gesture moves from y 100 to 500 in eight steps of 50 pixels, a 400-pixel drag
        // downward that starts with the list at the top.
        for (int y = 150; y <= 500; y += 50) a.mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        a.mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
        waitFor(() -> a.recycleAdapter.getItemCount() == 4);
    }
}
