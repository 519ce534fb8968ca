package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import androidx.core.content.createResultChannel
import c7.rxSingle
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import f8.Body
import f8.GET
import f8.Headers
import f8.POST
import f8.Path
import f8.Query
import z6.runScoped

/**
 * Fake service whose calls each wait for the next result sent to the matching channel.
 */
class FakeRxPersonalizedPlanService : RxPersonalizedPlanService {
    /**
     * Each call takes one result, so a test sends one value per expected selectPersonalizedPlan
     * call; the body is never inspected.
     */
    val selectPersonalizedPlanResults = createResultChannel<ApiResult<Unit>>()
    @Headers("Accept: application/json")
    @POST("v7/coach/personalized_plans")
    override fun selectPersonalizedPlan(@Body body: PersonalizedPlanSelection) =
        rxSingle { runScoped { selectPersonalizedPlanResults.receive() } }

    val startPersonalizedPlanResults = createResultChannel<ApiResult<Unit>>()
    @Headers("Accept: application/json")
    @POST("v7/coach/personalized_plans/current/start")
    override fun startPersonalizedPlan() =
        rxSingle { runScoped { startPersonalizedPlanResults.receive() } }

    /**
     * Same pairing as the other channels: one sent result per finishPersonalizedPlan call.
     */
    val finishPersonalizedPlanResults = createResultChannel<ApiResult<Unit>>()
    @PaymentToken
    @Headers("Accept: application/json")
    @POST("v7/coach/personalized_plans/current/finish")
    override fun finishPersonalizedPlan() =
        rxSingle { runScoped { finishPersonalizedPlanResults.receive() } }

    /**
     * The id and unit-system arguments are ignored: each call takes the next summary sent here,
     * whatever plan it asks for.
     */
    val personalizedPlanSummaryResults =
        createResultChannel<ApiResult<PersonalizedPlanSummaryResponse>>()
    @PaymentToken
    @GET("v7/coach/personalized_plans/{id}/summary")
    @Headers("Accept: application/json")
    override fun personalizedPlanSummary(
        @Path("id") id: String,
        @Query("weight_unit_system") weightUnitSystem: String,
        @Query("distance_unit_system") distanceUnitSystem: String,
    ) = rxSingle { runScoped { personalizedPlanSummaryResults.receive() } }
}
