/*
 * The same four profile endpoints as the suspend service, but each returns an RxJava 2 Single. The
 * Retrofit instance therefore needs an RxJava call adapter, and nothing is sent until the Single
 * is subscribed to. A companion extension builds the picture part from raw bytes.
 */
package com.dranolio.core.api.user.v1.profile

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

interface RxProfileService {
    @Headers("Accept: application/json")
    @PUT("user/v1/profile/picture")
    @Multipart
    fun updateProfilePicture(@Part part: MultipartBody.Part): Single<ApiResult<Unit>>

    @DELETE("user/v1/profile/picture")
    @Headers("Accept: application/json")
    fun deleteProfilePicture(): Single<ApiResult<Unit>>

    @DELETE("user/v1/profile")
    @Headers("Accept: application/json")
    fun requestAccountDeletion(): Single<ApiResult<Unit>>

    @Headers("Accept: application/json")
    @POST("user/v1/profile/email_changes")
    fun changeEmail(@Body changeEmailRequest: ChangeEmailRequest): Single<ApiResult<Unit>>

    companion object {
        // Needs the companion in scope; it sends the whole array from memory as image/jpeg under
        // field user[profile_picture] with file name profile_picture, whatever format the bytes
        // really are.
        fun RxProfileService.updateProfilePicture(data: ByteArray): Single<ApiResult<Unit>> {
            val requestBody: RequestBody = data.toRequestBody("image/jpeg".toMediaTypeOrNull())

            val part = MultipartBody.Part.createFormData("user[profile_picture]", "profile_picture", requestBody)

            return updateProfilePicture(part)
        }
    }
}
