package com.dranolio.core.api.arena.v1.news

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

class FakeNewsService : NewsService {
    /**
     * A default Channel has no buffer, so a test's send waits until a getNewsDetails call is
     * receiving.
     */
    val getNewsDetailsResults = Channel<ApiResult<NewsDetailsResponse>>()

    @GET("arena/v1/news/{id}")
    @Headers("Accept: application/json")
    override suspend fun getNewsDetails(@Path("id") id: Int): ApiResult<NewsDetailsResponse> {
        return coroutineScope { getNewsDetailsResults.receive() }
    }

    val saveNewsSeenResults = Channel<ApiResult<Unit>>()

    @Headers("Accept: application/json")
    @POST("arena/v1/news/{id}/seen")
    override suspend fun saveNewsSeen(@Path("id") id: Int): ApiResult<Unit> {
        return coroutineScope { saveNewsSeenResults.receive() }
    }
}
