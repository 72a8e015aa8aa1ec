/*
 * Handles the reply that says whether the shown item is followed. It dismisses the progress dialog
 * and shows any server error; otherwise it enables the follow checkbox and sets the checked state
 * from the data's isCare flag.
 */
package com.briredor.qjt.fragments.search;

import android.app.Dialog;

import com.android.volley.Response;

import org.json.JSONObject;

import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

class CareStatusSuccessListener implements Response.Listener<JSONObject> {
    final ProductDetailFragment fragment;
    final Dialog dialog;

    CareStatusSuccessListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject jsonResponse) {
        dialog.dismiss();
        ApiResponse response = new ApiResponse(jsonResponse);

        if (!response.isSuccess()) {
            UiUtils.showResponseError(fragment.getActivity(), response);
            return;
        }

        // The checkbox is enabled only after a successful reply, even when the data below turns
        // out to be null.
        fragment.mainViews.followCheckBox.setEnabled(true);
        JSONObject data = response.getData();

        if (data == null) {
            return;
        }

        boolean isCare = data.optBoolean("isCare");
        fragment.mainViews.followCheckBox.setChecked(isCare);

        // detailId is written only when the item is followed, so a false isCare leaves the
        // previous value in place.
        if (isCare) {
            fragment.detailId = data.optString("itemId");
        }
    }
}
