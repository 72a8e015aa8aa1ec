/*
 * Finishes the checkout activity with RESULT_OK when an intent carrying the pay-complete action
 * arrives. PayOrderSuccessListener registers for that action after starting PayActivity. Other
 * actions are ignored.
 */
package com.briredor.qjt.fragments.checkout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayCompleteReceiver extends BroadcastReceiver {

    final ConfirmOrderFragment fragment;

    PayCompleteReceiver(ConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("com.briredor.ACTION_PAY_COMPLETE".equals(intent.getAction())) {

            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
        }
    }
}
