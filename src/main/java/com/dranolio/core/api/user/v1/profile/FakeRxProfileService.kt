/*
 * Stands in for RxProfileService in tests. Each endpoint returns a Single that, once subscribed,
 * waits for the test to send an ApiResult into that endpoint's own channel and then emits it.
 * Request arguments are ignored, so a test sets both the outcome and the timing of each call.
 */
package com.dranolio.core.api.user.v1.profile

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.rxSingle
import com.dranolio.core.network.ApiResult
import retrofit2.http.PATCH
import retrofit2.http.POST
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.Part
import kotlinx.coroutines.coroutineScope

class FakeRxProfileService : RxProfileService {
    // Each call completes with the next result received from the matching channel.
    val changeEmailResults: Channel<ApiResult<Unit>> = Channel()
    /**
     * Channel() is a rendezvous channel: a test's send suspends until a subscribed call is waiting
     * in receive, so results cannot be queued ahead of subscriptions.
     */
    val updateProfilePictureResults: Channel<ApiResult<Unit>> = Channel()
    val deleteProfilePictureResults: Channel<ApiResult<Unit>> = Channel()
    val requestAccountDeletionResults: Channel<ApiResult<Unit>> = Channel()

    @Headers("Accept: application/json")
    @POST("user/v1/profile/email_changes")
    override fun changeEmail(@Body body: ChangeEmailRequest): Single<ApiResult<Unit>> =
        rxSingle { coroutineScope { changeEmailResults.receive() } }

    @Headers("Accept: application/json")
    @Multipart
    @PATCH("user/v1/profile/picture")
    override fun updateProfilePicture(@Part part: MultipartBody.Part): Single<ApiResult<Unit>> =
        rxSingle { coroutineScope { updateProfilePictureResults.receive() } }

    @DELETE("user/v1/profile/picture")
    @Headers("Accept: application/json")
    override fun deleteProfilePicture(): Single<ApiResult<Unit>> =
        rxSingle { coroutineScope { deleteProfilePictureResults.receive() } }

    @DELETE("user/v1/profile")
    @Headers("Accept: application/json")
    override fun requestAccountDeletion(): Single<ApiResult<Unit>> =
        rxSingle { coroutineScope { requestAccountDeletionResults.receive() } }

    companion object {
        /**
         * Wraps raw bytes as a JPEG form part named user[profile_picture] and delegates to
         * updateProfilePicture, so the result still comes from updateProfilePictureResults.
         */
        fun FakeRxProfileService.updateProfilePicture(data: ByteArray): Single<ApiResult<Unit>> {
            return updateProfilePicture(part = MultipartBody.Part.createFormData(
                name = "user[profile_picture]",
                filename = "profile_picture",
                body = data.toRequestBody(contentType = "image/jpeg".toMediaTypeOrNull())))
        }
    }
}
