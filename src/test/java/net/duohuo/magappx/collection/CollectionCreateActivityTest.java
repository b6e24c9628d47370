/*
 * Checks the collection create and edit screen against the stub server. Each step logs in, types a
 * title, taps save and then reads the activity result or the server's "collections" table. Create,
 * edit and the refused blank title run in order in one test, so the table's row count carries from
 * one step to the next.
 */
package net.duohuo.magappx.collection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionCreateActivityTest extends StubServerTest {

    /**
     * Stores user "1" before the activity is built, so the screen starts logged in, then sets the
     * title field and taps save. The activity is returned still running so that callers can wait
     * on it or check that it stays open.
     */
    CollectionCreateActivity save(Intent intent, String title) {
        Ioc.get(UserPreference.class).save("1", "token1");
        CollectionCreateActivity a = Robolectric.buildActivity(CollectionCreateActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.title)).setText(title);
        a.findViewById(R.id.save).performClick();
        return a;
    }

    @Test
    public void createEditAndRefuseAnEmptyTitle() {
        CollectionCreateActivity a = save(new Intent(), "湖边晨跑");
        // The screen finishes only after the server answers, so the result is read only after this
        // wait.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The new row gets id "4" and sits at index 3, which means the seeded table holds three
        // collections before this step.
        assertEquals("4", ((CollectionCreateBean) shadowOf(a).getResultIntent().getSerializableExtra("bean")).id);
        assertEquals("湖边晨跑", server.table("collections").getJSONObject(3).getString("name"));

        // An intent that carries "id" and "name" opens the screen in edit mode. Saving then
        // rewrites row index 1, the collection with id "2", instead of adding a row.
        CollectionCreateActivity edit = save(new Intent().putExtra("id", "2").putExtra("name", "老街小吃"), "老街美食");
        waitFor(edit::isFinishing);
        assertEquals("老街美食", server.table("collections").getJSONObject(1).getString("name"));

        // A title of one space counts as empty, so the screen stays open and shows the toast.
        assertFalse(save(new Intent(), " ").isFinishing());
        assertEquals("请输入合集名称", ShadowToast.getTextOfLatestToast());
        // Four rows are the three seeded ones plus the one created above; the edit and the refused
        // save added none.
        assertEquals(4, server.table("collections").size());
    }
}
