/*
 * Test double for FreeSessionService that makes no request: selectedWorkout suspends until a test
 * sends a result into the unbuffered selectedWorkoutResults channel, then returns it, so each call
 * uses exactly one sent result.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import kotlinx.coroutines.channels.Channel
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import kotlinx.coroutines.coroutineScope
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

public class FakeFreeSessionService : FreeSessionService {

    public val selectedWorkoutResults: Channel<ApiResult<Unit>> = Channel()

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("v7/free_session/selected_workout")
    override suspend fun selectedWorkout(@Body workout: FreeSessionWorkout): ApiResult<Unit> = coroutineScope {
        selectedWorkoutResults.receive()
    }
}
