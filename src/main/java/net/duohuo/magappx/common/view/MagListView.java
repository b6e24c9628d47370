/*
 * Tracks a vertical pull at the list's top in dispatchTouchEvent and shows it as extra top
 * padding, with a hint drawn in dispatchDraw. A release past refreshHeight calls autoRefresh, and
 * the adapter's load-success callback ends the refresh when page 1 arrives. The list keeps its own
 * scroll listener, which forwards to the screen's listener and asks for the next page.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import net.duohuo.core.adapter.DataPageAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * A ListView of DataPageAdapter pages. Pulled down at its top and released past the pull height, it
 * refreshes the adapter, unless isRefreshAble(false); autoRefresh() refreshes from code. After
 * setAutoLoad(), showing the last row asks the adapter for its next page. A scroll listener the
 * screen sets is called beside the list's own.
 */
public class MagListView extends ListView {
    /**
     * 60 dp in pixels: the padding a pull has to reach for a release to refresh.
     */
    private final int refreshHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Adapters that already carry the load-success callback, so setting the same adapter again
     * adds no second callback.
     */
    private final Set<DataPageAdapter> hooked = new HashSet<>();
    private DataPageAdapter pages;
    private OnScrollListener screenListener;
    private boolean refreshAble = true;
    private boolean autoLoad;
    private boolean refreshing;
    private float lastY;
    private float pulled;

    public MagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        refreshHeight = (int) (60 * density);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF999999);
        // super is called directly, because this class's own setOnScrollListener only stores the
        // screen's listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (screenListener != null) screenListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // first + visible >= total means the last row is at least partly on screen; for
                // example, rows 20 to 29 shown out of 30 gives 30 >= 30.
                if (autoLoad && pages != null && first + visible >= total) post(() -> {
                    // Checked again once the layout is done; next() does nothing while a page is
                    // loading or after the last one.
                    if (pages != null && pages.getCount() > 0 && getLastVisiblePosition() >= getCount() - 1) pages.next();
                });
                if (screenListener != null) screenListener.onScroll(view, first, visible, total);
            }
        });
    }

    /** A header goes in a box, so that it takes no room while it is GONE (a ListView lays out its rows whatever their visibility). */
    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        FrameLayout box = new FrameLayout(getContext());
        box.addView(v);
        super.addHeaderView(box, data, isSelectable);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        screenListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other type of adapter turns off pulling, autoRefresh and auto-loading, since all
        // three need pages.
        pages = adapter instanceof DataPageAdapter ? (DataPageAdapter) adapter : null;
        if (pages != null && hooked.add(pages)) {
            pages.addOnLoadSuccessCallBack((task, page) -> {
                if (page == 1 && refreshing) {
                    refreshing = false;
                    setPulled(0);
                }
            });
        }
    }

    public void isRefreshAble(boolean refreshAble) {
        this.refreshAble = refreshAble;
    }

    public void setAutoLoad() {
        autoLoad = true;
    }

    /** Goes to the top, shows the refreshing header (when pulling is on) and reloads the first page. */
    public void autoRefresh() {
        if (pages == null) return;
        // refreshing is set before refresh() so that the touch code ignores pulls until page 1
        // loads; meanwhile the header stays at refreshHeight.
        refreshing = true;
        setSelection(0);
        if (refreshAble) setPulled(refreshHeight);
        pages.refresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getRawY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = y;
        } else if (refreshAble && !refreshing && pages != null) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Finger travel is halved, so a 120 px drag gives a 60 px pull, which is exactly
                // the refresh height at density 1.
                float dy = (y - lastY) / 2;
                lastY = y;
                // A pull starts only when the list cannot scroll any further up. Once it has
                // started, upward moves shrink it down to 0, and the event is consumed so that the
                // list does not scroll.
                if (!canScrollVertically(-1) && (pulled > 0 || dy > 0)) {
                    setPulled(Math.max(0, pulled + dy));
                    return true;
                }
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pulled > 0) {
                // A release at or past refreshHeight starts a refresh; any shorter pull springs
                // back to 0.
                if (pulled >= refreshHeight) {
                    autoRefresh();
                } else {
                    setPulled(0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void setPulled(float height) {
        pulled = height;
        // The pull shows as top padding, so the rows move down and the gap above them holds the
        // hint.
        setPadding(getPaddingLeft(), (int) height, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pulled > 0) {
            String text = refreshing ? "正在刷新..." : pulled >= refreshHeight ? "释放立即刷新" : "下拉可以刷新";
            // The hint is centred across the width; its baseline sits a third of the text size
            // below the middle of the gap.
            canvas.drawText(text, getWidth() / 2f, pulled / 2 + paint.getTextSize() / 3, paint);
        }
    }
}
