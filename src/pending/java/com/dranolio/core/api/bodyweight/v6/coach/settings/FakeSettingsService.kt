package com.dranolio.core.api.bodyweight.v6.coach.settings

import androidx.core.content.g_2

import b7.d_2

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.f_2
import f8.k_2
import f8.n_2

import z6.f

/**
 * Suspend counterpart of FakeRxSettingsService. Each call returns whatever its results field
 * yields and ignores the request.
 */
public class FakeSettingsService : SettingsService {
    public val fetchResults: d_2<ApiResult<CoachSettingsResponse>> = g_2.a()

    public val updateResults: d_2<ApiResult<Unit>> = g_2.a()

    @f_2("v6/coach/settings")
    @k_2(["Accept: application/json"])
    public override suspend fun fetch(): ApiResult<CoachSettingsResponse> = f { fetchResults.a() }

    @k_2(["Accept: application/json"])
    @n_2("v6/coach/settings")
    public override suspend fun update(@a_2 request: CoachSettingsRequest): ApiResult<Unit> = f {
        updateResults.a()
    }
}
