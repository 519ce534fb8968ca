/*
 * Declares a Retrofit GET that fetches one page of the following leaderboard as an RxJava Single
 * wrapping ApiResult.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import com.dranolio.core.network.ApiResult
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public interface RxFeedService {
  @Headers("Accept: application/json")
  @GET("v6/leaderboard/following")
  public fun leaderboard(
    @Query("page")
    page: Int,
  ): Single<ApiResult<LeaderboardResponse>>
}
