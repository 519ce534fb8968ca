/*
 * Retrofit contract for the coach settings endpoint in RxJava form: fetch sends a GET for the JSON
 * settings and update sends a CoachSettingsRequest body with PATCH. Each result comes wrapped in
 * ApiResult inside a Single.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.network.ApiResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

import io.reactivex.Single

public interface RxSettingsService {
    @GET("v6/coach/settings")
    @Headers(value = ["Accept: application/json"])
    public fun fetch(): Single<ApiResult<CoachSettingsResponse>>

    @Headers(value = ["Accept: application/json"])
    @PATCH("v6/coach/settings")
    public fun update(@Body body: CoachSettingsRequest): Single<ApiResult<Unit>>
}
