/*
 * Fakes the personalized-plan API for tests by handing back Rx Singles whose values a test
 * supplies through channels. Each method wraps its channel in rxSingle, so nothing is read until
 * subscription, and each subscription then waits for and consumes exactly one sent result.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.rxSingle
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import kotlinx.coroutines.coroutineScope

/**
 * Fake service whose calls each wait for the next result sent to the matching channel.
 */
class FakeRxPersonalizedPlanService : RxPersonalizedPlanService {
    /**
     * Rendezvous channel with no buffer: a test's send suspends until a subscribed
     * selectPersonalizedPlan Single receives it, so subscribe before or while sending.
     */
    val selectPersonalizedPlanResults = Channel<ApiResult<Unit>>()
    @Headers("Accept: application/json")
    @POST("v7/coach/personalized_plans")
    override fun selectPersonalizedPlan(@Body body: PersonalizedPlanSelection) =
        rxSingle { coroutineScope { selectPersonalizedPlanResults.receive() } }

    /**
     * Two subscriptions to one returned Single need two sends, since each receive takes one
     * result.
     */
    val startPersonalizedPlanResults = Channel<ApiResult<Unit>>()
    @Headers("Accept: application/json")
    @POST("v7/coach/personalized_plans/current/start")
    override fun startPersonalizedPlan() =
        rxSingle { coroutineScope { startPersonalizedPlanResults.receive() } }

    val finishPersonalizedPlanResults = Channel<ApiResult<Unit>>()
    @PaymentToken
    @Headers("Accept: application/json")
    @POST("v7/coach/personalized_plans/current/finish")
    override fun finishPersonalizedPlan() =
        rxSingle { coroutineScope { finishPersonalizedPlanResults.receive() } }

    /**
     * The id and unit arguments are ignored; the emitted summary is whatever the test sends here.
     */
    val personalizedPlanSummaryResults =
        Channel<ApiResult<PersonalizedPlanSummaryResponse>>()
    @PaymentToken
    @GET("v7/coach/personalized_plans/{id}/summary")
    @Headers("Accept: application/json")
    override fun personalizedPlanSummary(
        @Path("id") id: String,
        @Query("weight_unit_system") weightUnitSystem: String,
        @Query("distance_unit_system") distanceUnitSystem: String,
    ) = rxSingle { coroutineScope { personalizedPlanSummaryResults.receive() } }
}
