/*
 * Rx test double for RxHomeService: home() returns a Single that, once subscribed, waits for the
 * next result sent on homeResults and emits it, so each subscription consumes one sent result.
 */
package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import retrofit2.http.GET
import retrofit2.http.Headers

import io.reactivex.Single

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle

internal class FakeRxHomeService : RxHomeService {

    val homeResults = Channel<ApiResult<HomeResponse>>()

    @PaymentToken
    @GET("arena/v1/home")
    @Headers("Accept: application/json")
    override fun home(): Single<ApiResult<HomeResponse>> = rxSingle { coroutineScope { homeResults.receive() } }
}
