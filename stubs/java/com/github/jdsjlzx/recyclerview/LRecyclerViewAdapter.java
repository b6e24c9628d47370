// Stand-in for the LRecyclerView library's LRecyclerViewAdapter (no registry serves the library):
// wraps a list's adapter with rows of its own, in this order: the pull header (when the list has
// one), the added headers, the wrapped adapter's rows, the load-more footer (when set).
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headers = new ArrayList<>();
    private View refreshHeader;
    private View footer;

    public LRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + offset(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /** Called by LRecyclerView: the pull header and footer views, null for none. */
    void setRows(View refreshHeader, View footer) {
        this.refreshHeader = refreshHeader;
        this.footer = footer;
        notifyDataSetChanged();
    }

    private int offset() {
        return (refreshHeader != null ? 1 : 0) + headers.size();
    }

    public boolean isRefreshHeader(int position) {
        return refreshHeader != null && position == 0;
    }

    /** The index among the added headers of a row at the position (in range only for a header). */
    private int headerIndex(int position) {
        return position - (refreshHeader != null ? 1 : 0);
    }

    public boolean isHeader(int position) {
        int index = headerIndex(position);
        return index >= 0 && index < headers.size();
    }

    public boolean isFooter(int position) {
        return footer != null && position == getItemCount() - 1;
    }

    /** Whether the rows before the position are all the wrapper's own and show nothing (the pull header at rest, hidden headers). */
    boolean showsNothingBefore(int position) {
        for (int i = 0; i < position; i++) {
            View row = isRefreshHeader(i) ? refreshHeader : isHeader(i) ? headers.get(headerIndex(i)) : null;
            if (row == null || row.getVisibility() != View.GONE && row.getHeight() > 0) return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return offset() + innerAdapter.getItemCount() + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isRefreshHeader(position)) return TYPE_REFRESH_HEADER;
        if (isHeader(position)) return TYPE_HEADER + headerIndex(position);
        if (isFooter(position)) return TYPE_FOOTER;
        return innerAdapter.getItemViewType(position - offset());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = viewType == TYPE_REFRESH_HEADER ? refreshHeader : viewType == TYPE_FOOTER ? footer
                : viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size() ? headers.get(viewType - TYPE_HEADER) : null;
        if (row == null) return innerAdapter.onCreateViewHolder(parent, viewType);
        if (row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
        if (viewType != TYPE_REFRESH_HEADER) {
            // a box that spans the list and, like a ViewGroup's GONE child, takes no room while the row is GONE
            FrameLayout box = new FrameLayout(parent.getContext());
            box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            box.addView(row);
            row = box;
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index = position - offset();
        if (index >= 0 && index < innerAdapter.getItemCount()) innerAdapter.onBindViewHolder(holder, index);
    }

    /** The wrapper's own rows take a staggered grid's full width. */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams
                && (isRefreshHeader(position) || isHeader(position) || isFooter(position))) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
