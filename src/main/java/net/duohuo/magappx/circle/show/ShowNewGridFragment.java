/*
 * Shows a paged feed for one tab, either as a two-column staggered grid of short videos or as a
 * vertical list of ShowItem entries. onCreateView reads "style_type" to pick the layout.
 * onActivityCreated then reads "circle_id" and "cat_id", chooses the endpoint, request parameters
 * and view holders, and wires the load callbacks. The "totalList" array returned with page 1 is
 * kept and used to build the "content_id" parameter for every later page. An empty-state view
 * added as a list header is shown or hidden according to the result of page 1.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsViewHolder;
import net.duohuo.magappx.circle.show.dataview.ShowJigsawViewHolder;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class ShowNewGridFragment extends TabFragment {

    /**
     * Page size used to detect the end of the feed: a page with 7 items marks no more, while a
     * full page of 10 leaves loading enabled.
     */
    private static final int REQUEST_COUNT = 10;
    MagScollerRecyclerView mRecyclerView = null;
    ImageView listEmptyImage;
    TextView listEmptyText;
    View listEmptyView;
    /**
     * Assigned whenever page 1 loads, even when the result is not a success, and read for every
     * later page request.
     */
    private JSONArray totalArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The style is read here, before onActivityCreated, because both the inflated layout and
        // the adapter choice depend on it; a missing key gives null, which selects the list
        // layout.
        style = bundle.getString("style_type");
        if ("grid".equals(style)) {
            return inflater.inflate(R.layout.mag_test_fragment, null);
        } else {
            return inflater.inflate(R.layout.mag_recycler_view, null);
        }
    }
    DataPageRecycleAdapter recycleAdapter;
    String style = "";
    String catId = "";
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = getView().findViewById(R.id.list);
        listEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_empty, null);
        // The refresh header is removed and pull refresh is switched off further down, so reloads
        // only come from refresh().
        mRecyclerView.removeView(mRecyclerView.getRefreshHeader().getHeaderView());
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        listEmptyImage = listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = listEmptyView.findViewById(R.id.list_empty_text);
        // The empty view starts hidden until the first page result decides whether it is needed.
        hideListEmptyView();

        Bundle bundle = getArguments();
        String circleId = bundle.getString("circle_id");
        catId = bundle.getString("cat_id");
        String url = "";
        // cat_id must be present, since a switch on a null String throws NullPointerException; ids
        // not listed here, such as "4", leave url without an endpoint.
        switch (catId) {
            case "1":
                url = API.Circle.contentNew;
                break;
            case "2":
                url = API.Show.contentFriend;
                break;
            case "3":
                url = API.Show.contentVideo;
                break;
            case "5":
            case "6":
            case "7":
                url = API.Circle.localCircle;
                break;

        }

        if ("grid".equals(style)) {
            // The grid adapter is built without a model class, and every row is a
            // ShortVideoViewHolder whatever the viewType.
            recycleAdapter = new DataPageRecycleAdapter(getActivity(),  url) {
                @Override
                public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new ShortVideoViewHolder(ShowNewGridFragment.this.getActivity());
                }
            };

        } else {
            recycleAdapter = new DataPageRecycleAdapter(getActivity(),  url, ShowItem.class) {
                @Override
                public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // "pintu" gets the jigsaw holder; "normal" and every other style get the
                    // friends holder.
                    if ("normal".equals(style)) {
                        return new ShowFriendsViewHolder(ShowNewGridFragment.this.getActivity(), ShowNewGridFragment.this);
                    } else if ("pintu".equals(style)) {
                        return new ShowJigsawViewHolder(ShowNewGridFragment.this.getActivity(), ShowNewGridFragment.this);
                    }else {
                        return new ShowFriendsViewHolder(ShowNewGridFragment.this.getActivity(), ShowNewGridFragment.this);
                    }
                }
            };
        }

        // Circle-scoped categories send circle_id, the local categories 5 to 7 send their own id
        // as cat_type_id, and the friends category 2 sends neither.
        if ("1".equals(catId) || "3".equals(catId)) {
            recycleAdapter.param("circle_id", circleId);
        } else if ("5".equals(catId) || "6".equals(catId) || "7".equals(catId)) {
            recycleAdapter.param("cat_type_id", catId);
        }
        
        // Added as a header so the empty hint scrolls inside the list instead of replacing it.
        recycleAdapter.getLRecyclerViewAdapter().addHeaderView(listEmptyView);
        recycleAdapter.set("isShowLine", "true");
        recycleAdapter.cache();
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {

            @Override
            public void onLoadSuccess(Task task, int page) {
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if (task.getResult().getList().size() < REQUEST_COUNT) {//设置底部没有更多了
                    mRecyclerView.setNoMore(true);
                }
                if (page== 1) {
                    totalArray = (JSONArray) task.getResult().get("totalList");
                }
                // The empty view is only updated for page 1; a failed page-1 load shows the same
                // hint as an empty result, while a failed later page leaves the view as it is.
                if (task.getResult().success()) {
                    if (page == 1) {
                        if (task.getResult().getList().size() > 0) { //取到数据
                            hideListEmptyView();
                        } else {
                            setEmptyViewText();
                        }
                    }
                } else if (page == 1) {
                    setEmptyViewText();
                }
            }
        });
        recycleAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // Page 1 uses only the base parameters; from page 2 on, content_id is derived from
                // the page number and the stored totalArray.
                if (page > 1) {
                    recycleAdapter.param("content_id", FilterUtil.filterVideoIds(page, totalArray));
                }
            }
        });
        mRecyclerView.setPullRefreshEnabled(false);


        if ("grid".equals(style)) {
            // Two columns; GAP_HANDLING_NONE stops the layout manager from moving items between
            // spans to fill gaps.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Chooses the hint by category; for the friends category it also depends on login state, and
     * an unlisted catId leaves the empty view unchanged.
     */
    public void setEmptyViewText() {
        switch (catId) {
            case "1":
                setListEmptyView("还没有动态内容哦~");
                break;
            case "2":
               setListEmptyView(UserApi.checkLogin() ? "您还没有好友哦~" : "您还没有登录哦~");
                break;
            case "3":
            case "5":
            case "6":
            case "7":
                setListEmptyView("暂无内容");
                break;
        }
    }

    private void setListEmptyView(String emptyHint) {
        listEmptyView.setVisibility(View.VISIBLE);
        listEmptyImage.setVisibility(View.VISIBLE);
        listEmptyText.setVisibility(View.VISIBLE);
        // Only the friends category uses the no-user image; every other category uses the
        // no-content image.
        listEmptyImage.setImageResource("2".equals(catId) ? R.drawable.exception_no_user : R.drawable.exception_no_content);
        listEmptyText.setText(emptyHint);
        // A grey background is set under the empty state; hideListEmptyView sets it back to white.
        mRecyclerView.setBackgroundResource(R.color.grey_bg);
    }

    private void hideListEmptyView() {
        listEmptyView.setVisibility(View.GONE);
        listEmptyImage.setVisibility(View.GONE);
        listEmptyText.setVisibility(View.GONE);
        if ("grid".equals(style)) {
            mRecyclerView.setBackgroundResource(R.color.white);
        } else {
            mRecyclerView.setBackgroundResource(R.color.white);
        }

    }


    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return recycleAdapter;
    }

    @Override
    public void refresh() {
        // The null check covers calls made before onActivityCreated. When the list is not at the
        // top, the call only scrolls up, so a second call is needed to reload.
        if (mRecyclerView != null) {
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
