/*
 * Shows one self-rendered native ad as a list row. bindView either asks the ad network for an ad,
 * when the bound model has none, or lays out the ad already stored on the model. Requests wait in
 * requested, and onADLoaded or onNoAD each take the head of that queue. A loaded ad is stored on
 * that model, recorded in loaded, and redrawn through notifyChange only while the row still shows
 * that model. setAdListener wires the close buttons, download-status updates and, for video ads,
 * the playback and mute controls, while a lifecycle observer destroys the ads with the host
 * activity.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;

import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.dhuohuo.magapp.adnet.AdCustomConfig;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.dialog.DownloadConfirmHelper;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MajiaApplication;
import net.duohuo.magappx.common.dataview.model.AdNetCustomModel;
import net.duohuo.magappx.common.service.ConfigService;

/**
 * The row is its own NativeADUnifiedListener, so every NativeUnifiedAD it creates reports back
 * into this row's requested queue.
 */
public class AdnetCustomDataView extends DataView<AdNetCustomModel> implements NativeADUnifiedListener {

    /**
     * Inflates the layout once and caches the children in holder, so bindView only looks up the
     * three images again; the observer is registered only for a FragmentActivity context, so other
     * contexts get no destroy-time cleanup.
     */
    public AdnetCustomDataView(Context context) {
        super(context);
        adHeight = 240;
        final View view = LayoutInflater.from(context).inflate(R.layout.dataview_adnet_custom, null);
        setView(view);
        holder = new ViewHolder();
        holder.btnsContainer =  view.findViewById(R.id.video_btns_container);
        holder.btnPlay = view.findViewById(R.id.btn_play);
        holder.btnPause= view.findViewById(R.id.btn_pause);
        holder.btnStop = view.findViewById(R.id.btn_stop);
        holder.btnMute = view.findViewById(R.id.btn_mute);//静音
        holder.mediaView  = view.findViewById(R.id.gdt_media_view);//视频容器

        holder.logo = view.findViewById(R.id.img_logo);
        holder.poster = view.findViewById(R.id.img_poster);
        holder.name = view.findViewById(R.id.text_title);
        holder.desc = view.findViewById(R.id.text_desc);

        holder.desc2 = view.findViewById(R.id.text_desc2);
        holder.name2 = view.findViewById(R.id.text_title2);

        holder.download = view.findViewById(R.id.btn_download);
        holder.ctaButton = view.findViewById(R.id.btn_cta);
        holder.container = view.findViewById(R.id.native_ad_container);
        holder.threeImageContainer = view.findViewById(R.id.native_3img_ad_container);
        holder.close = view.findViewById(R.id.btn_close);
        holder.infoContainer = view.findViewById(R.id.ad_info_container);

        holder.close2 = view.findViewById(R.id.btn_close2);

        Log.i(TAG, "create ");
        if (context instanceof FragmentActivity) {
            ((FragmentActivity)context).getLifecycle().addObserver(new AdObserver());
        }
    }

    /**
     * Destroys the bound ad, and the ads this row loaded for models it no longer shows, when the
     * host activity is destroyed. The resume and pause hooks do nothing.
     */
    public class AdObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy(){
            destroyAd();
            // The current model's ad was already destroyed by destroyAd just above, so it is
            // skipped here to avoid destroying it a second time.
            for (AdNetCustomModel model : loaded) if (model != getData()) model.getNativeUnifiedADData().destroy();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume(){

        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause(){

        }
    }

    private final int adHeight;

    private static final String TAG = "AdnetCustomDataView";
    /**
     * One ad per request, which matches onADLoaded using only the first element of the returned
     * list.
     */
    private static final int AD_COUNT = 1;

    ViewHolder holder;

    // The models whose ads are asked for, in order; each answer goes to the first, even once the row
    // shows another model.
    private final LinkedList<AdNetCustomModel> requested = new LinkedList<>();
    /**
     * Models that received an ad through this row, kept so the destroy hook can also release ads
     * of models the row was rebound away from; entries are never removed.
     */
    private final List<AdNetCustomModel> loaded = new ArrayList<>();

    @BindView(R.id.line)
    View lineV;

