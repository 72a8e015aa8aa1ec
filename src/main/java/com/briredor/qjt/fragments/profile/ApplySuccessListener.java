/*
 * Handles the answer to a certification submission. It first closes the submit dialog. On a
 * successful answer, while the fragment is still attached, it marks the stored account's proxy
 * status as 1, saves the account and broadcasts a profile update. Any other answer is shown as a
 * response error.
 */
package com.briredor.qjt.fragments.profile;


import com.android.volley.Response;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.model.CompanyInfo;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class ApplySuccessListener implements Response.Listener<JSONObject> {
    final CompanyInfo info;
    final ApplyStatusFragment fragment;

    /**
     * Keeps the info that was submitted, to use when the server answer carries no data.
     */
    ApplySuccessListener(ApplyStatusFragment fragment, CompanyInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (fragment.submitDialog != null && fragment.submitDialog.isShowing()) {
            fragment.submitDialog.dismiss();
        }
        ApiResponse r = new ApiResponse(response);
        if (r.isSuccess() && fragment.getActivity() != null) {
            UserAccount account = AppPreferences.getAccount(fragment.getActivity());
            account.setProxyStatus(1);
            AppPreferences.saveAccount(fragment.getActivity(), account);
            Navigator.sendProfileUpdateBroadcast(fragment.getActivity());
            // The result step shows the application as the server answers it (its status and
            // reason), or this info when the answer holds none.
            fragment.showResultStep(r.getData() != null ? new CompanyInfo(r.getData()) : info);
        } else {
            UiUtils.showResponseError(fragment.getActivity(), r);
        }
    }
}
