/*
 * Suspending fake of the training plan service. Each call waits for a test to send a result into
 * the matching public channel and returns it, ignoring the slug. The channels have no buffer, so
 * the send and the call must run in different coroutines, since each side waits for the other.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class FakeTrainingPlanService : TrainingPlanService {
    val trainingPlanResults: Channel<ApiResult<TrainingPlanResponse>> = Channel()
    val trainingPlanRecommendationsResults: Channel<ApiResult<TrainingPlanRecommendationsResponse>> = Channel()

    @GET("v6/coach/training_plans/{slug}")
    @Headers("Accept: application/json")
    override suspend fun trainingPlan(@Path("slug") slug: String): ApiResult<TrainingPlanResponse> {
        return coroutineScope { trainingPlanResults.receive() }
    }

    @GET("v6/coach/training_plans/recommendations")
    @Headers("Accept: application/json")
    override suspend fun trainingPlanRecommendations(): ApiResult<TrainingPlanRecommendationsResponse> {
        return coroutineScope { trainingPlanRecommendationsResults.receive() }
    }
}
