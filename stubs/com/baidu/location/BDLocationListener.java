// Stand-in for the Baidu Location SDK's BDLocationListener; no location service is rebuilt here.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
