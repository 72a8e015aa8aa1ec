/*
 * Handles the server's reply to a bank-card submit. On success it shows a toast, caches the
 * submitted form, sends a profile-update broadcast and locks the form read-only. It then reloads
 * the contract so that the server's status sets the final step highlight. Otherwise it shows the
 * response error.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;

import org.json.JSONObject;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

class BankSubmitListener implements Response.Listener<JSONObject> {

    final BankCardFragment fragment;
    final Dialog progressDialog;

    BankSubmitListener(BankCardFragment fragment, Dialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        ApiResponse res = new ApiResponse(response);
        if (res.isSuccess() && fragment.getActivity() != null) {
            UiUtils.showToast(fragment.getActivity(), fragment.getActivity().getString(R.string.hint_upload_success));
            // collectBankInfo is read again here, so the cache holds what the form shows when the
            // reply arrives.
            AppPreferences.saveBankCardInfo(fragment.getActivity(), fragment.collectBankInfo());
            Navigator.sendProfileUpdateBroadcast(fragment.getActivity());
            fragment.updateFormState(false, false);
            fragment.highlightStep(0);
            fragment.loadBankInfo();
        } else {
            UiUtils.showResponseError(fragment.getActivity(), res);
        }
    }
}
