// Stand-in for the Tencent ad SDK's NativeExpressADData2 (no registry serves the SDK): a plain ad named after its slot,
// whose render() makes a view showing its title and reports success.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADData2 implements AdData {
    private final Context context;
    private final String posId;
    private NativeExpressADView adView;
    private AdEventListener adEventListener;

    NativeExpressADData2(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    public String getTitle() {
        return "广告位 " + posId;
    }

    public String getDesc() {
        return "广告位 " + posId + " 的广告";
    }

    public int getAdPatternType() {
        return 1;
    }

    public int getECPMLevel() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdEventListener(AdEventListener listener) {
        adEventListener = listener;
    }

    public void setMediaListener(MediaEventListener listener) {
    }

    /**
     * Builds the view at once and always reports success, never onRenderFail or onExposed, while
     * the SDK can report a failed render and reports exposure once the ad shows.
     */
    public void render() {
        adView = new NativeExpressADView(context, this);
        adView.setOnClickListener(v -> adEventListener.onClick());
        adEventListener.onRenderSuccess();
    }

    public void destroy() {
        adView = null;
    }
}
