package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import f8.f_2
import f8.k_2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

internal class FakeHomeService : HomeService {

    /**
     * The channel has no buffer, so a test's send waits until home() is called, and each call
     * takes exactly one result.
     */
    val homeResults = Channel<ApiResult<HomeResponse>>()

    @PaymentToken
    @f_2("arena/v1/home")
    @k_2("Accept: application/json")
    override suspend fun home(): ApiResult<HomeResponse> {
        // Suspends until a result is sent. A closed channel makes receive throw.
        return coroutineScope { homeResults.receive() }
    }
}
