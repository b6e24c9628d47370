/*
 * Shows a user's forum content in one list with two tabs: posts paged from
 * API.User.userContentList and replies paged from API.User.replyList, both requested with type 1.
 * onCreate adds two list headers, a data-view header and a hidden empty-state header. It then
 * builds both adapters but loads the first page of posts only; the reply adapter first loads when
 * its tab is picked. Picking a tab swaps the list's adapter, updates the header and refreshes.
 * Each adapter's page-1 callback shows or hides the shared empty-state header, and while the
 * activity is started a threadPost event refreshes the post list.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.ReplyDataView;
import net.duohuo.magappx.main.user.dataview.UserPostHeadDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;
import net.duohuo.magappx.main.user.model.ReplyModel;

public class UserForumContentActivity extends MagBaseActivity{
    @BindView(R.id.listview)
    MagListView listview;
    /**
     * Empty-state header. It is shown or hidden together with its image and text, and both
     * adapters drive it.
     */
    View listHeadView;
    ImageView imageView;
    TextView textView;
    /**
     * Its data is "forum" on the post tab and null on the reply tab.
     */
    UserPostHeadDataView userPostDataView;
    EventBus bus;

    @BindView(R.id.nearby_left)
    TextView nearbyTextLeft;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.nearby_right)
    TextView nearbyTextRight;
    @BindView(R.id.list_line_right)
    View listLineRight;
    private DataPageAdapter replyAdapter;
    private DataPageAdapter postAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_contentlist);
        setTitle("论坛帖子");

        userPostDataView = new UserPostHeadDataView(this);
        // Starts in "forum" mode to match the post tab, which is the one shown first.
        userPostDataView.setData("forum");
        listview.addHeaderView(userPostDataView.getRootView());

        listHeadView = LayoutInflater.from(this).inflate(R.layout.include_list_empty, null);
        listHeadView.setBackgroundResource(R.color.white);
        imageView = listHeadView.findViewById(R.id.list_empty_image);
        textView = listHeadView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        // Hidden at first so no empty state flashes before the first page arrives.
        listHeadView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        // Defaults to the post tab's message; rightAdapter swaps it for the reply message.
        textView.setText("暂无发布内容");
        listview.addHeaderView(listHeadView);


        postAdapter = new DataPageAdapter(this, API.User.userContentList, FriendDynamicBean.class, FriendDynamicDataView.class);
        postAdapter.param("type", 1);
        postAdapter.set("voice", "1");
        postAdapter.cache();
        // Loads the first page at once, so the post tab has data before any tab is clicked.
        postAdapter.next();
        listview.setAdapter(postAdapter);

        postAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 decides the empty state. For example, 10 items on page 1 hide the
                // header, and an empty page 2 later leaves it hidden.
                if (page==1){
                    // A failed load and an empty list are treated alike: either one shows the
                    // empty state.
                    if (task.getResult().success()&&task.getResult().getList().size()>0){
                        listHeadView.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    }else{
                        listHeadView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });



        // Configured but not loaded here; its first load is the refresh in adapterRefresh(false).
        replyAdapter = new DataPageAdapter(this, API.User.replyList,ReplyModel.class, ReplyDataView.class);
        replyAdapter.param("type",1);
        replyAdapter.cache();
        // Same page-1 rule as the post adapter, writing to the same three header views.
        replyAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (page==1){
                    if (task.getResult().success()&&task.getResult().getList().size()>0){
                        listHeadView.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    }else{
                        listHeadView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }


    @OnClick(R.id.forum_layout)
    public void leftAdapter(){
        // Hides the previous tab's empty state so it does not linger while the new tab's page 1
        // loads.
        if (listHeadView != null){
            listHeadView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        // The active tab gets the darker label and a visible underline; the other gets the lighter
        // label and an invisible underline, which keeps its space.
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_dark));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        // Set before refreshing, so the right message is in place if this tab's page 1 comes back
        // empty.
        textView.setText("暂无发布内容");
        adapterRefresh(true);
    }

    @OnClick(R.id.show_layout)
    public void rightAdapter(){
        if (listHeadView != null){
            listHeadView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_shallow));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);
        // Reply counterpart of the post message set in leftAdapter.
        textView.setText("暂无回复内容");
        adapterRefresh(false);
    }

    /**
     * 切换适配器并刷新
     */
    public void adapterRefresh(boolean post) {

        // The header is set first, then the adapter is swapped and refreshed, so the refresh's
        // page-1 callback decides the empty state again for the tab now shown.
        if (post) {
            userPostDataView.setData("forum");
            listview.setAdapter(postAdapter);
            postAdapter.refresh();
        } else {
            userPostDataView.setData(null);
            listview.setAdapter(replyAdapter);
            replyAdapter.refresh();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered in onStart and removed in onStop under the same class-name
        // key, so only a started activity reloads the post list on API.Event.threadPost.
        bus.registerListener(API.Event.threadPost, getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Refreshes the post adapter whether or not the post tab is the one being shown.
                postAdapter.refresh();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uses the same event and key as the registration in onStart.
        bus.unregisterListener(API.Event.threadPost, getClass().getSimpleName());
    }
}
