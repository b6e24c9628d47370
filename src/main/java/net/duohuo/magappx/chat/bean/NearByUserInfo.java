/*
 * Plain fields filled from the nearby people answer and shown by NearPeopleDataView.
 */
package net.duohuo.magappx.chat.bean;

/**
 * One person of the nearby people list (userNearbyList).
 */
public class NearByUserInfo {
    public String name;
    public String head;
    /** 1 男, 2 女. */
    public int sex;
    public String distance;
    public String signature;
}
