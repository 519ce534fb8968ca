package com.dranolio.core.api.arena.v1.news

import com.dranolio.core.network.ApiResult
import f8.f_2
import f8.k_2
import f8.o_2
import f8.s_2
import g5.t
import h6.l_2

/**
 * Same paths and headers as NewsService, but returns t-wrapped results instead of suspending.
 */
public interface RxNewsService {
  @f_2("arena/v1/news/{id}")
  @k_2("Accept: application/json")
  public fun getNewsDetails(@s_2(value = "id") id: Int): t<ApiResult<NewsDetailsResponse>>

  @o_2("arena/v1/news/{id}/seen")
  @k_2("Accept: application/json")
  public fun saveNewsSeen(@s_2(value = "id") id: Int): t<ApiResult<l_2>>
}
