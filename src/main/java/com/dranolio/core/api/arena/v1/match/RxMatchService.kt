/*
 * Retrofit interface for the arena match endpoints, with paths relative to the Retrofit base URL.
 * Each call asks for JSON through the Accept header and returns an RxJava Single wrapping
 * ApiResult.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

public interface RxMatchService {
  @POST("arena/v1/play_again")
  @Headers("Accept: application/json")
  public fun playAgain(@Body body: PlayAgainRequest): Single<ApiResult<MatchResponse>>

  /**
   * Shares the matches/{id} path with fetch, and the HTTP method tells them apart. This call
   * returns a MatchSummary, not a MatchResponse.
   */
  @POST("arena/v1/matches/{id}")
  @Headers("Accept: application/json")
  public
      fun savePerformance(@Path("id") id: String, @Body body: CreateMatchPerformanceRequest): Single<ApiResult<MatchSummary>>

  @GET("arena/v1/matches/{id}")
  @Headers("Accept: application/json")
  public fun fetch(@Path("id") id: String): Single<ApiResult<MatchResponse>>

  @POST("arena/v1/matches")
  @Headers("Accept: application/json")
  public fun create(@Body body: CreateMatchRequest): Single<ApiResult<MatchResponse>>
}
