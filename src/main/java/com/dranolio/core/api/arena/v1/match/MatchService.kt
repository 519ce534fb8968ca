/*
 * Declares the match endpoints as suspend Retrofit calls whose results come wrapped in ApiResult.
 * The paths have no leading slash, so they resolve against the Retrofit base URL.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.network.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface MatchService {
    @GET("arena/v1/matches/{id}")
    @Headers("Accept: application/json")
    suspend fun fetch(@Path("id") id: String): ApiResult<MatchResponse>

    @POST("arena/v1/matches")
    @Headers("Accept: application/json")
    suspend fun create(@Body newMatch: CreateMatchRequest): ApiResult<MatchResponse>

    @POST("arena/v1/play_again")
    @Headers("Accept: application/json")
    suspend fun playAgain(@Body newMatch: PlayAgainRequest): ApiResult<MatchResponse>

    /**
     * This uses the same path as fetch but with POST, so only the HTTP method separates reading a
     * match from saving a performance. It returns MatchSummary, not MatchResponse.
     */
    @POST("arena/v1/matches/{id}")
    @Headers("Accept: application/json")
    suspend fun savePerformance(
        @Path("id") matchId: String,
        @Body performance: CreateMatchPerformanceRequest,
    ): ApiResult<MatchSummary>
}
