// Stand-in for Baidu location SDK's LocationClientOption (no registry serves the SDK). The
// stand-in client has one source, so the options change nothing.
package com.baidu.location;

/**
 * Both setters drop their value, unlike Baidu's class, which keeps it for the location client.
 */
public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }
}
