package com.briredor.qjt.activities;

import com.briredor.qjt.utils.UiUtils;

class MainErrorListener implements com.a.a.x {

    final MainActivity activity;

    MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ad error) {
        UiUtils.showErrorToast(activity, error);
    }

}
