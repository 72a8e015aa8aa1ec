/*
 * Passes a tapped grid cell to the controller: the position indexes the controller's adapter, and
 * that platform is submitted.
 */
package com.briredor.qjt.share;

import android.view.View;
import android.widget.AdapterView;

class PlatformClickListener implements AdapterView.OnItemClickListener {

    final ShareController controller;

    PlatformClickListener(ShareController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        controller.submit(controller.platformGrid.getItem(position));
    }

}
