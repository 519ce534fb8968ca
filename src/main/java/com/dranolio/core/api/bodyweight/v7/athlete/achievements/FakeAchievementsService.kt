/*
 * Test double for AchievementsService. Each call suspends until a test sends a result on the
 * matching channel, and that result is returned as is. skillPathsEnabled and slug are ignored.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements


import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

public class FakeAchievementsService : AchievementsService {

    /**
     * Channel() has no buffer, so a test's send suspends until a call is waiting. Each sent result
     * answers exactly one call, in the order the results were sent.
     */
    public val achievementsResults: Channel<ApiResult<AchievementsResponse>> =
        Channel()

    public val badgeResults: Channel<ApiResult<AchievementsBadgeResponse>> =
        Channel()

    @GET("v7/athlete/achievements")
    @Headers("Accept: application/json")
    override suspend fun achievements(
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
    ): ApiResult<AchievementsResponse> =
        coroutineScope { achievementsResults.receive() }

    @PaymentToken
    @GET("v7/athlete/achievements/badges/{slug}")
    @Headers("Accept: application/json")
    override suspend fun badge(@Path("slug") slug: String): ApiResult<AchievementsBadgeResponse> =
        coroutineScope { badgeResults.receive() }
}
