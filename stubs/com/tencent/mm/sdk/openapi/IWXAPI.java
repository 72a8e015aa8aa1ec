// Stand-in for the WeChat SDK's IWXAPI: WeChat is not installed here.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
    IWXAPI() {
    }

    /** Whether the WeChat app is installed: never here. */
    public boolean isWXAppInstalled() {
        return false;
    }

    /** Sends a request to WeChat: nothing is sent, nothing is paid. */
    public boolean sendReq(PayReq request) {
        return false;
    }
}
