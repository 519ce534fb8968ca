package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.network.ApiResult

import f8.Body
import f8.GET
import f8.Headers
import f8.n_2

import g5.t

/**
 * Same endpoints and headers as ProfileService, but each call returns a t instead of suspending.
 */
public interface RxProfileService {
  @GET("arena/v1/profile")
  @Headers("Accept: application/json")
  public fun profile(): t<ApiResult<ProfileResponse>>

  @n_2("arena/v1/profile")
  @Headers("Accept: application/json")
  public fun update(@Body updateProfileRequest: UpdateProfileRequest): t<ApiResult<Unit>>

  @GET("arena/v1/profile/statistics")
  @Headers("Accept: application/json")
  public fun statistics(): t<ApiResult<StatisticsResponse>>

  @GET("arena/v1/profile/badges")
  @Headers("Accept: application/json")
  public fun badgeOverview(): t<ApiResult<BadgesResponse>>
}
