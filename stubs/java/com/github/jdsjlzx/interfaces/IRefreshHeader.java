// Stand-in for the LRecyclerView library's IRefreshHeader (no registry serves the library): the pull header's
// view, told which state the pull is in. LRecyclerView sets the view's height as the pull goes.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;

    View getHeaderView();

    void setState(int state);
}
