/*
 * Runs a Volley request that sends its params as form fields and parses the reply body into a
 * JSONObject for the listener; parse failures go to the error listener instead.
 */
package com.briredor.qjt.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义Volley请求：
 * 
 * 把响应中的字符串转成JSONObject
 * 
 */
public class JsonRequest extends Request<JSONObject> {

    private Response.Listener<JSONObject> listener;

    private Map<String, String> params;

    public JsonRequest(int method, String url, Map<String, String> params,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.params = params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        try{
            // Decodes with the charset from the response headers, falling back to UTF-8 when none
            // is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(
                    response.headers, "utf-8"));
            // Cache headers from the response decide how long Volley may reuse the parsed reply.
            result = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        }catch(UnsupportedEncodingException e){
            result = Response.error(new ParseError(e));
        }catch(JSONException e){
            // A body that is not a JSON object ends up at the error listener as a ParseError.
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // The base headers may be an empty immutable map, so an empty result is swapped for a
        // mutable HashMap.
        if(headers == null || headers.equals(Collections.emptyMap())){
            headers = new HashMap<>();
        }

        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
