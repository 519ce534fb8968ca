package com.dranolio.core.api.user.v1.profile

import androidx.core.content.g_2
import b7.d_2
import c7.c_2
import com.dranolio.core.network.ApiResult
import f8.n_2
import f8.o_2
import g5.t
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.Part
import z6.f_2

/**
 * Stands in for RxProfileService. Request arguments are never inspected, so each call's outcome is
 * set only by what is sent to its results channel.
 */
class FakeRxProfileService : RxProfileService {
    // Each call completes with the next result received from the matching channel.
    val changeEmailResults: d_2<ApiResult<Unit>> = g_2.a()
    val updateProfilePictureResults: d_2<ApiResult<Unit>> = g_2.a()
    val deleteProfilePictureResults: d_2<ApiResult<Unit>> = g_2.a()
    val requestAccountDeletionResults: d_2<ApiResult<Unit>> = g_2.a()

    @Headers("Accept: application/json")
    @o_2("user/v1/profile/email_changes")
    override fun changeEmail(@Body body: ChangeEmailRequest): t<ApiResult<Unit>> =
        c_2.b { f_2.f { changeEmailResults.a() } }

    @Headers("Accept: application/json")
    @Multipart
    @n_2("user/v1/profile/picture")
    override fun updateProfilePicture(@Part part: MultipartBody.Part): t<ApiResult<Unit>> =
        c_2.b { f_2.f { updateProfilePictureResults.a() } }

    @DELETE("user/v1/profile/picture")
    @Headers("Accept: application/json")
    override fun deleteProfilePicture(): t<ApiResult<Unit>> =
        c_2.b { f_2.f { deleteProfilePictureResults.a() } }

    @DELETE("user/v1/profile")
    @Headers("Accept: application/json")
    override fun requestAccountDeletion(): t<ApiResult<Unit>> =
        c_2.b { f_2.f { requestAccountDeletionResults.a() } }

    companion object {
        /**
         * Wraps raw bytes as the multipart field user[profile_picture], always labelled image/jpeg
         * whatever the bytes hold. This resolves to the Part overload because the argument type
         * differs.
         */
        fun FakeRxProfileService.updateProfilePicture(data: ByteArray): t<ApiResult<Unit>> {
            return updateProfilePicture(part = MultipartBody.Part.createFormData(
                name = "user[profile_picture]",
                filename = "profile_picture",
                body = data.toRequestBody(contentType = "image/jpeg".toMediaTypeOrNull())))
        }
    }
}
