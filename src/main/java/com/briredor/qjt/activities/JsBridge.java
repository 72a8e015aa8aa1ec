/*
 * Exposes methods that page JavaScript can call once this object is added to the WebView. Each
 * method only wraps its arguments in a Runnable and posts it to the activity's handler. The real
 * work therefore runs on that handler's thread instead of the thread the JavaScript calls come in
 * on, and it runs in the order the calls arrive.
 */
package com.briredor.qjt.activities;

import android.webkit.JavascriptInterface;

public class JsBridge {

    /**
     * Shared by every posted Runnable, which reaches the activity, its handler and its WebView
     * through this field.
     */
    final WebViewActivity activity;

    public JsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    //返回
    @JavascriptInterface
    public void goBackAndroid() {
        activity.handler.post(new GoBackRunnable(this));
    }

    // 去登录
    @JavascriptInterface
    public void toLogin() {
        activity.handler.post(new LoginRunnable(this));
    }

    //货架制品详细页
    @JavascriptInterface
    public void toItemDetail(String itemId) {
        activity.handler.post(new ItemDetailRunnable(this, itemId));
    }

    //去支付
    @JavascriptInterface
    public void toOrderPay(String orderId) {
        activity.handler.post(new OrderPayRunnable(this, orderId));
    }

    //美洽
    @JavascriptInterface
    public void toMeiQia(String clientId) {
        activity.handler.post(new ReportRunnable(this, clientId));
    }

    //资料已变更
    @JavascriptInterface
    public void notifyProfileChangedAndroid() {
        activity.handler.post(new ShareRunnable(this));
    }

    //签名
    @JavascriptInterface
    public void singnatureAndroid() {
        activity.handler.post(new SignatureRunnable(this));
    }

    //签名以后的
    @JavascriptInterface
    public void singnaturedAndroid(String url) {
        activity.handler.post(new SignatureWithUrlRunnable(this, url));
    }

    //确认订单
    @JavascriptInterface
    public void toConfirmOrder(String orderId) {
        activity.handler.post(new ConfirmOrderRunnable(this, orderId));
    }

    //复制订单
    @JavascriptInterface
    public void toCopyOrder(String number) {
        // The number goes to CopyOrderIdRunnable unchanged.
        activity.handler.post(new CopyOrderIdRunnable(this, number));
    }

    //上传图片
    @JavascriptInterface
    public void uploadImageAndroid(String type) {
        activity.handler.post(new PickImageRunnable(this, type));
    }

}
