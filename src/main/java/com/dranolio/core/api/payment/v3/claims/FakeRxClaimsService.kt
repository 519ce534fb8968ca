/*
 * Rx test double for RxClaimsService whose Single waits on a rendezvous channel until a test
 * supplies the result.
 */
package com.dranolio.core.api.payment.v3.claims

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.rxSingle
import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import kotlinx.coroutines.coroutineScope

/**
 * Both arguments are ignored. The result comes from claimsResults, as in FakeClaimsService,
 * wrapped by rxSingle.
 */
public class FakeRxClaimsService : RxClaimsService {

    public val claimsResults: Channel<ApiResult<ClaimsResponse>> = Channel()

    @Headers("Accept: application/json")
    @GET("payment/v3/claims")
    override fun claims(
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("request_reason") requestReason: String
    ): Single<ApiResult<ClaimsResponse>> = rxSingle { coroutineScope { claimsResults.receive() } }
}
