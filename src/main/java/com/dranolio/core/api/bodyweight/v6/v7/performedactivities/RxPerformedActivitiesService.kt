/*
 * Declares Retrofit endpoints for performed activities, each returning an RxJava Single of
 * ApiResult. Creating goes through the v7 path, while deleting, fetching and editing the feed
 * entry of one activity by id go through v6 paths. The feed entry has two PATCH calls on the same
 * URL: one sends a JSON body and the other a multipart picture part. A companion extension builds
 * that picture part from raw bytes, so callers need not assemble multipart parts themselves.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

public interface RxPerformedActivitiesService {
    @PaymentToken
    @Headers("Accept: application/json")
    @POST("v7/performed_activities")
    public fun createPerformedActivities(@Body request: CreatePerformedActivitiesRequest):
            Single<ApiResult<PerformedActivityResponse>>

    @DELETE("v6/performed_activities/{id}")
    @Headers("Accept: application/json")
    public fun deletePerformedActivity(@Path("id") id: Int): Single<ApiResult<Unit>>

    @GET("v6/performed_activities/{id}")
    @Headers("Accept: application/json")
    public fun showPerformedActivities(@Path("id") id: Int): Single<ApiResult<PerformedActivityResponse>>

    @Headers("Accept: application/json")
    @PATCH("v6/performed_activities/{id}/feed_entry")
    public fun updatePerformedActivitiesFeedEntry(
        @Path("id") id: Int,
        @Body request: UpdateFeedEntryRequest
    ): Single<ApiResult<PerformedActivityResponse>>

    @Headers("Accept: application/json")
    @Multipart
    @PATCH("v6/performed_activities/{id}/feed_entry")
    public fun updatePerformedActivitiesFeedEntryPicture(@Path("id") id: Int, @Part picture: MultipartBody.Part):
            Single<ApiResult<PerformedActivityResponse>>

    public companion object {
        // The bytes are sent as part feed_entry[picture] with file name post_image and declared as
        // image/jpeg whatever their real format; callers import this from the companion to use it.
        public fun RxPerformedActivitiesService.updatePerformedActivitiesFeedEntryPicture(
          @Path("id") id: Int,
          data: ByteArray
        ): Single<ApiResult<PerformedActivityResponse>> {
          return this.updatePerformedActivitiesFeedEntryPicture(
              id,
              MultipartBody.Part.createFormData("feed_entry[picture]", "post_image",
                  data.toRequestBody("image/jpeg".toMediaTypeOrNull()))
            )
          }
        }
}
