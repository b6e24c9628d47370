/*
 * Drives the topic picker, the topic list screen and tab, and the topic poster, using intents
 * built directly and the stub server's topics. picker opens the picker for circle 1 and waits for
 * its five starting rows. search types into the box and fires the keyboard's search action, then
 * waits for a row count. offer reads the list's header row to tell whether an offer to create a
 * new topic is visible. The poster is filled from a JSON extra alone, so it needs no server data.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The topic picker, the topic list screen and tab, and the topic poster. */
@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest extends StubServerTest {

    static ListAdapter rows(android.widget.ListView listView) {
        // Unwraps the header adapter, so counts and row positions leave out the header row.
        return ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
    }

    static SearchTopicActivity picker(String isInput) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTopicActivity.class)
                .putExtra("circle_id", "1").putExtra("isInput", isInput);
        SearchTopicActivity picker = Robolectric.buildActivity(SearchTopicActivity.class, intent).setup().get();
        // Circle 1 lists five topics before anything is typed.
        waitFor(() -> rows(picker.listView).getCount() == 5);
        return picker;
    }

    static void search(SearchTopicActivity picker, String text, int rows) {
        picker.contentV.setText(text);
        // Sends the same editor action the keyboard's search key would, which starts the search.
        picker.contentV.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(picker.listView).getCount() == rows);
    }

    /** The picker's head row: the create-topic offer, or null when hidden. */
    static String offer(SearchTopicActivity picker) {
        // Position 0 of the wrapping adapter is the header row; whether the name's parent is
        // visible decides if an offer is shown.
        View head = ((HeaderViewListAdapter) picker.listView.getAdapter()).getView(0, null, picker.listView);
        TextView name = head.findViewById(R.id.name);
        return ((View) name.getParent()).getVisibility() == View.VISIBLE ? name.getText().toString() : null;
    }

    @Test
    public void pickerOffersANewTopicAndReturnsThePick() {
        SearchTopicActivity picker = picker("yes");
        // One topic matches the text, but none has that exact name, so the text is offered as a
        // new topic wrapped in # marks.
        search(picker, "旅", 1);
        assertEquals("#旅#", offer(picker));
        ((ViewGroup) ((HeaderViewListAdapter) picker.listView.getAdapter()).getView(0, null, picker.listView)).getChildAt(0).performClick(); // the head in its box
        // Picking the offer finishes with RESULT_OK, the name, and doDeal set to true.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("#旅#", shadowOf(picker).getResultIntent().getStringExtra("name"));
        assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra("doDeal", false));
    }

    @Test
    public void pickerOffersNothingForAnExistingTopicOrAnEmptyBox() {
        SearchTopicActivity picker = picker("no");
        // The text is an existing topic's full name, so no new topic is offered.
        search(picker, "旅行", 1);
        assertNull(offer(picker));
        // Clearing the box brings back the five starting rows and hides the offer.
        picker.searchClear.performClick();
        waitFor(() -> rows(picker.listView).getCount() == 5);
        assertNull(offer(picker));
        // Leaving by the back button finishes with RESULT_CANCELED.
        picker.findViewById(R.id.navi_back).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());

        // without a circle there is no listing: typing and clearing the box leaves the screen up
        SearchTopicActivity bare = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        bare.contentV.setText("旅");
        bare.contentV.setText("");
        // The clear button hides again once the box is empty.
        assertEquals(View.GONE, bare.searchClear.getVisibility());
    }

    static TopicListNewActivity topicList(String type, String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicListNewActivity.class)
                .putExtra("type", type).putExtra("userId", userId);
        return Robolectric.buildActivity(TopicListNewActivity.class, intent).setup().get();
    }

    static String title(TopicListNewActivity list, int row) {
        TextView title = rows(list.listView).getView(row, null, list.listView).findViewById(R.id.title);
        return title.getText().toString();
    }

    @Test
    public void topicListOfTypeOneShowsFollowedThenCreatedTopicsAndOtherTypesAll() {
        Ioc.get(UserPreference.class).save("1", "token");
        // Logged in as user 1, the list shows the topics of user 2, the userId passed in the
        // intent.
        TopicListNewActivity other = topicList("1", "2");
        // blank, title, user 2's 2 followed topics, blank, title, the 2 user 2 created
        waitFor(() -> rows(other.listView).getCount() == 8);
        // Rows 1 and 5 are the section titles that open the followed and the created groups.
        assertEquals("I TA关注的", title(other, 1));
        assertEquals("I TA创建的", title(other, 5));

        // Type 2 lists all seven topics, with no sections.
        TopicListNewActivity all = topicList("2", "");
        waitFor(() -> rows(all.listView).getCount() == 7);
    }

    @Test
    public void topicTabAsksToLogInWhenLoggedOut() {
        // The topic tab is hosted the same way the show tabs are, and with no login it shows the
        // login hint and no rows.
        TopicListNewFragment tab = ShowTabsTest.host(new TopicListNewFragment(), "type", "1");
        waitFor(() -> tab.emptyView.getVisibility() == View.VISIBLE);
        TextView text = tab.emptyView.findViewById(R.id.list_empty_text);
        assertEquals("您还没有登录哦~", text.getText().toString());
        assertEquals(0, rows(tab.listView).getCount());
    }

    /**
     * The poster has three background images, topic number 3, a play marker from is_video 1, a
     * heat text and a link for the QR code.
     */
    static final String POSTER = "{\"user_name\":\"小林\",\"poster_des\":\"一起来\",\"topic_number\":3,\"is_video\":1,"
            + "\"qrcode_url\":\"magapp://topic?id=1\",\"hot_rank\":{\"hot_show\":\"热度 12\"},"
            + "\"topic_assistance_business_post_arr\":[{\"url\":\"http://img.example/a.jpg\"},{\"url\":\"http://img.example/b.jpg\"},{\"url\":\"http://img.example/c.jpg\"}]}";

    @Test
    public void posterFillsFromItsExtraAndCyclesBackgrounds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicAssitancePosterActivity.class).putExtra("topicAssist", POSTER);
        TopicAssitancePosterActivity poster = Robolectric.buildActivity(TopicAssitancePosterActivity.class, intent).setup().get();
        assertEquals("小林", poster.nameV.getText().toString());
        // topic_number is shown with a suffix: 3 becomes 3号.
        assertEquals("3号", poster.indexV.getText().toString());
        assertEquals("热度 12", poster.hotV.getText().toString());
        assertEquals(View.VISIBLE, poster.playV.getVisibility());
        // The QR code is drawn from qrcode_url, so the image view has a drawable.
        assertTrue(poster.qrcodeV.getDrawable() != null);
        // Starting from 0, each press moves to the next of the three backgrounds and wraps after
        // the last: 1, 2, 0, 1.
        int[] seen = new int[4];
        for (int i = 0; i < 4; i++) {
            poster.findViewById(R.id.change).performClick();
            waitFor(() -> true); // lets the debounced click listener take the next click
            seen[i] = poster.currentPic;
        }
        assertEquals(List.of(1, 2, 0, 1), List.of(seen[0], seen[1], seen[2], seen[3]));
        // The back icon finishes the poster screen.
        poster.findViewById(R.id.icon_navi_back).performClick();
        assertTrue(poster.isFinishing());
    }
}
