/*
 * Supplies fixed limits for Fresco's bitmap memory cache, handed to the pipeline by
 * ImageUtils.initFresco.
 */
package com.briredor.qjt.utils;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

final class CacheParamsSupplier implements Supplier {
    @Override
    public MemoryCacheParams get() {
        // In Fresco's argument order: 40 MiB in total, 100 entries, a 10 MiB eviction queue, 50
        // queued entries and 20 MiB per entry.
        return new MemoryCacheParams(
                41943040,
                100,
                10485760,
                50,
                20971520);
    }
}
