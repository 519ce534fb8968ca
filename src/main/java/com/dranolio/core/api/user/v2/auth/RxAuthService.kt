/*
 * Declares the Retrofit endpoints for password, Facebook and Google sign-in and registration; each
 * call POSTs its request object as the JSON body and emits one ApiResult wrapping an
 * AuthenticationResponse through an RxJava Single. All six share the same RequestSigning and
 * Unauthorized markers and Accept header.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.RequestSigning
import com.dranolio.core.network.Unauthorized
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.Single

public interface RxAuthService {
    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/password/authentication")
    public fun login(@Body request: LoginRequest): Single<ApiResult<AuthenticationResponse>>

    /**
     * Email registration posts to a v4 path while every other endpoint here uses v2.
     */
    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v4/password/registration")
    public fun register(@Body request: EmailRegistrationRequest): Single<ApiResult<AuthenticationResponse>>

    /**
     * Facebook and Google login share SocialLoginRequest, and their registration calls share
     * SocialRegistrationRequest, differing only in path.
     */
    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/facebook/authentication")
    public fun loginWithFacebook(@Body request: SocialLoginRequest): Single<ApiResult<AuthenticationResponse>>

    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/facebook/registration")
    public fun registerWithFacebook(@Body request: SocialRegistrationRequest): Single<ApiResult<AuthenticationResponse>>

    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/google/authentication")
    public fun loginWithGoogle(@Body request: SocialLoginRequest): Single<ApiResult<AuthenticationResponse>>

    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/google/registration")
    public fun registerWithGoogle(@Body request: SocialRegistrationRequest): Single<ApiResult<AuthenticationResponse>>
}
