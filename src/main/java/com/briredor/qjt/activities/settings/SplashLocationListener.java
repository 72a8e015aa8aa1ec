/*
 * Receives location results from the service that SplashActivity starts. For each accepted result
 * it stores the city and district in AppPreferences as the saved district.
 */
package com.briredor.qjt.activities.settings;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.briredor.qjt.model.District;
import com.briredor.qjt.session.AppPreferences;

/**
 * 定位结果的回调
 * 定位成功时保存定位结果
 */
class SplashLocationListener implements BDLocationListener {
    final SplashActivity activity;

    /**
     *
     * @param activity 调用定位方法的Activity
     */
    SplashLocationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation locationInfo) {
        if (locationInfo != null) {
            // Only these four location type codes count as usable. A null result or any other code
            // leaves the saved district unchanged.
            if (locationInfo.getLocType() == 61 || locationInfo.getLocType() == 66
                    || locationInfo.getLocType() == 161 || locationInfo.getLocType() == 65) {
                AppPreferences.saveDistrict(activity,
                        new District(locationInfo.getCity(), locationInfo.getDistrict()));
            }
        }
    }
}
