// Stand-in for Fresco's DiskCacheConfig: holds the disk cache settings.
package com.facebook.cache.disk;

import android.content.Context;

import com.facebook.common.internal.Supplier;

import java.io.File;

public class DiskCacheConfig {
    private final Supplier<File> baseDirectoryPathSupplier;
    private final String baseDirectoryName;
    private final long maxCacheSize;
    private final long maxCacheSizeOnLowDiskSpace;
    private final long maxCacheSizeOnVeryLowDiskSpace;

    private DiskCacheConfig(Builder builder) {
        baseDirectoryPathSupplier = builder.baseDirectoryPathSupplier;
        baseDirectoryName = builder.baseDirectoryName;
        maxCacheSize = builder.maxCacheSize;
        maxCacheSizeOnLowDiskSpace = builder.maxCacheSizeOnLowDiskSpace;
        maxCacheSizeOnVeryLowDiskSpace = builder.maxCacheSizeOnVeryLowDiskSpace;
    }

    /**
     * The context is ignored, so unset values stay null or 0. Fresco instead defaults the base
     * directory to the app's cache directory and sets nonzero size limits.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private Supplier<File> baseDirectoryPathSupplier;
        private String baseDirectoryName;
        private long maxCacheSize;
        private long maxCacheSizeOnLowDiskSpace;
        private long maxCacheSizeOnVeryLowDiskSpace;

        public Builder setBaseDirectoryPathSupplier(Supplier<File> supplier) {
            baseDirectoryPathSupplier = supplier;
            return this;
        }

        public Builder setBaseDirectoryName(String name) {
            baseDirectoryName = name;
            return this;
        }

        public Builder setMaxCacheSize(long bytes) {
            maxCacheSize = bytes;
            return this;
        }

        public Builder setMaxCacheSizeOnLowDiskSpace(long bytes) {
            maxCacheSizeOnLowDiskSpace = bytes;
            return this;
        }

        public Builder setMaxCacheSizeOnVeryLowDiskSpace(long bytes) {
            maxCacheSizeOnVeryLowDiskSpace = bytes;
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
