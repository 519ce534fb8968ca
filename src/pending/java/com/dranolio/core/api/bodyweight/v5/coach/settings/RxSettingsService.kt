package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.network.ApiResult
import common.NoContent
import http.FixedHeaders
import http.ReadEndpoint
import http.RequestPayload
import http.WriteEndpoint
import reactive.Deferred

/**
 * Mirrors SettingsService on v5/coach/settings, returning Deferred results instead of suspending.
 */
interface RxSettingsService {
  @FixedHeaders("Accept: application/json")
  @ReadEndpoint("v5/coach/settings")
  fun fetch(): Deferred<ApiResult<CoachSettingsResponse>>

  @FixedHeaders("Accept: application/json")
  @WriteEndpoint("v5/coach/settings")
  fun update(@RequestPayload request: CoachSettingsRequest): Deferred<ApiResult<NoContent>>
}
