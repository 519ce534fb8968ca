/*
 * Builds the coroutine and RxJava variants of the feed service from a shared `Retrofit` instance.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import retrofit2.Retrofit

public object FeedModule {
    public fun provideRetrofitService(retrofit: Retrofit): FeedService =
        retrofit.create(FeedService::class.java)

    public fun provideRxRetrofitService(retrofit: Retrofit): RxFeedService =
        retrofit.create(RxFeedService::class.java)
}
