/*
 * Declares Retrofit endpoints for the athlete's achievements list and for one badge. Each is a
 * suspend call whose outcome comes back wrapped in ApiResult.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface AchievementsService {
    /**
     * A null skillPathsEnabled leaves skill_paths_enabled out of the query, since Retrofit drops
     * null query values.
     */
    @GET("v7/athlete/achievements")
    @Headers("Accept: application/json")
    suspend fun achievements(
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?
    ): ApiResult<AchievementsResponse>

    @GET("v7/athlete/achievements/badges/{slug}")
    @Headers("Accept: application/json")
    @PaymentToken
    suspend fun badge(
        @Path("slug") slug: String
    ): ApiResult<AchievementsBadgeResponse>
}
