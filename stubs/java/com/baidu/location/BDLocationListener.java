// Stand-in for Baidu location SDK's BDLocationListener (no registry serves the SDK).
package com.baidu.location;

public interface BDLocationListener {
    /** Gets the fix, or null when no location is known. */
    void onReceiveLocation(BDLocation location);
}
