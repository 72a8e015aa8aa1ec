/*
 * Volley error listener that closes the fragment's loading dialog and then shows a toast built
 * from the network error.
 */
package com.briredor.qjt.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briredor.qjt.utils.UiUtils;

class PayStatusErrorHandler implements Response.ErrorListener {
  final PayFragment fragment;

  PayStatusErrorHandler(PayFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    fragment.loadingDialog.dismiss();
    UiUtils.showErrorToast(fragment.getActivity(), volleyError);
  }
}
