/*
 * Plain public fields read by CouponDataView on each bind.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * One coupon of the coupon list (couponList).
 */
public class CouponItem {
    public String title;
    public String des;
    public String merchant_name;
}
