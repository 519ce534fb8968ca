/*
 * RxJava 2 form of FreeSessionService. It uses the same POST, body and JSON Accept header, but the
 * request runs when the returned Single is subscribed, and the Single emits one ApiResult.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

public interface RxFreeSessionService {

    @PaymentToken
    @POST("v7/free_session/selected_workout")
    @Headers("Accept: application/json")
    fun selectedWorkout(@Body body: FreeSessionWorkout): Single<ApiResult<Unit>>
}
