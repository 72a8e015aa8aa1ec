// Stand-in for Volley's VolleyError under its obfuscated name com.a.a.ad; field a is the network response (a.a = status code).
package com.a.a;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class ad extends VolleyError {
    /** The obfuscated NetworkResponse as the code reads it: only the status code, as field a. */
    public static final class Status {
        public final int a;

        Status(int statusCode) {
            a = statusCode;
        }
    }

    /** Null when no response came back (timeout, no connection). */
    public final Status a;

    public ad(NetworkResponse response) {
        super(response);
        a = response == null ? null : new Status(response.statusCode);
    }

    /** Views any Volley error as an ad; the original stays reachable as the cause. */
    public static ad of(VolleyError error) {
        if (error instanceof ad) {
            return (ad) error;
        }
        ad wrapped = new ad(error == null ? null : error.networkResponse);
        if (error != null) {
            wrapped.initCause(error);
        }
        return wrapped;
    }
}