    @Override
    public void bindView(AdNetCustomModel data) {
        // A null model just hides the ad container and starts no request.
        if (data == null) {
            holder.container.setVisibility(View.GONE);
            return;
        }
        lineV.setVisibility("true".equals(get("isShowLine")) ?View.VISIBLE :View.GONE);

        // With no ad yet the container stays hidden and a load starts; when onADLoaded later
        // stores the ad and calls notifyChange, binding runs again and takes the else branch.
        if (getData().getNativeUnifiedADData() == null) {
            holder.container.setVisibility(View.GONE);

            String adId = Ioc.get(ConfigService.class).loadCloudAdIdByType(data.getCloudAdType());
            // A null or empty ad ID for this cloud ad type means no request is made and the row
            // stays hidden.
            if (!TextUtils.isEmpty(adId)) {
                NativeUnifiedAD ad = new NativeUnifiedAD(context, adId, this);
                ad.setMinVideoDuration(0);
                ad.setMaxVideoDuration(0);
                ad.setVastClassName("com.qq.e.union.demo.adapter.vast.unified.ImaNativeDataAdapter");
                // Queued before loadData so that the callback finds this model at the head of
                // requested.
                requested.add(data);
                ad.loadData(AD_COUNT);           // 加载广告
            }
        }else {
            holder.container.setVisibility(View.VISIBLE);
            NativeUnifiedADData adItem = getData().getNativeUnifiedADData();
            String logo = adItem.getIconUrl();
            if (TextUtils.isEmpty(logo)) {
                holder.logo.setVisibility(View.GONE);
            } else {
                holder.logo.setVisibility(View.VISIBLE);
                holder.logo.loadView(logo, R.color.image_def, true);
            }

            // Remembers which ad the views now show; onADStatusChanged compares against it so a
            // status change from an ad this row no longer shows cannot rewrite the download
            // button.
            holder.hash = adItem.hashCode();

            holder.name.setText(adItem.getTitle());
            holder.name2.setText(adItem.getTitle());

            holder.desc.setText(adItem.getDesc());
            holder.desc2.setText(adItem.getDesc());
            // Every optional area is hidden first so a recycled row keeps no poster, video or
            // three-image block from its previous ad; the pattern checks below turn back on just
            // the one needed.
            holder.poster.setVisibility(View.GONE);
            holder.mediaView.setVisibility(View.GONE);
            holder.btnsContainer.setVisibility(View.GONE);
            holder.threeImageContainer.setVisibility(View.GONE);

            List<View> clickableViews = new ArrayList<>();
            List<View> customClickableViews = new ArrayList<>();
            // mBindToCustomView is false and never changed in this class, so the download button
            // always goes into the ordinary clickable list.
            if (mBindToCustomView) {
                customClickableViews.add(holder.download);
            } else {
                clickableViews.add(holder.download);

            }
            List<ImageView> imageViews = new ArrayList<>();

            LogUtil.d(TAG, "getAdPatternType = " + adItem.getAdPatternType());
            // The picture-text type shows the info strip with the download button and hides the
            // second title set; the wide-picture type does the reverse, keeping the download
            // button INVISIBLE so it still takes its space. Any other type leaves these views as
            // the last bind set them.
            if ("info_ad_pic_text".equals(getData().getCloudAdType())) { // 信息流
                holder.infoContainer.setVisibility(View.VISIBLE);
                holder.download.setVisibility(View.VISIBLE);
                holder.desc2.setVisibility(View.GONE);
                holder.name2.setVisibility(View.GONE);
                holder.close2.setVisibility(View.GONE);

            } else if ("info_ad_wide_pic".equals(getData().getCloudAdType())) { //宽屏大图
                holder.infoContainer.setVisibility(View.GONE);
                holder.download.setVisibility(View.INVISIBLE);
                holder.desc2.setVisibility(View.VISIBLE);
                holder.name2.setVisibility(View.VISIBLE);
                holder.close2.setVisibility(View.VISIBLE);
            }
            // 单图样式（1、4）显示海报，三图样式（3）显示三图容器
            if (adItem.getAdPatternType() == 1 || adItem.getAdPatternType() == 4) {

                // The poster goes into both lists so the SDK loads the image into it and treats
                // taps on it as ad clicks.
                holder.poster.setVisibility(View.VISIBLE);
                holder.poster.setRadius(MajiaApplication.listRadius);
                clickableViews.add(holder.poster);
                imageViews.add(holder.poster);
            } else if (adItem.getAdPatternType() == 3) {
                // The whole three-image block is the click target, while its three images are
                // looked up on each bind and passed in order to receive the ad's images.
                holder.threeImageContainer.setVisibility(View.VISIBLE);

                clickableViews.add(holder.threeImageContainer);

                RoundAngleImageView img1 = holder.threeImageContainer.findViewById(R.id.img_1);
                img1.setRadius(MajiaApplication.listRadius);
                RoundAngleImageView img2 = holder.threeImageContainer.findViewById(R.id.img_2);
                img2.setRadius(MajiaApplication.listRadius);
                RoundAngleImageView img3 = holder.threeImageContainer.findViewById(R.id.img_3);
                img3.setRadius(MajiaApplication.listRadius);

                imageViews.add(img1);
                imageViews.add(img2);
                imageViews.add(img3);
            }

            // Layout params handed to bindAdToView for the view the SDK places in the container: a
            // 50 by 18 dp box at the bottom-start corner, lifted 5 dp from the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(IUtil.dip2px(context, 50.0F), IUtil.dip2px(context, 18.0F));
            params.gravity = Gravity.START | Gravity.BOTTOM;
            params.bottomMargin = IUtil.dip2px(context, 5.0F);

            adItem.bindAdToView(context, holder.container, params, clickableViews, customClickableViews);
            // Image views are bound only when the poster or three-image branch filled the list;
            // other pattern types pass none.
            if(!imageViews.isEmpty()){
                adItem.bindImageViews(imageViews,0);
            }
            // updateAdAction sets the first download label, and later labels come from
            // onADStatusChanged wired inside setAdListener.
            setAdListener(holder, adItem);
            updateAdAction(holder.download, adItem);
            List<View> ctaList = new ArrayList<View>();
            ctaList.add(holder.ctaButton);
            adItem.bindCTAViews(ctaList);

        }


    }

