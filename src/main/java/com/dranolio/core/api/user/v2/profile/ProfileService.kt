/*
 * Declares the Retrofit endpoints under user/v2/profile as suspend functions: fetch with GET,
 * update with a JSON body via PUT, replacing the picture with a multipart PUT, and removing it
 * with DELETE. Each endpoint answers with a ProfileResponse wrapped in ApiResult. The companion
 * extension lets callers pass raw image bytes and wraps them into the multipart part the interface
 * method expects.
 */
package com.dranolio.core.api.user.v2.profile

import com.dranolio.core.network.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part

/**
 * ProfileV2 service for user profile endpoints.
 */
interface ProfileService {

    @GET("user/v2/profile")
    @Headers("Accept: application/json")
    suspend fun fetch(): ApiResult<ProfileResponse>

    @PUT("user/v2/profile")
    @Headers("Accept: application/json")
    suspend fun update(@Body request: UpdateProfileRequest): ApiResult<ProfileResponse>

    @Multipart
    @PUT("user/v2/profile/pictures")
    @Headers("Accept: application/json")
    suspend fun updateProfilePicture(@Part pictures: MultipartBody.Part): ApiResult<ProfileResponse>

    @DELETE("user/v2/profile/pictures")
    @Headers("Accept: application/json")
    suspend fun deleteProfilePicture(): ApiResult<ProfileResponse>

    companion object {
        // Callers must import this extension from the companion. It forwards to the Part overload,
        // so the server receives the form field user[profile_picture] with the file name
        // profile_picture.
        suspend fun ProfileService.updateProfilePicture(data: ByteArray): ApiResult<ProfileResponse> {
            // An unparsable media type leaves the body without a content type.
            val mediaType = try {
                "image/jpeg".toMediaType()
            } catch (e: IllegalArgumentException) {
                null
            }
            val pictures = MultipartBody.Part.createFormData(
                "user[profile_picture]",
                "profile_picture",
                data.toRequestBody(mediaType)
            )

            return updateProfilePicture(pictures)
        }
    }
}
