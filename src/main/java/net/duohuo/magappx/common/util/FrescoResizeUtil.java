/*
 * Builds a controller that loads the url and, once the final image is set, sets the view's layout
 * width from its fixed height and the image's ratio.
 */
package net.duohuo.magappx.common.util;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.core.fresco.FrescoImageView;

/**
 * Loads a picture into a view of fixed height and sets the view's width to the picture's
 * proportions (a drawee view cannot wrap its content).
 */
public class FrescoResizeUtil {
    public static void loadPic(final FrescoImageView view, String url) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Skipped when the height is not a fixed positive size (wrap_content and
                        // match_parent are negative) or the image height is 0, which would divide
                        // by zero.
                        if (info != null && params != null && params.height > 0 && info.getHeight() > 0) {
                            // This is integer math: height 100 with a 300×200 image gives width
                            // 150.
                            params.width = params.height * info.getWidth() / info.getHeight();
                            view.setLayoutParams(params);
                        }
                    }
                })
                .build());
    }
}
