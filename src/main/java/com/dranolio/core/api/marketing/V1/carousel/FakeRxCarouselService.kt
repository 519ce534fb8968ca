/*
 * Stands in for RxCarouselService. welcomeCarousel ignores locale and slug and returns a Single
 * that, once subscribed, suspends on welcomeCarouselResults and emits whatever result is sent
 * there next.
 */
package com.dranolio.core.api.marketing.V1.carousel


import kotlinx.coroutines.coroutineScope
import retrofit2.http.Query
import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized

import retrofit2.http.GET
import retrofit2.http.Headers

import io.reactivex.Single

class FakeRxCarouselService : RxCarouselService {
    /**
     * Unbuffered channel: each send suspends until a subscribed Single receives it, so one sent
     * result completes exactly one subscription.
     */
    val welcomeCarouselResults: Channel<ApiResult<WelcomeCarouselResponse>> = Channel()

    @Unauthorized
    @GET("marketing/v1/carousel")
    @Headers("Accept: application/json")
    override fun welcomeCarousel(
        @Query("locale") locale: String?,
        @Query("slug") slug: String?,
    ): Single<ApiResult<WelcomeCarouselResponse>> {
        // Emits the next result handed to welcomeCarouselResults.
        return rxSingle {
            coroutineScope {
                // Disposing the Single while it waits cancels this receive, so no result is taken.
                welcomeCarouselResults.receive()
            }
        }
    }
}
