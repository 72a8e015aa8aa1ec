package com.briredor.qjt.utils;

import android.content.Context;

import java.io.File;

final class CacheDirSupplier implements com.facebook.common.d.m {
    private final Context context;

    CacheDirSupplier(Context context) {
        this.context = context;
    }

    @Override
    public File b() {
        // The system may clear this directory when storage is low.
        return context.getCacheDir();
    }
}
