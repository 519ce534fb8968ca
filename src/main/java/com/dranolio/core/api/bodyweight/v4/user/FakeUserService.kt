/*
 * Implements UserService so that each suspending getUser call, whatever the id, waits for and
 * returns the next result sent into getUserResults.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import kotlinx.coroutines.coroutineScope

public class FakeUserService : UserService {
    /**
     * Channel() has no buffer, so a send suspends until a getUser call receives it.
     */
    public val getUserResults: Channel<ApiResult<UserResponse>> = Channel()

    @GET("v4/users/{id}")
    @Headers("Accept: application/json")
    override
    suspend fun getUser(@Path("id") id: String): ApiResult<UserResponse> = coroutineScope { getUserResults.receive() }
}
