// Stand-in for Fresco's Supplier<T> (obfuscated com.facebook.common.d.m).
package com.facebook.common.d;

public interface m<T> {
    /** get */
    T b();
}
