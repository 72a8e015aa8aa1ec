// Stand-in for Fresco's MemoryCacheParams: holds the memory cache limits.
package com.facebook.imagepipeline.cache;

/**
 * The limits are stored in private fields with no getters, so they bound no cache, unlike in
 * Fresco.
 */
public class MemoryCacheParams {
    private final int maxCacheSize;
    private final int maxCacheEntries;
    private final int maxEvictionQueueSize;
    private final int maxEvictionQueueEntries;
    private final int maxCacheEntrySize;

    public MemoryCacheParams(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize, int maxEvictionQueueEntries,
                             int maxCacheEntrySize) {
        this.maxCacheSize = maxCacheSize;
        this.maxCacheEntries = maxCacheEntries;
        this.maxEvictionQueueSize = maxEvictionQueueSize;
        this.maxEvictionQueueEntries = maxEvictionQueueEntries;
        this.maxCacheEntrySize = maxCacheEntrySize;
    }
}
