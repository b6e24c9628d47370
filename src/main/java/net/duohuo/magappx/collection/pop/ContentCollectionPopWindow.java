/*
 * Popup where a percent between min and max is picked on a slider and the matching share of a
 * total price is shown. The constructor reads the limits, total, id and stored percent from the
 * operation JSON and sizes the slider. initSeekBar turns progress into the shared percent and
 * price fields and moves the label. confirmClick sends percent for the id and hands price to the
 * callback.
 */
package net.duohuo.magappx.collection.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.popup.MagBasePopWindow;

public class ContentCollectionPopWindow extends MagBasePopWindow {
    Activity activity;

    @BindView(R.id.paragraph)
    TextView paragraphV;
    @BindView(R.id.slider)
    SeekBar sliderV;
    @BindView(R.id.confirm)
    TextView confirmV;
    @BindView(R.id.left_ovl)
    View leftOvlV;
    @BindView(R.id.left_text)
    TextView leftTextV;
    @BindView(R.id.right_ovl)
    View rightOvlV;
    @BindView(R.id.right_text)
    TextView rightTextV;
    @BindView(R.id.seekbar_view)
    View seekbarViewV;
    @BindView(R.id.collection_price)
    TextView collectionPriceV;
    @BindView(R.id.pay_total)
    TextView payTotalV;
    @BindView(R.id.trial_reading_view)
    View trialReadingViewV;

    int[] location = new int[2];
    int min = 50;
    int max = 100;
    /**
     * Percent already set, read from price_percent; it picks the starting slider position.
     */
    int pricePercent;//已经支付的比例
    float payTotal = 20f;//支付总价
    String id;
    /**
     * payTotal rounded to two places; price is computed from it, so it must be set before
     * initSeekBar runs.
     */
    BigDecimal decimal; //原始总价格
    String price; //当前拖动价格
    String percent; //当前比例，（处理整数）

    @BindColor(R.color.link)
    int link;

    public ContentCollectionPopWindow(Activity activity, JSONObject operation) {
        super(activity, R.layout.popwindow_content_collection);
        if (operation == null) {
            return;
        }
        this.activity = activity;
        int distance = IUtil.dip2px(activity, 16);
        ShapeUtil.setShapeColor(trialReadingViewV, "#ffffff", new float[]{distance, distance, distance, distance, 0, 0, 0, 0});
        ShapeUtil.shapeRect(confirmV, IUtil.dip2px(activity, 21), link);
        ShapeUtil.shapeOval(leftOvlV, 0, "#9B9B9B");
        ShapeUtil.shapeOval(rightOvlV, 0, "#9B9B9B");
        min = SafeJsonUtil.getInteger(operation, "min");
        max = SafeJsonUtil.getInteger(operation, "max");
        pricePercent = SafeJsonUtil.getInteger(operation, "price_percent");
        payTotal = SafeJsonUtil.getFloat(operation, "payTotal");
        id = SafeJsonUtil.getString(operation, "id");
        percent = max - min + "";
        // Slider progress counts from 0 and is offset by min to give the percent: min 50 and max
        // 100 give steps 0 to 50.
        sliderV.setMax(max - min);

        // BigDecimal of the float's exact binary value, then rounded half up to cents: 20f gives
        // 20.00.
        decimal = new BigDecimal(payTotal).setScale(2, BigDecimal.ROUND_HALF_UP);

        payTotalV.setText("￥" + decimal);

        seekbarViewV.getLocationOnScreen(location);
        // A stored percent strictly between 0 and max starts there, clamped up to min; anything
        // else starts at the far right. With min 50 and max 100, 70 gives progress 20 and 30 gives
        // 0.
        if (pricePercent > 0 && pricePercent < max) {
            if (pricePercent <= min) {
                sliderV.setProgress(0);
            } else {
                sliderV.setProgress(pricePercent - min);
            }
        }else{
            sliderV.setProgress(sliderV.getMax());
        }

        leftTextV.setText(min + "%");
        rightTextV.setText(max + "%");
        paragraphV.setText(min + "%");
        // Posted so the label is placed after layout, when widths are no longer 0; the listener is
        // attached later, so setProgress above did not call initSeekBar.
        paragraphV.post(new Runnable() {
            @Override
            public void run() {
                if (pricePercent > 0 && pricePercent < max) {
                    if (pricePercent <= min) {
                        initSeekBar(0);
                    } else {
                        initSeekBar(pricePercent - min);
                    }
                }else{
                    initSeekBar(sliderV.getMax());
                }
            }
        });
        sliderV.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                initSeekBar(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.cloce_icon,R.id.cloce_view})
    public void closeIconClick() {
        // Slides the sheet down by its own height over 300 ms and only then dismisses, so the exit
        // is visible.
        ObjectAnimator animator = ObjectAnimator.ofFloat(trialReadingViewV, "translationY", 0, trialReadingViewV.getHeight());
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
    }

    @OnClick(R.id.trial_reading_view)
    public void trialReadingViewClick(){

    }

    @OnClick(R.id.confirm)
    public void confirmClick() {
        if (!TextUtils.isEmpty(id)) {
            // Sends the current percent string; the callback runs only when the request succeeds,
            // and gets an empty string if no price was computed yet.
            OperationHelper.setCollectPrice(id, percent, new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success() && onClickListenerCallback!=null) {
                        onClickListenerCallback.onResult(TextUtils.isEmpty(price)?"":price);
                    }
                }
            });
        }
    }

    private void initSeekBar(int progress) {
        seekbarViewV.getLocationOnScreen(location);
        paragraphV.setText((progress + min) + "%");
        // The track is the slider width less 20 dp, and the label x is the progress fraction of it
        // plus the container's screen x: 20 of 50 on 300 px at x 40 gives 160.
        float trackWidth = sliderV.getWidth() - IUtil.dip2px(activity, 20);
        float distance = progress / ((max - min) * 1f) * trackWidth + location[0];
        paragraphV.setX(distance);
        //保留两位小数
        percent = (progress + min) + "";
        // The ratio comes from a float, so 70/100f is slightly under 0.7, but rounding half up to
        // cents still turns 20.00 into 14.00.
        BigDecimal ratio = new BigDecimal((progress + min) / 100f);
        price = decimal.multiply(ratio).setScale(2, BigDecimal.ROUND_HALF_UP) + "";

        collectionPriceV.setText("￥" + price);
    }

    OnClickListenerCallback onClickListenerCallback;

    public interface OnClickListenerCallback {
        public void onResult(String price);
    }

    public void setOnClickListenerCallback(OnClickListenerCallback onClickListenerCallback) {
        this.onClickListenerCallback = onClickListenerCallback;
    }
}
