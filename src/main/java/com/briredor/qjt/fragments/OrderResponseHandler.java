/*
 * Handles the order-submit response. On success it closes the loading dialog, stores the Body
 * string as fragment.payUrl and calls the opener that matches selectedPayId. On failure it shows
 * the server error and closes the dialog.
 */
package com.briredor.qjt.fragments;

import com.android.volley.Response;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class OrderResponseHandler implements Response.Listener<JSONObject> {
  final PayFragment fragment;

  OrderResponseHandler(PayFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onResponse(JSONObject response) {
    ApiResponse apiResponse = new ApiResponse(response);
    if (apiResponse.isSuccess()) {
      fragment.loadingDialog.dismiss();
      // optString gives an empty string rather than null when Body is absent.
      fragment.payUrl = response.optString("Body");
      // An id other than 11, 22, 33 or 44 matches no case, so only the dialog closes and no
      // payment screen opens.
      switch (fragment.selectedPayId) {
        case "11":
          fragment.openAlipay();
          break;
        case "33":
          fragment.openWeChatPay();
          break;
        case "22":
          fragment.openWebPay();
          break;
        case "44":
          fragment.saveConfirmUrl();
          break;
      }
    } else {
      UiUtils.showResponseError(fragment.getActivity(), apiResponse);
      fragment.loadingDialog.dismiss();
    }
  }
}
