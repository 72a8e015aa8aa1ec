package com.briredor.qjt.activities;

import android.app.Dialog;

import com.briredor.qjt.utils.UiUtils;

class ImageUploadErrorListener implements com.a.a.x {

    final WebViewActivity activity;
    final Dialog dialog;

    ImageUploadErrorListener(WebViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(com.a.a.ad error) {
        dialog.dismiss();
        UiUtils.showErrorToast(activity, error);
    }

}
