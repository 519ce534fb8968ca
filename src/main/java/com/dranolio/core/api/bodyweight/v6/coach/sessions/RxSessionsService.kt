/*
 * Declares the Retrofit endpoints for a single coach session under v6/coach/sessions/{id}. Each
 * endpoint returns an RxJava Single emitting an ApiResult that wraps the decoded body, or Unit
 * where no body is read. Every call takes the numeric session id as the path segment. adapt and
 * updatePostDescription send a request object as the body. Image upload goes through a multipart
 * PATCH that the companion helper feeds from raw JPEG bytes.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.network.ApiResult
import io.reactivex.rxjava3.core.Single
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

public interface RxSessionsService {

    public companion object {
        /**
         * Declared in the companion, so callers must import it to use it. It overloads
         * uploadPostImage with a ByteArray parameter and wraps the bytes as a form part named
         * session[post_image], with file name post_image and type image/jpeg, before calling the
         * multipart method.
         */
        public fun RxSessionsService.uploadPostImage(
            @Path("id") sessionId: Int,
            `data`: ByteArray,
        ): Single<ApiResult<Unit>> {
            val body = MultipartBody.Part.createFormData(
                "session[post_image]",
                "post_image",
                data.toRequestBody("image/jpeg".toMediaTypeOrNull()),
            )
            return uploadPostImage(sessionId, body)
        }
    }

    /**
     * Retrofit leaves out any query parameter whose argument is null, so each of these four
     * options is sent only when given.
     */
    @Headers("Accept: application/json")
    @GET("v6/coach/sessions/{id}/summary")
    public fun summary(
        @Path("id") sessionId: Int,
        @Query("weight_unit_system") unitSystem: String?,
        @Query("distance_unit_system") distanceUnitSystem: String?,
        @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
        @Query("essentials_item") essentialsItem: Boolean?,
    ): Single<ApiResult<SessionSummaryResponse>>

    @Headers("Accept: application/json")
    @GET("v6/coach/sessions/{id}")
    public fun session(
        @Path("id") sessionId: Int,
    ): Single<ApiResult<SessionResponse>>

    @Headers("Accept: application/json")
    @POST("v6/coach/sessions/{id}/complete")
    public fun complete(
        @Path("id") sessionId: Int,
    ): Single<ApiResult<SessionResponse>>

    @Headers("Accept: application/json")
    @Multipart
    @PATCH("v6/coach/sessions/{id}/post/image")
    public fun uploadPostImage(
        @Path("id") sessionId: Int,
        @Part imageData: MultipartBody.Part,
    ): Single<ApiResult<Unit>>

    @Headers("Accept: application/json")
    @PATCH("v6/coach/sessions/{id}/post")
    public fun updatePostDescription(
        @Path("id") sessionId: Int,
        @Body body: SessionPostRequest,
    ): Single<ApiResult<Unit>>

    @Headers("Accept: application/json")
    @DELETE("v6/coach/sessions/{id}/post")
    public fun deletePost(
        @Path("id") sessionId: Int,
    ): Single<ApiResult<Unit>>

    @POST("v6/coach/sessions/{id}/adapt")
    @Headers("Accept: application/json")
    public fun adapt(
        @Path("id") sessionId: Int,
        @Body body: QuickAdaptRequest,
    ): Single<ApiResult<SessionResponse>>
}