    /**
     * Releases only the ad of the model bound right now; ads of other models are left to the
     * destroy hook.
     */
    private void destroyAd(){
        if (getData() != null) {
            if (getData().getNativeUnifiedADData() != null) {
                Log.d(TAG, "destroyAD");
                getData().getNativeUnifiedADData().destroy();
            }
        }
    }


    @Override
    public void onADLoaded(final List<NativeUnifiedADData> list) {
        Log.d(TAG, "onADLoaded");
        AdNetCustomModel model = requested.poll();

        ((Activity)context).runOnUiThread(() -> {
            if(list != null && list.size() >0){
                // The custom download confirmation listener is attached only when the helper's
                // flag enables it.
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    list.get(0).setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }

                model.setNativeUnifiedADData(list.get(0));
                loaded.add(model);

                // If the row now shows another model, the ad just stays on its own model and
                // appears when that model is bound again.
                if (model == getData()) notifyChange();
            }

        });

    }

    @Override
    public void onNoAD(AdError error) {
        requested.poll();
        Log.d(TAG, "onNoAD" + error.getErrorMsg());
    }


    /**
     * Each close button removes this row's position from the adapter and then destroys the bound
     * ad; with no adapter a tap does nothing.
     */
    private void setAdListener(final ViewHolder holder,final NativeUnifiedADData ad) {

        holder.close.setOnClickListener(v -> {
            if (getAdapter() != null) {
                getAdapter().remove(getPosition());
                destroyAd();
            }
        });

        holder.close2.setOnClickListener(v -> {
            if (getAdapter() != null) {
                getAdapter().remove(getPosition());
                destroyAd();
            }
        });

        // The event callbacks only log, except status changes, which refresh the download label
        // while holder.hash still matches this ad.
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                Log.d(TAG, "onADExposed: " + ad.getTitle());
            }


            @Override
            public void onADClicked() {
                Log.d(TAG, "onADClicked: " + ad.getTitle());
            }

