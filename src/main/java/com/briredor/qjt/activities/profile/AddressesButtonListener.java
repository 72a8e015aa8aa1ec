/*
 * Forwards every click on the view it is attached to into the owning AddressesActivity's
 * addressesFragment, calling handleBackKey with the fixed argument 4.
 */
package com.briredor.qjt.activities.profile;

import android.view.View;

class AddressesButtonListener implements View.OnClickListener {
    final AddressesActivity activity;

    AddressesButtonListener(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addressesFragment.handleBackKey(4);
    }
}
