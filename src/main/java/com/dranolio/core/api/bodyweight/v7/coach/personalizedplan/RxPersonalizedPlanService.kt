/*
 * Declares the personalized-plan endpoints for RxJava callers. Each method returns a Single that
 * carries an ApiResult when the request runs. Using these return types requires the Retrofit
 * instance to have a call adapter for RxJava Single.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Same endpoints, paths and headers as PersonalizedPlanService, but each call returns
 * Single<ApiResult<...>> instead of suspending.
 */
public interface RxPersonalizedPlanService {
    /**
     * The selection is sent as the request body, converted to JSON by the Retrofit converter.
     */
    @POST("v7/coach/personalized_plans")
    @Headers("Accept: application/json")
    public
            fun selectPersonalizedPlan(@Body personalizedPlanSelection: PersonalizedPlanSelection):
            Single<ApiResult<Unit>>

    @POST("v7/coach/personalized_plans/current/start")
    @Headers("Accept: application/json")
    public fun startPersonalizedPlan(): Single<ApiResult<Unit>>

    /**
     * The id is filled into the path, and the two unit systems are sent as query parameters.
     * Retrofit URL-encodes all three.
     */
    @GET("v7/coach/personalized_plans/{id}/summary")
    @Headers("Accept: application/json")
    @PaymentToken
    public
            fun personalizedPlanSummary(
        @Path(value = "id", encoded = false)
        id: String,
        @Query(value = "weight_unit_system", encoded = false)
        weightUnitSystem: String,
        @Query(value = "distance_unit_system", encoded = false)
        distanceUnitSystem: String
    ): Single<ApiResult<PersonalizedPlanSummaryResponse>>

    @POST("v7/coach/personalized_plans/current/finish")
    @Headers("Accept: application/json")
    @PaymentToken
    public fun finishPersonalizedPlan(): Single<ApiResult<Unit>>
}
