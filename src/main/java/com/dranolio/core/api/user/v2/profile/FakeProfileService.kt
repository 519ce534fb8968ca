/*
 * Stands in for ProfileService: each call suspends until the caller's test sends an ApiResult into
 * that call's own channel, then returns it. Each Channel() here has the default rendezvous
 * capacity of zero. A test's send therefore waits until the matching service call receives it, and
 * each sent result is used by exactly one call. The companion helper wraps raw image bytes into a
 * multipart part before calling updateProfilePicture.
 */
package com.dranolio.core.api.user.v2.profile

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
import retrofit2.http.Part

public class FakeProfileService : ProfileService {
    /**
     * A result sent here is returned by the next fetch; with no receiver waiting, the send
     * suspends.
     */
    public val fetchResults: Channel<ApiResult<ProfileResponse>> = Channel()

    public val updateResults: Channel<ApiResult<ProfileResponse>> = Channel()

    public val updateProfilePictureResults: Channel<ApiResult<ProfileResponse>> =
        Channel()

    public val deleteProfilePictureResults: Channel<ApiResult<ProfileResponse>> =
        Channel()

    /**
     * If the calling coroutine is cancelled while waiting, the receive is cancelled and no result
     * is taken from the channel.
     */
    @GET("user/v2/profile")
    @Headers("Accept: application/json")
    public override suspend fun fetch(): ApiResult<ProfileResponse> =
        coroutineScope { fetchResults.receive() }

    @Headers("Accept: application/json")
    @PATCH("user/v2/profile")
    public override suspend fun update(
        @Body request: UpdateProfileRequest
    ): ApiResult<ProfileResponse> = coroutineScope { updateResults.receive() }

    @Headers("Accept: application/json")
    @Multipart
    @PATCH("user/v2/profile/pictures")
    public override suspend fun updateProfilePicture(
        @Part profilePicture: MultipartBody.Part
    ): ApiResult<ProfileResponse> = coroutineScope { updateProfilePictureResults.receive() }

    @DELETE("user/v2/profile/pictures")
    @Headers("Accept: application/json")
    public override suspend fun deleteProfilePicture(): ApiResult<ProfileResponse> =
        coroutineScope { deleteProfilePictureResults.receive() }

    public companion object {
        /**
         * Builds a form part named user[profile_picture] with file name profile_picture and type
         * image/jpeg, then still waits on updateProfilePictureResults.
         */
        public suspend fun updateProfilePicture(service: FakeProfileService, bytes: ByteArray):
                ApiResult<ProfileResponse> = service.updateProfilePicture(
            profilePicture = MultipartBody.Part.createFormData("user[profile_picture]",
                    "profile_picture", bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())))
    }
}
