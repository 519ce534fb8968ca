package com.dranolio.core.api.payment.v1.claims

import androidx.core.content.g_2

import channels.Channel

import com.dranolio.core.network.ApiResult

import coroutines.coroutineScope

import http.GET
import http.Headers
import http.Path

import rx.Single

import rxcoroutines.rxSingle

/**
 * Each subscription to claims() takes exactly one result sent to claimsResults; productType and
 * userId are ignored.
 */
public class FakeRxClaimsService : RxClaimsService {

    val claimsResults: Channel<ApiResult<ClaimsStatusResponse>> =
        g_2.a()

    // Each call waits until a result has been sent to claimsResults.
    @GET("payment/v1/claims/{product_type}/{user_id}")
    @Headers("Accept: application/json")
    override fun claims(
        @Path("product_type") productType: String,
        @Path("user_id") userId: Int
    ): Single<ApiResult<ClaimsStatusResponse>> = rxSingle { coroutineScope { claimsResults.receive() } }
}
