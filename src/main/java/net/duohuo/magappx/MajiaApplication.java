package net.duohuo.magappx;

import android.app.Application;

public class MajiaApplication extends Application {

    public static float listRadius = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        registerDataViews();
    }

    /** Row keys used by the adapters' string-keyed constructors. */
    private void registerDataViews() {
        // collections (issue 6)
        // end collections
        // shows and topics (issue 7)
        // end shows and topics
        // share and ads (issue 10)
        net.duohuo.core.adapter.DataPageAdapter.register("adnet", net.duohuo.magappx.common.dataview.AdnetDataView.class);
        net.duohuo.core.adapter.DataPageAdapter.register("adnet_custom", net.duohuo.magappx.common.dataview.AdnetCustomDataView.class);
        // end share and ads
    }
}
