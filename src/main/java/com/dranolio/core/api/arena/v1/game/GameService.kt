/*
 * Declares the arena game endpoints as Retrofit suspend calls returning ApiResult. They list
 * games, list and fetch a game's workouts, page pb_performances and post leaderboard performance
 * selections, and each asks for JSON through its Accept header.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

public interface GameService {
    @Headers(
        "Accept: application/json",
    )
    @PaymentToken
    @GET("arena/v1/games")
    public suspend fun listGames(
        @Query("orbitals") orbitalsEnabled: Boolean?,
    ): ApiResult<GamesResponse>

    @Headers(
        "Accept: application/json",
    )
    /**
     * The slug is URL-encoded into the path; a null batch number omits that query parameter.
     */
    @GET("arena/v1/games/{slug}/workouts")
    public suspend fun listGameWorkouts(
        @Path("slug") slug: String,
        @Query("current_movement_batch_number") currentMovementBatchNumber: Int?,
    ): ApiResult<GameWorkoutsResponse>

    @Headers(
        "Accept: application/json",
    )
    @GET("arena/v1/games/{game_slug}/workouts/{workout_slug}")
    public suspend fun getGameWorkout(
        @Path("game_slug") gameSlug: String,
        @Path("workout_slug") workoutSlug: String,
    ): ApiResult<GameWorkoutResponse>

    @Headers(
        "Accept: application/json",
    )
    /**
     * page and recommend_opponents are optional; passing null sends neither.
     */
    @GET("arena/v1/games/{game_slug}/workouts/{workout_slug}/pb_performances")
    public suspend fun getWorkoutPbPerformances(
        @Path("game_slug") gameSlug: String,
        @Path("workout_slug") workoutSlug: String,
        @Query("page") page: Int?,
        @Query("recommend_opponents") recommendOpponents: Boolean?,
    ): ApiResult<PbPerformancesResponse>

    @Headers(
        "Accept: application/json",
    )
    /**
     * The request body is serialized by the Retrofit instance's converter; with a Unit result, no
     * response content is read into a model.
     */
    @POST("arena/v1/games/{game_slug}/workouts/{workout_slug}/leaderboard_performance_selections")
    public suspend fun saveLeaderboardPerformanceSelections(
        @Path("game_slug") gameSlug: String,
        @Path("workout_slug") workoutSlug: String,
        @Body request: SaveLeaderboardPerformanceSelectionsRequest,
    ): ApiResult<Unit>
}
