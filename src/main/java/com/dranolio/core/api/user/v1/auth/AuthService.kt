/*
 * Declares suspending auth endpoints for resending the confirmation mail, confirming an address
 * with a token carried in the path, and resetting a password; each asks for JSON and is marked
 * Unauthorized.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

public interface AuthService {
    @Headers(value = [ "Accept: application/json" ])
    @POST("user/v1/auth/password/resend_confirmation")
    @Unauthorized
    public suspend fun resendConfirmationEmail(@Body `data`: ResendConfirmationRequest): ApiResult<Unit>

    /**
     * The token is placed into the URL path segment, which Retrofit URL-encodes by default.
     */
    @GET("user/v1/auth/password/simple_confirm/{token}")
    @Headers(value = [ "Accept: application/json" ])
    @Unauthorized
    public suspend fun confirmEmail(@Path("token") token: String): ApiResult<ConfirmEmailResponse>

    @Headers(value = [ "Accept: application/json" ])
    @POST("user/v1/auth/password/reset")
    @Unauthorized
    public suspend fun resetPassword(@Body `data`: UserPasswordResetRequest): ApiResult<Unit>
}
