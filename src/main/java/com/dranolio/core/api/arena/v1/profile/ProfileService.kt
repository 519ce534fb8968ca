/*
 * Declares the Retrofit endpoints under arena/v1/profile as suspending calls. Each asks for JSON
 * and returns an ApiResult: fetching or patching the profile, and reading statistics and badges.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

public interface ProfileService {
  @GET("arena/v1/profile")
  @Headers("Accept: application/json")
  public suspend fun profile(): ApiResult<ProfileResponse>

  @PATCH("arena/v1/profile")
  @Headers("Accept: application/json")
  public suspend fun update(@Body updateProfileRequest: UpdateProfileRequest): ApiResult<Unit>

  @GET("arena/v1/profile/statistics")
  @Headers("Accept: application/json")
  public suspend fun statistics(): ApiResult<StatisticsResponse>

  @GET("arena/v1/profile/badges")
  @Headers("Accept: application/json")
  public suspend fun badgeOverview(): ApiResult<BadgesResponse>
}
