/*
 * Fakes AuthService for tests: each suspend call waits for the next result that the test sends
 * into that endpoint's channel, and returns it. The request arguments are ignored. The test must
 * send one result for every call it expects, or the call stays suspended.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class FakeAuthService : AuthService {

    /**
     * Channel() has no buffer, so a send from the test suspends until a call here receives it.
     * Results are handed over one per call, in send order.
     */
    val resetPasswordResults: Channel<ApiResult<Unit>> = Channel()
    val resendConfirmationEmailResults: Channel<ApiResult<Unit>> = Channel()
    val confirmEmailResults: Channel<ApiResult<ConfirmEmailResponse>> =
        Channel()

    @Unauthorized
    @GET("user/v1/auth/password/simple_confirm/{token}")
    @Headers("Accept: application/json")
    override suspend fun confirmEmail(@Path("token") token: String): ApiResult<ConfirmEmailResponse> {
        // Any ApiResult that was sent comes back as is, including failures.
        return coroutineScope { confirmEmailResults.receive() }
    }

    @Unauthorized
    @POST("user/v1/auth/password/resend_confirmation")
    @Headers("Accept: application/json")
    override suspend fun resendConfirmationEmail(@Body request: ResendConfirmationRequest): ApiResult<Unit> {
        return coroutineScope { resendConfirmationEmailResults.receive() }
    }

    @Unauthorized
    @POST("user/v1/auth/password/reset")
    @Headers("Accept: application/json")
    override suspend fun resetPassword(@Body request: UserPasswordResetRequest): ApiResult<Unit> {
        return coroutineScope { resetPasswordResults.receive() }
    }

}
