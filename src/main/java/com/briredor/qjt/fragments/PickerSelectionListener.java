/*
 * Applies a picked dock when it differs from the stored one: it saves and empties the cart, stores
 * the new dock, refreshes the label and finishes the activity with RESULT_OK.
 */
package com.briredor.qjt.fragments;

import android.app.Activity;

import com.briredor.qjt.model.Account;
import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.model.ShoppingCart;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.views.AddressPickerItemListener;

class PickerSelectionListener implements AddressPickerItemListener {
  final PickerListCallback parent;

  PickerSelectionListener(PickerListCallback parent) {
    super();
    this.parent = parent;
  }

  @Override
  public void onItemSelected(AreaNode selected) {
    Account oldDock = AppPreferences.getDock(parent.fragment.getActivity());
    Account newDock = selected.toModel();
    // A first dock, or a change of dock code, acts. With the same code, nothing
    // happens.
    if (oldDock != null && !oldDock.getCode().equals(newDock.getCode())) {
      // Save runs before clear, so the old dock's cart is persisted before it is emptied; stored
      // code A with picked B takes this branch, while a null stored dock does not.
      ShoppingCart.getInstance().save(parent.fragment.getActivity());
      ShoppingCart.getInstance().clear();
      AppPreferences.saveDock(parent.fragment.getActivity(), newDock);
      parent.fragment.refreshLabel();
      parent.fragment.getActivity().setResult(Activity.RESULT_OK);
      parent.fragment.getActivity().finish();
    }
  }
}
