package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.network.ApiResult
import common.NoContent
import http.FixedHeaders
import http.ReadEndpoint
import http.RequestPayload
import http.WriteEndpoint

/**
 * Suspending variant of RxSettingsService; fetch reads and update writes v5/coach/settings, both
 * asking for JSON.
 */
interface SettingsService {
  @FixedHeaders("Accept: application/json")
  @ReadEndpoint("v5/coach/settings")
  suspend fun fetch(): ApiResult<CoachSettingsResponse>

  @FixedHeaders("Accept: application/json")
  @WriteEndpoint("v5/coach/settings")
  suspend fun update(@RequestPayload request: CoachSettingsRequest): ApiResult<NoContent>
}
