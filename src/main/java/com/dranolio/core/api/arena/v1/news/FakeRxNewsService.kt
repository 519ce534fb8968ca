package com.dranolio.core.api.arena.v1.news

import kotlinx.coroutines.rx2.rxSingle
import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class FakeRxNewsService : RxNewsService {
    val getNewsDetailsResults = Channel<ApiResult<NewsDetailsResponse>>()

    @GET("arena/v1/news/{id}")
    @Headers("Accept: application/json")
    override fun getNewsDetails(@Path("id") id: Int): Single<ApiResult<NewsDetailsResponse>> {
        return rxSingle { coroutineScope { getNewsDetailsResults.receive() } }
    }

    /**
     * Unbuffered like getNewsDetailsResults, so a send blocks until a subscribed saveNewsSeen
     * Single is receiving.
     */
    val saveNewsSeenResults = Channel<ApiResult<Unit>>()

    @Headers("Accept: application/json")
    @POST("arena/v1/news/{id}/seen")
    override fun saveNewsSeen(@Path("id") id: Int): Single<ApiResult<Unit>> {
        return rxSingle { coroutineScope { saveNewsSeenResults.receive() } }
    }
}
