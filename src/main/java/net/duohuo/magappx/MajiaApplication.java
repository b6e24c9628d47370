package net.duohuo.magappx;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.magappx.main.login.model.UserPreference;

import java.util.HashMap;
import java.util.Map;

public class MajiaApplication extends Application {

    public static float listRadius = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        // Java-only image pipeline: Fresco's native libraries are not loaded.
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        config.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, config.build(), null, false);
        Net.headers = () -> {
            UserPreference user = Ioc.get(UserPreference.class);
            Map<String, String> headers = new HashMap<>();
            headers.put("User-Agent", API.getUserAgent(null));
            headers.put("user_id", user.getUserId());
            headers.put("token", user.getToken());
            return headers;
        };
        registerDataViews();
    }

    /** Row keys used by the adapters' string-keyed constructors. */
    private void registerDataViews() {
        // collections (issue 6)
        net.duohuo.core.adapter.DataPageAdapter.register("collectItem", net.duohuo.magappx.collection.dataview.CollectItemDataview.class);
        // end collections
        // shows and topics (issue 7)
        net.duohuo.core.adapter.DataPageAdapter.register("show_item", net.duohuo.magappx.circle.show.dataview.ShowItemDataView.class);
        net.duohuo.core.adapter.DataPageAdapter.register("pintu", net.duohuo.magappx.circle.show.dataview.ShowPintuDataView.class);
        net.duohuo.core.adapter.DataPageAdapter.register("icon_name_line", net.duohuo.magappx.circle.show.dataview.IconNameLineDataView.class);
        net.duohuo.core.adapter.DataPageAdapter.register("blank", net.duohuo.magappx.circle.show.dataview.BlankDataView.class);
        // end shows and topics
        // share and ads (issue 10)
        net.duohuo.core.adapter.DataPageAdapter.register("adnet", net.duohuo.magappx.common.dataview.AdnetDataView.class);
        net.duohuo.core.adapter.DataPageAdapter.register("adnet_custom", net.duohuo.magappx.common.dataview.AdnetCustomDataView.class);
        // the ad rows' slot ids start loading now, before the first list asks for them
        net.duohuo.core.ioc.Ioc.get(net.duohuo.magappx.common.service.ConfigService.class);
        // end share and ads
    }
}
