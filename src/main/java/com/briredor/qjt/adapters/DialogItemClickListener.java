/*
 * Click handler for a button in an AlertDialog. It closes the dialog, asks the owning
 * AddressAdapter to delete the address at the captured position, then redraws the list.
 */
package com.briredor.qjt.adapters;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DialogItemClickListener implements View.OnClickListener {
    final AddressAdapter owner;
    final AlertDialog dialog;
    final int position;

    DialogItemClickListener(AddressAdapter owner, AlertDialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.deleteAddress(position);
        // Redraws as soon as deleteAddress returns.
        owner.notifyDataSetChanged();
    }
}
