/*
 * Click handler that asks the owning AddressAdapter to show its delete dialog for the address at
 * the position captured when the listener was made.
 */
package com.briredor.qjt.adapters;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
    final AddressAdapter owner;
    final int position;

    RemoveItemClickListener(AddressAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.showDeleteDialog(position);
    }
}
