/*
 * Stands in for `ActivityService`, where each call suspends until a result is sent into that
 * method's channel. `Channel()` has no buffer, so a send and a receive must meet. A sender waits
 * until a call is pending, and each result answers exactly one call. The `id` and `slug` arguments
 * do not affect which result is returned.
 */
package com.dranolio.core.api.bodyweight.v6.activity


import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

public class FakeActivityService : ActivityService {
    /**
     * Feeds `plannedActivity`; `baseActivityResults` and `customActivityResults` feed the other
     * two methods the same way.
     */
    public val plannedActivityResults: Channel<ApiResult<ActivityResponse>> = Channel()

    public val baseActivityResults: Channel<ApiResult<ActivityResponse>> = Channel()

    public val customActivityResults: Channel<ApiResult<ActivityResponse>> = Channel()

    @GET("v6/planned_activities/{id}")
    @Headers(value = ["Accept: application/json"])
    public override suspend fun plannedActivity(@Path("id") id: Int): ApiResult<ActivityResponse> = coroutineScope { plannedActivityResults.receive() }

    @PaymentToken
    @GET("v7/base_activities/{slug}")
    @Headers(value = ["Accept: application/json"])
    public override suspend fun baseActivity(@Path("slug") slug: String): ApiResult<ActivityResponse> = coroutineScope { baseActivityResults.receive() }

    @GET("v6/custom_activities/{slug}")
    @Headers(value = ["Accept: application/json"])
    public override suspend fun customActivity(@Path("slug") slug: String): ApiResult<ActivityResponse> = coroutineScope { customActivityResults.receive() }
}
