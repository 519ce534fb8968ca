/*
 * Suspend profile endpoints for picture upload and delete, account deletion request and email
 * change, each returning ApiResult<Unit>; a companion extension builds the upload part from raw
 * image bytes.
 */
package com.dranolio.core.api.user.v1.profile

import com.dranolio.core.network.ApiResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

interface ProfileService {
    @Headers("Accept: application/json")
    @PUT("user/v1/profile/picture")
    @Multipart
    suspend fun updateProfilePicture(@Part photo: MultipartBody.Part): ApiResult<Unit>

    @DELETE("user/v1/profile/picture")
    @Headers("Accept: application/json")
    suspend fun deleteProfilePicture(): ApiResult<Unit>

    @DELETE("user/v1/profile")
    @Headers("Accept: application/json")
    suspend fun requestAccountDeletion(): ApiResult<Unit>

    @Headers("Accept: application/json")
    @POST("user/v1/profile/email_changes")
    suspend fun changeEmail(@Body changeEmailRequest: ChangeEmailRequest): ApiResult<Unit>

    companion object {
        // Usable only with the companion in scope; the bytes are always labelled image/jpeg under
        // field user[profile_picture], and passing a Part makes the inner call resolve to the
        // interface member rather than back to this ByteArray overload.
        suspend fun ProfileService.updateProfilePicture(bytes: ByteArray): ApiResult<Unit> {
            val requestBody = bytes.toRequestBody("image/jpeg".toMediaTypeOrNull())

            val part = MultipartBody.Part.createFormData("user[profile_picture]", "profile_picture", requestBody)

            return updateProfilePicture(part)
        }
    }
}
