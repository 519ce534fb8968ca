/*
 * Implements CarouselService with no network call. Each welcomeCarousel suspends until a result
 * arrives on welcomeCarouselResults, and it ignores locale and slug.
 */
package com.dranolio.core.api.marketing.V1.carousel

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class FakeCarouselService : CarouselService {
    /**
     * Channel() is a rendezvous channel, so each send waits for a matching call, and results come
     * back in the order they were sent.
     */
    val welcomeCarouselResults: Channel<ApiResult<WelcomeCarouselResponse>> = Channel()

    @Unauthorized
    @GET("marketing/v1/carousel")
    @Headers("Accept: application/json")
    override suspend fun welcomeCarousel(
        @Query("locale") locale: String,
        @Query("slug") slug: String
    ): ApiResult<WelcomeCarouselResponse> = coroutineScope { welcomeCarouselResults.receive() }
}
