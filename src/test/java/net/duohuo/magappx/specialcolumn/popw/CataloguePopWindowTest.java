/*
 * Shows a CataloguePopWindow of three lessons, with index 1 current, in a plain activity without
 * the stub server. After 300 ms of looper time the slide-in has finished (translationY 0). The
 * current row must be numbered, selected and marked, and a tap must report its position. Cancel
 * slides the window out, and it stays showing until that animation ends.
 */
package net.duohuo.magappx.specialcolumn.popw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.specialcolumn.bean.CatalogueItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CataloguePopWindowTest {

    @Test
    public void marksTheCurrentLessonReportsTapsAndSlidesInAndOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CatalogueItem> items = new ArrayList<>();
        for (String title : new String[]{"开篇", "第一课", "第二课"}) {
            CatalogueItem item = new CatalogueItem();
            item.title = title;
            items.add(item);
        }
        // Index 1 (第一课) is current, since positions are zero-based.
        CataloguePopWindow pop = new CataloguePopWindow(activity, items, 1);
        List<Integer> taps = new ArrayList<>();
        // The listener receives the tapped position, collected into taps.
        pop.setOnCatalogueItemClickListener(taps::add);
        pop.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(pop.isShowing());
        assertEquals(0f, pop.getContentView().findViewById(R.id.layout).getTranslationY(), 0.01f);
        // The count shows the item total: 3 items give （共3课）.
        assertEquals("（共3课）", pop.countV.getText().toString());

        View current = pop.listViewV.getChildAt(1);
        // Titles are numbered from 1, so position 1 shows "2. 第一课".
        assertEquals("2. 第一课", ((TextView) current.findViewById(R.id.title)).getText().toString());
        assertTrue(current.findViewById(R.id.title).isSelected());
        assertEquals(View.VISIBLE, current.findViewById(R.id.current).getVisibility());
        assertEquals(View.GONE, pop.listViewV.getChildAt(2).findViewById(R.id.current).getVisibility());

        pop.listViewV.getChildAt(2).performClick();
        // Tapping position 2 reports 2.
        assertEquals(List.of(2), taps);

        pop.getContentView().findViewById(R.id.cancel).performClick();
        // Still showing right after cancel, because dismissal waits for the slide-out to finish
        // within the next 300 ms.
        assertTrue(pop.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(pop.isShowing());
    }
}
