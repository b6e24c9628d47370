/*
 * Builds the bottom tab bar from TabConfig and selects tab 0. select keeps one fragment per tab,
 * tagged "tab" plus its index. It hides every other fragment and shows or adds the chosen one in a
 * single commitNow, then colours the tab texts and sets the title. Pages are created by class
 * name, with arguments taken from the tab's url. A collection-created result reaches the pages
 * through a shared ViewModel.
 */
package net.duohuo.magappx.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.collection.viewmodel.CollectionCreateViewModel;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.indextab.TabFragment;

import java.util.List;

/**
 * The launcher: one bottom tab per entry of config.json's tabs. A tab's page is added the first
 * time the tab is chosen (so its lazyLoad runs then) and hidden while another tab shows; choosing
 * the shown tab again refreshes it.
 */
public class IndexTabActivity extends MagBaseActivity {
    private List<TabConfig.TabBean> tabs;
    private LinearLayout tabBar;
    /**
     * Starts at -1 so that the first select(0) always counts as a change.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_tab);
        setSwipeBackEnable(false);
        findViewById(R.id.navi_back).setVisibility(View.GONE);
        TabConfig config = TabConfig.getInstance();
        tabs = config.getTabs();
        tabBar = findViewById(R.id.tab_bar);
        tabBar.setBackgroundColor(Color.parseColor(config.getTab_bg_color()));
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    private void select(int index) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment page = fm.findFragmentByTag("tab" + index);
        // Tapping the tab already shown only refreshes it; its page was added the first time the
        // tab was chosen.
        if (index == current) {
            ((TabFragment) page).refresh();
            return;
        }
        current = index;
        FragmentTransaction transaction = fm.beginTransaction();
        // Every fragment in the manager other than the chosen page is hidden, whichever tab showed
        // it.
        for (Fragment other : fm.getFragments()) {
            if (other != page) {
                transaction.hide(other);
            }
        }
        if (page == null) {
            transaction.add(R.id.tab_content, newPage(tabs.get(index)), "tab" + index);
        } else {
            transaction.show(page);
        }
        // commitNow applies the change at once, so the next findFragmentByTag in select already
        // sees the new page.
        transaction.commitNow();
        TabConfig config = TabConfig.getInstance();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(Color.parseColor(
                    i == index ? config.getTab_text_color_f() : config.getTab_text_color_n()));
        }
        setTitle(tabs.get(index).getNavi_title());
    }

    /**
     * A tab's type is its page's class name and its url an app link whose query values are the
     * page's arguments, as Strings (e.g. magapp://shows?cat_id=1&circle_id=1&style_type=pintu).
     */
    private Fragment newPage(TabConfig.TabBean tab) {
        // The class named by type has to be a Fragment that the FragmentFactory can instantiate
        // with no arguments, and refreshing it on reselect also needs it to be a TabFragment.
        Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), tab.getType());
        page.setArguments(UrlScheme.args(Uri.parse(tab.getUrl())));
        return page;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtils.code_collection_create && resultCode == RESULT_OK) {
            // With this activity as owner, the provider returns the activity's single
            // CollectionCreateViewModel, so pages that take it from the same activity see the
            // posted true.
            new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                    .get(CollectionCreateViewModel.class).getRefresh().postValue(true);
        }
    }
}
