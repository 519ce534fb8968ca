package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

import kotlin.Unit

public interface SettingsService {
  @GET("v6/coach/settings")
  @Headers("Accept: application/json")
  public suspend fun fetch(): ApiResult<CoachSettingsResponse>

  /**
   * Same path as fetch; the body is a request type and the reply is an Unit, not updated
   * settings.
   */
  @PATCH("v6/coach/settings")
  @Headers("Accept: application/json")
  public suspend fun update(@Body coachSettings: CoachSettingsRequest): ApiResult<Unit>
}
