// Stand-in for the LRecyclerView library's LRecyclerView (no registry serves the library): a
// RecyclerView with a pull header (pulled down at the top, released past its height it refreshes;
// it can be removed or disabled) and a load-more footer (when the end of the list shows, the next
// page is asked for, until setNoMore(true)). Its adapter is an LRecyclerViewAdapter.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private final int refreshHeight;
    private IRefreshHeader refreshHeader;
    private ILoadMoreFooter loadMoreFooter;
    private LRecyclerViewAdapter wrapAdapter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY;
    private float pulled;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        View bare = new View(context); // the pull header until the list sets its own
        setRefreshHeader(new IRefreshHeader() {
            @Override
            public View getHeaderView() {
                return bare;
            }

            @Override
            public void setState(int state) {
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (loadMoreListener == null || refreshing || loadingMore || noMore || wrapAdapter == null
                        || wrapAdapter.getInnerAdapter().getItemCount() == 0 || canScrollVertically(1)) {
                    return;
                }
                loadingMore = true;
                if (loadMoreFooter != null) loadMoreFooter.setState(ILoadMoreFooter.STATE_LOADING);
                loadMoreListener.onLoadMore();
            }
        });
    }

    public void setRefreshHeader(IRefreshHeader header) {
        refreshHeader = header;
        setPulled(0);
        header.setState(IRefreshHeader.STATE_NORMAL);
        syncRows();
    }

    public IRefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public void setLoadMoreFooter(ILoadMoreFooter footer) {
        loadMoreFooter = footer;
        footer.setState(noMore ? ILoadMoreFooter.STATE_NO_MORE : ILoadMoreFooter.STATE_NORMAL);
        syncRows();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        syncRows();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Removing the pull header's view takes the pull header away. */
    @Override
    public void removeView(View view) {
        if (refreshHeader != null && view == refreshHeader.getHeaderView()) {
            refreshHeader = null;
            syncRows();
        } else {
            super.removeView(view);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = (LRecyclerViewAdapter) adapter;
        syncRows();
        super.setAdapter(adapter);
    }

    private void syncRows() {
        if (wrapAdapter != null) {
            wrapAdapter.setRows(refreshHeader != null && pullRefreshEnabled ? refreshHeader.getHeaderView() : null,
                    loadMoreFooter != null ? loadMoreFooter.getFootView() : null);
        }
    }

    /** Shows the refreshing header at the top (when there is one) and asks for the first page. */
    public void forceToRefresh() {
        if (refreshing) return;
        scrollToPosition(0);
        startRefresh();
    }

    private void startRefresh() {
        refreshing = true;
        loadingMore = false;
        setNoMore(false);
        if (refreshHeader != null && pullRefreshEnabled) {
            setPulled(refreshHeight);
            refreshHeader.setState(IRefreshHeader.STATE_REFRESHING);
        }
        if (refreshListener != null) refreshListener.onRefresh();
    }

    /** A page has arrived: the refresh or the load-more ends. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        if (refreshHeader != null) {
            setPulled(0);
            refreshHeader.setState(IRefreshHeader.STATE_NORMAL);
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        if (loadMoreFooter != null) {
            loadMoreFooter.setState(noMore ? ILoadMoreFooter.STATE_NO_MORE : ILoadMoreFooter.STATE_NORMAL);
        }
    }

    /**
     * Up: the list is at its top when no row lies above its top and the rows before the first one
     * laid out show nothing, whatever their height (RecyclerView's own answer counts from the
     * first row that shows, and a row with no height never shows).
     */
    @Override
    public boolean canScrollVertically(int direction) {
        LayoutManager rows = getLayoutManager();
        if (direction >= 0 || rows == null || wrapAdapter == null || getChildCount() == 0) return super.canScrollVertically(direction);
        int first = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (rows.getDecoratedTop(child) - ((MarginLayoutParams) child.getLayoutParams()).topMargin < getPaddingTop()) return true;
            int position = getChildLayoutPosition(child);
            if (position >= 0) first = Math.min(first, position);
        }
        return first == Integer.MAX_VALUE ? super.canScrollVertically(direction) : !wrapAdapter.showsNothingBefore(first);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getRawY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = y;
        } else if (refreshHeader != null && pullRefreshEnabled && !refreshing) {
            if (action == MotionEvent.ACTION_MOVE) {
                float dy = (y - lastY) / 2;
                lastY = y;
                if (!canScrollVertically(-1) && (pulled > 0 || dy > 0)) {
                    setPulled(Math.max(0, pulled + dy));
                    refreshHeader.setState(pulled >= refreshHeight ? IRefreshHeader.STATE_RELEASE_TO_REFRESH : IRefreshHeader.STATE_NORMAL);
                    return true;
                }
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pulled > 0) {
                if (pulled >= refreshHeight) {
                    startRefresh();
                } else {
                    setPulled(0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void setPulled(float height) {
        pulled = height;
        View view = refreshHeader.getHeaderView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.height = (int) height;
        view.setLayoutParams(params);
    }
}
