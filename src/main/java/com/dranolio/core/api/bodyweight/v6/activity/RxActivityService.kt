/*
 * Declares three Retrofit GET calls that each fetch an ActivityResponse as JSON: by custom slug,
 * by planned id or by base slug. Each returns an RxJava Single wrapping ApiResult. The base call
 * uses a v7 path and is tagged with PaymentToken.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

public interface RxActivityService {

    @Headers("Accept: application/json")
    @GET("v6/custom_activities/{slug}")
    public fun customActivity(@Path("slug") slug: String): Single<ApiResult<ActivityResponse>>

    @Headers("Accept: application/json")
    @GET("v6/planned_activities/{id}")
    public fun plannedActivity(@Path("id") id: Int): Single<ApiResult<ActivityResponse>>

    @Headers("Accept: application/json")
    @GET("v7/base_activities/{slug}")
    @PaymentToken
    public fun baseActivity(@Path("slug") slug: String): Single<ApiResult<ActivityResponse>>
}
