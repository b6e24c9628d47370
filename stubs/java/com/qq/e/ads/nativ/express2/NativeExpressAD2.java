// Stand-in for the Tencent ad SDK's NativeExpressAD2 (no registry serves the SDK), a plain ad service: a load answers on
// the main looper with one plain ad made from the slot id, without any network.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

public class NativeExpressAD2 {
    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> list);

        void onNoAD(AdError error);
    }

    private final Context context;
    private final String posId;
    private final AdLoadListener listener;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
    }

    public void setVideoOption2(VideoOption2 option) {
    }

    /**
     * Ignores count and never calls onNoAD, while the SDK fetches up to count ads and reports a
     * failed load through onNoAD.
     */
    public void loadAd(int count) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onLoadSuccess(Collections.singletonList(new NativeExpressADData2(context, posId))));
    }
}
