/*
 * Handles the JSON reply to the login request that LoginResultFragment sends. On success it copies
 * the returned accessToken into the fragment, loads the stored account, sets the phone and token
 * on it, saves it, and broadcasts a profile update. Any other reply is shown as a response error.
 */
package com.briredor.qjt.fragments.account;

import com.android.volley.Response;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class LoginCallback implements Response.Listener<JSONObject> {
    final LoginResultFragment owner;
    final String phone;
    LoginCallback(LoginResultFragment owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }


    @Override
    public void onResponse(JSONObject response) {
        ApiResponse res = new ApiResponse(response);

        // A successful reply that arrives after the fragment has detached skips the save and falls
        // through to the error display.
        if (res.isSuccess() && owner.getActivity()!=null) {
            JSONObject data = res.getData();
            owner.accessToken = data.optString("accessToken");

            // Save updated account
            UserAccount user = AppPreferences.getAccount(owner.getActivity());
            user.setPhone(phone);
            user.setAccessToken(owner.accessToken);
            AppPreferences.saveAccount(owner.getActivity(), user);

            Navigator.sendProfileUpdateBroadcast(owner.getActivity());

            return;
        }

        UiUtils.showResponseError(owner.getActivity(), res);
    }
}
