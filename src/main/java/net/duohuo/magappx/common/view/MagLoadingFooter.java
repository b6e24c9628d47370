/*
 * Serves as its own footer view for the LRecyclerView library, turning each state it is given into
 * a visibility and a text.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;

/**
 * The last row of a MagScollerRecyclerView: hidden between pages, it says when the next page is
 * loading and when there is none left.
 */
public class MagLoadingFooter extends TextView implements ILoadMoreFooter {
    public MagLoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public View getFootView() {
        return this;
    }

    @Override
    public void setState(int state) {
        // Only STATE_NORMAL hides the footer, and every state other than loading shows the no-more
        // text.
        setVisibility(state == STATE_NORMAL ? GONE : VISIBLE);
        setText(state == STATE_LOADING ? "正在加载..." : "没有更多了");
    }
}
