package com.dranolio.core.api.arena.v1.news

import com.dranolio.core.network.ApiResult
import f8.f_2
import f8.k_2
import f8.o_2
import f8.s_2
import h6.l_2

public interface NewsService {
  /**
   * Both calls put the numeric id in the path and send an Accept header for JSON.
   */
  @f_2("arena/v1/news/{id}")
  @k_2("Accept: application/json")
  public suspend fun getNewsDetails(@s_2(value = "id") id: Int): ApiResult<NewsDetailsResponse>

  @o_2("arena/v1/news/{id}/seen")
  @k_2("Accept: application/json")
  public suspend fun saveNewsSeen(@s_2(value = "id") id: Int): ApiResult<l_2>
}
