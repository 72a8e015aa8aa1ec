// Stand-in for the Alipay SDK's PayTask: no payment service here, so nothing is ever paid.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    /** Alipay's result code for a payment the user did not complete. */
    private static final String RESULT_UNPAID = "6001";

    public PayTask(Activity activity) {
    }

    /** No order info can be taken from the URL here, so callers use their web page instead. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        return "";
    }

    public H5PayResultModel h5Pay(String url, boolean showLoading) {
        return new H5PayResultModel(RESULT_UNPAID);
    }
}
