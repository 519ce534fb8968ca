/*
 * Declares the coroutine news endpoints for fetching one item's details and marking it seen, both
 * keyed by the integer id placed into the URL path.
 */
package com.dranolio.core.api.arena.v1.news

import com.dranolio.core.network.ApiResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import kotlin.Unit

public interface NewsService {
  @GET("arena/v1/news/{id}")
  @Headers("Accept: application/json")
  public suspend fun getNewsDetails(@Path(value = "id") id: Int): ApiResult<NewsDetailsResponse>

  @POST("arena/v1/news/{id}/seen")
  @Headers("Accept: application/json")
  public suspend fun saveNewsSeen(@Path(value = "id") id: Int): ApiResult<Unit>
}
