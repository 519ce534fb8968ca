/*
 * Stands in for ProfileService, with each call suspending until a test sends an ApiResult into the
 * matching channel. The four channels are created with no buffer, so each send waits for a call
 * and each call waits for a send, pairing them one-to-one in order. The request arguments are
 * ignored. The companion helper builds a JPEG multipart part from raw bytes and then calls
 * updateProfilePicture.
 */
package com.dranolio.core.api.user.v1.profile

import com.dranolio.core.network.ApiResult

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

class FakeProfileService : ProfileService {

  /**
   * Each value sent here answers exactly one changeEmail call, and the sender suspends until a
   * call takes it.
   */
  val changeEmailResults: Channel<ApiResult<Unit>> = Channel()

  val updateProfilePictureResults: Channel<ApiResult<Unit>> = Channel()

  val deleteProfilePictureResults: Channel<ApiResult<Unit>> = Channel()

  val requestAccountDeletionResults: Channel<ApiResult<Unit>> = Channel()

  @Headers("Accept: application/json")
  @POST("user/v1/profile/email_changes")
  override suspend fun changeEmail(@Body request: ChangeEmailRequest): ApiResult<Unit> {
    return coroutineScope { changeEmailResults.receive() }
  }

  @Headers("Accept: application/json")
  @Multipart
  @PATCH("user/v1/profile/picture")
  override suspend fun updateProfilePicture(@Part profilePicture: MultipartBody.Part): ApiResult<Unit> {
    return coroutineScope { updateProfilePictureResults.receive() }
  }

  @DELETE("user/v1/profile/picture")
  @Headers("Accept: application/json")
  override suspend fun deleteProfilePicture(): ApiResult<Unit> {
    return coroutineScope { deleteProfilePictureResults.receive() }
  }

  @DELETE("user/v1/profile")
  @Headers("Accept: application/json")
  override suspend fun requestAccountDeletion(): ApiResult<Unit> {
    return coroutineScope { requestAccountDeletionResults.receive() }
  }

  companion object {
    suspend fun updateProfilePicture(service: FakeProfileService, bytes: ByteArray): ApiResult<Unit> {
      // If the media type string cannot be parsed, the body is built with a null content type
      // instead of the call failing.
      val mediaType: MediaType? = try {
        "image/jpeg".toMediaType()
      } catch (e: IllegalArgumentException) {
        null
      }
      // Suspends until a test sends a result into updateProfilePictureResults.
      return service.updateProfilePicture(
          MultipartBody.Part.createFormData("user[profile_picture]", "profile_picture", bytes.toRequestBody(mediaType))
      )
    }
  }
}
