// Stand-in for the LRecyclerView library's OnLoadMoreListener (no registry serves the library).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
