/*
 * Stands in for MatchService by returning results supplied from outside. Each of the four methods
 * ignores its arguments, suspends on its own channel until a value is sent, and returns that
 * value. A caller must send one result per expected call, in call order.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class FakeMatchService : MatchService {

    /**
     * These are unbuffered rendezvous channels, so a send suspends until a call receives it, and a
     * call with nothing sent waits until cancelled.
     */
    val createResults = Channel<ApiResult<MatchResponse>>()
    val playAgainResults = Channel<ApiResult<MatchResponse>>()
    val fetchResults = Channel<ApiResult<MatchResponse>>()
    val savePerformanceResults = Channel<ApiResult<MatchSummary>>()

    @Headers("Accept: application/json")
    @POST("arena/v1/matches")
    override suspend fun create(@Body request: CreateMatchRequest) = coroutineScope {
        createResults.receive()
    }

    @Headers("Accept: application/json")
    @POST("arena/v1/play_again")
    override suspend fun playAgain(@Body request: PlayAgainRequest) = coroutineScope {
        playAgainResults.receive()
    }

    @GET("arena/v1/matches/{id}")
    @Headers("Accept: application/json")
    override suspend fun fetch(@Path("id") matchId: String) = coroutineScope {
        fetchResults.receive()
    }

    @Headers("Accept: application/json")
    @POST("arena/v1/matches/{id}")
    override suspend fun savePerformance(
        @Path("id") matchId: String,
        @Body request: CreateMatchPerformanceRequest,
    ) = coroutineScope {
        // The match id and request body are never checked; only the next summary sent is returned.
        savePerformanceResults.receive()
    }
}
