/*
 * Fakes RxAuthService: each method returns a Single that, once subscribed, waits for the next
 * result the test sends into that endpoint's channel. The same handoff as the suspend fake,
 * exposed through RxJava 2.
 */
package com.dranolio.core.api.user.v1.auth

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class FakeRxAuthService : RxAuthService {
    /**
     * Channel() has no buffer, so each send from the test suspends until a subscribed Single
     * receives it.
     */
    val resetPasswordResults: Channel<ApiResult<Unit>> = Channel()
    val resendConfirmationEmailResults: Channel<ApiResult<Unit>> = Channel()
    val confirmEmailResults: Channel<ApiResult<ConfirmEmailResponse>> =
        Channel()

    @Unauthorized
    @GET("user/v1/auth/password/simple_confirm/{token}")
    @Headers("Accept: application/json")
    override fun confirmEmail(@Path("token") token: String): Single<ApiResult<ConfirmEmailResponse>> {
        // rxSingle starts the coroutine only on subscription, so every subscriber takes its own
        // result from the channel. Subscribing twice needs two sends, and disposing cancels the
        // waiting receive.
        return rxSingle { coroutineScope { confirmEmailResults.receive() } }
    }

    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v1/auth/password/resend_confirmation")
    override fun resendConfirmationEmail(@Body body: ResendConfirmationRequest): Single<ApiResult<Unit>> {
        return rxSingle { coroutineScope { resendConfirmationEmailResults.receive() } }
    }

    @Unauthorized
    @POST("user/v1/auth/password/reset")
    @Headers("Accept: application/json")
    override fun resetPassword(@Body body: UserPasswordResetRequest): Single<ApiResult<Unit>> {
        return rxSingle { coroutineScope { resetPasswordResults.receive() } }
    }
}
