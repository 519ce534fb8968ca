/*
 * Coroutine Retrofit API that posts a FreeSessionWorkout as the JSON request body to
 * v7/free_session/selected_workout and suspends until an ApiResult comes back.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

public interface FreeSessionService {

    @PaymentToken
    @POST("v7/free_session/selected_workout")
    @Headers("Accept: application/json")
    suspend fun selectedWorkout(@Body workout: FreeSessionWorkout): ApiResult<Unit>
}
