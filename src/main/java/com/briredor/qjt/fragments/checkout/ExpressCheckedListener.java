/*
 * Reacts to the delivery option being checked, and does nothing when it is unchecked. It clears
 * the optional sections and re-enables the delivery radio when the order allows pay type 20. It
 * then shows either the delivery label or the delivery layout, depending on whether a store is
 * set, and fixes the order's delivery id.
 */
package com.briredor.qjt.fragments.checkout;

import android.view.View;
import android.widget.CompoundButton;

class ExpressCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ConfirmOrderFragment fragment;

    ExpressCheckedListener(ConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        if (checked) {

            fragment.hideOptionalViews();

            // The delivery radio is re-enabled only when pay type 20 is offered.
            if (fragment.pendingOrder.getAllowedPayTypes().contains(20)) {
                fragment.views.deliveryRadio.setEnabled(true);
            }

            // Exactly one of label and layout ends up visible: with no store, the label shows and
            // the layout is hidden.
            fragment.views.deliveryLabel
                    .setVisibility(fragment.pendingOrder.hasStore() ? View.GONE : View.VISIBLE);

            fragment.views.deliveryLayout
                    .setVisibility(!fragment.pendingOrder.hasStore() ? View.GONE : View.VISIBLE);

            fragment.pendingOrder.setDeliveryId(138394235490275328L);
        }
    }
}
