/*
 * Stands in for the Rx training plan service by handing out results that a test sends into two
 * public channels, one per endpoint. Each call returns a Single that, when subscribed, suspends
 * until a value arrives on the matching channel and then emits it; the slug is ignored.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

class FakeRxTrainingPlanService : RxTrainingPlanService {
    /**
     * Channel() has no buffer, so a send waits until a subscribed Single receives it.
     */
    val trainingPlanResults: Channel<ApiResult<TrainingPlanResponse>> = Channel()
    val trainingPlanRecommendationsResults: Channel<ApiResult<TrainingPlanRecommendationsResponse>> = Channel()

    @GET("v6/coach/training_plans/{slug}")
    @Headers("Accept: application/json")
    override fun trainingPlan(@Path("slug") slug: String): Single<ApiResult<TrainingPlanResponse>> {
        return rxSingle {
            coroutineScope { trainingPlanResults.receive() }
        }
    }

    @GET("v6/coach/training_plans/recommendations")
    @Headers("Accept: application/json")
    override fun trainingPlanRecommendations(): Single<ApiResult<TrainingPlanRecommendationsResponse>> {
        return rxSingle {
            coroutineScope { trainingPlanRecommendationsResults.receive() }
        }
    }
}
