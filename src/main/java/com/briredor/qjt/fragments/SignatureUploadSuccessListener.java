/*
 * Handles the server reply to a signature upload. It closes the progress dialog, and on success it
 * broadcasts ACTION_SIGNATURE_COMPLETE with the returned image URL and finishes the host activity.
 * Otherwise it shows the response message.
 */
package com.briredor.qjt.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class SignatureUploadSuccessListener implements Response.Listener<JSONObject> {
    final SignatureUploadTask uploadTask;

    SignatureUploadSuccessListener(SignatureUploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onResponse(JSONObject response) {
        uploadTask.fragment.progressDialog.dismiss();
        ApiResponse apiResponse = new ApiResponse(response);
        if (apiResponse.isSuccess()) {
            //上传成功
            String signUrl = response.optString("Body");
            Intent intent = new Intent("com.briredor.ACTION_SIGNATURE_COMPLETE");
            intent.putExtra("extra_signature_url", signUrl);
            LocalBroadcastManager.getInstance(uploadTask.fragment.getActivity()).sendBroadcast(intent);
            uploadTask.fragment.progressDialog.dismiss();
            uploadTask.fragment.getActivity().finish();
        } else {
            UiUtils.showToast(uploadTask.fragment.getActivity(), apiResponse.getMessage());
        }
    }
}
