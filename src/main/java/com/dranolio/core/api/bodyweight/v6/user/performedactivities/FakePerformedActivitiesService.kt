/*
 * Stands in for PerformedActivitiesService by ignoring every argument and returning whatever
 * result is sent into the matching channel. Each of the three methods suspends on its own channel
 * until another coroutine sends a value. The channels are created with no buffer, so each send and
 * each call must meet. A caller therefore has to supply exactly one result per call, from a
 * different coroutine, or the call never returns.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

public class FakePerformedActivitiesService : PerformedActivitiesService {
  /**
   * Channel() with no capacity is a rendezvous channel: a send waits until a call receives it, and
   * results are handed out in the order they are sent.
   */
  public val performedActivitiesOverviewResults:
      Channel<ApiResult<PerformedActivitiesOverviewResponse>> =
      Channel()

  @GET("v6/users/{user_id}/performed_activities/overview")
  @Headers("Accept: application/json")
  public override suspend fun performedActivitiesOverview(
    @Path(value = "user_id", encoded = false)
    `userId`: Int,
    @Query(value = "type", encoded = false)
    `type`: String,
  ): ApiResult<PerformedActivitiesOverviewResponse> = coroutineScope {
    // The user id and type are not read; the result is simply the next value sent.
    performedActivitiesOverviewResults.receive()
  }

  public val performedActivitiesRecentsResults:
      Channel<ApiResult<PerformedActivitiesRecentsResponse>> =
      Channel()

  @GET("v6/users/{user_id}/performed_activities/recents")
  @Headers("Accept: application/json")
  public override suspend fun performedActivitiesRecents(
    @Path(value = "user_id", encoded = false)
    `userId`: Int,
    @Query(value = "page", encoded = false)
    `page`: Int,
    @Query(value = "limit", encoded = false)
    `limit`: Int,
  ): ApiResult<PerformedActivitiesRecentsResponse> = coroutineScope {
    performedActivitiesRecentsResults.receive()
  }

  public val performedActivityHistoryResults:
      Channel<ApiResult<PerformedActivityHistoryResponse>> =
      Channel()

  @GET("v6/users/{user_id}/performed_activities/history/{activity_slug}")
  @Headers("Accept: application/json")
  public override suspend fun performedActivityHistory(
    @Path(value = "user_id", encoded = false)
    `userId`: Int,
    @Path(value = "activity_slug", encoded = false)
    `activitySlug`: String,
  ): ApiResult<PerformedActivityHistoryResponse> = coroutineScope {
    performedActivityHistoryResults.receive()
  }
}
