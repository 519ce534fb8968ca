/*
 * Implements RxMatchService without a network: each call returns an Rx Single that waits for a
 * result sent into that call's public channel. The request arguments are ignored. The channels are
 * rendezvous channels, so a send suspends until a subscribed Single is waiting in receive. Each
 * subscription takes exactly one sent result.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Path

class FakeRxMatchService : RxMatchService {
    /**
     * A Single from create does not complete until a value is sent here.
     */
    val createResults = Channel<ApiResult<MatchResponse>>()

    @Headers("Accept: application/json")
    @POST("arena/v1/matches")
    override fun create(@Body body: CreateMatchRequest) = rxSingle {
        coroutineScope {
            createResults.receive()
        }
    }

    val playAgainResults = Channel<ApiResult<MatchResponse>>()

    @Headers("Accept: application/json")
    @POST("arena/v1/play_again")
    override fun playAgain(@Body body: PlayAgainRequest) = rxSingle {
        coroutineScope {
            playAgainResults.receive()
        }
    }

    val fetchResults = Channel<ApiResult<MatchResponse>>()

    @GET("arena/v1/matches/{id}")
    @Headers("Accept: application/json")
    override fun fetch(@Path("id") id: String) = rxSingle {
        coroutineScope {
            fetchResults.receive()
        }
    }

    val savePerformanceResults = Channel<ApiResult<MatchSummary>>()

    @Headers("Accept: application/json")
    @POST("arena/v1/matches/{id}")
    override fun savePerformance(@Path("id") id: String, @Body body: CreateMatchPerformanceRequest) = rxSingle {
        coroutineScope {
            savePerformanceResults.receive()
        }
    }
}
