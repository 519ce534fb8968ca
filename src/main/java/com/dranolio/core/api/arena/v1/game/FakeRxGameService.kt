/*
 * A fake RxGameService for tests, where each call returns a Single that waits for a result pushed
 * by the test. Each method has its own channel, and the call ignores its arguments. A test
 * subscribes to the call, then sends an ApiResult into that method's channel to complete the
 * Single.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class FakeRxGameService : RxGameService {

    /**
     * Channel() with no capacity is a rendezvous channel, so a test's send suspends until a
     * subscribed call receives it. Each send completes exactly one subscription.
     */
    val listGamesResults = Channel<ApiResult<GamesResponse>>()
    val listGameWorkoutsResults = Channel<ApiResult<GameWorkoutsResponse>>()
    val getGameWorkoutResults = Channel<ApiResult<GameWorkoutResponse>>()
    val getWorkoutPbPerformancesResults = Channel<ApiResult<PbPerformancesResponse>>()
    val saveLeaderboardPerformanceSelectionsResults = Channel<ApiResult<Unit>>()

    /**
     * rxSingle starts its coroutine only on subscription, so the receive waits until something
     * subscribes. Disposing the Single cancels the pending receive. The orbitals value does not
     * affect what is returned.
     */
    @PaymentToken
    @GET("arena/v1/games")
    @Headers("Accept: application/json")
    override fun listGames(
        @Query("orbitals") orbitals: Boolean?
    ): Single<ApiResult<GamesResponse>> = rxSingle { coroutineScope { listGamesResults.receive() } }

    @GET("arena/v1/games/{slug}/workouts")
    @Headers("Accept: application/json")
    override fun listGameWorkouts(
        @Path("slug") slug: String,
        @Query("current_movement_batch_number") currentMovementBatchNumber: Int?
    ): Single<ApiResult<GameWorkoutsResponse>> = rxSingle { coroutineScope { listGameWorkoutsResults.receive() } }

    @GET("arena/v1/games/{game_slug}/workouts/{workout_slug}")
    @Headers("Accept: application/json")
    override fun getGameWorkout(
        @Path("game_slug") gameSlug: String,
        @Path("workout_slug") workoutSlug: String
    ): Single<ApiResult<GameWorkoutResponse>> = rxSingle { coroutineScope { getGameWorkoutResults.receive() } }

    /**
     * The page and recommendOpponents values are ignored. Subscribing twice takes two separate
     * values from the channel.
     */
    @GET("arena/v1/games/{game_slug}/workouts/{workout_slug}/pb_performances")
    @Headers("Accept: application/json")
    override fun getWorkoutPbPerformances(
        @Path("game_slug") gameSlug: String,
        @Path("workout_slug") workoutSlug: String,
        @Query("page") page: Int?,
        @Query("recommend_opponents") recommendOpponents: Boolean?
    ): Single<ApiResult<PbPerformancesResponse>> =
        rxSingle { coroutineScope { getWorkoutPbPerformancesResults.receive() } }

    /**
     * The request body is neither stored nor checked, so tests see only the Unit result they send.
     */
    @Headers("Accept: application/json")
    @POST("arena/v1/games/{game_slug}/workouts/{workout_slug}/leaderboard_performance_selections")
    override fun saveLeaderboardPerformanceSelections(
        @Path("game_slug") gameSlug: String,
        @Path("workout_slug") workoutSlug: String,
        @Body body: SaveLeaderboardPerformanceSelectionsRequest
    ): Single<ApiResult<Unit>> =
        rxSingle { coroutineScope { saveLeaderboardPerformanceSelectionsResults.receive() } }
}
