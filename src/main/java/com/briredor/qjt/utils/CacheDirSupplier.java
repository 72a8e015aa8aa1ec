/*
 * Supplies the context's cache directory on each request; ImageUtils.initFresco uses one instance
 * as the base path for both Fresco disk caches.
 */
package com.briredor.qjt.utils;

import android.content.Context;

import com.facebook.common.internal.Supplier;

import java.io.File;

final class CacheDirSupplier implements Supplier {
    private final Context context;

    CacheDirSupplier(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        return context.getCacheDir();
    }
}
