// Stand-in for the Tencent ad SDK's NativeUnifiedAD (no registry serves the SDK), a plain ad service: a load answers on
// the main looper with one plain ad made from the slot id, without any network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVastClassName(String className) {
    }

    /**
     * Ignores count and never calls onNoAD, while the SDK fetches up to count ads and reports a
     * failed load through onNoAD.
     */
    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData(posId))));
    }
}
