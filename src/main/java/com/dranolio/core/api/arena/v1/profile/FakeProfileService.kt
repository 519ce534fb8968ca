/*
 * Stands in for ProfileService by returning the results pushed into its four channels, one per
 * endpoint. Each call suspends in receive until a value is sent to the matching channel. Each sent
 * value is consumed by exactly one call, in send order.
 */
package com.dranolio.core.api.arena.v1.profile


import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult

import kotlinx.coroutines.coroutineScope

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

public class FakeProfileService : ProfileService {

    /**
     * Channel() with no capacity is a rendezvous channel, so a send here also suspends until
     * statistics() takes the value.
     */
    public val statisticsResults: Channel<ApiResult<StatisticsResponse>> = Channel()

    public val profileResults: Channel<ApiResult<ProfileResponse>> = Channel()

    public val badgeOverviewResults: Channel<ApiResult<BadgesResponse>> = Channel()

    public val updateResults: Channel<ApiResult<Unit>> = Channel()

    @GET("arena/v1/profile/statistics")
    @Headers("Accept: application/json")
    public override suspend fun statistics(): ApiResult<StatisticsResponse> = coroutineScope {
        statisticsResults.receive()
    }

    @GET("arena/v1/profile")
    @Headers("Accept: application/json")
    public override suspend fun profile(): ApiResult<ProfileResponse> = coroutineScope { profileResults.receive() }

    @GET("arena/v1/profile/badges")
    @Headers("Accept: application/json")
    public override suspend fun badgeOverview(): ApiResult<BadgesResponse> = coroutineScope {
        badgeOverviewResults.receive()
    }

    @PATCH("arena/v1/profile")
    @Headers("Accept: application/json")
    public override suspend fun update(@Body `request`: UpdateProfileRequest): ApiResult<Unit> = coroutineScope {
        updateResults.receive()
    }
}
