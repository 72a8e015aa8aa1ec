// Stand-in for LeakCanary's RefWatcher: leak watching is a no-op here.
package com.squareup.leakcanary;

public class RefWatcher {
    /** Watch an object that should be garbage collected soon. */
    public void a(Object watched) {
    }
}
