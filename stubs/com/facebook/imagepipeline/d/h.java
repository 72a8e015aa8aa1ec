// Stand-in for Fresco's ImagePipelineConfig (obfuscated com.facebook.imagepipeline.d.h): holds the cache settings.
package com.facebook.imagepipeline.d;

import android.content.Context;

import com.facebook.b.b.l;
import com.facebook.common.d.m;
import com.facebook.imagepipeline.b.ac;

public class h {
    private final m<ac> bitmapMemoryCacheParamsSupplier;
    private final l mainDiskCacheConfig;
    private final l smallImageDiskCacheConfig;

    private h(Builder builder) {
        bitmapMemoryCacheParamsSupplier = builder.bitmapMemoryCacheParamsSupplier;
        mainDiskCacheConfig = builder.mainDiskCacheConfig;
        smallImageDiskCacheConfig = builder.smallImageDiskCacheConfig;
    }

    /** newBuilder */
    public static Builder a(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private m<ac> bitmapMemoryCacheParamsSupplier;
        private l mainDiskCacheConfig;
        private l smallImageDiskCacheConfig;

        /** setBitmapMemoryCacheParamsSupplier */
        public Builder a(m<ac> supplier) {
            bitmapMemoryCacheParamsSupplier = supplier;
            return this;
        }

        /** setMainDiskCacheConfig */
        public Builder a(l config) {
            mainDiskCacheConfig = config;
            return this;
        }

        /** setSmallImageDiskCacheConfig */
        public Builder b(l config) {
            smallImageDiskCacheConfig = config;
            return this;
        }

        /** build */
        public h b() {
            return new h(this);
        }
    }
}
