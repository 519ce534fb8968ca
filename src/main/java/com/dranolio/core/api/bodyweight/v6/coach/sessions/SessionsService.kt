/*
 * Declares the Retrofit endpoints for coach sessions: reading a session or its summary, completing
 * or adapting it, and editing, deleting or adding an image to its post. Every call is a suspend
 * function that returns an ApiResult and asks for JSON. The companion adds a helper that turns raw
 * JPEG bytes into the multipart part the image endpoint expects.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.network.ApiResult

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
import retrofit2.http.Query

public interface SessionsService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so the two Boolean flags are sent
     * only when given. The unit-system strings are always sent.
     */
    @GET("v6/coach/sessions/{id}/summary")
    @Headers("Accept: application/json")
    public suspend fun summary(
        @Path("id") id: Int,
        @Query("weight_unit_system") weightUnitSystem: String,
        @Query("distance_unit_system") distanceUnitSystem: String,
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
        @Query("essentials_item") essentialsItem: Boolean?,
    ): ApiResult<SessionSummaryResponse>

    @GET("v6/coach/sessions/{id}")
    @Headers("Accept: application/json")
    public suspend fun session(@Path("id") sessionId: Int): ApiResult<SessionResponse>

    @POST("v6/coach/sessions/{id}/complete")
    @Headers("Accept: application/json")
    public suspend fun complete(@Path("id") sessionId: Int): ApiResult<SessionResponse>

    @POST("v6/coach/sessions/{id}/adapt")
    @Headers("Accept: application/json")
    public suspend fun adapt(
        @Path("id") sessionId: Int,
        @Body request: QuickAdaptRequest
    ): ApiResult<SessionResponse>

    @PATCH("v6/coach/sessions/{id}/post")
    @Headers("Accept: application/json")
    public suspend fun updatePostDescription(
        @Path("id") sessionId: Int,
        @Body request: SessionPostRequest,
    ): ApiResult<Unit>

    @DELETE("v6/coach/sessions/{id}/post")
    @Headers("Accept: application/json")
    public suspend fun deletePost(
        @Path("id") sessionId: Int,
    ): ApiResult<Unit>

    /**
     * This is a multipart request with a single part that carries the image.
     */
    @Multipart
    @PATCH("v6/coach/sessions/{id}/post/image")
    @Headers("Accept: application/json")
    public suspend fun uploadPostImage(
        @Path("id") sessionId: Int,
        @Part image: MultipartBody.Part,
    ): ApiResult<Unit>

    public companion object {
        // The extension shares the member's name but takes a ByteArray. It calls the member
        // overload with a Part built from the bytes.
        public suspend fun SessionsService.uploadPostImage(
            @Path("id") sessionId: Int,
            image: ByteArray,
        ): ApiResult<Unit> =
            uploadPostImage(
                sessionId = sessionId,
                image = image.toRequestBody("image/jpeg".toMediaTypeOrNull()).let {
                    // The server receives the bytes under form field session[post_image], with
                    // file name post_image and content type image/jpeg.
                    MultipartBody.Part.createFormData("session[post_image]", "post_image", it)
                }
            )
    }
}
