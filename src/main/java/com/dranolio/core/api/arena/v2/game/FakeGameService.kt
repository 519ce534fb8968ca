/*
 * Stands in for GameService with a rendezvous Channel: each getGameWorkout call ignores its
 * arguments and suspends until a result is sent on getGameWorkoutResults, returning results in the
 * order they were sent, and each send waits until a call receives it.
 */
package com.dranolio.core.api.arena.v2.game


import com.dranolio.core.network.ApiResult

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

public class FakeGameService : GameService {

    public val getGameWorkoutResults:
            Channel<ApiResult<GameWorkoutResponse>> = Channel()

    @GET("arena/v2/games/{game_slug}/workouts/{workout_slug}")
    @Headers("Accept: application/json")
    override suspend fun getGameWorkout(
        @Path("game_slug") gameSlug: String,
        @Path("workout_slug") workoutSlug: String,
        @Query("challenge_id") challengeId: Int?
    ): ApiResult<GameWorkoutResponse> = coroutineScope {
        getGameWorkoutResults.receive()
    }
}
