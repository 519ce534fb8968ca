/*
 * Test double for RxProfileService that makes no network calls: each method returns a cold Single
 * that, once subscribed, suspends until a value is sent into that method's public channel, then
 * emits it. The caller drives outcomes by sending into the four channels, and request arguments
 * are ignored.
 */
package com.dranolio.core.api.user.v2.profile

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part

public class FakeRxProfileService : RxProfileService {

    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until a subscribed
     * Single is receiving; send from a separate coroutine or after subscribing.
     */
    public val fetchResults: Channel<ApiResult<ProfileResponse>> = Channel()

    public val updateResults: Channel<ApiResult<ProfileResponse>> = Channel()

    public val updateProfilePictureResults: Channel<ApiResult<ProfileResponse>> = Channel()

    public val deleteProfilePictureResults: Channel<ApiResult<ProfileResponse>> = Channel()

    @GET("user/v2/profile")
    @Headers("Accept: application/json")
    override fun fetch(): Single<ApiResult<ProfileResponse>> = rxSingle {
        // Nothing is received until subscription, and each subscription consumes exactly one sent
        // value, so two subscribers need two sends.
        coroutineScope {
            fetchResults.receive()
        }
    }

    @Headers("Accept: application/json")
    @PUT("user/v2/profile")
    override fun update(@Body body: UpdateProfileRequest): Single<ApiResult<ProfileResponse>> = rxSingle {
        coroutineScope {
            updateResults.receive()
        }
    }

    @Headers("Accept: application/json")
    @Multipart
    @PUT("user/v2/profile/pictures")
    override fun updateProfilePicture(@Part part: MultipartBody.Part): Single<ApiResult<ProfileResponse>> = rxSingle {
        coroutineScope {
            updateProfilePictureResults.receive()
        }
    }

    @DELETE("user/v2/profile/pictures")
    @Headers("Accept: application/json")
    override fun deleteProfilePicture(): Single<ApiResult<ProfileResponse>> = rxSingle {
        coroutineScope {
            deleteProfilePictureResults.receive()
        }
    }

    public companion object {
        /**
         * Wraps raw bytes as a JPEG form-data part named user[profile_picture] and passes it to
         * the part overload, so the result still comes from updateProfilePictureResults.
         */
        public fun FakeRxProfileService.updateProfilePicture(
            data: ByteArray,
        ): Single<ApiResult<ProfileResponse>> = updateProfilePicture(
            MultipartBody.Part.createFormData(
                name = "user[profile_picture]",
                filename = "profile_picture",
                body = data.toRequestBody("image/jpeg".toMediaTypeOrNull()),
            )
        )
    }
}
