/* Stand-in for the Baidu location SDK's BDLocationListener: receives one location per request. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
