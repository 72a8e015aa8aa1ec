/*
 * Listens for the address-deleted broadcast and, when the deleted id matches the owner's pending
 * order address, clears that address id; for one fixed delivery id it also shows the self-pick
 * label and hides the self-pick layout.
 */
package com.briredor.qjt.fragments.checkout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class AddressDeletedReceiver
        extends BroadcastReceiver {
    final ConfirmOrderFragment owner;

    AddressDeletedReceiver(ConfirmOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.briredor.ACTION_ADDRESS_DELETED".equals(intent.getAction())) {
            String deletedAddressId = intent.getStringExtra("extra_address_id");
            // Empty ids are skipped, so an order with no address set is never matched.
            if (!TextUtils.isEmpty(deletedAddressId) && deletedAddressId.equals(owner.pendingOrder.getAddressId())) {
                if (owner.pendingOrder.getDeliveryId() == 138394415451082752L) {
                    owner.views.selfPickLabel.setVisibility(View.VISIBLE);
                    owner.views.selfPickLayout.setVisibility(View.GONE);
                }
                owner.pendingOrder.setAddressId("");
            }
        }
    }
}
