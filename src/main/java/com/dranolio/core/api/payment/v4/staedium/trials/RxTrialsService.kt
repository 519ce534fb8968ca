/*
 * Declares the RxJava form of the free-trial activation call, which Retrofit implements as a
 * body-less POST whose reply arrives as a Single.
 */
package com.dranolio.core.api.payment.v4.staedium.trials

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.Single

interface RxTrialsService {

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("payment/v4/staedium/free_trials")
    fun activateFreeTrial(): Single<ApiResult<Unit>>
}
