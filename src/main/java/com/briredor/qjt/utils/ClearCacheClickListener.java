/*
 * Popup click handler that opens the main activity through Navigator from the given activity and
 * then dismisses the popup it belongs to.
 */
package com.briredor.qjt.utils;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.briredor.qjt.navigation.Navigator;

final class ClearCacheClickListener implements View.OnClickListener {

    final PopupWindow popup;

    final Activity activity;

    ClearCacheClickListener(Activity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        Navigator.startMainActivity(activity);
        popup.dismiss();
    }
}
