// Stand-in for Baidu location SDK's LocationClient (no registry serves the SDK), a device
// stand-in: start() reports one fix on the main looper, the point in the system property
// mag.location ("lat,lng"), or null when it is unset; stop() ends reporting.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /**
     * Ignores the option, unlike the SDK, where it sets things such as the scan span; here each
     * start() posts a single fix.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            String point = System.getProperty("mag.location");
            BDLocation location = null;
            if (point != null && !point.isEmpty()) {
                String[] latLng = point.split(",");
                location = new BDLocation(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
            }
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
