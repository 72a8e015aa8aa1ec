/*
 * On a help-icon tap, opens a customer-service conversation through the shared
 * CustomerServiceManager instance, using the fixed id given in the call.
 */
package com.briredor.qjt.fragments.dock;

import android.view.View;

import com.briredor.qjt.service.CustomerServiceManager;

class ServiceClickListener implements View.OnClickListener {
    final DockFragment fragment;

    ServiceClickListener(DockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CustomerServiceManager.getInstance().openConversation("YOUR_CUSTOMER_SERVICE_ID");
    }
}
