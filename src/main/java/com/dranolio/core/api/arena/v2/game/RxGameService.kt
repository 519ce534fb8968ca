/*
 * Retrofit endpoint that fetches a game's workout by game and workout slug as JSON; a null
 * challengeId omits the challenge_id query parameter.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.network.ApiResult

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

public interface RxGameService {
  @GET("arena/v2/games/{game_slug}/workouts/{workout_slug}")
  @Headers("Accept: application/json")
  public fun getGameWorkout(
    @Path("game_slug") gameSlug: String,
    @Path("workout_slug") workoutSlug: String,
    @Query("challenge_id") challengeId: Int?,
  ): Single<ApiResult<GameWorkoutResponse>>
}
