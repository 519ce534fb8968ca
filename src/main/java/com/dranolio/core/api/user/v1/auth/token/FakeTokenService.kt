package com.dranolio.core.api.user.v1.auth.token


import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import kotlinx.coroutines.coroutineScope

class FakeTokenService : TokenService {
    /**
     * Rendezvous channels, so a call suspends until the test sends a result, and a send waits for
     * a call.
     */
    val refreshResults: Channel<ApiResult<RefreshResponse>> = Channel()
    val logoutResults: Channel<ApiResult<Unit>> = Channel()

    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v1/auth/refresh")
    override suspend fun refresh(@Body request: RefreshRequest): ApiResult<RefreshResponse> = coroutineScope {
        // Suspends until a result arrives.
        refreshResults.receive()
    }

    @Unauthorized
    @Headers("Accept: application/json")
    @POST("user/v1/auth/logout")
    override suspend fun logout(@Body request: LogoutRequest): ApiResult<Unit> = coroutineScope {
        logoutResults.receive()
    }
}
