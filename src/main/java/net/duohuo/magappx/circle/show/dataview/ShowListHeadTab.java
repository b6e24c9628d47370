/*
 * Builds the two-tab head: the constructor inflates it, wires each tab to select itself and report
 * its position, wires the screen button, and selects tab 0. current is the only selection state,
 * and a click on the tab that is already current is ignored. The bar view moves between rootView
 * and an outside box, and isOutParent tells the caller when the bar should be moved.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.duohuo.magapp.R;

/**
 * The nearby screen's tab head (附近动态 / 附近的人 and the 筛选 button), added to the list as a
 * header. Its bar can be pinned into a box above the list (nearTabsAddTo) and put back
 * (nearResetTabs); the root stays in the list, keeping the bar's height.
 */
public class ShowListHeadTab {

    public interface OnTabChangeListener {
        void onTabChange(int position);
    }

    public interface OnScreenListener {
        void onScreen();
    }

    ViewGroup rootView;
    View barV;
    TextView[] tabVs;
    /**
     * Index into tabVs of the highlighted tab; it starts at 0 through the constructor's select(0).
     */
    int current;
    OnTabChangeListener onTabChangeListener;
    OnScreenListener onScreenListener;

    public ShowListHeadTab(Activity activity) {
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.show_list_head_tab, null);
        barV = rootView.findViewById(R.id.tab_bar);
        tabVs = new TextView[]{rootView.findViewById(R.id.tab_post), rootView.findViewById(R.id.tab_people)};
        for (int i = 0; i < tabVs.length; i++) {
            // Copied to a final local so each anonymous listener keeps its own index.
            final int position = i;
            tabVs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-tapping the current tab neither recolours anything nor notifies the
                    // listener.
                    if (position == current) return;
                    select(position);
                    if (onTabChangeListener != null) onTabChangeListener.onTabChange(position);
                }
            });
        }
        rootView.findViewById(R.id.screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScreenListener != null) onScreenListener.onScreen();
            }
        });
        // Sets current and the colours without calling the listener, so building the head does not
        // fire a tab change.
        select(0);
    }

    /**
     * Only updates current and the colours; callers decide whether to notify anyone.
     */
    private void select(int position) {
        current = position;
        for (int i = 0; i < tabVs.length; i++) {
            tabVs[i].setTextColor(ContextCompat.getColor(rootView.getContext(), i == position ? R.color.link : R.color.grey_dark));
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Acts on the bar alone, wherever it currently sits, and not on the root.
     */
    public void setVisible(int visibility) {
        barV.setVisibility(visibility);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void setOnScreenListener(OnScreenListener listener) {
        onScreenListener = listener;
    }

    /**
     * True when the head's own place in the list (the box the list keeps it in) has scrolled above
     * the list's top (or off it).
     */
    public boolean isOutParent() {
        // When the root sits inside a wrapper, the wrapper's position is checked; otherwise the
        // root's own. A top below 0 means it has scrolled past the list's top, and a null parent
        // means the list has detached it.
        View place = rootView.getParent() instanceof View ? (View) rootView.getParent() : rootView;
        return place.getParent() == null || place.getTop() < 0;
    }

    public void nearTabsAddTo(ViewGroup box) {
        // Returns early when the bar is already in the box, so repeated calls do not re-add it.
        if (barV.getParent() == box) return;
        ((ViewGroup) barV.getParent()).removeView(barV);
        box.addView(barV);
    }

    public void nearResetTabs() {
        // A bar already back in rootView is left alone. Otherwise it is first removed from the
        // box, because a view can have only one parent.
        if (barV.getParent() == rootView) return;
        ((ViewGroup) barV.getParent()).removeView(barV);
        rootView.addView(barV);
    }
}
