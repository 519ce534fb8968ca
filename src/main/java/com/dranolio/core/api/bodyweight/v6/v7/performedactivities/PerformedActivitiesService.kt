/*
 * Declares the Retrofit endpoints for performed activities, each returning an ApiResult. Creating
 * one goes through the v7 route, while reading, deleting and updating its feed entry go through v6
 * routes. Picture uploads go through a companion extension that wraps raw bytes into a multipart
 * part and then calls the multipart PATCH endpoint.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

interface PerformedActivitiesService {
    @Headers("Accept: application/json")
    @POST("v7/performed_activities")
    @PaymentToken
    suspend fun createPerformedActivities(
        @Body performedActivitiesCreateRequest: CreatePerformedActivitiesRequest,
    ): ApiResult<PerformedActivityResponse>

    @GET("v6/performed_activities/{id}")
    @Headers("Accept: application/json")
    suspend fun showPerformedActivities(@Path("id") id: Int): ApiResult<PerformedActivityResponse>

    @DELETE("v6/performed_activities/{id}")
    @Headers("Accept: application/json")
    suspend fun deletePerformedActivity(
        @Path("id") id: Int,
    ): ApiResult<Unit>

    @Headers("Accept: application/json")
    @PATCH("v6/performed_activities/{id}/feed_entry")
    suspend fun updatePerformedActivitiesFeedEntry(
        @Path("id") id: Int,
        @Body feedEntryRequest: UpdateFeedEntryRequest,
    ): ApiResult<PerformedActivityResponse>

    /**
     * Shares its path with the JSON feed-entry update above, but sends a multipart body instead of
     * a JSON request object.
     */
    @Headers("Accept: application/json")
    @Multipart
    @PATCH("v6/performed_activities/{id}/feed_entry")
    suspend fun updatePerformedActivitiesFeedEntryPicture(
        @Path("id") id: Int,
        @Part picture: MultipartBody.Part,
    ): ApiResult<PerformedActivityResponse>

    companion object {
        // This overload takes a ByteArray instead of a MultipartBody.Part, so it resolves to the
        // byte-wrapping path. Callers need this companion extension in scope to use it.
        suspend fun PerformedActivitiesService.updatePerformedActivitiesFeedEntryPicture(
            @Path("id") id: Int,
            pictureBytes: ByteArray,
        ): ApiResult<PerformedActivityResponse> {
            // toMediaType throws IllegalArgumentException on a malformed string. If that happens,
            // the body is sent with no content type instead of failing the upload.
            val contentType = try {
                "image/jpeg".toMediaType()
            } catch (e: IllegalArgumentException) {
                null
            }
            val picture = pictureBytes.toRequestBody(contentType)
            // The bytes go out as form field feed_entry[picture] with file name post_image, which
            // the multipart PATCH carries as its only part.
            val pictureData = MultipartBody.Part.createFormData(
                "feed_entry[picture]",
                "post_image",
                picture,
            )

            return updatePerformedActivitiesFeedEntryPicture(id, pictureData)
        }
    }
}
