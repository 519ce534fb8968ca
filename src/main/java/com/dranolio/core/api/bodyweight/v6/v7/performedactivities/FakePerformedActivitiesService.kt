/*
 * Stands in for PerformedActivitiesService in tests. Every overridden call ignores its arguments,
 * suspends until a test sends a result into the channel paired with that call, and then returns
 * that result. The channels are created with no capacity argument, so they are rendezvous
 * channels: a test's send suspends until the matching call is waiting to receive. Each sent result
 * answers exactly one call. The companion helper turns raw image bytes into a multipart part and
 * then calls the fake.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken
import kotlinx.coroutines.channels.Channel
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

class FakePerformedActivitiesService : PerformedActivitiesService {
    /**
     * Results are consumed in the order they are sent. A call with no result sent stays suspended,
     * so a test must send one result per expected call or cancel the caller.
     */
    val showPerformedActivitiesResults = Channel<ApiResult<PerformedActivityResponse>>()
    val updatePerformedActivitiesFeedEntryResults =
        Channel<ApiResult<PerformedActivityResponse>>()
    val updatePerformedActivitiesFeedEntryPictureResults =
        Channel<ApiResult<PerformedActivityResponse>>()
    val deletePerformedActivityResults = Channel<ApiResult<Unit>>()
    val createPerformedActivitiesResults = Channel<ApiResult<PerformedActivityResponse>>()
    @GET("v6/performed_activities/{id}")
    @Headers("Accept: application/json")
    override suspend fun showPerformedActivities(
        @Path(value = "id") id: Int,
    ): ApiResult<PerformedActivityResponse> =
        showPerformedActivitiesResults.receive()

    @Headers("Accept: application/json")
    @PATCH("v6/performed_activities/{id}/feed_entry")
    override suspend fun updatePerformedActivitiesFeedEntry(
        @Path(value = "id") id: Int,
        @Body body: UpdateFeedEntryRequest,
    ): ApiResult<PerformedActivityResponse> =
        updatePerformedActivitiesFeedEntryResults.receive()

    /**
     * Uses the same PATCH path as the description update but reads from its own channel, so tests
     * feed text updates and picture updates separately.
     */
    @Headers("Accept: application/json")
    @Multipart
    @PATCH("v6/performed_activities/{id}/feed_entry")
    override suspend fun updatePerformedActivitiesFeedEntryPicture(
        @Path(value = "id") id: Int,
        @Part picture: MultipartBody.Part,
    ): ApiResult<PerformedActivityResponse> =
        updatePerformedActivitiesFeedEntryPictureResults.receive()

    @DELETE("v6/performed_activities/{id}")
    @Headers("Accept: application/json")
    override suspend fun deletePerformedActivity(@Path(value = "id") id: Int): ApiResult<Unit> =
        deletePerformedActivityResults.receive()

    @PaymentToken
    @Headers("Accept: application/json")
    @POST("v7/performed_activities")
    override suspend fun createPerformedActivities(
        @Body createRequest: CreatePerformedActivitiesRequest,
    ): ApiResult<PerformedActivityResponse> =
        createPerformedActivitiesResults.receive()

    companion object {
        // Wraps the bytes as a form-data part named feed_entry[picture], with filename post_image
        // and a JPEG media type, then calls the fake, so the result still comes from the picture
        // channel.
        suspend fun updatePerformedActivitiesFeedEntryPicture(
            service: FakePerformedActivitiesService,
            @Path(value = "id") id: Int,
            picture: ByteArray,
        ): ApiResult<PerformedActivityResponse> =
            service.updatePerformedActivitiesFeedEntryPicture(
                id = id,
                picture = MultipartBody.Part.createFormData(
                    "feed_entry[picture]",
                    "post_image",
                    picture.toRequestBody("image/jpeg".toMediaTypeOrNull()),
                ),
            )
    }
}
