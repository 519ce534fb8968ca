/*
 * Retrofit suspend endpoints that each fetch one activity, by base slug, planned id or custom
 * slug, and return it as ActivityResponse inside ApiResult. Only baseActivity carries
 * @PaymentToken and uses the v7 path.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ActivityService {
    @PaymentToken
    @Headers("Accept: application/json")
    @GET("v7/base_activities/{slug}")
    suspend fun baseActivity(@Path("slug") slug: String): ApiResult<ActivityResponse>

    @Headers("Accept: application/json")
    @GET("v6/planned_activities/{id}")
    suspend fun plannedActivity(@Path("id") id: Int): ApiResult<ActivityResponse>

    @Headers("Accept: application/json")
    @GET("v6/custom_activities/{slug}")
    suspend fun customActivity(@Path("slug") slug: String): ApiResult<ActivityResponse>
}
