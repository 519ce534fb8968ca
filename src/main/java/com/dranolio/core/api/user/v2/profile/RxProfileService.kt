/*
 * Mirrors ProfileService for the same user/v2/profile paths and Accept header, but returns an
 * RxJava Single for each call instead of suspending, leaving subscription and scheduling to the
 * caller. The companion extension turns raw bytes into the multipart part named
 * user[profile_picture] and passes it to the Part-based updateProfilePicture.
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
import io.reactivex.Single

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
        // The part is labelled image/jpeg whatever the bytes contain, and an empty array still
        // produces a part with a zero-length body.
        fun RxProfileService.updateProfilePicture(data: ByteArray): Single<ApiResult<ProfileResponse>> {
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
