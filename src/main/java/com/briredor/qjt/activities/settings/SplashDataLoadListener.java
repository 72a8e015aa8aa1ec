/*
 * Success callback for the start-up dock request made by SplashActivity; it receives the loaded
 * AreaNode list and does nothing with it.
 */
package com.briredor.qjt.activities.settings;

import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.utils.DockListCallback;

import java.util.List;

/**
 * 首次启动时，加载数据的回调
 */
class SplashDataLoadListener implements DockListCallback {
    final SplashActivity activity;

    SplashDataLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDocksLoaded(List<AreaNode> docks) {
        // 加载结果在此不使用
    }
}
