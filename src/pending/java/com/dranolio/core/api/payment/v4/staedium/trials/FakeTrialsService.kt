package com.dranolio.core.api.payment.v4.staedium.trials

import androidx.core.content.g_2
import b7.ResultSubject
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import f8.Headers
import f8.POST
import kotlinx.coroutines.coroutineScope

/**
 * Test double for TrialsService. Every call returns whatever activateFreeTrialResults.receive()
 * yields.
 */
class FakeTrialsService : TrialsService {

    val activateFreeTrialResults: ResultSubject<ApiResult<Unit>> = g_2.a()

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("payment/v4/staedium/free_trials")
    override suspend fun activateFreeTrial(): ApiResult<Unit> {
        // coroutineScope rethrows any exception from receive() to the caller.
        return coroutineScope {
            activateFreeTrialResults.receive()
        }
    }
}
