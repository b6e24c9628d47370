// Stand-in for the Tencent ad SDK's NativeUnifiedADData (no registry serves the SDK): a plain single-image ad named after
// its slot. Binding makes the given views report clicks, and the ad is exposed once its container
// has been laid out. It has no icon, video or app download.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;

public class NativeUnifiedADData {
    private final String posId;
    private NativeADEventListener eventListener;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getIconUrl() {
        return null;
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

    public String getCTAText() {
        return null;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickableViews, List<View> customClickableViews) {
        bindCTAViews(clickableViews);
        container.post(() -> {
            if (eventListener != null) eventListener.onADExposed();
        });
    }

    /**
     * Fills every view with one flat colour and ignores defaultImage, where the SDK loads the ad's
     * own image into the views.
     */
    public void bindImageViews(List<ImageView> imageViews, int defaultImage) {
        for (ImageView imageView : imageViews) {
            imageView.setImageDrawable(new ColorDrawable(0xFFB0BEC5));
        }
    }

    public void bindCTAViews(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> {
                if (eventListener != null) eventListener.onADClicked();
            });
        }
    }

    /**
     * Does nothing and never calls the listener, where the SDK plays a video ad in the MediaView
     * and reports its progress to the listener.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }

    public void startVideo() {
    }

    public void pauseVideo() {
    }

    public void stopVideo() {
    }

    public void setVideoMute(boolean mute) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
    }
}
