/*
 * Declares the coroutine-based Retrofit calls for personalized plans: select a plan, start the
 * current plan, fetch a plan summary and finish the current plan. Paths are relative to the base
 * URL of the Retrofit instance. Every call asks for a JSON response and wraps its result in
 * ApiResult.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

public interface PersonalizedPlanService {
    @POST("v7/coach/personalized_plans")
    @Headers("Accept: application/json")
    public suspend fun selectPersonalizedPlan(@Body personalizedPlanSelection:
            PersonalizedPlanSelection): ApiResult<Unit>

    @POST("v7/coach/personalized_plans/current/start")
    @Headers("Accept: application/json")
    public suspend fun startPersonalizedPlan(): ApiResult<Unit>

    @GET("v7/coach/personalized_plans/{id}/summary")
    @Headers("Accept: application/json")
    @PaymentToken
    public suspend fun personalizedPlanSummary(
        @Path(value = "id", encoded = false)
        id: String,
        @Query(value = "weight_unit_system", encoded = false)
        weightUnitSystem: String,
        @Query(value = "distance_unit_system", encoded = false)
        distanceUnitSystem: String
    ): ApiResult<PersonalizedPlanSummaryResponse>

    @POST("v7/coach/personalized_plans/current/finish")
    @Headers("Accept: application/json")
    @PaymentToken
    public suspend fun finishPersonalizedPlan(): ApiResult<Unit>
}
