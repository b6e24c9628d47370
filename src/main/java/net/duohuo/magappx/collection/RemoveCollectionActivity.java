/*
 * Lets the user pick works in one collection from a three-column grid and remove the picked works
 * from that collection. onCreate sets up the grid, with pull-to-refresh and load-more wired to the
 * adapter, which requests user content with type 0 for the collect_id extra. The remove button
 * reads the selected ids from the adapter and asks for confirmation. It then sends the ids in one
 * request and closes the screen once the server reports success.
 */
package net.duohuo.magappx.collection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.collection.adapter.CollectionAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;

import org.apache.commons.lang3.StringUtils;

/**
 * 从合集中移除作品
 *
 */



public class RemoveCollectionActivity extends MagBaseActivity {
  /**
   * The collection id: sent as collect_id when listing and as id when removing.
   */
  @Extra
  String collect_id;

  CollectionAdapter recycleAdapter;

  MagScollerRecyclerView mRecyclerView = null;
  LRecyclerViewAdapter mLRecyclerViewAdapter = null;
  @BindView(R.id.remove)
  View removeV;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_remove_collection);
    setTitle("移除作品");
    mRecyclerView = findViewById(R.id.list);

    mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
    mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));

    recycleAdapter = new CollectionAdapter(getActivity(), API.Collection.userContentList, false);

    // The progress state shows first, and the parameters are set before refresh() so the first
    // request includes them.
    recycleAdapter.showProgress();

    recycleAdapter.param("type", 0);
    recycleAdapter.param("collect_id", collect_id);

    recycleAdapter.refresh();

    mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);

    mRecyclerView.setAdapter(mLRecyclerViewAdapter);

    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Headers, footers and the refresh header span the full row of 3 columns; each item takes
        // one column.
        boolean isHeaderOrFooter = mLRecyclerViewAdapter.isHeader(position)
                || mLRecyclerViewAdapter.isFooter(position) || mLRecyclerViewAdapter.isRefreshHeader(position);
        return isHeaderOrFooter ? layoutManager.getSpanCount() : 1;
      }
    });

    mRecyclerView.setLayoutManager(layoutManager);

    recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
      @Override
      public void onLoadSuccess(Task task, int page) {
        // Pages are counted as 20 items. A page with fewer, for example 12, marks the end, so
        // load-more stops asking for more.
        mRecyclerView.refreshComplete(20);
        if (task.getResult().getList().size() < 20) {
          mRecyclerView.setNoMore(true);
        }
      }
    });

    mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        recycleAdapter.refresh();
      }
    });

    mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        recycleAdapter.next();
      }
    });
  }

  @OnClick(R.id.remove)
  public void remove(View view) {
    if(recycleAdapter!= null) {
      // Ids of the items selected in the grid; an empty selection stops here with a toast and no
      // dialog.
      final List list = recycleAdapter.getSelectId();
      if(list.size() == 0) {
        showToast("请选择内容");
      } else {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "把" + list.size() + "项作品从合集中移除，移除不会删除作品", "取消", "确定", new DialogCallBack() {
          @Override
          public void onClick(int which) {
            // Only the confirm button sends the request. Any other button closes the dialog
            // without removing anything.
            if (which == DialogInterface.BUTTON_POSITIVE) {
              Net net = Net.url(API.Collection.removeCollectContent);
              net.param("id", collect_id);
              // The ids go as one comma-joined string; for example, ids 3 and 7 become "3,7".
              net.param("content_ids", StringUtils.join(list,","));
              net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                  // A failed result leaves the screen open with no message.
                  if (result.success()) {
                    RemoveCollectionActivity.this.showToast("移除成功");
                    RemoveCollectionActivity.this.finish();
                  }
                }
              });
            }
          }
        });
      }

    }
  }
}
