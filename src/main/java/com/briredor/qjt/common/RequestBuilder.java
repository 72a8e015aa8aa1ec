/*
 * Collects request fields into a JSON body, and build() then turns them into the signed parameter
 * map sent with each API call. Callers chain setMethod and the put methods and call build last,
 * because build serializes the JSON at that moment and adds appkey, body and sign.
 */
package com.briredor.qjt.common;

import android.text.TextUtils;

import com.briredor.qjt.utils.Digest;
import com.briredor.qjt.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求构造器
 */
public class RequestBuilder {

    /** 请求的参数 */
    private JSONObject json;

    /** 包含method，appKey等参数... */
    private Map<String, String> params;

    private RequestBuilder() {
        json = new JSONObject();
        params = new HashMap<>();
    }

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    /** 按appkey，body，method的顺序生成签名源 */
    private String buildSignSource() {
        // For appkey K, body {} and method m, the source is "appkeyKbody{}methodm".
        StringBuilder sb = new StringBuilder();
        sb.append("appkey").append(params.get("appkey")).append("body")
                .append(params.get("body")).append("method")
                .append(params.get("method"));
        return sb.toString();
    }

    public RequestBuilder setMethod(String method) {
        // An empty or null method is ignored, so any earlier method is kept.
        if (!TextUtils.isEmpty(method)) {
            params.put("method", method);
        }
        return this;
    }

    public Map<String, String> build() {
        // Returns the same params map each time, so calling build again re-signs it with the
        // current JSON.
        if (TextUtils.isEmpty(params.get("method"))) {
            throw new IllegalStateException("Method is not set.");
        }
        String body = json.toString();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("body", body);
        // Signing must come after appkey and body are stored, because the sign source reads them
        // from params.
        String sign = Digest.generateSign(buildSignSource());
        params.put("sign", sign);
        // 请求体可能包含密码字段，不写入日志
        LogUtils.logDebug("Request parameter: %s\n%s", params.get("method"), sign);
        return params;
    }

    public RequestBuilder putString(String key, String value) {
        if (value != null) {
            try {
                // These three password keys are passed through Digest.encryptToBase64 before
                // storage; a null value skips the key entirely.
                if (key.equals("password") || key.equals("newPassword")
                        || key.equals("oldPassword")) {
                    value = Digest.encryptToBase64(value);
                }
                json.putOpt(key, value);
            } catch (JSONException e) {
                LogUtils.logErrorWithThrowable(e,
                        "Invalid json object key: %s, value: %s.", key, value);
            }
        }
        return this;
    }

    public RequestBuilder putArray(String key, JSONArray array) {
        if (array != null) {
            try {
                json.put(key, array);
            } catch (JSONException e) {
                LogUtils.logErrorWithThrowable(e,
                        "Invalid json object key: %s, value: %s.", key, array);
            }
        }
        return this;
    }

    public RequestBuilder putBoolean(String key, boolean value) {
        try {
            // Unlike putString and putArray, this method never skips a value.
            json.putOpt(key, value);
        } catch (JSONException e) {
            LogUtils.logErrorWithThrowable(e,
                    "Invalid json object key: %s, value: %s.", key, value);
        }
        return this;
    }

}
