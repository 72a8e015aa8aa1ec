package com.briredor.qjt.fragments;

import com.a.a.ad;
import com.a.a.x;
import com.briredor.qjt.utils.UiUtils;

/**
 * Network failure handler that closes the loading dialog, then shows the error toast.
 */
class PayStatusErrorHandler implements x {
  final PayFragment fragment;

  PayStatusErrorHandler(PayFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void a(ad volleyError) {
    fragment.loadingDialog.dismiss();
    UiUtils.showErrorToast(fragment.getActivity(), volleyError);
  }
}
