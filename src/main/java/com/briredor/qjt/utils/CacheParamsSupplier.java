package com.briredor.qjt.utils;

final class CacheParamsSupplier implements com.facebook.common.d.m {
    @Override
    public com.facebook.imagepipeline.b.ac b() {
        // 41943040 is 40 × 1024 × 1024, 10485760 is 10 × 1024 × 1024, and 20971520 is 20 × 1024 ×
        // 1024.
        return new com.facebook.imagepipeline.b.ac(
                41943040,
                100,
                10485760,
                50,
                20971520);
    }
}
