// Stand-in for Fresco's Supplier<T>.
package com.facebook.common.internal;

public interface Supplier<T> {
    T get();
}
