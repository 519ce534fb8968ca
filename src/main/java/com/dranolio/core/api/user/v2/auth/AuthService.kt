/*
 * Suspend sign-up and sign-in calls for email and password and for two social providers. Each
 * posts a request body and returns ApiResult<AuthenticationResponse>. All six carry the
 * RequestSigning and Unauthorized annotations.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.RequestSigning
import com.dranolio.core.network.Unauthorized
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthService {
    /**
     * Email registration posts to a v4 path while every other call here uses v2; the path string,
     * not this package, sets the version sent.
     */
    @RequestSigning
    @Headers("Accept: application/json")
    @POST("user/v4/password/registration")
    @Unauthorized
    suspend fun register(@Body request: EmailRegistrationRequest): ApiResult<AuthenticationResponse>

    @RequestSigning
    @Headers("Accept: application/json")
    @POST("user/v2/password/authentication")
    @Unauthorized
    suspend fun login(@Body request: LoginRequest): ApiResult<AuthenticationResponse>

    /**
     * Both social registration endpoints share SocialRegistrationRequest and both social logins
     * share SocialLoginRequest, so only the path picks the provider.
     */
    @RequestSigning
    @Headers("Accept: application/json")
    @POST("user/v2/facebook/registration")
    @Unauthorized
    suspend fun registerWithFacebook(@Body request: SocialRegistrationRequest): ApiResult<AuthenticationResponse>

    @RequestSigning
    @Headers("Accept: application/json")
    @POST("user/v2/facebook/authentication")
    @Unauthorized
    suspend fun loginWithFacebook(@Body request: SocialLoginRequest): ApiResult<AuthenticationResponse>

    @RequestSigning
    @Headers("Accept: application/json")
    @POST("user/v2/google/registration")
    @Unauthorized
    suspend fun registerWithGoogle(@Body request: SocialRegistrationRequest): ApiResult<AuthenticationResponse>

    @RequestSigning
    @Headers("Accept: application/json")
    @POST("user/v2/google/authentication")
    @Unauthorized
    suspend fun loginWithGoogle(@Body request: SocialLoginRequest): ApiResult<AuthenticationResponse>
}
