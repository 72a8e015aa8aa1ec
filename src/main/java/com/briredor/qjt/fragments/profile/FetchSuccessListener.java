/*
 * Handles the status fetch answer. A successful answer, while the fragment is attached, becomes a
 * CompanyInfo that drives applyStatus. The stored account's proxy status is then set to the same
 * code. A failed answer falls back to the edit step and shows the response error.
 */
package com.briredor.qjt.fragments.profile;

import com.android.volley.Response;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.model.CompanyInfo;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class FetchSuccessListener implements Response.Listener<JSONObject> {
    final ApplyStatusFragment fragment;

    FetchSuccessListener(ApplyStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (fragment.fetchDialog != null && fragment.fetchDialog.isShowing()) {
            fragment.fetchDialog.dismiss();
        }
        ApiResponse r = new ApiResponse(response);
        if (r.isSuccess() && fragment.getActivity() != null) {
            CompanyInfo iv = new CompanyInfo(r.getData());
            fragment.applyStatus(iv);
            UserAccount account = AppPreferences.getAccount(fragment.getActivity());
            // This keeps the account's saved proxy status equal to the status the server just
            // reported.
            account.setProxyStatus(iv.getStatus());
            AppPreferences.saveAccount(fragment.getActivity(), account);
        } else {
            fragment.showEditStep(fragment.proxyInfo);
            UiUtils.showResponseError(fragment.getActivity(), r);
        }
    }
}
