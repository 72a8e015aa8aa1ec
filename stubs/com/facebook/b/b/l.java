// Stand-in for Fresco's DiskCacheConfig (obfuscated com.facebook.b.b.l): holds the disk cache settings.
package com.facebook.b.b;

import android.content.Context;

import com.facebook.common.d.m;

import java.io.File;

public class l {
    private final m<File> baseDirectoryPathSupplier;
    private final String baseDirectoryName;
    private final long maxCacheSize;
    private final long maxCacheSizeOnLowDiskSpace;
    private final long maxCacheSizeOnVeryLowDiskSpace;

    private l(Builder builder) {
        baseDirectoryPathSupplier = builder.baseDirectoryPathSupplier;
        baseDirectoryName = builder.baseDirectoryName;
        maxCacheSize = builder.maxCacheSize;
        maxCacheSizeOnLowDiskSpace = builder.maxCacheSizeOnLowDiskSpace;
        maxCacheSizeOnVeryLowDiskSpace = builder.maxCacheSizeOnVeryLowDiskSpace;
    }

    /** newBuilder */
    public static Builder a(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private m<File> baseDirectoryPathSupplier;
        private String baseDirectoryName;
        private long maxCacheSize;
        private long maxCacheSizeOnLowDiskSpace;
        private long maxCacheSizeOnVeryLowDiskSpace;

        /** setBaseDirectoryPathSupplier */
        public Builder a(m<File> supplier) {
            baseDirectoryPathSupplier = supplier;
            return this;
        }

        /** setBaseDirectoryName */
        public Builder a(String name) {
            baseDirectoryName = name;
            return this;
        }

        /** setMaxCacheSize */
        public Builder a(long bytes) {
            maxCacheSize = bytes;
            return this;
        }

        /** setMaxCacheSizeOnLowDiskSpace */
        public Builder b(long bytes) {
            maxCacheSizeOnLowDiskSpace = bytes;
            return this;
        }

        /** setMaxCacheSizeOnVeryLowDiskSpace */
        public Builder c(long bytes) {
            maxCacheSizeOnVeryLowDiskSpace = bytes;
            return this;
        }

        /** build */
        public l a() {
            return new l(this);
        }
    }
}
