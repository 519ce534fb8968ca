/*
 * Serves as a test double for the performed-activities API: each call returns a `Single` that
 * waits for a result pushed into the matching channel, then emits it. The path and query arguments
 * are ignored.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.network.ApiResult
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class FakeRxPerformedActivitiesService : RxPerformedActivitiesService {
    /**
     * Each channel is unbuffered, so a test's `send` suspends until a subscribed `Single` receives
     * the value. Each sent result reaches exactly one subscriber, so subscribe before sending.
     */
    val performedActivitiesRecentsResults = Channel<ApiResult<PerformedActivitiesRecentsResponse>>()
    val performedActivityHistoryResults = Channel<ApiResult<PerformedActivityHistoryResponse>>()
    val performedActivitiesOverviewResults = Channel<ApiResult<PerformedActivitiesOverviewResponse>>()

    @GET("v6/users/{user_id}/performed_activities/recents")
    @Headers("Accept: application/json")
    override fun performedActivitiesRecents(
        @Path(value = "user_id") userId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Single<ApiResult<PerformedActivitiesRecentsResponse>> = rxSingle {
        // The `Single` emits only once a value is sent. If the subscription is disposed first, the
        // coroutine is cancelled and the pending receive is abandoned.
        coroutineScope { performedActivitiesRecentsResults.receive() }
    }

    @GET("v6/users/{user_id}/performed_activities/history/{activity_slug}")
    @Headers("Accept: application/json")
    override fun performedActivityHistory(
        @Path(value = "user_id") userId: Int,
        @Path(value = "activity_slug") activitySlug: String
    ): Single<ApiResult<PerformedActivityHistoryResponse>> = rxSingle {
        coroutineScope { performedActivityHistoryResults.receive() }
    }

    @GET("v6/users/{user_id}/performed_activities/overview")
    @Headers("Accept: application/json")
    override fun performedActivitiesOverview(
        @Path("user_id") userId: Int,
        @Query("type") type: String,
    ): Single<ApiResult<PerformedActivitiesOverviewResponse>>  = rxSingle {
        coroutineScope { performedActivitiesOverviewResults.receive() }
    }
}
