/*
 * Handles the follow reply. On success it stores the reply's top-level Message string as detailId,
 * marks the fragment followed, broadcasts a profile update and shows a confirmation toast. On
 * failure it inverts the follow checkbox and shows the server error.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;

import org.json.JSONObject;

import com.briredor.qjt.R;
import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class FavoriteSuccessListener implements Response.Listener<JSONObject> {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    FavoriteSuccessListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject result) {
        dialog.dismiss();
        ApiResponse response = new ApiResponse(result);

        if (response.isSuccess()) {
            // The value is read from the raw result, not from response.getData(), and optString
            // gives an empty string when Message is absent.
            fragment.detailId = result.optString("Message");
            fragment.followed = true;
            Navigator.sendProfileUpdateBroadcast(fragment
                    .getActivity());
            UiUtils.showToastRes(fragment.getActivity(), R.string.add_to_follow_success);
        } else {
            fragment.mainViews.followCheckBox.setChecked(!fragment.mainViews.followCheckBox.isChecked());
            UiUtils.showResponseError(fragment.getActivity(), response);
        }
    }
}
