// Stand-in for the Alipay SDK's H5 payment result (result code read through a()).
package com.alipay.sdk.util;

public class H5PayResultModel {
    private final String resultCode;

    public H5PayResultModel(String resultCode) {
        this.resultCode = resultCode;
    }

    public String a() {
        return resultCode;
    }
}
