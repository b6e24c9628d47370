/*
 * Renders a shareable poster for one topic from a JSON string passed in as an extra, and fills the
 * user, ranking, cover and QR views once in onCreate. The parsed object stays in topicAssistJo so
 * the change button can cycle the background through the topic_assistance_business_post_arr
 * images, with currentPic as the shared index. Share and save both capture the poster view into a
 * bitmap through getScreen. Share hands that bitmap to a share popup, while save writes it as a
 * PNG to the picture directory and registers it with the system gallery.
 */
package net.duohuo.magappx.circle.show;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zxing.encoding.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.PermissionChecker;

public class TopicAssitancePosterActivity extends MagBaseActivity{


    @BindView(R.id.shodow)
    View shodowV;
    @BindView(R.id.bg)
    FrescoImageView bgV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.hot)
    TextView hotV;
    @BindView(R.id.week)
    TextView weekV;
    @BindView(R.id.index)
    TextView indexV;
    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.play)
    View playV;
    @BindView(R.id.qrcode)
    ImageView qrcodeV;

    @Extra
    String topicAssist;
    /**
     * Index into topic_assistance_business_post_arr of the background now shown; it starts at 0
     * because onCreate loads entry 0.
     */
    int currentPic = 0;
    /**
     * Parsed form of topicAssist, read by onCreate and by onChange.
     */
    JSONObject topicAssistJo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_assitance_poster);
        View blankView = findViewById(R.id.blank_for_statue);
        blankView.setBackgroundColor(Color.TRANSPARENT);
        // On API 23 and up the content lays out behind the status bar with stable insets; the
        // placeholder above is made transparent so the poster shows through there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        topicAssistJo = SafeJsonUtil.parseJSONObject(topicAssist);
        headV.loadView(SafeJsonUtil.getString(topicAssistJo,"user_head"),R.color.image_def,true);
        nameV.setText(SafeJsonUtil.getString(topicAssistJo,"user_name"));
        contentV.setText(SafeJsonUtil.getString(topicAssistJo,"poster_des"));
        // Dotted keys are resolved as paths, so this loads the url of the first background entry,
        // which matches currentPic starting at 0.
        bgV.loadView(SafeJsonUtil.getString(topicAssistJo,"topic_assistance_business_post_arr.0.url"),R.color.image_def);
        hotV.setText(SafeJsonUtil.getString(topicAssistJo,"hot_rank.hot_show"));
        total.setText(SafeJsonUtil.getString(topicAssistJo,"hot_rank.rank_show"));
        weekV.setText(SafeJsonUtil.getString(topicAssistJo,"hot_rank.week_rank_show"));
        // The index label keeps its layout visibility unless topic_number is positive; for example
        // 12 is shown as "12号".
        if(SafeJsonUtil.getInteger(topicAssistJo,"topic_number") > 0){
            indexV.setVisibility(View.VISIBLE);
            indexV.setText(SafeJsonUtil.getInteger(topicAssistJo,"topic_number") + "号");
        }
        // Prefers card_pic and falls back to topic_cover_pic when card_pic is empty.
        picV.loadView(SafeJsonUtil.getString(topicAssistJo, !TextUtils.isEmpty(SafeJsonUtil.getString(topicAssistJo, "card_pic")) ? "card_pic" : "topic_cover_pic"), R.color.image_def);
        playV.setVisibility(SafeJsonUtil.getInteger(topicAssistJo,"is_video") > 0 ? View.VISIBLE : View.GONE);
        // Encodes qrcode_url into a QR bitmap whose size is 60dp converted to pixels for this
        // screen.
        qrcodeV.setImageBitmap(EncodingHandler.createQRImage(SafeJsonUtil.getString(topicAssistJo,"qrcode_url"), IUtil.dip2px(getActivity(), 60)));
    }


    @OnClick(R.id.change)
    public void onChange(View view){
        // Advances currentPic and wraps it: with 3 backgrounds the index runs 0→1→2→0. With an
        // empty array, size()-1 is -1, so the index resets to 0 and the size check below skips
        // loading.
        if(topicAssistJo !=  null){
            JSONArray backgrounds = SafeJsonUtil.getJSONArray(topicAssistJo,"topic_assistance_business_post_arr");
            if(currentPic < backgrounds.size() - 1){
                currentPic++;
            }else{
                currentPic = 0;
            }
            if(backgrounds.size() > 0){
                // Builds a path such as "2.url" that points into the array at the selected entry.
                bgV.loadView(SafeJsonUtil.getString(backgrounds,currentPic +".url"),R.color.image_def);
            }
        }
    }

    @OnClick(R.id.share)
    public void onShare(View v){
        Share share = new Share();
        share.platforms = "ALL";
        share.type = 1;
        // Captures the poster at its current on-screen size; getScreen returns null if the view
        // has not been laid out yet.
        share.mBitmap = getScreen(findViewById(R.id.poster));
        share.typeText = "shareRrcode";
        SharePopWindow popWindow = new SharePopWindow(getActivity(),true);
        popWindow.setShare(share);
        popWindow.hideShareCard();
        popWindow.show(getActivity());
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @OnClick(R.id.icon_navi_back)
    public void close(View v){
        finish();
    }

    @OnClick(R.id.save)
    public void download(View v){
        // Returns without saving when storage permission is not granted; the checker is built on
        // the activity that Ioc reports as current.
        if(!new PermissionChecker(Ioc.getCurrentActivity()).isStoragePermissionOK()){
            return;
        }
        try{
            // The progress shown here is hidden at the end of saveImageToSysAlbum.
            showProgress("下载中");
            saveImageToSysAlbum(getScreen(findViewById(R.id.poster)));
        }catch (Exception e){

        }
    }


    /**
     * 保存图片
     */
    private void saveImageToSysAlbum(Bitmap bitmap) {

        // 首先保存图片
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED) && bitmap != null) {
            // 如果有SD卡
            try {
                // Names the file by the current millisecond time, so repeated saves produce
                // separate PNGs in the picture directory.
                File file = new File(FileUtil.getPictureDir() + "/" + System.currentTimeMillis() + ".png");
                // Any file already at that path is removed before a fresh one is created.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The toast reports the path right after writing, before the gallery insert below
                // runs.
                Ioc.get(IDialog.class).showToastShort(getActivity(), "保存到" + file.getAbsolutePath());
                // insertImage adds a copy to the MediaStore, titled with a timestamp and described
                // with the app name. The scan broadcast then asks the media scanner to index the
                // written file. Failures here are only logged, because the PNG is already on disk.
                try {
                    // 把文件插入到系统图库
                    MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), System.currentTimeMillis() + "", getResources().getString(R.string.app_name));
                    // 最后通知图库更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Only exceptions that escape the inner handlers reach this failure toast.
                Ioc.get(IDialog.class).showToastShort(getActivity(), "保存失败");
            }

        }
        // Runs even when storage is not mounted or the bitmap is null, so the progress from
        // download is dismissed in those cases too.
        hideProgress();
    }




    /**
     * 获取bitmap
     */
    public Bitmap getScreen(View view) {
        // Returns null for a missing view, and also for a view with zero width or height, because
        // createBitmap rejects zero sizes.
        if (view == null) {
            return null;
        }
        int h = view.getHeight();
        int w = view.getWidth();
        if (h == 0 || w == 0) {
            return null;
        }
        // RGB_565 has no alpha, so the canvas is filled white first and any transparent areas of
        // the view come out white.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }




}
