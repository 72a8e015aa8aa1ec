/*
 * Applies the server's contract list to BankCardFragment after loadBankInfo. The first entry, if
 * there is one, replaces the fragment's bankInfo, is shown in the form and is cached in
 * preferences; with no entry the form opens for editing. Form state and validation are then
 * refreshed, and the step highlight follows the contract status.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

import com.android.volley.Response;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.model.BankAccount;
import com.briredor.qjt.utils.UiUtils;

class BankInfoLoadListener implements Response.Listener<JSONObject> {

    final BankCardFragment fragment;
    final Dialog progressDialog;

    BankInfoLoadListener(BankCardFragment fragment, Dialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        ApiResponse res = new ApiResponse(response);
        // The activity check keeps the callback from using a fragment that is no longer attached.
        if (res.isSuccess() && fragment.getActivity() != null) {
            boolean editable = false, showError = false;
            JSONObject contractJson = res.getArray().optJSONObject(0);
            if (contractJson != null) {
                fragment.bankInfo = new BankAccount(contractJson);
                fragment.fillBankInfo(fragment.bankInfo);
                AppPreferences.saveBankCardInfo(fragment.getActivity(), fragment.collectBankInfo());
                // Status -10 marks a rejected contract: the response message goes into errorText
                // and showError is set.
                if (fragment.bankInfo.getStatus() == -10) {
                    showError = true;
                    fragment.errorText.setText(res.getMessage());
                }
            } else {
                editable = true;
            }
            fragment.updateFormState(editable, showError);
            fragment.validateForm();
            // Status 20 makes all steps normal and hides the edit button; any other status dims
            // all steps.
            if(fragment.bankInfo.getStatus() != 20) {
                fragment.highlightStep(0);
            }else {
                fragment.highlightStep(4);
                fragment.stepEditView.setVisibility(View.GONE);
            }
        } else {
            fragment.highlightStep(0);
            UiUtils.showResponseError(fragment.getActivity(), res);
        }
    }
}
