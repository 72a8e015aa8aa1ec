/*
 * Handles the server's answer after a payment. On success it shows a toast, opens
 * PayResultActivity with the fragment's result bundle, broadcasts the pay-complete action locally
 * and finishes the activity. Otherwise it closes the dialog and shows the server error.
 */
package com.briredor.qjt.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.activities.order.PayResultActivity;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class PaySuccessCallback implements Response.Listener<JSONObject> {
  final PayFragment fragment;

  PaySuccessCallback(PayFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onResponse(JSONObject response) {
    ApiResponse commonResponse = new ApiResponse(response);
    if (commonResponse.isSuccess()) {
      UiUtils.showToast(fragment.getActivity(),
          fragment.getString(R.string.message_alipay_succeed));
      Intent intent = new Intent(fragment.getActivity(), PayResultActivity.class);
      // buildPayResultBundle supplies the extras, so this path sets none of its own.
      intent.putExtras(fragment.buildPayResultBundle());
      fragment.getActivity().startActivity(intent);
      LocalBroadcastManager.getInstance(fragment.getActivity())
          .sendBroadcast(new Intent("com.briredor.ACTION_PAY_COMPLETE"));
      fragment.getActivity().finish();
      // finish only schedules teardown, so the dialog is still attached when it is dismissed here.
      fragment.loadingDialog.dismiss();
    } else {
      fragment.loadingDialog.dismiss();
      UiUtils.showResponseError(fragment.getActivity(),
          commonResponse);
    }
  }
}
