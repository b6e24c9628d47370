/*
 * Shows one template-rendered native ad as a list row. bindView puts the ad view stored on the
 * model into the container, or hides the container and requests an ad for the model's cloud ad
 * type. Requests wait in requested; onNoAD drops the head, and onLoadSuccess passes the list to
 * renderAd, which gives the first ad to the head model, records it in loaded, wires listeners and
 * calls render. When rendering succeeds, showAd inserts the current model's ad view, closing the
 * ad removes the row from the adapter, and a lifecycle observer destroys the ads with the host
 * activity.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.AdNetModel;
import net.duohuo.magappx.common.service.ConfigService;

public class AdnetDataView extends DataView<AdNetModel> implements NativeExpressAD2.AdLoadListener {

    public AdnetDataView(Context context) {
        super(context);
        adHeight = 240;
        final View view = LayoutInflater.from(context).inflate(R.layout.dataview_adnet,null);
        setView(view);

        Log.i(TAG, "AdnetDataView: create ");

        if (context instanceof FragmentActivity) {
            ((FragmentActivity)context).getLifecycle().addObserver(new AdObserver());
        }


    }


    public class AdObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy(){
            destroyAd();
            // and the ads this row loaded for models it no longer shows
            for (AdNetModel model : loaded) if (model != getData()) model.getNativeExpressADData2().destroy();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume(){

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause(){

        }
    }
    private final int adHeight;
    // The models whose ads are asked for, in order; each answer goes to the first, even once the row
    // shows another model.
    private final LinkedList<AdNetModel> requested = new LinkedList<>();
    /**
     * Models that received an ad through this row, used by the destroy hook; entries are never
     * removed.
     */
    private final List<AdNetModel> loaded = new ArrayList<>();
    @BindView(R.id.container)
    FrameLayout container;

    private static final String TAG = "AdnetDataView";

    @BindView(R.id.line)
    View lineV;
    @Override
    public void bindView(AdNetModel data) {

        // The divider shows only when the row's isShowLine extra is the string "true".
        lineV.setVisibility("true".equals(get("isShowLine")) ?View.VISIBLE :View.GONE);

        // Both the ad data and its view must exist; a model holding ad data without a view is
        // requested again, and the new ad replaces the old one on load.
        if(data.getNativeExpressADData2() != null && data.getNativeExpressADData2().getAdView() != null){
            showAd(data.getNativeExpressADData2().getAdView());
        }else {
            container.setVisibility(View.GONE);

            String adId = Ioc.get(ConfigService.class).loadCloudAdIdByType(data.getCloudAdType());
            if (!TextUtils.isEmpty(adId)) {
                // The cast means this row must be created with an Activity context.
                NativeExpressAD2 ad = new NativeExpressAD2((Activity) getContext(), adId, this);
                ad.setAdSize(340, 0);
                VideoOption2.Builder builder = new VideoOption2.Builder();
                builder.setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.NEVER).setAutoPlayMuted(true)
                        .setDetailPageMuted(false).setMinVideoDuration(0).setMaxVideoDuration(0);
                ad.setVideoOption2(builder.build());
                // Queued before loadAd so that the load callbacks find this model at the head of
                // requested.
                requested.add(data);
                ad.loadAd(1);
            }
        }
    }

    private void destroyAd(){
        if (getData() != null) {
            if (getData().getNativeExpressADData2() != null) {
                Log.d(TAG, "destroyAD");
                getData().getNativeExpressADData2().destroy();
            }
        }
    }

    /**
     * If the container's first child is already this view nothing changes; otherwise old children
     * are cleared and the view is detached from any earlier parent first, since addView throws
     * IllegalStateException for a view that still has a parent.
     */
    private void showAd(View adView){

        if(container.getVisibility() != View.VISIBLE){
            container.setVisibility(View.VISIBLE);
        }
        if(container.getChildCount() > 0 && container.getChildAt(0) == adView){
            LogUtil.d(TAG,"return");
            return;
        }
        if(container.getChildCount() > 0)
            container.removeAllViews();

        if(adView != null && adView.getParent() != null)
            ((ViewGroup)adView.getParent()).removeView(adView);

        container.addView(adView);
    }


    /**
     * Joins title, description and pattern type into one string, e.g.
     * "title:A,desc:B,patternType:2", or returns null when the view has no bound data.
     */
    private String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            String title = adData.getTitle();
            String desc = adData.getDesc();
            int patternType = adData.getAdPatternType();
            Log.d("zmh", "eCPMLevel = " + adData.getECPMLevel() + " , videoDuration = " + adData.getVideoDuration());
            return "title:" + title + "," + "desc:" + desc+ ",patternType:" + patternType;
        }
        return null;
    }
    @Override
    public void onNoAD(AdError error) {
        // Dequeues the matching request so later answers still pair with the right models.
        requested.poll();
        LogUtil.i(TAG, "adError");
    }

    @Override
    public void onLoadSuccess(List<NativeExpressADData2> list) {
        Log.i(TAG, "onLoadSuccess: size " + list.size());
        renderAd(list);
    }

    private void renderAd(List<NativeExpressADData2> list){
        // Pairs this answer with the oldest open request; only the first ad is used, and an empty
        // list leaves the model without one.
        AdNetModel model = requested.poll();
        if(list.size() > 0){
            model.setNativeExpressADData2(list.get(0));
            loaded.add(model);
            Log.i(TAG, "renderAd:  "
                    + " eCPM level = " + model.getNativeExpressADData2().getECPMLevel()
                    + "  Video duration: " + model.getNativeExpressADData2().getVideoDuration()
            );

            model.getNativeExpressADData2().setAdEventListener(new AdEventListener() {
                @Override
                public void onExposed() {
                    Log.i(TAG, "onImpression: " + getData().getNativeExpressADData2());
                }

                @Override
                public void onClick() {
                    Log.i(TAG, "onClick: " + getData().getNativeExpressADData2());
                }

                @Override
                public void onRenderSuccess() {
                    Log.i(TAG, "onRenderSuccess: " + getData().getNativeExpressADData2());
                    // Shows the ad of the model bound now, not necessarily the one that just
                    // rendered, so a late render for a model the row left does not put that
                    // model's ad here.
                    if (getData().getNativeExpressADData2() != null && getData().getNativeExpressADData2().getAdView() != null)
                        showAd(getData().getNativeExpressADData2().getAdView());
                }

                @Override
                public void onRenderFail() {
                    Log.i(TAG, "onRenderFail: " + getData().getNativeExpressADData2());
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "onAdClosed, position:" + getPosition());
                    // With no adapter the close only logs; otherwise the ad is destroyed before
                    // its position is removed.
                    if (getAdapter() != null) {
                        destroyAd();
                        getAdapter().remove(getPosition());
                    }
                    Log.i(TAG, "onAdClosed: " + getData().getNativeExpressADData2());
                }
            });

            model.getNativeExpressADData2().setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoCache() {
                    Log.i(TAG, "onVideoCache: " + getData().getNativeExpressADData2());
                }

                @Override
                public void onVideoStart() {
                    Log.i(TAG, "onVideoStart: " + getData().getNativeExpressADData2());
                }

                @Override
                public void onVideoResume() {
                    Log.i(TAG, "onVideoResume: " + getData().getNativeExpressADData2());
                }

                @Override
                public void onVideoPause() {
                    Log.i(TAG, "onVideoPause: " + getData().getNativeExpressADData2());
                }

                @Override
                public void onVideoComplete() {
                    Log.i(TAG, "onVideoComplete: " + getData().getNativeExpressADData2());
                }

                @Override
                public void onVideoError() {
                    Log.i(TAG, "onVideoError: " + getData().getNativeExpressADData2());
                }
            });

            // Listeners are set before render so the render callbacks reach this row.
            model.getNativeExpressADData2().render();
        }
    }
}
