/*
 * Holds one payment record read from a JSON object and exposes the trade numbers, amount, product
 * description, remaining pay time and status through getters. Every field is filled once in the
 * constructor, and nothing changes it afterward.
 */
package com.briredor.qjt.model;

import org.json.JSONObject;

public class PayInfo {

    /**
     * 收银台交易号
     */
    private String orderPayNo;
    /**
     * 订单系统编号
     */
    private String orderSysNo;
    /**
     * 收款金额
     */
    private String receivableAmount;
    /**
     * 收银台客户编号
     */
    private String balancePartnerNo;
    /**
     * 订单编号（订单号）
     */
    private String orderCode;
    /**
     * 是否有错误
     */
    private String hasError;
    /**
     * 产品描述
     */
    private String productDescribe;
    /**
     * 支付剩余时间
     */
    private long surplusPayTime;
    /**
     * 错误码
     */
    private String code;
    /**
     * 错误消息
     */
    private String message;
    /**
     * 支付状态
     */
    private int payStatus;

    /**
     * Keys are capitalized and must match exactly. A missing key gives an empty string for text
     * fields and 0 for SurplusPayTime and PayStatus, so a caller cannot tell an absent value from
     * zero. ReceivableAmount is kept as text and is not parsed into a number.
     */
    public PayInfo(JSONObject data) {
        orderPayNo = data.optString("OrderPayNo");
        orderSysNo = data.optString("OrderSysNo");
        receivableAmount = data.optString("ReceivableAmount");
        balancePartnerNo = data.optString("BalancePartnerNo");
        orderCode = data.optString("OrderCode");
        code = data.optString("Code");
        hasError = data.optString("HasError");
        message = data.optString("Message");
        productDescribe = data.optString("ProductDescribe");
        surplusPayTime = data.optLong("SurplusPayTime");
        payStatus = data.optInt("PayStatus");
    }

    public String getOrderPayNo() {
        return orderPayNo;
    }

    public String getProductDescribe() {
        return productDescribe;
    }

    public long getSurplusPayTime() {
        return surplusPayTime;
    }

    public String getOrderSysNo() {
        return orderSysNo;
    }

    public String getReceivableAmount() {
        return receivableAmount;
    }

    public String getBalancePartnerNo() {
        return balancePartnerNo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
