/*
 * Handles the server reply to the phone-change request sent by PhoneCodeFragment.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.android.volley.Response;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.activities.profile.ChangePhoneSuccessActivity;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class ChangePhoneSuccess implements Response.Listener<JSONObject> {
    final PhoneCodeFragment fragment;

    final Dialog dialog;

    ChangePhoneSuccess(PhoneCodeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is closed before the result is checked, so it goes away on both outcomes.
        dialog.dismiss();
        ApiResponse res = new ApiResponse(response);
        // On success with the fragment still attached, the stored account takes the new phone from
        // fragment.phone and is saved. The success screen then opens with that phone, and the host
        // activity sets RESULT_OK before finishing so its caller sees the result. A profile-update
        // broadcast is sent before the finish. A failed reply, or a success arriving after detach,
        // shows the response error instead.
        if (res.isSuccess() && fragment.getActivity() != null) {
            UserAccount account = AppPreferences.getAccount(fragment.getActivity());
            account.setPhone(fragment.phone);
            AppPreferences.saveAccount(fragment.getActivity(), account);

            Intent intent = new Intent(fragment.getActivity(), ChangePhoneSuccessActivity.class);
            intent.putExtra("extra_phone", fragment.phone);
            fragment.startActivity(intent);

            fragment.getActivity().setResult(Activity.RESULT_OK);
            Navigator.sendProfileUpdateBroadcast(fragment.getActivity());
            fragment.getActivity().finish();
        } else {
            UiUtils.showResponseError(fragment.getActivity(), res);
        }
    }
}
