/*
 * Drives UserForumContentActivity's two lists against the stub server. The posts tab
 * (forum_layout) lists userContents and the replies tab (show_layout) lists userReplies, and the
 * tab colours and underlines follow the selection. A "threadPost" event fired through the Ioc
 * EventBus reloads the posts at once while the activity is started; while it is stopped, the
 * reload waits until the next start. An empty result shows the head view with that tab's empty
 * text.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserForumContentActivityTest extends StubServerTest {

    static ListAdapter rows(UserForumContentActivity activity) {
        // The list has header views, so its adapter is a HeaderViewListAdapter; the wrapped
        // adapter counts data rows only.
        return ((HeaderViewListAdapter) activity.listview.getAdapter()).getWrappedAdapter();
    }

    static String text(UserForumContentActivity activity, int row, int id) {
        // Builds a fresh row view from the adapter instead of reading a laid-out child, so it
        // works for rows that are off screen too.
        View view = rows(activity).getView(row, null, activity.listview).findViewById(id);
        // A field that is not visible reads as "", which lets a test assert that a row has no
        // voice.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    int color(int res) {
        return RuntimeEnvironment.getApplication().getColor(res);
    }

    @Test
    public void postsThenRepliesAndThreadPostReloadsPostsWhileStarted() {
        new UserPreference(RuntimeEnvironment.getApplication()).save("1", "token1");
        ActivityController<UserForumContentActivity> controller = Robolectric.buildActivity(UserForumContentActivity.class).setup();
        UserForumContentActivity activity = controller.get();
        // The posts tab is shown on open, and user 1 has two posts.
        waitFor(() -> rows(activity).getCount() == 2);
        assertEquals("老街的早点铺", text(activity, 0, R.id.title));
        assertEquals("语音 12″", text(activity, 0, R.id.voice));
        assertEquals("", text(activity, 1, R.id.voice));
        // While rows are present, the empty-state head stays gone.
        assertEquals(View.GONE, activity.listHeadView.getVisibility());

        activity.findViewById(R.id.show_layout).performClick();
        waitFor(() -> rows(activity).getCount() == 1);
        assertEquals("原帖：小区停车难怎么办", text(activity, 0, R.id.title));
        assertEquals(0, activity.listview.getChildAt(0).getHeight() + activity.listview.getChildAt(1).getHeight()); // hidden heads
        // The selected tab's text is grey_dark and its underline visible; the other tab's text is
        // grey_shallow and its underline INVISIBLE, so it keeps its space.
        assertEquals(color(R.color.grey_dark), activity.nearbyTextRight.getCurrentTextColor());
        assertEquals(color(R.color.grey_shallow), activity.nearbyTextLeft.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.listLineRight.getVisibility());
        assertEquals(View.INVISIBLE, activity.listLineLeft.getVisibility());

        // Replies are emptied now so that the final return to the replies tab must show the empty
        // text.
        server.table("userReplies").clear();
        activity.findViewById(R.id.forum_layout).performClick();
        waitFor(() -> rows(activity).getCount() == 2);
        JSONObject post = new JSONObject();
        post.put("id", "14");
        post.put("user_id", "1");
        post.put("type", 1);
        post.put("title", "新帖");
        server.table("userContents").add(post);
        // Fired while the activity is started, the event reloads the posts: the new post heads a
        // list of 3.
        Ioc.get(EventBus.class).fireEvent("threadPost");
        waitFor(() -> rows(activity).getCount() == 3);
        assertEquals("新帖", text(activity, 0, R.id.title));

        // Stopped, the page does not reload; the event kept for it reloads it once started again.
        controller.stop();
        server.table("userContents").clear();
        Ioc.get(EventBus.class).fireEvent("threadPost");
        // Runs the main looper so that any reload the event could cause would already have
        // happened.
        waitFor(() -> true);
        assertEquals(3, rows(activity).getCount());
        controller.start();
        waitFor(() -> activity.listHeadView.getVisibility() == View.VISIBLE);
        // userContents is now empty, so the reload on start shows the head with the posts' empty
        // text.
        assertEquals("暂无发布内容", activity.textView.getText().toString());

        activity.findViewById(R.id.show_layout).performClick();
        waitFor(() -> activity.textView.getText().toString().equals("暂无回复内容") && activity.listHeadView.getVisibility() == View.VISIBLE);
    }
}
