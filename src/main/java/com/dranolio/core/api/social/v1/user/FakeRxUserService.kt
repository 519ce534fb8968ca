/*
 * Fake RxUserService for tests that lets the caller decide what each call returns. Each method
 * wraps a receive on its own unbuffered Channel in rxSingle. Subscribing to the returned Single
 * suspends until the test sends a result to that channel. Because the channels have no buffer, a
 * send also waits until a subscriber is receiving.
 */
package com.dranolio.core.api.social.v1.user


import retrofit2.http.GET
import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult

import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Single

import kotlinx.coroutines.coroutineScope

public class FakeRxUserService : RxUserService {
    // Each call suspends until a result is sent to the matching channel.
    public val reportResults: Channel<ApiResult<Unit>> = Channel()

    /**
     * Each subscribed block Single takes one value from here. Results sent earlier are not queued
     * for later calls.
     */
    public val blockResults: Channel<ApiResult<Unit>> = Channel()

    public val unblockResults: Channel<ApiResult<Unit>> = Channel()

    public val getUserResults: Channel<ApiResult<UserResponse>> = Channel()

    @Headers(value = ["Accept: application/json"])
    @POST(value = "social/v1/users/{id}/report")
    override fun report(@Path(value = "id") id: Int): Single<ApiResult<Unit>> = rxSingle {
        coroutineScope {
            reportResults.receive()
        }
    }

    @Headers(value = ["Accept: application/json"])
    @POST(value = "social/v1/users/{id}/block")
    override fun block(@Path(value = "id") id: Int): Single<ApiResult<Unit>> = rxSingle {
        coroutineScope {
            blockResults.receive()
        }
    }

    @Headers(value = ["Accept: application/json"])
    @DELETE(value = "social/v1/users/{id}/block")
    override fun unblock(@Path(value = "id") id: Int): Single<ApiResult<Unit>> = rxSingle {
        coroutineScope {
            unblockResults.receive()
        }
    }

    @Headers(value = ["Accept: application/json"])
    @GET(value = "social/v1/users/{id}")
    override fun getUser(@Path(value = "id") id: String): Single<ApiResult<UserResponse>> = rxSingle {
        coroutineScope {
            getUserResults.receive()
        }
    }

}
