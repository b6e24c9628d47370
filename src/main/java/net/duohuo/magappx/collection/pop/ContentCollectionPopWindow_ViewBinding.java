/*
 * Connects ContentCollectionPopWindow's view fields, its four click handlers and the link color to
 * an inflated popup layout, and clears them again on unbind. Each lookup throws if its id is
 * absent. Views that carry a click handler are also kept in fields of this class so unbind can
 * remove their listeners.
 */
package net.duohuo.magappx.collection.pop;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ContentCollectionPopWindow_ViewBinding implements Unbinder {
    private ContentCollectionPopWindow target;

    /**
     * Views holding click listeners, kept only to detach them in unbind.
     */
    private View trialReadingView;
    private View confirmView;
    private View cloceIconView;
    private View cloceViewView;

    @UiThread
    public ContentCollectionPopWindow_ViewBinding(ContentCollectionPopWindow target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.trial_reading_view, "field 'trialReadingViewV' and method 'trialReadingViewClick'");
        target.trialReadingViewV = view;
        trialReadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.trialReadingViewClick();
            }
        });
        target.paragraphV = Utils.findRequiredViewAsType(source, R.id.paragraph, "field 'paragraphV'", TextView.class);
        target.sliderV = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderV'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmV' and method 'confirmClick'");
        // castView checks that the found view is a TextView before storing it; the untyped
        // reference is kept for the listener.
        target.confirmV = Utils.castView(view, R.id.confirm, "field 'confirmV'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmClick();
            }
        });
        // leftOvlV and rightOvlV are only shaped as ovals, so the untyped View lookup is enough.
        target.leftOvlV = Utils.findRequiredView(source, R.id.left_ovl, "field 'leftOvlV'");
        target.rightOvlV = Utils.findRequiredView(source, R.id.right_ovl, "field 'rightOvlV'");
        target.leftTextV = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftTextV'", TextView.class);
        target.rightTextV = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightTextV'", TextView.class);
        target.seekbarViewV = Utils.findRequiredView(source, R.id.seekbar_view, "field 'seekbarViewV'");
        target.collectionPriceV = Utils.findRequiredViewAsType(source, R.id.collection_price, "field 'collectionPriceV'", TextView.class);
        target.payTotalV = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotalV'", TextView.class);
        // cloce_icon and cloce_view both close through closeIconClick, but each needs its own
        // listener and reference.
        view = Utils.findRequiredView(source, R.id.cloce_icon, "method 'closeIconClick'");
        cloceIconView = view;
        // Debouncing drops a repeat tap that lands before the previous tap is handled, so a quick
        // double tap does not start the slide-out animation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeIconClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cloce_view, "method 'closeIconClick'");
        cloceViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeIconClick();
            }
        });

        Context context = source.getContext();
        // The color is read from the source view's context and written to the target's link field,
        // which the popup uses when shaping the confirm button.
        target.link = ContextCompat.getColor(context, R.color.link);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentCollectionPopWindow target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trialReadingViewV = null;
        target.paragraphV = null;
        target.sliderV = null;
        target.confirmV = null;
        target.leftOvlV = null;
        target.rightOvlV = null;
        target.leftTextV = null;
        target.rightTextV = null;
        target.seekbarViewV = null;
        target.collectionPriceV = null;
        target.payTotalV = null;

        // Listeners are removed from the kept views so they no longer call back into the cleared
        // popup.
        trialReadingView.setOnClickListener(null);
        trialReadingView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        cloceIconView.setOnClickListener(null);
        cloceIconView = null;
        cloceViewView.setOnClickListener(null);
        cloceViewView = null;
    }
}
