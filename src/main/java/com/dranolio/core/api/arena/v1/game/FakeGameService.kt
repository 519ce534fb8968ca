/*
 * Stands in for GameService by answering each call with the result a test sends into that call's
 * own channel, so responses are scripted without a network. Every method ignores its arguments and
 * suspends on receive from its channel. A test must send one ApiResult per expected call, from
 * another coroutine, since the channels have no buffer.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import kotlinx.coroutines.channels.Channel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

public class FakeGameService : GameService {

    /**
     * Built with Channel() and so unbuffered: a send suspends until listGames receives it, and
     * listGames suspends until a send arrives. Several pending sends are handed out one per call,
     * in arrival order.
     */
    public val listGamesResults: Channel<ApiResult<GamesResponse>> = Channel()

    public val listGameWorkoutsResults: Channel<ApiResult<GameWorkoutsResponse>> = Channel()

    public val getGameWorkoutResults: Channel<ApiResult<GameWorkoutResponse>> = Channel()

    public val getWorkoutPbPerformancesResults: Channel<ApiResult<PbPerformancesResponse>> = Channel()

    public val saveLeaderboardPerformanceSelectionsResults: Channel<ApiResult<Unit>> = Channel()

    /**
     * Neither the orbitals flag nor the annotations shape the reply; the call returns exactly the
     * next value sent to listGamesResults, error results included.
     */
    @PaymentToken
    @GET("arena/v1/games")
    @Headers("Accept: application/json")
    override suspend fun listGames(
        @Query("orbitals")
        orbitals: Boolean?,
    ): ApiResult<GamesResponse> = listGamesResults.receive()

    @GET("arena/v1/games/{slug}/workouts")
    @Headers("Accept: application/json")
    override suspend fun listGameWorkouts(
        @Path("slug")
        slug: String,
        @Query("current_movement_batch_number")
        currentMovementBatchNumber: Int?,
    ): ApiResult<GameWorkoutsResponse> = listGameWorkoutsResults.receive()

    @GET("arena/v1/games/{game_slug}/workouts/{workout_slug}")
    @Headers("Accept: application/json")
    override suspend fun getGameWorkout(
        @Path("game_slug")
        gameSlug: String,
        @Path("workout_slug")
        workoutSlug: String,
    ): ApiResult<GameWorkoutResponse> = getGameWorkoutResults.receive()

    @GET("arena/v1/games/{game_slug}/workouts/{workout_slug}/pb_performances")
    @Headers("Accept: application/json")
    override suspend fun getWorkoutPbPerformances(
        @Path("game_slug")
        gameSlug: String,
        @Path("workout_slug")
        workoutSlug: String,
        @Query("page")
        page: Int?,
        @Query("recommend_opponents")
        recommendOpponents: Boolean?,
    ): ApiResult<PbPerformancesResponse> = getWorkoutPbPerformancesResults.receive()

    /**
     * Though the result is Unit, each save still waits for a sent result, so a test that never
     * sends leaves the caller suspended.
     */
    @Headers("Accept: application/json")
    @POST("arena/v1/games/{game_slug}/workouts/{workout_slug}/leaderboard_performance_selections")
    override suspend fun saveLeaderboardPerformanceSelections(
        @Path("game_slug")
        gameSlug: String,
        @Path("workout_slug")
        workoutSlug: String,
        @Body
        request: SaveLeaderboardPerformanceSelectionsRequest,
    ): ApiResult<Unit> = saveLeaderboardPerformanceSelectionsResults.receive()
}
