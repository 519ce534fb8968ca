/*
 * Declares the Retrofit endpoints of the arena game API as RxJava Single calls that each emit one
 * ApiResult. All five send an Accept: application/json header. Listing and reading use GET, and
 * the leaderboard selection is sent by POST with a request body.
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

import io.reactivex.Single

public interface RxGameService {
  @Headers(value = ["Accept: application/json"])
  @GET(value = "arena/v1/games")
  @PaymentToken
  public fun listGames(@Query(value = "orbitals") orbitals: Boolean?): Single<ApiResult<GamesResponse>>

  @Headers(value = ["Accept: application/json"])
  @GET(value = "arena/v1/games/{slug}/workouts")
  public
      fun listGameWorkouts(@Path(value = "slug") slug: String,
      @Query(value = "current_movement_batch_number") currentMovementBatchNumber: Int?):
      Single<ApiResult<GameWorkoutsResponse>>

  @Headers(value = ["Accept: application/json"])
  @GET(value = "arena/v1/games/{game_slug}/workouts/{workout_slug}")
  public
      fun getGameWorkout(@Path(value = "game_slug") gameSlug: String,
      @Path(value = "workout_slug") workoutSlug: String): Single<ApiResult<GameWorkoutResponse>>

  @Headers(value = ["Accept: application/json"])
  @GET(value = "arena/v1/games/{game_slug}/workouts/{workout_slug}/pb_performances")
  public
      fun getWorkoutPbPerformances(@Path(value = "game_slug") gameSlug: String,
      @Path(value = "workout_slug") workoutSlug: String,
      @Query(value = "page") page: Int?,
      @Query(value = "recommend_opponents") recommendOpponents: Boolean?):
      Single<ApiResult<PbPerformancesResponse>>

  @Headers(value = ["Accept: application/json"])
  @POST(value =
      "arena/v1/games/{game_slug}/workouts/{workout_slug}/leaderboard_performance_selections")
  public
      /**
       * Posts the selected user ids as the body. The response carries no payload, so the result
       * type is ApiResult<Unit>.
       */
      fun saveLeaderboardPerformanceSelections(@Path(value = "game_slug") gameSlug: String,
      @Path(value = "workout_slug") workoutSlug: String,
      @Body
  request: SaveLeaderboardPerformanceSelectionsRequest): Single<ApiResult<Unit>>
}
