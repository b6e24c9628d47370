/*
 * Starts a Baidu LocationClient with GPS on and bd09ll coordinates, and passes its first fix on to
 * the caller's listener. Every call builds a client of its own, so no two calls share any state.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/** One-shot location (Baidu bd09ll coordinates), served by Ioc. The listener may get null. */
public class LocationCmp {
    private final Context context;

    public LocationCmp(Context context) {
        this.context = context;
    }

    public void getLocation(final BDLocationListener listener) {
        final LocationClient client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping the client here, before the caller's listener runs, ends this one-shot
                // client after its first fix.
                client.stop();
                listener.onReceiveLocation(location);
            }
        });
        client.start();
    }
}
