/*
 * Stands in for RxTokenService and returns results that the caller supplies. Each call returns a
 * Single that, when subscribed, waits for the next value on the matching channel, so a test must
 * send one value per request.
 */
package com.dranolio.core.api.user.v1.auth.token


import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import io.reactivex.Single

import kotlinx.coroutines.rx2.rxSingle

import kotlinx.coroutines.coroutineScope

class FakeRxTokenService : RxTokenService {
    /**
     * Unbuffered channels: each receive suspends until a matching send, and each send waits for a
     * receiver.
     */
    val refreshResults: Channel<ApiResult<RefreshResponse>> = Channel()
    val logoutResults: Channel<ApiResult<Unit>> = Channel()

    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v1/auth/refresh")
    override fun refresh(@Body body: RefreshRequest): Single<ApiResult<RefreshResponse>> {
        // The request body is ignored; the Single completes with whatever value is sent next.
        return rxSingle { coroutineScope { refreshResults.receive() } }
    }

    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v1/auth/logout")
    override fun logout(@Body body: LogoutRequest): Single<ApiResult<Unit>> {
        return rxSingle { coroutineScope { logoutResults.receive() } }
    }
}
