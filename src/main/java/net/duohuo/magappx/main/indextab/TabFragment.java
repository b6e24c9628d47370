/*
 * Calls checkLazyLoad from both setUserVisibleHint and onResume, so lazyLoad fires once both
 * conditions hold, whichever comes last. The loaded flag keeps it to once per instance. The
 * remaining methods are empty defaults that subclasses override.
 */
package net.duohuo.magappx.main.indextab;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.DataPageRecycleAdapter;

/**
 * Base of the tab pages. lazyLoad runs once, the first time the page is resumed while visible to
 * the user (a pager marks the shown page with setUserVisibleHint).
 */
public class TabFragment extends Fragment {
    private boolean loaded;

    protected void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLazyLoad();
    }

    private void checkLazyLoad() {
        // A page that is only hidden by a transaction keeps the default visible hint of true, so
        // outside a pager lazyLoad runs on its first resume.
        if (!loaded && isResumed() && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    /** Brings the page's list back to its start; the pages override it. */
    public void refresh() {
    }

    public DataPageAdapter getAdapter() {
        return null;
    }

    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return null;
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
