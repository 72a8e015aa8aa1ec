/*
 * Popup click handler that opens WebViewActivity and then dismisses the popup. The extras give the
 * page address, built from the static base URL plus help.html, and a localized title.
 */
package com.briredor.qjt.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.common.ApiConfig;

final class HelpClickListener implements View.OnClickListener {

    final PopupWindow popup;

    final Activity activity;

    HelpClickListener(Activity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("extra_uri", ApiConfig.staticUrl + "help.html");
        intent.putExtra("extra_title", activity.getString(R.string.activity_help_title));
        activity.startActivity(intent);
        popup.dismiss();
    }
}
