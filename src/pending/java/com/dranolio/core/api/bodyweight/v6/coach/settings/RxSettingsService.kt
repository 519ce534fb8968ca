package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.f_2
import f8.k_2
import f8.n_2

import g5.t

/**
 * Rx variant of SettingsService. Both calls target v6/coach/settings and ask for JSON.
 */
public interface RxSettingsService {
    @f_2("v6/coach/settings")
    @k_2(["Accept: application/json"])
    public fun fetch(): t<ApiResult<CoachSettingsResponse>>

    @k_2(["Accept: application/json"])
    @n_2("v6/coach/settings")
    public fun update(@a_2 body: CoachSettingsRequest): t<ApiResult<Unit>>
}
