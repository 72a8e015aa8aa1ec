/*
 * Maps the checked radio in the pay-type group onto the pending order's pay type: 10 for self pick
 * and 20 for delivery. Any other checked id, including -1 when the group is cleared, leaves the
 * pay type unchanged.
 */
package com.briredor.qjt.fragments.checkout;

import android.widget.RadioGroup;

import com.briredor.qjt.R;

class PayTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final ConfirmOrderFragment fragment;

    PayTypeCheckedListener(ConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        switch (i) {

            case R.id.pay_type_self_pick:
                fragment.pendingOrder.setPayType(10);
                break;

            case R.id.pay_type_delivery:
                fragment.pendingOrder.setPayType(20);
                break;
        }
    }
}
