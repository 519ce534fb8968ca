/*
 * Mirrors NewsService with the same paths and headers but returns RxJava Singles, so each request
 * starts when the Single is subscribed, not when the method is called.
 */
package com.dranolio.core.api.arena.v1.news

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Single
import kotlin.Unit

public interface RxNewsService {
  @GET("arena/v1/news/{id}")
  @Headers("Accept: application/json")
  public fun getNewsDetails(@Path(value = "id") id: Int): Single<ApiResult<NewsDetailsResponse>>

  @POST("arena/v1/news/{id}/seen")
  @Headers("Accept: application/json")
  public fun saveNewsSeen(@Path(value = "id") id: Int): Single<ApiResult<Unit>>
}
