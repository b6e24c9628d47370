/*
 * Serves as its own LRecyclerView header view and sets one of three fixed hint texts for each
 * state.
 */
package net.duohuo.magappx.common.view.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

/**
 * The pull header of a MagScollerRecyclerView: says whether to pull on, release, or that the list
 * is refreshing.
 */
public class MagRefreshHeader extends TextView implements IRefreshHeader {
    public MagRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public void setState(int state) {
        // Refreshing and release-to-refresh each get their own text; every other state falls back
        // to the pull hint.
        setText(state == STATE_REFRESHING ? "正在刷新..." : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉可以刷新");
    }
}
