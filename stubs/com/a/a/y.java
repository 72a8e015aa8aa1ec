// Stand-in for Volley's Response.Listener under its obfuscated name com.a.a.y (the real Volley jar is on the class path).
package com.a.a;

import com.android.volley.Response;

public interface y<T> extends Response.Listener<T> {
    void a(T response);

    @Override
    default void onResponse(T response) {
        a(response);
    }
}
