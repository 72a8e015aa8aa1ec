/*
 * When the dock picker closes, clears the fragment's picker reference and finishes the activity,
 * so any dismissal, with or without a selection, leaves the screen.
 */
package com.briredor.qjt.fragments;

import android.content.DialogInterface;

class PickerDismissListener implements DialogInterface.OnDismissListener {
  final PickerListCallback parent;

  PickerDismissListener(PickerListCallback parent) {
    super();
    this.parent = parent;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    parent.fragment.picker = null;
    parent.fragment.getActivity().finish();
  }
}
