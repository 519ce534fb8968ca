/*
 * Stands in for the performed-activities service in tests. Every endpoint returns a cold Single
 * whose coroutine, once subscribed, suspends on that endpoint's own channel and emits whatever
 * ApiResult a test sends there. Ids and request bodies are ignored. The channels have no buffer,
 * so a send with no subscriber waiting suspends until one subscribes. Each sent value completes
 * exactly one subscription.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import io.reactivex.Single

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

import kotlinx.coroutines.coroutineScope

// Each call waits until a result is sent to the matching channel.
class FakeRxPerformedActivitiesService : RxPerformedActivitiesService {

    /**
     * This is a rendezvous channel, so a value sent here goes to one pending
     * showPerformedActivities subscription; two subscribers need two sends.
     */
    val showPerformedActivitiesResults: Channel<ApiResult<PerformedActivityResponse>> =
        Channel()

    @GET("v6/performed_activities/{id}")
    @Headers("Accept: application/json")
    override fun showPerformedActivities(
        @Path("id") id: Int
    ): Single<ApiResult<PerformedActivityResponse>> =
        rxSingle { coroutineScope { showPerformedActivitiesResults.receive() } }

    val updatePerformedActivitiesFeedEntryResults: Channel<ApiResult<PerformedActivityResponse>> =
        Channel()
    @Headers("Accept: application/json")
    @PATCH("v6/performed_activities/{id}/feed_entry")
    override fun updatePerformedActivitiesFeedEntry(
        @Path("id") id: Int, @Body body: UpdateFeedEntryRequest
    ): Single<ApiResult<PerformedActivityResponse>> =
        rxSingle { coroutineScope { updatePerformedActivitiesFeedEntryResults.receive() } }

    /**
     * The byte-array overload in the companion forwards to the Part version, so its results also
     * come from this channel.
     */
    val updatePerformedActivitiesFeedEntryPictureResults: Channel<ApiResult<PerformedActivityResponse>> =
        Channel()

    @Headers("Accept: application/json")
    @Multipart
    @PATCH("v6/performed_activities/{id}/feed_entry")
    override fun updatePerformedActivitiesFeedEntryPicture(
        @Path("id") id: Int, @Part part: MultipartBody.Part
    ): Single<ApiResult<PerformedActivityResponse>> =
        rxSingle { coroutineScope { updatePerformedActivitiesFeedEntryPictureResults.receive() } }

    val deletePerformedActivityResults: Channel<ApiResult<Unit>> = Channel()
    /**
     * Disposing the returned Single before a result arrives cancels the coroutine and drops its
     * pending receive, so a later send waits for the next subscriber.
     */
    @DELETE("v6/performed_activities/{id}")
    @Headers("Accept: application/json")
    override fun deletePerformedActivity(
        @Path("id") id: Int
    ): Single<ApiResult<Unit>> =
        rxSingle { coroutineScope { deletePerformedActivityResults.receive() } }

    val createPerformedActivitiesResults: Channel<ApiResult<PerformedActivityResponse>> =
        Channel()

    /**
     * The request body is never read; the emitted value depends only on what is sent to
     * createPerformedActivitiesResults.
     */
    @PaymentToken
    @Headers("Accept: application/json")
    @POST("v7/performed_activities")
    override fun createPerformedActivities(
        @Body body: CreatePerformedActivitiesRequest
    ): Single<ApiResult<PerformedActivityResponse>> =
        rxSingle { coroutineScope { createPerformedActivitiesResults.receive() } }

    /**
     * The helper is declared as an extension inside the companion, so it is only visible where the
     * companion's members are in scope, such as inside this class or after importing it.
     */
    companion object {
        // Wraps raw JPEG bytes into the multipart part expected by the picture upload.
        fun FakeRxPerformedActivitiesService.updatePerformedActivitiesFeedEntryPicture(
            @Path("id") id: Int,
            data: ByteArray
        ): Single<ApiResult<PerformedActivityResponse>> =
            updatePerformedActivitiesFeedEntryPicture(
                id,
                MultipartBody.Part.createFormData(
                    "feed_entry[picture]",
                    "post_image",
                    data.toRequestBody("image/jpeg".toMediaTypeOrNull())
                )
            )
    }
}
