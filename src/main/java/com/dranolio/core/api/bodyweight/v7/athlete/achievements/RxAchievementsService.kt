/*
 * Retrofit declaration of the achievements list endpoint and the badge-detail endpoint. Each
 * method returns an RxJava Single of ApiResult.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import retrofit2.http.Query
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

import io.reactivex.Single

/**
 * The same two endpoints as AchievementsService, returning Single instead of suspending.
 */
public interface RxAchievementsService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null sends no
     * skill_paths_enabled at all.
     */
    @Headers("Accept: application/json")
    @GET("v7/athlete/achievements")
    public fun achievements(
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
    ): Single<ApiResult<AchievementsResponse>>

    /**
     * By default Retrofit URL-encodes slug before putting it into the {slug} segment of the path.
     */
    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/athlete/achievements/badges/{slug}")
    public fun badge(@Path("slug") slug: String): Single<ApiResult<AchievementsBadgeResponse>>
}
