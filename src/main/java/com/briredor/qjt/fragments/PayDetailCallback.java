/*
 * Second step of loading the pay screen: parses the pay-method list into fragment.payMethods and
 * populates the views, or reports the error. It reaches the fragment through the PayInfoCallback
 * that issued the query.
 */
package com.briredor.qjt.fragments;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.model.PayMethod;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class PayDetailCallback implements Response.Listener<JSONObject> {
  final PayInfoCallback parent;

  PayDetailCallback(PayInfoCallback parent) {
    super();
    this.parent = parent;
  }

  @Override
  public void onResponse(JSONObject paymentResponse) {
    ApiResponse response = new ApiResponse(paymentResponse);
    if (response.isSuccess()) {
      parent.fragment.payMethods = PayMethod.parseList(response.getArray());
      // When parseList yields null, the activity is finished and the create-order error is shown
      // with the server message.
      if (parent.fragment.payMethods != null) {
        parent.fragment.populateViews();
      } else {
        parent.fragment.getActivity().finish();
        UiUtils.showToast(parent.fragment.getActivity(), parent.fragment
            .getString(R.string.message_error_create_order_pre) + response.getMessage());
      }
    } else {
      // Unlike the null-list branch, a failed response keeps the activity open and only closes the
      // loading dialog after the toast.
      UiUtils.showToast(parent.fragment.getActivity(),
          parent.fragment.getString(R.string.message_error_create_order_pre)
              + response.getMessage());
      parent.fragment.loadingDialog.dismiss();
    }
  }
}
