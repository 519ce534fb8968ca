package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.RequestSigning
import com.dranolio.core.network.Unauthorized
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal class FakeAuthService : AuthService {

  /**
   * These use the default Channel(), which is a rendezvous channel, so a test's send suspends
   * until the matching method is called, and each sent result is taken by exactly one call.
   */
  val registerResults = Channel<ApiResult<AuthenticationResponse>>()
  val loginResults = Channel<ApiResult<AuthenticationResponse>>()
  val registerWithGoogleResults = Channel<ApiResult<AuthenticationResponse>>()
  val loginWithGoogleResults = Channel<ApiResult<AuthenticationResponse>>()
  val registerWithFacebookResults = Channel<ApiResult<AuthenticationResponse>>()
  val loginWithFacebookResults = Channel<ApiResult<AuthenticationResponse>>()

  @RequestSigning
  @Unauthorized
  @Headers("Accept: application/json")
  @POST("user/v4/password/registration")
  override suspend fun register(@Body request: EmailRegistrationRequest): ApiResult<AuthenticationResponse> {
    // Calls receive results in the order they were sent; a call with nothing pending suspends, and
    // cancelling the caller cancels the wait.
    return coroutineScope { registerResults.receive() }
  }

  @RequestSigning
  @Unauthorized
  @Headers("Accept: application/json")
  @POST("user/v2/password/authentication")
  override suspend fun login(@Body request: LoginRequest): ApiResult<AuthenticationResponse> {
    return coroutineScope { loginResults.receive() }
  }

  @RequestSigning
  @Unauthorized
  @Headers("Accept: application/json")
  @POST("user/v2/facebook/registration")
  override suspend fun registerWithFacebook(@Body request: SocialRegistrationRequest): ApiResult<AuthenticationResponse> {
    return coroutineScope { registerWithFacebookResults.receive() }
  }

  @RequestSigning
  @Unauthorized
  @Headers("Accept: application/json")
  @POST("user/v2/facebook/authentication")
  override suspend fun loginWithFacebook(@Body request: SocialLoginRequest): ApiResult<AuthenticationResponse> {
    return coroutineScope { loginWithFacebookResults.receive() }
  }

  @RequestSigning
  @Unauthorized
  @Headers("Accept: application/json")
  @POST("user/v2/google/registration")
  override suspend fun registerWithGoogle(@Body request: SocialRegistrationRequest): ApiResult<AuthenticationResponse> {
    return coroutineScope { registerWithGoogleResults.receive() }
  }

  @RequestSigning
  @Unauthorized
  @Headers("Accept: application/json")
  @POST("user/v2/google/authentication")
  override suspend fun loginWithGoogle(@Body request: SocialLoginRequest): ApiResult<AuthenticationResponse> {
    return coroutineScope { loginWithGoogleResults.receive() }
  }
}
