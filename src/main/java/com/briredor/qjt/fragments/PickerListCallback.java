/*
 * Receives the loaded dock tree and builds the cascading picker on the fragment, but only if the
 * waiting dialog is still showing. The stored dock is preselected and the selection and dismissal
 * listeners are attached before the picker is shown.
 */
package com.briredor.qjt.fragments;

import android.app.Dialog;

import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.DockListCallback;
import com.briredor.qjt.views.AddressPickerDialog;

import java.util.List;

class PickerListCallback implements DockListCallback {
  final PickerFragment fragment;
  final Dialog dialog;

  PickerListCallback(PickerFragment f, Dialog dialog) {
    super();
    this.fragment = f;
    this.dialog = dialog;
  }

  @Override
  public void onDocksLoaded(List<AreaNode> docks) {
    // If the waiting dialog closed before the list arrived, the result is dropped and picker stays
    // null.
    if (dialog.isShowing()) {
      fragment.picker = new AddressPickerDialog(fragment.getActivity());
      fragment.picker.setItems(docks);
      fragment.picker.setCascade(true);
      fragment.picker.setSelected(AppPreferences.getDock(fragment.getActivity()).getId());
      fragment.picker.setItemListener(new PickerSelectionListener(this));
      fragment.picker.setOnDismissListener(new PickerDismissListener(this));
      fragment.picker.show();
      dialog.dismiss();
    }
  }
}
