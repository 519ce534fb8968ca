/*
 * Stands in for RxTrialsService without any network call: each subscription to activateFreeTrial
 * suspends until a test sends an ApiResult into activateFreeTrialResults, then emits it.
 */
package com.dranolio.core.api.payment.v4.staedium.trials

import kotlinx.coroutines.channels.Channel
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.Single
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle

class FakeRxTrialsService : RxTrialsService {

    /**
     * Rendezvous channel, so a send waits for a subscriber, and each sent result reaches only one
     * call.
     */
    val activateFreeTrialResults: Channel<ApiResult<Unit>> = Channel()

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("payment/v4/staedium/free_trials")
    override fun activateFreeTrial(): Single<ApiResult<Unit>> = rxSingle {
        coroutineScope {
            activateFreeTrialResults.receive()
        }
    }
}
