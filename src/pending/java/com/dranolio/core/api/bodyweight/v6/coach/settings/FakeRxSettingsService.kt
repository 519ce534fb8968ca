package com.dranolio.core.api.bodyweight.v6.coach.settings

import androidx.core.content.g_2

import b7.d_2

import c7.c_2

import com.dranolio.core.network.ApiResult

import f8.a_2
import f8.f_2
import f8.k_2
import f8.n_2

import g5.t

import z6.f

/**
 * Test double for RxSettingsService: results come from fetchResults and updateResults, never from
 * the network.
 */
public class FakeRxSettingsService : RxSettingsService {
    public val fetchResults: d_2<ApiResult<CoachSettingsResponse>> = g_2.a()

    public val updateResults: d_2<ApiResult<Unit>> = g_2.a()

    @f_2("v6/coach/settings")
    @k_2(["Accept: application/json"])
    public override fun fetch(): t<ApiResult<CoachSettingsResponse>> =
        c_2.b({
            f {
                fetchResults.a()
            }
        })

    @k_2(["Accept: application/json"])
    @n_2("v6/coach/settings")
    public override fun update(@a_2 body: CoachSettingsRequest): t<ApiResult<Unit>> =
        c_2.b({
            f {
                updateResults.a()
            }
        })
}
