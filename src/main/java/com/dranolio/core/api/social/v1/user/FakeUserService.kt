/*
 * Stands in for the Retrofit user service by using four unbuffered channels, one per endpoint, so
 * the caller, such as a test, decides each response. Each method suspends until a value is sent
 * into its channel, then returns that value whatever id it was given.
 */
package com.dranolio.core.api.social.v1.user

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class FakeUserService : UserService {
    /**
     * Channel() with no capacity is a rendezvous channel: a send suspends until one of the service
     * calls is waiting, and each sent result is consumed by exactly one call.
     */
    val reportResults = Channel<ApiResult<Unit>>()
    val blockResults = Channel<ApiResult<Unit>>()
    val unblockResults = Channel<ApiResult<Unit>>()
    val getUserResults = Channel<ApiResult<UserResponse>>()

    @Headers("Accept: application/json")
    @POST("social/v1/users/{id}/report")
    override suspend fun report(@Path("id") userId: Int): ApiResult<Unit> {
        return coroutineScope { reportResults.receive() }
    }

    @Headers("Accept: application/json")
    @POST("social/v1/users/{id}/block")
    override suspend fun block(@Path("id") userId: Int): ApiResult<Unit> {
        return coroutineScope { blockResults.receive() }
    }

    @DELETE("social/v1/users/{id}/block")
    @Headers("Accept: application/json")
    override suspend fun unblock(@Path("id") userId: Int): ApiResult<Unit> {
        return coroutineScope { unblockResults.receive() }
    }

    @GET("social/v1/users/{id}")
    @Headers("Accept: application/json")
    override suspend fun getUser(@Path("id") userId: String): ApiResult<UserResponse> {
        return coroutineScope { getUserResults.receive() }
    }
}
