package com.dranolio.core.api.payment.v4.staedium.trials

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import f8.Headers
import f8.POST
import g5.Single

/**
 * Rx variant of TrialsService. It hits the same endpoint but delivers the result through a Single
 * instead of suspending.
 */
interface RxTrialsService {

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("payment/v4/staedium/free_trials")
    fun activateFreeTrial(): Single<ApiResult<Unit>>
}
