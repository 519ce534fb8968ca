/*
 * Declares the coroutine form of the free-trial activation call, which Retrofit implements as a
 * suspending body-less POST.
 */
package com.dranolio.core.api.payment.v4.staedium.trials

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.Headers
import retrofit2.http.POST

interface TrialsService {

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("payment/v4/staedium/free_trials")
    suspend fun activateFreeTrial(): ApiResult<Unit>
}
