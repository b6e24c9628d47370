// Stand-in for the LRecyclerView library's OnRefreshListener (no registry serves the library).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
