/*
 * Keeps recently loaded bitmaps in memory for Volley's ImageLoader, keyed by URL.
 */
package com.briredor.qjt.net;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 图片缓存
 */
class ImageCache implements ImageLoader.ImageCache {

    final RequestManager manager;

    private final LruCache<String, Bitmap> cache;

    ImageCache(RequestManager manager){
        this.manager = manager;

        // With the default sizeOf, 20 counts entries, not bytes, so at most 20 bitmaps are held
        // whatever their size.
        cache = new LruCache<>(20);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
