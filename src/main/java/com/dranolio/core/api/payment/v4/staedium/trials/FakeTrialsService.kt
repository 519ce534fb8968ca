/*
 * Coroutine double of TrialsService: activateFreeTrial returns whatever result is next sent
 * through activateFreeTrialResults, so the caller scripts success or failure.
 */
package com.dranolio.core.api.payment.v4.staedium.trials

import kotlinx.coroutines.channels.Channel
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.Headers
import retrofit2.http.POST
import kotlinx.coroutines.coroutineScope

class FakeTrialsService : TrialsService {

    /**
     * Unbuffered, so without a matching send the call stays suspended until cancelled.
     */
    val activateFreeTrialResults: Channel<ApiResult<Unit>> = Channel()

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("payment/v4/staedium/free_trials")
    override suspend fun activateFreeTrial(): ApiResult<Unit> {
        return coroutineScope {
            activateFreeTrialResults.receive()
        }
    }
}
