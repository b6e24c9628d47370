/*
 * Checks PositionUtil.convertLatLongFromBD against fixed reference points to within 1e-9. The flag
 * false stops at GCJ-02 and true goes on to WGS-84, and both results are read through GpsItem's
 * getWgLat and getWgLon.
 */
package net.duohuo.magappx.common.util;

import static org.junit.Assert.assertEquals;

import net.duohuo.magappx.circle.show.model.GpsItem;
import org.junit.Test;

public class PositionUtilTest {
    @Test
    public void convertsABaiduPointToGcj02OrWithAGoogleKeyToWgs84() {
        // Reference values of the usual BD-09/GCJ-02/WGS-84 formulas for Baidu's (39.915, 116.404).
        GpsItem gcj = PositionUtil.convertLatLongFromBD(false, 39.915, 116.404);
        assertEquals(39.90865673957631, gcj.getWgLat(), 1e-9);
        assertEquals(116.39762729119315, gcj.getWgLon(), 1e-9);
        // The extra GCJ-02 to WGS-84 step moves the Beijing point by about 0.0014 degrees of
        // latitude (39.90866 to 39.90725) and about 0.0062 degrees of longitude (116.39763 to
        // 116.39138).
        GpsItem wgs = PositionUtil.convertLatLongFromBD(true, 39.915, 116.404);
        assertEquals(39.907253214522164, wgs.getWgLat(), 1e-9);
        assertEquals(116.3913836995125, wgs.getWgLon(), 1e-9);
        // Outside China GCJ-02 equals WGS-84: only Baidu's own offset is removed.
        GpsItem paris = PositionUtil.convertLatLongFromBD(true, 48.85, 2.35);
        assertEquals(48.844002759104626, paris.getWgLat(), 1e-9);
        assertEquals(2.343355722414115, paris.getWgLon(), 1e-9);
    }
}
