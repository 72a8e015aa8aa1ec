// Stand-in for Gson under its obfuscated name com.b.a.j, delegating to the real com.google.gson.Gson.
package com.b.a;

import com.google.gson.Gson;

public final class j {
    private final Gson gson = new Gson();

    /** toJson(Object) */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson(String, Class) */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
