// Replacement of OkGo 3's API (com.lzy.okgo.cache.CacheMode) used by this app; caching is not done.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
