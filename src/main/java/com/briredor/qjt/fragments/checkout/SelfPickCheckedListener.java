/*
 * Reacts to the self-pick option being checked. It clears the optional sections, shows the
 * self-pick label or layout depending on whether the order has an address, and sets the delivery
 * id. When no address is set yet, it fills one from the stored default address if there is one.
 */
package com.briredor.qjt.fragments.checkout;

import android.view.View;
import android.widget.CompoundButton;

import com.briredor.qjt.model.Address;
import com.briredor.qjt.session.AppPreferences;

class SelfPickCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ConfirmOrderFragment fragment;

    SelfPickCheckedListener(ConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (checked) {

            fragment.hideOptionalViews();

            fragment.views.selfPickLabel
                    .setVisibility(fragment.pendingOrder.hasAddress() ? View.GONE : View.VISIBLE);

            fragment.views.selfPickLayout
                    .setVisibility(!fragment.pendingOrder.hasAddress() ? View.GONE : View.VISIBLE);

            fragment.pendingOrder.setDeliveryId(138394415451082752L);

            fragment.views.selfPickRadio.setChecked(true);

            // With no default address stored, the label stays visible and the order stays without
            // an address.
            if (!fragment.pendingOrder.hasAddress()) {
                Address address = AppPreferences.getDefaultAddress(fragment.getActivity());

                if (address != null) {
                    fragment.showAddress(address);
                }
            }
        }
    }
}
