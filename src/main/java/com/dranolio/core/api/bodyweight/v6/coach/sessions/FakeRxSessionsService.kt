/*
 * Stands in for RxSessionsService by answering each call with whatever result is sent into the
 * channel paired with that method. Every returned Single starts a coroutine on subscription that
 * suspends in receive until a value arrives, so a subscriber waits until the holder of the fake
 * sends one; disposing the Single cancels that wait. Arguments such as the session id, request
 * body, query values and multipart part are ignored, and each subscription takes exactly one value
 * from its channel.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Query
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx3.rxSingle
import com.dranolio.core.network.ApiResult
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single
import kotlin.Unit
import kotlinx.coroutines.coroutineScope

public class FakeRxSessionsService : RxSessionsService {

    /**
     * Created with Channel() and so rendezvous channels with no buffer: a send suspends until some
     * subscription is receiving, and values sent to one channel never answer another method.
     */
    public val sessionResults: Channel<ApiResult<SessionResponse>> = Channel()
    public val adaptResults: Channel<ApiResult<SessionResponse>> = Channel()
    public val completeResults: Channel<ApiResult<SessionResponse>> = Channel()
    public val updatePostDescriptionResults: Channel<ApiResult<Unit>> = Channel()
    public val uploadPostImageResults: Channel<ApiResult<Unit>> = Channel()
    public val deletePostResults: Channel<ApiResult<Unit>> = Channel()
    public val summaryResults: Channel<ApiResult<SessionSummaryResponse>> = Channel()

    @GET("v6/coach/sessions/{id}")
    @Headers("Accept: application/json")
    override fun session(@Path("id") sessionId: Int): Single<ApiResult<SessionResponse>> =
        rxSingle { coroutineScope { sessionResults.receive() } }

    @Headers("Accept: application/json")
    @POST("v6/coach/sessions/{id}/adapt")
    override fun adapt(@Path("id") sessionId: Int, @Body body: QuickAdaptRequest): Single<ApiResult<SessionResponse>> =
        rxSingle { coroutineScope { adaptResults.receive() } }

    @Headers("Accept: application/json")
    @POST("v6/coach/sessions/{id}/complete")
    override fun complete(@Path("id") sessionId: Int): Single<ApiResult<SessionResponse>> =
        rxSingle { coroutineScope { completeResults.receive() } }

    @Headers("Accept: application/json")
    @PATCH("v6/coach/sessions/{id}/post")
    override fun updatePostDescription(@Path("id") sessionId: Int, @Body body: SessionPostRequest): Single<ApiResult<Unit>> =
        rxSingle { coroutineScope { updatePostDescriptionResults.receive() } }

    @Headers("Accept: application/json")
    @Multipart
    @PATCH("v6/coach/sessions/{id}/post/image")
    override fun uploadPostImage(@Path("id") sessionId: Int, @Part part: MultipartBody.Part): Single<ApiResult<Unit>> =
        rxSingle { coroutineScope { uploadPostImageResults.receive() } }

    @DELETE("v6/coach/sessions/{id}/post")
    @Headers("Accept: application/json")
    override fun deletePost(@Path("id") sessionId: Int): Single<ApiResult<Unit>> =
        rxSingle { coroutineScope { deletePostResults.receive() } }

    @GET("v6/coach/sessions/{id}/summary")
    @Headers("Accept: application/json")
    override fun summary(
        @Path("id") sessionId: Int,
        @Query("weight_unit_system") weightUnitSystem: String?,
        @Query("distance_unit_system") distanceUnitSystem: String?,
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
        @Query("essentials_item") essentialsItems: Boolean?
    ): Single<ApiResult<SessionSummaryResponse>> =
        rxSingle { coroutineScope { summaryResults.receive() } }

    public companion object {
        // Wraps raw JPEG bytes into the multipart part expected by the post image upload.
        public fun FakeRxSessionsService.uploadPostImage(@Path("id") sessionId: Int, data: ByteArray): Single<ApiResult<Unit>> {
            // A type string that fails to parse becomes null, and toRequestBody then builds a body
            // without a content type instead of throwing.
            val mediaType: MediaType? = try {
                "image/jpeg".toMediaType()
            } catch (e: IllegalArgumentException) {
                null
            }
            // Resolves to the member overload taking a MultipartBody.Part, so the image goes out
            // under the form field session[post_image] with file name post_image, then waits on
            // uploadPostImageResults like any direct call.
            return uploadPostImage(
                sessionId,
                MultipartBody.Part.createFormData("session[post_image]", "post_image", data.toRequestBody(mediaType))
            )
        }
    }
}
