/*
 * Retrofit interface with three GET endpoints under one user's performed activities. Each returns
 * its decoded body wrapped in ApiResult inside an RxJava Single.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

public interface RxPerformedActivitiesService {
    @GET("v6/users/{user_id}/performed_activities/overview")
    @Headers(
        "Accept: application/json"
    )
    /**
     * The user id fills the path, and type is sent as a query parameter, e.g. type "x" gives
     * overview?type=x.
     */
    public fun performedActivitiesOverview(
        @Path("user_id")
        userId: Int,
        @Query("type")
        type: String
    ): Single<ApiResult<PerformedActivitiesOverviewResponse>>

    @GET("v6/users/{user_id}/performed_activities/history/{activity_slug}")
    @Headers(
        "Accept: application/json"
    )
    /**
     * Retrofit URL-encodes activitySlug into its path segment, because encoded is left false.
     */
    public fun performedActivityHistory(
        @Path("user_id")
        userId: Int,
        @Path("activity_slug")
        activitySlug: String
    ): Single<ApiResult<PerformedActivityHistoryResponse>>

    @GET("v6/users/{user_id}/performed_activities/recents")
    @Headers(
        "Accept: application/json"
    )
    /**
     * The page and limit values are both sent as query parameters; e.g. page 2, limit 20 gives
     * recents?page=2&limit=20.
     */
    public fun performedActivitiesRecents(
        @Path("user_id")
        userId: Int,
        @Query("page")
        page: Int,
        @Query("limit")
        limit: Int
    ): Single<ApiResult<PerformedActivitiesRecentsResponse>>
}
