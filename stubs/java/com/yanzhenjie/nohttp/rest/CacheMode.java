// Stand-in for NoHttp's CacheMode (the library is not served). The stand-in keeps no cache, so every
// mode is accepted and the request always goes to the network.
package com.yanzhenjie.nohttp.rest;

public enum CacheMode {
    DEFAULT,
    REQUEST_NETWORK_FAILED_READ_CACHE,
    NONE_CACHE_REQUEST_NETWORK,
    ONLY_REQUEST_NETWORK,
    ONLY_READ_CACHE
}
