/*
 * Stands in for `RxFeedService`, turning values sent to a channel into `Single` leaderboard
 * results.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import com.dranolio.core.network.ApiResult
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.rxSingle
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public class FakeRxFeedService : RxFeedService {

    public val leaderboardResults: Channel<ApiResult<LeaderboardResponse>> =
        Channel()

    @GET("v6/leaderboard/following")
    @Headers("Accept: application/json")
    override fun leaderboard(@Query("page") page: Int): Single<ApiResult<LeaderboardResponse>> = rxSingle {
        coroutineScope {
            leaderboardResults.receive()
        }
    }
}
