/*
 * Adds a one-call image load to Fresco's drawee view, setting the placeholder and an optional
 * circle crop on its hierarchy before the URI.
 */
package net.duohuo.core.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/** A Fresco image view (Fresco must be initialized by the application). */
public class FrescoImageView extends SimpleDraweeView {

    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Loads url, showing the placeholder resource (drawable or colour) until it arrives. */
    public void loadView(String url, int placeholderRes) {
        loadView(url, placeholderRes, false);
    }

    /** As loadView(url, placeholderRes), cut to a circle when circle is true. */
    public void loadView(String url, int placeholderRes, boolean circle) {
        getHierarchy().setPlaceholderImage(placeholderRes);
        // Rounding is only added here, never removed, so a view once loaded as a circle stays
        // round when later loaded with circle false.
        if (circle) getHierarchy().setRoundingParams(RoundingParams.asCircle());
        // A null or empty url becomes a null URI rather than a parse of empty text.
        setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }
}
