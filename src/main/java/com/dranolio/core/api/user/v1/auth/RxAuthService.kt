/*
 * Declares Retrofit endpoints for password reset, email confirmation and resending confirmation.
 * Each call returns a Single of ApiResult, with the body converted by the Retrofit instance's
 * converter.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

public interface RxAuthService {
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v1/auth/password/reset")
    public fun resetPassword(@Body request: UserPasswordResetRequest): Single<ApiResult<Unit>>

    @Unauthorized
    @Headers("Accept: application/json")
    @GET("user/v1/auth/password/simple_confirm/{token}")
    public fun confirmEmail(@Path("token") token: String): Single<ApiResult<ConfirmEmailResponse>>

    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v1/auth/password/resend_confirmation")
    public fun resendConfirmationEmail(
        @Body request: ResendConfirmationRequest
    ): Single<ApiResult<Unit>>
}
