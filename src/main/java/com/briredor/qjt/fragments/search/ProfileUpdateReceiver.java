/*
 * On the profile-modified broadcast, refreshes the detail page's login state. It redraws the price
 * and default SKU when the product and price views exist, and re-enables the follow checkbox for a
 * logged-in user.
 */
package com.briredor.qjt.fragments.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.account.UserAccount;

class ProfileUpdateReceiver extends BroadcastReceiver {
    final ProductDetailFragment fragment;

    ProfileUpdateReceiver(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_modify_profile_overview".equals(intent.getAction())) {
            fragment.loggedIn = UserAccount.isLoggedIn(fragment.getActivity());

            // Both checks guard against a broadcast that arrives before the product has loaded or
            // after the views are gone.
            if (fragment.productDetail != null && fragment.mainViews.priceContainer != null) {
                fragment.showPriceDisplay();
                fragment.showDefaultSku();
            }

            if (fragment.loggedIn && fragment.mainViews.followCheckBox != null) {
                fragment.mainViews.followCheckBox.setEnabled(true);
            }
        }
    }
}
