/*
 * Test double for HomeService whose home() suspends until a result is sent on homeResults, so a
 * test decides when each call completes and with what.
 */
package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import retrofit2.http.GET
import retrofit2.http.Headers

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

internal class FakeHomeService : HomeService {

    /**
     * A channel built with no capacity argument is a rendezvous channel, so a sender waits until
     * some home() call takes its result.
     */
    val homeResults = Channel<ApiResult<HomeResponse>>()

    @PaymentToken
    @GET("arena/v1/home")
    @Headers("Accept: application/json")
    override suspend fun home(): ApiResult<HomeResponse> {
        return coroutineScope { homeResults.receive() }
    }
}
