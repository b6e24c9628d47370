// Stand-in for the Tencent ad SDK's AdEventListener (no registry serves the SDK).
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onExposed();

    void onClick();

    void onRenderSuccess();

    void onRenderFail();

    void onAdClosed();
}
