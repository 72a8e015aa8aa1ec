/*
 * Receives the loaded area list for ProxyFormFragment and swaps the loading dialog for an
 * AddressPickerDialog.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import com.briredor.qjt.model.AreaNode;
import com.briredor.qjt.utils.DockListCallback;
import com.briredor.qjt.views.AddressPickerDialog;

import java.util.List;

class ChoiceLoadCallback implements DockListCallback {
    final ProxyFormFragment owner;

    final Dialog dialog;

    ChoiceLoadCallback(ProxyFormFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onDocksLoaded(List<AreaNode> docks) {
        // If the loading dialog was already closed, the list is dropped and no picker appears.
        // Otherwise the picker is stored on the owner, wired to the select and dismiss handlers
        // and shown, and only then is the loading dialog dismissed.
        if (dialog.isShowing()) {
            owner.regionDialog = new AddressPickerDialog(owner.getActivity());
            owner.regionDialog.setItems(docks);
            owner.regionDialog.setItemListener(new ChoiceSelectHandler(this));
            owner.regionDialog.setOnDismissListener(new ChoiceDismissHandler(this));
            owner.regionDialog.show();
            dialog.dismiss();
        }
    }
}
