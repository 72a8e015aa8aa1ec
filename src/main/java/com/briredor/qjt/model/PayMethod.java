package com.briredor.qjt.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One payment channel of Pay.QueryPaylist: "11" Alipay, "22" web pay, "33" WeChat, "44" bank
 * withholding. Fee flag "1" adds a fee: fee type "10" is a rate of the amount, any other a flat
 * value. Input type "20" asks for an SMS code.
 */
public class PayMethod {

    private String payId;
    private String status;
    private String title;
    private String feeFlag;
    private String feeType;
    private String feeValue;
    private String inputType;
    private String sortOrder;

    public PayMethod(JSONObject json) {
        payId = json.optString("payId");
        status = json.optString("status");
        title = json.optString("title");
        feeFlag = json.optString("feeFlag");
        feeType = json.optString("feeType");
        feeValue = json.optString("feeValue", "0");
        inputType = json.optString("inputType");
        sortOrder = json.optString("sortOrder", "0");
    }

    /**
     * A null array gives null, which PayDetailCallback reports as an error.
     */
    public static List<PayMethod> parseList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<PayMethod> result = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                result.add(new PayMethod(json));
            }
        }
        return result;
    }

    public String getPayId() {
        return payId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getFeeFlag() {
        return feeFlag;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getFeeValue() {
        return feeValue;
    }

    public String getInputType() {
        return inputType;
    }

    public String getSortOrder() {
        return sortOrder;
    }
}
