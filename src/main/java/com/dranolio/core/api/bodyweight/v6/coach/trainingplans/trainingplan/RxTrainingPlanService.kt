/*
 * Retrofit endpoints that fetch one coach training plan, with its slug placed in the path, and the
 * plan recommendations. Each returns an RxJava Single of ApiResult and requests JSON through the
 * Accept header.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.network.ApiResult

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

import io.reactivex.Single

public interface RxTrainingPlanService {
    @GET("v6/coach/training_plans/{slug}")
    @Headers("Accept: application/json")
    public fun trainingPlan(@Path(value = "slug")
            trainingPlanSlug: String):
            Single<ApiResult<TrainingPlanResponse>>

    @GET("v6/coach/training_plans/recommendations")
    @Headers("Accept: application/json")
    public fun trainingPlanRecommendations():
            Single<ApiResult<TrainingPlanRecommendationsResponse>>
}
