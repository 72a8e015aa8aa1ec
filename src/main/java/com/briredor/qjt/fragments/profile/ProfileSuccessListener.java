/*
 * Volley success handler for the profile request. It merges the server's user data into the
 * account stored in AppPreferences and then redraws the fragment. Fields that are not copied, such
 * as the phone, keep their stored values, and an empty avatar URL from the server keeps the stored
 * avatar. On a failed answer, NetworkUtils.interceptLoginExpired decides whether the
 * service-not-ready toast is shown.
 */
package com.briredor.qjt.fragments.profile;

import android.text.TextUtils;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.account.UserAccount;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class ProfileSuccessListener implements Response.Listener<JSONObject> {

    final ProfileFragment fragment;

    ProfileSuccessListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        ApiResponse result = new ApiResponse(response);

        if (result.isSuccess() && fragment.getActivity() != null) {
            // The server's object is used only as a source of values; the stored account is what
            // gets saved, so locally held fields survive the update.
            UserAccount oldAccount = AppPreferences.getAccount(fragment.getActivity());
            UserAccount newAccount = new UserAccount(result.getData());

            oldAccount.setUserType(newAccount.getUserType());
            oldAccount.setCertificationStatus(newAccount.getCertificationStatus());
            oldAccount.setRealName(newAccount.getRealName());
            oldAccount.setCouponCount(newAccount.getCouponCount());
            oldAccount.setBalance(newAccount.getBalance());

            oldAccount.setPoints(newAccount.getPoints());
            oldAccount.setCardCount(newAccount.getCardCount());

            oldAccount.setMessageCount(newAccount.getMessageCount());

            oldAccount.setTicketCount(newAccount.getTicketCount());

            oldAccount.setLevel(newAccount.getLevel());

            if (!TextUtils.isEmpty(newAccount.getAvatarUrl())) {
                oldAccount.setAvatarUrl(newAccount.getAvatarUrl());
            }

            // Saved before updateUi because updateUi reads the account back from AppPreferences,
            // not from this object.
            AppPreferences.saveAccount(fragment.getActivity(), oldAccount);

            fragment.updateUi();
        } else if (NetworkUtils.interceptLoginExpired(fragment.getActivity(), result)) {
            UiUtils.showToastRes(fragment.getActivity(),
                    R.string.error_service_not_ready);
        }
    }

}
