package com.dranolio.core.api.bodyweight.v6.activity

import androidx.core.content.g_2

import b7.d_2

import c7.c_2

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.PaymentToken

import f8.f_2
import f8.k_2
import f8.s_2

import g5.t

/**
 * Rx counterpart of FakeActivityService, with its own result properties. The id or slug argument
 * never affects the returned value.
 */
public class FakeRxActivityService : RxActivityService {
    public val plannedActivityResults: d_2<ApiResult<ActivityResponse>> = g_2.a()

    public val baseActivityResults: d_2<ApiResult<ActivityResponse>> = g_2.a()

    public val customActivityResults: d_2<ApiResult<ActivityResponse>> = g_2.a()

    @f_2("v6/planned_activities/{id}")
    @k_2(["Accept: application/json"])
    public override fun plannedActivity(@s_2("id") id: Int): t<ApiResult<ActivityResponse>> = c_2.b<ApiResult<ActivityResponse>> {
        z6.f_2.f { plannedActivityResults.a() }
    }

    @PaymentToken
    @f_2("v7/base_activities/{slug}")
    @k_2(["Accept: application/json"])
    public override fun baseActivity(@s_2("slug") slug: String): t<ApiResult<ActivityResponse>> = c_2.b<ApiResult<ActivityResponse>> {
        z6.f_2.f { baseActivityResults.a() }
    }

    @f_2("v6/custom_activities/{slug}")
    @k_2(["Accept: application/json"])
    public override fun customActivity(@s_2("slug") slug: String): t<ApiResult<ActivityResponse>> = c_2.b<ApiResult<ActivityResponse>> {
        z6.f_2.f { customActivityResults.a() }
    }
}
