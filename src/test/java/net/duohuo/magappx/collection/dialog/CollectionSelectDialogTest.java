/*
 * Checks the dialog that picks the collection a new post goes into. The dialog is shown with
 * collection 1 as the current choice. It lists a blank "no collection" row plus the open
 * collections. Its add box starts the create screen for a result. Picking a row writes the choice
 * to the activity's ShowPostViewModel and closes the dialog.
 */
package net.duohuo.magappx.collection.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.circle.show.viewmodel.ShowPostViewModel;
import net.duohuo.magappx.collection.CollectionCreateActivity;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CollectionSelectDialogTest extends StubServerTest {

    @Test
    public void pickACollection() {
        Ioc.get(UserPreference.class).save("1", "token1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CollectionSelectDialog dialog = new CollectionSelectDialog(activity);
        CollectionCreateBean current = new CollectionCreateBean();
        current.id = "1";
        dialog.show(current);
        // Row positions are offset by the header count, since the ListView counts header views in
        // getCount and in positions.
        int head = dialog.listView.getHeaderViewsCount();
        // the blank row, then collection 1 (collection 2 is finished: status 2)
        waitFor(() -> dialog.listView.getCount() - head == 2);
        // Rows are built straight from the adapter with no parent, so their contents can be
        // checked without laying out the list.
        View blank = dialog.listView.getAdapter().getView(head, null, null), first = dialog.listView.getAdapter().getView(head + 1, null, null);
        assertEquals("不添加到合集", ((TextView) blank.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, blank.findViewById(R.id.mark).getVisibility());
        // The current collection, id "1", is the one marked, and the blank row is not marked.
        assertEquals(View.VISIBLE, first.findViewById(R.id.mark).getVisibility());
        // The row height is 52 dp turned into pixels and cut down to an int. At density 2 the
        // expected height is 104 pixels.
        assertEquals((int) (52 * activity.getResources().getDisplayMetrics().density), dialog.listView.getChildAt(head).getHeight());

        dialog.findViewById(R.id.add_collection_box).performClick();
        waitFor(() -> true);
        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CollectionCreateActivity.class.getName(), create.intent.getComponent().getClassName());
        // The create screen is started for a result with the request code from IntentUtils, so
        // that the new collection can come back to the caller.
        assertEquals(IntentUtils.code_collection_create, create.requestCode);

        dialog.listView.performItemClick(first, head + 1, 0);
        // If the dialog already put a ShowPostViewModel in the activity's store, ViewModelProvider
        // returns that instance and never calls the factory, so its null argument goes unused.
        ShowPostViewModel model = new ViewModelProvider(activity, new ShowPostViewModel.FACTORY(null)).get(ShowPostViewModel.class);
        assertEquals("西湖四季", model.getCollectionBean().getValue().collectionTitle);
        assertFalse(dialog.isShowing());
    }
}
