/*
 * Popup click handler that opens the customer service chat through the shared
 * CustomerServiceManager and then dismisses the popup; init on that manager must already have run.
 */
package com.briredor.qjt.utils;

import android.view.View;
import android.widget.PopupWindow;

import com.briredor.qjt.service.CustomerServiceManager;

final class ContactServiceClickListener implements View.OnClickListener {

    final PopupWindow popup;

    ContactServiceClickListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        CustomerServiceManager.getInstance().openConversation("YOUR_MEIQIA_ID");
        popup.dismiss();
    }
}
