package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.StubServerTest;
import net.duohuo.magappx.circle.business.model.CouponItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllCouponActivityTest extends StubServerTest {

    static ListAdapter rows(AllCouponActivity a) {
        // The list view wraps its adapter because of the title header, so the coupon rows are read
        // from the wrapped adapter.
        return ((HeaderViewListAdapter) a.listView.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void couponsOfACircleUnderTheTitle() throws Exception {
        AllCouponActivity a = AllBusinessActivityTest.open("magapp://allCoupon?circleId=7");
        // Circle 7 has two coupons; the header's title text is found inside the list view itself.
        waitFor(() -> rows(a).getCount() == 2);
        assertEquals("满50减10", ((CouponItem) rows(a).getItem(0)).title);
        assertEquals("欢迎大家领取卡券", ((TextView) a.listView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void circleAndUserAreSentOnlyWhenGiven() throws Exception {
        // With neither parameter all three coupons are listed, user 503 alone gives one, and
        // circle 7 together with user 502 gives one coupon.
        AllCouponActivity all = AllBusinessActivityTest.open("magapp://allCoupon");
        waitFor(() -> rows(all).getCount() == 3);
        AllCouponActivity user = AllBusinessActivityTest.open("magapp://allCoupon?userId=503");
        waitFor(() -> rows(user).getCount() == 1);
        AllCouponActivity both = AllBusinessActivityTest.open("magapp://allCoupon?circleId=7&userId=502");
        waitFor(() -> rows(both).getCount() == 1);
        assertEquals("烤串8折", ((CouponItem) rows(both).getItem(0)).title);
    }
}
