/*
 * Implements RxGameService without a network: each getGameWorkout call returns a Single that, once
 * subscribed, suspends until a test sends a result into getGameWorkoutResults, so the caller
 * decides what each request answers and when.
 */
package com.dranolio.core.api.arena.v2.game


import com.dranolio.core.network.ApiResult

import io.reactivex.Single

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

public class FakeRxGameService : RxGameService {

  /**
   * A default Channel is a rendezvous channel, so a send suspends until a subscribed Single
   * receives it, and each sent result answers one subscription.
   */
  public val getGameWorkoutResults: Channel<ApiResult<GameWorkoutResponse>> = Channel()

  @GET("arena/v2/games/{game_slug}/workouts/{workout_slug}")
  @Headers("Accept: application/json")
  override fun getGameWorkout(
    @Path("game_slug") gameSlug: String,
    @Path("workout_slug") workoutSlug: String,
    @Query("challenge_id") challengeId: Int?,
  ): Single<ApiResult<GameWorkoutResponse>> = rxSingle {
    // rxSingle starts this block only on subscription, so nothing waits on the channel until then.
    coroutineScope {
      getGameWorkoutResults.receive()
    }
  }
}
