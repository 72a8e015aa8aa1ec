/*
 * Response handler built with the detail fragment and its progress dialog. The dialog is dismissed
 * before anything else, so it closes on both outcomes. On success it also sends the
 * item-unfollowed local broadcast, and neither path changes detailId.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;

import org.json.JSONObject;

import com.briredor.qjt.navigation.Navigator;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

/**
 * Handles the unfollow result. Success clears followed and broadcasts a profile update; failure
 * reverts the checkbox.
 */
class UnfavoriteSuccessListener implements Response.Listener<JSONObject> {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    UnfavoriteSuccessListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject result) {
        dialog.dismiss();
        ApiResponse response = new ApiResponse(result);

        if (response.isSuccess()) {
            // Only the followed flag changes on success; the checkbox is left as it is.
            fragment.followed = false;
            Navigator
                    .sendProfileUpdateBroadcast(fragment.getActivity());
            // The followed list that opened this page drops the item.
            LocalBroadcastManager.getInstance(fragment.getActivity())
                    .sendBroadcast(new Intent("com.briredor.ACTION_ITEM_UNFOLLOWED"));
        } else {
            // Inverting the current state undoes the checkbox change, as UnfavoriteErrorListener
            // does.
            fragment.mainViews.followCheckBox.setChecked(!fragment.mainViews.followCheckBox.isChecked());
            UiUtils.showResponseError(fragment.getActivity(), response);
        }
    }
}
