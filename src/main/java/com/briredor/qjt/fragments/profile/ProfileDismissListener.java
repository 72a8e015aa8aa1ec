/*
 * Runs when the owner's district picker closes: copies the picker's selection into the bank info's
 * area code, updates the district label and revalidates the form, then clears the owner's dialog
 * reference.
 */
package com.briredor.qjt.fragments.profile;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.briredor.qjt.model.CodeName;

class ProfileDismissListener implements DialogInterface.OnDismissListener {

    final BankCardFragment owner;

    ProfileDismissListener(BankCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.bankInfo.setAreaCode(owner.districtDialog.getSelectedValue());
        if (!TextUtils.isEmpty(owner.bankInfo.getAreaCode())) {
            // Shows the raw code when the lookup map is missing or has no entry for that code.
            if (owner.districtsByCode == null || owner.districtsByCode.get(owner.bankInfo.getAreaCode()) == null)
                owner.districtText.setText(owner.bankInfo.getAreaCode());
            else
                owner.districtText.setText(((CodeName) owner.districtsByCode.get(owner.bankInfo.getAreaCode())).getName());
            owner.validateForm();
        }
        owner.districtDialog = null;
    }
}