            @Override
            public void onADError(com.qq.e.comm.util.AdError adError) {
                Log.d(TAG, "onADError error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                if (holder.hash == ad.hashCode())
                    updateAdAction(holder.download, ad);
            }
        });

        // 视频广告
        if(ad.getAdPatternType() == 2){

            // Video branch: the media view is shown and bound with getVideoOption, and the media
            // callbacks only log.
            holder.mediaView.setVisibility(View.VISIBLE);
            VideoOption videoOption = getVideoOption();

            ad.bindMediaView(holder.mediaView,videoOption,new NativeADMediaListener() {

                @Override
                public void onVideoInit() {
                    Log.d(TAG, "onVideoInit: ");
                }

                @Override
                public void onVideoLoading() {
                    Log.d(TAG, "onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {
                    Log.d(TAG, "onVideoReady");
                }

                @Override
                public void onVideoLoaded(int i) {
                    Log.d(TAG, "onVideoLoaded: ");
                }

                @Override
                public void onVideoStart() {
                    Log.d(TAG, "onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "onVideoPause: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "onVideoResume: ");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(com.qq.e.comm.util.AdError adError) {
                    Log.d(TAG, "onVideoError: ");
                }

                @Override
                public void onVideoStop() {
                    Log.d(TAG, "onVideoStop");
                }

                @Override
                public void onVideoClicked() {
                    Log.d(TAG, "onVideoClicked");
                }
            });


            /**
             *  控制视频播放
             */

            View.OnClickListener operationListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == holder.btnPlay) {
                        ad.startVideo();
                    } else if (v == holder.btnPause) {
                        ad.pauseVideo();
                    } else if (v == holder.btnStop) {
                        ad.stopVideo();
                    }
                }
            };
            // One listener serves all three buttons, choosing the action by comparing the clicked
            // view's identity.
            holder.btnPlay.setOnClickListener(operationListener);
            holder.btnPause.setOnClickListener(operationListener);
            holder.btnStop.setOnClickListener(operationListener);

            /**
             *  控制视频静音
             */
            boolean isMute;
            // Mute is remembered per ad in AdCustomConfig, so rebinding the same ad keeps the
            // user's choice; an ad seen for the first time starts from mPlayMute, which is true.
            if(AdCustomConfig.getInstance().containsKey(ad)) {
                isMute = AdCustomConfig.getInstance().get(ad);
            }else{
                isMute = mPlayMute;
            }
            holder.btnMute.setChecked(isMute);
            ad.setVideoMute(isMute);

            // Written back even when unchanged, so the next bind of this ad takes the first branch
            // above.
            AdCustomConfig.getInstance().put(ad,isMute);

            holder.btnMute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checkbox has already toggled when onClick runs, so isChecked is the new
                    // state to apply and store.
                    boolean isChecked = holder.btnMute.isChecked();
                    ad.setVideoMute(isChecked);

                    AdCustomConfig.getInstance().put(ad, isChecked);
                }
            });
        }
    }


    private boolean mBindToCustomView = false;

    private boolean mPlayMute = true;

    /**
     * Built fresh on each call: muted autoplay in the list, sound on the detail page, with cover
     * image, progress bar, detail page and user control enabled.
     */
    public static VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(2);
        builder.setAutoPlayMuted(true).setDetailPageMuted(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(true);
        return builder.build();
    }


    /**
     * A non-app ad always reads as view details. For app ads the label follows getAppStatus:
     * status 4 shows download progress, e.g. progress 37 gives "37%", status 16 offers a retry,
     * and codes not listed fall back to the details label.
     */
    static void updateAdAction(Button button,NativeUnifiedADData ad) {
        if (!ad.isAppAd()) {
            button.setText("点击查看详情");
            return;
        }
        switch (ad.getAppStatus()) {
            case 0:
                button.setText("点击下载");
                break;
            case 1:
                button.setText("点击启动");
                break;
            case 4:
                button.setText(ad.getProgress() + "%");
                break;
            case 8:
                button.setText("点击安装");
                break;
            case 16:
                button.setText("下载失败，重新下载");
                break;
            case 32:
                button.setText("点击下载");
                break;
            default:
                button.setText("点击查看详情");
                break;
        }
    }

    /**
     * Holds the views found in the constructor; hash ties them to the ad last laid out.
     */
    static class ViewHolder {
        private View btnsContainer;

        private Button btnPlay;
        private Button btnPause;
        private Button btnStop;
        private CheckBox btnMute;

        public MediaView mediaView;

        private FrescoImageView logo;

        private RoundAngleImageView poster;
        private TextView name;
        private TextView desc;

        private TextView name2;
        private TextView desc2;

        private Button download;
        private Button ctaButton;
        private NativeAdContainer container;
        private View threeImageContainer;

        public View close;
        public View close2;

        private View infoContainer;

        public TextView title;
        public int hash;
    }
}
