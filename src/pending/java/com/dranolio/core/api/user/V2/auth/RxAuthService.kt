package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.RequestSigning
import com.dranolio.core.network.Unauthorized
import f8.a_2
import f8.k_2
import f8.o_2
import g5.t

/**
 * All six calls share the same annotations and differ only in path and request type. Email
 * registration uses a v4 path while the rest use v2.
 */
public interface RxAuthService {
    @RequestSigning
    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v2/password/authentication")
    public fun login(@a_2 request: LoginRequest): t<ApiResult<AuthenticationResponse>>

    @RequestSigning
    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v4/password/registration")
    public fun register(@a_2 request: EmailRegistrationRequest): t<ApiResult<AuthenticationResponse>>

    /**
     * Facebook and Google login share SocialLoginRequest, and both registrations share
     * SocialRegistrationRequest.
     */
    @RequestSigning
    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v2/facebook/authentication")
    public fun loginWithFacebook(@a_2 request: SocialLoginRequest): t<ApiResult<AuthenticationResponse>>

    @RequestSigning
    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v2/facebook/registration")
    public fun registerWithFacebook(@a_2 request: SocialRegistrationRequest): t<ApiResult<AuthenticationResponse>>

    @RequestSigning
    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v2/google/authentication")
    public fun loginWithGoogle(@a_2 request: SocialLoginRequest): t<ApiResult<AuthenticationResponse>>

    @RequestSigning
    @Unauthorized
    @k_2("Accept: application/json")
    @o_2("user/v2/google/registration")
    public fun registerWithGoogle(@a_2 request: SocialRegistrationRequest): t<ApiResult<AuthenticationResponse>>
}
