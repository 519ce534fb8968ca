/*
 * Gives RxJava callers the profile API. Each method returns a Single that emits the ApiResult of
 * one HTTP call, and ProfileModule_ProvideRxRetrofitServiceFactory supplies this interface from
 * Retrofit.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

import io.reactivex.Single

/**
 * Same endpoints and headers as ProfileService, but each call returns a Single instead of suspending.
 */
public interface RxProfileService {
  @GET("arena/v1/profile")
  @Headers("Accept: application/json")
  public fun profile(): Single<ApiResult<ProfileResponse>>

  @PATCH("arena/v1/profile")
  @Headers("Accept: application/json")
  public fun update(@Body updateProfileRequest: UpdateProfileRequest): Single<ApiResult<Unit>>

  @GET("arena/v1/profile/statistics")
  @Headers("Accept: application/json")
  public fun statistics(): Single<ApiResult<StatisticsResponse>>

  @GET("arena/v1/profile/badges")
  @Headers("Accept: application/json")
  public fun badgeOverview(): Single<ApiResult<BadgesResponse>>
}
