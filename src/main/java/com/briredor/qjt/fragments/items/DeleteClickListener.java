/*
 * Delete button handler for the long-press dialog: it removes the adapter row at the position
 * captured when the dialog opened, then closes that dialog.
 */
package com.briredor.qjt.fragments.items;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ItemListFragment listFragment;
    final int position;
    final AlertDialog dialog;

    DeleteClickListener(ItemListFragment listFragment, int position, AlertDialog dialog) {
        this.listFragment = listFragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        listFragment.adapter.deleteItem(position);
        dialog.dismiss();
    }
}
