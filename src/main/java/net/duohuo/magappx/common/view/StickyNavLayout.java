/*
 * Measures the pager to the layout's own height less the tab bar, so the content is taller than
 * the layout by the top view's height. As a nested-scroll parent, it moves its own scrollY between
 * 0 and the top view's height before the pager's list scrolls, and it reports what it used in
 * consumed.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import net.duohuo.magapp.R;

/**
 * A vertical layout of a top view (id_stickynavlayout_topview), a tab bar
 * (id_stickynavlayout_indicator) and a pager (id_stickynavlayout_viewpager). The pager fills the
 * height below the tab bar; scrolling the pager's list up first scrolls the top view away, so the
 * tab bar sticks at the top, and scrolling down at the list's top brings the top view back.
 */
public class StickyNavLayout extends LinearLayout {
    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View indicator = findViewById(R.id.id_stickynavlayout_indicator);
        View pager = findViewById(R.id.id_stickynavlayout_viewpager);
        // For example, a 1000 px layout with a 100 px tab bar gives the pager 900 px, and the
        // layout then measures as the top view's height plus 1000.
        int pagerHeight = getMeasuredHeight() - indicator.getMeasuredHeight();
        pager.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pagerHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), topHeight() + indicator.getMeasuredHeight() + pagerHeight);
    }

    private int topHeight() {
        return findViewById(R.id.id_stickynavlayout_topview).getMeasuredHeight();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean hideTop = dy > 0 && getScrollY() < topHeight();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            // Clamped to 0..topHeight. For example, scrollY 250 under a 300 px top view with dy 80
            // scrolls to 300 and consumes 50, leaving 30 for the list.
            int y = Math.max(0, Math.min(topHeight(), getScrollY() + dy));
            consumed[1] = y - getScrollY();
            scrollTo(0, y);
        }
    }
}
