/*
 * Immutable pair of coordinates: both values are fixed at construction and only read afterwards.
 */
package net.duohuo.magappx.circle.show.model;

/** A converted point: latitude and longitude. */
public class GpsItem {
    /**
     * Latitude first and longitude second, in the same order as the constructor arguments.
     */
    private final double wgLat;
    private final double wgLon;

    public GpsItem(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }
}
