package com.dranolio.core.api.payment.v4.staedium.trials

import androidx.core.content.g_2
import b7.ResultSubject
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import f8.Headers
import f8.POST
import g5.Single
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle

/**
 * Test double for RxTrialsService. Each subscription takes its result from
 * activateFreeTrialResults.receive().
 */
class FakeRxTrialsService : RxTrialsService {

    val activateFreeTrialResults: ResultSubject<ApiResult<Unit>> = g_2.a()

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("payment/v4/staedium/free_trials")
    override fun activateFreeTrial(): Single<ApiResult<Unit>> = rxSingle {
        coroutineScope {
            activateFreeTrialResults.receive()
        }
    }
}
