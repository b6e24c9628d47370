/*
 * Tests the popup that sets a collection's price as a percent of its total. show builds the popup
 * from JSON with a range of 50 to 100, the paid percent and the total, then shows it at the bottom
 * of the screen. The slider's progress is the percent minus min. The price shown is the total
 * times that percent, rounded half up to cents. Confirm sends the percent to the server and passes
 * the price text to the callback.
 */
package net.duohuo.magappx.collection.pop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentCollectionPopWindowTest extends StubServerTest {

    ContentCollectionPopWindow show(int paid, String payTotal) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentCollectionPopWindow pop = new ContentCollectionPopWindow(activity, JSON.parseObject(
                "{\"id\":\"1\",\"min\":50,\"max\":100,\"price_percent\":" + paid + ",\"payTotal\":" + payTotal + "}"));
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        waitFor(() -> true);
        return pop;
    }

    @Test
    public void confirmSendsThePercentAndHandsOnThePrice() {
        Ioc.get(UserPreference.class).save("1", "token1");
        ContentCollectionPopWindow pop = show(70, "20");
        // The popup shows the percent that was already paid.
        assertEquals("70%", pop.paragraphV.getText().toString());
        pop.sliderV.setProgress(25);
        // Progress 25 means 50 + 25 = 75%, and 20 × 0.75 gives 15.00.
        assertEquals("￥15.00", pop.collectionPriceV.getText().toString());
        String[] got = new String[1];
        // The callback gets the price without the currency sign; a one-slot array lets the lambda
        // store it.
        pop.setOnClickListenerCallback(price -> got[0] = price);
        pop.confirmV.performClick();
        waitFor(() -> got[0] != null);
        assertEquals("15.00", got[0]);
        // The server stores the percent chosen on the slider, 75, not the 70 paid before.
        assertEquals(75, server.table("collections").getJSONObject(0).getIntValue("price_percent"));
    }

    /** A paid percent at or under min starts at min, inside the range there; none or max and above at max. */
    @Test
    public void sliderStartsFromThePaidPercent() {
        assertEquals(0, show(30, "20").sliderV.getProgress());
        // A paid 70 sits inside the range, so progress starts at 70 - 50 = 20. A paid 30 starts at
        // min, which is progress 0.
        assertEquals(20, show(70, "20").sliderV.getProgress());
        // A paid 0, like a paid 100, starts at max, which is progress 100 - 50 = 50.
        assertEquals(50, show(0, "20").sliderV.getProgress());
        assertEquals(50, show(100, "20").sliderV.getProgress());
    }

    @Test
    public void pricesRoundHalfUpToCents() {
        ContentCollectionPopWindow pop = show(55, "9.999");
        // 9.999 rounds half up to 10.00 for the total.
        assertEquals("￥10.00", pop.payTotalV.getText().toString());
        // At 55%, 9.999 × 0.55 = 5.49945, which rounds to 5.50. 0.1 × 0.55 = 0.055 rounds up to
        // 0.06.
        assertEquals("￥5.50", pop.collectionPriceV.getText().toString());
        assertEquals("￥0.06", show(55, "0.1").collectionPriceV.getText().toString());
    }
}
