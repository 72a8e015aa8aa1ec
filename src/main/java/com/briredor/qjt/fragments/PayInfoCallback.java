/*
 * First step of loading the pay screen. On success it builds fragment.order from the response
 * data. It then queries the pay list for the account phone and the order's balance partner number,
 * handled by PayDetailCallback and PayInfoErrorCallback.
 */
package com.briredor.qjt.fragments;

import com.android.volley.Response;
import com.briredor.qjt.R;
import com.briredor.qjt.api.ApiRequests;
import com.briredor.qjt.model.PayInfo;
import com.briredor.qjt.net.ApiResponse;
import com.briredor.qjt.session.AppPreferences;
import com.briredor.qjt.utils.NetworkUtils;
import com.briredor.qjt.utils.UiUtils;

import org.json.JSONObject;

class PayInfoCallback implements Response.Listener<JSONObject> {
  final PayFragment fragment;

  PayInfoCallback(PayFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onResponse(JSONObject response) {
    ApiResponse apiResponse = new ApiResponse(response);
    if (apiResponse.isSuccess()) {
      // order must be set before the query, since the partner number comes from it and later steps
      // read the order id from it.
      fragment.order = new PayInfo(apiResponse.getData());
      ApiRequests.queryPayList(AppPreferences.getAccountPhone(fragment.getActivity()),
          fragment.order.getBalancePartnerNo(), new PayDetailCallback(this),
          new PayInfoErrorCallback(this));
    } else if (NetworkUtils.interceptLoginExpired(fragment.getActivity(), apiResponse)) {
      // Reached only when interceptLoginExpired returns true; when it returns false, neither this
      // toast nor the dialog dismissal happens here.
      UiUtils.showToast(fragment.getActivity(),
          fragment.getString(R.string.message_error_order_info));
      fragment.loadingDialog.dismiss();
    }
  }
}
