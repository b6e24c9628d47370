/*
 * Sets up the process once at start: Ioc, the image pipeline, the headers every Net request sends,
 * and the row keys of the list adapters. They run in that order because the later steps reach
 * services through Ioc.
 */
package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.magappx.circle.show.dataview.BlankDataView;
import net.duohuo.magappx.circle.show.dataview.IconNameLineDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowPintuDataView;
import net.duohuo.magappx.collection.dataview.CollectItemDataview;
import net.duohuo.magappx.common.dataview.AdnetCustomDataView;
import net.duohuo.magappx.common.dataview.AdnetDataView;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.main.login.model.UserPreference;

import java.util.HashMap;
import java.util.Map;

public class MajiaApplication extends Application {

    public static float listRadius = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept first, since Ioc.get below and the services it makes need the application.
        Ioc.initApplication(this);
        // Java-only image pipeline: Fresco's native libraries are not loaded.
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        config.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, config.build(), null, false);
        // Built once and captured by the supplier below, so every request sends the same user
        // agent.
        String userAgent = API.getUserAgent(null);
        // The supplier runs on the request thread for every Net call, so the user id and token are
        // read at send time, not at startup.
        Net.headers = () -> {
            UserPreference user = Ioc.get(UserPreference.class);
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", userAgent);
            headers.put("user_id", user.getUserId());
            headers.put("token", user.getToken());
            return headers;
        };
        // Registered before any list is built, since string-keyed adapters look up their row
        // classes by these keys.
        registerDataViews();
        // the ad rows' slot ids start loading now, before the first list asks for them
        Ioc.get(ConfigService.class);
    }

    /** Row keys used by the adapters' string-keyed constructors. */
    private void registerDataViews() {
        // Keys must match the strings the adapters are constructed with, spelled exactly.
        DataPageAdapter.register("collectItem", CollectItemDataview.class);
        DataPageAdapter.register("show_item", ShowItemDataView.class);
        DataPageAdapter.register("pintu", ShowPintuDataView.class);
        DataPageAdapter.register("icon_name_line", IconNameLineDataView.class);
        DataPageAdapter.register("blank", BlankDataView.class);
        DataPageAdapter.register("adnet", AdnetDataView.class);
        DataPageAdapter.register("adnet_custom", AdnetCustomDataView.class);
    }
}
