/*
 * Shows the items of one collection either as a list or as a three-column staggered grid, and
 * switches between them as a view model shared with the hosting activity changes. The fragment
 * observes that view model's sort and order-type values: order type 1 shows the list, and other
 * values show the grid. Each mode has its own adapter, built on first use and afterwards
 * re-queried with the current sort. Both adapters fetch the same collection page endpoint with the
 * collection id from the view model. init() runs after the view model is obtained, because the
 * list adapter it builds reads that id.
 */
package net.duohuo.magappx.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.collection.dataview.ContentCollectionGrildViewHolder;
import net.duohuo.magappx.collection.viewmodel.ContentCollectionViewModel;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * 合集详情页
 *
 */



public class ContentCollectionFragment extends TabFragment {

  @BindView(R.id.view_pargent)
  ViewGroup viewPargentV;
  ContentCollectionViewModel viewModel;

  /**
   * Empty-state pieces are built in init() from common_list_empty. The whole inflated view becomes
   * a grid header, and the load callback in initRecycleAdapter toggles their visibility.
   */
  ViewGroup emptyView;
  ImageView listEmptyImage;
  TextView listEmptyText;
  //瀑布流
  @BindView(R.id.list)
  MagScollerRecyclerView list;
  public DataPageRecycleAdapter recycleAdapter;

  //列表
  @BindView(R.id.listview)
  MagListView listView;
  private IncludeEmptyAdapter adapter;
  View listEmptyView;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // Inflated without a parent, so the root's layout params are not resolved against container.
    View view = inflater.inflate(R.layout.fragment_content_collection_list, null);
    // Binds the @BindView fields here, before any later method touches list or listView.
    ButterKnife.bind(this, view);
    ProxyTool.inject(this);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Removes the grid's refresh header and turns off pull-to-refresh in both views, so pulling
    // does not reload either one.
    list.removeView(list.getRefreshHeader().getHeaderView());
    list.setPullRefreshEnabled(false);
    listView.isRefreshAble(false);

    // Scoped to the activity, so this fragment gets the same view model instance as the activity.
    // NewInstanceFactory creates it through its no-argument constructor on first request.
    viewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(ContentCollectionViewModel.class);

    // An orderType of null or 1 means list mode, and any other value means grid mode. A sort
    // change only re-queries the adapter that exists for the current mode. If that adapter has not
    // been built yet, the change is ignored. Both observers go with the fragment's view and first
    // run when it starts, after init() below.
    viewModel.getSort().observe(getViewLifecycleOwner(), s -> {
      if(viewModel.getOrderType().getValue() == null || viewModel.getOrderType().getValue() == 1) {
        //列表
        if (adapter != null) {
          // Example: a sort change to asc while in list mode sets sort=asc and reloads the list
          // with its loading indicator.
          adapter.param("sort",s);
          adapter.refreshWithLoading();
        }
      } else {
        //瀑布流
        //调用相关刷新数据 desc asc
        if (recycleAdapter != null) {
          recycleAdapter.param("sort",s);
          recycleAdapter.showProgress();
          recycleAdapter.refresh();
        }
    }});


    // Switching modes shows one view and hides the other. An existing adapter is refreshed with
    // the sort the label tells. Otherwise a new adapter is built.
    viewModel.getOrderType().observe(getViewLifecycleOwner(), orderType -> {
      // Only the value 1 selects the list; any other number shows the grid.
      if(orderType == 1) {
        listView.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        //调用相关刷新数据 desc asc
        if (adapter != null) {
          // Reuses the existing adapter, so only its sort changes; its id stays as it was set when
          // the adapter was built.
          adapter.param("sort", currentSort());
          adapter.refresh();
        } else {
          initListAdapter();
        }
      } else {
        listView.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        //调用相关刷新数据 desc asc
        if (recycleAdapter != null) {
          recycleAdapter.param("sort", currentSort());
          recycleAdapter.hideProgress();
          recycleAdapter.refresh();
        } else {
          initRecycleAdapter();
        }
      }
    });

