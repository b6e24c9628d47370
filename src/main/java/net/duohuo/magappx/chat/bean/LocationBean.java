/*
 * A latitude and longitude pair, read and set through getters and setters.
 */
package net.duohuo.magappx.chat.bean;

/** A point; Double.MIN_VALUE marks a coordinate not known yet. */
public class LocationBean {
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative, so the unset test
     * must compare for equality with it.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
