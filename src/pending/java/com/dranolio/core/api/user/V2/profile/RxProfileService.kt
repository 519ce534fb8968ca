package com.dranolio.core.api.user.v2.profile

import com.dranolio.core.network.ApiResult
import http.MediaType.Companion.toMediaType
import http.MultipartBody
import http.RequestBody.Companion.toRequestBody
import rest.Body
import rest.DELETE
import rest.GET
import rest.Headers
import rest.Multipart
import rest.PUT
import rest.Part
import rx.Single

/**
 * RxJava variant of ProfileService.
 */
interface RxProfileService {

    @GET("user/v2/profile")
    @Headers("Accept: application/json")
    fun fetch(): Single<ApiResult<ProfileResponse>>

    @PUT("user/v2/profile")
    @Headers("Accept: application/json")
    fun update(@Body request: UpdateProfileRequest): Single<ApiResult<ProfileResponse>>

    @Multipart
    @PUT("user/v2/profile/pictures")
    @Headers("Accept: application/json")
    fun updateProfilePicture(@Part pictures: MultipartBody.Part): Single<ApiResult<ProfileResponse>>

    @DELETE("user/v2/profile/pictures")
    @Headers("Accept: application/json")
    fun deleteProfilePicture(): Single<ApiResult<ProfileResponse>>

    companion object {
        // Accepts raw image bytes; callers import it from the companion to use it.
        fun RxProfileService.updateProfilePicture(data: ByteArray): Single<ApiResult<ProfileResponse>> {
            // An unparsable media type leaves the body without a content type.
            val mediaType = try {
                "image/jpeg".toMediaType()
            } catch (e: IllegalArgumentException) {
                null
            }
            // The form field "user[profile_picture]" and the file name "profile_picture" are
            // fixed, and the content is labelled JPEG for any bytes.
            val pictures = MultipartBody.Part.createFormData(
                "user[profile_picture]",
                "profile_picture",
                data.toRequestBody(mediaType)
            )
            // The Part argument resolves to the @Multipart interface method, not back to this
            // extension.
            return updateProfilePicture(pictures)
        }
    }
}
