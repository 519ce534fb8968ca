/*
 * Stands in for SessionsService: each method ignores its arguments and suspends until a test sends
 * a result into that method's Channel. A plain Channel() has no buffer, so a test's send waits
 * until the call receives it, and each sent result answers exactly one call. Calls that nothing is
 * sent to stay suspended. The companion helper builds a JPEG multipart part and goes through
 * uploadPostImage, so it also waits on uploadPostImageResults.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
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

public class FakeSessionsService : SessionsService {

  /**
   * Send a result here to answer the next session call; the sender stays suspended until a call
   * takes the result.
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
  override suspend fun session(@Path("id") id: Int): ApiResult<SessionResponse> =
    coroutineScope { sessionResults.receive() }

  @Headers("Accept: application/json")
  @POST("v6/coach/sessions/{id}/adapt")
  override suspend fun adapt(@Path("id") id: Int, @Body request: QuickAdaptRequest): ApiResult<SessionResponse> =
    coroutineScope { adaptResults.receive() }

  @Headers("Accept: application/json")
  @POST("v6/coach/sessions/{id}/complete")
  override suspend fun complete(@Path("id") id: Int): ApiResult<SessionResponse> =
    coroutineScope { completeResults.receive() }

  @Headers("Accept: application/json")
  @PATCH("v6/coach/sessions/{id}/post")
  override suspend fun updatePostDescription(@Path("id") id: Int, @Body request: SessionPostRequest): ApiResult<Unit> =
    coroutineScope { updatePostDescriptionResults.receive() }

  @Headers("Accept: application/json")
  @Multipart
  @PATCH("v6/coach/sessions/{id}/post/image")
  override suspend fun uploadPostImage(@Path("id") id: Int, @Part part: MultipartBody.Part): ApiResult<Unit> =
    coroutineScope { uploadPostImageResults.receive() }

  @DELETE("v6/coach/sessions/{id}/post")
  @Headers("Accept: application/json")
  override suspend fun deletePost(@Path("id") id: Int): ApiResult<Unit> =
    coroutineScope { deletePostResults.receive() }

  @GET("v6/coach/sessions/{id}/summary")
  @Headers("Accept: application/json")
  override suspend fun summary(
    @Path("id") id: Int,
    @Query("weight_unit_system") weightUnitSystem: String,
    @Query("distance_unit_system") distanceUnitSystem: String,
    @Query("skill_paths_enabled") skillPathsEnabled: Boolean?,
    @Query("essentials_item") essentialsItem: Boolean?,
  ): ApiResult<SessionSummaryResponse> = coroutineScope { summaryResults.receive() }

  public companion object {
    /**
     * Because this is an extension declared in the companion, callers need the companion in scope
     * to use this overload.
     */
    public suspend fun FakeSessionsService.uploadPostImage(@Path("id") id: Int, postImage: ByteArray): ApiResult<Unit> {
      val mediaType = "image/jpeg".toMediaTypeOrNull()
      // The form field is session[post_image], the file name is post_image, and the body carries
      // the raw bytes typed as image/jpeg.
      val part = MultipartBody.Part.createFormData(
        "session[post_image]",
        "post_image",
        postImage.toRequestBody(mediaType),
      )

      return uploadPostImage(id, part)
    }
  }
}
