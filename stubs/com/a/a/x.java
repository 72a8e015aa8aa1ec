// Stand-in for Volley's Response.ErrorListener under its obfuscated name com.a.a.x (the real Volley jar is on the class path).
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface x extends Response.ErrorListener {
    void a(ad error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(ad.of(error));
    }
}
