/*
 * A bottom-sheet picker for choosing a topic inside a circle. When a circle id is given, it lists
 * all of that circle's topics. A keyboard search points the same adapter at the circle search
 * endpoint with the typed keyword. After a successful first-page load, the empty-state views are
 * toggled, and if the server reports the keyword as not existing, a "#keyword#" create-topic entry
 * is shown in the header. Picking an entry in the header or the list puts its name in the
 * launching intent as the result and closes the page. Clearing the box brings back the full
 * listing, and dragging the sheet down closes the page.
 */
package net.duohuo.magappx.circle.show;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import me.imid.swipebacklayout.lib.Utils;

import net.duohuo.core.ProxyTool;
import net.duohuo.magapp.R;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.SearchTopicHeadDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The activity is both the load-success callback and the list builder for its own adapter, so
 * every page it loads passes through buildList and then onLoadSuccess.
 */
public class SearchTopicActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack, DataPage.DataBuilder {
    @BindView(R.id.search_clear)
    View searchClear;
    @BindView(net.duohuo.core.R.id.content)
    EditText contentV;
    /**
     * When this is empty, setDataList builds nothing and adapter stays null, so the text and
     * search handlers do nothing.
     */
    @Extra
    String circle_id;
    /**
     * Only the exact value "yes" adds the doDeal flag to the returned intent.
     */
    @Extra(def = "no")
    String isInput;
    @BindView(R.id.coordinator)
    View coordinatorV;
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    private DataPageAdapter adapter;
    @Extra(def = "allTopic")
    String mark;
    @Extra
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window and status-bar strip are made transparent, together with the translucent
        // conversion in onPostCreate, so the previous screen shows behind the sheet.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_search_topic);
        findViewById(R.id.blank_for_statue).setBackgroundColor(Color.parseColor("#00000000"));
        setSwipeBackEnable(false);
        ButterKnife.bind(this);
        ProxyTool.inject(this);
        // The empty-state block is inflated without a parent so it can be added as a list header.
        // Its views stay hidden until a load or a search shows them.
        emptyBox = LayoutInflater.from(this).inflate(R.layout.include_list_empty, null);
        emptyBox.findViewById(R.id.listview_empty).setVisibility(View.GONE);
        imageView = emptyBox.findViewById(R.id.list_empty_image);
        textView = emptyBox.findViewById(R.id.list_empty_text);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        setDataList();
        // Posting with zero delay runs the sheet setup on a later main-loop pass, after onCreate
        // has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutV);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            // The coordinator background turns to the mark colour only once the
                            // sheet is fully expanded.
                            coordinatorV.setBackgroundColor(getResources().getColor(R.color.mark));
                        }
                        // Dragging the sheet down closes the page
                        if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            finish();
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {

                    }
                });
            }
        }, 0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Utils.convertActivityToTranslucent(this);
    }

    private SearchTopicHeadDataView searchTopicHeadDataView;
    private IconName iconName;

    /**
     * The header order matters: the create-topic data view comes first, then the empty-state
     * block, both above the adapter rows.
     */
    private void setDataList() {
        if (!TextUtils.isEmpty(circle_id)) {
            iconName = new IconName();
            listView.setBackgroundResource(R.color.white);
            searchTopicHeadDataView = new SearchTopicHeadDataView(this);
            listView.addHeaderView(searchTopicHeadDataView.getRootView());
            listView.addHeaderView(emptyBox);
            searchTopicHeadDataView.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object bean, int position) {
                    toShowPost(bean);
                }
            });
            // The adapter first loads all topics of the circle, rendered with the "icon_name_line"
            // item type.
            adapter = new DataPageAdapter(this, API.Show.topicAll, "icon_name_line");
            adapter.param("circle_id", circle_id);
            adapter.loadingView(loginIcon);
            adapter.setOnItemClickListener(new BeanAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Object bean, int position) {
                    toShowPost(bean);
                }
            });
            adapter.next();
            adapter.setDataBuilder(this);
            adapter.addOnLoadSuccessCallBack(this);
            listView.setAdapter(adapter);
            contentV.requestFocus();
            contentV.setFocusable(true);
            contentV.setFocusableInTouchMode(true);
            // Returning false means the editor action is not consumed, so the keyboard's default
            // handling still runs after a search.
            contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Clearing first keeps the old rows from showing while the search results
                        // load. The empty-state text is switched to the search wording straight
                        // away.
                        adapter.clear();
                        toNet();
                        setEmptyView(true);
                    }
                    return false;
                }
            });

        }
    }


    /**
     * Any bean that is not an IconName closes the page without setting a result.
     */
    public void toShowPost(Object bean) {
        if (bean instanceof IconName) {
            getIntent().putExtra("name", ((IconName) bean).getName());
            if ("yes".equals(isInput)) {
                getIntent().putExtra("doDeal", true);
            }
            setResult(RESULT_OK, getIntent());
        }
        finish();
    }

    View emptyBox;
    private TextView textView;
    private ImageView imageView;

    /**
     * The views may be missing if the empty box was never set up. For example, searching "abc"
     * shows the no-search-results image and a message quoting “abc”. With no search, it shows the
     * no-content image and the default text.
     */
    private void setEmptyView(boolean isSearch) {
        if (imageView == null || textView == null) {
            return;
        }
        imageView.setImageResource(isSearch ? R.drawable.exception_no_search_results : R.drawable.exception_no_content);
        textView.setText(isSearch ? "暂时没有与“" + contentV.getText() + "”相关的搜索结果" : "暂无更多话题");
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadSuccess(Task task, int pageIndex) {
        // Only the first page decides the empty state and the create-topic entry, so loading later
        // pages leaves them alone.
        if (task.getResult().success() && pageIndex == 1) {
            JSONObject json = task.getResult().json();
            if (json == null) {
                return;
            }
            if (emptyBox != null && imageView != null && textView != null) {
                // The empty block, image and text are visible exactly when the first page holds
                // zero items. For example, a size of 0 makes all three visible, and a size of 3
                // hides them.
                emptyBox.findViewById(R.id.listview_empty).setVisibility(task.getResult().getList().size() > 0 ? View.GONE : View.VISIBLE);
                imageView.setVisibility(task.getResult().getList().size() > 0 ? View.GONE : View.VISIBLE);
                textView.setVisibility(task.getResult().getList().size() > 0 ? View.GONE : View.VISIBLE);
            }

            // The header is cleared before each check, so a stale create entry from the previous
            // keyword never lingers.
            searchTopicHeadDataView.setData(null);
            if (json.containsKey("is_exist")) {
                // If the response has no is_exist key, the value from the last response is kept.
                isExist = "true".equals(json.getString("is_exist"));
            }
            if(isExist) {
                return;
            }
            // An empty box never offers a create entry, even when the server says the topic does
            // not exist.
            if(TextUtils.isEmpty(contentV.getText().toString())) {
                return;
            }
            // Offer to create the searched topic when it does not exist yet
            iconName.setName("#" + contentV.getText().toString()+ "#");
            // The entry is flagged as a create request. Choosing it still goes through toShowPost,
            // which returns the "#…#" name.
            iconName.setCreateTopic(true);
            searchTopicHeadDataView.setData(iconName);
        }
    }

    @OnTextChanged(net.duohuo.core.R.id.content)
    public void onTextChanged() {
        searchClear.setVisibility(TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE);
        // An empty box switches back to the default topic listing and its empty-state text; without
        // a circle there is no listing.
        if(adapter != null && TextUtils.isEmpty(contentV.getText().toString())){
            adapter.setUrl(API.Show.topicAll);
            adapter.hideProgress();
            adapter.setDataBuilder(this);
            adapter.refresh();
            setEmptyView(false);
        }
    }

    /**
     * This starts as true, so no create entry appears until a response reports is_exist as
     * something other than "true".
     */
    boolean isExist = true;

    /**
     * The same adapter is pointed at the search endpoint. The circle id and current keyword are
     * sent as parameters, and refresh reloads from page one.
     */
    private void toNet() {
        adapter.setUrl(API.Show.circleSearch);
        adapter.param("circle_id", circle_id);
        adapter.param("keyword", contentV.getText().toString());
        adapter.setDataBuilder(this);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.refresh();
    }

    @Override
    public List buildList(Result result, int pageIndex) {
        // Each result row is parsed into an IconName and tagged with the "search_topic_link" link.
        // An empty result gives an empty list.
        List<IconName> iconNames = JSON.parseArray(result.getList().toJSONString(), IconName.class);
        if (iconNames != null && iconNames.size() > 0) {
            for (int i = 0; i < iconNames.size(); i++) {
                iconNames.get(i).setLink("search_topic_link");
            }
        }
        return iconNames;
    }

    @OnClick(R.id.search_clear)
    public void onClear(View view) {
        // The input field is the second child of the clear button's parent
        EditText editText = (EditText) ((ViewGroup) view.getParent()).getChildAt(1);
        editText.setText("");
    }

    /**
     * This runs when the back button is tapped and on every close path.
     * overridePendingTransition(0, 0) turns off the exit animation.
     */
    @OnClick(R.id.navi_back)
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
