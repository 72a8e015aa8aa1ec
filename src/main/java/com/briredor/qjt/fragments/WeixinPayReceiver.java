/*
 * Receives the WeChat payment result broadcast for PayFragment and turns it into a
 * PayResultActivity launch. It then announces ACTION_PAY_COMPLETE, unregisters itself and finishes
 * the activity.
 */
package com.briredor.qjt.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.briredor.qjt.activities.order.PayResultActivity;

class WeixinPayReceiver extends BroadcastReceiver {
    final PayFragment fragment;

    WeixinPayReceiver(PayFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.briredor.ACTION_WEIXIN_PAY_COMPLETE".equals(intent
                .getAction())) {
            Intent payResultIntent = new Intent(fragment.getActivity(),
                    PayResultActivity.class);
            // A missing status extra defaults to -2, which, like -1, puts result 0. Status 0 puts
            // result 1 plus payAmount to two decimals, so 99.9 becomes "99.90". Any other value
            // leaves the result extra unset.
            switch (intent.getIntExtra("extra_weixin_pay_status", -2)) {
                case -2:
                    payResultIntent.putExtra("extra_pay_result", 0);
                    break;
                case -1:
                    payResultIntent.putExtra("extra_pay_result", 0);
                    break;
                case 0:
                    payResultIntent.putExtra("extra_pay_result", 1);
                    payResultIntent.putExtra("extra_pay_price", String.format(
                            "%.2f", fragment.payAmount));
                    break;
            }
            payResultIntent.putExtra("extra_pay_order_id",
                    fragment.order.getOrderSysNo());
            fragment.getActivity()
                    .startActivity(payResultIntent);
            LocalBroadcastManager
                    .getInstance(fragment.getActivity())
                    .sendBroadcast(
                            new Intent("com.briredor.ACTION_PAY_COMPLETE"));
            // Unregistering here means each openWeChatPay call, which registers the receiver
            // again, gets one result handled.
            LocalBroadcastManager
                    .getInstance(fragment.getActivity())
                    .unregisterReceiver(fragment.wechatPayReceiver);
            fragment.getActivity().finish();
        }
    }
}
