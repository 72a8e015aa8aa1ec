/*
 * Receiver registered by SearchMainFragment that empties the ShoppingCart singleton when a
 * pay-complete or order-failed action arrives. Any other action is ignored.
 */
package com.briredor.qjt.fragments.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briredor.qjt.model.ShoppingCart;

class OrderResultReceiver extends BroadcastReceiver {
    final SearchMainFragment host;

    OrderResultReceiver(SearchMainFragment host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.briredor.ACTION_PAY_COMPLETE") || intent.getAction()
                .equals("com.briredor.ACTION_MAKE_ORDER_FAILD")) {
            ShoppingCart.getInstance().clear();
        }
    }
}
