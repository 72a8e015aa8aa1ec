/*
 * Failure callback for SplashActivity's start-up dock request; any exception it receives is
 * dropped without being reported.
 */
package com.briredor.qjt.activities.settings;

import com.briredor.qjt.utils.ErrorCallback;

/**
 * 首次启动时，加载数据失败的回调
 */
class SplashErrorListener implements ErrorCallback {
    final SplashActivity activity;

    SplashErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        // 忽略加载错误
    }
}
