/*
 * Implements RxClaimsService without any network: each subscription to claims suspends until some
 * caller sends an ApiResult to claimsResults, then emits it, and the path arguments play no part.
 */
package com.dranolio.core.api.payment.v1.claims


import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult

import kotlinx.coroutines.coroutineScope

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

import io.reactivex.Single

import kotlinx.coroutines.rx2.rxSingle

public class FakeRxClaimsService : RxClaimsService {

    /**
     * Created with no buffer, so a send suspends until a subscription is waiting to receive it.
     */
    val claimsResults: Channel<ApiResult<ClaimsStatusResponse>> =
        Channel()

    // Each call waits until a result has been sent to claimsResults.
    @GET("payment/v1/claims/{product_type}/{user_id}")
    @Headers("Accept: application/json")
    override fun claims(
        @Path("product_type") productType: String,
        @Path("user_id") userId: Int
    ): Single<ApiResult<ClaimsStatusResponse>> = rxSingle { coroutineScope { claimsResults.receive() } }
}
