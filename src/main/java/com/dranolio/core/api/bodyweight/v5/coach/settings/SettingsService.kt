/*
 * Declares the coroutine form of the coach settings calls. fetch reads the current settings and
 * update sends changes with PATCH. Both ask for a JSON reply and suspend until the ApiResult
 * arrives.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.network.ApiResult
import kotlin.Unit
import retrofit2.http.Headers
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.PATCH

interface SettingsService {
  @Headers("Accept: application/json")
  @GET("v5/coach/settings")
  suspend fun fetch(): ApiResult<CoachSettingsResponse>

  @Headers("Accept: application/json")
  @PATCH("v5/coach/settings")
  suspend fun update(@Body request: CoachSettingsRequest): ApiResult<Unit>
}
