/*
 * Declares Retrofit suspend calls for a user's performed-activity endpoints, each returning
 * ApiResult of its response class and each asking for JSON through the Accept header. Path
 * parameters are filled into the URL and query parameters are appended. For example, userId 42,
 * page 2 and limit 20 request v6/users/42/performed_activities/recents?page=2&limit=20.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PerformedActivitiesService {

    @GET("v6/users/{user_id}/performed_activities/recents")
    @Headers("Accept: application/json")
    suspend fun performedActivitiesRecents(
        @Path("user_id") userId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): ApiResult<PerformedActivitiesRecentsResponse>

    @GET("v6/users/{user_id}/performed_activities/overview")
    @Headers("Accept: application/json")
    suspend fun performedActivitiesOverview(
        @Path("user_id") userId: Int,
        @Query("type") type: String
    ): ApiResult<PerformedActivitiesOverviewResponse>

    @GET("v6/users/{user_id}/performed_activities/history/{activity_slug}")
    @Headers("Accept: application/json")
    suspend fun performedActivityHistory(
        @Path("user_id") userId: Int,
        @Path("activity_slug") activitySlug: String,
    ): ApiResult<PerformedActivityHistoryResponse>
}
