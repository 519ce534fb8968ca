/*
 * Stands in for the authentication API without any network. Each of the six calls returns a Single
 * that, once subscribed, waits on that method's own channel and emits whatever ApiResult a test
 * sends there, success or failure.
 */
package com.dranolio.core.api.user.v2.auth

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.RequestSigning
import com.dranolio.core.network.Unauthorized
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal class FakeRxAuthService : RxAuthService {
    // Each call waits for the next result sent to its channel.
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
    override fun register(@Body body: EmailRegistrationRequest): Single<ApiResult<AuthenticationResponse>> {
        // rxSingle is cold, so nothing is received until subscription; two subscriptions consume
        // two sent results. Disposing the Single cancels the pending receive. Closing the channel
        // makes receive throw, and the Single reports that as an error.
        return rxSingle { coroutineScope { registerResults.receive() } }
    }

    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/password/authentication")
    override fun login(@Body body: LoginRequest): Single<ApiResult<AuthenticationResponse>> {
        // Each method listens only on its own channel, so a result sent to registerResults never
        // completes a login.
        return rxSingle { coroutineScope { loginResults.receive() } }
    }

    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/google/registration")
    override fun registerWithGoogle(@Body body: SocialRegistrationRequest): Single<ApiResult<AuthenticationResponse>> {
        return rxSingle { coroutineScope { registerWithGoogleResults.receive() } }
    }

    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/google/authentication")
    override fun loginWithGoogle(@Body body: SocialLoginRequest): Single<ApiResult<AuthenticationResponse>> {
        return rxSingle { coroutineScope { loginWithGoogleResults.receive() } }
    }

    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/facebook/registration")
    override fun registerWithFacebook(@Body body: SocialRegistrationRequest): Single<ApiResult<AuthenticationResponse>> {
        return rxSingle { coroutineScope { registerWithFacebookResults.receive() } }
    }

    @RequestSigning
    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v2/facebook/authentication")
    override fun loginWithFacebook(@Body body: SocialLoginRequest): Single<ApiResult<AuthenticationResponse>> {
        // As in every method here, the request body is never read; only the value sent to the
        // channel decides what the Single emits.
        return rxSingle { coroutineScope { loginWithFacebookResults.receive() } }
    }
}
