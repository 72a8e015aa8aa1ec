/*
 * On the profile-modified broadcast, turns discount display in the SPU adapter on or off according
 * to login state and redraws the rows. When the user is no longer logged in, the shared shopping
 * cart is emptied.
 */
package com.briredor.qjt.fragments.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.model.ShoppingCart;

class SpuProfileReceiver extends BroadcastReceiver {
    final SpuListFragment fragment;

    SpuProfileReceiver(SpuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_modify_profile_overview"
                .equals(intent.getAction())) {

            if (fragment.adapter != null) {
                fragment.adapter.setShowDiscount(UserAccount
                        .isLoggedIn(fragment.getActivity()));
                fragment.adapter.notifyDataSetChanged();
            }

            // Clear shopping cart
            if (!UserAccount.isLoggedIn(fragment.getActivity())) {
                // This step runs even when the adapter is null, so the cart is cleared whatever
                // the state of the list.
                ShoppingCart.getInstance().clear();
            }
        }
    }

}
