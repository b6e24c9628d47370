// Stand-in for the Tencent ad SDK's NativeExpressADView (no registry serves the SDK): a plain view showing the ad's title.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends TextView {
    private final AdData data;

    public NativeExpressADView(Context context, AdData data) {
        super(context);
        this.data = data;
        setText(data.getTitle());
    }

    public AdData getBoundData() {
        return data;
    }
}
