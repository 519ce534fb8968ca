/*
 * Declares Retrofit suspend calls for one training plan, found by a slug put into the path, and
 * for plan recommendations; each result comes wrapped in ApiResult and asks for JSON.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.network.ApiResult

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

public interface TrainingPlanService {
    @GET("v6/coach/training_plans/{slug}")
    @Headers("Accept: application/json")
    public suspend fun trainingPlan(@Path("slug") slug: String): ApiResult<TrainingPlanResponse>

    @GET("v6/coach/training_plans/recommendations")
    @Headers("Accept: application/json")
    public suspend fun trainingPlanRecommendations(): ApiResult<TrainingPlanRecommendationsResponse>
}
