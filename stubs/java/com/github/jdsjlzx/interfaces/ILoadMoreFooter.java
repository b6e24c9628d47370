// Stand-in for the LRecyclerView library's ILoadMoreFooter (no registry serves the library): the last row's
// view, told whether a next page is loading or none is left.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    int STATE_NORMAL = 0;
    int STATE_LOADING = 1;
    int STATE_NO_MORE = 2;

    View getFootView();

    void setState(int state);
}
