/*
 * Copies the date selected in the fragment's time picker into pickedTime when the dialog closes,
 * and shows it with SelfPickFragment.dateFormat when it is present. It then clears timePicker so
 * the next tap builds a new dialog.
 */
package com.briredor.qjt.fragments.checkout;

import android.content.DialogInterface;

class TimePickedListener implements DialogInterface.OnDismissListener {

    final SelfPickFragment fragment;

    TimePickedListener(SelfPickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        fragment.pickedTime = fragment.timePicker.getSelectedDate();

        if (fragment.pickedTime != null) {
            fragment.timeView.setText(SelfPickFragment.dateFormat.format(fragment.pickedTime));
        }

        fragment.timePicker = null;
    }
}
