// Stand-in for Baidu location SDK's BDAbstractLocationListener (no registry serves the SDK).
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
