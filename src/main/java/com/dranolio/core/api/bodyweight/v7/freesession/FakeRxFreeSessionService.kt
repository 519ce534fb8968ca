/*
 * RxJava test double for RxFreeSessionService. The returned Single does nothing until it is
 * subscribed. Each subscription then suspends on the unbuffered selectedWorkoutResults channel and
 * succeeds with the first result a test sends, so every subscriber needs its own send.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import kotlinx.coroutines.channels.Channel
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

public class FakeRxFreeSessionService : RxFreeSessionService {

    public val selectedWorkoutResults: Channel<ApiResult<Unit>> = Channel()

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("v7/free_session/selected_workout")
    override fun selectedWorkout(@Body body: FreeSessionWorkout): Single<ApiResult<Unit>> = rxSingle {
        coroutineScope {
            selectedWorkoutResults.receive()
        }
    }
}
