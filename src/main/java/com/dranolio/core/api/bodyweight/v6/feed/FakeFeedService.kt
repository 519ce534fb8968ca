/*
 * Stands in for `FeedService` in tests, handing out leaderboard results that the test pushes into
 * a channel.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import com.dranolio.core.network.ApiResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public class FakeFeedService : FeedService {

    /**
     * A plain `Channel()` is a rendezvous channel, so each `send` waits for a matching
     * `leaderboard` call.
     */
    public val leaderboardResults: Channel<ApiResult<LeaderboardResponse>> =
        Channel()

    @GET("v6/leaderboard/following")
    @Headers("Accept: application/json")
    override suspend fun leaderboard(@Query("page") page: Int): ApiResult<LeaderboardResponse> = coroutineScope {
        leaderboardResults.receive()
    }
}
