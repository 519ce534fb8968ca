/*
 * Stands in for PersonalizedPlanService: each suspend method waits on its own channel and returns
 * whatever result a test sends there, ignoring its arguments. The test drives each call by sending
 * the ApiResult it wants that call to return.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

public class FakePersonalizedPlanService : PersonalizedPlanService {
    /**
     * Channel() with no capacity is a rendezvous channel, so a test's send suspends until a call
     * receives it. Each result answers exactly one call, in the order the results were sent.
     */
    public val selectPersonalizedPlanResults: Channel<ApiResult<Unit>> = Channel()
    public val startPersonalizedPlanResults: Channel<ApiResult<Unit>> = Channel()
    public val finishPersonalizedPlanResults: Channel<ApiResult<Unit>> = Channel()

    public val personalizedPlanSummaryResults: Channel<ApiResult<PersonalizedPlanSummaryResponse>> = Channel()

    @Headers("Accept: application/json")
    @POST("v7/coach/personalized_plans")
    override suspend fun selectPersonalizedPlan(@Body selection: PersonalizedPlanSelection): ApiResult<Unit> =
        coroutineScope { selectPersonalizedPlanResults.receive() }

    @Headers("Accept: application/json")
    @POST("v7/coach/personalized_plans/current/start")
    override suspend fun startPersonalizedPlan(): ApiResult<Unit> =
        coroutineScope { startPersonalizedPlanResults.receive() }

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("v7/coach/personalized_plans/current/finish")
    override suspend fun finishPersonalizedPlan(): ApiResult<Unit> =
        coroutineScope { finishPersonalizedPlanResults.receive() }

    @PaymentToken
    @GET("v7/coach/personalized_plans/{id}/summary")
    @Headers("Accept: application/json")
    override suspend fun personalizedPlanSummary(
        @Path("id") id: String,
        @Query("weight_unit_system") weightUnitSystem: String,
        @Query("distance_unit_system") distanceUnitSystem: String
    ): ApiResult<PersonalizedPlanSummaryResponse> {
        // The id and unit-system arguments are never read, so any values yield the next queued
        // summary result.
        return coroutineScope { personalizedPlanSummaryResults.receive() }
    }
}
