/*
 * Coroutine Retrofit endpoint for the paged "following" leaderboard, requesting JSON.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public interface FeedService {
    @GET("v6/leaderboard/following")
    @Headers("Accept: application/json")
    public suspend fun leaderboard(
        @Query("page") page: Int,
    ): ApiResult<LeaderboardResponse>
}
