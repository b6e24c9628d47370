/*
 * Turns a BD-09 point into GCJ-02 by removing a fixed offset and applying small sine and cosine
 * corrections in polar form. Only when a Google map key is set and the point lies inside a fixed
 * latitude and longitude box does it go on to WGS-84. That step subtracts the offset that
 * transformLat and transformLon give at the GCJ-02 point.
 */
package net.duohuo.magappx.common.util;

import net.duohuo.magappx.circle.show.model.GpsItem;

/** Converts Baidu (BD-09) coordinates to GCJ-02 and on to WGS-84. */
public class PositionUtil {
    private static final double PI = Math.PI;
    private static final double X_PI = PI * 3000.0 / 180.0;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /** WGS-84 when a Google map key is set (Google maps want it), else GCJ-02. */
    public static GpsItem convertLatLongFromBD(boolean hasGoogleMapKey, double lat, double lng) {
        // x and y are the shifted longitude and latitude; z and theta are the point's radius and
        // angle, each nudged by a term that depends on the other coordinate.
        double x = lng - 0.0065, y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLat = z * Math.sin(theta), gcjLon = z * Math.cos(theta);
        // Without a key, or outside the box, the GCJ-02 value is returned as it is; for example, a
        // longitude of 140 stops here.
        if (!hasGoogleMapKey || gcjLon < 72.004 || gcjLon > 137.8347 || gcjLat < 0.8293 || gcjLat > 55.8271) {
            return new GpsItem(gcjLat, gcjLon);
        }
        double dLat = transformLat(gcjLon - 105.0, gcjLat - 35.0);
        double dLon = transformLon(gcjLon - 105.0, gcjLat - 35.0);
        double radLat = gcjLat / 180.0 * PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // Both offsets are scaled into degrees: dLat by the curvature term built from magic, and
        // dLon by the same kind of term times cos(radLat).
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        // The offset is computed once, at the GCJ-02 point itself, and subtracted without any
        // further refinement.
        return new GpsItem(gcjLat - dLat, gcjLon - dLon);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
