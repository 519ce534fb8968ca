package com.dranolio.core.util.network.interceptor

import com.dranolio.core.util.network.NetworkManager
import e7.c0_2
import e7.d_2
import e7.f_2
import e7.h0_2
import e7.x_2
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 60 * 60 * 24 * 28 = 2,419,200 seconds.
 */
private const val MAX_CACHE_STALE_TIME = 60 * 60 * 24 * 28 // in sec, Four weeks stale

class OfflineCacheInterceptor @JvmOverloads constructor(
    private val networkManager: NetworkManager,
    private val cache: d_2,
    private val maxStaleTime: Int = MAX_CACHE_STALE_TIME
) : x_2 {

    /**
     * Removes at most one entry, the first that equals the string of response.Z().j(); the loop
     * stops there.
     */
    private fun evictResponse(cache: d_2, response: h0_2) {
        val urlIterator = cache.R()
        while (urlIterator.hasNext()) {
            val url = urlIterator.next()
            if (url == response.Z().j().toString()) {
                urlIterator.remove()
                break
            }
        }
    }

    override fun intercept(chain: x_2.a_2): h0_2 {
        val response: h0_2
        if (networkManager.isOnline()) {
            response = chain.b(chain.a())
            if (!response.O()) {
                // we should totally evict this failed response
                evictResponse(cache, response)
            }
        } else {
            // Offline, the request is rebuilt with cache control taken from maxStaleTime in
            // seconds before it goes down the chain.
            var request: c0_2 = chain.a()
            val requestBuilder = c0_2.a_2(request)
            val cacheControlBuilder = f_2.a_2()
            cacheControlBuilder.b(maxStaleTime, TimeUnit.SECONDS)
            cacheControlBuilder.e()
            requestBuilder.c(cacheControlBuilder.a())
            request = requestBuilder.b()
            response = chain.b(request)
            // An unsuccessful offline response becomes an IOException, which onNetworkErrorReturn
            // maps to the no-connection value.
            if (!response.O()) {
                throw IOException("Failed to make a connection")
            }
        }
        return response
    }
}
