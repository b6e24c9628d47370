/*
 * Plain public fields filled from the answer and bound by AllMerchantDataView.
 */
package net.duohuo.magappx.circle.business.model;

/**
 * One merchant of a circle's merchant list (businessList).
 */
public class AllMerchantBean {
    public String name;
    public String pic;
    public String address;
    public String distance;
}
