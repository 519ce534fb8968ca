/*
 * Does the same job for `RxActivityService`, returning `Single` values built with `rxSingle`. The
 * channel receive runs only when a `Single` is subscribed, not when the method is called. A result
 * sent before subscription therefore waits until someone subscribes. Each subscription takes its
 * own result, so subscribing twice to one `Single` consumes two sends. Disposing a subscription
 * cancels its pending receive.
 */
package com.dranolio.core.api.bodyweight.v6.activity


import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

import io.reactivex.Single

public class FakeRxActivityService : RxActivityService {
    public val plannedActivityResults: Channel<ApiResult<ActivityResponse>> = Channel()

    public val baseActivityResults: Channel<ApiResult<ActivityResponse>> = Channel()

    public val customActivityResults: Channel<ApiResult<ActivityResponse>> = Channel()

    @GET("v6/planned_activities/{id}")
    @Headers(value = ["Accept: application/json"])
    public override fun plannedActivity(@Path("id") id: Int): Single<ApiResult<ActivityResponse>> = rxSingle<ApiResult<ActivityResponse>> {
        coroutineScope { plannedActivityResults.receive() }
    }

    @PaymentToken
    @GET("v7/base_activities/{slug}")
    @Headers(value = ["Accept: application/json"])
    public override fun baseActivity(@Path("slug") slug: String): Single<ApiResult<ActivityResponse>> = rxSingle<ApiResult<ActivityResponse>> {
        coroutineScope { baseActivityResults.receive() }
    }

    @GET("v6/custom_activities/{slug}")
    @Headers(value = ["Accept: application/json"])
    public override fun customActivity(@Path("slug") slug: String): Single<ApiResult<ActivityResponse>> = rxSingle<ApiResult<ActivityResponse>> {
        coroutineScope { customActivityResults.receive() }
    }
}
