/*
 * Shows a paged feed for one circle category, chosen by the "cat_id" argument, in a list view with
 * an empty-hint header. onActivityCreated maps the category to an endpoint and request params,
 * builds the adapter, and loads page 1. The page-1 result supplies totalArray, which the page
 * listener turns into a content_id filter for every later page. The empty hint's image and text
 * also depend on the category, and the friends category's text depends on login state.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class ShowNewFragment extends TabFragment{


    @BindView(R.id.listview)
    MagListView listView;

    DataPageAdapter adapter;
    View emptyView;
    private String style;
    String catId="";
    TextView listEmptyText;
    private JSONArray totalArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview, null);
        ButterKnife.bind(this, view);
        // "pintu" selects the jigsaw item template in onActivityCreated; any other value uses
        // "show_item".
        style = getArguments().getString("style_type");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView.isRefreshAble(getArguments().getBoolean("refreshable",true));
        catId = getArguments().getString("cat_id");
        String circle_id = getArguments().getString("circle_id");
        String url="";
        // "cat_id" must be present, because switching on a null String throws
        // NullPointerException. Categories 5, 6 and 7 share one endpoint and are told apart by
        // cat_type_id below; an unknown id leaves url as an empty string.
        switch (catId){
            case "1":
                url=API.Circle.contentNew;
                break;
            case "2":
                url=API.Show.contentFriend;
                break;
            case "3":
                url=API.Show.contentVideo;
                break;
            case "5":
                url=API.Circle.localCircle;
                break;
            case "6":
                url=API.Circle.localCircle;
                break;
            case "7":
                url=API.Circle.localCircle;
                break;
            default:
                break;
        }
        adapter = new DataPageAdapter(getActivity(),url,"pintu".equals(style) ? "pintu":"show_item",this);
        switch (catId) {
            case "1":
            case "3":
                adapter.param("circle_id",circle_id);
                break;
            case "5":
            case "6":
            case "7":
                adapter.param("cat_type_id",catId);
                break;
            default:
                break;
        }
        // Sets circle_id for every category, including 2, 5, 6 and 7, with the same value the
        // switch already gave 1 and 3.
        adapter.param("circle_id", getArguments().getString("circle_id"));
        listView.setAdapter(adapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        emptyView = view.findViewById(R.id.emptylayout);
        ImageView listEmptyImage = emptyView.findViewById(R.id.list_empty_image);
        listEmptyText = emptyView.findViewById(R.id.list_empty_text);
        // Category 2 uses the friends endpoint, so it gets the no-user image; all others get the
        // no-content image.
        if ("2".equals(catId)) {
            listEmptyImage.setImageResource(R.drawable.exception_no_user);
        } else {
            listEmptyImage.setImageResource(R.drawable.exception_no_content);
        }
        emptyView.setVisibility(View.GONE);
        listView.addHeaderView(view);
        adapter.set("isShowLine","true");
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // 判断是否返回成功
                if (task.getResult().success()) {
                    if (page == 1) {
                        // 添加totalList
                        totalArray = (JSONArray) task.getResult().get("totalList");
                    }
                    // A null or empty first page shows the hint, and a failed first page also
                    // shows it below; results for later pages never change it.
                    if (page == 1) {
                        if(task.getResult().getList()==null||task.getResult().getList().size()==0){
                            emptyView.setVisibility(View.VISIBLE);
                            setEmptyViewText();
                        }else{
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (page == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                        setEmptyViewText();
                    }
                }
            }
        });
        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // Page 1 carries no filter. Later pages send content_id built from the totalList
                // saved on page 1, so a successful first load must set totalArray before paging
                // on; after a failed page 1 it keeps its earlier value, which is null on the first
                // load.
                if (page != 1) {
                    // 添加过滤ids
                    String filterVids = FilterUtil.filterVideoIds(page, totalArray);
                    adapter.param("content_id", filterVids);
                }
            }
        });
        adapter.cache();
        adapter.refresh();
    }

    public void setEmptyViewText() {
        String emptyHint = "";
        switch (catId) {
            case "1":
                emptyHint = "还没有动态内容哦~";
                break;
            case "2":
                // The hint for category 2 depends on whether a user is logged in, checked each
                // time the hint is set.
                if (UserApi.checkLogin()) {
                    emptyHint = "您还没有好友哦~";
                } else {
                    emptyHint = "您还没有登录哦~";
                }
                break;
            case "3":
            case "5":
            case "6":
            case "7":
                emptyHint = "暂无内容";
                break;
            // Unknown categories get an empty hint text.
            default:
                break;
        }
        listEmptyText.setText(emptyHint);
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void refresh() {
        super.refresh();
        boolean topScroll;
        // The list counts as at the top only when the first row is visible and its top edge sits
        // at 0; for example, a first row scrolled up by 5 pixels fails the check.
        if (listView.getFirstVisiblePosition() == 0) {
            View view = listView.getChildAt(0);
            if (view != null && view.getTop() == 0) {
                topScroll = true;
            } else {
                topScroll = false;
            }
        } else {
            topScroll = false;
        }
        if (topScroll) {
            listView.autoRefresh();
        } else {
            listView.smoothScrollToPosition(0);
            // After 900 ms, setSelection(0) jumps straight to the first row, so the list ends at
            // the top even if the smooth scroll has not got there. Unlike the top case, no reload
            // happens.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 900);
        }

    }
}
