// Stand-in for the Baidu Location SDK's location listener (obfuscated name e_2); no location service is rebuilt here.
package com.baidu.location;

public interface e_2 {
    void onReceiveLocation(BDLocation location);
}
