package com.briredor.qjt.adapters;

import android.view.View;

/**
 * Confirms deletion by dismissing the dialog, asking the owner to delete at the captured position,
 * then redrawing.
 */
class DialogItemClickListener implements View.OnClickListener {
    final AddressAdapter owner;
    final android.support.v7.a.s dialog;
    final int position;

    DialogItemClickListener(AddressAdapter owner, android.support.v7.a.s dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.deleteAddress(position);
        owner.notifyDataSetChanged();
    }
}