    // init() builds the list adapter here. A first delivered order type of 1 then takes the
    // refresh branch and does not build a second adapter.
    init();
  }

  public void init() {
    listEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.common_list_empty, null);
    // Sets a white background on the root of the inflated empty-state layout.
    listEmptyView.getRootView().setBackgroundResource(R.color.white);
    emptyView =  listEmptyView.findViewById(R.id.listview_empty);
    // Invisible still keeps the view's space. It becomes visible only after the first grid page
    // comes back empty or fails.
    emptyView.setVisibility(View.INVISIBLE);
    listEmptyImage =  listEmptyView.findViewById(R.id.list_empty_image);
    listEmptyText =  listEmptyView.findViewById(R.id.list_empty_text);
    listEmptyImage.setImageResource(R.drawable.exception_empty);
    listEmptyText.setText("暂无内容");
    initListAdapter();
  }

  public void initListAdapter(){
    listView.setVisibility(View.VISIBLE);
    list.setVisibility(View.GONE);
    // Each call builds a new adapter that starts with sort desc, whatever the view model's sort
    // holds.
    adapter = new IncludeEmptyAdapter(getActivity(), API.Collection.collectContentPage, "pintu");
    adapter.param("sort","desc");
    adapter.param("id",viewModel.getCollectionId());
    adapter.set("isShowLine", "true");
    adapter.set(IncludeEmptyAdapter.EMPTY_KEY_HINT, "暂无内容");
    adapter.set(IncludeEmptyAdapter.EMPTY_KEY_PIC, R.drawable.exception_empty);

    listView.setAdapter(adapter);
    // Loads the first page with a loading indicator. In list mode the empty hint and picture come
    // from the keys set above.
    adapter.refreshWithLoading();
  }

  /** The sort the label tells: "desc" until one is chosen. */
  private String currentSort() {
    String sort = viewModel.getSort().getValue();
    return sort != null ? sort : "desc";
  }

  private void initRecycleAdapter() {
    listView.setVisibility(View.GONE);
    list.setVisibility(View.VISIBLE);
    // The anonymous subclass returns a ContentCollectionGrildViewHolder for every view type.
    recycleAdapter = new DataPageRecycleAdapter(getActivity(), API.Collection.collectContentPage, ShowItem.class) {
      @Override
      public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentCollectionGrildViewHolder(ContentCollectionFragment.this.getActivity());
      }
    };
    // The parameters are set before next() so the first request carries them.
    recycleAdapter.param("sort", currentSort());
    recycleAdapter.param("id",viewModel.getCollectionId());

    recycleAdapter.next();

    // The empty-state view is added as a header, so it sits above the grid items and the callback
    // below only toggles its visibility.
    recycleAdapter.getLRecyclerViewAdapter().addHeaderView(listEmptyView);
    list.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
    // Three vertical columns. GAP_HANDLING_NONE keeps items where they are placed instead of
    // shifting them to close gaps.
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    list.setLayoutManager(layoutManager);
    recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
      @Override
      public void onLoadSuccess(Task task, int page) {
        // Only page 1 decides the empty state. A successful first page with zero items shows it
        // and one with five items hides it; a failed first page also shows it. Later pages leave
        // it unchanged.
        if(task.getResult().success()) {
          if(page == 1) {
            TextView emptyTextView = emptyView.findViewById(R.id.list_empty_text);
            if(task.getResult().getList() == null || task.getResult().getList().size() == 0){
              emptyView.setVisibility(View.VISIBLE);
              listEmptyImage.setVisibility(View.VISIBLE);
              emptyTextView.setVisibility(View.VISIBLE);
            } else {
              emptyView.setVisibility(View.GONE);
              listEmptyImage.setVisibility(View.GONE);
              emptyTextView.setVisibility(View.GONE);
            }
          }
        } else {
          if(page == 1) {
            TextView emptyTextView = emptyView.findViewById(R.id.list_empty_text);
            emptyView.setVisibility(View.VISIBLE);
            listEmptyImage.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.VISIBLE);
          }
        }
      }
    });
  }
}
