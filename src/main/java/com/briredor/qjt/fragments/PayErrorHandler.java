package com.briredor.qjt.fragments;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Network failure of the order request closes the loading dialog, then shows the error toast.
 */
class PayErrorHandler implements x {
  final PayFragment fragment;

  PayErrorHandler(PayFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void a(ad volleyError) {
    fragment.loadingDialog.dismiss();
    UiUtils.showErrorToast(fragment.getActivity(), volleyError);
  }
}
