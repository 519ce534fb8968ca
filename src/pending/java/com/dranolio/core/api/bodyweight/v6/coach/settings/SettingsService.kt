package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.network.ApiResult

import http.Body
import http.Get
import http.Headers
import http.Update

import response.UpdateResponse

public interface SettingsService {
  @Get("v6/coach/settings")
  @Headers("Accept: application/json")
  public suspend fun fetch(): ApiResult<CoachSettingsResponse>

  /**
   * Same path as fetch; the body is a request type and the reply is an UpdateResponse, not updated
   * settings.
   */
  @Update("v6/coach/settings")
  @Headers("Accept: application/json")
  public suspend fun update(@Body coachSettings: CoachSettingsRequest): ApiResult<UpdateResponse>
}
