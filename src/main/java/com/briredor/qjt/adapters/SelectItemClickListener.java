/*
 * Click handler that fetches the address at its captured position only when tapped, then passes it
 * to AddressAdapter.makeDefault.
 */
package com.briredor.qjt.adapters;

import android.view.View;

class SelectItemClickListener implements View.OnClickListener {
    final AddressAdapter owner;
    final int position;

    SelectItemClickListener(AddressAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.makeDefault(owner.addresses.get(position));
    }
}
