/*
 * Implements RxUserService so that each getUser call, for any id, returns a Single that waits on
 * subscription for the next result sent into getUserResults.
 */
package com.dranolio.core.api.bodyweight.v4.user

import kotlinx.coroutines.rx2.rxSingle
import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import kotlinx.coroutines.coroutineScope

public class FakeRxUserService : RxUserService {
    /**
     * With no buffer, each send suspends until a subscribed getUser receives it.
     */
    public val getUserResults: Channel<ApiResult<UserResponse>> = Channel()

    @GET("v4/users/{id}")
    @Headers("Accept: application/json")
    override
    fun getUser(@Path("id") id: String): Single<ApiResult<UserResponse>> = rxSingle { coroutineScope { getUserResults.receive() } }
}
