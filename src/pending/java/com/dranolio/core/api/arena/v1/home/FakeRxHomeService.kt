package com.dranolio.core.api.arena.v1.home

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import f8.f_2
import f8.k_2

import io.reactivex.Maybe

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxMaybe

internal class FakeRxHomeService : RxHomeService {

    val homeResults = Channel<ApiResult<HomeResponse>>()

    @PaymentToken
    @f_2("arena/v1/home")
    @k_2("Accept: application/json")
    override fun home(): Maybe<ApiResult<HomeResponse>> = rxMaybe { coroutineScope { homeResults.receive() } }
}
