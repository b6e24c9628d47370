/*
 * Fakes an app ad whose download status and progress are fixed when it is built, for code that
 * reads them through NativeUnifiedADData.
 */
package com.qq.e.ads.nativ;

/** Test double: an app ad in a given download state. */
public class AppAdData extends NativeUnifiedADData {
    private final int status;
    private final int progress;

    public AppAdData(int status, int progress) {
        super("test");
        this.status = status;
        this.progress = progress;
    }

    @Override
    public boolean isAppAd() {
        // Always true, whatever status is given.
        return true;
    }

    @Override
    public int getAppStatus() {
        return status;
    }

    @Override
    public int getProgress() {
        return progress;
    }
}
