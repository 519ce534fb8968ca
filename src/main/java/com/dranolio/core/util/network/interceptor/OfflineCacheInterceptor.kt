/*
 * Serves cached responses while offline and keeps failed online responses out of the cache.
 * Online, the request goes through unchanged, and an unsuccessful response has its URL removed
 * from the cache by evictResponse. Offline, the request is rewritten to accept only cached entries
 * up to maxStaleTime seconds stale, and a miss comes back unsuccessful and becomes an IOException.
 */
package com.dranolio.core.util.network.interceptor

import com.dranolio.core.util.network.NetworkManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 60 × 60 × 24 × 28 = 2,419,200 seconds.
 */
private const val MAX_CACHE_STALE_TIME = 60 * 60 * 24 * 28 // in sec, Four weeks stale

class OfflineCacheInterceptor @JvmOverloads constructor(
    private val networkManager: NetworkManager,
    private val cache: Cache,
    private val maxStaleTime: Int = MAX_CACHE_STALE_TIME
) : Interceptor {

    /**
     * Removes at most one entry, the first that equals the string of response.request.url; the loop
     * stops there.
     */
    private fun evictResponse(cache: Cache, response: Response) {
        val urlIterator = cache.urls()
        while (urlIterator.hasNext()) {
            val url = urlIterator.next()
            if (url == response.request.url.toString()) {
                urlIterator.remove()
                break
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        if (networkManager.isOnline()) {
            response = chain.proceed(chain.request())
            if (!response.isSuccessful) {
                // we should totally evict this failed response
                evictResponse(cache, response)
            }
        } else {
            var request: Request = chain.request()
            val requestBuilder = request.newBuilder()
            val cacheControlBuilder = CacheControl.Builder()
            cacheControlBuilder.maxStale(maxStaleTime, TimeUnit.SECONDS)
            // only-if-cached keeps the request off the network, and OkHttp answers a cache miss
            // with a 504, which fails the isSuccessful check below.
            cacheControlBuilder.onlyIfCached()
            requestBuilder.cacheControl(cacheControlBuilder.build())
            request = requestBuilder.build()
            response = chain.proceed(request)
            if (!response.isSuccessful) {
                // Closed before throwing so that the unused response body is released.
                response.close()
                throw IOException("Failed to make a connection")
            }
        }
        return response
    }
}
