/*
 * Handles the JSON reply to a photo upload. On success it stores the URL from the reply's Body
 * field as the bank info image, shows the photo, revalidates the form, dismisses the dialog and
 * toasts success; otherwise it dismisses the dialog and toasts the server's message.
 */
package com.briredor.qjt.fragments.profile;

import android.app.Dialog;
import android.net.Uri;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class ProfileUploadSuccessHandler implements Response.Listener<JSONObject> {

    final Dialog dialog;
    final BankCardFragment owner;

    ProfileUploadSuccessHandler(BankCardFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        ApiResponse response = new ApiResponse(jsonObject);
        if (response.isSuccess()) {
            // optString returns an empty string rather than null when Body is absent.
            String url = jsonObject.optString("Body");
            owner.bankInfo.setImage(url);
            Uri uri = Uri.parse(url);

            // show photo
            owner.showPhoto(uri);
            owner.validateForm();

            dialog.dismiss();
            UiUtils.showToast(owner.getActivity(), owner.getActivity().getString(R.string.upload_succeed));
        } else {
            dialog.dismiss();
            UiUtils.showToast(owner.getActivity(), response.getMessage());
        }
    }
}
