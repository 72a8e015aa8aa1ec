/*
 * Handles the high button of PayFragment's pay result dialog. With dismissOnly set, it just closes
 * the dialog and the activity. Otherwise it opens the order detail page in WebViewActivity, closes
 * both, and broadcasts ACTION_PAY_COMPLETE.
 */
package com.briredor.qjt.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.briredor.qjt.R;
import com.briredor.qjt.activities.WebViewActivity;
import com.briredor.qjt.common.ApiConfig;

class PayDialogClickListener implements View.OnClickListener {
    final PayFragment fragment;

    PayDialogClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.dismissOnly) {
            fragment.payResultDialog.dismiss();
            fragment.getActivity().finish();
        } else {
            Intent intent = new Intent(fragment.getActivity(),
                    WebViewActivity.class);
            // The URL is the order detail base, followed by the order system number and a trailing
            // "?".
            intent.putExtra("extra_uri",
                    ApiConfig.orderDetailUrl + fragment.order.getOrderSysNo() + "?");
            intent.putExtra("extra_title",
                    fragment.getString(R.string.generic_order_title));
            fragment.getActivity().startActivity(intent);
            fragment.payResultDialog.dismiss();
            fragment.getActivity().finish();
            // The broadcast goes out after finish(), which only asks the activity to close, so
            // getActivity() still supplies the context.
            LocalBroadcastManager.getInstance(fragment.getActivity())
                    .sendBroadcast(
                            new Intent("com.briredor.ACTION_PAY_COMPLETE"));
        }
    }
}
