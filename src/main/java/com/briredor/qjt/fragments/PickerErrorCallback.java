/*
 * Error callback for loading docks that only closes the waiting dialog, leaving fragment.picker
 * null so a later tap on the select button starts another load.
 */
package com.briredor.qjt.fragments;

import android.app.Dialog;

import com.briredor.qjt.utils.ErrorCallback;

class PickerErrorCallback implements ErrorCallback {
  final PickerFragment fragment;
  final Dialog dialog;

  PickerErrorCallback(PickerFragment f, Dialog dialog) {
    super();
    this.fragment = f;
    this.dialog = dialog;
  }

  @Override
  public void onError(Exception error) {
    dialog.dismiss();
  }
}
